package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist3.ShoppingListDao;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

/**
 * Deletes one list after the user confirmed it: the list's meta info is marked for deletion, as a
 * change not yet synced, and stored in the background; the next sync removes the list on the
 * server too (as the overview fragment's deleteOverview does). Returns the running subscription,
 * which the view model keeps.
 */
public final class OverviewStoreTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public OverviewStoreTask(ShoppingListOverviewViewModel viewModel, ShoppingListOverview overview) {
        super(0);
        this.viewModel = viewModel;
        this.overview = overview;
    }

    public final ShoppingListOverviewViewModel viewModel;
    public final ShoppingListOverview overview;

    @Override
    public Object invoke() {
        ShoppingListMetaInfo metaInfo = overview.metaInfo;
        metaInfo.setMarkedForDeletion(true);
        metaInfo.setSyncedWithRemote(false);
        ShoppingListDao dao = viewModel.repository.listSource;
        io.reactivex.Completable store = io.reactivex.Completable.fromAction(() -> dao.updateMetaInfo(metaInfo))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return fk.a_2.f(store, null, null, 3);
    }
}
