/*
 * Immutable id, name and date of one specialization, set in the constructor and read through
 * getters.
 */
package com.Mobile.Repairing.DataModels;

public class SpecializationModel {
    private String id;
    private String name;
    private String date;

    public SpecializationModel(String id, String name, String date) {
        this.id = id;
        this.name = name;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
