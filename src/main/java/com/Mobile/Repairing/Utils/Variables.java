/*
 * Holds app-wide mutable statics: a timeout number, device token and user id strings that start
 * empty, two date formatters and layout margins.
 */
package com.Mobile.Repairing.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Variables {
    public static int MY_SOCKET_TIMEOUT_MS = 30000;
    public static String Device_token_User = "";
    public static String user_id = "";
    public static String specialized_pic = "";

    // Chat message timestamps start with the day of the month.
    public static SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ssZZ", Locale.ENGLISH);
    /**
     * df and df2 are shared static SimpleDateFormat instances, which aren't thread-safe; the shown
     * callers use them on the main thread. ZZ writes the zone as a numeric offset such as +0500.
     */
    public static SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ssZZ", Locale.ENGLISH);

    public static int margin_left = 8;
    public static int margin_top = 8;
    public static int margin_right = 8;
    public static int margin_bottom = 8;

    public static String gif_firstpart_chat = "https://media.giphy.com/media/";
    public static String gif_secondpart_chat = "/100w.gif";
}
