/*
 * Flips the follow state of a news message's publisher: the view model is asked to set followed to
 * the opposite of the item's current isFollowed value.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

public final class FollowPublisherAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final BrochureOverviewFragment fragment;

    public FollowPublisherAction(BrochureOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        NewsMessage item = (NewsMessage) o;
        tf.b_2.h(item, "item");

        // For example, an item with isFollowed true leads to setPublisherFollowed(publisherId,
        // false).
        fragment.getOverviewViewModel().setPublisherFollowed(
            item.getPublisherId(),
            !item.isFollowed()
        );

        return kotlin.Unit.INSTANCE;
    }

}
