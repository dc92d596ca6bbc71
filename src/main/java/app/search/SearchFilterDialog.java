/*
 * Bottom sheet in which the user picks a search filter from a radio group. When its view is
 * created, it reads the current filter from the activity-scoped SearchViewModel, checks the
 * matching radio button, and only then attaches a CheckedChangeListener to the group.
 * filterListener holds the callback for a chosen filter and starts as the no-op listener.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.notifications.CheckedChangeListener;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.search.SearchFilter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SearchFilterDialog extends BottomSheetDialogFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * Resolved on the first getValue through the two providers, so the dialog reads the filter
     * held in the activity's ViewModelStore rather than that of a new instance.
     */
    public final Lazy searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ActivityViewModelStoreProvider(this), new FragmentViewModelStoreOwnerProvider(this));

    public Function1<? super SearchFilter, Unit> filterListener = NoOpFilterListener.INSTANCE;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View root = getView();
        RadioGroup radioGroup = (RadioGroup) (root == null ? null : root.findViewById(R.id.radio_group_search_filter));
        int checkedIndex;
        SearchFilter searchFilter = ((SearchViewModel) this.searchViewModel.getValue()).filter.getValue();
        // No filter set yet maps to -1, which falls to the default branch below and checks the ALL
        // button.
        if (searchFilter == null) {
            checkedIndex = -1;
        } else {
            switch(searchFilter) {
                case ALL:
                    checkedIndex = 1;
                    break;
                case FAVORITES:
                    checkedIndex = 2;
                    break;
                // Any other filter value maps to 0; like -1, it ends up checking the ALL button.
                default:
                    checkedIndex = 0;
            }
        }

        View filterButton;
        View buttonRoot = getView();
        switch(checkedIndex) {
            case 1:
                filterButton = buttonRoot == null ? null : buttonRoot.findViewById(R.id.btn_filter_all);
                break;
            case 2:
                filterButton = buttonRoot == null ? null : buttonRoot.findViewById(R.id.btn_filter_favorites);
                break;
            default:
                filterButton = buttonRoot == null ? null : buttonRoot.findViewById(R.id.btn_filter_all);
        }
        // Checking before the listener is attached means this initial selection does not reach
        // CheckedChangeListener.
        radioGroup.check(((RadioButton)filterButton).getId());
        View groupRoot = getView();
        RadioGroup groupList = (RadioGroup) (groupRoot == null ? null : groupRoot.findViewById(R.id.radio_group_search_filter));
        // From here on, each change of the checked button goes to a CheckedChangeListener bound to
        // this dialog.
        groupList.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_pick_search_filter, container, false);
    }
}
