/*
 * Drives the chat flow through the app's own screens. A student finds a tutor in Home's tutor
 * list, opens the tutor's profile and sends two messages from the chat screen. A third user then
 * messages the tutor directly through the backend. Signed in as the tutor, the test checks the
 * inbox order, opens the student's conversation, and finally checks that the student's old chat
 * screen marks the second message as seen. The helpers lay lists out at a fixed size so that rows
 * exist as child views.
 */
package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;

import org.json.JSONObject;
import org.junit.Test;

public class ChatTest extends BackendTest {

    /**
     * RecyclerView makes child views only during layout, so the list is measured and laid out at
     * an exact 480 by 1600 size; callers lay out again after the data changes.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /**
     * Lays the list out before every read. Row is a child index among the laid-out views, so it
     * matches an adapter position only while the list is unscrolled.
     */
    static String text(RecyclerView list, int row, int id) {
        layout(list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Clicks through click, which turns the main looper so that the next send's click is also
     * accepted.
     */
    static void send(Fragment_chat chat, String message) {
        ((EditText) chat.findViewById(R.id.msgedittext)).setText(message);
        click(chat, R.id.sendbtn);
    }

    @Test
    public void messagesFromAProfileReachTheInboxInOrder() throws Exception {
        // The tutor signs up first and is signed out, so the device then holds only the student's
        // login while the tutor stays registered on the backend.
        JSONObject b = signedIn("b@example.com", "tutor");
        signedOut();
        JSONObject a = signedIn("a@example.com", "student");

        Home home = start(Home.class, new Intent());
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3);
        RecyclerView tutors = home.findViewById(R.id.clinic_RV);
        waitFor(() -> tutors.getAdapter() != null && tutors.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!text(tutors, row, R.id.category_name).equals("N b@example.com")) row++;
        tutors.getChildAt(row).findViewById(R.id.view_profile).performClick();
        Intent profile = next(home);
        assertEquals(b.getString("user_id"), profile.getStringExtra("user_id"));
        View_user_profile p = start(View_user_profile.class, profile);
        p.findViewById(R.id.btn_send_msg).performClick();

        Fragment_chat chat = start(Fragment_chat.class, next(p));
        RecyclerView list = chat.findViewById(R.id.chatlist);
        // The empty send comes first; the counts of 1 and then 2 that follow require it to add no
        // row.
        send(chat, "");
        send(chat, "First");
        // Each send waits for its own row, so the two messages reach the backend in order.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        send(chat, "Second");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        signedOut();
        JSONObject c = signedIn("c@example.com", "student");
        signedOut();
        // Sent after the student's messages, so the inbox asserts put this later conversation in
        // row 0.
        call("Chat_send.php", new JSONObject().put("sender_id", c.getString("user_id")).put("sender_name", "Carol")
                .put("receiver_id", b.getString("user_id")).put("text", "Later").toString());
        signedIn("b@example.com", "tutor");
        Chat_Inbox inbox = start(Chat_Inbox.class, new Intent());
        RecyclerView rows = inbox.findViewById(R.id.inbox_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Carol", text(rows, 0, android.R.id.text1));
        assertEquals("N a@example.com", text(rows, 1, android.R.id.text1));
        // Row 1 is the student's conversation; the started intent must carry the student's id as
        // receiver_id.
        rows.getChildAt(1).performClick();
        Intent open = next(inbox);
        assertEquals(a.getString("user_id"), open.getStringExtra("receiver_id"));

        Fragment_chat theirs = start(Fragment_chat.class, open);
        RecyclerView got = theirs.findViewById(R.id.chatlist);
        waitFor(() -> got.getAdapter().getItemCount() == 2);
        assertEquals("First", text(got, 0, R.id.message));
        assertEquals("Second", text(got, 1, R.id.message));

        // Refetches on the student's screen after the tutor has opened the conversation; row 1,
        // the second message, must then read "Seen at".
        chat.getChat();
        waitFor(() -> text(list, 1, R.id.message_seen).startsWith("Seen at"));
    }

    @Test
    public void aSharedPostInTheChatIsListedWithTheMessages() throws Exception {
        JSONObject sharer = signedIn("sharer@example.com", "tutor");
        signedOut();
        JSONObject me = signedIn("reader@example.com", "student");
        // A message of type Post with a fixed timestamp, sent from the sharer to the reader.
        call("Chat_send.php", new JSONObject().put("sender_id", sharer.getString("user_id")).put("receiver_id", me.getString("user_id"))
                .put("text", "A post").put("type", "Post").put("timestamp", "25-12-2026 10:00:00+0000").toString());
        Fragment_chat chat = start(Fragment_chat.class, new Intent().putExtra("receiver_id", sharer.getString("user_id")));
        RecyclerView list = chat.findViewById(R.id.chatlist);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // The shared post must be laid out as exactly one row view.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void emptyInboxShowsNoRecord() throws Exception {
        signedIn("lonely@example.com", "student");
        Chat_Inbox inbox = start(Chat_Inbox.class, new Intent());
        waitFor(() -> inbox.findViewById(R.id.layout_no_record).getVisibility() == View.VISIBLE);
    }
}
