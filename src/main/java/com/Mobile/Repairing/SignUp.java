/*
 * Registration activity that fills spinners for gender, role and date of birth, checks the typed
 * fields, and posts everything as JSON to the sign-up endpoint. Each spinner listener copies its
 * selected entry into a String field, and SimpleSignUp reads those fields when it builds the
 * request, so they hold the last selection. A reply coded "200" opens Home, closes this screen and
 * stores the raw response under the shared login key. Any other code shows the server's msg.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUp extends AppCompatActivity {
    @BindView(R.id.name)
    EditText edit_name;

    @BindView(R.id.email)
    EditText edit_email;

    @BindView(R.id.password)
    EditText edit_password;

    @BindView(R.id.mobile_num)
    EditText edit_mobile;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.buttonRegister)
    Button buttonRegister;

    @BindView(R.id.gender)
    Spinner gender_spinner;

    /**
     * Reused for each spinner; each setAdapter call keeps its own instance, so reassigning this
     * field leaves earlier spinners unchanged.
     */
    ArrayAdapter adapter;

    ArrayList<String> gender_list = new ArrayList<>();

    /**
     * Filled only by the gender listener. If no selection callback has run, the "" + gender
     * concatenation sends the text "null".
     */
    String gender;

    Context context;

    @BindView(R.id.roles_spinner)
    Spinner roles_spinner;

    String role;

    /**
     * Parallel to roles_list: the label at an index is shown and the value at the same index is
     * uploaded, so both lists must keep the same order and length.
     */
    ArrayList<String> roles_list = new ArrayList<>();

    ArrayList<String> roles_list_for_upload = new ArrayList<>();

    @BindView(R.id.term_condition_checkbox)
    CheckBox term_condition_checkbox;

    @BindView(R.id.spinner_day)
    Spinner spinner_day;

    @BindView(R.id.spinner_month)
    Spinner spinner_month;

    @BindView(R.id.spinner_year)
    Spinner spinner_year;

    ArrayList<String> date_list = new ArrayList<>();

    ArrayList<String> month_list = new ArrayList<>();

    ArrayList<String> year_list = new ArrayList<>();

    /**
     * These hold the chosen day number, full month name and year as text, exactly as listed in
     * their spinners.
     */
    String dob_day;

    String dob_month;

    String dob_year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);

        context = this;

        gender_list.add("Male");
        gender_list.add("Female");
        adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, gender_list);
        gender_spinner.setAdapter(adapter);
        gender_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.v("item", (String) parent.getItemAtPosition(position));
                gender = gender_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        roles_list.add("I am a Tutor.");

        roles_list.add("I am a Student.");

        roles_list_for_upload.add("tutor");

        roles_list_for_upload.add("student");

        adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, roles_list);
        roles_spinner.setAdapter(adapter);
        roles_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                role = roles_list_for_upload.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The day is set to 1 before the month so the date never rolls over: on the 31st, setting
        // February would otherwise give a March date and repeat a month name. "MMMM" yields the
        // full month name in the default locale.
        for (int i = 0; i < 12; i++) {

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, i);
            String month_name = month_date.format(cal.getTime());
            month_list.add(month_name);

        }

        // Lists days 1 to 31 for every month, so the date is not checked against the chosen month.
        for (int i = 1; i < 32; i++) {
            date_list.add("" + i);
        }

        // Runs from 1950 through the current year inclusive; for a current year Y that is Y − 1949
        // entries.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1950; i <= thisYear; i++) {
            year_list.add("" + i);
        }

        adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, date_list);
        spinner_day.setAdapter(adapter);

        adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, month_list);
        spinner_month.setAdapter(adapter);

        adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, year_list);
        spinner_year.setAdapter(adapter);

        spinner_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dob_day = date_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dob_month = month_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dob_year = year_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Register starts validation, and the sign-in link just finishes this screen, returning to
     * whatever opened it.
     */
    @OnClick({R.id.buttonRegister, R.id.open_sign_in})
    public void onCLick(View view) {
        if (view.getId() == R.id.buttonRegister) {
            getUserData();
        }
        if (view.getId() == R.id.open_sign_in) {
            finish();
        }
    }

    public void getUserData() {
        String name = edit_name.getText().toString().trim();
        String email_id = edit_email.getText().toString().trim();
        String password = edit_password.getText().toString().trim();
        String mobile = edit_mobile.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            edit_name.setError(getResources().getString(R.string.for_empty_name));
            edit_name.requestFocus();
            return;
        } else if (TextUtils.isEmpty(email_id)) {
            edit_email.setError(getResources().getString(R.string.for_empty_email));
            edit_email.requestFocus();
            return;
        } else if (TextUtils.isEmpty(password)) {
            edit_password.setError(getResources().getString(R.string.for_empty_password));
            edit_password.requestFocus();
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            edit_mobile.setError(getResources().getString(R.string.for_empty_phone));
            edit_mobile.requestFocus();
            return;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email_id).matches()) {
            edit_email.setError(getResources().getString(R.string.for_valid_email));
            edit_email.requestFocus();
        } else if (!term_condition_checkbox.isChecked()) {
            Methods.alert_dialogue(context, "info", "Please check Terms and conditions");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            SimpleSignUp("" + name, "" + mobile, "" + email_id, "" + password, "" + gender);
        }

    }

    /**
     * The role and date-of-birth fields come from the spinner listeners, and "" + turns any unset
     * one into the text "null". date records the current date and time from Methods.
     */
    public void SimpleSignUp(String name, String mobile, String email, String password, String gender) {

        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
            params.put("email", email);
            params.put("mobile_num", mobile);
            params.put("password", password);
            params.put("gender", gender);
            params.put("role", "" + role);
            params.put("date", "" + Methods.getCurrentDateTime(context));
            params.put("dob_day", "" + dob_day);
            params.put("dob_month", "" + dob_month);
            params.put("dob_year", "" + dob_year);

            // Log a copy without the password.
            JSONObject log_params = new JSONObject(params.toString());
            // Removing the key from this reparsed copy leaves params, which is sent below, still
            // holding the password.
            log_params.remove("password");
            System.out.println("Log. SignUp params " + log_params.toString());

            Volley_Requests.New_Volley(context, API_LINKS.API_SIGN_UP, params, new CallBack() {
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
     * Same handling as Login's, plus a success toast. Any parse failure, including a missing code
     * key, only shows "Something went wrong." without logging the error.
     */
    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("code").equals("200")) {

                startActivity(new Intent(context, Home.class));
                finish();

                SharedPreff.save_response_share(context, "" + response, "" +
                        SharedPreff.shared_user_login_detail_key);

                Methods.toast_msg(context, "Create Successfully.");

            } else {
                Methods.alert_dialogue(context, "info", "" + jsonObject.getString("msg"));
            }

        } catch (Exception error) {
            Methods.toast_msg(context, "Something went wrong.");
        }
    }

}
