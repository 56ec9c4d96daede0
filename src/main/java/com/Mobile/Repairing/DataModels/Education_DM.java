/*
 * Holds one education entry of a user as strings, set once by the eleven-argument constructor.
 * Education_RV reads the name, degree, place, years and marks through the getters.
 */
package com.Mobile.Repairing.DataModels;

public class Education_DM {
    private String edu_id;
    private String user_id;
    private String degree_title;
    private String st_country;
    private String st_city;
    private String st_institute;
    private String st_start_year;
    private String st_date;
    private String st_end_year;
    private String st_marks;
    private String education_name;

    /**
     * The parameter order differs from the display order, and st_date sits between the start and
     * end year. Swapping two adjacent String arguments still compiles but puts values in the wrong
     * fields.
     */
    public Education_DM(String edu_id, String user_id, String degree_title, String st_country, String st_city, String st_institute, String st_start_year, String st_date, String st_end_year, String st_marks, String education_name) {
        this.edu_id = edu_id;
        this.user_id = user_id;
        this.degree_title = degree_title;
        this.st_country = st_country;
        this.st_city = st_city;
        this.st_institute = st_institute;
        this.st_start_year = st_start_year;
        this.st_date = st_date;
        this.st_end_year = st_end_year;
        this.st_marks = st_marks;
        this.education_name = education_name;
    }

    public String getDegree_title() {
        return degree_title;
    }

    public String getSt_country() {
        return st_country;
    }

    public String getSt_city() {
        return st_city;
    }

    public String getSt_institute() {
        return st_institute;
    }

    public String getSt_start_year() {
        return st_start_year;
    }

    public String getSt_end_year() {
        return st_end_year;
    }

    public String getSt_marks() {
        return st_marks;
    }

    public String getEducation_name() {
        return education_name;
    }
}
