/*
 * Carries a load or unload of one brochure into a BrochureView as a Runnable. The action code
 * fixed at construction picks which static BrochureView method run calls with the stored view and
 * brochure.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.ui.brochure.BrochureView;

public final class BrochureViewRunnable implements Runnable {
    public final int action;
    public final Brochure brochure;
    public final BrochureView brochureView;

    public BrochureViewRunnable(BrochureView brochureView, Brochure brochure, int action) {
        this.action = action;
        this.brochureView = brochureView;
        this.brochure = brochure;
    }

    public final void run() {
        // Only action 0 loads; every other value, not just 1, unloads the brochure.
        switch (this.action) {
            case 0:
                BrochureView.loadBrochure(this.brochureView, this.brochure);
                return;
            default:
                BrochureView.unloadBrochure(this.brochureView, this.brochure);
                return;
        }
    }
}
