/*
 * Routes LiveData updates for the company list screen to its views: one instance per branch code,
 * where 0 handles the error flag, 1 the order-edit flag and any other value a new company list.
 * The list branch reads the view model's selected tab to decide which adapter the RecyclerView is
 * expected to hold, and only updates that adapter if the cast matches. The categories tab turns
 * the flat company list into header and company rows and applies it through a DiffUtil diff. The
 * following tab and the remaining tabs hand the list straight to their adapters.
 */
package app.company;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.CategoryInfo;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import app.company.list.CompanyListAdapter;
import app.company.list.CompanyListAdapter2;
import app.company.list.CompanyListItemType;
import app.company.list.CompanyOrderAdapter;
import diff.SectionDiffCallback;
import app.fastscroll.FastScroller;
import app.section.SectionModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Observer used by {@link CompanyListFragment}; {@code branch} selects whether it reacts to the
 * error state, to the order adapter flag or to a new list of companies.
 */
public final class CompanyListObserver implements Observer {
    /**
     * Chooses the switch case in onChanged: 0 for the error flag, 1 for the ordering flag,
     * anything else for the company list; it is fixed at construction.
     */
    public final int branch;
    public final CompanyListFragment fragment;

    public CompanyListObserver(CompanyListFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                {
                    CompanyListFragment fragment = this.fragment;
                    Boolean hasError = (Boolean) obj;
                    tf.b_2.h(fragment, "this$0");
                    tf.b_2.g(hasError, "hasError");
                    // An error is shown at once. Hiding is delayed by 500 ms and re-checked later,
                    // so a quick false-then-true flip never hides the message.
                    if (hasError) {
                        View view = fragment.getView();
                        Group group = (Group) (view != null ? view.findViewById(R.id.group_error_msg) : null);
                        if (group != null) {
                            group.setVisibility(0);
                        }
                    } else {
                        // ErrorVisibilityUpdater reads hasError again when it runs rather than
                        // using this value, so an error that arrives during the delay keeps the
                        // group visible.
                        fragment.runDelayed(500L, new ErrorVisibilityUpdater(fragment));
                    }
                    return;
                }
            case 1:
                {
                    CompanyListFragment fragment = this.fragment;
                    Boolean enabled = (Boolean) obj;
                    tf.b_2.h(fragment, "this$0");
                    // The adapter may not exist yet; the flag is then dropped, not stored for
                    // later.
                    CompanyOrderAdapter orderAdapter = fragment.companyAdapter;
                    if (orderAdapter != null) {
                        tf.b_2.g(enabled, "it");
                        orderAdapter.ordering = enabled;
                        // Every row is rebound because switching ordering on or off changes how
                        // each row is drawn.
                        orderAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    CompanyListFragment fragment = this.fragment;
                    List list = (List) obj;
                    tf.b_2.h(fragment, "this$0");
                    tf.b_2.g(list, "list");
                    CompanySort selectedTab = fragment.getCompanyViewModel().selectedTab;
                    int i;
                    // Maps the tab to a small code: null gives -1, CATEGORIES 1, FOLLOWING 2 and
                    // every other sort 0; both -1 and 0 fall through to the plain list branch
                    // below.
                    if (selectedTab == null) {
                        i = -1;
                    } else {
                        i = selectedTab == CompanySort.CATEGORIES ? 1 : selectedTab == CompanySort.FOLLOWING ? 2 : 0;
                    }
                    if (i != 1) {
                        if (i != 2) {
                            View view = fragment.getView();
                            RecyclerView.Adapter adapter = ((IndexFastScrollRecyclerView) (view == null ? null
                                    : view.findViewById(R.id.rv_companies))).getAdapter();
                            CompanyListAdapter listAdapter;
                            // If the RecyclerView holds a different adapter type (for example, the
                            // tab changed before this list arrived), the list is ignored here.
                            if (adapter instanceof CompanyListAdapter) {
                                listAdapter = (CompanyListAdapter) adapter;
                            } else {
                                listAdapter = null;
                            }
                            if (listAdapter != null) {
                                listAdapter.setCompanies(list);
                            }
                            View view1 = fragment.getView();
                            FastScroller scroller = ((IndexFastScrollRecyclerView) (view1 != null
                                    ? view1.findViewById(R.id.rv_companies) : null)).fastScroller;
                            // The fast scroller keeps its own copy of the section labels, so it
                            // must re-read them from its indexer after the data changes or the
                            // index strip stays out of date.
                            scroller.sections = (String[]) scroller.sectionIndexer.getSections();
                        } else {
                            View view = fragment.getView();
                            RecyclerView.Adapter adapter = ((IndexFastScrollRecyclerView) (view == null ? null
                                    : view.findViewById(R.id.rv_companies))).getAdapter();
                            CompanyOrderAdapter orderAdapter = null;
                            if (adapter instanceof CompanyOrderAdapter) {
                                orderAdapter = (CompanyOrderAdapter) adapter;
                            }
                            if (orderAdapter != null) {
                                orderAdapter.setCompanies(list);
                            }
                        }
                    } else {
                        // Insert a section header before the first company of each category.
                        Set set = new LinkedHashSet<>();
                        ArrayList<SectionModel> items = new ArrayList<>();
                        for (Company company : (List<Company>) list) {
                            CategoryInfo category = company.getCategory();
                            Integer categoryId;
                            if (category == null) {
                                categoryId = null;
                            } else {
                                categoryId = category.getId();
                            }
                            // A header is added only at the first company of each category id, so
                            // the list is expected to arrive grouped by category; a category that
                            // reappears later gets no second header. Companies with no category
                            // get no header. For companies A(cat 3), B(cat 3), C(cat 5) the rows
                            // become header 3, A, B, header 5, C.
                            if (categoryId != null && !set.contains(categoryId)) {
                                CompanyViewModel viewModel = fragment.getCompanyViewModel();
                                int intValue = categoryId;
                                String name = viewModel.config.categoryMap.get(intValue);
                                // A category id missing from the name map still gets a header, but
                                // with an empty title.
                                if (name == null) {
                                    name = "";
                                }
                                items.add(new SectionModel(name, company, CompanyListItemType.SECTION));
                                set.add(categoryId);
                            }
                            items.add(new SectionModel("", company, CompanyListItemType.COMPANY));
                        }
                        View view = fragment.getView();
                        RecyclerView.Adapter adapter = ((IndexFastScrollRecyclerView) (view == null ? null
                                : view.findViewById(R.id.rv_companies))).getAdapter();
                        CompanyListAdapter2 sectionAdapter = null;
                        if (adapter instanceof CompanyListAdapter2) {
                            sectionAdapter = (CompanyListAdapter2) adapter;
                        }
                        if (sectionAdapter != null) {
                            // The old list is captured before the field is replaced so that the
                            // diff compares old and new rows.
                            List<SectionModel> oldItems = sectionAdapter.items;
                            SectionDiffCallback callback = new SectionDiffCallback(oldItems, items);
                            // The items are swapped in before the updates are dispatched, so rows
                            // rebound in response to the notifications read the new list.
                            sectionAdapter.items = items;
                            // The true argument turns on move detection, so reordered rows are
                            // animated as moves rather than as removals and inserts.
                            DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(new AdapterListUpdateCallback(sectionAdapter));
                        }
                    }
                    return;
                }
        }
    }
}
