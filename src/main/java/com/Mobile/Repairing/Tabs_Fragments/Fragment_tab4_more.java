/*
 * Builds the "More" menu tab: social links, account actions, feedback and a company logo.
 * onCreateView reads the stored user info and company-profile links once, and the results decide
 * which rows and icons stay visible. Visibility depends on whether a user id exists, on the user's
 * role and on which links are empty. It then starts a Picasso load for the logo. The link strings
 * are kept in fields so that onClick can use them. onClick matches each bound view id to a
 * confirmation dialog, a browser link, a WhatsApp URL, a feedback prompt or an activity launch.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.AccountSetting;
import com.Mobile.Repairing.Add_Specialization;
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

public class Fragment_tab4_more extends Fragment {
    /**
     * Captured in onCreateView and used by the dialogs, the Intents and the SharedPreff reads in
     * onClick.
     */
    Context context;
    /**
     * Read once when the view is created and not refreshed afterwards.
     */
    String user_id, user_role;
    @BindView(R.id.follow_us)
    TextView follow_us;
    @BindView(R.id.name_with_role)
    TextView name_with_role;
    @BindView(R.id.fb_link)
    ImageView fb_link;
    @BindView(R.id.instagram_link)
    ImageView instagram_link;
    @BindView(R.id.youtube_link)
    ImageView youtube_link;
    @BindView(R.id.whats_app_link)
    ImageView whats_app_link;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    /**
     * The field name differs from its layout id ic_icon; it receives the company logo.
     */
    @BindView(R.id.ic_icon)
    ImageView ic_company_logo;
    @BindView(R.id.RL_add_signup_login)
    RelativeLayout RL_add_signup_login;
    @BindView(R.id.RL_feedback)
    RelativeLayout RL_feedback;
    @BindView(R.id.RL_change_password)
    RelativeLayout RL_change_password;
    @BindView(R.id.RL_Edit_Profile)
    RelativeLayout RL_Edit_Profile;
    @BindView(R.id.RL_chat)
    RelativeLayout RL_chat;
    @BindView(R.id.RL_Add_specialization)
    RelativeLayout RL_Add_specialization;
    @BindView(R.id.RL_account_setting)
    RelativeLayout RL_account_setting;
    @BindView(R.id.t_app_verson_1)
    TextView t_app_verson_1;
    /**
     * Cached in onCreateView for onClick; the first three come from the company profile, while the
     * WhatsApp number is taken from the stored user phone.
     */
    String fb_link_text, insta_link, youtube_link_text, whats_app_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab4_more, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        Methods.setUnderLineText(follow_us, "Follow Us");
        // Logo location read here; the Picasso load that uses it starts at the end of
        // onCreateView.
        String image_url = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_ligo);

        user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);
        user_role = SharedPreff.get_user_info_from_json(context, Constants.user_role);
        String user_name = SharedPreff.get_user_info_from_json(context, Constants.user_name);
        // A missing or empty name hides the label; otherwise name "Sam" with role "tutor" shows
        // "Sam ( tutor ) ".
        if (user_name != null && !user_name.equals("")) {
            name_with_role.setText(user_name+" ( "+user_role+" ) " );
        } else {
            name_with_role.setVisibility(View.GONE);
        }

        insta_link = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_insta_link);
        fb_link_text = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_fb_link);
        youtube_link_text = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_youtube_link);
        whats_app_number = ""+SharedPreff.get_user_info_from_json(context,Constants.user_phone);
        // Each social icon is hidden on its own when its value is empty.
        if (insta_link.equals("")) {
            instagram_link.setVisibility(View.GONE);
        }
        if (fb_link_text.equals("")) {
            fb_link.setVisibility(View.GONE);
        }
        if (youtube_link_text.equals("")) {
            youtube_link.setVisibility(View.GONE);
        }
        if (whats_app_number.equals("")) {
            whats_app_link.setVisibility(View.GONE);
        }
        // The heading is hidden only when all four values are empty; with only a YouTube link set,
        // three icons are hidden and the heading stays.
        if (insta_link.equals("") && fb_link_text.equals("") && youtube_link_text.equals("") && whats_app_number.equals("")) {
            follow_us.setVisibility(View.GONE);
        }

        t_app_verson_1.setText("Instant Tutors App Version: 1.1");

        System.out.println("Log. val " + user_id);

        // The role is compared with each constant as a string; a role matching neither leaves the
        // row as the layout declares it.
        if(user_role.equals(""+Constants.CONSTANT_tutor)){
            RL_Add_specialization.setVisibility(View.VISIBLE);
        }else if (user_role.equals(""+Constants.CONSTANT_student)){
            RL_Add_specialization.setVisibility(View.GONE);
        }

        // A logged-in user loses only the sign-up/login row; a logged-out user loses edit profile,
        // logout, change password and chat. All other rows keep their layout visibility.
        if (user_id != null && !user_id.equals("")) {
            RL_add_signup_login.setVisibility(View.GONE);
        } else {
            RL_Edit_Profile.setVisibility(View.GONE);
            btn_logout.setVisibility(View.GONE);
            RL_change_password.setVisibility(View.GONE);
            RL_chat.setVisibility(View.GONE);
        }

        // fit waits for the ImageView to be measured and resizes to its bounds before centerCrop;
        // ic_smile covers loading and failure.
        Picasso.get().load(image_url).fit().centerCrop().placeholder(R.drawable.ic_smile).error(R.drawable.ic_smile).into(ic_company_logo);

        return view;
    }

    /**
     * All thirteen ids share this handler. RL_about is bound only for clicks and has no field.
     */
    @OnClick({R.id.btn_logout, R.id.RL_account_setting, R.id.fb_link, R.id.instagram_link, R.id.youtube_link, R.id.whats_app_link,
            R.id.RL_chat, R.id.RL_about, R.id.RL_Add_specialization,
            R.id.RL_add_signup_login,R.id.RL_feedback,R.id.RL_change_password,R.id.RL_Edit_Profile})
    public void onClick(View view) {
        // Logout takes a confirmation step; the "No" button has no listener and only dismisses the
        // dialog.
        if (view.getId() == R.id.btn_logout) {
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Logout App")
                    .setMessage("Are you sure you want to Logout.?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only after the user picks "Yes".
                            SharedPreff.logout_user(context);
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
        // The browser links use the strings cached in onCreateView, so edits made after the view
        // was created are not seen here.
        if (view.getId() == R.id.fb_link) {
            String url = fb_link_text;
            Methods.openBrowserLink(context, url);
        }

        if (view.getId() == R.id.instagram_link) {
            String url = insta_link;
            Methods.openBrowserLink(context, url);
        }
        if (view.getId() == R.id.youtube_link) {
            String url = youtube_link_text;
            Methods.openBrowserLink(context, url);
        }

        if (view.getId() == R.id.whats_app_link) {
            try {
                Intent whatsapp = new Intent(Intent.ACTION_VIEW);
                whatsapp.setData(Uri.parse("https://wa.me/" + whats_app_number + "/?text="));
                startActivity(whatsapp);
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

        if (view.getId() == R.id.RL_feedback) {
            // Shows a text prompt; "Ok" writes the entered text to standard output and "NO"
            // cancels the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Give Feed back");
            builder.setMessage("Your valuable Suggestion.");
            // A fresh EditText is made for each dialog, so the prompt always starts empty; it is
            // final so that the "Ok" listener can read it.
            final EditText input = new EditText(context);
            builder.setView(input);
            builder.setIcon(R.drawable.ic_eye);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String m_Text = input.getText().toString();
                    System.out.println("Log. FeedBack " + m_Text);
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }

        if (view.getId() == R.id.RL_change_password) {
            Intent i_changePass = new Intent(context, ChangePassword.class);
            startActivity(i_changePass);
        }
        if (view.getId() == R.id.RL_Edit_Profile) {
            Intent i_edit = new Intent(context, EditProfile.class);
            startActivity(i_edit);
        }

        if (view.getId() == R.id.RL_account_setting) {
            Intent i_account = new Intent(context, AccountSetting.class);
            startActivity(i_account);
        }
    }

}
