package app.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view model store of a fragment's activity, as the "activityViewModels" lazies of the screens ask for it
 * ({@code requireActivity().viewModelStore}, checked not null under the given expression text).
 * The several names are the several spellings the callers use for the same lookup.
 */
public final class ViewModelStoreUtils {
    private ViewModelStoreUtils() {
    }

    public static ViewModelStore activityViewModelStore(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }

    public static ViewModelStore requireViewModelStore(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore getViewModelStore(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore requireActivityStore(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore ofFragment(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore getStore(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }

    public static ViewModelStore fromActivity(Fragment fragment, String expression) {
        return activityViewModelStore(fragment, expression);
    }
}
