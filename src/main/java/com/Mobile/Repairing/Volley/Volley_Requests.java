package com.Mobile.Repairing.Volley;

import android.content.Context;

import com.Mobile.Repairing.Utils.Variables;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class Volley_Requests {


    public static void New_Volley(final Context ctx, final String API_link, JSONObject params, final CallBack  usamaDaoodAndroidDeveloperCallBack){

        try {
            final RequestQueue mRequestQueue = Volley.newRequestQueue(ctx);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(API_link, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (usamaDaoodAndroidDeveloperCallBack != null) {
                                usamaDaoodAndroidDeveloperCallBack.Get_Response("Post", response.toString(), API_link);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (usamaDaoodAndroidDeveloperCallBack != null) {
                                usamaDaoodAndroidDeveloperCallBack.Get_Response("Post", error.toString(), API_link);
                            }

                        }
                    });
            mRequestQueue.add(jsonObjectRequest);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Variables.MY_SOCKET_TIMEOUT_MS,
                    1,
                    1f));
        }catch (Exception e){}
    }




}
