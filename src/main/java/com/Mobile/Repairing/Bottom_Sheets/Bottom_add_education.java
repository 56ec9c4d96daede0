/*
 * Shows a bottom sheet where the logged-in user adds an education record. Creating the view loads
 * education categories from the server into a spinner. Two parallel lists keep the category ids
 * and names, so the selected position maps to both. The button checks the required fields, then
 * posts them together with the chosen category and the user id. Both network replies go to
 * handleResponse, which tells them apart by the API name that the callback passes back.
 */
package com.Mobile.Repairing.Bottom_Sheets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bottom_add_education extends BottomSheetDialogFragment {


    View view;
    Context context;
    String user_id;
    Spinner spinner_education;
    Button btn_add_education;
    ImageView ic_cancel;
    EditText et_degree_title,et_major_sub,et_country,et_city,et_institute,et_start_year,et_end_year,et_marks;
    /**
     * The names list and the ids list are filled in step, so index i in each refers to the same
     * server entry; onItemSelected relies on this alignment.
     */
    ArrayList<String> education_names_list = new ArrayList<>();
    ArrayList<String> education_id_list = new ArrayList<>();
    ProgressBar progressBar;
    ArrayAdapter adapter;
    String post_id;
    /**
     * Hold the current spinner selection. They stay null until the selection listener fires, and
     * the "" + concatenation in the request then sends the text "null".
     */
    String education_name,education_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.bottom_add_education_layout, container, false);

        context = getContext();
        // The stored user id is read once here and added to every add-education request.
        user_id = SharedPreff.get_user_info_from_json(context, Constants.user_id);

        progressBar = view.findViewById(R.id.progressBar);
        spinner_education = view.findViewById(R.id.spinner_education);
        btn_add_education = view.findViewById(R.id.btn_add_education);

        et_degree_title = view.findViewById(R.id.et_degree_title);
        et_major_sub = view.findViewById(R.id.et_major_sub);
        et_country = view.findViewById(R.id.et_country);
        et_city = view.findViewById(R.id.et_city);
        et_institute = view.findViewById(R.id.et_institute);
        et_start_year = view.findViewById(R.id.et_start_year);
        et_end_year = view.findViewById(R.id.et_end_year);
        et_marks = view.findViewById(R.id.et_marks);

        // Loading starts before the click listener is set, and the spinner stays empty until the
        // list reply arrives.
        get_EducationList();

        btn_add_education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hanleClick();
            }
        });


        return view;
    }


    public void get_EducationList() {
        try {

            progressBar.setVisibility(View.VISIBLE);
            Volley_Requests.New_Volley(context, API_LINKS.API_ALL_EDU_LIST, null, new CallBack() {
                @Override
                public void Get_Response(String status, String response, String apiName) {
                    // Hidden on every reply, whatever the status, before the response is parsed.
                    progressBar.setVisibility(View.GONE);


                    System.out.println("Resp: " + response);
                    handleResponse(response, apiName);
                }
            });
        } catch (Exception e) {
            System.out.println("Log. okkkk " + e.toString());
        }

    }


    public void handleResponse(String response, String apiName) {

        // Routes on the API name: the category list reply fills the spinner, and any other name is
        // treated as the add-education reply.
        if (apiName.equals("" + API_LINKS.API_ALL_EDU_LIST)) {
            System.out.println("Log. Educ " + apiName + " " + response);

            try {
                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.getJSONArray("education_list");

                // Entries are appended to the existing lists without clearing them, so loading a
                // second time would add every category again.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    // An id and a name are added in the same iteration to keep the indices
                    // aligned. A missing key throws, which stops the loop and skips the adapter
                    // setup below.
                    education_id_list.add("" + obj.getString("edu_id"));
                    education_names_list.add("" + obj.getString("education_name"));


                }

                // The adapter is given the same names list, so the spinner rows follow its order.
                adapter = new ArrayAdapter(context, R.layout.spinner_layout, education_names_list);
                spinner_education.setAdapter(adapter);
                spinner_education.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // One position looks up both lists; for example, choosing the third row
                        // takes index 2 from each.
                        education_name= education_names_list.get(position);
                        education_id= education_id_list.get(position);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });





            } catch (Exception e) {
                // On any parse failure the spinner gets no adapter, and the error is only printed.
                System.out.println("Log. ok error " + e.toString());

            }


        } else {
            System.out.println("Log. Upload  " + apiName + " " + response);

            try {
                JSONObject object = new JSONObject(response);
                // Success is decided by the "code" field read as text; any other value shows the
                // server's "msg" in the dialog instead.
                if (object.getString("code").equals("200")

                ) {

                    Methods.alert_dialogue(context, "Successful", "Education Added Successfully.");


                } else {
                    Methods.alert_dialogue(context, "Successful", "" + object.getString("msg"));
                }
            } catch (Exception e) {
                // Invalid JSON, or a reply without "code" (or without "msg" when the code is not
                // "200"), ends up here as a generic toast.
                Methods.toast_msg(context, "Something went wrong.");
            }
        }

    }


    public void hanleClick() {



        // Every value is trimmed, so a field holding only spaces counts as empty.
        String str_degree_title = et_degree_title.getText().toString().trim();
        String str_major_sub = et_major_sub.getText().toString().trim();
        String str_country = et_country.getText().toString().trim();
        String str_city = et_city.getText().toString().trim();
        String str_institute = et_institute.getText().toString().trim();
        String str_start_year = et_start_year.getText().toString().trim();
        String str_end_year = et_end_year.getText().toString().trim();
        String str_marks = et_marks.getText().toString().trim();

        // Fields are checked in form order; the first empty one gets an error and focus, and
        // nothing is sent. Marks is never checked, so it may be empty.
        if (TextUtils.isEmpty(str_degree_title)) {
            et_degree_title.setError(getResources().getString(R.string.for_empty_name));
            et_degree_title.requestFocus();
            return;
        } else if (TextUtils.isEmpty(str_major_sub)) {
            et_major_sub.setError(getResources().getString(R.string.for_empty_email));
            et_major_sub.requestFocus();
            return;
        } else if (TextUtils.isEmpty(str_country)) {
            et_country.setError(getResources().getString(R.string.for_empty_password));
            et_country.requestFocus();
            return;
        } else if (TextUtils.isEmpty(str_city)) {
            et_city.setError(getResources().getString(R.string.for_empty_phone));
            et_city.requestFocus();
            return;
        }else if (TextUtils.isEmpty(str_institute)) {
            et_institute.setError(getResources().getString(R.string.for_empty_phone));
            et_institute.requestFocus();
            return;
        }else if (TextUtils.isEmpty(str_start_year)) {
            et_start_year.setError(getResources().getString(R.string.for_empty_phone));
            et_start_year.requestFocus();
            return;
        }else if (TextUtils.isEmpty(str_end_year)) {
            et_end_year.setError(getResources().getString(R.string.for_empty_phone));
            et_end_year.requestFocus();
            return;
        }  else {


            // The progress bar is shown only after every check passes; the add-education callback
            // hides it again.
            progressBar.setVisibility(View.VISIBLE);

            callingAPI_update_Education(
                    ""+str_degree_title,
                    ""+str_major_sub,
                    ""+str_country,
                    ""+str_city,
                    ""+str_institute,
                    ""+str_start_year,
                    ""+str_end_year,
                    ""+str_marks
            );

        }




    }

    /**
     * Builds the request body from the form values using "st_" keys, adds the device's current
     * date and time, the spinner selection and the user id, then posts it. The reply goes through
     * the same handleResponse as the category list.
     */
    public void callingAPI_update_Education(String str_degree_title,String str_major_sub,String str_country,String str_city,String str_institute,String str_start_year,String str_end_year,String str_marks) {

        JSONObject json = new JSONObject();
        try {
            json.put("st_degree_title", str_degree_title);
            json.put("st_major_sub", str_major_sub);
            json.put("st_country", str_country);
            json.put("st_city", str_city);
            json.put("st_institute", str_institute);
            json.put("st_start_year", str_start_year);
            // Taken from the device clock at the moment of submitting, not entered by the user.
            json.put("st_date", ""+ Methods.getCurrentDateTime(context));
            json.put("st_end_year", ""+ str_end_year);
            json.put("st_marks", ""+ str_marks);
            json.put("education_name", ""+ education_name);
            json.put("education_id", ""+ education_id);
            json.put("user_id",""+user_id);
            System.out.println("Log. Add Edu params " + json.toString());
            Volley_Requests.New_Volley(context, API_LINKS.API_ADD_EDUCATION, json, new CallBack() {
                @Override
                public void Get_Response(String status, String response, String apiName) {
                    progressBar.setVisibility(View.GONE);

                    System.out.println("Log. Resp: " + response);
                    handleResponse(response, apiName);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }






}
