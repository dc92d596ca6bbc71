/*
 * Sends a click to one of two callbacks on a FavoriteCompaniesAdapter. The integer kind is fixed
 * at construction, so one listener class serves both the add action and the dismiss action.
 */
package app.shoppinglist.overview;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(FavoriteCompaniesAdapter fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final FavoriteCompaniesAdapter fragment;


    @Override
    public final void onClick(View view) {
        // Kind 0 invokes the adapter's add callback. Every other value, not just 1, falls through
        // to the dismiss callback.
        switch (kind) {
            case 0:
                FavoriteCompaniesAdapter fragment = this.fragment;
                tf.b_2.h(fragment, "this$0");
                fragment.getOnAddClick().invoke();
                return;
            default:
                FavoriteCompaniesAdapter fragment2 = this.fragment;
                int initial_state = 0;
                tf.b_2.h(fragment2, "this$0");
                fragment2.getOnDismiss().invoke();
                return;
        }
    }
}
