/*
 * Holds the backend endpoint addresses as static strings built once from a base address, and
 * requests read them as ready-made URLs. The request helpers upload files under the files path and
 * send the other addresses as targets.
 */
package com.Mobile.Repairing.Volley;

public class API_LINKS {
    /**
     * Read once at class load from the backend.url system property; if that is unset, the built-in
     * default is used.
     */
    public static String BASE_URL = System.getProperty("backend.url", "http://backend.example/tutor_ship/");
    /**
     * Every address below is joined when the class loads, so changing BASE_URL afterward leaves
     * them pointing at the old base.
     */
    public static String API_SIGN_UP = BASE_URL + "Sign_up.php";
    public static String API_SIGN_IN = BASE_URL + "Sign_in.php";
    public static String API_Get_People = BASE_URL + "People.php";
    public static String API_POST_UPLOAD_NEW = BASE_URL + "NewPostAdd.php";
    public static String API_HOME_POSTS = BASE_URL + "home_Posts.php";
    public static String API_UPDATE_PROFILE = BASE_URL + "Update_Profile.php";
    public static String API_GET_ALL_NOTIFICATION = BASE_URL + "Notification_list.php";
    /**
     * The Admin/ entries sit one folder deeper under the same base.
     */
    public static String API_COMPANY_FEEDS = BASE_URL + "Admin/home_Posts.php";
    public static String API_COMPANY_PROFILE = BASE_URL + "Admin/Company_profile.php";
    public static String API_UPDATE_DEVICE_TOKEN = BASE_URL + "Save_Device_Token.php";
    public static String API_SEND_PUSH_NOTIFICATION = BASE_URL + "Send_push_Notification.php";
    public static String API_PASSWORD_CHANGE = BASE_URL + "Admin/Password_Change.php";
    public static String API_LIST_CLINIC = BASE_URL + "Admin/Clinic_List.php";
    public static String API_GET_ALL_TIME_SLOTS = BASE_URL + "Admin/get_Time_Slots.php";
    public static String API_ADD_SPECIALIZATION = BASE_URL + "Admin/Add_specialization.php";
    public static String API_EDIT_SPECIALIZATION = BASE_URL + "Admin/Edit_Specialization.php";
    public static String API_ALL_TUTOR_LIST = BASE_URL + "All_tutors_list.php";
    public static String API_ALL_EDU_LIST = BASE_URL + "Education_lists.php";
    public static String API_ADD_EDUCATION = BASE_URL + "Add_education.php";
    public static String API_GET_USER_ALL_EDUCATION = BASE_URL + "All_education_list.php";
    /**
     * Unlike the others this is a folder, ending in a slash, and Upload_File adds a generated file
     * name to it.
     */
    public static String API_FILES = BASE_URL + "files/";
    public static String API_CHAT_SEND = BASE_URL + "Chat_send.php";
    public static String API_CHAT_MESSAGES = BASE_URL + "Chat_messages.php";
    public static String API_CHAT_INBOX = BASE_URL + "Chat_inbox.php";





}
