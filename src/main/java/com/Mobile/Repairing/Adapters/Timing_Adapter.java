/*
 * Shows time slots as radio buttons where at most one free slot is selected. Free slots are
 * enabled and labelled "Available", while booked slots are disabled and show their booking status.
 * The selected row is drawn in an accent color, and binding it records its timing in timeslot for
 * gettimeslot. Tapping a slot stores its position, redraws all rows so others uncheck, and reports
 * the timing and slot id to the ForClicktimings callback.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mobile.Repairing.DataModels.timing_model;
import com.Mobile.Repairing.R;

import java.util.List;

public class Timing_Adapter extends RecyclerView.Adapter<Timing_Adapter.MyViewHolder>
{

    private List<timing_model> OfferList;
    /**
     * Receives the chosen timing and slot id, or two empty strings when the choice is cleared.
     */
    ForClicktimings forClicktimings;
    boolean showingfirst = true;
    Context context;
    /**
     * Set when the selected row is bound and cleared on deselect, so gettimeslot reflects the last
     * binding of the selection.
     */
    String timeslot;


    public  Timing_Adapter(Context context, List<timing_model> categories, ForClicktimings forClicktimings)
    {
        this.OfferList = categories;
        this.context = context;
        this.forClicktimings = forClicktimings;
        // Field initializers run before the constructor body, so this 0 replaces the -1 and the
        // first slot starts out selected.
        lastSelectedPosition = 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton time;
        TextView slotname;

        public MyViewHolder(View view) {
            super(view);
            time        =  view.findViewById(R.id.time);
            slotname    =  view.findViewById(R.id.slotname);
        }
    }

    int myPos = 0;
    private int lastSelectedPosition = -1;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lay_time, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final timing_model category = OfferList.get(position);


        // A null or empty booking status means the slot is free and may be checked; any other
        // value disables it and shows the status.
        if (category.getIs_booked() == null || category.getIs_booked().equals(""))
        {
            holder.time.setChecked(lastSelectedPosition == position);
            holder.time.setEnabled(true);
            holder.slotname.setText("");
            holder.time.setText(category.getTiming() +" ( Available )");

        }else{

            String is_booked = category.getIs_booked();
            holder.time.setText(category.getTiming() +" ( "+ is_booked +" )");
            // For booked slots the status appears both in the button text and in slotname.
            holder.slotname.setText(""+is_booked);
            holder.time.setEnabled(false);
        }

        System.out.println("Log. ok "+category.getIs_booked() +" "+ category.getTiming());

        // Only the selected position gets the accent color and sets timeslot; every other row is
        // reset to grey, which matters for recycled holders.
        if (lastSelectedPosition == position)
        {
            timeslot = category.getTiming();
            holder.time.setTextColor(Color.parseColor("#FE8100"));
            holder.slotname.setTextColor(Color.parseColor("#FE8100"));

        }else{

            holder.time.setTextColor(Color.parseColor("#8f909e"));
            holder.slotname.setTextColor(Color.parseColor("#8f909e"));
        }

        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try {

                    // Reads the state after the click toggled it; a checked button makes this row
                    // the selection.
                    if (holder.time.isChecked()) {

                        lastSelectedPosition = position;
                        // Redrawing every row is what unchecks the previously selected button,
                        // since each bind sets checked from lastSelectedPosition.
                        notifyDataSetChanged();
                        forClicktimings.getTimeSlot(OfferList.get(lastSelectedPosition).getTiming(),
                                OfferList.get(lastSelectedPosition).getTime_slot_id());
                        System.out.println("Log. Time " + OfferList.get(lastSelectedPosition).getTiming());
                    } else {
                        // Clearing resets the selection and timeslot, then reports empty values to
                        // the callback.
                        lastSelectedPosition = -1;
                        timeslot = "";
                        notifyDataSetChanged();
                        forClicktimings.getTimeSlot("", "");
                        System.out.println("Log. Time " + OfferList.get(lastSelectedPosition).getTiming());

                    }

                } catch (IndexOutOfBoundsException io) { io.printStackTrace();}

            }
        });

    }
    /**
     * Returns null until the selected row has been bound at least once.
     */
    public String gettimeslot() {
        return timeslot;
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }



}
