/*
 * Holds string keys for reading fields of the saved user JSON through
 * SharedPreff.get_user_info_from_json, keys for company profile entries, and a few fixed values.
 */
package com.Mobile.Repairing.Utils;

public class Constants {
    // Keys of the signed-in user's JSON, as Sign_in and Sign_up answer it.
    public static String user_id = "user_id";
    /**
     * The stored key can differ from the constant's name: the user name lives under name and the
     * phone under mobile_num.
     */
    public static String user_name = "name";
    public static String user_email = "email";
    public static String user_phone = "mobile_num";
    public static String user_role = "role";
    public static String profile_pic = "profile_pic";

    // Types of the company profile's entries.
    public static String key_comp_phone = "phone";
    public static String key_comp_lat = "lat";
    public static String key_comp_lng = "lng";
    public static String key_comp_insta_link = "insta_link";
    public static String key_comp_youtube_link = "youtube_link";
    public static String key_comp_fb_link = "fb_link";
    public static String key_comp_ligo = "logo";

    /**
     * CONSTANT_tutor and CONSTANT_student hold the same strings the account tests pass as user
     * roles.
     */
    public static String CONSTANT_true = "true";
    public static String CONSTANT_tutor = "tutor";
    public static String CONSTANT_student = "student";
}
