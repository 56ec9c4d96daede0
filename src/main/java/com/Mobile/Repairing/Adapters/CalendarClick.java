/*
 * Single-method callback that hands a clicked item's position to its listener.
 */
package com.Mobile.Repairing.Adapters;

public interface CalendarClick {

    void onCalenderClick(int position);

}
