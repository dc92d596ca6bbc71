/*
 * Click listener for the comment adapter that reports the adapter's current expanded flag to its
 * onExpandToggle callback; the adapter attaches it with id 0 to the expand button and with id 1 to
 * the collapsed-count badge, and both ids take the same path.
 */
package app.shoppinglist.ui;

import android.view.View;

public final class CommentClickListener implements View.OnClickListener {

    public final ShoppingCommentAdapter adapter;

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                ShoppingCommentAdapter adapter = this.adapter;
                adapter.onExpandToggle.invoke(adapter.expanded);
                return;
            }
            default: {
                ShoppingCommentAdapter adapter = this.adapter;
                adapter.onExpandToggle.invoke(adapter.expanded);
            }
        }
    }

    public CommentClickListener(ShoppingCommentAdapter adapter2, int actionId) {
        this.actionId = actionId;
        adapter = adapter2;
    }
    public final int actionId;
}
