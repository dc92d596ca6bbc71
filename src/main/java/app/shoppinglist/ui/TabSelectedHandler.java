/*
 * When a tab is selected, selects the list at that tab's position in the fragment's list view
 * model. It then passes the position to setTabTextAppearance on the layout, along with the
 * selected and normal tab text styles.
 */
package app.shoppinglist.ui;

import app.common.ViewExtensionsKt;
import com.google.android.material.tabs.TabLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabSelectedHandler extends Lambda implements Function1 {
    public final ShoppingListFragment fragment;
    public final TabLayout layout;

    public TabSelectedHandler(ShoppingListFragment shoppingListFragment, TabLayout tabLayout) {
        super(1);
        this.fragment = shoppingListFragment;
        this.layout = tabLayout;
    }

    @Override
    public Object invoke(Object p1) {
        TabLayout.Tab tab = (TabLayout.Tab) p1;
        // A null tab counts as position 0, so the first list is selected and styled.
        int position = tab == null ? 0 : tab.getPosition();
        ShoppingListFragment fragment = this.fragment;
        int unsetFlag = ShoppingListFragment.UNSET_FLAG;
        // The list is selected before the tab text is restyled; both steps use the same position.
        fragment.getShoppingListViewModel().selectListAt(position);
        ViewExtensionsKt.setTabTextAppearance(this.layout, position, com.sydara.sydara.R.style.FilterTabText_Selected, com.sydara.sydara.R.style.FilterTabText);
        return Unit.INSTANCE;
    }
}
