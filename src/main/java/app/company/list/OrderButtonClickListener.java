/*
 * Handles clicks from the order row's three buttons, chosen by action code. Code 0 turns
 * refreshing on in the adapter's view model, code 1 turns it off, and any other code runs the
 * adapter's add-more callback.
 */
package app.company.list;

import android.view.View;

public final class OrderButtonClickListener implements View.OnClickListener {
    public final int actionType;

    public final CompanyOrderAdapter adapter;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
        case BUTTON_START_ORDER:
            adapter.viewModel2.setRefreshing(true);
            return;
        case BUTTON_FINISH_ORDER:
            adapter.viewModel2.setRefreshing(false);
            return;
        // Code 2, the add button, arrives here, and so would any other unknown code.
        default:
            adapter.onAddMoreClick.invoke();
            return;
        }
    }

    public OrderButtonClickListener(CompanyOrderAdapter companyOrderAdapter, int index) {
        actionType = index;
        this.adapter = companyOrderAdapter;
    }

    private static final int BUTTON_START_ORDER = 0;
    private static final int BUTTON_FINISH_ORDER = 1;
}
