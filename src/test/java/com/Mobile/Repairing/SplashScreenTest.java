/*
 * Robolectric tests of where SplashScreen leads: to Get_Started for a new user, whether or not the
 * server answers, and to Home for a user who has signed in. Each test moves the main looper
 * forward in virtual time and checks the Intent that BackendTest's next helper returns for the
 * splash.
 */
package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.Mobile.Repairing.SharedPref.SharedPreff;

import org.junit.Test;

import java.time.Duration;

public class SplashScreenTest extends BackendTest {

    @Test
    public void newUserGoesFromSplashToGetStarted() {
        SplashScreen splash = start(SplashScreen.class, new Intent());
        // Polls until a company profile is stored under shared_Company_Profile_key, then lets five
        // seconds of main-looper time pass so that delayed posts run.
        waitFor(() -> SharedPreff.get_offline(context(), SharedPreff.shared_Company_Profile_key) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = next(splash);
        System.out.println("Splash opened " + next.getComponent().getShortClassName());
        assertEquals(Get_Started.class.getName(), next.getComponent().getClassName());

        // A second screen's request goes through the same queue, so no more dispatcher threads start.
        start(SplashScreen.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Volley's default RequestQueue starts four NetworkDispatcher threads, so a count of four
        // after two splash screens means they share one queue; the count covers every thread in
        // the JVM.
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count());
    }

    @Test
    public void splashGoesOnWhenTheServerCannotBeReached() throws Exception {
        offline(() -> {
            SplashScreen splash = start(SplashScreen.class, new Intent());
            // Each poll advances the looper by one second before asking whether the splash has
            // finished, so timers run in virtual time instead of real time.
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return splash.isFinishing();
            });
            assertEquals(Get_Started.class.getName(), next(splash).getComponent().getClassName());
        });
    }

    @Test
    public void signedInUserGoesFromSplashToHome() throws Exception {
        signedIn("back@example.com", "student");
        SplashScreen splash = start(SplashScreen.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return splash.isFinishing();
        });
        assertEquals(Home.class.getName(), next(splash).getComponent().getClassName());
    }
}
