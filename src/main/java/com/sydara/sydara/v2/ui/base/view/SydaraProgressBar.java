/*
 * Progress bar that becomes visible only after delayMillis, 200 ms by default, while hide requests
 * apply at once. Each call records the latest requested visibility, and the delayed task applies
 * whatever was requested last. For example, a show followed by a hide 50 ms later hides the bar at
 * once, and at 200 ms the task applies the hide again.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public final class SydaraProgressBar extends ProgressBar {
    public long delayMillis = 200;
    /**
     * Bound to the looper of the constructing thread, so the delayed show runs on that thread.
     */
    public final Handler handler = new Handler();
    public Integer pendingVisibility;

    public SydaraProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        this.pendingVisibility = Integer.valueOf(visibility);
        if (visibility == 0) {
            // Showing is delayed; the latest requested visibility is applied then
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Integer pending = pendingVisibility;
                    if (pending == null) {
                        return;
                    }
                    SydaraProgressBar.super.setVisibility(pending.intValue());
                }
            }, this.delayMillis);
            return;
        }
        Integer pending = this.pendingVisibility;
        if (pending == null) {
            return;
        }
        super.setVisibility(pending.intValue());
    }
}
