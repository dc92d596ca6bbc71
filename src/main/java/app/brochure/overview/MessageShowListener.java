package app.brochure.overview;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydara.sydara.R;
import com.sydara.sydara.models.RemoteMessage;

/**
 * Shows the remote-message sheet (app.main.MessageDialogFragment) fully expanded, never at its
 * peek height. A message with a web page takes the whole height, so the page has room. The
 * message may be null (unreadable JSON): the sheet is then expanded like a text message.
 */
public final class MessageShowListener implements DialogInterface.OnShowListener {
    public final RemoteMessage message;

    public MessageShowListener(RemoteMessage message) {
        this.message = message;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof BottomSheetDialog)) {
            return;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        String webUrl = message == null ? null : message.getWebUrl();
        if (webUrl != null && webUrl.length() > 0) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
        }
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
