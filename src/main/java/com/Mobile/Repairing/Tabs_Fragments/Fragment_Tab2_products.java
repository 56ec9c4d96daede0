/*
 * Fetches the company feed once, when the view is created, and shows it in a searchable list.
 * onCreateView finds the views, wires the search box and calls get_All_placed_order. Its callback
 * hides the progress bar and hands the reply to handleRespose, which parses each entry into
 * Posts_feeds_Lists and attaches a new CompanyFeedsAdapter. filter then shows the entries whose
 * description contains the typed text.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.CompanyFeedsAdapter;
import com.Mobile.Repairing.DataModels.CompanyFeedsDataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Tab2_products extends Fragment {

    View view;
    /**
     * Holds the full parsed feed; filter never changes it. Entries are only appended, and each new
     * view starts with a fresh list.
     */
    private List<CompanyFeedsDataModel> Posts_feeds_Lists;
    CompanyFeedsAdapter adapter;
    Context context;
    RecyclerView recyclerView, ver_rv;
    EditText search_edit_text;
    SwipeRefreshLayout pullToRefresh;
    String token;
    // progress indicator
    private ProgressBar progressBar;
    ImageView chat_iv;
    ImageView cam_iv;@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_feed, container, false);
        ButterKnife.bind(this, view);

        context =  getContext();
        Posts_feeds_Lists = new ArrayList<CompanyFeedsDataModel>();
        recyclerView = view.findViewById(R.id.posts_recycler);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(mLayoutManager);

        // IDs
        search_edit_text = view.findViewById(R.id.saved_search_ET_id);
        // progress
        progressBar = view.findViewById(R.id.progressBar_cyclic);



        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering waits until a reply has produced at least one entry and an adapter
                // exists.
                if(adapter != null && Posts_feeds_Lists.size()>0){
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

        progressBar.setVisibility(View.VISIBLE);

        get_All_placed_order();

        return view;
    }

    /**
     * Matches the text case-insensitively as a substring of the description. For example,
     * "battery" keeps an entry described as "New Battery packs". Empty text matches all entries
     * and restores the full list.
     */
    void filter(String text) {
        List<CompanyFeedsDataModel> temp = new ArrayList();
        for (CompanyFeedsDataModel d : Posts_feeds_Lists) {
            if (d.getdescription().toLowerCase().contains(text.toLowerCase())
            ) {
                temp.add(d);
            }
        }
        //update recyclerview
        adapter.updateList((ArrayList<CompanyFeedsDataModel>) temp);
    }

    /**
     * Sends is_for_admin as the string "false", not a JSON boolean, to API_COMPANY_FEEDS. The
     * callback hides the progress bar whatever status it receives.
     */
    public void get_All_placed_order(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("is_for_admin", "false");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("Log. param "+jsonObject.toString());
        Volley_Requests.New_Volley(context, API_LINKS.API_COMPANY_FEEDS, jsonObject, new CallBack() {
            @Override
            public void Get_Response(String requestType, String response,  String status) {
                progressBar.setVisibility(View.GONE);
                System.out.println("Resp: Admin "+response);
                handleRespose(response);

            }
        });
    }

    /**
     * Expects a "company_feeds" array whose entries each carry title, description, a media array,
     * post_id and date. A missing key or wrong type ends parsing with a toast and sets no new
     * adapter.
     */
    public void handleRespose(String massage){
        try {
            JSONObject jsonObject = new JSONObject(massage);
            JSONArray jsonArray = jsonObject.getJSONArray("company_feeds");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                JSONArray media=obj.getJSONArray("media");
                CompanyFeedsDataModel companyFeedsDataModel = new CompanyFeedsDataModel(
                        ""+obj.getString("title"),
                        ""+obj.getString("description"),
                        media,
                        ""+obj.getString("post_id"),
                        ""+obj.getString("date")

                );

                Posts_feeds_Lists.add(companyFeedsDataModel);

            }

            // The layout manager and adapter are created after the loop, so the adapter starts
            // with the complete list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter=new CompanyFeedsAdapter(Posts_feeds_Lists, context);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Methods.toast_msg(context, "Something went wrong.");
        }
    }
}
