package app.brochure.overview;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

/**
 * Opens the company behind a tapped news message through the main view model.
 */
public final class MessageClickAction extends vk.i_2 implements uk.l_2 {

    public final BrochureOverviewFragment fragment;

    public MessageClickAction(BrochureOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object g(Object o) {
        NewsMessage it = (NewsMessage) o;
        tf.b_2.h(it, "it");

        fragment.getMainViewModel().openNewsCompany(it);
        return kk.l_2.a;
    }

}
