/*
 * Shows a feed of posts, each row with the author's name, avatar, description, relative time and a
 * horizontal carousel of the post's images. onBindViewHolder reads one PostsDataModel, parses its
 * media JSON array into Images_DataModel entries, and hands them to a fresh
 * ItemRecyclerViewAdapter_title per row. Taps on the avatar or name open View_user_profile, and
 * taps on a carousel image open Ads_img_slider. A scroll listener keeps an "n/total" counter in
 * sync with the first visible image. Because holders are recycled, each bind clears the scroll
 * listeners and the previous touch listener before adding new ones.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Ads_img_slider;
import com.Mobile.Repairing.DataModels.Images_DataModel;
import com.Mobile.Repairing.DataModels.PostsDataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Utils.RecyclerItemClickListener;
import com.Mobile.Repairing.View_user_profile;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Post_Feed_Adapter extends RecyclerView.Adapter<Post_Feed_Adapter.PostViewHolder>{
    Context context;
    /**
     * Rebuilt as a new list on every bind and handed to that row's nested adapter, so each
     * carousel gets the list made during its own bind.
     */
    private List<Images_DataModel> image_slider_Model;
    private List<PostsDataModel>   Category_list_Filtered;
    /**
     * Backing list for binding and getItemCount; it starts as the constructor list and is replaced
     * by updateList.
     */
    private List<PostsDataModel>   Posts_Model;

    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    ItemRecyclerViewAdapter_title adapter;

    public class PostViewHolder extends RecyclerView.ViewHolder {
        ImageView player_pic;
        ImageView title_img;
        ImageView player_role_pic;
        TextView time;
        TextView user_name;
        TextView price;
        TextView time_ago;
        TextView num_pics;
        TextView description;
        Button but_like;
        Button but_order;
        Button but_share;
        RecyclerView itemRecyclerView;
        /**
         * Holds the touch listener added during this holder's last bind, so the next bind can
         * detach it first.
         */
        RecyclerItemClickListener image_click;

        public PostViewHolder(View view) {
            super(view);
            player_pic = view.findViewById(R.id.image_3);
            itemRecyclerView = view.findViewById(R.id.posts_images_recycler);
            title_img = view.findViewById(R.id.title_img);
            price = view.findViewById(R.id.price);
            description = view.findViewById(R.id.description);
            user_name = view.findViewById(R.id.user_name);
            time_ago = view.findViewById(R.id.time_ago);
            num_pics = view.findViewById(R.id.num_pics);
        }
    }

    public Post_Feed_Adapter(List<PostsDataModel> Cat_list, Context context) {
        this.Posts_Model = Cat_list;
        this.context = context;
        this.Category_list_Filtered = Cat_list;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item, null);
        // Inflating with a null parent drops the layout's root params, so full width and
        // wrap-content height are set here explicitly.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PostViewHolder(view);
    }

    /**
     * Swaps only the list used for binding and counting, then redraws every row.
     */
    public void updateList(ArrayList<PostsDataModel> list) {
        Posts_Model = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {
        final PostsDataModel otherUser = Posts_Model.get(position);

        // The description getter feeds the local named img, which becomes the description text
        // below.
        final String img  = otherUser.getdescription();
        final String user_name = otherUser.getUser_name();
        final String title_img = otherUser.gettitle_img();
        final String user_id = otherUser.getPost_id();
        final String price = otherUser.getFood_name();

        image_slider_Model = new ArrayList<>();

        holder.description.setText(""+img);
        holder.price.setText("");
        holder.time_ago.setText(""+ Methods.get_time_ago_org(otherUser.getDate()));
        holder.user_name.setText(otherUser.getUser_name());
        // Picasso is skipped for a null or empty URL, leaving whatever the view already shows.
        if (title_img != null  && !title_img.equals("")){
            Picasso.get().load(title_img).fit()
                    .centerCrop().placeholder(R.drawable.ic_account)
                    .error(R.drawable.ic_account).into(holder.title_img);
        }

        // The avatar and the user name open the same profile screen with identical extras;
        // phone_number is always empty and role carries the food-name value.
        holder.player_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(context, View_user_profile.class);
                intent2.putExtra("user_id", "" + otherUser.getUser_id());
                intent2.putExtra("img", "" + otherUser.getUser_img());
                intent2.putExtra("email", "" + otherUser.getEmail());
                intent2.putExtra("phone_number", "");
                intent2.putExtra("name","" + otherUser.getUser_name() );
                intent2.putExtra("role","" + otherUser.getFood_name() );
                context.startActivity(intent2);
            }
        });


        holder.user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent2 = new Intent(context, View_user_profile.class);
                intent2.putExtra("user_id", "" + otherUser.getUser_id());
                intent2.putExtra("img", "" + otherUser.getUser_img());
                intent2.putExtra("email", "" + otherUser.getEmail());
                intent2.putExtra("phone_number", "");
                intent2.putExtra("name","" + otherUser.getUser_name() );
                intent2.putExtra("role","" + otherUser.getFood_name() );
                context.startActivity(intent2);
            }
        });

        holder.itemRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final JSONArray Image_url_2 = otherUser.getMedia_links_arr();

        // The counter starts at the first image, so a post with 3 links shows 1/3.
        holder.num_pics.setText("1/"+ String.valueOf(Image_url_2.length()));
        // Any parse failure ends the loop quietly, keeping the images added before it.
        try {
            JSONObject data;
            for (int i=0; i<Image_url_2.length(); i++) {
                data = Image_url_2.getJSONObject(i);
                String Image_path = data.getString("link");
                Images_DataModel md = new Images_DataModel(""+data.getString("link"));
                this.image_slider_Model.add(md);
            }
        }catch (Exception e){}

        adapter = new ItemRecyclerViewAdapter_title(context, image_slider_Model);
        // A horizontal manager turns the nested list into a swipeable carousel; the scroll
        // listener below reads positions from it.
        final LinearLayoutManager linearVertical = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
        holder.itemRecyclerView.setLayoutManager(linearVertical);
        holder.itemRecyclerView.setAdapter(adapter);

        // Needed because holders are recycled: without clearing, every rebind would stack another
        // listener on the same counter.
        holder.itemRecyclerView.clearOnScrollListeners();
        holder.itemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both drag start and idle recompute the counter from the first visible item;
                // after swiping to index 2 of 3 images it reads 3/3.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    int position = linearVertical.findFirstVisibleItemPosition();
                    holder.num_pics.setText(""+(position+1)+"/"+ String.valueOf(Image_url_2.length()));
                    Log.e("position",String.valueOf(position));
                }
                else if(newState ==  RecyclerView.SCROLL_STATE_IDLE){
                    int position = linearVertical.findFirstVisibleItemPosition();
                    holder.num_pics.setText(""+(position+1)+"/"+ String.valueOf(Image_url_2.length()));
                    Log.e("position",String.valueOf(position));
                }
            }
        });
        // Detaches the listener from this holder's earlier bind before adding a new one, so a tap
        // starts one slider and not one per past bind.
        holder.itemRecyclerView.removeOnItemTouchListener(holder.image_click);
        holder.itemRecyclerView.addOnItemTouchListener(holder.image_click = new RecyclerItemClickListener(context, holder.itemRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {

                // The slider gets the post's whole media array as a JSON string, plus its id and
                // food name as the title; the tapped index is not sent.
                Intent intent2 = new Intent(context,Ads_img_slider.class);
                intent2.putExtra("ad_title",otherUser.getFood_name());
                intent2.putExtra("price","");
                intent2.putExtra("all_images",otherUser.getMedia_links_arr().toString());
                intent2.putExtra("post_id",otherUser.getPost_id());
                intent2.putExtra("user_id","");
                intent2.putExtra("user_name","");
                intent2.putExtra("user_pic","");
                context.startActivity(intent2);

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    @Override
    public int getItemCount() {
        return Posts_Model.size();
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means a holder is only reused for the same
        // position.
        return position;
    }

}
