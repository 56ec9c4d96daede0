/*
 * Shows the account settings screen by inflating its layout, with no other logic or state of its
 * own.
 */
package com.Mobile.Repairing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AccountSetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
    }
}
