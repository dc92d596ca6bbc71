package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

import io.reactivex.disposables.Disposable;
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
        // The row's copy may be older than the stored list (a list marked done just now): saved as saveMetaInfo saves.
        return this.viewModel.startSave(metaInfo);
    }
}
