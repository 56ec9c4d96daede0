/*
 * Shows a conversation between the signed-in user and one receiver named in the launching Intent.
 * The sender's id, name and picture come from the saved user, and the receiver's come from the
 * extras receiver_id, receiver_name and receiver_pic. A main-thread Handler reruns getChat every 3
 * seconds between onResume and onPause, and each response replaces the whole message list the
 * adapter displays. sendMessage posts one text message and, on success, fetches the list at once
 * instead of waiting for the next poll.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.ChatAdapter;
import com.Mobile.Repairing.DataModels.Chat_GetSet;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Utils.Variables;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Talks with one user; messages go through the backend and are fetched again every few seconds.
public class Fragment_chat extends AppCompatActivity {

    public static String uploading_image_id = "";
    /**
     * Set in onCreate, so it stays null until this screen has been created once, and being static
     * it is shared by every instance.
     */
    public static SharedPreferences download_pref;

    Context context;
    String myID, my_name, receiver_id, receiver_name, receiver_pic;
    EditText msgedittext;
    RecyclerView chatlist;
    ChatAdapter adapter;
    /**
     * The adapter holds this same list object, so getChat refills it in place and then only has to
     * notify the adapter.
     */
    List<Chat_GetSet> mChats = new ArrayList<>();
    /**
     * Bound to the main looper, so refresh and the UI updates it leads to run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            getChat();
            // Reposts itself, so a single post starts a loop that fetches every 3000 ms until the
            // callbacks are removed.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        context = Fragment_chat.this;
        download_pref = getSharedPreferences("download_pref", MODE_PRIVATE);
        // An empty id here means no user is signed in, which sendMessage checks before sending.
        myID = SharedPreff.get_user_info_from_json(context, Constants.user_id);
        my_name = SharedPreff.get_user_info_from_json(context, Constants.user_name);
        // These extras are not checked: a missing one leaves the field null, and putting null into
        // a JSONObject drops that key from the request.
        receiver_id = getIntent().getStringExtra("receiver_id");
        receiver_name = getIntent().getStringExtra("receiver_name");
        receiver_pic = getIntent().getStringExtra("receiver_pic");
        setTitle(receiver_name);

        msgedittext = findViewById(R.id.msgedittext);
        chatlist = findViewById(R.id.chatlist);
        chatlist.setLayoutManager(new LinearLayoutManager(context));
        // Both item callbacks are empty, so tapping or long-pressing a message does nothing on
        // this screen.
        adapter = new ChatAdapter(mChats, myID, context, (item, view) -> { }, (item, view) -> { });
        chatlist.setAdapter(adapter);
        findViewById(R.id.sendbtn).setOnClickListener(v -> sendMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts polling with an immediate fetch each time the screen becomes visible.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops future polls, but a request already sent still calls back and updates the list.
        handler.removeCallbacks(refresh);
    }

    public void sendMessage() {
        String text = msgedittext.getText().toString().trim();
        // Input of only whitespace trims to empty, so nothing is sent.
        if (TextUtils.isEmpty(text)) return;
        if (myID.equals("")) {
            Methods.toast_msg(context, "Please Login first");
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("sender_id", myID);
            params.put("sender_name", my_name);
            params.put("sender_pic", SharedPreff.get_user_info_from_json(context, Constants.profile_pic));
            params.put("receiver_id", receiver_id);
            params.put("receiver_name", receiver_name);
            params.put("receiver_pic", receiver_pic);
            params.put("text", text);
            params.put("type", "text");
            // Stamped with the device time using Variables.df, a day-first pattern ending in a
            // numeric zone offset.
            params.put("timestamp", Variables.df.format(new Date()));
            Volley_Requests.New_Volley(context, API_LINKS.API_CHAT_SEND, params, new CallBack() {
                @Override
                public void Get_Response(String action, String response, String link) {
                    try {
                        JSONObject jobj = new JSONObject(response);
                        // The server reports success as the string 200 in code; any other value
                        // shows its msg text in a dialog.
                        if (jobj.getString("code").equals("200")) {
                            msgedittext.setText("");
                            // Fetches right away, so the sent message appears without waiting up
                            // to 3 seconds for the next poll.
                            getChat();
                        } else {
                            Methods.alert_dialogue(context, "info", "" + jobj.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Reached when the response isn't JSON or lacks code or msg.
                        Methods.toast_msg(context, "Message not sent.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getChat() {
        try {
            JSONObject params = new JSONObject();
            params.put("user_id", myID);
            params.put("receiver_id", receiver_id);
            // Every poll sends the current device time as seen_time, formatted with Variables.df2.
            params.put("seen_time", Variables.df2.format(new Date()));
            Volley_Requests.New_Volley(context, API_LINKS.API_CHAT_MESSAGES, params, new CallBack() {
                @Override
                public void Get_Response(String action, String response, String link) {
                    try {
                        JSONArray chat = new JSONObject(response).getJSONArray("chat");
                        // A response without a chat array throws before this clear, so the old
                        // list stays on screen.
                        mChats.clear();
                        for (int i = 0; i < chat.length(); i++) {
                            JSONObject o = chat.getJSONObject(i);
                            Chat_GetSet m = new Chat_GetSet();
                            // optString gives an empty string for a missing key, so an incomplete
                            // message still shows instead of failing the whole list.
                            m.chat_id = o.optString("chat_id");
                            m.sender_id = o.optString("sender_id");
                            m.receiver_id = o.optString("receiver_id");
                            m.sender_name = o.optString("sender_name");
                            m.text = o.optString("text");
                            m.pic_url = o.optString("pic_url");
                            m.type = o.optString("type");
                            m.timestamp = o.optString("timestamp");
                            m.status = o.optString("status");
                            m.time = o.optString("time");
                            mChats.add(m);
                        }
                        adapter.notifyDataSetChanged();
                        // Jumps to the newest message after each refresh; it is skipped on an
                        // empty list, where size() - 1 would be -1.
                        if (!mChats.isEmpty()) chatlist.scrollToPosition(mChats.size() - 1);
                    } catch (Exception e) {
                        // On a parse failure only the raw response is printed.
                        System.out.println("Log. chat " + response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
