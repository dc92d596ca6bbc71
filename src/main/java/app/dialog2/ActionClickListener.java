/*
 * Handles a click for an AlertsScreen in one of two ways chosen by kind. Kind 0 dismisses the
 * screen, and any other value opens this app's details page in the system settings.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.ActivityLauncher;
import app.common.ResourceText;

import com.sydara.sydara.R;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public final AlertsScreen owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                // Opens the app's details page in the system settings.
                Context context = this.owner.getContext();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI has the scheme "package" and this app's own package name, so settings
                // opens this app's page; the null fragment adds nothing.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // The missing-audio-permission text is handed to the launcher together with the
                // intent.
                ActivityLauncher.launch(intent, context, new ResourceText(R.string.error_missing_audio_permission, context));
                return;
        }
    }

    public ActionClickListener(AlertsScreen alertsScreen, int i) {
        this.kind = i;
        this.owner = alertsScreen;
    }
}
