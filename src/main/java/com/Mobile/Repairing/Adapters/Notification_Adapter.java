/*
 * Lists notifications as a title over a statement in the platform's two-line row. updateList swaps
 * in another list and redraws every row. The static ViewHolder is also reused by Education_RV.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.Notification_DataModel;

import java.util.ArrayList;
import java.util.List;

public class Notification_Adapter extends RecyclerView.Adapter<Notification_Adapter.ViewHolder> {

    Context context;
    List<Notification_DataModel> list;

    public Notification_Adapter(Context context, List<Notification_DataModel> list) {
        this.context = context;
        this.list = list;
    }

    // shows the search results of Tab_Notification
    public void updateList(ArrayList<Notification_DataModel> filtered) {
        // Keeps the given list object itself, so later changes the caller makes to it show at the
        // next redraw.
        list = filtered;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notification_DataModel dm = list.get(position);
        holder.title.setText(dm.getNoti_title());
        holder.statement.setText(dm.getNoti_statement());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, statement;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the ids inside android.R.layout.simple_list_item_2; a holder
            // built on any other layout would get null here.
            title = itemView.findViewById(android.R.id.text1);
            statement = itemView.findViewById(android.R.id.text2);
        }
    }
}
