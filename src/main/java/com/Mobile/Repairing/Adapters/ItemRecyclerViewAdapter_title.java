/*
 * Shows one post's pictures as cropped images as wide as the list, each loaded by Picasso from
 * Images_DataModel.getLink with a camera placeholder. Its nested ViewHolder, a holder over a
 * single ImageView, is also used by Grid_Adapter and Slider_img_adp.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.Images_DataModel;
import com.Mobile.Repairing.R;
import com.squareup.picasso.Picasso;

import java.util.List;

// the pictures of one post, side by side
public class ItemRecyclerViewAdapter_title extends RecyclerView.Adapter<ItemRecyclerViewAdapter_title.ViewHolder> {

    Context context;
    List<Images_DataModel> list;

    public ItemRecyclerViewAdapter_title(Context context, List<Images_DataModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView img = new ImageView(context);
        // The width copies the parent's measured width, giving one picture per list width; e.g. a
        // 720 px parent gives 720 px cells. Before the parent is laid out getWidth returns 0, so
        // MATCH_PARENT is used instead.
        img.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(img);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.get().load(list.get(position).getLink()).placeholder(R.drawable.ic_camera).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes the item view itself as img, so any adapter that builds a plain ImageView can share
     * this holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(ImageView itemView) {
            super(itemView);
            img = itemView;
        }
    }
}
