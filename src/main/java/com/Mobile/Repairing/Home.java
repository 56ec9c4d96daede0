/*
 * Main screen activity that shows a paged tab bar and sends menu actions to the add-order or menu
 * screens. onCreate reads the stored user id and profile picture through SharedPreff and requests
 * runtime permissions. It attaches the pager to the tab layout and only then replaces each tab's
 * view, because setupWithViewPager creates the tabs from the adapter. The stored user id gates
 * openAdd_Post. A back press returns to the first page and asks for confirmation only when it
 * comes within two seconds of the previous one.
 */
package com.Mobile.Repairing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.TabsPagerAdapter;
import com.Mobile.Repairing.PushNotification.FCMNotification;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Tabs_Fragments.Option_Menu;
import com.Mobile.Repairing.Utils.Constants;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

public class Home extends AppCompatActivity {

    /**
     * Static, so other code can reach the pager and tab layout without a Home instance; every
     * onCreate reassigns both.
     */
    public static ViewPager viewPager;

    public static TabLayout tabs;

    Context context;

    /**
     * Read once in onCreate, so a login that completes later is seen here only when a Home is
     * created again.
     */
    String user_id;

    /**
     * Set by each back press and cleared by a task posted 2000 ms later; while true, the next back
     * press opens the exit dialog.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Asks for all six permissions in one request with request code 1; it runs on every onCreate,
     * and Android prompts only for dangerous permissions not yet granted.
     */
    public void Runtime_permission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.INTERNET", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        context = this;

        getSupportActionBar().hide();

        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(context, getSupportFragmentManager());

        user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);

        Runtime_permission();

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(tabsPagerAdapter);

        tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        String profile_pic = SharedPreff.get_user_info_from_json(context, Constants.profile_pic);

        // Each tab view inflates the same custom_tab_icons layout and tints its icon black with
        // MULTIPLY, so every opaque pixel is drawn black while transparency is kept. getTabAt(0)
        // through getTabAt(4) need the adapter to supply at least five pages, since getTabAt
        // returns null past the tab count.
        View view_one = LayoutInflater.from(context).inflate(R.layout.custom_tab_icons, null);
        ImageView iv_one = view_one.findViewById(R.id.CTI_IV_id);
        iv_one.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        iv_one.setImageResource(R.drawable.ic_home_new);
        tabs.getTabAt(0).setCustomView(view_one);

        View view_two = LayoutInflater.from(context).inflate(R.layout.custom_tab_icons, null);
        ImageView iv_two = view_two.findViewById(R.id.CTI_IV_id);
        iv_two.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        iv_two.setImageResource(R.drawable.ic_search);
        tabs.getTabAt(1).setCustomView(view_two);

        View view_three = LayoutInflater.from(context).inflate(R.layout.custom_tab_icons, null);
        ImageView iv_three = view_three.findViewById(R.id.CTI_IV_id);
        iv_three.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        iv_three.setImageResource(R.drawable.ic_add_new);
        tabs.getTabAt(2).setCustomView(view_three);

        View view_four = LayoutInflater.from(context).inflate(R.layout.custom_tab_icons, null);
        ImageView iv_four = view_four.findViewById(R.id.CTI_IV_id);
        iv_four.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        iv_four.setImageResource(R.drawable.ic_to);
        tabs.getTabAt(3).setCustomView(view_four);

        // The fifth tab hides the plain icon and shows the circular image, filled with the stored
        // profile picture.
        View view_five = LayoutInflater.from(context).inflate(R.layout.custom_tab_icons, null);
        ImageView iv_five = view_five.findViewById(R.id.CTI_IV_id);
        CircularImageView Iv_5 = view_five.findViewById(R.id.CTI_IV_id_1);
        iv_five.setVisibility(View.GONE);
        Iv_5.setVisibility(View.VISIBLE);
        // Picasso cancels an earlier request when a new one targets the same view, so the second
        // load, with fit, centerCrop and the ic_account placeholder and error image, is the one
        // that is shown.
        Picasso.get().load(profile_pic).into(Iv_5);
        Picasso.get().load(profile_pic).fit().centerCrop().placeholder(R.drawable.ic_account).error(R.drawable.ic_account).into(Iv_5);
        tabs.getTabAt(4).setCustomView(view_five);
    }

    /**
     * Returns a wrap-content ImageView that Picasso fills asynchronously from the given link, so
     * the image may appear after the view is already on screen.
     */
    private View createTabItemView(String profile_pic_link) {
        final ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);

        Picasso.get().load(profile_pic_link).into(imageView);

        return imageView;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Both ids are checked in turn, and even a handled item falls through to super, whose return
     * value is passed back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.add_post) {
            open_add_post();
        }

        if (id == R.id.open_menu) {
            open_menu_page();
        }

        return super.onOptionsItemSelected(item);
    }

    public void open_add_post() {
        openAdd_Post();
    }

    public void open_menu_page() {
        startActivity(new Intent(context, Option_Menu.class));
    }


    /**
     * A null or empty stored user id shows a dialog whose positive button opens Login and whose
     * "Ok" button only dismisses it; any other id opens AddOrder.
     */
    public void openAdd_Post() {
        System.out.println("Log. User ID " + user_id);
        if (user_id == null || user_id.equals("")) {
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Info")
                    .setMessage("Please Login first")
                    .setPositiveButton("Go to Login", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Home.this, Login.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("Ok", null)
                    .show();
        } else {
            startActivity(new Intent(context, com.Mobile.Repairing.AddOrder.class));
        }
    }

    /**
     * Trace: the first press shows page 0, skips the dialog because the flag is false, sets the
     * flag, shows a toast and posts a reset for 2000 ms later. A second press within that window
     * opens the confirmation dialog. Returning true consumes the key, so the default back handling
     * never finishes the activity; only "Yes" in the dialog does. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("Log. Back Pressed on Home Screen.");
            // Every back press moves the pager to the first page, whether or not the dialog
            // follows.
            viewPager.setCurrentItem(0);
            if (doubleBackToExitPressedOnce) {
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Closing App")
                        .setMessage("Are you sure you want to close app?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Home.this.finish();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }

            // Every press sets the flag and posts its own reset. A press at 0 s and another at 1.5
            // s therefore open the dialog, and the first reset still clears the flag at 2 s.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // A second back press only counts within two seconds.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Any exception from the send is printed and swallowed, so callers never see a failure.
     */
    public void pushNotification() {
        try {
            FCMNotification.pushFCMNotification("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
