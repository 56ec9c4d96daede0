/*
 * Sign-in activity that checks the email and password fields, posts them as JSON to the sign-in
 * endpoint through Volley_Requests, and acts on the server's reply. ButterKnife binds the fields
 * in onCreate, and clicks on the sign-in and register views reach Click. A reply whose code is
 * "200" opens Home, closes this screen and stores the raw response under the shared login key. Any
 * other code shows the server's msg in a dialog.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {

    @BindView(R.id.email)
    EditText edit_email;

    @BindView(R.id.password)
    EditText edit_password;

    @BindView(R.id.buttonSignin)
    Button buttonSignin;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Context context;

    public void Runtime_permission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.INTERNET", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        ButterKnife.bind(this);
        Runtime_permission();
    }

    /**
     * Both bound ids reach this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.buttonSignin, R.id.Register})
    public void Click(View view) {
        if (view.getId() == R.id.buttonSignin) {
            getLogin();
        }

        if (view.getId() == R.id.Register) {
            openRegister();
        }
    }

    /**
     * Both values are trimmed, so input made only of spaces counts as empty. The first empty field
     * gets the error and focus, and the progress bar appears only when the request is actually
     * sent.
     */
    public void getLogin() {
        String email_id = edit_email.getText().toString().trim();
        String password = edit_password.getText().toString().trim();

        if (TextUtils.isEmpty(email_id)) {
            edit_email.setError(getResources().getString(R.string.for_empty_email));
            edit_email.requestFocus();
            return;
        } else if (TextUtils.isEmpty(password)) {
            edit_password.setError(getResources().getString(R.string.for_empty_password));
            edit_password.requestFocus();
            return;
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
            SimpleLogin(email_id, password);
        }
    }

    /**
     * The callback hides the progress bar before parsing, so it is hidden for every reply passed
     * to it, whatever its content.
     */
    public void SimpleLogin(String email, String password) {
        JSONObject params = new JSONObject();
        try {
            params.put("email", email);
            params.put("password", password);

            Volley_Requests.New_Volley(context, API_LINKS.API_SIGN_IN, params, new CallBack() {
                @Override
                public void Get_Response(String what, String response, String status) {
                    progressBar.setVisibility(View.GONE);
                    System.out.println("Resp: " + response);
                    handleResponse(response);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any parse failure, including a reply without a code key, lands in the catch and shows a
     * toast. finish only schedules teardown, so the response is still saved later in this same
     * call.
     */
    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("code").equals("200")) {

                startActivity(new Intent(context, Home.class));
                finish();

                SharedPreff.save_response_share(context, "" + response, "" +
                        SharedPreff.shared_user_login_detail_key);

            } else {
                Methods.alert_dialogue(context, "Info", "" + jsonObject.getString("msg"));
            }

        } catch (Exception error) {
            System.out.println("Log. Error " + error.toString());
            Methods.toast_msg(context, "Something went wrong.");
        }

    }

    public void openRegister() {
        startActivity(new Intent(context, SignUp.class));
    }

}
