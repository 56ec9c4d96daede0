/*
 * Immutable record of one clinic as text: id, name, picture, view count, email and phone, set once
 * in the constructor and read through getters.
 */
package com.Mobile.Repairing.DataModels;

public class Clinic_DataModel {
    private String clinic_id;
    private String clinic_name;
    private String clinic_pic;
    /**
     * The view count is stored as a String, so callers must parse it before any arithmetic.
     */
    private String clinic_views;
    private String email;
    private String phone_number;

    public Clinic_DataModel(String clinic_id, String clinic_name, String clinic_pic, String clinic_views, String email, String phone_number) {
        this.clinic_id = clinic_id;
        this.clinic_name = clinic_name;
        this.clinic_pic = clinic_pic;
        this.clinic_views = clinic_views;
        this.email = email;
        this.phone_number = phone_number;
    }

    public String getClinic_id() {
        return clinic_id;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getClinic_pic() {
        return clinic_pic;
    }

    public String getClinic_views() {
        return clinic_views;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_number() {
        return phone_number;
    }
}
