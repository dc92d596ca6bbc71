/*
 * Builds a Disposable for one background catalog job. The view model's searchRepository is wrapped
 * in a CatalogRunnable with argument 0, and the runnable becomes a Completable action on the
 * RxJava io scheduler. That Completable is passed to fk.a_2.f, whose result is returned.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import app.shoppinglist.db.CatalogRunnable;
import app.shoppinglist.db.ShoppingCatalogInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;




/**
 * Runs the interactor's catalog query (variant 0) on a background scheduler and subscribes to it.
 */
public final class CatalogPublicProductsLoader extends Lambda<io.reactivex.disposables.Disposable> implements Function0<io.reactivex.disposables.Disposable> {
    public final ShoppingCatalogSearchViewModel viewModel;

    public CatalogPublicProductsLoader(ShoppingCatalogSearchViewModel viewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public io.reactivex.disposables.Disposable invoke() {
        ShoppingCatalogInteractor shoppingCatalogInteractor = viewModel.searchRepository;
        // The action runs only once the Completable is subscribed, and subscribeOn moves it off
        // the calling thread.
        CatalogRunnable catalogRunnable = new CatalogRunnable(shoppingCatalogInteractor, 0);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(catalogRunnable).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
