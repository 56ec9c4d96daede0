package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;

import org.json.JSONObject;
import org.junit.Test;

public class ChatTest extends BackendTest {

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void messageReachesTheOtherUserAndShowsSeen() throws Exception {
        JSONObject tutor = signedIn("tutor@example.com", "tutor");
        JSONObject me = signedIn("me@example.com", "student");
        Intent intent = new Intent(context(), Fragment_chat.class).putExtra("receiver_id", tutor.getString("user_id"))
                .putExtra("receiver_name", "Tutor").putExtra("receiver_pic", "").putExtra("is_block", "0");
        Fragment_chat chat = start(Fragment_chat.class, intent);
        ((EditText) chat.findViewById(R.id.msgedittext)).setText("Hello there");
        click(chat, R.id.sendbtn);
        RecyclerView list = chat.findViewById(R.id.chatlist);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("Hello there", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());

        JSONObject theirs = call("Chat_messages.php", new JSONObject().put("user_id", tutor.getString("user_id"))
                .put("receiver_id", me.getString("user_id")).put("seen_time", "25-12-2026 10:00:00+0000").toString());
        assertEquals("Hello there", theirs.getJSONArray("chat").getJSONObject(0).getString("text"));
        chat.getChat();
        waitFor(() -> {
            layout(list);
            return ((TextView) list.getChildAt(0).findViewById(R.id.message_seen)).getText().toString().startsWith("Seen at");
        });

        signedIn("tutor@example.com", "tutor");
        Chat_Inbox inbox = start(Chat_Inbox.class, new Intent());
        RecyclerView rows = inbox.findViewById(R.id.inbox_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        assertEquals("Hello there", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals(me.getString("user_id"), next(inbox).getStringExtra("receiver_id"));
    }

    @Test
    public void emptyInboxShowsNoRecord() throws Exception {
        signedIn("lonely@example.com", "student");
        Chat_Inbox inbox = start(Chat_Inbox.class, new Intent());
        waitFor(() -> inbox.findViewById(R.id.layout_no_record).getVisibility() == View.VISIBLE);
    }
}
