/*
 * Observer for a LiveData whose values are themselves LiveData. On each emission it removes its
 * observer from the previously received LiveData and registers a new SearchObserver2 on the new
 * one, tied to the owner's lifecycle. lastLiveData and lastObserver hold the current registration
 * between calls.
 */
package app.search;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStateObserver implements Observer {

    /**
     * Kind 0 builds SearchObserver2 with argument 4; every other value uses argument 5.
     */
    public final int kind;
    public final SearchFragment fragment;
    public final LifecycleOwner owner;
    public final SearchViewModel viewModel;
    private LiveData lastLiveData;
    private Observer lastObserver;

    public SearchStateObserver(LifecycleOwner lifecycleOwner, SearchFragment searchFragment, SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.owner = lifecycleOwner;
        this.fragment = searchFragment;
        this.viewModel = searchViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = this.owner;
                SearchFragment searchFragment = this.fragment;
                SearchViewModel searchViewModel = this.viewModel;
                // A non-LiveData value fails this cast with ClassCastException; a null passes the
                // cast but fails when observe is called on it.
                LiveData liveData = (LiveData) obj;
                SearchFragment.Companion companion = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$owner");
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchViewModel, "$this_apply");
                observeInstead(liveData, lifecycleOwner, new SearchObserver2(searchFragment, searchViewModel, 4));
                return;
            default:
                LifecycleOwner lifecycleOwner2 = this.owner;
                SearchFragment searchFragment2 = this.fragment;
                SearchViewModel searchViewModel2 = this.viewModel;
                LiveData liveData2 = (LiveData) obj;
                SearchFragment.Companion companion2 = SearchFragment.Companion;
                Intrinsics.checkNotNullParameter(lifecycleOwner2, "$owner");
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                Intrinsics.checkNotNullParameter(searchViewModel2, "$this_apply");
                observeInstead(liveData2, lifecycleOwner2, new SearchObserver2(searchFragment2, searchViewModel2, 5));
                return;
        }
    }

    /** Each emission replaces the observer registered on the previously received LiveData. */
    private void observeInstead(LiveData liveData, LifecycleOwner lifecycleOwner, Observer observer) {
        // Skipped on the first emission, when nothing has been registered yet.
        if (this.lastLiveData != null) {
            this.lastLiveData.removeObserver(this.lastObserver);
        }
        // The new pair is stored so the next emission removes exactly this observer. If the same
        // LiveData is emitted twice, its old observer is removed and a new one is added.
        this.lastObserver = observer;
        this.lastLiveData = liveData;
        liveData.observe(lifecycleOwner, observer);
    }
}
