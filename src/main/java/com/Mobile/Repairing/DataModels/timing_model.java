/*
 * Holds one time slot as strings: its id, display text and booked flag; timing and id match the
 * two parameters of ForClicktimings.getTimeSlot.
 */
package com.Mobile.Repairing.DataModels;

public class timing_model {
    private String time_slot_id;
    private String timing;
    private String is_booked;

    public timing_model(String time_slot_id, String timing, String is_booked) {
        this.time_slot_id = time_slot_id;
        this.timing = timing;
        this.is_booked = is_booked;
    }

    public String getTime_slot_id() {
        return time_slot_id;
    }

    public String getTiming() {
        return timing;
    }

    public String getIs_booked() {
        return is_booked;
    }
}
