/*
 * Keeps the jump-to-page dialog in step with its slider. Each value change writes the whole page
 * number into the dialog's edit field at once, then schedules a GoToPageAction on the shared
 * handler through MediaUtils.postDelayedOnce with a 500 ms delay.
 */
package app.brochure.cache;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.google.android.material.slider.Slider;

import app.media2.MediaUtils;

public final class PageSliderListener implements Slider.OnChangeListener {
    public final View dialogView;
    public final Handler pageHandler;
    public final FlipToolActivity activity;

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        FlipToolActivity this$0 = activity;
        ((EditText) dialogView.findViewById(R.id.et_jump_to_page)).setText(String.valueOf((int) f));
        // The edit field updates on every change while the page move waits 500 ms. For example,
        // sliding to 4.0 shows 4 at once and later moves to index 3.
        MediaUtils.postDelayedOnce(pageHandler, 500L, new GoToPageAction(this$0, f));
    }

    public PageSliderListener(View dialogView, Handler pageHandler, FlipToolActivity activity) {
        this.dialogView = dialogView;
        this.pageHandler = pageHandler;
        this.activity = activity;
    }
}
