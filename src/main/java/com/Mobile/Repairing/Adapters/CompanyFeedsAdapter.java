/*
 * Shows feed posts, each with a title, a description and a horizontal strip of images built from
 * the post's JSON media array. Every bind creates a fresh image list and nested adapter for the
 * row. It also replaces the row's touch listener, so a tap on any image opens the image slider
 * screen with the post's title, id and full media array. updateList swaps the post list and
 * redraws.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Ads_img_slider;
import com.Mobile.Repairing.DataModels.CompanyFeedsDataModel;
import com.Mobile.Repairing.DataModels.Images_DataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyFeedsAdapter extends RecyclerView.Adapter<CompanyFeedsAdapter.PostViewHolder> {

    ItemRecyclerViewAdapter_title adapter;
    Context context;
    private List<CompanyFeedsDataModel> Posts_Model;
    /**
     * Starts as the same list as Posts_Model; updateList does not change it.
     */
    private List<CompanyFeedsDataModel> Category_list_Filtered;
    private List<Images_DataModel> image_slider_Model;


    public CompanyFeedsAdapter(List<CompanyFeedsDataModel> Post_Model, Context context) {
        this.Posts_Model = Post_Model;
        this.context = context;
        this.Category_list_Filtered = Post_Model;

    }

    public void updateList(ArrayList<CompanyFeedsDataModel> list) {
        Posts_Model = list;
        notifyDataSetChanged();
    }


    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_feed_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new PostViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PostViewHolder holder_post, final int position) {
        final CompanyFeedsDataModel list = Posts_Model.get(position);

        image_slider_Model = new ArrayList<>();




        holder_post.description.setText("" + list.getdescription());
        holder_post.post_title.setText(list.getTitle());

        // Each media entry is an object whose "link" string becomes one slider image. If the array
        // is null or an entry is malformed, the exception is swallowed and the images read so far
        // are kept, possibly none.
        JSONArray sub_menu = list.getMedia_links_arr();

        try {

            for (int i = 0; i < sub_menu.length(); i++) {
                JSONObject stepArray = sub_menu.getJSONObject(i);
                Images_DataModel imageModel = new Images_DataModel(stepArray.getString("link") + "");
                image_slider_Model.add(imageModel);

            }

        } catch (Exception e) {

        }


        // A new nested adapter and horizontal layout manager are set on every bind, so a recycled
        // row never shows another post's images.
        adapter = new ItemRecyclerViewAdapter_title(context, image_slider_Model);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder_post.itemRecyclerView.setLayoutManager(layoutManager);
        holder_post.itemRecyclerView.setAdapter(adapter);

        // Removing the listener stored in the holder before adding the new one stops listeners
        // piling up when a holder is rebound; the new listener is saved back in image_click.
        holder_post.itemRecyclerView.removeOnItemTouchListener(holder_post.image_click);
        holder_post.itemRecyclerView.addOnItemTouchListener(
                holder_post.image_click = new RecyclerItemClickListener(context, holder_post.itemRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {


                        // The tapped image position is not used; the slider gets the whole media
                        // array as a JSON string, with the price and user fields left blank.
                        Intent intent_to_img = new Intent(context, Ads_img_slider.class);
                        intent_to_img.putExtra("ad_title",list.getTitle());
                        intent_to_img.putExtra("price", "");
                        intent_to_img.putExtra("all_images", list.getMedia_links_arr().toString());
                        intent_to_img.putExtra("post_id", list.getPost_id());
                        intent_to_img.putExtra("user_id", "");
                        intent_to_img.putExtra("user_name", "");
                        intent_to_img.putExtra("user_pic", "");


                        context.startActivity(intent_to_img);


                    }

                    @Override
                    public void onLongItemClick(View view, int position) {


                    }
                })
        );


    }


    @Override
    public int getItemCount() {
        return Posts_Model.size();
    }

    /**
     * Ids equal positions, so they do not follow an item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class PostViewHolder extends RecyclerView.ViewHolder {
        Button but_like, but_share, but_order;

        TextView post_title, description, time;
        RecyclerView itemRecyclerView;
        RecyclerItemClickListener image_click;

        public PostViewHolder(View convertView) {

            super(convertView);
            itemRecyclerView = convertView.findViewById(R.id.posts_images_recycler);
            post_title = convertView.findViewById(R.id.post_title);
            description = convertView.findViewById(R.id.feed_description);


        }


    }


}
