package callbacks;

import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

/**
 * End action of the flip tool toolbar's fade-in: shows the toolbar for good, with its overflow
 * and shopping count buttons when the brochure header was set up.
 */
public final class ToolbarEndAction implements Runnable {
    public final FlipToolActivity activity;
    public final boolean initHeader;

    public ToolbarEndAction(FlipToolActivity activity, boolean initHeader) {
        this.activity = activity;
        this.initHeader = initHeader;
    }

    @Override
    public void run() {
        this.activity.showToolbar(this.initHeader);
    }
}
