/*
 * Lists clinic entries with a name and round photo, plus buttons to open a clinic's profile screen
 * or to start a chat with it. On each bind, the logged-in user's id is read from saved user info
 * and compared with the clinic id, and both buttons are hidden for the user's own entry.
 * updateList swaps in a new list and redraws all rows.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.Clinic_DataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.View_user_profile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Clinic_Adp extends RecyclerView.Adapter<Clinic_Adp.ViewHolder> {


    Context context;
    List<Clinic_DataModel> images;

    String user_id;

    public Clinic_Adp(Context context, List<Clinic_DataModel> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's root size settings, so explicit params
        // make each row full width and as tall as its content.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clinic_list_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        final Clinic_DataModel cate = images.get(position);


        holder.category_name.setText(cate.getClinic_name() + "");

        // Read on every bind. On the user's own row, both actions are hidden with INVISIBLE, which
        // keeps their space in the layout.
        user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);

        // Concatenating with "" turns the clinic id into a string for the comparison.
        if (user_id.equals(cate.getClinic_id() + "")) {

            holder.ic_send_messege.setVisibility(View.INVISIBLE);
            holder.view_profile.setVisibility(View.INVISIBLE);
        } else {
            holder.ic_send_messege.setVisibility(View.VISIBLE);
            holder.view_profile.setVisibility(View.VISIBLE);
        }

        // Only non-empty picture urls are loaded; Picasso fits and centre-crops them, showing the
        // smile icon while loading and on error.
        if(cate.getClinic_pic() != null && !cate.getClinic_pic().equals("")){
            Picasso.get().load(cate.getClinic_pic()).fit().centerCrop().placeholder(R.drawable.ic_smile).error(R.drawable.ic_smile).into(holder.iv);
        }
        


        holder.view_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each extra is appended to "", so a null field arrives as the text "null"; role
                // carries the clinic views value.
                Intent intent_to_img = new Intent(context, View_user_profile.class);
                intent_to_img.putExtra("user_id", cate.getClinic_id() + "");
                intent_to_img.putExtra("img", cate.getClinic_pic() + "");
                intent_to_img.putExtra("email", cate.getEmail() + "");
                intent_to_img.putExtra("phone_number", cate.getPhone_number() + "");
                intent_to_img.putExtra("name", cate.getClinic_name() + "");
                intent_to_img.putExtra("role", cate.getClinic_views() + "");

                context.startActivity(intent_to_img);


            }
        });


        holder.ic_send_messege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the chat screen for this clinic, passing its id, name and picture as they
                // are, with is_block set to "0".
                Intent intent_to_img = new Intent(context, Fragment_chat.class);
                intent_to_img.putExtra("receiver_id", cate.getClinic_id());
                intent_to_img.putExtra("receiver_name", cate.getClinic_name());
                intent_to_img.putExtra("receiver_pic", cate.getClinic_pic());
                intent_to_img.putExtra("is_block", "0");
                context.startActivity(intent_to_img);


            }
        });


    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    /**
     * Replaces the backing list reference and redraws every row.
     */
    public void updateList(ArrayList<Clinic_DataModel> list) {
        images = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        CircleImageView iv;
        TextView category_name,text_views;
        TextView text_download;
        ImageView view_profile, ic_send_messege;
        CardView card_view;

        public ViewHolder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.activty_image);
            category_name = itemView.findViewById(R.id.category_name);
            view_profile = itemView.findViewById(R.id.view_profile);
            ic_send_messege = itemView.findViewById(R.id.send_messge);

        }
    }


}
