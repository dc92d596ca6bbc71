package app.chat.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.n_2;

import com.sydara.sydara.R;

import g4.j_2;

import java.lang.ref.WeakReference;

/**
 * Pager adapter class for the Network/Errors tabs.
 */
public final class TabsPagerAdapter extends k0_2 {

    /**
     * Held weakly so the adapter does not keep the context alive; once it is collected, tab titles
     * come back null.
     */
    public final WeakReference<Context> contextRef;

    public TabsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public n_2 k(int position) {
        n_2 fragment;
        if (position == 0) {
            fragment = new j_2();
        } else {
            fragment = new f4.c_2();
        }
        return fragment;
    }

    @Override
    public int c() {
        // The count must stay in step with k and d, which only tell 0 apart from everything else.
        return 2;
    }

    @Override
    public CharSequence d(int position) {
        Context context = contextRef.get();
        return context != null ? context.getString(position == 0 ? R.string.chucker_tab_network : R.string.chucker_tab_errors) : null;
    }
}
