/*
 * Fetches posts from the server, shows them in a searchable list, and sends taps on four views to
 * the add-post flow. onCreateView finds the views, wires the listeners, saves the device token and
 * calls get_All_placed_order. Its callback passes the reply to handleRespose, which fills
 * Posts_Lists and either builds the adapter or shows the empty layout. Pull-to-refresh clears the
 * list and fetches again, and filter shows a subset by description. The stored user id only
 * decides whether adding a post opens AddOrder or asks the user to log in.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.Post_Feed_Adapter;
import com.Mobile.Repairing.AddOrder;
import com.Mobile.Repairing.DataModels.PostsDataModel;
import com.Mobile.Repairing.Login;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Utils.Variables;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragemnt_Tab1_Home extends Fragment {

    View view;

    /**
     * Holds the full feed as parsed; filter never changes it. A new list is created each time the
     * view is created.
     */
    private List<PostsDataModel> Posts_Lists;
    /**
     * Set only when a reply holds at least one post, so the search watcher and the refresh
     * listener check it for null.
     */
    Post_Feed_Adapter adapter;

    Context context;
    RecyclerView recyclerView, ver_rv;
    EditText edit_user_name;
    EditText search_edit_text;
    SwipeRefreshLayout pullToRefresh;
    /**
     * user_id is read once in onCreateView; openAdd_Post treats null or empty as not logged in.
     */
    String user_id, token;
    ImageView ic_menu;
    ImageView ic_open_inbox;
    // empty layout and progress
    private ProgressBar progressBar;
    RelativeLayout layout_no_record;
    Button btn_make_req;
    RelativeLayout RL_add_post;
    LinearLayout Linear_add_post;
    ImageView chat_iv;
    ImageView cam_iv;@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tab1_home, container, false);
        ButterKnife.bind(this, view);

        context =  getContext();
        Posts_Lists = new ArrayList<PostsDataModel>();
        recyclerView = view.findViewById(R.id.posts_recycler);
        // Starts as a one-column grid; handleRespose swaps in a vertical LinearLayoutManager once
        // posts arrive.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(mLayoutManager);

        // IDs
        search_edit_text = view.findViewById(R.id.saved_search_ET_id);
        // progress and no records
        progressBar = view.findViewById(R.id.progressBar_cyclic);
        layout_no_record = view.findViewById(R.id.layout_no_record);
        btn_make_req = view.findViewById(R.id.btn_make_req);
        RL_add_post = view.findViewById(R.id.RL_add_post);
        Linear_add_post = view.findViewById(R.id.Linear_add_post);
        edit_user_name = view.findViewById(R.id.edit_user_name);

        ic_menu=view.findViewById(R.id.ic_menu);
        ic_open_inbox=view.findViewById(R.id.ic_open_inbox);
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

        user_id=SharedPreff.get_user_info_from_json(context, Constants.user_id);

        System.out.println("Log. User ID "+user_id);

        edit_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdd_Post();
            }
        });
        // event to open add POst
        RL_add_post.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                openAdd_Post();
            }
        });
        Linear_add_post.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                openAdd_Post();
            }
        });
        btn_make_req.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                openAdd_Post();
            }
        });

        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering waits for both a built adapter and parsed posts, since filter calls
                // adapter directly.
                if(adapter != null && Posts_Lists.size()>0){
                    if (s != null) {

                        filter(s.toString());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        // Shown before the first request; the request callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        pullToRefresh = view.findViewById(R.id.swiperefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before fetching again because handleRespose appends; without
                // the clear, each refresh would repeat every post.
                Posts_Lists.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                get_All_placed_order();
            }
        });

        SharedPreff.get_user_info_from_json(context, Constants.user_id);
        // Passes the device token and the stored user id to Methods.saveDeviceToken each time the
        // view is created.
        Methods.saveDeviceToken(context,""+ Variables.Device_token_User, SharedPreff.get_user_info_from_json(context, Constants.user_id));

        get_All_placed_order();

        return view;
    }

    /**
     * Matches the text case-insensitively against the description only. For example, "screen"
     * keeps a post described as "Cracked Screen repair". Empty text matches every post and
     * restores the full list.
     */
    void filter(String text) {
        List<PostsDataModel> temp = new ArrayList();
        for (PostsDataModel d : Posts_Lists) {
            if (d.getdescription().toLowerCase().contains(text.toLowerCase())
            ) {
                temp.add(d);
            }
        }
        //update recyclerview
        adapter.updateList((ArrayList<PostsDataModel>) temp);
    }
    /**
     * With no stored user id, a dialog offers to open Login and "Ok" just closes it; otherwise
     * AddOrder starts. user_id comes from onCreateView, so a login made later counts only after
     * the view is created again.
     */
    public void openAdd_Post(){
        System.out.println("Log. User ID "+user_id);

        if (user_id==null || user_id.equals("")){
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Info")
                    .setMessage("Please Login first")
                    .setPositiveButton("Go to Login", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent=new Intent(context, Login.class);
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("Ok", null)
                    .show();
        }else{
            startActivity(new Intent(context,AddOrder.class));

        }
    }

    /**
     * Posts an empty user_id to API_HOME_POSTS, so the request is the same whoever is logged in.
     * The callback hides the progress bar and stops the refresh spinner before parsing, whatever
     * status is passed.
     */
    public void get_All_placed_order(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Log. param "+jsonObject.toString());
        Volley_Requests.New_Volley(context, API_LINKS.API_HOME_POSTS, jsonObject, new CallBack() {
            @Override
            public void Get_Response(String requestType, String response,  String status) {
                progressBar.setVisibility(View.GONE);
                pullToRefresh.setRefreshing(false);
                System.out.println("Log. Resp: "+response);
                handleRespose(response);

            }
        });
    }

    /**
     * Reads a "posts" array and appends one PostsDataModel per entry, in server order. A missing
     * field or a media value that is not an array throws and shows the empty layout. Posts parsed
     * before the failure stay in Posts_Lists, but no new adapter is set.
     */
    public void handleRespose(String massage){
        try {
            JSONObject jsonObject = new JSONObject(massage);
            JSONArray jsonArray = jsonObject.getJSONArray("posts");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                JSONArray media=obj.getJSONArray("media");
                // the post itself does not keep title_img, but the parse fails when it is missing
                obj.getString("title_img");

                PostsDataModel postsDataModel = new PostsDataModel(
                        obj.getString("name"),
                        obj.getString("description"),
                        "",
                        media,
                        "",
                        "",
                        obj.getString("email"),
                        obj.getString("post_id"),
                        ""+obj.getString("post_date"),
                        ""+obj.getString("role"),
                        ""+obj.getString("user_id"),
                        ""+obj.getString("user_img"),
                        ""+obj.getString("location_lat"),
                        ""+obj.getString("location_lng")
                );

                        Posts_Lists.add(postsDataModel);

            }
            System.out.println("Log. Siz "+Posts_Lists.size());

            // An empty result shows layout_no_record and leaves any earlier adapter in place.
            // Otherwise a fresh layout manager and adapter replace the old ones.
            if(Posts_Lists.size()==0){
                layout_no_record.setVisibility(View.VISIBLE);
            }else{
                layout_no_record.setVisibility(View.GONE);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(mLayoutManager);
                adapter=new Post_Feed_Adapter(Posts_Lists, context);

                recyclerView.setAdapter(adapter);
            }

        } catch (Exception e) {
            layout_no_record.setVisibility(View.VISIBLE);
            System.out.println("Log. Error "+e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
