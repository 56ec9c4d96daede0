/*
 * Lets the user edit name, phone and picture. onCreate fills the fields from the stored login
 * details. Picking a picture uploads it at once and keeps the returned link in profile_pic. Update
 * checks that both fields are filled, then sends user id, name, phone and that link to the server.
 * On success it stores the reply as the login details and closes. profile_pic is shared by
 * loading, upload and update, so the sent link is the stored one or the last successful upload's.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfile extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to tell the picker's result apart from any other.
     */
    static final int PICK_PIC = 1;
    Context context;
    String profile_pic;
    ImageView user_pic;
    EditText name, mobile_num;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        context = EditProfile.this;
        user_pic = findViewById(R.id.user_pic);
        name = findViewById(R.id.name);
        mobile_num = findViewById(R.id.mobile_num);
        progressBar = findViewById(R.id.progressBar);
        // Both buttons share CLick, which dispatches on the view id.
        findViewById(R.id.btn_change_pic).setOnClickListener(this::CLick);
        findViewById(R.id.buttonUpdate).setOnClickListener(this::CLick);

        name.setText(SharedPreff.get_user_info_from_json(context, Constants.user_name));
        mobile_num.setText(SharedPreff.get_user_info_from_json(context, Constants.user_phone));
        profile_pic = SharedPreff.get_user_info_from_json(context, Constants.profile_pic);
        showPic();
    }

    void showPic() {
        // Skips loading when there is no link, leaving the layout's own image, since Picasso
        // rejects an empty path.
        if (profile_pic != null && !profile_pic.equals("")) {
            // error() keeps the account icon if the link fails to load.
            Picasso.get().load(profile_pic)
                    .placeholder(R.drawable.ic_account)
                    .error(R.drawable.ic_account)
                    .into(user_pic);
        }
    }

    public void CLick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_pic:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PIC);
                break;
            case R.id.buttonUpdate:
                updateProfile();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and results without a Uri, so no upload
        // starts without a picture.
        if (requestCode != PICK_PIC || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        progressBar.setVisibility(View.VISIBLE);
        // The upload starts as soon as a picture is picked, before Update is pressed, and the
        // spinner stays up until the callback runs.
        Volley_Requests.Upload_File(context, data.getData(), new CallBack() {
            @Override
            public void Get_Response(String action, String response, String link) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Only a link in the reply replaces profile_pic; if it is missing, the old
                    // link stays and a toast reports the failure.
                    profile_pic = new JSONObject(response).getString("link");
                    showPic();
                } catch (Exception e) {
                    Methods.toast_msg(context, "Picture not uploaded.");
                }
            }
        });
    }

    public void updateProfile() {
        // Both values are trimmed, so input of only spaces counts as empty.
        String user_name = name.getText().toString().trim();
        String phone = mobile_num.getText().toString().trim();

        // The name is checked before the phone, so with both empty only the name shows an error
        // and takes focus.
        if (TextUtils.isEmpty(user_name)) {
            name.setError(getResources().getString(R.string.for_empty_name));
            name.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mobile_num.setError(getResources().getString(R.string.for_empty_phone));
            mobile_num.requestFocus();
            return;
        }

        // The spinner appears only after both checks pass and is hidden in the response callback.
        progressBar.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", SharedPreff.get_user_info_from_json(context, Constants.user_id));
            params.put("name", user_name);
            params.put("mobile_num", phone);
            // Sends the stored link unless an upload since onCreate replaced it; JSONObject.put
            // with a null value removes the key instead of sending it.
            params.put("profile_pic", profile_pic);

            Volley_Requests.New_Volley(context, API_LINKS.API_UPDATE_PROFILE, params, new CallBack() {
                @Override
                public void Get_Response(String res_code, String response, String failMsg) {
                    progressBar.setVisibility(View.GONE);
                    handleResponse(response);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleResponse(String result) {
        try {
            JSONObject jobj = new JSONObject(result);
            // Success is the string 200 in the code field; any other code shows the server's msg
            // and keeps the screen open.
            if (jobj.getString("code").equals("200")) {
                // Saves the whole reply under the login-details key, so from now on the stored
                // login details are this reply.
                SharedPreff.save_response_share(context, result, SharedPreff.shared_user_login_detail_key);
                Methods.toast_msg(context, "Profile Updated.");
                finish();
            } else {
                Methods.alert_dialogue(context, "info", "" + jobj.getString("msg"));
            }
        } catch (Exception e) {
            // Reached when the reply is not JSON or lacks code or msg; the raw reply text is shown
            // instead.
            Methods.alert_dialogue(context, "info", "" + result);
        }
    }
}
