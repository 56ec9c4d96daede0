/*
 * Covers the profile screens: adding and editing specializations, adding education from the menu's
 * sheet, listing and searching pushed notifications, the tabs inside the profile page, the picture
 * slider, tutor search and post counts, reloading the tutor list after a failed load, and the
 * about screen built from the saved company profile. Data is mostly set up through the backend's
 * endpoints, and results are checked either on screen or by calling the endpoints again. Two
 * helpers find the first EditText in a view tree and skip started intents until one has a given
 * action.
 */
package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mobile.Repairing.PushNotification.FCMNotification;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Tabs_Fragments.Option_Menu;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends BackendTest {

    @Test
    public void specializationIsAddedAndAnEmptyOneRefused() throws Exception {
        signedIn("spec@example.com", "tutor");
        Add_Specialization a = start(Add_Specialization.class, new Intent());
        // With the name still empty, the click must only set an error on the field.
        click(a, R.id.btn_add_specialization);
        assertNotNull(((EditText) a.findViewById(R.id.specialization_name)).getError());
        ((EditText) a.findViewById(R.id.specialization_name)).setText("Screens");
        click(a, R.id.btn_add_specialization);
        RecyclerView list = a.findViewById(R.id.recyclerSpecialization);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        ChatTest.layout(list);
        list.getChildAt(0).findViewById(R.id.btn_edit_specialization).performClick();
        // The edit button opens an AlertDialog; its text field is found by walking the dialog's
        // view tree.
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) findEdit(edit.getWindow().getDecorView())).setText("Batteries");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // ChatTest.text lays the list out again on every poll, so the rebound row's new name
        // shows.
        waitFor(() -> ChatTest.text(list, 0, R.id.special_name).equals("Batteries"));
    }

    /**
     * Depth-first search, in child order, that returns the first EditText found or null if there
     * is none.
     */
    static View findEdit(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findEdit(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void educationIsAddedFromTheMenu() throws Exception {
        JSONObject me = signedIn("edu@example.com", "tutor");
        Option_Menu menu = start(Option_Menu.class, new Intent());
        click(menu, R.id.RL_Add_education);
        // The sheet opened by the menu item is the first fragment in the menu's manager.
        DialogFragment sheet = (DialogFragment) menu.getSupportFragmentManager().getFragments().get(0);
        // Views are looked up from the dialog's root view.
        View v = sheet.getDialog().findViewById(R.id.btn_add_education).getRootView();
        // The spinner is filled after a load, so the test waits for its five entries.
        waitFor(() -> ((Spinner) v.findViewById(R.id.spinner_education)).getCount() == 5);
        // The fields and values arrays are paired by index.
        int[] fields = {R.id.et_degree_title, R.id.et_major_sub, R.id.et_country, R.id.et_city, R.id.et_institute, R.id.et_start_year, R.id.et_end_year, R.id.et_marks};
        String[] values = {"BSc", "Physics", "Pakistan", "Islamabad", "Quaid-i-Azam University", "2010", "2014", "80"};
        for (int i = 0; i < fields.length; i++) ((EditText) v.findViewById(fields[i])).setText(values[i]);
        v.findViewById(R.id.btn_add_education).performClick();
        // Polls the backend until the user has exactly one education record.
        waitFor(() -> {
            try {
                return call("All_education_list.php", "{\"user_id\":\"" + me.getString("user_id") + "\"}").getJSONArray("education_list").length() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JSONObject saved = call("All_education_list.php", "{\"user_id\":\"" + me.getString("user_id") + "\"}").getJSONArray("education_list").getJSONObject(0);
        // The backend stores these fields under keys prefixed st_.
        assertEquals("Islamabad", saved.getString("st_city"));
        assertEquals("Quaid-i-Azam University", saved.getString("st_institute"));
    }

    @Test
    public void pushedMessagesAreListedAndSearched() throws Exception {
        signedIn("noti@example.com", "student");
        // Two notifications are pushed directly; the wait uses at least two because other tests
        // may have pushed their own.
        FCMNotification.pushFCMNotification("Shop opens at nine");
        FCMNotification.pushFCMNotification("Bring your charger");
        waitFor(() -> {
            try {
                return call("Notification_list.php", "{}").getJSONArray("notification").length() >= 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Home home = start(Home.class, new Intent());
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(6);
        RecyclerView list = home.findViewById(R.id.notification_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        ((EditText) ((View) list.getParent().getParent()).findViewById(R.id.saved_search_ET_id)).setText("charger");
        // The search filters at once, so only the message containing "charger" is left.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void profileTabsListPostsAndEducation() throws Exception {
        JSONObject me = signedIn("lists@example.com", "tutor");
        String id = me.getString("user_id");
        // One post with one picture and one education record, so every profile tab's list should
        // hold exactly one item.
        call("NewPostAdd.php", new JSONObject().put("user_id", id).put("description", "Fixed a phone").put("date", "2026-12-25 10:00:00")
                .put("media", new org.json.JSONArray().put(new JSONObject().put("link", backend.url() + "files/p.jpg"))).toString());
        call("Add_education.php", new JSONObject().put("user_id", id).put("st_degree_title", "BSc").put("st_country", "PK")
                .put("st_city", "L").put("st_institute", "U").put("st_start_year", "2010").put("st_date", "2026-12-25 10:00:00")
                .put("st_end_year", "2014").put("st_marks", "80").put("education_name", "Bachelor").toString());
        Home home = start(Home.class, new Intent());
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment profile = fragment(home.getSupportFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Profile_tab.class);
        ViewPager tabs = profile.getView().findViewById(R.id.prof_viewpager_id);
        java.util.Set<Class<?>> seen = new java.util.HashSet<>();
        // After each page change, every child fragment that has a view must show a grid or a
        // linear list with one item.
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment tab : profile.getChildFragmentManager().getFragments()) {
                View v = tab.getView();
                if (v == null) continue;
                RecyclerView rv = v.findViewById(R.id.prof_grid_rv_id) != null ? v.findViewById(R.id.prof_grid_rv_id) : v.findViewById(R.id.prof_linear_rv_id);
                waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
                if (tab instanceof com.Mobile.Repairing.Tabs_Fragments.Profile_Tabs.Tab_education_profile) {
                    // The first line of an education row joins institute, city and country: "U",
                    // "L", "PK" gives "U, L, PK".
                    assertEquals("U, L, PK", ChatTest.text(rv, 0, android.R.id.text2).split("\n")[0]);
                }
                seen.add(tab.getClass());
            }
        }
        // The loop must have seen three distinct tab classes.
        assertEquals(3, seen.size());
        // Back on the education tab, its new view lists the record once.
        tabs.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = fragment(profile.getChildFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Profile_Tabs.Tab_education_profile.class)
                .getView().findViewById(R.id.prof_linear_rv_id);
        waitFor(() -> again.getAdapter() != null);
        // The rebuilt list must hold the record once, not once per load.
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void sliderShowsEveryPicture() {
        // all_images holds two links, and the adapter must count both right after setup, with no
        // waiting.
        Activity slider = start(Ads_img_slider.class, new Intent().putExtra("ad_title", "t").putExtra("price", "1")
                .putExtra("all_images", "[{\"link\":\"" + backend.url() + "files/a.jpg\"},{\"link\":\"" + backend.url() + "files/b.jpg\"}]")
                .putExtra("post_id", "1").putExtra("user_id", "9").putExtra("user_name", "u").putExtra("user_pic", ""));
        RecyclerView pics = slider.findViewById(R.id.img_RV_slider);
        assertEquals(2, pics.getAdapter().getItemCount());
    }

    static void post(JSONObject user, String text) throws Exception {
        call("NewPostAdd.php", new JSONObject().put("user_id", user.getString("user_id")).put("description", text).put("date", "2026-12-25 10:00:00").toString());
    }

    @Test
    public void tutorSearchOpensTheTutorsProfileWithItsPostCount() throws Exception {
        JSONObject bob = signedIn("bob@example.com", "tutor");
        // Bob has one post and the signed-in user two, so the two counters must show different
        // numbers.
        post(bob, "Bob's");
        signedOut();
        JSONObject me = signedIn("listed@example.com", "tutor");
        post(me, "One");
        post(me, "Two");
        Home home = start(Home.class, new Intent());
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(4);
        // num_of_posts is a static TextView of Profile_tab, read directly.
        waitFor(() -> com.Mobile.Repairing.Tabs_Fragments.Profile_tab.num_of_posts.getText().toString().equals("2"));

        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.clinic_RV);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        EditText search = fragment(home.getSupportFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Clinic_Lists.class).getView().findViewById(R.id.saved_search_ET_id);
        // The user's own row comes first, and its view_profile button must be INVISIBLE.
        search.setText("listed");
        ChatTest.layout(list);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.view_profile).getVisibility());
        // Another tutor's row shows both the message and the profile buttons.
        search.setText("bob");
        ChatTest.layout(list);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.send_messge).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_profile).getVisibility());
        row.findViewById(R.id.view_profile).performClick();

        start(View_user_profile.class, next(home));
        // View_user_profile has its own static counter; it must show Bob's 1 while Profile_tab's
        // still shows 2.
        waitFor(() -> View_user_profile.num_of_posts.getText().toString().equals("1"));
        assertEquals("2", com.Mobile.Repairing.Tabs_Fragments.Profile_tab.num_of_posts.getText().toString());
    }

    @Test
    public void tutorListLoadsOnAPullAfterAFailedLoad() throws Exception {
        signedIn("retry@example.com", "tutor");
        Home home = start(Home.class, new Intent());
        ViewPager pager = home.findViewById(R.id.view_pager);
        View[] tab = new View[1];
        // Page 3 is opened with no scroll animation while the backend is down; the hidden spinner
        // marks the failed load.
        offline(() -> {
            pager.setCurrentItem(3, false);
            shadowOf(Looper.getMainLooper()).idle();
            tab[0] = fragment(home.getSupportFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Clinic_Lists.class).getView();
            waitFor(() -> tab[0].findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        });
        RecyclerView list = tab[0].findViewById(R.id.clinic_RV);
        // offline has restarted the backend on its old port, so the pull must now fill the list.
        PostTest.pull(home, list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** The next screen with this action that the app asked for. */
    static Intent started(Activity a, String action) {
        // Skips intents with other actions and returns null once no started intent is left.
        Intent intent;
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (intent != null && !action.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void aboutShowsTheSavedCompanyProfile() throws Exception {
        JSONObject tutor = signedIn("skilled@example.com", "tutor");
        // One specialization carries the tutor's user_id and one does not; the about screen must
        // list exactly one of them.
        call("Admin/Add_specialization.php", new JSONObject().put("user_id", tutor.getString("user_id")).put("name_specialization", "Tutor's").toString());
        call("Admin/Add_specialization.php", "{\"name_specialization\":\"Screens\"}");
        // Replaces the saved company profile with only a phone entry and a logo entry.
        SharedPreff.save_response_share(context(), new JSONObject().put("company_profile", new JSONArray()
                .put(new JSONObject().put("type", "phone").put("value", "0300111"))
                .put(new JSONObject().put("type", "logo").put("value", backend.url() + "files/logo.jpg"))).toString(), SharedPreff.shared_Company_Profile_key);
        Option_Menu menu = start(Option_Menu.class, new Intent());
        click(menu, R.id.RL_about);
        ViewCompanyProfile about = start(ViewCompanyProfile.class, next(menu));
        // The company name is asserted as a fixed text, and the phone value is shown in the
        // specialization view.
        assertEquals("Mobile Repairing", ((TextView) about.findViewById(R.id.company_name)).getText().toString());
        assertEquals("0300111", ((TextView) about.findViewById(R.id.specialization)).getText().toString());
        ViewGroup specializations = about.findViewById(R.id.inflate_layout);
        waitFor(() -> specializations.getChildCount() > 0);
        assertEquals(1, specializations.getChildCount());

        click(about, R.id.whatsapp_link);
        // The link is built from the saved phone value.
        assertEquals("https://wa.me/0300111/?text=", started(about, Intent.ACTION_VIEW).getDataString());
        click(about, R.id.ic_chat_1);
        // The chat opened from the about screen; the test expects the send to end in the app's
        // "Message not sent." alert.
        Fragment_chat chat = start(Fragment_chat.class, next(about));
        ChatTest.send(chat, "Hello");
        assertEquals("Message not sent.", alertMessage());
        click(about, R.id.share_profile);
        // Picasso batches its answers on a delay of the looper's clock.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // Sharing the profile must end in an ACTION_CHOOSER intent.
            return started(about, Intent.ACTION_CHOOSER) != null;
        });
    }
}
