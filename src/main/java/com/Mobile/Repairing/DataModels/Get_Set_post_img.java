/*
 * Holds a post image's id, name and link; only the link has a getter, and Slider_img_adp loads it.
 */
package com.Mobile.Repairing.DataModels;

public class Get_Set_post_img {
    private String id;
    private String name;
    private String link;

    public Get_Set_post_img(String id, String name, String link) {
        this.id = id;
        this.name = name;
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
