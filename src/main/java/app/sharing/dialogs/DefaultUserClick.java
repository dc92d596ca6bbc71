/*
 * A do-nothing one-argument Kotlin function that checks its argument is a non-null
 * ShoppingUserInfo and returns Unit.
 */
package app.sharing.dialogs;

import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Default click handler for invited users; does nothing. */
public final class DefaultUserClick extends Lambda implements Function1 {
    /**
     * Shared instance that InvitedUsersAdapter's constructor assigns as its initial click
     * callback, so no new object is needed per adapter.
     */
    public static final DefaultUserClick INSTANCE = new DefaultUserClick();

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ShoppingUserInfo) obj, "it");
        return Unit.INSTANCE;
    }

    public DefaultUserClick() {
        super(1);
    }
}
