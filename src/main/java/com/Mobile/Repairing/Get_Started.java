/*
 * Entry screen with two buttons: sign up opens SignUp and sign in opens Login, and both buttons
 * are wired by ButterKnife to one click handler.
 */
package com.Mobile.Repairing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class Get_Started extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        // Must run after setContentView, because it binds the @OnClick handler below to the
        // buttons of the inflated layout; without it neither button responds.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buttonSignUp, R.id.buttonSignin})
    public void onCLick(View view) {
        if (view.getId() == R.id.buttonSignUp) {
            startActivity(new Intent(this, SignUp.class));
        } else {
            // Only the two ids bound above reach this handler, so this branch means buttonSignin.
            startActivity(new Intent(this, Login.class));
        }
    }
}
