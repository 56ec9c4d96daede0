/*
 * Supplies the fragments for a seven-page main pager: home, a posts grid, the add-post screen,
 * clinic lists, profile, products and notifications. Two pages receive argument bundles, with
 * is_hide set to true and, for the grid, an empty user_id. Only pages 5 and 6 get titles, taken
 * from a four-entry array of string resources.
 */
package com.Mobile.Repairing.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mobile.Repairing.R;
import com.Mobile.Repairing.Tabs_Fragments.Clinic_Lists;
import com.Mobile.Repairing.Tabs_Fragments.Fragemnt_Tab1_Home;
import com.Mobile.Repairing.Tabs_Fragments.Profile_tab;
import com.Mobile.Repairing.Tabs_Fragments.Fragment_Tab2_products;
import com.Mobile.Repairing.Tabs_Fragments.Tab_Notification;
import com.Mobile.Repairing.Tabs_Fragments.Tab_add_post_fragment;
import com.Mobile.Repairing.Tabs_Fragments.Tab_all_posts_grid;
import com.Mobile.Repairing.Utils.Constants;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Four title resources, but getPageTitle only reads indices 1 and 2.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_1_home,
            R.string.tab_2_products,
            R.string.tab_notify,
            R.string.tab_3_profile
    };
    private final Context mContext;

    public TabsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {

            case 0:

                return new Fragemnt_Tab1_Home();
            case 1:

                // An empty user_id plus is_hide true configures the posts grid.
                Bundle bundle = new Bundle();
                bundle.putString("user_id", "" );
                bundle.putString("is_hide", "" + Constants.CONSTANT_true);

                Tab_all_posts_grid fragobj = new Tab_all_posts_grid();
                fragobj.setArguments(bundle);
                return   fragobj;

            case 2:
                // The add-post page gets only is_hide, without a user_id.
                Tab_add_post_fragment fragobj2 = new Tab_add_post_fragment();
                Bundle  bundle2 = new Bundle();
                bundle2.putString("is_hide", "" + Constants.CONSTANT_true);
                fragobj2.setArguments(bundle2);
                return   fragobj2;

            case 3:
                return new Clinic_Lists();
            case 4:
                return new Profile_tab();
            case 5:
                return new Fragment_Tab2_products();
            case 6:
                return new Tab_Notification();
        }
        // Any position outside 0..6 returns no fragment.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a larger count would reach the null return.
        return 7;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Positions above 4 map to title index position minus 4, so page 5 gets the products title
        // and page 6 the notify title; pages 0 to 4 have none.
        return position > 4 ? mContext.getString(TAB_TITLES[position - 4]) : null;
    }
}
