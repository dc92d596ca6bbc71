/*
 * Zero-argument function that opens the feedback chat screen from the owning adapter's activity,
 * passing null and false as the start arguments, then returns Unit.
 */
package app.brochure.overview2;

import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity;

public final class OpenFeedbackChatAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BrochureOverviewAdapter owner;

    public OpenFeedbackChatAction(BrochureOverviewAdapter brochureOverviewAdapter) {
        super(0);
        this.owner = brochureOverviewAdapter;
    }

    @Override
    public Object invoke() {
        FeedbackChatActivity.Companion.start(this.owner.activity, null, false);
        return kotlin.Unit.INSTANCE;
    }
}
