package com.Mobile.Repairing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Mobile.Repairing.SharedPref.SharedPreff;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.Backend;

// Runs the app against the backend stand-in, started on a free loopback port before the app reads its URL.
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    static final Backend backend = new Backend();

    static {
        try {
            backend.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("backend.url", backend.url());
    }

    // A device starts the manifest's content providers; Robolectric leaves that to the test.
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.Mobile.Repairing.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.Mobile.Repairing.com.squareup.picasso");
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds, as Volley answers there. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Calls an endpoint directly, as another device would. */
    static JSONObject call(String endpoint, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Registers a user on the backend and signs this device in as that user, past the splash screen. */
    static JSONObject signedIn(String email, String role) throws Exception {
        call("Sign_up.php", new JSONObject().put("email", email).put("password", "secret").put("name", "N " + email)
                .put("mobile_num", "0300").put("role", role).toString());
        JSONObject user = call("Sign_in.php", new JSONObject().put("email", email).put("password", "secret").toString());
        SharedPreff.save_response_share(context(), user.toString(), SharedPreff.shared_user_login_detail_key);
        SharedPreff.save_response_share(context(), call("Admin/Company_profile.php", "{}").toString(), SharedPreff.shared_Company_Profile_key);
        return user;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** The next screen that the app opened, past the system's permission requests. */
    static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Clicks a view; ButterKnife takes one click per looper turn, so the looper turns after it. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's alert, past any progress dialog, and gives its message. */
    static String alertMessage() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Runs the steps while the backend is down, as when the phone has no connection. */
    static void offline(Runnable steps) throws Exception {
        int port = new URL(backend.url()).getPort();
        backend.stop();
        try {
            steps.run();
        } finally {
            backend.start(port);
        }
    }

    /** The fragment of this type that the manager holds, such as one of Home's tabs. */
    static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        return type.cast(manager.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    static void signedOut() {
        SharedPreff.logout_user(context());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
