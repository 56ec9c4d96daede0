/*
 * Shows another user's profile from values passed in the starting Intent: name, role, email, phone
 * and picture. It also wires buttons that share the profile or open a chat with that user. It
 * builds a three-tab pager (grid posts, linear posts, education) with icon tabs that are tinted by
 * selection. It then posts a Volley request whose reply handleResponse parses into two parallel
 * lists, about_me and about_me_pics. inflate_layout turns those lists into chips in a flow layout
 * and then clears about_me. onCreate must set tutor_id and create the progress dialog before
 * addSpecialization runs.
 */
package com.Mobile.Repairing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.ViewPager_Adp;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Tabs_Fragments.Profile_Tabs.Grid_Posts;
import com.Mobile.Repairing.Tabs_Fragments.Profile_Tabs.Linear_Posts;
import com.Mobile.Repairing.Tabs_Fragments.Profile_Tabs.Tab_education_profile;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Utils.Variables;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_user_profile extends AppCompatActivity {
    ImageView iv, iv1;
    Button btn;
    TextView user_name_top, num_of_skills;
    /**
     * Static so other classes can reach it without the activity instance; each onCreate overwrites
     * it with the current layout's view.
     */
    public static TextView num_of_posts;
    TextView user_name, user_info, num_of_following, num_of_followrs;

    ImageView profile_pic;

    ViewPager_Adp adp;
    NestedScrollView nestedScrollView;
    FrameLayout fm;
    ViewPager vp;
    public static RelativeLayout rl, prof_rl, ep_rl;
    TabLayout tl;
    View view;
    Boolean isvisible = true;
    /**
     * Parallel lists: index i holds a specialization name and its image URL. handleResponse fills
     * them and inflate_layout reads them by the same index.
     */
    ArrayList<String> about_me = new ArrayList<>();
    ArrayList<String> about_me_pics = new ArrayList<>();
    FlowLayout item;
    LinearLayout LL2, LL3;
    Context context;
    LinearLayout open_skills, posts_Linear;
    LinearLayout linear_for_buttons;
    ProgressDialog progressDialog;
    Button share_profile;

    Button btn_send_msg;
    String tutor_id;

    String tutor_img;
    String tutor_email;
    String tutor_phone;
    String tutor_name;

    String user_role;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_user_profile);
        context = this;
        // Runs after setContentView so Butter Knife's lookups can find the layout's views.
        ButterKnife.bind(this);
        // getSupportActionBar returns null when the theme has no action bar; the catch logs
        // instead of crashing.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            System.out.println("Log. Error " + e.toString());
        }
        // The dialog cannot be cancelled, so it stays up until the request callback dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        // Without extras, every tutor_* field and user_role stay null.
        if (getIntent().getExtras() != null) {
            tutor_id = getIntent().getStringExtra("user_id");
            tutor_img = getIntent().getStringExtra("img");
            tutor_email = getIntent().getStringExtra("email");
            tutor_phone = getIntent().getStringExtra("phone_number");
            tutor_name = getIntent().getStringExtra("name");
            user_role = getIntent().getStringExtra("role");
            System.out.println("Log. email. " + tutor_email);
        }


        num_of_posts = findViewById(R.id.num_of_posts);
        num_of_following = findViewById(R.id.num_of_following);
        user_name = findViewById(R.id.user_name);
        user_info = findViewById(R.id.user_info);
        btn = findViewById(R.id.edit_prof_btn_id);
        nestedScrollView = findViewById(R.id.prof_nestedscrollview_id);
        fm = findViewById(R.id.prof_fl_id);
        vp = findViewById(R.id.prof_viewpager_id);
        tl = findViewById(R.id.tablayout_id);
        num_of_skills = findViewById(R.id.num_of_skills);
        share_profile = findViewById(R.id.share_profile);
        btn_send_msg = findViewById(R.id.btn_send_msg);
        open_skills = findViewById(R.id.LL2_id);
        posts_Linear = findViewById(R.id.posts_Linear);
        linear_for_buttons = findViewById(R.id.linear_for_buttons);

        share_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Prefixing "" turns a missing value into the text "null" rather than passing
                    // null to the share helper.
                    Methods.shareProfileWithPicture(context, "" + tutor_name, "" + tutor_email, "" + tutor_phone, "" + tutor_img, "" + user_role);
                } catch (Exception e) {
                    System.out.println("Log. okkk " + e.toString());
                }
            }
        });

        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the viewed user's id, name and picture as the chat receiver; is_block is
                // sent as the string "0".
                Intent intent = new Intent(context, Fragment_chat.class);
                intent.putExtra("receiver_id", tutor_id);
                intent.putExtra("receiver_name", tutor_name);
                intent.putExtra("receiver_pic", tutor_img);
                intent.putExtra("is_block", "0");
                context.startActivity(intent);
            }
        });

        isvisible = false;

        profile_pic = findViewById(R.id.user_prof_img_id);

        // For example, name A with role B shows as "A ( B )".
        user_name.setText(tutor_name + " ( " + user_role + " )");
        user_info.setText("" + tutor_email);
        // Role text is compared to the tutor constant. Tutors keep the skills block, whose
        // listener does nothing. Everyone else has the block hidden and the weight sums of both
        // rows cut to 1 to fit the children left.
        if (user_role.equals("" + Constants.CONSTANT_tutor)) {
            open_skills.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            posts_Linear.setWeightSum(1);
            linear_for_buttons.setWeightSum(1);
            open_skills.setVisibility(View.GONE);
        }
        // The picture is loaded only for a non-empty URL; the app logo shows while loading and on
        // error.
        if (tutor_img != null && !tutor_img.equals("")) {
            Picasso.get().load(tutor_img+"").placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(profile_pic);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // The grid and education tabs share Bundle bd, so both get user_id and is_hide; the linear
        // tab gets only user_id.
        Grid_Posts gd = new Grid_Posts();
        Bundle bd = new Bundle();
        bd.putString("user_id", "" + tutor_id);

        bd.putString("is_hide", "" + Constants.CONSTANT_true);

        gd.setArguments(bd);

        Bundle bd1 = new Bundle();
        bd1.putString("user_id", "" + tutor_id);
        Linear_Posts linear_posts = new Linear_Posts();
        linear_posts.setArguments(bd1);


        Tab_education_profile tab_education_profile = new Tab_education_profile();
        tab_education_profile.setArguments(bd);


        nestedScrollView.setFillViewport(true);
        // The order in which fragments are added fixes the tab positions: 0 grid, 1 linear, 2
        // education. The custom tab views and the selection listener below rely on these
        // positions.
        adp = new ViewPager_Adp(getSupportFragmentManager());

        adp.add_fragment(gd, "Grid");
        adp.add_fragment(linear_posts, "Linear");
        adp.add_fragment(tab_education_profile, "Education");

        vp.setAdapter(adp);

        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0..2) returns tabs
        // only after this call.
        tl.setupWithViewPager(vp);


        LayoutInflater mInflater_1 = LayoutInflater.from(context);
        View mCustomView = mInflater_1.inflate(R.layout.custom_tab_layout, null);
        ImageView icon = mCustomView.findViewById(R.id.imageview_id);
        icon.setImageResource(R.drawable.ic_grid_gray);
        // Only the first tab starts tinted, matching the tab that is selected at start; the other
        // two keep their drawable's own colors.
        icon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
        tl.getTabAt(0).setCustomView(mCustomView);


        LayoutInflater mInflater_2 = LayoutInflater.from(context);
        View mCustomView_2 = mInflater_2.inflate(R.layout.custom_tab_layout, null);
        ImageView icon_2 = mCustomView_2.findViewById(R.id.imageview_id);
        icon_2.setImageResource(R.drawable.ic_linear);

        tl.getTabAt(1).setCustomView(mCustomView_2);

        LayoutInflater mInflater_3 = LayoutInflater.from(context);
        View mCustomView_3 = mInflater_3.inflate(R.layout.custom_tab_layout, null);
        ImageView icon_3 = mCustomView_3.findViewById(R.id.imageview_id);
        icon_3.setImageResource(R.drawable.ic_education);

        tl.getTabAt(2).setCustomView(mCustomView_3);


        // Selected tabs are tinted colorPrimaryDark and unselected ones black with MULTIPLY. All
        // three cases do the same thing, so a tab at any other position would keep its current
        // tint.
        tl.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view1 = tab.getCustomView();
                ImageView iv = view1.findViewById(R.id.imageview_id);
                int tab_count = tab.getPosition();

                switch (tab_count) {
                    case 0:
                        iv.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                        break;
                    case 1:
                        iv.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                        break;

                    case 2:
                        iv.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                        break;
                }
                // Sets back the same custom view whose icon was just tinted.
                tab.setCustomView(view1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                ImageView iv = view.findViewById(R.id.imageview_id);
                int tab_count = tab.getPosition();
                switch (tab_count) {
                    case 0:
                        iv.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                        break;

                    case 1:
                        iv.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                        break;

                    case 2:
                        iv.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                        break;


                }
                tab.setCustomView(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs last, once tutor_id and the progress dialog exist; the reply fills the skills chips
        // through handleResponse.
        addSpecialization("");
    }

    /**
     * Adds one chip per about_me entry to the flow layout, pairing entry i with about_me_pics
     * entry i for its image. Afterwards it clears about_me, so a later call draws only entries
     * added since then.
     */
    public void inflate_layout() {
        LinearLayout LL;
        item = findViewById(R.id.inflate_layout);
        for (int i = 0; i < about_me.size(); i++) {
            View element_test = getLayoutInflater().inflate(R.layout.item_intrest, null);
            TextView itemText = element_test.findViewById(R.id.intrest_name);
            ImageView iv = element_test.findViewById(R.id.ic_image);
            LL = element_test.findViewById(R.id.main_linear_layout);
            // Entries equal to "0" or a single space get no chip but still use up their index in
            // both lists.
            if (!about_me.get(i).equals("0") && !about_me.get(i).equals(" ")) {
                itemText.setText("" + about_me.get(i));

                if (!about_me_pics.get(i).equals("") && about_me_pics.get(i) != null)
                    Picasso.get().load(about_me_pics.get(i)).fit().centerCrop().placeholder(R.drawable.ic_smile).error(R.drawable.ic_smile).into(iv);
                // Each chip gets its own wrap-content params with margins from Variables, applied
                // to its inner linear layout.
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                tParams.setMargins(Variables.margin_left, Variables.margin_top, Variables.margin_right, Variables.margin_bottom);
                LL.setLayoutParams(tParams);
                item.addView(element_test);

            }

        }
        about_me.clear();

    }

    /**
     * Posts the name, the current date from Methods and the viewed user's id to the
     * add-specialization endpoint. The callback dismisses the dialog and hands the raw reply to
     * handleResponse.
     */
    public void addSpecialization(String specialization_id) {

        progressDialog.show();
        JSONObject js = new JSONObject();
        try {
            js.put("name_specialization", specialization_id);
            js.put("date", Methods.getCurrentDateTime(context));
            js.put("user_id", tutor_id);
            System.out.println("Log. Specialization Param " + js.toString());
            Volley_Requests.New_Volley(context, API_LINKS.API_ADD_SPECIALIZATION, js, new CallBack() {
                @Override
                public void Get_Response(String type, String response, String request_code) {
                    progressDialog.dismiss();
                    System.out.println("Log. Resp: " + response);
                    handleResponse(response);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with a "special" array whose items each have a "name". Every name is
     * paired with the same Variables.specialized_pic image. Any parse failure, including a missing
     * key, logs the error and shows a generic toast.
     */
    public void handleResponse(String response) {
        try {
            JSONObject js = new JSONObject(response);
            JSONArray jsonArray = js.getJSONArray("special");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                about_me.add("" + object.getString("name"));
                about_me_pics.add("" + Variables.specialized_pic);
            }
            // Set before inflate_layout clears about_me, so three names show "3"; skipped "0" or
            // space entries still count.
            num_of_skills.setText("" + about_me.size());
            inflate_layout();
        } catch (Exception e) {
            System.out.println("Log. Error " + e.toString());
            Methods.toast_msg(context, "Something went wrong.");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen and returns to the one before it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
