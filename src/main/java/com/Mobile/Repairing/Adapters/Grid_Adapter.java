/*
 * Fills a grid with one square image per post. Each cell loads the post's user_img through
 * Picasso, with a camera icon as placeholder. A tapped cell's position goes back through the
 * onclick callback the caller supplies. Cells reuse ItemRecyclerViewAdapter_title.ViewHolder,
 * which wraps a bare ImageView.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.PostsDataModel;
import com.Mobile.Repairing.R;
import com.squareup.picasso.Picasso;

import java.util.List;

// one square cell per post picture
public class Grid_Adapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter_title.ViewHolder> {

    public interface onclick {
        void onitem(int pos);
    }

    onclick click;
    List<PostsDataModel> list;
    Context context;

    public Grid_Adapter(onclick click, List<PostsDataModel> list, Context context) {
        this.click = click;
        this.list = list;
        this.context = context;
    }

    @Override
    public ItemRecyclerViewAdapter_title.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each side is a third of the screen width, so three cells fill a row; e.g. 1080 px gives
        // 360 by 360 cells, and integer division drops any remainder.
        int side = context.getResources().getDisplayMetrics().widthPixels / 3;
        ImageView img = new ImageView(context);
        img.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ItemRecyclerViewAdapter_title.ViewHolder(img);
    }

    @Override
    public void onBindViewHolder(final ItemRecyclerViewAdapter_title.ViewHolder holder, int position) {
        Picasso.get().load(list.get(position).getUser_img()).placeholder(R.drawable.ic_camera).into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time rather than the position it was bound
                // at, so it stays right after items shift; it can be RecyclerView.NO_POSITION
                // while the item is being removed.
                click.onitem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
