/*
 * Holds one company feed post: title, description, media links as a JSONArray, post id and date,
 * all set in the constructor.
 */
package com.Mobile.Repairing.DataModels;

import org.json.JSONArray;

public class CompanyFeedsDataModel {
    private String title;
    private String description;
    /**
     * Keeps the passed array object itself, so edits made through getMedia_links_arr change this
     * model too.
     */
    private JSONArray media_links_arr;
    private String post_id;
    private String date;

    public CompanyFeedsDataModel(String title, String description, JSONArray media_links_arr, String post_id, String date) {
        this.title = title;
        this.description = description;
        this.media_links_arr = media_links_arr;
        this.post_id = post_id;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getdescription() {
        return description;
    }

    public JSONArray getMedia_links_arr() {
        return media_links_arr;
    }

    public String getPost_id() {
        return post_id;
    }
}
