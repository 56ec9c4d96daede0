/*
 * Sends HTTP requests to the backend through one shared Volley queue and reports each outcome,
 * success or error, to a CallBack as plain text with a verb label and the link used. New_Volley
 * sends a JSON object and labels its results "Post". Upload_File reads a picture into memory and
 * PUTs it under a new name. Delete_File sends a DELETE and ignores the answer.
 */
package com.Mobile.Repairing.Volley;

import android.content.Context;
import android.net.Uri;

import com.Mobile.Repairing.Utils.Variables;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Volley_Requests {

    // One queue for the whole app: each queue starts its own dispatcher threads, which never stop.
    private static RequestQueue requestQueue;

    /**
     * Created on first use from the application context, so the long-lived queue holds no
     * activity.
     */
    private static RequestQueue queue(Context ctx) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return requestQueue;
    }

    public static void New_Volley(final Context ctx, final String API_link, JSONObject params, final CallBack  usamaDaoodAndroidDeveloperCallBack){

        try {
            final RequestQueue mRequestQueue = queue(ctx);
            // Volley sends this as a POST when params is non-null and as a GET when it is null,
            // but the result is still labelled "Post".
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(API_link, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A null callback is allowed, and the response is then dropped.
                            if (usamaDaoodAndroidDeveloperCallBack != null) {
                                usamaDaoodAndroidDeveloperCallBack.Get_Response("Post", response.toString(), API_link);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (usamaDaoodAndroidDeveloperCallBack != null) {
                                // Failures come through the same callback method as successes, so
                                // callers must tell them apart by the text.
                                usamaDaoodAndroidDeveloperCallBack.Get_Response("Post", error.toString(), API_link);
                            }

                        }
                    });
            // One retry with backoff multiplier 1: the retry's timeout grows by its own size, so a
            // first try of T ms is followed by one of 2T ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Variables.MY_SOCKET_TIMEOUT_MS,
                    1,
                    1f));
            mRequestQueue.add(jsonObjectRequest);
        }catch (Exception e){}
    }




    // Pictures go to the backend's file store; the answer holds the stored copy's link.
    public static void Upload_File(final Context ctx, Uri uri, final CallBack callBack) {
        try {
            InputStream in = ctx.getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies until read returns -1 (or 0), so the whole file ends up in memory before
            // sending.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            final byte[] body = out.toByteArray();
            // The name is the current time in milliseconds, and this same link is passed back to
            // the caller as the stored copy's address.
            final String link = API_LINKS.API_FILES + System.currentTimeMillis() + ".jpg";
            StringRequest request = new StringRequest(Request.Method.PUT, link,
                    response -> callBack.Get_Response("Put", response, link),
                    error -> callBack.Get_Response("Put", error.toString(), link)) {
                // StringRequest sends no body by default; this override makes the PUT carry the
                // picture bytes.
                @Override
                public byte[] getBody() {
                    return body;
                }
            };
            queue(ctx).add(request);
        } catch (Exception e) {
            // Errors raised before sending, such as the URI failing to open, are reported with an
            // empty link.
            callBack.Get_Response("Put", e.toString(), "");
        }
    }

    public static void Delete_File(Context ctx, String link) {
        // Both the response and any error are discarded, so the caller never learns whether the
        // delete succeeded.
        queue(ctx).add(new StringRequest(Request.Method.DELETE, link, response -> {}, error -> {}));
    }

}
