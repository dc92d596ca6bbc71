package app.drawer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.sydara.sydara.R;

/**
 * Shows the fetched push token (the admins' drawer item) in a dialog that can copy it to the
 * clipboard. Runs on the UI thread.
 */
public final class TokenResultTask implements Runnable {
    public final MainDrawerController controller;
    public final String token;

    public TokenResultTask(MainDrawerController controller, String token) {
        this.controller = controller;
        this.token = token;
    }

    @Override
    public void run() {
        final Context context = this.controller.activity;
        new AlertDialog.Builder(context)
                .setTitle(R.string.drawer_item_firebase_token)
                .setMessage(this.token)
                .setNeutralButton(android.R.string.copy, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("token", this.token));
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
