package app.cobringer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The page of the CoBringer tab of the main screen. The source holds nothing of its contents, and
 * the tab's menu item is always hidden (MainActivityObserver), so the page is an empty container.
 */
public final class CobringerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
