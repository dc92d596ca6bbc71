/*
 * Handles a choice from a section row's popup menu. For each of the two delete ids it reaches the
 * view model through the holder's outer adapter and registers a loader object with addDisposable,
 * then reports the click as handled. Any other id returns false, meaning not handled.
 */
package app.catalog.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

public final class CategoryMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryMenuListener(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        tf.b_2.h(holder, "this$0");
        tf.b_2.g(item, "item");
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_delete_history: {
                // Delete all history
                ShoppingCatalogSearchViewModel viewModel = holder.categoryAdapter.viewModel;
                viewModel.addDisposable(new CatalogPublicProductsLoader(viewModel));
                result = true;
                break;
            }
            case R.id.action_delete_user_created: {
                // Delete all user-created products
                ShoppingCatalogSearchViewModel viewModel = holder.categoryAdapter.viewModel;
                viewModel.addDisposable(new CatalogUserProductsLoader(viewModel));
                result = true;
                break;
            }
            default:
                result = false;
                break;
        }

        return result;
    }
}
