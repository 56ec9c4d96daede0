/*
 * Builds an options screen for the signed-in user. After the layout is inflated and its views are
 * bound, onCreate reads the user's fields and the company's social links from SharedPreff. It then
 * hides every row, social icon and label that has no data or does not apply to the current user. A
 * single onClick handler, wired by Option_Menu_ViewBinding, branches on the clicked view's id.
 * Each branch opens a browser link, a WhatsApp chat, another activity, a bottom sheet, or a
 * confirm or input dialog. The link strings are stored in fields by onCreate and read later by
 * onClick, so onCreate must run before any click can act on them.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.AccountSetting;
import com.Mobile.Repairing.Add_Specialization;
import com.Mobile.Repairing.Bottom_Sheets.Bottom_add_education;
import com.Mobile.Repairing.ChangePassword;
import com.Mobile.Repairing.Chat_Inbox;
import com.Mobile.Repairing.EditProfile;
import com.Mobile.Repairing.Login;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.ViewCompanyProfile;
import com.squareup.picasso.Picasso;

public class Option_Menu extends AppCompatActivity {
    Context context;
    @BindView(R.id.follow_us)
    TextView follow_us;
    @BindView(R.id.ic_icon)
    ImageView ic_company_logo;
    @BindView(R.id.name_with_role)
    TextView name_with_role;
    @BindView(R.id.fb_link)
    ImageView fb_link;
    /**
     * Facebook URL read in onCreate and opened in onClick; when it is empty the fb_link icon is
     * hidden, so its click branch cannot run.
     */
    String fb_link_text;
    @BindView(R.id.instagram_link)
    ImageView instagram_link;
    String insta_link;
    @BindView(R.id.whats_app_link)
    ImageView whats_app_link;
    /**
     * Unlike the three web links, this comes from the user's stored info, not the company profile,
     * and is placed into the wa.me URL on click.
     */
    String whats_app_number;
    @BindView(R.id.youtube_link)
    ImageView youtube_link;
    String youtube_link_text;
    @BindView(R.id.RL_add_signup_login)
    RelativeLayout RL_add_signup_login;

    @BindView(R.id.RL_feedback)
    RelativeLayout
            RL_feedback;
    @BindView(R.id.RL_change_password)
    RelativeLayout
            RL_change_password;
    @BindView(R.id.RL_Edit_Profile)
    RelativeLayout
            RL_Edit_Profile;
    @BindView(R.id.RL_chat)
    RelativeLayout
            RL_chat;
    @BindView(R.id.RL_Add_specialization)
    RelativeLayout
            RL_Add_specialization;
    @BindView(R.id.RL_account_setting)
    RelativeLayout
            RL_account_setting;
    @BindView(R.id.RL_Add_education)
    RelativeLayout
            RL_Add_education;
    @BindView(R.id.t_app_verson_1)
    TextView
            t_app_verson_1;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    /**
     * A non-empty value means a user is signed in, and onCreate uses that to choose which rows to
     * show.
     */
    String user_id;
    String user_role;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_menu);

        context=Option_Menu.this;
        // Must come after setContentView, because the binding searches the window's decor view for
        // each id and fails on an id that is not there yet.
        ButterKnife.bind(Option_Menu.this);
        Methods.setUnderLineText(follow_us,"Follow Us");
        // Logo URL, loaded into ic_company_logo by Picasso as the last step of onCreate.
        String comanyProfilebyKey =SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_ligo);
        user_id = SharedPreff.get_user_info_from_json(context,Constants.user_id);
        String   user_role = SharedPreff.get_user_info_from_json(context,Constants.user_role);
        String user_name_value = SharedPreff.get_user_info_from_json(context,Constants.user_name);
        System.out.println("Log. "+user_id);
        // The name is shown together with the role, for example a name of abc and a role of R give
        // "abc ( R ) "; without a name the whole line is hidden.
        if (user_name_value!=null && !user_name_value.equals("")){
            name_with_role.setText(user_name_value+" ( "+user_role+" ) ");
        }else {
            name_with_role.setVisibility(View.GONE);
        }

        insta_link =SharedPreff. getComanyProfilebyKey(context,Constants.key_comp_insta_link);
        fb_link_text =SharedPreff. getComanyProfilebyKey(context,Constants.key_comp_fb_link);
        youtube_link_text =SharedPreff. getComanyProfilebyKey(context,Constants.key_comp_youtube_link);
        whats_app_number=""+SharedPreff.get_user_info_from_json(context,Constants.user_phone);

        // Each icon is hidden on its own when its value is empty, so a visible icon always has a
        // non-empty link to open.
        if (insta_link.equals("")){
            instagram_link.setVisibility(View.GONE);
        }
        if (fb_link_text.equals("")){
            fb_link.setVisibility(View.GONE);
        }
        if (youtube_link_text.equals("")){
            youtube_link.setVisibility(View.GONE);
        }
        if (whats_app_number.equals("")){
            whats_app_link.setVisibility(View.GONE);
        }

        // The Follow Us label is hidden only when all four values are empty; a single remaining
        // link keeps it visible.
        if (insta_link.equals("") && fb_link_text.equals("") && youtube_link_text.equals("") && whats_app_number.equals("")){
            follow_us.setVisibility(View.GONE);
        }
        t_app_verson_1.setText("Baithek Instant Tutors App Version: 1.1");
        System.out.println("Log. val "+user_id);

        // Appending "" turns the constant into its string form so it can be compared with the
        // stored role text; a role matching neither constant leaves the row at the visibility set
        // in the layout.
        if (user_role.equals(Constants.CONSTANT_tutor+"")){
            RL_Add_specialization.setVisibility(View.VISIBLE);
        }else if (user_role.equals(Constants.CONSTANT_student+"")){
            RL_Add_specialization.setVisibility(View.GONE);
        }

        // Signed in hides the sign-up/login row; signed out hides the rows that need an account:
        // edit profile, logout, change password and chat.
        if (user_id!=null && !user_id.equals("")){
            RL_add_signup_login.setVisibility(View.GONE);
        }else{
            RL_Edit_Profile.setVisibility(View.GONE);
            btn_logout.setVisibility(View.GONE);
            RL_change_password.setVisibility(View.GONE);
            RL_chat.setVisibility(View.GONE);

        }

        // Picasso loads the image asynchronously and shows ic_smile while loading and on failure;
        // fit() waits until the ImageView has been measured before it resizes the image.
        Picasso.get().load(comanyProfilebyKey).fit().centerCrop().placeholder(R.drawable.ic_smile).error(R.drawable.ic_smile).into(ic_company_logo);


    }

    /**
     * These ids must match those wired in Option_Menu_ViewBinding. The branches are separate ifs,
     * but ids are distinct, so exactly one branch runs per click.
     */
    @OnClick({R.id.fb_link,R.id.instagram_link,R.id.whats_app_link,R.id.youtube_link,R.id.RL_Add_education,R.id.RL_change_password,R.id.RL_Edit_Profile,R.id.RL_about,R.id.RL_feedback,R.id.RL_Add_specialization, R.id.RL_chat, R.id.RL_add_signup_login,R.id.btn_logout, R.id.RL_account_setting})
    public void onClick(View view) {
        if (view.getId() ==R.id.btn_logout){
            // Logout runs only after the user confirms; the "No" button has a null listener, so it
            // just dismisses the dialog.
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Logout App")
                    .setMessage("Are you sure you want to Logout.?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreff.logout_user(context);
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();

        }
        if (view.getId()==R.id.fb_link){
            Methods.openBrowserLink(context,fb_link_text);
        }

        if (view.getId()==R.id.instagram_link){

            Methods.openBrowserLink(context,insta_link);
        }

        if (view.getId()==R.id.youtube_link){
            Methods.openBrowserLink(context,youtube_link_text);
        }

        if (view.getId()==R.id.whats_app_link){
            try {
                String url = "https://wa.me/" + whats_app_number + "/?text=";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (view.getId() == R.id.RL_chat) {
             startActivity(new Intent(context, Chat_Inbox.class));
          }

        if (view.getId() == R.id.RL_about) {
            startActivity(new Intent(context, ViewCompanyProfile.class));
        }

        if (view.getId() == R.id.RL_Add_specialization) {
            startActivity(new Intent(context, Add_Specialization.class));
        }

        if (view.getId() == R.id.RL_add_signup_login) {
            startActivity(new Intent(context, Login.class));
        }
        if (view.getId()==R.id.RL_feedback){
            AlertDialog.Builder builder =new AlertDialog.Builder(context);
            builder.setTitle("Give Feed back");
            builder.setMessage("Your valuable Suggestion.");
            // Set up the input
            final EditText input = new EditText(context);
            builder.setView(input);
            builder.setIcon(R.drawable.ic_eye);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick (DialogInterface dialog, int which) {
                    String FeedBack = input.getText().toString();

                    System.out.println("Log. FeedBack "+FeedBack);
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel() dismisses the dialog without reading the input.
                    dialog.cancel();
                }
            });

            builder.show();
        }

        if (view.getId() == R.id.RL_change_password) {
            startActivity(new Intent(context, ChangePassword.class));
        }
        if (view.getId() == R.id.RL_Edit_Profile) {
            startActivity(new Intent(context, EditProfile.class));
        }
        if (view.getId() == R.id.RL_account_setting) {
            startActivity(new Intent(context, AccountSetting.class));
        }

        if (view.getId() == R.id.RL_Add_education) {
            Bottom_add_education bottom_sheets_Signup = new Bottom_add_education();
            // The cast holds because context is this activity, and AppCompatActivity extends
            // FragmentActivity. The new fragment's getTag() is still null at this point, so the
            // sheet is added without a tag.
            bottom_sheets_Signup.show(((FragmentActivity)context).getSupportFragmentManager(),bottom_sheets_Signup.getTag());


        }

    }



}
