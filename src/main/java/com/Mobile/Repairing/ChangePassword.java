/*
 * Changes the logged-in user's password. onCreate binds the views and loads the stored profile
 * picture with Picasso. The update button calls updatePassword, which trims and checks the three
 * fields. API_UpdatePassword then posts them with the stored user id. The callback hides the
 * progress bar and passes the body to handleResponse. A "200" code shows a toast and calls
 * SharedPreff.logout_user; any other code shows the server's "msg" in a dialog.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {

    Context context;
    String user_img_local;
    @BindView(R.id.current_password) EditText current_password;
    @BindView(R.id.new_password) EditText new_password;
    @BindView(R.id.confirm_new_password) EditText confirm_new_password;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.ic_icon) ImageView ic_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        context = ChangePassword.this;
        ButterKnife.bind(this);

        user_img_local = SharedPreff.get_user_info_from_json(context, Constants.profile_pic);
        System.out.println("Log. User Image "+user_img_local);

        // The picture loads only when the stored path is non-null and non-empty; otherwise the
        // layout's own image stays.
        if (user_img_local != null && !user_img_local.equals("")){

            // The same icon shows while loading and on failure, and the result is resized to
            // 400x400 and center-cropped.
            Picasso.get().load(user_img_local)
                    .placeholder(R.drawable.ic_smile)
                    .error(R.drawable.ic_smile)
                    .resize(400, 400)
                    .centerCrop()
                    .into(ic_icon);
        }
    }

    @OnClick({R.id.buttonUpdate})
    public void CLick(View v){

        switch (v.getId()){

            case R.id.buttonUpdate:
                updatePassword();
                break;

        }
    }

    public void updatePassword(){

        // Values are trimmed, so a field holding only spaces counts as empty.
        String current_pass = current_password.getText().toString().trim();
        String new_pass = new_password.getText().toString().trim();
        String new_confirm_pass = confirm_new_password.getText().toString().trim();

        // Checks run in field order and stop at the first empty one, which gets the error and
        // focus. The error texts come from string resources named for name, email and password.
        if (TextUtils.isEmpty(current_pass)) {
            current_password.setError(getResources().getString(R.string.for_empty_name));
            current_password.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(new_pass)){
            new_password.setError(getResources().getString(R.string.for_empty_email));
            new_password.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(new_confirm_pass)) {
            confirm_new_password.setError(getResources().getString(R.string.for_empty_password));
            confirm_new_password.requestFocus();
            return;
        }

        // No check that the new and confirm values match happens on the device; both are sent as
        // typed.
        API_UpdatePassword(""+current_pass,""+new_pass,""+new_confirm_pass);
    }

    public void API_UpdatePassword(String current_pass, String new_pass, String confirm_new_pass){

        progressBar.setVisibility(View.VISIBLE);

        JSONObject params = new JSONObject();
        try {

            params.put("current_pass",current_pass);
            params.put("new_pass",new_pass);
            params.put("confirm_new_pass",confirm_new_pass);
            params.put("user_id", SharedPreff.get_user_info_from_json(context, Constants.user_id));
            // is_for_admin is always sent as the string "false" from this screen.
            params.put("is_for_admin","false");

            Volley_Requests.New_Volley(context, API_LINKS.API_PASSWORD_CHANGE, params, new CallBack() {
                @Override
                public void Get_Response(String res_code, String response, String failMsg) {
                    // The progress bar is hidden on every callback, before parsing and whatever
                    // res_code says.
                    progressBar.setVisibility(View.GONE);
                    System.out.println("Resp: " + response);
                    handleResponse(response);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleResponse(String result){
        try {
            JSONObject jobj = new JSONObject(result);

            if (jobj.getString("code").equals("200")){

                Methods.toast_msg(context,"Password Change Successfully.");

                // A successful change clears the stored session through logout_user.
                SharedPreff.logout_user(context);

            }else {
                // On a non-200 code the server's "msg" text is shown in an info dialog.
                String msg = jobj.getString("msg");
                Methods.alert_dialogue(context, "info", ""+msg);
            }

        }catch (Exception e){
            // A null or unparseable body, or a missing "code" or "msg" key, ends here with a
            // generic toast.
            Methods.toast_msg(context, "Something went wrong.");
        }
    }
}
