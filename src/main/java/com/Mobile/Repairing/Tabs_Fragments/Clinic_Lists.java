/*
 * Shows a searchable list of clinic entries fetched for the signed-in user. onCreateView binds the
 * views, reads the stored user id and calls getData. getData posts that id and passes the reply to
 * handleResponse, which fills ClinicList with the user's own entry first and attaches a new
 * Clinic_Adp. Pull-to-refresh clears the list and fetches again. Typing in the search field calls
 * filter, which gives the adapter a matching subset while ClinicList keeps every entry.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.Clinic_Adp;
import com.Mobile.Repairing.DataModels.Clinic_DataModel;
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
import org.json.JSONObject;

public class Clinic_Lists extends Fragment {
    @BindView(R.id.clinic_RV)
    RecyclerView clinic_RV;

    /**
     * Holds the full parsed result. filter never removes from it, so clearing the search brings
     * every entry back. handleResponse only appends, so each reload must clear it first.
     */
    private List<Clinic_DataModel> ClinicList = new ArrayList();
    /**
     * Stays null until the first successful parse, which is why the search watcher and the refresh
     * listener check it before use.
     */
    Clinic_Adp Adapter;
    Context context;
    @BindView(R.id.progress_circular)
    ProgressBar progressBar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.ic_menu)
    ImageView ic_menu;
    @BindView(R.id.ic_open_inbox)
    ImageView ic_open_inbox;
    // search field for the clinic list
    @BindView(R.id.saved_search_ET_id)
    EditText edit_search_notification;

    /**
     * Id of the signed-in user, read from shared preferences. It is sent with the request and
     * compared with each entry's user_id to mark the user's own entry.
     */
    String user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_list_clinics, container, false);
        // ButterKnife fills the @BindView fields here through Clinic_Lists_ViewBinding, so no
        // bound view can be used before this line.
        ButterKnife.bind(this, view);
        context=getContext();

        user_id=SharedPreff.get_user_info_from_json(context, Constants.user_id);

        // The list belongs to the fragment instance, not the view. If the view is created again on
        // the same instance, the old entries would otherwise stay and get appended to.
        ClinicList.clear();
        getData();
        
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first because handleResponse appends. The existing adapter
                // is told of the change before the new request runs.
                ClinicList.clear();
                if (Adapter != null) {
                    Adapter.notifyDataSetChanged();
                }
                getData();
            }
        });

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
        edit_search_notification.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering waits until data has arrived and an adapter exists, since filter calls
                // Adapter directly.
                if(Adapter != null && ClinicList.size()>0){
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

        return view;
    }

    void filter(String text) {
        List<Clinic_DataModel> temp = new ArrayList();
        for (Clinic_DataModel d : ClinicList) {
            if (d.getClinic_name().toLowerCase().contains(text.toLowerCase())
                    || d.getEmail().toLowerCase().contains(text.toLowerCase())
            ) {
                temp.add(d);
            }
        }
        //update recyclerview
        Adapter.updateList((ArrayList<Clinic_DataModel>) temp);
    }

    /**
     * Shows the progress bar and sends the user id to API_ALL_TUTOR_LIST. The callback hides the
     * bar and stops the refresh spinner whatever status it gets, then parses the reply. The catch
     * covers only building the request.
     */
    public void getData() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            System.out.println("Log. " + jsonObject.toString());
            Volley_Requests.New_Volley(context, API_LINKS.API_ALL_TUTOR_LIST, jsonObject, new CallBack() {
                @Override
                public void Get_Response(String requestType, String response, String status) {
                    swiperefresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    System.out.println("Log. Resp: " + response);
                    handleResponse(response);

                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            System.out.println("Log. " + e.toString());
        }
    }

    /**
     * Reads a "tutors" array. The entry whose user_id equals the stored id goes to index 0 with "
     * ( YOU )" added to its name; the others keep server order. With ids 5, 7 and 9 and user_id 7,
     * the list becomes 7 ( YOU ), 5, 9. A missing field ends the loop with a toast and no new
     * adapter.
     */
    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("tutors");
            System.out.println("Log. Arr Size "+jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                String user_id2=""+obj.getString("user_id");

                if (user_id.equals(user_id2)) {
                    Clinic_DataModel clinic_DataModel = new Clinic_DataModel(
                            "" + obj.getString("user_id"),
                            obj.getString("name") + " ( YOU )",
                            "" + obj.getString("profile_pic"),
                            "" + obj.getString("role"),
                            "" + obj.getString("email"),
                            "" + obj.getString("phone_no")
                    );
                    ClinicList.add(0,clinic_DataModel);
                } else {
                    Clinic_DataModel clinic_DataModel = new Clinic_DataModel(
                            "" + obj.getString("user_id"),
                            "" + obj.getString("name"),
                            "" + obj.getString("profile_pic"),
                            "" + obj.getString("role"),
                            "" + obj.getString("email"),
                            "" + obj.getString("phone_no")
                    );
                    ClinicList.add(clinic_DataModel);
                }
            }

            // A new layout manager and adapter replace the previous ones on every successful
            // reply.
            clinic_RV.setLayoutManager(new LinearLayoutManager(context));
            Adapter=new Clinic_Adp(context,ClinicList);
            clinic_RV.setAdapter(Adapter);

        } catch (Exception e) {
            System.out.println("Log. Error "+e.toString());
            Methods.toast_msg(context, "Something went wrong.");
        }
    }

}
