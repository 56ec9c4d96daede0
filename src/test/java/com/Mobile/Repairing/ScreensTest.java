/*
 * Robolectric smoke tests that start each listed activity and fragment and check that it reaches
 * the resumed state, plus one test that every layout resource inflates. The helpers signedIn,
 * start, backend and context come from BackendTest. The JSON that signedIn returns supplies the
 * user_id handed to View_user_profile, and backend.url() builds the picture link given to
 * Ads_img_slider.
 */
package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.Mobile.Repairing.Tabs_Fragments.Fragment_tab3_profile;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_tab4_more;
import com.Mobile.Repairing.Tabs_Fragments.Option_Menu;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends BackendTest {

    /**
     * Asks the androidx lifecycle monitor for the activity's current stage; only RESUMED passes,
     * and any earlier or later stage fails the check.
     */
    static boolean resumed(Activity a) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(a) == Stage.RESUMED;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenReachesResume() throws Exception {
        JSONObject me = signedIn("screens@example.com", "tutor");
        // Each of these screens is started with an empty Intent; the screens that take extras are
        // started separately below.
        Class<?>[] screens = {AccountSetting.class, Add_Specialization.class, ChangePassword.class, Chat_Inbox.class,
                EditProfile.class, AddOrder.class, Option_Menu.class, ViewCompanyProfile.class, Home.class, Login.class, SignUp.class};
        for (Class<?> screen : screens) {
            // The unchecked cast lets the Class<?> array go to start as Class<Activity>, and the
            // method's annotation silences that warning; the simple name is the assertion message,
            // so a failure names the screen.
            Activity a = start((Class<Activity>) screen, new Intent());
            assertTrue(screen.getSimpleName(), resumed(a));
        }
        Activity profile = start(View_user_profile.class, new Intent().putExtra("user_id", me.getString("user_id"))
                .putExtra("img", "").putExtra("email", "e").putExtra("phone_number", "1").putExtra("name", "n").putExtra("role", "tutor"));
        assertTrue(resumed(profile));
        // all_images is a JSON array holding one object, whose link is files/a.jpg under the test
        // backend's URL.
        Activity slider = start(Ads_img_slider.class, new Intent().putExtra("ad_title", "t").putExtra("price", "1")
                .putExtra("all_images", "[{\"link\":\"" + backend.url() + "files/a.jpg\"}]").putExtra("post_id", "1")
                .putExtra("user_id", "9").putExtra("user_name", "u").putExtra("user_pic", ""));
        assertTrue(resumed(slider));
    }

    @Test
    public void everyHomeTabAndMenuFragmentReachesResume() throws Exception {
        signedIn("tabs2@example.com", "tutor");
        Home home = start(Home.class, new Intent());
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Each page is selected in turn and the main looper drained, so work posted for that page
        // runs before the next page is chosen.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Every fragment the manager holds after the loop must be resumed, and its class name
        // labels a failure.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) assertTrue(f.getClass().getSimpleName(), f.isResumed());
        for (Fragment f : new Fragment[]{new Fragment_tab3_profile(), new Fragment_tab4_more()}) {
            // A fresh AddOrder serves only as a host; commitNow runs the transaction at once, so
            // isResumed can be checked on the next line.
            AddOrder host = Robolectric.buildActivity(AddOrder.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            assertTrue(f.getClass().getSimpleName(), f.isResumed());
        }
        // Signed in, the profile doesn't offer to sign in.
        Fragment profile = new Fragment_tab3_profile();
        Robolectric.buildActivity(AddOrder.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        assertEquals(android.view.View.GONE, profile.getView().findViewById(R.id.user_not_login_RL).getVisibility());
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity host = start(AddOrder.class, new Intent());
        // The folder is resolved against the working directory, so the test must run from the
        // module folder; list() gives null when the folder is absent, and the loop then throws
        // NullPointerException.
        for (String file : new java.io.File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // The file name without .xml is looked up by reflection as a static field of R.layout;
            // a file with no matching field throws NoSuchFieldException and fails the test.
            int id = (Integer) R.layout.class.getField(name).get(null);
            assertTrue(name, android.view.LayoutInflater.from(host).inflate(id, null) != null);
        }
    }
}
