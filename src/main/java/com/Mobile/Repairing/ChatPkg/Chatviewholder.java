/*
 * Holds the views of one text chat row: message, its time, date header and seen label. bind
 * attaches a long-press listener to the message text that reports the bound Chat_GetSet.
 */
package com.Mobile.Repairing.ChatPkg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.ChatAdapter;
import com.Mobile.Repairing.DataModels.Chat_GetSet;
import com.Mobile.Repairing.R;

public class Chatviewholder extends RecyclerView.ViewHolder {

    public TextView message, msg_date, datetxt, message_seen;

    public View view;

    public Chatviewholder(View itemView) {
        super(itemView);
        this.view = itemView;
        message = view.findViewById(R.id.message);
        msg_date = view.findViewById(R.id.msg_date);
        datetxt = view.findViewById(R.id.datetxt);
        message_seen = view.findViewById(R.id.message_seen);
    }

    public void bind(final Chat_GetSet item, final ChatAdapter.OnLongClickListener long_listener) {
        message.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long_listener.onLongclick(item, v);
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the message view still runs.
                return false;
            }
        });
    }
}
