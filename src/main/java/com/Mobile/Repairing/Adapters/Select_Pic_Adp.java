/*
 * Shows the pictures picked for an upload as a grid of thumbnails, each with a cancel icon.
 * Tapping cancel removes that entry from the shared list, updates the view, and asks AddOrder to
 * delete the stored image, falling back to Tab_add_post_fragment if that call throws.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.AddOrder;
import com.Mobile.Repairing.DataModels.Gallary_Pics_Get_Set;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Tabs_Fragments.Tab_add_post_fragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Select_Pic_Adp extends RecyclerView.Adapter<Select_Pic_Adp.ViewHolder> {


    TextView text;
    Context context;
    /**
     * After construction this is the caller's own list object, so removals here also change the
     * caller's list.
     */
    private List<Gallary_Pics_Get_Set> Pics_list = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView cancel;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.pic);
            cancel = view.findViewById(R.id.cancel);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallary_select_pic, null);
        return new ViewHolder(view);
    }

    public Select_Pic_Adp(List<Gallary_Pics_Get_Set> event_list, Context context) {

        this.Pics_list = event_list;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Gallary_Pics_Get_Set Model_List = Pics_list.get(position);

        // An empty URI string skips loading, and the view keeps its layout image.
        if (!Model_List.getImage_Uri().toString().equals("")) {
            Picasso.get().load(Model_List.getImage_Uri())
                    .placeholder(R.drawable.ic_camera)
                    .error(R.drawable.ic_camera).into(holder.imageView);
        }

        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time; it stays correct only because removeAt
                // rebinds the rows after the removed one.
                removeAt(position, Model_List.getImage_Uri().toString());
            }
        });


    }

    @Override
    public int getItemCount() {
        return Pics_list.size();
    }

    /**
     * Removes the entry and then refreshes every later row so their cancel handlers capture new
     * positions. With 3 pictures, removing index 0 rebinds the former items 1 and 2 as 0 and 1.
     */
    public void removeAt(int position, String name) {
        Pics_list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, Pics_list.size());

        try {
            // The image name is the URI string, and the same position goes to the delete call.
            AddOrder.deleteImageFirebase(name, context, position);
        }catch (Exception e) {
            System.out.println("Log. ok " + e.toString());
            // Reached only when the AddOrder call throws; the same name and position go to the
            // fragment's delete.
            Tab_add_post_fragment.deleteImageFirebase(name, context, position);
        }
    }

}
