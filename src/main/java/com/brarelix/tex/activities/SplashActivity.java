/*
 * The launch screen: if StoragePermissionChecker reports that permission is already granted, it
 * goes straight to MainActivity and finishes. Otherwise it shows a dialog with Grant and Exit
 * buttons, both backed by PermissionDialogListener. Grant starts the system request, and
 * onRequestPermissionsResult then either opens MainActivity after a short delay or shows a toast
 * and finishes.
 */
package com.brarelix.tex.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.base.text.helper.permission.StoragePermissionChecker;

import com.brarelix.tex.R;

import h.b.k.i_2;
import h.b.k.j_2;
import h.b.k.l;

/**
 * The Splash Screen of the App.
 * It asks for the Storage Permission before opening {@link MainActivity}.
 */
public final class SplashActivity extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        l.a(true);

        super.onCreate(savedInstanceState);
        // This is checked after super.onCreate and before any layout is set, because the activity
        // either shows only the dialog or leaves at once.
        boolean hasStoragePermission = new StoragePermissionChecker(this).isGranted();

        if (!hasStoragePermission) {
            i_2.a builder = new i_2.a(this);
            AlertController.b params = builder.a;
            final LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogLayout = inflater.inflate(R.layout.dialog_storage_permission, null);

            builder.a(dialogLayout);
            params.o = false;

            params.i = "Grant";
            // The action values 0 and 1 select the request branch and the exit branch of
            // PermissionDialogListener.
            params.j = new PermissionDialogListener(0, this);
            params.k = "Exit";
            params.l = new PermissionDialogListener(1, this);

            i_2 dialog = builder.a();
            dialog.show();
            Window window = dialog.getWindow();

            // The dialog window is only read after show() and is required to exist before its
            // animation style is changed.
            if (window == null) {
                throw new NullPointerException();
            }

            // The animation style is changed on the window's live attributes.
            window.getAttributes().windowAnimations = R.style.DialogAnimationTheme;

            // The button colours and typefaces are set only after show().
            dialog.b(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#7986CB"));
            dialog.b(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#7986CB"));

            Button buttonPositive = dialog.b(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTypeface(Typeface.SERIF);


            Button buttonNegative = dialog.b(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTypeface(Typeface.SERIF);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results with any other request code are ignored.
        if (requestCode == 111) {
            boolean isGranted = grantResults.length != 0;
            // An empty result array, which can happen when the request is interrupted, is treated
            // as a denial, and a first entry of 0 is PERMISSION_GRANTED.
            if (isGranted && grantResults[0] == 0) {
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                }, 200L);
            } else {
                Toast.makeText(this, "Please Grant Storage Permission!",
                        Toast.LENGTH_SHORT).show();
                // After a denial the app closes and does not ask again.
                finish();
            }
        }
    }
}
