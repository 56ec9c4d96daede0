/*
 * Sends a JSON body with a fixed topic and the given message to the backend's push endpoint on a
 * background thread. It returns to the caller at once and gives back no result.
 */
package com.Mobile.Repairing.PushNotification;

import com.Mobile.Repairing.Volley.API_LINKS;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FCMNotification {

    // Asks the backend to push the message to the app's "Repair" topic.
    public static void pushFCMNotification(final String message) {
        // Android forbids network calls on the main thread, so the request runs on a new thread,
        // and the caller never learns whether it worked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(API_LINKS.API_SEND_PUSH_NOTIFICATION).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    JSONObject params = new JSONObject();
                    params.put("topic", "Repair");
                    params.put("message", message);
                    OutputStream out = connection.getOutputStream();
                    out.write(params.toString().getBytes("UTF-8"));
                    out.close();
                    // Reading the response code completes the request, but the status is only
                    // printed.
                    System.out.println("Log. Push " + connection.getResponseCode());
                } catch (Exception e) {
                    // Any failure, whether network or JSON, is printed and then dropped.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
