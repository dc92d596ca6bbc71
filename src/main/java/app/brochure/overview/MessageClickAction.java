/*
 * Handles a tap on a news message by asking the main view model to open the company belonging to
 * that message, and returns Unit so that it fits a Kotlin one-argument function.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

public final class MessageClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final BrochureOverviewFragment fragment;

    public MessageClickAction(BrochureOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        NewsMessage it = (NewsMessage) o;
        tf.b_2.h(it, "it");

        fragment.getMainViewModel().openNewsCompany(it);
        return kotlin.Unit.INSTANCE;
    }

}
