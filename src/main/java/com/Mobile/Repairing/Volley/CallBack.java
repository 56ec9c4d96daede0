/*
 * Listener through which each request reports its verb, result text and link.
 */
package com.Mobile.Repairing.Volley;

public interface CallBack {
    void Get_Response(String action, String Response , String API_LINK);

}
