/*
 * Shows an ad's images in a horizontal slider, with the title, an image counter and chat and call
 * actions. Intent extras supply the title, price, poster details and a JSON array string of image
 * entries. onCreate parses that string twice: once to set the counter text and once to build
 * Get_Set_post_img items for Slider_img_adp. A scroll listener updates the "n/total" counter when
 * scrolling stops, using the first visible position. Chat opens Fragment_chat with the poster as
 * receiver. Call dials the company phone stored in preferences once the CALL_PHONE permission is
 * granted.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.Slider_img_adp;
import com.Mobile.Repairing.DataModels.Get_Set_post_img;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.SnapHelperOneByOne;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ads_img_slider extends AppCompatActivity {

    Context context;
    TextView t_title,t_current_img,t_num_img,t_price,ad_chat,ad_call;
    String price,ad_title,
            all_images,post_id, rec_id, rec_name, rec_img;
    JSONArray img_arr;
    RecyclerView img_RV;
    Slider_img_adp adp1;
    ImageView cross;
    LinearLayout chat_now;
    /**
     * Rebuilt in onCreate from the image JSON; only each entry's "link" value is kept.
     */
    private List<Get_Set_post_img> list_ads_img = new ArrayList<Get_Set_post_img>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_img_slider);

        context = Ads_img_slider.this;

        getSupportActionBar().hide();

        Bundle b1 = getIntent().getExtras();
        // The poster's id arrives under "user_id", the name under "user_name" and the picture
        // under "user_pic".
        if (b1!=null){
            ad_title = b1.getString("ad_title");
            price = b1.getString("price");
            all_images = b1.getString("all_images");
            post_id = b1.getString("post_id");
            rec_id = b1.getString("user_id");
            rec_name = b1.getString("user_name");
            rec_img = b1.getString("user_pic");
        }

        cross = findViewById(R.id.id_cross);
        t_title = findViewById(R.id.ad_title);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        t_num_img = findViewById(R.id.ad_title);

        t_price = findViewById(R.id.ad_price);
        t_current_img = findViewById(R.id.current_img_num);
        img_RV = findViewById(R.id.img_RV_slider);
        ad_chat = findViewById(R.id.ad_chat);
        ad_call = findViewById(R.id.ad_call);

        // An empty poster id hides both chat and call, so neither action can be started without a
        // receiver.
        if (rec_id.equals("")){
            ad_chat.setVisibility(View.GONE);
            ad_call.setVisibility(View.GONE);
        }

        // The counter is blanked first, so it stays empty if the image JSON cannot be parsed
        // below.
        t_current_img.setText("");

        LinearSnapHelper linearSnapHelper = new SnapHelperOneByOne();
        linearSnapHelper.attachToRecyclerView(img_RV);

        try {
            img_arr = new JSONArray(all_images);
            // With three images the counter starts at "1/3".
            t_current_img.setText("1/"+img_arr.length());
        }catch (Exception e){}

        ad_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("Log. Open Chat");

                Intent i = new Intent(context, Fragment_chat.class);
                // The poster becomes the chat receiver, with is_block and match_api_run both
                // passed as "0".
                i.putExtra("receiver_id",rec_id);
                i.putExtra("receiver_name",rec_name);
                i.putExtra("receiver_pic",rec_img);
                i.putExtra("is_block", "0");
                i.putExtra("match_api_run", "0");
                startActivity(i);
            }
        });

        ad_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number dialed is the company phone from the stored company profile, not the
                // poster's.
                String comp_phone = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_phone);
                callIntent.setData(Uri.parse("tel:" + comp_phone));

                // Without CALL_PHONE, the permission is requested with request code 1 and this tap
                // places no call.
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Ads_img_slider.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(callIntent);

            }
        });

        img_RV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is SCROLL_STATE_IDLE, so the counter changes only once scrolling has
                // settled; resting on the third of five images shows "3/5".
                if (newState == 0){

                    int current_img = getCurrentItem()+1;
                    t_current_img.setText(current_img+"/"+img_arr.length());
                }
            }
        });

        // Titles shorter than 17 characters are shown whole; longer ones keep only characters 0 to
        // 16, so a 20-character title loses its last 3.
        if (ad_title.length() < 17){

            t_title.setText(""+ad_title);
        }else {
            t_title.setText(""+ad_title.substring(0,17));
        }

        list_ads_img.clear();

        if (all_images!= null){

            try {
                img_arr = new JSONArray(all_images);

                for (int i=0; i<img_arr.length(); i++){

                    JSONObject object = img_arr.getJSONObject(i);

                    // The first two constructor values are left empty; only the entry's "link" is
                    // filled in.
                    Get_Set_post_img get_set_post_img = new Get_Set_post_img("","",""+object.getString("link"));
                    list_ads_img.add(get_set_post_img);
                }

                adp1 = new Slider_img_adp(context,list_ads_img);

                // Horizontal and not reversed; the snap helper attached earlier aligns the list to
                // an item when a fling ends.
                img_RV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                img_RV.setHasFixedSize(false);
                img_RV.setAdapter(adp1);
            }catch (Exception e){
                System.out.println("Log. Error "+e.toString());
            }
        }
    }

    /**
     * Returns the adapter position of the first item with any part on screen, or
     * RecyclerView.NO_POSITION when none is visible; the scroll listener adds 1 to this for the
     * counter.
     */
    private int getCurrentItem() {
        return ((LinearLayoutManager) img_RV.getLayoutManager())
                .findFirstVisibleItemPosition();
    }
}
