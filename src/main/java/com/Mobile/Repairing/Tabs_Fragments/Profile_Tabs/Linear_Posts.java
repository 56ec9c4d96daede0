/*
 * Shows one user's posts as a vertical feed, one card per post, and publishes the post count to
 * the profile screen that hosts it. onCreateView reads the arguments, binds the views, clears the
 * list and calls get_All_placed_order, which posts the user id to the home-posts endpoint. The
 * callback hides the spinner and passes the text to handleRespose. handleRespose builds one model
 * per post and writes the count into a static counter view of either View_user_profile or
 * Profile_tab. It then shows the empty layout or attaches a Post_Feed_Adapter.
 */
package com.Mobile.Repairing.Tabs_Fragments.Profile_Tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.Post_Feed_Adapter;
import com.Mobile.Repairing.DataModels.PostsDataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Tabs_Fragments.Profile_tab;
import com.Mobile.Repairing.View_user_profile;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Linear_Posts extends Fragment {

    View view;
    Context context;

    RecyclerView recyclerView;
    Post_Feed_Adapter adapter;
    public static JSONArray media_posts;
    private ProgressBar progressBar;
    RelativeLayout layout_no_record;
    String user_id, is_hide;
    /**
     * Reused when the view of the same instance is recreated. It is cleared in onCreateView before
     * each fetch so neither the feed nor the count doubles.
     */
    private List<PostsDataModel> Posts_Lists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.prof_linear_posts, null);
        context = getContext();
        user_id = getArguments().getString("user_id");
        is_hide = getArguments().getString("is_hide");
        progressBar = view.findViewById(R.id.progressBar_cyclic);
        layout_no_record = view.findViewById(R.id.layout_no_record);
        recyclerView = view.findViewById(R.id.prof_linear_rv_id);
        Posts_Lists.clear();
        get_All_placed_order();
        return view;
    }

    public void get_All_placed_order() {
        JSONObject parameters = new JSONObject();

        try {
            // A null user_id is sent as the text null because of the string concatenation.
            parameters.put("user_id", "" + user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Log. param " + parameters.toString());
        Volley_Requests.New_Volley(context, API_LINKS.API_HOME_POSTS, parameters, new CallBack() {

            @Override
            public void Get_Response(String type, String response, String message) {

                // Hidden first so the spinner goes away even when parsing fails.
                progressBar.setVisibility(View.GONE);
                System.out.println("Log. Resp: " + response);
                handleRespose(response);

            }
        });
    }

    /**
     * Any missing key or malformed text throws and is caught at the end, which shows the empty
     * layout. In that case the post counter is not updated, because the count is written only
     * after the loop finishes.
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

                PostsDataModel data;
                // Unlike the grid tabs, one model is made per post, and its image slot takes the
                // poster's user_img rather than a media link; the full media array travels with
                // it.
                data = new PostsDataModel(json.getString("name"), json.getString("description"), "", json.getJSONArray("media"), "",
                        "",json.getString("email"),json.getString("post_id"),""+ json.getString("post_date"),
                        "",""+ json.getString("user_id"),""+ json.getString("user_img"),""+ json.getString("location_lat"),
                        ""+ json.getString("location_lng"));
                Posts_Lists.add(data);


            }
            System.out.println("Log. Size " + Posts_Lists.size());
            // context is the hosting activity, so this picks which screen's static counter to
            // fill. When hosted by View_user_profile, that screen's counter is used; otherwise the
            // Profile_tab counter is used if it exists. With three posts the chosen counter shows
            // 3, and with none it shows 0.
            if (context instanceof View_user_profile) {
                View_user_profile.num_of_posts.setText("" + Posts_Lists.size());
            } else if (Profile_tab.num_of_posts != null) {
                Profile_tab.num_of_posts.setText("" + Posts_Lists.size());
            }
            // An empty posts array still updates the counter above before the empty layout
            // appears.
            if (Posts_Lists.size() == 0) {
                layout_no_record.setVisibility(View.VISIBLE);

            } else {

                // The layout manager and adapter are set only when there is at least one post, so
                // an empty feed leaves the RecyclerView without an adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new Post_Feed_Adapter(Posts_Lists, context);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {

            layout_no_record.setVisibility(View.VISIBLE);
            System.out.println("Log. Error " + e.toString());
        }
    }
}
