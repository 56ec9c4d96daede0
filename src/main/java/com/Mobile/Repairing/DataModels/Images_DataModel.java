/*
 * Wraps one image link for ItemRecyclerViewAdapter_title to load.
 */
package com.Mobile.Repairing.DataModels;

public class Images_DataModel {
    private String link;

    public Images_DataModel(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
