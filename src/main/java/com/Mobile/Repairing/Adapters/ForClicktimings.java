/*
 * Callback that reports a chosen time slot as its display text plus its id.
 */
package com.Mobile.Repairing.Adapters;

public interface ForClicktimings {

    void getTimeSlot(String timing, String time_slot_id);

}
