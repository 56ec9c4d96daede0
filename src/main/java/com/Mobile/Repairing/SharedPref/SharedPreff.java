/*
 * Saves JSON strings in one SharedPreferences file under the key constants below, reads them back,
 * and pulls single values out of the company profile and user records. Each accessor first calls
 * init_share, which reopens the file and refreshes the shared static pref and editor, so callers
 * need no setup call. Logout clears the stored user record and restarts the app at the splash
 * screen.
 */
package com.Mobile.Repairing.SharedPref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.Mobile.Repairing.SplashScreen;
import com.Mobile.Repairing.Utils.Constants;
import com.Mobile.Repairing.Utils.Methods;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharedPreff {
    public static String shared_user_login_detail_key = "user_info";
    public static String shared_home_food_key = "home_food";
    public static String shared_discover_news_key = "discover";
    public static String shared_category_key = "category";
    public static String shared_saved_news_key = "saved";
    public static String shared_Company_Profile_key = "company_profile";

    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;


    public static void init_share(Context context) {
        // Mode 0 is private mode; every read and write must use this same file name to see the
        // same data.
        pref = context.getSharedPreferences("baithek_toturship", 0);
        editor = pref.edit();
    }

    public static void save_response_share(Context context,String response,String shared_name){
        init_share(context);
        editor.putString(shared_name, response);
        // commit writes synchronously, so a get_offline right after this on the same thread sees
        // the new value.
        editor.commit();
    }

    public static String get_offline(Context context,String shared_name) {
        init_share(context);
     // Gives null when nothing has been saved under the key.
     return pref.getString(shared_name,null);
    }

    public static String getComanyProfilebyKey(Context context,String key) {
        String temp = "";
        String responcee = get_offline(context,shared_Company_Profile_key);
        if (responcee != null) {
            try {
                JSONObject jsobj = new JSONObject(responcee);
                JSONArray jsonArray = jsobj.getJSONArray("company_profile");
                System.out.println("Log. Shaew "+jsobj);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // There is no break, so if several entries share a type, the last one's value
                    // wins; with no match or a parse error the result stays "".
                    if(key.equals(jsonObject.getString("type")))
                        temp = jsonObject.getString("value");
                    System.out.println("Log. Val Com "+temp+" "+key);
                }


            }catch (Exception c){
                System.out.println("Log. Error in Company Profile "+c.toString());
            }
        }

        return temp;

    }
    public static void logout_user(Context context) {
        // The user id is read before the record is removed below; in the other order the lookup
        // would return "".
        Methods.saveDeviceToken(context, "",SharedPreff.get_user_info_from_json(context, Constants.user_id));
        init_share(context);
        pref.edit().remove(shared_user_login_detail_key).commit();
        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String get_user_info_from_json(Context context,String key) {
        String temp = "";
        String responcee = get_offline(context,shared_user_login_detail_key);
        System.out.println("Log. Whol "+key + " " + responcee);
        try {
            // A null or malformed record, or a missing key, throws here and is swallowed, so the
            // result is "".
            JSONObject jsobj = new JSONObject(responcee);
            temp = jsobj.getString(key);
        }catch (Exception c){}
        return temp;

    }

}
