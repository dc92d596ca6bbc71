/*
 * Builds the reactive data behind a catalog screen for one company and one shopping list.
 * loadCatalog derives four product streams from the catalog store, pairs each with the live
 * shopping list through combineWithShoppingList, and merges the latest of all four into a section
 * list via PublisherSyncTask. createSection turns a section type, a string resource, a position,
 * an optional color resource and a product list into a ShoppingCatalogSection with its text and
 * color resolved.
 */
package app.shoppinglist.db;

import android.content.Context;

import app.brochure.render.ProductMatcher;
import app.brochure.render.PublisherSyncTask;
import app.common.ContextUtilsKt;
import app.company3.CompanyViewModel;
import app.listutil.AsList;
import app.productfilter.ProductsWithoutQuantity;
import app.productmerge.MergeProducts;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;

import java.util.List;

public final class ShoppingCatalogInteractor {

    public final CatalogRepository repository;

    public final Context context;

    public final ShoppingListBuilder shoppingListInteractor;

    public final CompanyViewModel companyRepository;

    public ShoppingCatalogInteractor( Context context, ShoppingListBuilder shoppingListInteractor, CatalogRepository repository, CompanyViewModel companyRepository ) {
        this.context = context;
        this.shoppingListInteractor = shoppingListInteractor;
        this.repository = repository;
        this.companyRepository = companyRepository;
    }

    public final io.reactivex.Flowable<List<ShoppingCatalogSection>> loadCatalog( final long companyId, final long listId ) {
        // The same shopping-list Flowable feeds all four combinations, and each of them subscribes
        // to it separately.
        final io.reactivex.Flowable shoppingList = ShoppingListBuilder.observeShoppingListWithDefaults( this.shoppingListInteractor, companyId, null, 2 );
        // History takes unchecked products matched against the list, filters them with
        // ProductsWithoutQuantity, folds each emission into the earlier ones with
        // scan(MergeProducts), and turns the result into a list.
        final io.reactivex.Flowable history = combineWithShoppingList( shoppingList, this.repository.catalogDao.observeUnchecked(), listId ).map( ProductsWithoutQuantity.instance ).scan( MergeProducts.instance ).map( AsList.instance );
        // Only favorites and checked get image data through withImages; history and names are
        // passed on without it.
        final io.reactivex.Flowable<List<ShoppingCatalogProduct>> favorites = combineWithShoppingList( shoppingList, this.repository.withImages( this.repository.catalogDao.observeFavorites() ), listId );
        final io.reactivex.Flowable<List<ShoppingCatalogProduct>> names = combineWithShoppingList( shoppingList, this.repository.catalogDao.observeNames(), listId );
        final io.reactivex.Flowable<List<ShoppingCatalogProduct>> checked = combineWithShoppingList( shoppingList, this.repository.withImages( this.repository.catalogDao.observeChecked() ), listId );
        // combineLatest emits nothing until all four streams have emitted at least once, and after
        // that it emits on any change.
        return io.reactivex.Flowable.combineLatest( history, favorites, names, checked, new PublisherSyncTask( this, listId ) );
    }

    public final io.reactivex.Flowable<List<ShoppingCatalogProduct>> combineWithShoppingList( final io.reactivex.Flowable<ShoppingList> shoppingList, final io.reactivex.Flowable<List<ShoppingCatalogProduct>> catalog, final long listId ) {
        // This emits whenever either the list or the catalog emits, once both have a value;
        // ProductMatcher receives the list id.
        return io.reactivex.Flowable.combineLatest( shoppingList, catalog, new ProductMatcher( listId, 1 ) );
    }

    public final ShoppingCatalogSection createSection( ShoppingCatalogSection.ShoppingCatalogSectionType type, int nameRes, int aPosition, Integer color, List<ShoppingCatalogProduct> aProductItems ) {
        // The color is a resource id resolved through getColorCompat2; a null color passes through
        // as null.
        Integer valueOf = color != null ? Integer.valueOf( ContextUtilsKt.getColorCompat2( this.context, color.intValue() ) ) : null;
        String string = this.context.getString( nameRes );
        return new ShoppingCatalogSection( type, string, aPosition, valueOf, aProductItems );
    }
}
