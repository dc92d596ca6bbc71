/*
 * Carries one slider value to the brochure view model when it is invoked later, as a Kotlin
 * function that takes no arguments and returns Unit.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

import app.brochure2.BrochureViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoToPageAction extends Lambda implements Function0 {
    public final FlipToolActivity this$0;
    /**
     * The raw slider value; the int cast in invoke drops any fraction, so 3.0 becomes index 2.
     */
    public final float page;

    public GoToPageAction(FlipToolActivity activity, float f) {
        super(0);
        this.this$0 = activity;
        this.page = f;
    }

    @Override
    public Object invoke() {
        FlipToolActivity $receiver = this.this$0;
        BrochureViewModel brochureViewModel = $receiver.brochureViewModel;
        // The slider is 1-based, the view model's page index 0-based.
        brochureViewModel.setVideoPosition(((int) this.page) - 1);
        return Unit.INSTANCE;
    }
}
