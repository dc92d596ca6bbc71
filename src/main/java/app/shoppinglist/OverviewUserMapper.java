/*
 * Second step of the overview chain started by OverviewMapper kind 0. It receives the loaded user
 * details and returns a Single that builds one list's overview from them, together with the list
 * and settings captured at construction.
 */
package app.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.user.UserDetails;
import app.shoppinglist3.ShoppingList;

/**
 * Maps the loaded user details to a source that builds the overview of one shopping list.
 */
public final class OverviewUserMapper implements io.reactivex.functions.Function {
    public final ShoppingListOverviewInteractor owner;
    public final String overviewName;
    public final boolean enabled;
    public final ShoppingList list;
    public final CompanyMode type;

    @Override
    public final Object apply(Object obj) {
        ShoppingListOverviewInteractor owner = this.owner;
        String overviewName = this.overviewName;
        boolean enabled = this.enabled;
        ShoppingList list = this.list;
        CompanyMode type = this.type;
        UserDetails userDetails = (UserDetails) obj;
        tf.b_2.h(owner, "this$0");
        tf.b_2.h(overviewName, "$overviewName");
        tf.b_2.h(list, "$list");
        tf.b_2.h(type, "$type");
        tf.b_2.h(userDetails, "userDetails");
        OverviewCallable callable = new OverviewCallable(owner, overviewName, enabled, list, userDetails, type);
        // SingleFromCallable defers the overview building until subscription and runs it on the
        // subscriber's scheduler; an exception from the callable becomes an onError.
        return new io.reactivex.internal.operators.single.SingleFromCallable<>(callable);
    }

    public OverviewUserMapper(ShoppingListOverviewInteractor owner, String overviewName, boolean enabled, ShoppingList list, CompanyMode type) {
        this.owner = owner;
        this.overviewName = overviewName;
        this.enabled = enabled;
        this.list = list;
        this.type = type;
    }
}
