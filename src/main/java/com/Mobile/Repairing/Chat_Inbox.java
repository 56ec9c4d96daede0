/*
 * Shows the signed-in user's chat inbox. onCreate sets up a list whose inline adapter reads rows
 * straight from the shared inbox list of JSON objects. onResume asks the server for the inbox with
 * the stored user id. When the reply arrives it refills that list, shows or hides the empty-state
 * view and redraws.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Lists the users this user has talked with; a row opens that chat.
public class Chat_Inbox extends AppCompatActivity {

    Context context;
    View layout_no_record;
    RecyclerView inbox_recycler;
    /**
     * Shared by the adapter and the response callback; it is cleared before each refill, so rows
     * never pile up across resumes.
     */
    List<JSONObject> inbox = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_inbox);
        context = Chat_Inbox.this;
        layout_no_record = findViewById(R.id.layout_no_record);
        inbox_recycler = findViewById(R.id.inbox_recycler);
        inbox_recycler.setLayoutManager(new LinearLayoutManager(context));
        inbox_recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // optString returns an empty string for a missing key, so an absent name, msg, rid
                // or pic shows as blank instead of throwing.
                JSONObject o = inbox.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(o.optString("name"));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(o.optString("msg"));
                // The lambda captures this row's object, so a tap opens the chat bound here;
                // rebinding a recycled row replaces the listener.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, Fragment_chat.class);
                    intent.putExtra("receiver_id", o.optString("rid"));
                    intent.putExtra("receiver_name", o.optString("name"));
                    intent.putExtra("receiver_pic", o.optString("pic"));
                    intent.putExtra("is_block", "0");
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return inbox.size();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume rather than once, so the list reflects changes made while the
        // user was on another screen.
        try {
            JSONObject params = new JSONObject();
            params.put("user_id", SharedPreff.get_user_info_from_json(context, Constants.user_id));
            Volley_Requests.New_Volley(context, API_LINKS.API_CHAT_INBOX, params, new CallBack() {
                @Override
                public void Get_Response(String action, String response, String link) {
                    // Clears before parsing, so a reply that cannot be parsed at all leaves an
                    // empty list and the no-record view.
                    inbox.clear();
                    try {
                        JSONArray arr = new JSONObject(response).getJSONArray("inbox");
                        for (int i = 0; i < arr.length(); i++) inbox.add(arr.getJSONObject(i));
                    } catch (Exception e) {
                        // Reached when the reply is not JSON, lacks an inbox array, or holds a
                        // non-object entry; rows parsed before that point stay in the list.
                        System.out.println("Log. inbox " + response);
                    }
                    // The empty view shows exactly when no row was parsed, e.g. an inbox array of
                    // length 0.
                    layout_no_record.setVisibility(inbox.isEmpty() ? View.VISIBLE : View.GONE);
                    inbox_recycler.getAdapter().notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
