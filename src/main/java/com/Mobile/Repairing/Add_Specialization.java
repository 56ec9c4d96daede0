/*
 * Lets the user add a specialization and shows the list the server returns. onCreate binds the
 * views and reads the user id and role from shared preferences. It then calls addSpecialization
 * with an empty name, so the screen fills from the first response before the user types anything.
 * The button handler checks the text field and posts the typed name. Each network callback passes
 * the raw body to handleResponse, which rebuilds the static Specialization_list and puts a fresh
 * adapter on the RecyclerView. The list, RecyclerView and adapter are static, so every instance of
 * this screen shares them.
 */
package com.Mobile.Repairing;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.Adapters.Specialization_adapter;
import com.Mobile.Repairing.DataModels.SpecializationModel;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_Specialization extends AppCompatActivity {

    Context context;
    String user_id,user_role,name_specialization;
    ProgressDialog progressDialog;
    @BindView(R.id.specialization_name) EditText specialization_name;
    @BindView(R.id.btn_add_specialization) Button btn_add_specialization;
    /**
     * Static, so it outlives the activity and is shared by all instances; addSpecialization clears
     * it before each request so results replace rather than append.
     */
    public static List<SpecializationModel> Specialization_list = new ArrayList<>();
    public static RecyclerView recyclerSpecialization;
    public static Specialization_adapter specialization_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__specialization);

        context = Add_Specialization.this;
        // Must follow setContentView, because binding looks up specialization_name and
        // btn_add_specialization in the inflated layout.
        ButterKnife.bind(this);
        setTitle("Add Specialization");
        // getSupportActionBar returns null when the theme has no action bar; the catch only logs,
        // so the screen still opens without the up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            System.out.println("Log. Error "+e.toString());
        }

        user_id = SharedPreff.get_user_info_from_json(context,Constants.user_id);
        user_role = SharedPreff.get_user_info_from_json(context,Constants.user_role);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        recyclerSpecialization = findViewById(R.id.recyclerSpecialization);

        // An empty name is posted on start so that the response to this first request can populate
        // the list when the screen opens.
        addSpecialization("");
    }

    @OnClick({R.id.btn_add_specialization})
    public void Click(View v){

        switch (v.getId()){

            case R.id.btn_add_specialization:

                name_specialization = specialization_name.getText().toString();
                // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces
                // still goes to the server; empty input marks the field and sends nothing.
                if (TextUtils.isEmpty(name_specialization)) {
                    specialization_name.setError(getResources().getString(R.string.general_edit_error));
                    specialization_name.requestFocus();
                    return;
                }

                addSpecialization(name_specialization);

                break;
        }

    }

    /**
     * Posts name, the current date-time from Methods and user_id to the add endpoint, and refills
     * the list only later, in handleResponse, once the callback fires.
     */
    public void addSpecialization(String name){

        progressDialog.show();

        Specialization_list.clear();

        JSONObject params = new JSONObject();
        try {

            params.put("name_specialization",name);
            params.put("date", Methods.getCurrentDateTime(context));
            params.put("user_id",user_id);

            System.out.println("Log. Specialization Param "+params.toString());
            Volley_Requests.New_Volley(context, API_LINKS.API_ADD_SPECIALIZATION, params, new CallBack() {
                @Override
                public void Get_Response(String res_code, String response, String failMsg) {
                    // The dialog is hidden on every callback, whatever res_code or failMsg say;
                    // hide keeps the same dialog so the next request can show it again.
                    progressDialog.hide();
                    System.out.println("Log. Resp: " + response);
                    handleResponse(response);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object whose "special" array holds entries with special_id, name and date; two
     * entries, for example, give two SpecializationModel rows. A parse error, a missing key or a
     * null body goes to the catch and shows a toast. Rows added before the error stay in the list,
     * but no adapter is set for them.
     */
    public void handleResponse(String result){
        try {
            JSONObject jObj = new JSONObject(result);

            JSONArray arr = jObj.getJSONArray("special");

            for (int i=0 ; i<arr.length() ; i++){

                JSONObject object = arr.getJSONObject(i);

                SpecializationModel specializationModel = new SpecializationModel(""+object.getString("special_id"),""+object.getString("name"),""+object.getString("date"));
                Specialization_list.add(specializationModel);

            }

            // A new adapter and layout manager are attached on every successful response, rather
            // than the existing adapter being updated.
            specialization_adapter = new Specialization_adapter(context, Specialization_list);
            recyclerSpecialization.setLayoutManager( new LinearLayoutManager(getApplicationContext()));
            recyclerSpecialization.setAdapter(specialization_adapter);
            specialization_adapter.notifyDataSetChanged();

        }catch (Exception e){
            System.out.println("Log. Error "+e.toString());
            Methods.toast_msg(context, "Something went wrong.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow in the action bar simply closes this screen; other items fall through
            // to the default handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
