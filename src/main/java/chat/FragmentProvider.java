package chat;

import androidx.fragment.app.n_2;

import app.util.i_2;

/**
 * Always returns the same fragment it was built with.
 */
public final class FragmentProvider extends i_2 implements uk.a_2 {
    public final n_2 fragment;

    public FragmentProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return this.fragment;
    }
}
