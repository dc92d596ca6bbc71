package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.sydara.sydara.R;

/**
 * Tells that speech input needs the microphone permission: one button closes the dialog, the other
 * opens the app's page in the system settings (ActionClickListener kinds 0 and 1).
 */
public class AlertsScreen extends AlertDialog {
    public AlertsScreen(Context context) {
        super(context);
        setMessage(context.getString(R.string.error_missing_audio_permission));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(R.string.drawer_item_general_settings), (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getButton(BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener(this, 0));
        getButton(BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 1));
    }
}
