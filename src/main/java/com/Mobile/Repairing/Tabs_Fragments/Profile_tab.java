/*
 * Builds the signed-in user's profile screen from values stored by SharedPreff and from one
 * network request. onCreateView reads the user fields, finds the views, fills the header text and
 * picture, and wires the buttons by role. It then builds a three-page ViewPager (grid posts, list
 * posts, education) whose tabs use icon views tinted by selection. Separately, addSpecialization
 * posts a request whose reply goes to handleResponse, which fills the skills count. The views and
 * user fields are set in onCreateView, and both addSpecialization and handleResponse depend on
 * them.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.Mobile.Repairing.Adapters.ViewPager_Adp;
import com.Mobile.Repairing.Add_Specialization;
import com.Mobile.Repairing.EditProfile;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile tab fragment: every view reference and user field is assigned in onCreateView, so the
 * other methods assume that method has already run.
 */
public class Profile_tab extends Fragment {
    Boolean isvisible = true;
    ImageView iv, iv1;
    TabLayout tl;
    /**
     * These layouts are static, so they belong to the class and not to one fragment instance.
     */
    public static RelativeLayout prof_rl, ep_rl,rl;
    ViewPager vp;
    ViewPager_Adp adp;
    FrameLayout fm;
    Button btn,edit_add_skills_id;
    LinearLayout LL2, LL3,open_skills,posts_Linear,linear_for_buttons;
    NestedScrollView nestedScrollView;
    ImageView ic_menu,ic_open_inbox;
    TextView text_user_name;
    Context context;
    CircleImageView profile_pic;
    /**
     * Static, so after each onCreateView it points at the posts counter of the most recently
     * created profile view.
     */
    public static TextView num_of_posts;
    TextView num_of_following, num_of_skills;
    View view;
    TextView user_name, user_info, user_name_top, user_name_bottom, user_info_text;
    /**
     * Filled in parallel by handleResponse: index i of about_me_pics holds the picture for the
     * skill name at index i of about_me.
     */
    ArrayList<String> about_me = new ArrayList<>();
    ArrayList<String> about_me_pics = new ArrayList<>();
    String user_id;
    String user_name_local;
    String user_email;
    String user_phone;
    String user_pic;
    String user_role;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied.
        view = LayoutInflater.from(getContext()).inflate(R.layout.profile_tab, null);
        context = getContext();
        ButterKnife.bind(view);
        // Every user field comes from the stored user JSON by key; user_pic and user_role are
        // later compared with equals, so they must not be null.
        user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);
        user_name_local = SharedPreff.get_user_info_from_json(context, Constants.user_name);
        user_email = SharedPreff.get_user_info_from_json(context, Constants.user_email);
        user_phone = SharedPreff.get_user_info_from_json(context, Constants.user_phone);
        user_pic = SharedPreff.get_user_info_from_json(context, Constants.profile_pic);
        user_role = SharedPreff.get_user_info_from_json(context, Constants.user_role);

        num_of_posts = view.findViewById(R.id.num_of_posts);
        num_of_following = view.findViewById(R.id.num_of_following);
        num_of_skills = view.findViewById(R.id.num_of_skills);
        user_name = view.findViewById(R.id.user_name);
        user_info = view.findViewById(R.id.user_info);
        btn = view.findViewById(R.id.edit_prof_btn_id);
        nestedScrollView = view.findViewById(R.id.prof_nestedscrollview_id);
        fm = view.findViewById(R.id.prof_fl_id);
        vp = view.findViewById(R.id.prof_viewpager_id);
        ic_menu=view.findViewById(R.id.ic_menu);
        ic_open_inbox=view.findViewById(R.id.ic_open_inbox);
        text_user_name=view.findViewById(R.id.text_user_name);
        profile_pic=view.findViewById(R.id.user_prof_img_id);
        user_name_bottom=view.findViewById(R.id.user_name);
        user_info_text=view.findViewById(R.id.user_info);
        open_skills=view.findViewById(R.id.LL2_id);
        posts_Linear=view.findViewById(R.id.posts_Linear);
        edit_add_skills_id=view.findViewById(R.id.edit_add_skills_id);
        linear_for_buttons=view.findViewById(R.id.linear_for_buttons);
        tl = view.findViewById(R.id.tablayout_id);

        isvisible = false;

        // For a stored name N and role R, both name labels show "N ( R )".
        text_user_name.setText(user_name_local + " ( " + user_role+" )");
        user_name_bottom.setText(user_name_local + " ( " + user_role+" )");
        user_info_text.setText(""+user_email);
        // The response of this request carries the user's skill list, used for the skills count
        addSpecialization("");
        System.out.println("Log. okkk "+user_role+" "+user_pic);
        // An empty picture URL skips Picasso, so the image view keeps whatever the layout gives
        // it.
        if(!user_pic.equals("")) {
            // Shows ic_smile while loading and on failure, and scales the image to 400x400 with a
            // centre crop to fill the circular view.
            Picasso.get().load(user_pic).placeholder(R.drawable.ic_smile).error(R.drawable.ic_smile).resize(400, 400).centerCrop().into(profile_pic);
        }

        ic_open_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.open_Inbox(context);
            }
        });

        // Only the tutor role can open Add_Specialization, from either the skills panel or the
        // skills button.
        if (user_role.equals(""+Constants.CONSTANT_tutor)) {
            open_skills.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Add_Specialization.class);
                    startActivity(intent);
                }
            });
            edit_add_skills_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Add_Specialization.class);
                    startActivity(intent);
                }
            });
        }
        else {
            // With the skill views set to GONE, a weight sum of 1.0 sets the total the remaining
            // children's weights are divided by, so they can take up the row.
            posts_Linear.setWeightSum(1.0f);
            linear_for_buttons.setWeightSum(1.0f);
            open_skills.setVisibility(View.GONE);
            edit_add_skills_id.setVisibility(View.GONE);
        }

        ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.open_menu_page(context);
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditProfile.class);
                startActivity(intent);
            }
        });

         // Each page fragment gets the user id as a String argument. The grid page also gets the
         // is_hide flag.
         Grid_Posts grid_posts = new Grid_Posts();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id + "");
        bundle.putString("is_hide", Constants.CONSTANT_true + "");
        grid_posts.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("user_id", user_id + "");

        Linear_Posts linear_posts = new Linear_Posts();
        // The list page receives the same bundle as the grid page, so it also gets is_hide.
        linear_posts.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("user_id", user_id + "");

        Tab_education_profile tef = new Tab_education_profile();
        // The education page gets only the user id.
        tef.setArguments(bundle2);

        nestedScrollView.setFillViewport(true);
        // The child fragment manager is used because the pages live inside this fragment.
        adp = new ViewPager_Adp(getChildFragmentManager());
        // The order of add_fragment sets the tab positions: 0 grid, 1 list, 2 education. The
        // custom views and the listener's switch below depend on this order.
        adp.add_fragment(grid_posts, "Grid");
        adp.add_fragment(linear_posts, "Linear");
        adp.add_fragment(tef, "Education");
        vp.setAdapter(adp);
        // Creates one tab per adapter page, so the getTabAt(0..2) calls below work only after this
        // line.
        tl.setupWithViewPager(vp);

        View v0 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ImageView tv0 = v0.findViewById(R.id.imageview_id);
        // Only tab 0 starts tinted, because it is the page selected when the pager is first shown.
        tv0.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
        tv0.setImageResource(R.drawable.ic_grid_gray);
        tl.getTabAt(0).setCustomView(v0);

        View v1 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
        ImageView tv1 = v1.findViewById(R.id.imageview_id);
        tv1.setImageResource(R.drawable.ic_linear);
        tl.getTabAt(1).setCustomView(v1);

        View v2 = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout, null);
        ImageView tv2 = v2.findViewById(R.id.imageview_id);
        tv2.setImageResource(R.drawable.ic_education);
        tl.getTabAt(2).setCustomView(v2);


        // Selection changes the icon tint in place: the selected icon gets colorPrimaryDark, and
        // the tab it replaces gets black.
        tl.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v1 = tab.getCustomView();
                ImageView tv1 = v1.findViewById(R.id.imageview_id);
                int pos = tab.getPosition();
                // All three positions use the same tint. A position outside 0–2 would leave the
                // icon unchanged.
                switch (pos) {
                    case 0:
                        tv1.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                        break;
                    case 1:
                        tv1.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                        break;
                    case 2:
                        tv1.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                        break;
                }
                tab.setCustomView(v1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                ImageView tv = v.findViewById(R.id.imageview_id);
                int pos = tab.getPosition();
                switch (pos) {
                    case 0:
                        // MULTIPLY with black darkens the icon's pixels while keeping its
                        // transparent areas.
                        tv.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                        break;
                    case 1:
                        tv.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                        break;
                    case 2:
                        tv.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
                        break;
                }
                tab.setCustomView(v);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        return view;
    }

    /**
     * Posts the title, the current date-time and the user id to the specialization endpoint. With
     * an empty title, as onCreateView sends, the call is used only for the skill list it returns.
     */
    public void addSpecialization(String title) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name_specialization", title);
            jsonObject.put("date", Methods.getCurrentDateTime(context));
            jsonObject.put("user_id", user_id);
            System.out.println("Log. Specialization Param " + jsonObject.toString());
            // The callback sends the response to handleResponse no matter what type or error it
            // reports. A failed request therefore lands in handleResponse's catch.
            Volley_Requests.New_Volley(context, API_LINKS.API_ADD_SPECIALIZATION, jsonObject, new CallBack() {
                @Override
                public void Get_Response(String type, String response, String error) {
                    System.out.println("Log. Resp: " + response);
                    handleResponse(response);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "special" array from the reply and appends each entry's name to about_me. The
     * skills label then shows the list size.
     */
    public void handleResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray special = obj.getJSONArray("special");
            for (int i = 0; i < special.length(); i++) {
                JSONObject object = special.getJSONObject(i);

                about_me.add("" + object.getString("name"));

                // Every skill is given the same shared picture value from Variables.
                about_me_pics.add("" + Variables.specialized_pic);
            }
            // For example, if about_me starts empty and the reply has three entries in "special",
            // the label shows "3".
            num_of_skills.setText(about_me.size() + "");
        } catch (Exception e) {
            System.out.println("Log. Error " + e.toString());
            Methods.toast_msg(context, "Something went wrong.");
        }
    }

}
