/*
 * Composes a post from a text description plus any number of pictures. Each picked picture is
 * uploaded right away, and the link the server returns is kept in Pics_list, which the horizontal
 * list shows. post then sends the user id, the description, the current time and those links in
 * one request. On success the form is emptied and the hosting activity is closed, unless it is
 * Home.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.Adapters.Select_Pic_Adp;
import com.Mobile.Repairing.DataModels.Gallary_Pics_Get_Set;
import com.Mobile.Repairing.R;
import com.Mobile.Repairing.SharedPref.SharedPreff;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tab_add_post_fragment extends Fragment {

    /**
     * Request code matched in onActivityResult, so results of other requests are ignored.
     */
    static final int PICK_PIC = 1;
    View view;
    Context context;
    EditText description;
    ProgressBar progressBar;
    Select_Pic_Adp adp;
    List<Gallary_Pics_Get_Set> Pics_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_add_post, container, false);
        context = getContext();
        description = view.findViewById(R.id.description);
        progressBar = view.findViewById(R.id.progressBar);
        RecyclerView pics_recycler = view.findViewById(R.id.pics_recycler);
        pics_recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adp = new Select_Pic_Adp(Pics_list, context);
        pics_recycler.setAdapter(adp);
        // Lets the user pick one image from any content provider; the choice arrives in
        // onActivityResult.
        view.findViewById(R.id.btn_add_pics).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PIC));
        view.findViewById(R.id.btn_post).setOnClickListener(v -> post());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on another request code, a cancelled pick or an empty result, so only a real
        // picked Uri gets uploaded.
        if (requestCode != PICK_PIC || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        progressBar.setVisibility(View.VISIBLE);
        Volley_Requests.Upload_File(context, data.getData(), new CallBack() {
            @Override
            public void Get_Response(String action, String response, String link) {
                // Hidden before parsing, so the spinner goes away on both success and failure.
                progressBar.setVisibility(View.GONE);
                try {
                    // Keeps the link from the server's reply rather than the local Uri, so the
                    // post refers to the uploaded copy; the reply must be JSON with a link field.
                    Pics_list.add(new Gallary_Pics_Get_Set(Uri.parse(new JSONObject(response).getString("link"))));
                    adp.notifyDataSetChanged();
                } catch (Exception e) {
                    Methods.toast_msg(context, "Picture not uploaded.");
                }
            }
        });
    }

    public void post() {
        String text = description.getText().toString().trim();
        // An empty or whitespace-only description blocks the post, and pictures alone are not
        // enough.
        if (TextUtils.isEmpty(text)) {
            description.setError("Please describe the post.");
            description.requestFocus();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        try {
            JSONArray media = new JSONArray();
            for (Gallary_Pics_Get_Set pic : Pics_list) {
                // Each picture becomes an object with one link field; with no pictures, media is
                // sent as an empty array.
                media.put(new JSONObject().put("link", pic.getImage_Uri().toString()));
            }
            JSONObject params = new JSONObject();
            params.put("user_id", SharedPreff.get_user_info_from_json(context, Constants.user_id));
            params.put("description", text);
            // Formatted as yyyy-MM-dd HH:mm:ss by Methods.getCurrentDateTime.
            params.put("date", Methods.getCurrentDateTime(context));
            params.put("media", media);
            Volley_Requests.New_Volley(context, API_LINKS.API_POST_UPLOAD_NEW, params, new CallBack() {
                @Override
                public void Get_Response(String action, String response, String link) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.getString("code").equals("200")) {
                            Methods.toast_msg(context, "Posted.");
                            description.setText("");
                            Pics_list.clear();
                            adp.notifyDataSetChanged();
                            // Checked for null because the fragment may be detached by the time
                            // the reply arrives; inside Home the tab stays open, but any other
                            // host screen is closed.
                            if (getActivity() != null && !(getActivity() instanceof com.Mobile.Repairing.Home)) getActivity().finish();
                        } else {
                            Methods.alert_dialogue(context, "info", "" + jobj.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A reply that isn't JSON is shown raw to the user.
                        Methods.alert_dialogue(context, "info", "" + response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteImageFirebase(String name, Context context, int pos) {
        Volley_Requests.Delete_File(context, name);
    }
}
