/*
 * Click listener for a BrochureToolbar whose action code, fixed at construction, picks the
 * handler: 0 shows the fake overflow menu for the clicked view, and any other value hides it.
 */
package app.brochure.cache;

import android.view.View;

import com.sydara.sydara.v2.ui.brochure.BrochureToolbar;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final BrochureToolbar toolbar;

    public ToolbarClickListener(BrochureToolbar brochureToolbar, int action) {
        this.action = action;
        this.toolbar = brochureToolbar;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BrochureToolbar.showFakeOverflowMenu(this.toolbar, view);
                return;
            default:
                BrochureToolbar.hideFakeOverflowMenu(this.toolbar, view);
                return;
        }
    }
}
