package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist3.ShoppingListDao;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A row of the overview was tapped: its options open, or close when they are open; the state is
 * kept with the list, and the overviews are loaded again with it.
 */
public final class OverviewClickTask extends Lambda<Disposable> implements Function0<Disposable> {
    public final ShoppingListOverviewViewModel viewModel;
    public final ShoppingListOverview overview;

    public OverviewClickTask(ShoppingListOverviewViewModel viewModel, ShoppingListOverview overview) {
        super(0);
        this.viewModel = viewModel;
        this.overview = overview;
    }

    @Override
    public Disposable invoke() {
        ShoppingListMetaInfo metaInfo = this.overview.metaInfo;
        metaInfo.setExpanded(!this.overview.isExpanded);
        ShoppingListDao dao = this.viewModel.repository.listSource;
        Completable save = Completable.fromAction(() -> dao.updateMetaInfo(metaInfo)).subscribeOn(Schedulers.io());
        return fk.a_2.f(save, null, null, 3);
    }
}
