/*
 * Handles the two buttons of the storage permission dialog in SplashActivity: action 0 requests
 * WRITE_EXTERNAL_STORAGE and action 1 closes the splash screen.
 */
package com.brarelix.tex.activities;

import android.content.DialogInterface;

import h.h.d.a;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int autoValue;
    public final Object mContext;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = autoValue;
        if (action != 0) {
            if (action != 1) {
                throw null;
            } else {
                dialog.dismiss();
                ((SplashActivity) mContext).finish();
            }
        } else {
            dialog.dismiss();
            // Request code 111 has to match the value SplashActivity.onRequestPermissionsResult
            // checks for.
            a.a((SplashActivity) mContext, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
        }
    }

    public PermissionDialogListener(int action, Object mContext) {
        autoValue = action;
        this.mContext = mContext;
    }
}
