/*
 * Holds the views of one image chat row (date header, seen label, picture, unsent icon and
 * progress bar). bind sends a tap or long press on the picture to ChatAdapter's listeners along
 * with the bound Chat_GetSet.
 */
package com.Mobile.Repairing.ChatPkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.ChatAdapter;
import com.Mobile.Repairing.DataModels.Chat_GetSet;
import com.Mobile.Repairing.R;

public class Chatimageviewholder extends RecyclerView.ViewHolder {

    public TextView datetxt, message_seen;
    public ImageView chatimage, not_send_message_icon;
    public ProgressBar p_bar;

    public View view;

    public Chatimageviewholder(View itemView) {
        super(itemView);
        this.view = itemView;
        datetxt = view.findViewById(R.id.datetxt);
        message_seen = view.findViewById(R.id.message_seen);
        chatimage = view.findViewById(R.id.chatimage);
        not_send_message_icon = view.findViewById(R.id.not_send_message_icon);
        p_bar = view.findViewById(R.id.p_bar);
    }

    public void bind(final Chat_GetSet item, final ChatAdapter.OnItemClickListener listener,
                     final ChatAdapter.OnLongClickListener long_listener) {
        chatimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is the one captured when bind ran; rebinding a recycled holder replaces
                // both listeners.
                listener.onItemClick(item, v);
            }
        });
        chatimage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long_listener.onLongclick(item, v);
                // The long press is not consumed, so releasing it also fires the click listener
                // set above.
                return false;
            }
        });
    }
}
