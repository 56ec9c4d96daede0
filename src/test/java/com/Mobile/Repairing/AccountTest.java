/*
 * Robolectric tests of the account screens: sign-up, sign-in, profile edit, password change and
 * logout. Each test drives a screen by typing into fields and clicking, then checks the user JSON
 * saved through SharedPreff, the next Intent started, an alert's text, or the backend's answer
 * through call. Replies arrive asynchronously, so tests poll with waitFor before checking saved
 * data. Accounts made by signedIn are treated as having the password secret.
 */
package com.Mobile.Repairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends BackendTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads one field of the saved user's JSON; an empty id means nobody is signed in.
     */
    static String user(String key) {
        return SharedPreff.get_user_info_from_json(context(), key);
    }

    /**
     * Fills every sign-up field, with password secret and mobile 0300, ticks the terms box and
     * submits, then returns the screen so a test can inspect field errors or the next Intent.
     */
    static SignUp signUp(String name, String email) {
        SignUp s = start(SignUp.class, new Intent());
        type(s, R.id.name, name);
        type(s, R.id.email, email);
        type(s, R.id.password, "secret");
        type(s, R.id.mobile_num, "0300");
        ((CheckBox) s.findViewById(R.id.term_condition_checkbox)).setChecked(true);
        click(s, R.id.buttonRegister);
        return s;
    }

    @Test
    public void getStartedOpensSignUpAndSignIn() {
        Get_Started g = start(Get_Started.class, new Intent());
        click(g, R.id.buttonSignUp);
        // Each click is checked against the class of the started Intent right after that click.
        assertEquals(SignUp.class.getName(), next(g).getComponent().getClassName());
        click(g, R.id.buttonSignin);
        assertEquals(Login.class.getName(), next(g).getComponent().getClassName());
    }

    @Test
    public void signUpSavesTheUserAndOpensHome() {
        SignUp s = signUp("Ali", "ali@example.com");
        // Sign-up answers asynchronously, so the test waits until a user id is saved before
        // checking the next screen and the stored fields.
        waitFor(() -> !user(Constants.user_id).isEmpty());
        assertEquals(Home.class.getName(), next(s).getComponent().getClassName());
        assertEquals("Ali", user(Constants.user_name));
        assertEquals("ali@example.com", user(Constants.user_email));
    }

    @Test
    public void signUpAndSignInRefuseEmptyOrBadFields() {
        // An empty name must put an error on the name field, and a malformed email one on the
        // email field.
        SignUp s = signUp("", "x@example.com");
        assertNotNull(((EditText) s.findViewById(R.id.name)).getError());
        s = signUp("Name", "not-an-email");
        assertNotNull(((EditText) s.findViewById(R.id.email)).getError());
        Login l = start(Login.class, new Intent());
        click(l, R.id.buttonSignin);
        assertNotNull(((EditText) l.findViewById(R.id.email)).getError());
        // An empty login form is refused and starts no other screen.
        assertNull(next(l));
    }

    @Test
    public void timeAgoText() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(com.Mobile.Repairing.Utils.Methods.DATE_TIME_FORMAT, java.util.Locale.ENGLISH);
        long now = System.currentTimeMillis();
        assertEquals("just now", com.Mobile.Repairing.Utils.Methods.get_time_ago_org(f.format(new java.util.Date(now))));
        // The extra 5 s keeps the age above the 2-hour mark even though the format drops
        // milliseconds: 7205 / 3600 = 2.
        assertEquals("2 hours ago", com.Mobile.Repairing.Utils.Methods.get_time_ago_org(f.format(new java.util.Date(now - 2 * 3600_000L - 5000))));
        assertEquals("3 days ago", com.Mobile.Repairing.Utils.Methods.get_time_ago_org(f.format(new java.util.Date(now - 3 * 86400_000L - 5000))));
        // Text that doesn't match DATE_TIME_FORMAT yields an empty string.
        assertEquals("", com.Mobile.Repairing.Utils.Methods.get_time_ago_org("yesterday"));
    }

    @Test
    public void signUpRefusesAnEmailTwice() throws Exception {
        signedIn("twice@example.com", "student");
        // Signing out first lets the sign-up form run again with an email that is already
        // registered.
        signedOut();
        SignUp s = signUp("B", "twice@example.com");
        assertEquals("This email is already registered.", alertMessage());
        assertNull(next(s));
    }

    @Test
    public void signInWithRightAndWrongPassword() throws Exception {
        signedIn("sam@example.com", "tutor");
        signedOut();
        Login l = start(Login.class, new Intent());
        type(l, R.id.email, "sam@example.com");
        type(l, R.id.password, "wrong");
        click(l, R.id.buttonSignin);
        // A wrong password shows the server's alert and keeps the user on the login screen.
        assertEquals("Wrong email or password.", alertMessage());
        assertNull(next(l));
        type(l, R.id.password, "secret");
        click(l, R.id.buttonSignin);
        waitFor(() -> next(l) != null);
        // The role saved after sign-in is the one the account was created with.
        assertEquals("tutor", user(Constants.user_role));
    }

    @Test
    public void editProfileUpdatesTheSavedUser() throws Exception {
        signedIn("edit@example.com", "student");
        EditProfile e = start(EditProfile.class, new Intent());
        // The form starts filled from the saved user, whose name signedIn set to N followed by the
        // email.
        assertEquals("N edit@example.com", ((EditText) e.findViewById(R.id.name)).getText().toString());
        type(e, R.id.name, "New Name");
        type(e, R.id.mobile_num, "0311");
        click(e, R.id.buttonUpdate);
        waitFor(e::isFinishing);
        assertEquals("New Name", user(Constants.user_name));
        assertEquals("0311", user(Constants.user_phone));
        // Signing in directly against the backend proves the change reached the server, not just
        // the local copy.
        JSONObject again = call("Sign_in.php", "{\"email\":\"edit@example.com\",\"password\":\"secret\"}");
        assertEquals("New Name", again.getString("name"));
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws Exception {
        signedIn("pw@example.com", "student");
        ChangePassword c = start(ChangePassword.class, new Intent());
        type(c, R.id.current_password, "bad");
        type(c, R.id.new_password, "n1");
        type(c, R.id.confirm_new_password, "n1");
        click(c, R.id.buttonUpdate);
        assertEquals("Current password is wrong.", alertMessage());
        // A refused change keeps the login detail saved, so the user stays signed in.
        assertNotNull(SharedPreff.get_offline(context(), SharedPreff.shared_user_login_detail_key));
        type(c, R.id.current_password, "secret");
        click(c, R.id.buttonUpdate);
        // A successful change clears the saved user, so the test waits for the id to become empty.
        waitFor(() -> user(Constants.user_id).isEmpty());
        // The new password n1 now signs in on the server.
        assertTrue(call("Sign_in.php", "{\"email\":\"pw@example.com\",\"password\":\"n1\"}").getString("code").equals("200"));
    }

    @Test
    public void logoutFromTheMenuForgetsTheUser() throws Exception {
        signedIn("out@example.com", "student");
        com.Mobile.Repairing.Tabs_Fragments.Option_Menu menu = start(com.Mobile.Repairing.Tabs_Fragments.Option_Menu.class, new Intent());
        click(menu, R.id.btn_logout);
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the dialog's Ok button posted to the main looper before its effects
        // are checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Logout removes the saved login detail and returns to SplashScreen.
        assertNull(SharedPreff.get_offline(context(), SharedPreff.shared_user_login_detail_key));
        assertEquals(SplashScreen.class.getName(), next(menu).getComponent().getClassName());
    }
}
