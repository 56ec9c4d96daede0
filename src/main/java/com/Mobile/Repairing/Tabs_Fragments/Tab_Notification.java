/*
 * Shows the notification list, which can be searched and refreshed. onCreateView binds the views
 * with ButterKnife, wires the menu and inbox icons, and starts getNotification. That sends a
 * request whose reply handleResponse parses into notify_List before attaching a new adapter. Text
 * in the search box goes through filter, which hands a matching subset to the adapter.
 * Pull-to-refresh empties notify_List and fetches again, so the list and the adapter share this
 * order of calls.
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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.Notification_Adapter;
import com.Mobile.Repairing.DataModels.Notification_DataModel;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tab_Notification extends Fragment {
    /**
     * These fields are filled by the generated Tab_Notification_ViewBinding when
     * ButterKnife.bind(this, view) runs.
     */
    @BindView(R.id.saved_search_ET_id)
    EditText edit_search_notification;
    @BindView(R.id.notification_recycler)
    RecyclerView notification_recycler;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.progress_circular)
    ProgressBar progressBar;
    @BindView(R.id.ic_menu)
    ImageView ic_menu;
    @BindView(R.id.ic_open_inbox)
    ImageView ic_open_inbox;
    @BindView(R.id.RL_no_notificaion)
    RelativeLayout RL_no_notificaion;
    Context context;
    Notification_Adapter Adapter;
    /**
     * The full, unfiltered result of the latest fetch. Filtering never changes it; it only passes
     * subsets to the adapter.
     */
    private List<Notification_DataModel> notify_List = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tab_notification, container, false);
        ButterKnife.bind(this, view);
        context = getContext();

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until at least one notification has been loaded.
                if (notify_List.size() > 0) {
                    if (s != null) {
                        filter(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Emptied before the first fetch, because handleResponse appends and does not replace.
        notify_List.clear();
        getNotification();
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh empties the list and tells any existing adapter, then refetches. Any
                // exception here is swallowed, so the spinner may keep showing.
                try {
                    notify_List.clear();
                    if (Adapter != null) {
                        Adapter.notifyDataSetChanged();
                    }
                    getNotification();
                } catch (Exception e) {
                }

            }
        });

        return view;
    }


    /**
     * Case-insensitive substring match on title or statement. An empty query matches everything,
     * because every string contains "".
     */
    void filter(String text) {
        ArrayList<Notification_DataModel> temp = new ArrayList();
        for (Notification_DataModel d : notify_List) {
            // For example, the query "REPAIR" keeps a notification titled "Phone repair done".
            if (d.getNoti_title().toLowerCase().contains(text.toLowerCase()) || d.getNoti_statement().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        Adapter.updateList((ArrayList) temp);
    }


    /**
     * Shows the progress bar and requests all notifications. The bar and the refresh spinner are
     * cleared only in the callback, or here if the request setup fails.
     */
    public void getNotification() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id is sent as an empty string.
            jsonObject.put("user_id", "");
            System.out.println("Log. " + jsonObject.toString());
            Volley_Requests.New_Volley(context, API_LINKS.API_GET_ALL_NOTIFICATION, jsonObject, new CallBack() {
                @Override
                public void Get_Response(String type, String response, String error) {
                    // Both loading indicators are cleared before parsing, whether the request
                    // succeeded or failed.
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
     * Appends one model per entry of the "notification" array, then attaches a new adapter and
     * shows the empty-state view only if the list is empty.
     */
    public void handleResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray notifications = obj.getJSONArray("notification");
            System.out.println("Log. Arr Size " + notifications.length());
            for (int i = 0; i < notifications.length(); i++) {
                JSONObject object = notifications.getJSONObject(i);

                // getString throws when a key is missing. One bad entry therefore stops the parse,
                // and the entries before it stay in notify_List without an adapter being attached.
                String date = object.getString("date");


                // The arguments follow the model constructor's order: id, statement, title, send
                // date, read flag.
                Notification_DataModel notifymodel = new Notification_DataModel(
                        "" + object.getString("noti_id"),
                        "" + object.getString("noti_statement"),
                        "" + object.getString("noti_title"),
                        "" + object.getString("noti_date_send"),
                        "" + object.getString("is_read")
                );
                notify_List.add(notifymodel);
            }

            // A new adapter is created on every load. filter works with whichever adapter was
            // attached last.
            Adapter = new Notification_Adapter(context, notify_List);
            notification_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            notification_recycler.setHasFixedSize(false);
            notification_recycler.setAdapter(Adapter);
            RL_no_notificaion.setVisibility(notify_List.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Any failure, such as a null reply or a missing array, shows the empty-state view.
            RL_no_notificaion.setVisibility(View.VISIBLE);
            System.out.println("Log. Error " + e.toString());
        }
    }

}
