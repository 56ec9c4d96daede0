/*
 * Tests adding a post with picked pictures, the home feed and its search, removing a picked
 * picture, pull to refresh, and the company tab. A picture is picked by answering the app's
 * GET_CONTENT request with a temporary file, and the tests expect that file to be uploaded to the
 * backend. Taps and pulls are sent as raw touch events because the pictures list and the refresh
 * spinner react to touch sequences rather than to performClick. Some tests reach into the
 * backend's private lists by reflection, holding the backend's lock, to empty or extend its data.
 */
package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mobile.Repairing.DataModels.Gallary_Pics_Get_Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class PostTest extends BackendTest {

    /**
     * Checks that the click asked for ACTION_GET_CONTENT, then returns a three-byte temp file's
     * URI as the result; callers wait for the pictures list to grow by one.
     */
    static void pickPicture(Activity a) throws Exception {
        click(a, R.id.btn_add_pics);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
    }

    static RecyclerView pics(Activity a) {
        return a.findViewById(R.id.pics_recycler);
    }

    /**
     * Returns only the HTTP status, so callers can tell whether a file is served (200) or gone
     * (404).
     */
    static int status(String link) throws Exception {
        return ((HttpURLConnection) new URL(link).openConnection()).getResponseCode();
    }

    /**
     * A down at point (10, 10) and an up 50 ms later, sent through touch dispatch so the image
     * list's own touch handling sees a tap.
     */
    static void tap(android.view.View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void postWithTwoPicturesAppearsInTheFeed() throws Exception {
        JSONObject me = signedIn("poster@example.com", "student");
        // A post made through the endpoint before the app's post, with one picture under files/,
        // so the feed holds at least two posts.
        call("NewPostAdd.php", new JSONObject().put("user_id", me.getString("user_id")).put("description", "Cracked back").put("date", "2026-12-24 10:00:00")
                .put("media", new JSONArray().put(new JSONObject().put("link", backend.url() + "files/cracked.jpg"))).toString());
        AddOrder add = start(AddOrder.class, new Intent());
        pickPicture(add);
        waitFor(() -> pics(add).getAdapter().getItemCount() == 1);
        pickPicture(add);
        waitFor(() -> pics(add).getAdapter().getItemCount() == 2);
        ((EditText) add.findViewById(R.id.description)).setText("Screen is broken");
        click(add, R.id.btn_post);
        // The screen finishing is the test's sign that the post was accepted.
        waitFor(add::isFinishing);

        // Index 0 must be the app's post with both pictures, and its first link must be served.
        JSONArray posts = call("home_Posts.php", "{\"user_id\":\"" + me.getString("user_id") + "\"}").getJSONArray("posts");
        JSONArray media = posts.getJSONObject(0).getJSONArray("media");
        assertEquals(2, media.length());
        assertEquals(200, status(media.getJSONObject(0).getString("link")));

        // An empty user_id lists every post; the sum of their pictures is the cell count expected
        // in the grid on pager page 1.
        JSONArray all = call("home_Posts.php", "{\"user_id\":\"\"}").getJSONArray("posts");
        int pictures = 0;
        for (int i = 0; i < all.length(); i++) pictures += all.getJSONObject(i).getJSONArray("media").length();
        // Copied into a local that is never reassigned, so the lambda below can capture it.
        int cells = pictures;
        Home home = start(Home.class, new Intent());
        RecyclerView feed = home.findViewById(R.id.posts_recycler);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == all.length());
        EditText search = home.findViewById(R.id.saved_search_ET_id);
        search.setText("nothing like it");
        // The search filters as the text changes, so the count is asserted without waiting.
        assertEquals(0, feed.getAdapter().getItemCount());
        search.setText("screen");
        assertEquals(1, feed.getAdapter().getItemCount());
        // The first row now shows another post: a tap on its picture opens that post's pictures.
        ChatTest.layout(feed);
        search.setText("cracked");
        // A second layout rebinds the first child to the post that matches "cracked".
        ChatTest.layout(feed);
        tap(feed.getChildAt(0).findViewById(R.id.posts_images_recycler));
        // The intent the tap starts carries that post's pictures in its all_images extra.
        assertTrue(next(home).getStringExtra("all_images").contains("cracked.jpg"));
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Turns the looper so that the page's fragment creates its view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.prof_grid_rv_id);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == cells);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPickedPictureCanBeRemovedAndAnEmptyPostIsRefused() throws Exception {
        signedIn("remover@example.com", "student");
        AddOrder add = start(AddOrder.class, new Intent());
        pickPicture(add);
        waitFor(() -> pics(add).getAdapter().getItemCount() == 1);
        RecyclerView list = pics(add);
        // A spec of 0 measures with no size limit; the layout at 400 by 200 then gives the single
        // row a child view.
        list.measure(0, 0);
        list.layout(0, 0, 400, 200);
        // The picked pictures live in the private Pics_list of AddOrder's first fragment; its
        // first URI is the uploaded link, which the backend serves.
        Object fragment = add.getSupportFragmentManager().getFragments().get(0);
        java.lang.reflect.Field field = fragment.getClass().getDeclaredField("Pics_list");
        field.setAccessible(true);
        String link = ((java.util.List<Gallary_Pics_Get_Set>) field.get(fragment)).get(0).getImage_Uri().toString();
        assertEquals(200, status(link));
        // Cancel removes the row at once, while the file's removal on the backend is polled until
        // it answers 404.
        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> {
            try {
                return status(link) == 404;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // With the description empty, the post is refused: the field shows an error and the screen
        // stays open.
        click(add, R.id.btn_post);
        assertNotNull(((EditText) add.findViewById(R.id.description)).getError());
        assertFalse(add.isFinishing());
    }

    /** Draws the window as a device's frame does, at the clock's time: Robolectric draws none, and the refresh spinner calls its listener only when a drawn animation ends. */
    static void drawFrame(android.view.View window) throws Exception {
        java.lang.reflect.Field info = android.view.View.class.getDeclaredField("mAttachInfo");
        info.setAccessible(true);
        Object attached = info.get(window);
        // AttachInfo's drawing time is set to the clock's uptime, so animations drawn in this
        // frame read the current time.
        java.lang.reflect.Field time = attached.getClass().getDeclaredField("mDrawingTime");
        time.setAccessible(true);
        time.setLong(attached, android.os.SystemClock.uptimeMillis());
        // Draws into an offscreen bitmap the size of the window; the window must already be laid
        // out, as Bitmap.createBitmap throws on a zero width or height.
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Pulls the list down as a finger does, then draws the frames in which the refresh spinner's animation ends. */
    static void pull(Activity a, android.view.View list) throws Exception {
        // Runs main-looper work due within the next 100 ms before the gesture starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The touch starts 10 px below the list's top edge, centred across it, in window
        // coordinates because the events go to the decor view.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 10;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Eight moves, 20 ms and 50 px apart, drag the finger 400 px down; the up at 200 ms lands
        // at that same point.
        for (int i = 1; i <= 8; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + i * 50, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y + 400, 0));
        // Four frames, with the clock advanced 100 ms after each, let the spinner's animation end
        // inside a drawn frame.
        for (int i = 0; i < 4; i++) {
            drawFrame(window);
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void refreshingAnEmptyFeedShowsNewPostsAndSavesTheDeviceToken() throws Exception {
        JSONObject me = signedIn("refresher@example.com", "student");
        // Set before Home starts; the test later looks for this token among the backend's users.
        com.Mobile.Repairing.Utils.Variables.Device_token_User = "token-7";
        // Empties the backend's private posts list while holding the backend's lock, so Home's
        // first load finds no posts.
        java.lang.reflect.Field posts = backend.getClass().getDeclaredField("posts");
        posts.setAccessible(true);
        synchronized (backend) {
            ((java.util.List<?>) posts.get(backend)).clear();
        }
        Home home = start(Home.class, new Intent());
        RecyclerView feed = home.findViewById(R.id.posts_recycler);
        android.view.View none = fragment(home.getSupportFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Fragemnt_Tab1_Home.class).getView().findViewById(R.id.layout_no_record);
        waitFor(() -> none.getVisibility() == android.view.View.VISIBLE);
        // This post is added after the empty load, so only the refresh can bring it into the feed.
        call("NewPostAdd.php", new JSONObject().put("user_id", me.getString("user_id")).put("description", "Fresh").put("date", "2026-12-25 10:00:00").toString());
        pull(home, feed);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        assertEquals(android.view.View.GONE, none.getVisibility());

        java.lang.reflect.Field users = backend.getClass().getDeclaredField("users");
        users.setAccessible(true);
        java.util.List<?> saved = (java.util.List<?>) users.get(backend);
        // Polls under the backend's lock for a user whose saved device_token equals the value set
        // above.
        waitFor(() -> {
            synchronized (backend) {
                for (Object u : saved) if (((JSONObject) u).optString("device_token").equals("token-7")) return true;
            }
            return false;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void companyFeedAndNotificationsOpenFromHomeTabs() throws Exception {
        signedIn("tabs@example.com", "student");
        Home home = start(Home.class, new Intent());
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Pager page 5 must be the Company tab.
        assertEquals("Company", pager.getAdapter().getPageTitle(5).toString());
        // Two company posts through the Admin endpoint, each with one picture link.
        call("Admin/NewPostAdd.php", "{\"title\":\"Sale\",\"description\":\"Half price\",\"date\":\"2026-12-25 10:00:00\",\"media\":[{\"link\":\"" + backend.url() + "files/sale.jpg\"}]}");
        call("Admin/NewPostAdd.php", "{\"title\":\"Offer\",\"description\":\"Free check\",\"date\":\"2026-12-25 11:00:00\",\"media\":[{\"link\":\"" + backend.url() + "files/offer.jpg\"}]}");
        pager.setCurrentItem(5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View tab = fragment(home.getSupportFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Fragment_Tab2_products.class).getView();
        RecyclerView company = tab.findViewById(R.id.posts_recycler);
        waitFor(() -> company.getAdapter() != null && company.getAdapter().getItemCount() == 2);
        // The first row now shows the other post: a tap on its picture opens that post's pictures.
        ChatTest.layout(company);
        ((EditText) tab.findViewById(R.id.saved_search_ET_id)).setText("half");
        ChatTest.layout(company);
        tap(company.getChildAt(0).findViewById(R.id.posts_images_recycler));
        assertTrue(next(home).getStringExtra("all_images").contains("sale.jpg"));

        // A post that lacks a field stops the list; a search then finds nothing to filter.
        java.lang.reflect.Field feeds = backend.getClass().getDeclaredField("feeds");
        // Appends a post that has only a post_id and empty media.
        feeds.setAccessible(true);
        java.util.List<JSONObject> all = (java.util.List<JSONObject>) feeds.get(backend);
        synchronized (backend) {
            all.add(new JSONObject().put("post_id", "0").put("media", new JSONArray()));
        }
        try {
            Home again = start(Home.class, new Intent());
            ((ViewPager) again.findViewById(R.id.view_pager)).setCurrentItem(5);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.view.View partial = fragment(again.getSupportFragmentManager(), com.Mobile.Repairing.Tabs_Fragments.Fragment_Tab2_products.class).getView();
            // The hidden progress bar marks the end of the load.
            waitFor(() -> partial.findViewById(R.id.progressBar_cyclic).getVisibility() == android.view.View.GONE);
            ((EditText) partial.findViewById(R.id.saved_search_ET_id)).setText("half");
            // Typing into the search must not fail while the list has no adapter.
            assertEquals(null, ((RecyclerView) partial.findViewById(R.id.posts_recycler)).getAdapter());
        } finally {
            synchronized (backend) {
                // Removing the appended last entry in finally leaves the backend's feed for other
                // tests as it was.
                all.remove(all.size() - 1);
            }
        }
        // Page 6 holds notification_recycler, which is found once that page has created its view.
        pager.setCurrentItem(6);
        waitFor(() -> home.findViewById(R.id.notification_recycler) != null);
    }
}
