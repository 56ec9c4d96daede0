/*
 * Splash activity that shows a full-screen progress view while it subscribes to push messaging and
 * fetches the company profile from the server. The profile response is saved to shared
 * preferences. After a fixed delay the activity routes to Home if saved login details exist, or to
 * Get_Started otherwise. The delayed navigation is scheduled only from the network callback, and
 * onDestroy cancels it if the activity goes away first.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Variables;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    Context context;
    @BindView(R.id.ic_icon)
    ImageView ic_icon;

    @BindView(R.id.doc_name)
    TextView doc_name;
    /**
     * Delay in milliseconds, counted from when the profile response arrives, so the splash lasts
     * network time plus four seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 4000;
    /**
     * Created during field initialisation on the main thread, so posted runnables run on the main
     * looper and may start activities.
     */
    private final Handler handler = new Handler();
    String firebaseToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context = this;
        // Binding must follow setContentView, since the annotated ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // The push subscription starts first but does not block; the profile request runs in
        // parallel with the token lookup.
        subscribeToPushService();
        getCompanyProfile();
    }

    ///********************************Getting Company Profile Details*******************************************////
    public void getCompanyProfile() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject param = new JSONObject();
        try {
            param.put("", "");
            Volley_Requests.New_Volley(context, API_LINKS.API_COMPANY_PROFILE, param, new CallBack() {
                @Override
                public void Get_Response(String requester, String response, String status) {
                    progressBar.setVisibility(View.GONE);
                    System.out.println("Resp: " + response);
                    // handleResponse is called only from this callback, so navigation onward
                    // happens only after the request reports back.
                    handleResponse(response);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleResponse(String response){
        JSONObject jsonObject = null;
        try {
            // Parsing acts as a check: if the text is not a JSON object, the save below is skipped
            // but the delayed navigation is still scheduled.
            jsonObject = new JSONObject(response);
            SharedPreff.save_response_share(context, "" + response, "" + SharedPreff.shared_Company_Profile_key);
            System.out.println("Log. Company Profile " + response);
        }
        catch(Exception e){
            System.out.println("Log. Error "+e.toString());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-null stored login record sends the user to Home, otherwise to Get_Started;
                // finish removes the splash so Back does not return to it.
                if (SharedPreff.get_offline(context, SharedPreff.shared_user_login_detail_key) != null) {
                    Intent intent = new Intent(context, Home.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, Get_Started.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending navigation runnable so it cannot start an activity after this one has
        // been destroyed during the delay.
        handler.removeCallbacksAndMessages(null);
    }

    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("Repair");
        Log.d("News", "Subscribed");
        // The synchronous token read may be null before the instance ID is ready; the async
        // listener below fills it in later.
        firebaseToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("Token", firebaseToken != null ? "Token available" : "Token missing");
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // On failure the earlier token values are left as they were.
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new Instance ID token
                Variables.Device_token_User = task.getResult().getToken();
                firebaseToken = task.getResult().getToken();
                Log.d("Token", firebaseToken != null ? "Token available" : "Token missing");
            }
        });

    }

}
