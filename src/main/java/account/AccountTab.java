/*
 * Lists the account page tabs in declaration order, each with a title string resource and a
 * predicate from UserRole to Boolean. INFO and FRIENDS test getSignedIn and SHOP_TOGETHER accepts
 * only UserRole.ADMIN. ADDRESSES gets AllRolesPredicate through the three-argument constructor.
 */
package account;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserRole;

/**
 * Enum for defining the tabs in the account page.
 */
public enum AccountTab {
    INFO(R.string.my_account_tab, InfoTabPredicate.INSTANCE),
    FRIENDS(R.string.my_friends, FriendsTabPredicate.INSTANCE),
    /**
     * The mask 2 makes the constructor replace the null argument: 2 & 2 is 2, which is non-zero,
     * so the predicate becomes AllRolesPredicate.INSTANCE.
     */
    ADDRESSES(R.string.my_address, null, 2),
    SHOP_TOGETHER(R.string.shop_together, ShopTogetherTabPredicate.INSTANCE);

    public final int titleRes;
    /**
     * Applied to a UserRole. Each constant sets it in its constructor, and ADDRESSES takes it from
     * the mask rule.
     */
    public final kotlin.jvm.functions.Function1<UserRole, Boolean> rolePredicate;

    /** Shows the tab to signed-in users only. */
    public static final class InfoTabPredicate extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        public static final InfoTabPredicate INSTANCE = new InfoTabPredicate();

        public InfoTabPredicate() {
            super(1, GifResourceEncoder.class, "signedInOnly", "signedInOnly(Lcom/sydara/sydara/v2/user/UserRole;)Z", 1);
        }

        @Override
        public Object invoke(Object o) {
            // A null role makes getSignedIn throw NullPointerException.
            UserRole role = (UserRole) o;
            return role.getSignedIn();
        }
    }

    /** Shows the tab to signed-in users only. */
    public static final class FriendsTabPredicate extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        public static final FriendsTabPredicate INSTANCE = new FriendsTabPredicate();

        public FriendsTabPredicate() {
            super(1, GifResourceEncoder.class, "signedInOnly", "signedInOnly(Lcom/sydara/sydara/v2/user/UserRole;)Z", 1);
        }

        @Override
        public Object invoke(Object o) {
            UserRole role = (UserRole) o;
            return role.getSignedIn();
        }
    }

    /** Shows the tab to admins only. */
    public static final class ShopTogetherTabPredicate extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
        public static final ShopTogetherTabPredicate INSTANCE = new ShopTogetherTabPredicate();

        public ShopTogetherTabPredicate() {
            super(1, GifResourceEncoder.class, "adminOnly", "adminOnly(Lcom/sydara/sydara/v2/user/UserRole;)Z", 1);
        }

        @Override
        public Object invoke(Object o) {
            // Compares by identity with the ADMIN constant, so a null role yields false rather
            // than throwing.
            UserRole role = (UserRole) o;
            return role == UserRole.ADMIN;
        }
    }

    AccountTab(int i, kotlin.jvm.functions.Function1 function1, int i2) {
        // The predicate is decided by bit value 2 of the mask alone: set gives AllRolesPredicate,
        // clear gives null.
        function1 = (i2 & 2) != 0 ? AllRolesPredicate.INSTANCE : null;
        this.titleRes = i;
        this.rolePredicate = function1;
    }

    AccountTab(int i, kotlin.jvm.functions.Function1 function1) {
        this.titleRes = i;
        this.rolePredicate = function1;
    }
}
