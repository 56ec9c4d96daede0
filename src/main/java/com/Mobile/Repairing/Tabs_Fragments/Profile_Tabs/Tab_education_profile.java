/*
 * Lists one user's education records vertically inside a profile tab, reusing the linear posts
 * layout. onCreateView binds the spinner, list and empty layout, reads the user_id and is_hide
 * arguments, clears the list and calls getEduactionList. getEduactionList posts the id to the
 * all-education endpoint. The callback hides the spinner and hands the text to handleRespose,
 * which turns each education_list entry into an Education_DM and attaches an Education_RV adapter.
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

import com.Mobile.Repairing.Adapters.Education_RV;
import com.Mobile.Repairing.DataModels.Education_DM;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_education_profile extends Fragment {

    View view;
    Context context;
    Education_RV adapter;
    private ProgressBar progressBar;
    RelativeLayout layout_no_record;

    RecyclerView recyclerView;
    /**
     * Kept across view recreation of the same fragment, which is why onCreateView clears it before
     * fetching.
     */
    List<Education_DM> education_dm_list = new ArrayList<>();

    String user_id, is_hide, user_email, user_name_local, user_phone, user_pic, user_role;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The posts layout is reused, so the ids below come from it: prof_linear_rv_id holds
        // education rows here.
        view = LayoutInflater.from(getContext()).inflate(R.layout.prof_linear_posts, null);
        context = getContext();
        progressBar = view.findViewById(R.id.progressBar_cyclic);
        recyclerView = view.findViewById(R.id.prof_linear_rv_id);
        layout_no_record = view.findViewById(R.id.layout_no_record);
        // Both arguments must be in the bundle passed by whoever creates this fragment; a missing
        // bundle makes getArguments return null and this line throw.
        user_id = getArguments().getString("user_id");
        is_hide = getArguments().getString("is_hide");

        education_dm_list.clear();
        getEduactionList();
        return view;
    }

    public void getEduactionList() {
        JSONObject parameters = new JSONObject();
        try {
            // A null user_id is sent as the text null because of the string concatenation.
            parameters.put("user_id", "" + user_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Log. param edu " + parameters.toString());

        Volley_Requests.New_Volley(context, API_LINKS.API_GET_USER_ALL_EDUCATION, parameters, new CallBack() {
            @Override
            public void Get_Response(String type, String response, String message) {
                // Hidden before parsing so it does not stay on screen after a failed parse.
                progressBar.setVisibility(View.GONE);
                System.out.println("Log. Resp: Education List " + response);
                handleRespose(response);
            }
        });
    }

    /**
     * All eleven fields are required on each entry. One missing key aborts the whole parse, and
     * only the catch shows the empty layout.
     */
    public void handleRespose(String resp) {
        try {
            JSONObject object = new JSONObject(resp);
            JSONArray Jarray = object.getJSONArray("education_list");
            for (int i = 0; i < Jarray.length(); i++) {
                JSONObject json = Jarray.getJSONObject(i);
                Education_DM education_dm = new Education_DM("" + json.getString("edu_id"), "" + json.getString("user_id"),
                        "" + json.getString("degree_title"), "" + json.getString("st_country"), "" + json.getString("st_city")
                        , "" + json.getString("st_institute"), "" + json.getString("st_start_year"), "" + json.getString("st_date")
                        , "" + json.getString("st_end_year"), "" + json.getString("st_marks"), ""+json.getString("education_name"));
                education_dm_list.add(education_dm);
            }
            // The adapter is attached even when education_list is empty. An empty array therefore
            // yields an empty list with the no-record layout still hidden.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new Education_RV(context, education_dm_list);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            System.out.println("Log. error " + e.toString());
            layout_no_record.setVisibility(View.VISIBLE);
        }
    }
}
