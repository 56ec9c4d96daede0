/*
 * Gathers static helpers the screens share: dialogs and toasts, date text, opening links and
 * screens, sharing a profile, checking a DownloadManager download, and two backend calls. One
 * pattern, DATE_TIME_FORMAT, is used both to write the current time and to read it back in
 * get_time_ago_org. The backend helpers build a JSON body, send it through
 * Volley_Requests.New_Volley and handle the reply in a callback. updateSpecialization rewrites the
 * static list and adapter held by Add_Specialization.
 */
package com.Mobile.Repairing.Utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.Mobile.Repairing.Add_Specialization;
import com.Mobile.Repairing.Chat_Inbox;
import com.Mobile.Repairing.DataModels.SpecializationModel;
import com.Mobile.Repairing.Tabs_Fragments.Option_Menu;
import com.Mobile.Repairing.Volley.API_LINKS;
import com.Mobile.Repairing.Volley.CallBack;
import com.Mobile.Repairing.Volley.Volley_Requests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Methods {

    /**
     * Shared by getCurrentDateTime and get_time_ago_org, so a time written by one can be parsed by
     * the other.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static void alert_dialogue(Context context, String title, String msg) {
        // A null listener on Ok makes that button just close the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok", null)
                .show();
    }

    public static void toast_msg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getCurrentDateTime(Context context) {
        // The context is not used. Locale.ENGLISH keeps the digits ASCII on any device locale, and
        // a new formatter per call avoids sharing SimpleDateFormat, which isn't thread-safe.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(new Date());
    }

    public static String get_time_ago_org(String date_time) {
        Date past;
        try {
            past = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).parse(date_time);
        } catch (Exception e) {
            // Text that doesn't match the pattern, such as yesterday, gives an empty string
            // instead of an error.
            return "";
        }
        // Integer division truncates: a time 2 hours 5 seconds ago is 7205 s, which falls in the
        // hour band and gives 7205 / 3600 = 2 hours ago. A time in the future gives a negative
        // count and so returns just now.
        long seconds = (System.currentTimeMillis() - past.getTime()) / 1000;
        if (seconds < 60) {
            return "just now";
        } else if (seconds < 3600) {
            return seconds / 60 + " minutes ago";
        } else if (seconds < 86400) {
            return seconds / 3600 + " hours ago";
        } else if (seconds < 2592000) {
            // A month is counted as 30 days (2592000 s), and a year, below, as 365 days (31536000
            // s).
            return seconds / 86400 + " days ago";
        } else if (seconds < 31536000) {
            return seconds / 2592000 + " months ago";
        }
        return seconds / 31536000 + " years ago";
    }

    public static void setUnderLineText(TextView textView, String text) {
        SpannableString content = new SpannableString(text);
        // Underlines the whole text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        textView.setText(content);
    }

    public static void openBrowserLink(Context context, String url) {
        try {
            // A url that no app can open throws here, and the catch turns that into a toast
            // instead of a crash.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            toast_msg(context, "No link to open.");
        }
    }

    public static void open_menu_page(Context context) {
        context.startActivity(new Intent(context, Option_Menu.class));
    }

    public static void open_Inbox(Context context) {
        context.startActivity(new Intent(context, Chat_Inbox.class));
    }

    public static void saveDeviceToken(Context context, String token, String user_id) {
        // Without a signed-in user there is no one to attach the token to, so no request is sent.
        if (user_id == null || user_id.equals("")) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", user_id);
            params.put("device_token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley_Requests.New_Volley(context, API_LINKS.API_UPDATE_DEVICE_TOKEN, params, new CallBack() {
            @Override
            public void Get_Response(String action, String response, String API_LINK) {
                // The reply is only logged, and a failed save is not retried.
                System.out.println("Log. Device token " + response);
            }
        });
    }

    public static void updateSpecialization(final Context context, String special_id, String title, String user_id) {
        JSONObject params = new JSONObject();
        try {
            params.put("special_id", special_id);
            params.put("name_specialization", title);
            params.put("user_id", user_id);
            params.put("date", getCurrentDateTime(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Volley_Requests.New_Volley(context, API_LINKS.API_EDIT_SPECIALIZATION, params, new CallBack() {
            @Override
            public void Get_Response(String action, String response, String API_LINK) {
                try {
                    JSONArray arr = new JSONObject(response).getJSONArray("special");
                    // The static list is cleared and refilled in place from the reply's special
                    // array, so the screen holding it shows the server's full list rather than
                    // only the edited item.
                    Add_Specialization.Specialization_list.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject object = arr.getJSONObject(i);
                        Add_Specialization.Specialization_list.add(new SpecializationModel("" + object.getString("special_id"),
                                "" + object.getString("name"), "" + object.getString("date")));
                    }
                    // The adapter exists only after Add_Specialization has set it up, so the list
                    // still updates when that screen hasn't created it.
                    if (Add_Specialization.specialization_adapter != null) {
                        Add_Specialization.specialization_adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Shown when the reply lacks the special array or an item lacks special_id,
                    // name or date.
                    toast_msg(context, "Specialization not updated.");
                }
            }
        });
    }

    public static void shareProfileWithPicture(Context context, String name, String email, String phone, String img, String role) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, name);
        // Everything is sent as plain text: the first line is the name with the role in brackets,
        // followed by email, phone and img, each on its own line.
        share.putExtra(Intent.EXTRA_TEXT, name + " (" + role + ")\n" + email + "\n" + phone + "\n" + img);
        context.startActivity(Intent.createChooser(share, "Share Profile"));
    }

    public static String Check_Image_Status(Context context, long download_id) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(download_id));
        // Kept for an unknown id, an empty cursor and any status not matched below, including an
        // actual failed download.
        String status = "STATUS_FAILED";
        if (cursor != null && cursor.moveToFirst()) {
            switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                case DownloadManager.STATUS_PENDING:
                    status = "STATUS_PENDING";
                    break;
                case DownloadManager.STATUS_RUNNING:
                    status = "STATUS_RUNNING";
                    break;
                case DownloadManager.STATUS_PAUSED:
                    status = "STATUS_PAUSED";
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    status = "STATUS_SUCCESSFUL";
                    break;
            }
        }
        if (cursor != null) {
            // Closed on every path where the query returned a cursor.
            cursor.close();
        }
        return status;
    }
}
