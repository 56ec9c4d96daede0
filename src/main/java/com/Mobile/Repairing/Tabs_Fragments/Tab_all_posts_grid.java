/*
 * Shows posts from the home-posts endpoint as a three-column grid of media thumbnails, with header
 * icons that lead to the menu page and the inbox. onCreateView binds the views, wires the two
 * icons to Methods helpers, reads the signed-in user's id from SharedPreff, clears the list and
 * calls get_All_placed_order. The callback hides the spinner and passes the text to handleRespose.
 * That method turns each media item of each post into one entry, then either shows the empty
 * layout or calls settingup. Posts_Lists is the single list read by the parser, the adapter and
 * its click callback.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.Grid_Adapter;
import com.Mobile.Repairing.DataModels.PostsDataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_all_posts_grid extends Fragment {

    View view;
    Context context;

    RecyclerView rv;
    Grid_Adapter adp;
    private ProgressBar progressBar;
    RelativeLayout layout_no_record;
    String user_id;
    private List<PostsDataModel> Posts_Lists = new ArrayList<>();

    /**
     * Header icons found in prof_grid_posts. Both must exist in that layout, since listeners are
     * set on them without a null check.
     */
    ImageView ic_menu, ic_open_inbox;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.prof_grid_posts, null);
        context = getContext();
        progressBar = view.findViewById(R.id.progressBar_cyclic);
        layout_no_record = view.findViewById(R.id.layout_no_record);
        rv = view.findViewById(R.id.prof_grid_rv_id);
        ic_menu = view.findViewById(R.id.ic_menu);
        ic_open_inbox = view.findViewById(R.id.ic_open_inbox);
        // Both handlers hand the fragment's saved context to a Methods helper; the navigation
        // itself happens there.
        ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.open_menu_page(context);
            }
        });
        ic_open_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.open_Inbox(context);
            }
        });
        // Read from the stored user info under the key Constants.user_id and logged.
        user_id = SharedPreff.get_user_info_from_json(context , Constants.user_id);
        System.out.println("Log. User ID "+user_id);
        // Cleared because the list outlives a recreated view of the same fragment and would
        // otherwise collect duplicates.
        Posts_Lists.clear();
        get_All_placed_order();
        return view;

    }

    public void get_All_placed_order() {
        JSONObject parameters = new JSONObject();

        try {
            parameters.put("user_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Log. param " + parameters.toString());
        // Runs asynchronously. The callback uses progressBar, layout_no_record and rv, so they are
        // bound above before the call.
        Volley_Requests.New_Volley(context, API_LINKS.API_HOME_POSTS, parameters, new CallBack() {

            @Override
            public void Get_Response(String type, String response, String message) {

                // Hidden before parsing so the spinner is gone on both success and failure.
                progressBar.setVisibility(View.GONE);
                System.out.println("Log. Resp: " + response);
                handleRespose(response);

            }
        });
    }

    /**
     * Every key is required on each post. Any missing key or non-JSON text throws, and the catch
     * shows the empty layout; entries already parsed are then left unshown.
     */
    public void handleRespose(String resp) {
        try {
            JSONObject object = new JSONObject(resp);
            JSONArray Jarray = object.getJSONArray("posts");
            for (int i = 0; i < Jarray.length(); i++) {
                JSONObject json = Jarray.getJSONObject(i);
                JSONArray Img_array = json.getJSONArray("media");
                String Status = json.getString("description");
                String Service_type = json.getString("name");
                String user_email = json.getString("email");
                String title_img = json.getString("title_img");
                String app_use_id = json.getString("user_id");
                String user_name = json.getString("name");
                String user_phone = json.getString("email");
                JSONArray jsonArray = json.getJSONArray("media");
                // one grid cell per media item of the post
                for (int count = 0; count < jsonArray.length(); count++) {
                    JSONObject jsonObjectparam_user = jsonArray.getJSONObject(count);
                    String url = jsonObjectparam_user.getString("link");
                    PostsDataModel data;
                    // Each media item gets its own model, with the post fields, that item's link
                    // in the image slot, and the whole media array. A post with two media items
                    // and one with none give two cells.
                    data = new PostsDataModel(json.getString("name"), json.getString("description"), "", json.getJSONArray("media"), "",
                            "", json.getString("email"), json.getString("post_id"), "" + json.getString("post_date"),
                            "", "" + json.getString("user_id"), "" + url, "" + json.getString("location_lat"), "" + json.getString("location_lng"));

                    Posts_Lists.add(data);
                }
            }
            System.out.println("Log. Siz " + Posts_Lists.size());

            // Posts without media add nothing, so a response whose posts all have empty media
            // arrays also shows the empty layout.
            if (Posts_Lists.size() == 0) {
                layout_no_record.setVisibility(View.VISIBLE);

            } else {
                settingup();
            }
        } catch (Exception e) {

            layout_no_record.setVisibility(View.VISIBLE);
            System.out.println("Log. Error " + e.toString());
        }
    }

    public void settingup() {
        // The click callback looks up the tapped entry by adapter position in the same list the
        // adapter shows. Positions line up as long as the list is not changed after this point.
        adp = new Grid_Adapter(new Grid_Adapter.onclick() {
            @Override
            public void onitem(int pos) {
                PostsDataModel dm = Posts_Lists.get(pos);
            }
        }, Posts_Lists, getContext());

        // Three columns: seven cells take three rows, and the last row holds one cell.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // False tells the RecyclerView that its own size may change as the adapter's contents
        // change.
        rv.setHasFixedSize(false);
        rv.setAdapter(adp);
    }
}
