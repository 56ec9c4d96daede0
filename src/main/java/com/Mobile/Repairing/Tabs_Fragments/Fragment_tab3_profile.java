/*
 * Shows the signed-in user's profile tab, or a prompt to log in when no user is stored.
 * onCreateView inflates the layout, fills the annotated view fields through ButterKnife and keeps
 * the context that later calls depend on. Each onResume then reads the user's id, name, email,
 * phone and picture from SharedPreff and decides which of the two panels to show. It fills the
 * text views and starts a Picasso load for the picture. The two buttons share one click handler
 * that opens either the profile editor or the login screen.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.EditProfile;
import com.Mobile.Repairing.Login;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.squareup.picasso.Picasso;

public class Fragment_tab3_profile extends Fragment {
    /**
     * Set from getContext() in onCreateView and used by every later SharedPreff read and Intent,
     * so it stays null until the view has been created.
     */
    Context context;
     /**
      * Reloaded on every resume; a null or empty value is taken to mean no user is logged in.
      */
     String user_id;
    /**
     * Picture location read from the stored user info on each resume and handed to Picasso as the
     * load path.
     */
    String user_img_local;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.email_tv)
    TextView email_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.user_pic)
    ImageView user_pic;
    @BindView(R.id.profile_text)
    TextView profile_text;
    @BindView(R.id.btn_edit_profile)
    Button btn_edit_profile;
    @BindView(R.id.btn_open_login)
    Button btn_open_login;
    @BindView(R.id.user_profile_RL)
    RelativeLayout user_profile_RL;
    @BindView(R.id.user_not_login_RL)
    RelativeLayout user_not_login_RL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tab4_user_profile, container, false);
        // Must run before any annotated field is touched; until then name_tv and the other views
        // are null.
        ButterKnife.bind(this, view);
        context = getContext();
        return view;
    }

    /**
     * Both buttons route here, and the view id picks the activity to start.
     */
    @OnClick({R.id.btn_edit_profile,R.id.btn_open_login})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit_profile) {
            Intent i_edit = new Intent(context, EditProfile.class);
            startActivity(i_edit);
        }if (view.getId() == R.id.btn_open_login) {
            Intent i_edit = new Intent(context, Login.class);
            startActivity(i_edit);
        }
    }

    @Override
    public void onResume() {
        // Fragment requires the superclass call, and it must come first.
        super.onResume();
        // Reading here rather than in onCreateView means that returning from EditProfile or Login
        // shows the updated values.
        user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);
        String user_role = SharedPreff.get_user_info_from_json(context, Constants.user_role);
        System.out.println("Log. val " + user_id + " Role " + user_role);

        // Null and empty are both treated as logged out: with user_id "" the profile panel is set
        // GONE and the login panel is set VISIBLE.
        if (user_id != null && !user_id.equals("")) {
            user_profile_RL.setVisibility(View.VISIBLE);
            user_not_login_RL.setVisibility(View.GONE);
        } else {
            user_profile_RL.setVisibility(View.GONE);
            user_not_login_RL.setVisibility(View.VISIBLE);
        }
        // The name, email and phone are written in both branches.
        String user_name = SharedPreff.get_user_info_from_json(context, Constants.user_name);
        String user_email = SharedPreff.get_user_info_from_json(context, Constants.user_email);
        String user_phone = SharedPreff.get_user_info_from_json(context, Constants.user_phone);
        name_tv.setText(user_name);
        email_tv.setText(user_email);
        phone_tv.setText(user_phone);

        user_img_local = SharedPreff.get_user_info_from_json(context, Constants.profile_pic);
        // Any exception thrown while building the request is discarded, and the picture keeps
        // whatever it showed before.
        try {
            if (!user_img_local.equals("")) {
                // Picasso loads asynchronously and shows ic_smile while loading and after a
                // failure; resize plus centerCrop scales the image to cover 400x400 and trims the
                // overflow, so an 800x600 source becomes 533x400 and is then cut to 400x400.
                Picasso.get().load(user_img_local).placeholder(R.drawable.ic_smile).error(R.drawable.ic_smile)
                        .resize(400, 400).centerCrop()
                        .into(user_pic);
            }
        } catch (Exception e) {

        }

        // The same string is passed to Methods.setUnderLineText right after it is set as the label
        // text.
        profile_text.setText("Profile");
        Methods.setUnderLineText(profile_text, "Profile");
    }

}
