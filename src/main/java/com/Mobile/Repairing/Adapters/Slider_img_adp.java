/*
 * Shows post pictures from Get_Set_post_img links, each cell as wide as the screen and as tall as
 * the parent. Picasso loads them with a camera placeholder, and cells reuse
 * ItemRecyclerViewAdapter_title.ViewHolder.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.Get_Set_post_img;
import com.Mobile.Repairing.R;
import com.squareup.picasso.Picasso;

import java.util.List;

// the pictures of Ads_img_slider, one screen wide each
public class Slider_img_adp extends RecyclerView.Adapter<ItemRecyclerViewAdapter_title.ViewHolder> {

    Context context;
    List<Get_Set_post_img> list;

    public Slider_img_adp(Context context, List<Get_Set_post_img> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemRecyclerViewAdapter_title.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView img = new ImageView(context);
        // The width comes from the display, not the parent, so each picture spans one full screen
        // even before layout.
        img.setLayoutParams(new RecyclerView.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER shows the whole picture with empty bands where needed, while the grid
        // adapters crop.
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ItemRecyclerViewAdapter_title.ViewHolder(img);
    }

    @Override
    public void onBindViewHolder(ItemRecyclerViewAdapter_title.ViewHolder holder, int position) {
        Picasso.get().load(list.get(position).getLink()).placeholder(R.drawable.ic_camera).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
