/*
 * A three-argument callback that adds a news message's product, with the drawable and bounds
 * captured at construction, to a shopping list through the fragment's view model. The list id
 * comes from the first argument.
 */
package app.shoppinglist.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.shoppinglist.ShoppingListOverview;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NewsMessageDisplayAction extends Lambda implements Function3 {

    public final ShoppingListFragment fragment;

    public final NewsMessage newsMessage;

    public final Drawable drawable;

    public final RectF bounds;

    public NewsMessageDisplayAction(ShoppingListFragment shoppingListFragment, NewsMessage newsMessage, Drawable drawable, RectF rectF) {
        super(3);
        this.fragment = shoppingListFragment;
        this.newsMessage = newsMessage;
        this.drawable = drawable;
        this.bounds = rectF;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        long listId;
        ShoppingListOverview shoppingListOverview = (ShoppingListOverview) obj;
        String str = (String) obj2;
        ((Boolean) obj3).booleanValue();
        // A null overview maps to list id 0 instead of failing; otherwise the overview's own id is
        // used.
        if (shoppingListOverview == null) {
            listId = 0;
        } else {
            listId = shoppingListOverview.id;
        }
        ShoppingListFragment shoppingListFragment = this.fragment;
        int unsetFlag = ShoppingListFragment.UNSET_FLAG;
        shoppingListFragment.getViewModel().addNewsProduct(listId, this.newsMessage, this.drawable, this.bounds);
        return Unit.INSTANCE;
    }
}
