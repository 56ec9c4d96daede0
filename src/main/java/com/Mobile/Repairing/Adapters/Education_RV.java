/*
 * Shows each education record as a two-line row in the platform's simple_list_item_2 layout,
 * reusing Notification_Adapter's holder, which looks up that layout's text1 and text2 views.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.Education_DM;

import java.util.List;

public class Education_RV extends RecyclerView.Adapter<Notification_Adapter.ViewHolder> {

    Context context;
    List<Education_DM> list;

    public Education_RV(Context context, List<Education_DM> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Notification_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Notification_Adapter.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Notification_Adapter.ViewHolder holder, int position) {
        Education_DM dm = list.get(position);
        holder.title.setText(dm.getEducation_name() + " - " + dm.getDegree_title());
        // The second line joins institute, city and country, then on a new line the start and end
        // years and the marks, e.g. "Inst, City, Land\n2015 - 2019   80%"; a null field prints as
        // the word null through string concatenation.
        holder.statement.setText(dm.getSt_institute() + ", " + dm.getSt_city() + ", " + dm.getSt_country()
                + "\n" + dm.getSt_start_year() + " - " + dm.getSt_end_year() + "   " + dm.getSt_marks());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
