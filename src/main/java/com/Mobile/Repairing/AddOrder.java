/*
 * Hosts Tab_add_post_fragment as the activity's whole content and forwards deleteImageFirebase to
 * that fragment's static method.
 */
package com.Mobile.Repairing;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Mobile.Repairing.Tabs_Fragments.Tab_add_post_fragment;

public class AddOrder extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Tab_add_post_fragment()).commit();
        }
    }

    public static void deleteImageFirebase(String name, Context context, int pos) {
        Tab_add_post_fragment.deleteImageFirebase(name, context, pos);
    }
}
