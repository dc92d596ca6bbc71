/*
 * Kotlin function object that tests whether a sort order is not a followed one; INSTANCE is a
 * shared instance.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotFollowedPredicate extends Lambda<Boolean> implements Function1<BrochureOverviewSortOrder, Boolean> {
    public static final NotFollowedPredicate INSTANCE = new NotFollowedPredicate();

    public NotFollowedPredicate() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public Boolean invoke(BrochureOverviewSortOrder brochureOverviewSortOrder) {
        return !(brochureOverviewSortOrder.getFollowed());
    }
}
