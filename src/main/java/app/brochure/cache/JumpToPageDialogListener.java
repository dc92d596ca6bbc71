/*
 * Handles a click on the jump-to-page dialog. It reads the typed text from the dialog view and
 * parses it as an integer. It then clears all pending work on the page handler and moves the view
 * model to the zero-based position. Empty or non-numeric input does nothing and leaves the handler
 * untouched.
 */
package app.brochure.cache;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.brochure2.BrochureViewModel;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

public final class JumpToPageDialogListener implements DialogInterface.OnClickListener {
  public final View dialogView;
  public final Handler pageHandler;
  public final FlipToolActivity activity;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    View view = this.dialogView;
    Handler handler = this.pageHandler;
    FlipToolActivity flipToolActivity = this.activity;
    FlipToolActivity.Companion companion = FlipToolActivity.Companion;
    tf.b_2.h(handler, "$pageHandler");
    tf.b_2.h(flipToolActivity, "this$0");
    Editable text = ((EditText) view.findViewById(R.id.et_jump_to_page)).getText();
    if (text != null) {
      String obj = text.toString();
      if (obj != null) {
        Number v = kotlin.text.StringsKt.toIntOrNull(obj);
        if (v != null) {
          int intValue = v.intValue();
          // A null token matches every callback and message, so all queued page work is dropped,
          // and only after a valid number is parsed.
          handler.removeCallbacksAndMessages((Object) null);
          BrochureViewModel brochureViewModel = flipToolActivity.brochureViewModel;
          if (brochureViewModel != null) {
            // The dialog takes a 1-based page number.
            brochureViewModel.setVideoPosition(intValue - 1);
          } else {
            tf.b_2.p("brochureViewModel");
            throw null;
          }
        }
      }
    }
  }

  public JumpToPageDialogListener(View view, Handler handler, FlipToolActivity flipToolActivity) {
    this.dialogView = view;
    this.pageHandler = handler;
    this.activity = flipToolActivity;
  }
}
