/*
 * Observes the three LiveData streams that ProductSearchSheetFragment watches, with the type given
 * at construction picking the branch. Type 0 shows search results and posts a DispatchRunnable for
 * product news results, type 1 passes a successful current list to the results adapter, and any
 * other type dismisses the sheet once an add request reaches SUCCESS.
 */
package app.shoppinglist.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.Resource;
import app.dispatch.DispatchRunnable;
import app.shopping.search.SearchResult2;
import app.shoppinglist3.ShoppingList;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.jvm.internal.Intrinsics;

public final class SearchObserver implements Observer {
    /**
     * 0 expects SearchResult2, 1 expects Resource, and any other value expects
     * ShoppingListAddRequest; pairing a type with the wrong stream throws ClassCastException on
     * the first value.
     */
    public final int type;
    public final ProductSearchSheetFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ProductSearchSheetFragment productSearchSheetFragment = this.owner;
                SearchResult2 searchResult2 = (SearchResult2) obj;
                int unsetFlag = ProductSearchSheetFragment.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(productSearchSheetFragment, "this$0");
                SearchResultsView searchResultsView = productSearchSheetFragment.searchResultsContainer;
                // Throws if a result arrives before onViewCreated has set the results view.
                if (searchResultsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchResultsContainer");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(searchResult2, "search");
                searchResultsView.showSearch(searchResult2);
                // Only a ProductsNewsResult posts the runnable; other kinds of result are just
                // shown.
                SearchResult2.ProductsNewsResult productsNewsResult = searchResult2 instanceof SearchResult2.ProductsNewsResult ? (SearchResult2.ProductsNewsResult) searchResult2 : null;
                if (productsNewsResult != null) {
                    View view = productSearchSheetFragment.getView();
                    // When the fragment has no view, nothing is posted.
                    if (view != null) {
                        // Posted to the view's message queue, so the runnable runs after this
                        // callback returns rather than inside it.
                        view.post(new DispatchRunnable(productSearchSheetFragment));
                    }
                    break;
                }
                break;
            case 1:
                ProductSearchSheetFragment productSearchSheetFragment2 = this.owner;
                Resource resource = (Resource) obj;
                int unsetFlag2 = ProductSearchSheetFragment.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(productSearchSheetFragment2, "this$0");
                // Loading and error resources change nothing here, so the adapter keeps the last
                // list it received.
                if (resource instanceof Resource.Success) {
                    SearchResultsView searchResultsView2 = productSearchSheetFragment2.searchResultsContainer;
                    if (searchResultsView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchResultsContainer");
                        throw null;
                    }
                    ShoppingList shoppingList = (ShoppingList) ((Resource.Success) resource).value;
                    searchResultsView2.adapter.shoppingListInfo = shoppingList;
                    break;
                }
                break;
            default:
                ProductSearchSheetFragment productSearchSheetFragment3 = this.owner;
                // A null request throws when its state is read.
                ShoppingListAddRequest shoppingListAddRequest = (ShoppingListAddRequest) obj;
                int unsetFlag3 = ProductSearchSheetFragment.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(productSearchSheetFragment3, "this$0");
                // Any state other than SUCCESS leaves the sheet open.
                if (shoppingListAddRequest.state == ShoppingListAddRequest.RequestState.SUCCESS) {
                    productSearchSheetFragment3.dismiss();
                    break;
                }
                break;
        }
    }

    public SearchObserver(ProductSearchSheetFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
