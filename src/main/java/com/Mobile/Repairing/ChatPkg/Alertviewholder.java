/*
 * Holds the message and date text views of one alert row in a RecyclerView, looked up once from
 * the row view when the holder is created.
 */
package com.Mobile.Repairing.ChatPkg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.R;

public class Alertviewholder extends RecyclerView.ViewHolder {

    public TextView message, datetxt;

    public View view;

    public Alertviewholder(View itemView) {
        super(itemView);
        this.view = itemView;
        message = view.findViewById(R.id.message);
        datetxt = view.findViewById(R.id.datetxt);


    }
}
