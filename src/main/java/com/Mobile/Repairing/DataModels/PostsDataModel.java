/*
 * Holds one post: poster name, id and picture, description, title picture, media links, price,
 * location text and coordinates, email, post id, date and food_name. All of it is set in the
 * constructor and read through getters. Grid_Adapter reads user_img to fill its cells.
 */
package com.Mobile.Repairing.DataModels;

import org.json.JSONArray;

public class PostsDataModel {
    private String user_name;
    private String description;
    private String title_img;
    /**
     * Kept by reference, so edits made through getMedia_links_arr reach this model.
     */
    private JSONArray media_links_arr;
    private String price;
    private String location;
    private String email;
    private String post_id;
    private String date;
    private String food_name;
    private String user_id;
    private String user_img;
    /**
     * Coordinates are kept as strings; parse them, e.g. with Double.parseDouble, before using them
     * as a position.
     */
    private String location_lat;
    private String location_lng;

    /**
     * There are fourteen parameters, thirteen of them Strings, so a swapped pair compiles without
     * warning. Keep calls in exactly this order, e.g. location before email and lat before lng.
     */
    public PostsDataModel(String user_name, String description, String title_img, JSONArray media_links_arr, String price, String location, String email, String post_id, String date, String food_name, String user_id, String user_img, String location_lat, String location_lng) {
        this.user_name = user_name;
        this.description = description;
        this.title_img = title_img;
        this.media_links_arr = media_links_arr;
        this.price = price;
        this.location = location;
        this.email = email;
        this.post_id = post_id;
        this.date = date;
        this.food_name = food_name;
        this.user_id = user_id;
        this.user_img = user_img;
        this.location_lat = location_lat;
        this.location_lng = location_lng;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getdescription() {
        return description;
    }

    public String gettitle_img() {
        return title_img;
    }

    public JSONArray getMedia_links_arr() {
        return media_links_arr;
    }

    public String getPrice() {
        return price;
    }

    public String getLocation() {
        return location;
    }

    public String getEmail() {
        return email;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getDate() {
        return date;
    }

    public String getFood_name() {
        return food_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public String getLocation_lng() {
        return location_lng;
    }
}
