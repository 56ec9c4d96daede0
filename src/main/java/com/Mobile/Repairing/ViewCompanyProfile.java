/*
 * Company profile screen. onCreate fills the header fields from intent extras, or from the stored
 * company profile when there are no extras. It then starts an embedded map that drops a marker at
 * the stored shop coordinates, and requests the specializations list from the server. Each
 * specialization name in the response becomes an inflated chip in a flow layout. Click handlers
 * open social links, a chat screen, or a share sheet that downloads the logo, writes it to
 * external storage and sends it with profile text. The MapView does not follow the activity
 * lifecycle by itself, so each lifecycle callback forwards to it.
 */
package com.Mobile.Repairing;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_chat;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Utils.Variables;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewCompanyProfile extends AppCompatActivity implements GoogleMap.OnMarkerClickListener {

    /**
     * Not bound by ButterKnife; it is found manually in onCreate because its own onCreate must be
     * called with the saved state.
     */
    MapView mMapView;
    private GoogleMap googleMap;
    // Picasso holds a target weakly; this keeps the share's until the picture has loaded.
    private Target share_target;
    @BindView(R.id.company_name)
    TextView company_name;

    @BindView(R.id.company_email)
    TextView company_email;

    @BindView(R.id.specialization)
    TextView specialization;

    @BindView(R.id.company_address)
    TextView company_address;

    @BindView(R.id.ic_icon)
    ImageView ic_company_logo;

    @BindView(R.id.ic_chat_1)
    ImageView ic_chat;

    Context context;
    RelativeLayout main_RL;
    /**
     * about_me holds the specialization names and about_me_pics the image URLs at the same index;
     * inflate_layout reads both by position.
     */
    ArrayList<String> about_me = new ArrayList<>();
    ArrayList<String> about_me_pics = new ArrayList<>();
    FlowLayout item;

    /**
     * Taken from intent extras when present; tutor_id and tutor_email stay null on the
     * stored-profile path.
     */
    String tutor_name, tutor_email, tutor_phone, tutor_img, tutor_id;

    /**
     * Raw coordinate strings from preferences; they are set in settingProfilesValues before the
     * map callback parses them.
     */
    String location_lat_1, location_lng_1;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_company_profile);
        context = this;
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the screen stays blocked until the specialization response dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");


        // Any extras bundle selects the caller-supplied profile; each value missing from it is
        // simply null.
        if (getIntent().getExtras() != null) {
            tutor_id = getIntent().getStringExtra("user_id");
            tutor_img = getIntent().getStringExtra("img");
            tutor_email = getIntent().getStringExtra("email");
            tutor_phone = getIntent().getStringExtra("phone_number");
            tutor_name = getIntent().getStringExtra("name");
            System.out.println("Log. email. "+tutor_email);
        } else {
            tutor_img = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_ligo);
            tutor_phone = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_phone);
            tutor_name = getString(R.string.app_name);
        }

        mMapView = findViewById(R.id.mapview);
        // Must run before getMapAsync so location_lat_1 and location_lng_1 are filled when
        // onMapReady parses them.
        settingProfilesValues();

        try {
            // Gets to GoogleMap from the MapView and does initialization stuff
            mMapView.onCreate(savedInstanceState);
            // Resuming here lets the map draw on first show; onResume below forwards later
            // resumes.
            mMapView.onResume();

            MapsInitializer.initialize(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;

                // For showing a move to my location button, once the user has allowed location
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
                // For dropping a marker at a point on the Map
                try {
                    // A null or non-numeric stored coordinate throws here and is caught below, so
                    // the map shows without a marker or camera move.
                    LatLng shop_address = new LatLng(Double.parseDouble(location_lat_1), Double.parseDouble(location_lng_1));
                    googleMap.addMarker(new MarkerOptions().position(shop_address).title("Shop Address").snippet("Shop Address"));
                    // For zooming automatically to the location of the marker
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(shop_address).zoom(12).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (Exception e) {
                    System.out.println("Log. " + e.toString());
                }
            }
        });

        // An empty name is sent, and the response's special array supplies the chips shown on
        // screen.
        addSpecialization("");
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Dismissing the dialog before the window goes away avoids a leaked-window error if the
        // request is still pending.
        progressDialog.dismiss();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        System.out.println("Log. Click");
        // Returning true consumes the click, so the default info window and camera centering do
        // not happen.
        return true;
    }


    public void settingProfilesValues() {
        company_name.setText(tutor_name);
        company_email.setText(tutor_email);
        // The specialization view shows the phone number.
        specialization.setText(tutor_phone);

        location_lat_1 = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_lat);
        location_lng_1 = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_lng);

        System.out.println("Log. " + location_lat_1 + " " + location_lng_1);


        // Picasso loads asynchronously; a null or failed URL shows the ic_smile fallback in place
        // of the logo.
        Picasso.get()
                .load(tutor_img)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_smile)
                .error(R.drawable.ic_smile)
                .into(ic_company_logo);
    }

    ///**********************************On Click Event******************************************///
    @OnClick({R.id.instagram_link,
            R.id.youtube_link, R.id.whatsapp_link, R.id.share_profile, R.id.ic_chat_1})
    public void onClick(View view) {

        // These are separate ifs, but a view has one id, so at most one branch runs per click.
        if (view.getId() == R.id.instagram_link) {
            String instagram = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_insta_link);

            Methods.openBrowserLink(context, instagram);

        }

        if (view.getId() == R.id.youtube_link) {
            String youtube_link = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_youtube_link);
            Methods.openBrowserLink(context, youtube_link);
        }

        if (view.getId() == R.id.whatsapp_link) {
            String whatsApp = SharedPreff.getComanyProfilebyKey(context, Constants.key_comp_phone);

            // The stored company phone is placed in a chat URL with an empty prefilled text;
            // failure to start a handler is caught and only printed.
            try {
                String number = "";
                String url = "https://wa.me/" + whatsApp + "/?text=" + number;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (view.getId() == R.id.share_profile) {
            ShareTutorProfile();
        }

        if (view.getId() == R.id.ic_chat_1) {

            // The chat screen is opened as an activity with the receiver's id, name and picture;
            // is_block is always sent as "0".
            Intent intent = new Intent(context, Fragment_chat.class);
            intent.putExtra("receiver_id", tutor_id);
            intent.putExtra("receiver_name", tutor_name);
            intent.putExtra("receiver_pic", tutor_img);
            intent.putExtra("is_block", "0");
            startActivity(intent);

        }
    }

    public void ShareTutorProfile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        String share_link = "";
        if (!tutor_img.equals("")) {
            share_link = tutor_img;
        }

        // The share sheet opens only once the image has loaded; on failure the user just sees a
        // toast.
        Picasso.get().load(tutor_img).into(share_target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // loaded bitmap is here (bitmap)
                String details = "Your Friend shares a Tutor using Brightdesk Academy \n" +
                        "Info " + "\n" +
                        "Name: " + tutor_name +
                        "\nContact info: " + tutor_phone +
                        "\n";

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application" + "\n" + "Brightdesk Academy, where you find tutor for you study." + " \n " + details + "\n" + "Here is link \nhttps://play.google.com/store/apps/details?id=com.Brightdesk.getTutor\n\n");
                // The image MIME type lets image-capable apps receive both the picture stream and
                // the text extra.
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                context.startActivity(Intent.createChooser(intent, "Share Brightdesk Tutor Profile using"));

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Methods.toast_msg(context, "Something went wrong.");

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });

    }

    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri uri = null;
        try {
            // mkdir returns false when the folder already exists, which is ignored; the write
            // below still goes to that folder.
            File folder = new File(Environment.getExternalStorageDirectory() + "/Brightdesk_Academy");
            folder.mkdir();// create folder
            // The millisecond timestamp keeps each shared image in its own file, e.g.
            // Brightdesk_Tutor_1700000000000.png.
            String file_name = "Brightdesk_Tutor_" + System.currentTimeMillis() + ".png";
            String path = "/sdcard/Brightdesk_Academy/" + file_name;
            FileOutputStream out = new FileOutputStream(path);
            // PNG is lossless, so the quality value 50 is ignored by Bitmap.compress.
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            File file = new File(path);
            uri = Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null if any write step failed, and the share intent then carries no stream.
        return uri;
    }

    public void inflate_layout() {
        item = findViewById(R.id.inflate_layout);
        for (int i = 0; i < about_me.size(); i++) {
            // Inflating with a null parent drops the layout's root params; they are replaced with
            // the margin params set below.
            final View layout = getLayoutInflater().inflate(R.layout.item_intrest, null);
            TextView intrest_name = layout.findViewById(R.id.intrest_name);
            ImageView ic_image = layout.findViewById(R.id.ic_image);
            LinearLayout main_linear_layout = layout.findViewById(R.id.main_linear_layout);

            // Entries equal to "0" or a single space are skipped and get no chip.
            if (!about_me.get(i).equals("0") && !about_me.get(i).equals(" ")) {
                intrest_name.setText("" + about_me.get(i));

                if (!about_me_pics.get(i).equals("") && about_me_pics.get(i) != null) {

                    Picasso.get()
                            .load(about_me_pics.get(i))
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.ic_smile)
                            .error(R.drawable.ic_smile)
                            .into(ic_image);
                }
                //set margin in flow
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mLayoutParams.setMargins(Variables.margin_left, Variables.margin_top, Variables.margin_right, Variables.margin_bottom);
                main_linear_layout.setLayoutParams(mLayoutParams);
                item.addView(layout);
            }
        }

        // Only the names are cleared, so a later call does not add the same chips twice.
        about_me.clear();
    }


    ////add specialization
    public void addSpecialization(String name_specialization) {
        progressDialog.show();
        JSONObject param = new JSONObject();
        try {
            param.put("name_specialization", name_specialization);
            param.put("date", Methods.getCurrentDateTime(context));
            // tutor_id is null when the screen opened without extras.
            param.put("user_id", tutor_id);

            System.out.println("Log. Specialization Param " + param.toString());

            Volley_Requests.New_Volley(context, API_LINKS.API_ADD_SPECIALIZATION, param, new CallBack() {
                @Override
                public void Get_Response(String requester, String response, String status) {
                    progressDialog.dismiss();
                    System.out.println("Log. Resp: " + response);
                    handleResponse(response);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleResponse(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A response without a special array throws here and shows the error toast; no chips
            // are drawn.
            JSONArray special_array = jsonObject.getJSONArray("special");
            for (int i = 0; i < special_array.length(); i++) {

                JSONObject object = special_array.getJSONObject(i);
                about_me.add(""+object.getString("name"));
                // Every specialization gets the same shared picture URL, so the lists grow in step
                // and indexes line up in inflate_layout.
                about_me_pics.add(""+Variables.specialized_pic);

            }
            inflate_layout();
        }
        catch (Exception e){
            System.out.println("Log. Error "+e.toString());
            Methods.toast_msg(context, "Something went wrong.");
        }
    }

}
