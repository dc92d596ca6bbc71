/*
 * Done callback for the shopping-list picker. invoke receives three arguments, treats only the
 * first as the chosen ShoppingListOverview, and opens the stored brochure in the activity with
 * that list's id. A null first argument does nothing, and the second and third arguments are
 * ignored.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

import app.shoppinglist.ShoppingListOverview;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class OpenBrochureAction extends Lambda implements Function3 {
    public final FlipToolActivity this$0;
    public final Brochure brochure;

    public OpenBrochureAction(FlipToolActivity activity, Brochure brochure) {
        super(3);
        this.this$0 = activity;
        this.brochure = brochure;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ShoppingListOverview shoppingListOverview = (ShoppingListOverview) obj;
        if (shoppingListOverview != null) {
            FlipToolActivity $receiver2 = this$0;
            Brochure it = this.brochure;
            $receiver2.openBrochureWithList(it, shoppingListOverview.id);
        }
        return Unit.INSTANCE;
    }
}
