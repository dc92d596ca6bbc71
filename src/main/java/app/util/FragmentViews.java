package app.util;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The view lookups that replace the kotlinx.android.synthetic properties of fragments: the view with the id in the
 * fragment's current view, or null while the fragment has no view (as the synthetic properties did). Kotlin sees the
 * result as a platform type, so callers may use it both with and without null checks, as they did before.
 */
public final class FragmentViews {
    private FragmentViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}
