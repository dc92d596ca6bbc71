package app.sharing.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.settings2.SettingsStore;
import app.brochure.render.ProductInfo;
import app.catalog.adapter.ActionClickListener;
import app.product.ShoppingListItemViewModel;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.ui.ShoppingListViewModel2;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Wraps an alert dialog built from the picker layout, which holds the shopping lists, a
 * remember-choice checkbox, and done and new-list buttons.
 */
public final class ShoppingListPickerDialog {

    public final BaseActivity activity;

    public final com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder;

    public AlertDialog dialog;

    public final CheckBox rememberChoiceCheckBox;

    public final TextView noContentText;

    public final RecyclerView recyclerView;

    public final MaterialButton doneButton;

    public ShoppingListPickerAdapter contentAdapter;

    public boolean hasVisibleContent;

    public boolean isReady;

    public ShoppingListItemViewModel viewModel;

    /**
     * The text of the checkbox comes from string resource i. Its checked state comes from
     * pendingFlag when that is set, and from the stored preference otherwise; a missing preference
     * ends in a throw. Setting isReady lets the checkbox appear once content is also present.
     */
    public final void bindOptions(int i, ShoppingListItemViewModel shoppingListItemViewModel) {
        tf.b_2.h(shoppingListItemViewModel, "productInfoViewModel");
        viewModel = shoppingListItemViewModel;
        rememberChoiceCheckBox.setText(i);
        CheckBox check_box = rememberChoiceCheckBox;
        Boolean           valueOrNull;
        Boolean           pending_flag2 = shoppingListItemViewModel.pendingFlag;
        if (pending_flag2 == null) {
            SettingsStore.Preference2<Boolean> remember_shopping_picker_pref =
                    shoppingListItemViewModel.tracker.rememberShoppingPickerPref;
            if (remember_shopping_picker_pref == null) {
                tf.b_2.p("rememberShoppingPickerChoice");
                throw null;
            }
            valueOrNull = remember_shopping_picker_pref.getValue();
        } else {
            valueOrNull = pending_flag2;
        }
        // valueOrNull is unboxed here, so a null value throws a NullPointerException.
        check_box.setChecked(valueOrNull);
        isReady = true;
        updateDoneVisibility();
    }

    public final void createDialog() {
        // dialog is assigned only here.
        dialog = dialogBuilder.show();
    }

    /**
     * The handler receives the picked overview, the new-list name and the remember flag.
     */
    public final void setDoneListener(kotlin.jvm.functions.Function3<? super ShoppingListOverview, ? super String, ? super Boolean, kotlin.Unit> function3) {
        final Button materialButton = doneButton;

        final class DoneAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            final ShoppingListPickerDialog owner;

            @Override
            public final Object invoke() {
                ShoppingListItemViewModel shopping_list_item_view_model = owner.viewModel;
                if (shopping_list_item_view_model != null) {
                    // The checkbox state is saved before the handler runs, so a later bindOptions
                    // shows the same choice.
                    shopping_list_item_view_model.pendingFlag =
                            Boolean.valueOf(owner.rememberChoiceCheckBox.isChecked());
                }
                kotlin.jvm.functions.Function3           handler = function3;
                ShoppingListPickerAdapter shopping_list_picker_adapter = owner.contentAdapter;
                // A click before showLists has run ends in a throw, because contentAdapter is set
                // only there.
                if (shopping_list_picker_adapter == null) {
                    tf.b_2.p("contentAdapter");
                    throw null;
                }
                int i  = shopping_list_picker_adapter.selectedPosition;
                int i2 = i;
                // The "new list" row shifts the positions of the existing lists by one.
                if (shopping_list_picker_adapter.hasNewListRow) {
                    // For example, with the new-list row present, position 3 maps to overviews
                    // index 2.
                    i2 = i - 1;
                }
                Object obj = kotlin.collections.CollectionsKt.getOrNull(shopping_list_picker_adapter.overviews, i2);
                handler.invoke(obj, shopping_list_picker_adapter.newListName,
                        Boolean.valueOf(owner.rememberChoiceCheckBox.isChecked()));
                return kotlin.Unit.INSTANCE;
            }

            DoneAction(ShoppingListPickerDialog shoppinglistpickerdialog0) {
                super(0);
                owner = shoppinglistpickerdialog0;
            }
        }


        materialButton.setOnClickListener(new ActionClickListener(new DoneAction(this), this));
    }

    public final void setTitle(int i) {
        // The resolved title goes onto the builder. This method does not touch a dialog that has
        // already been built.
        dialogBuilder.setTitle(i);

    }

    /**
     * long0 is the publisher id, long1 the publisher ref id, s the publisher name and s1 the image
     * URL. long2 is the default list id and long3 the selected list id. Lists that are not
     * editable are always dropped.
     */
    public final void showLists(List<ShoppingListOverview>        list, Long        long0, Long        long1, String        s, String        s1, Long        long2, Long        long3) {
        // The lists that pass go into a collection of their own (a filter into a new list: the loop reads list).
        Collection mutable_list = new java.util.ArrayList();
        Iterator<ShoppingListOverview> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object                    obj                    = iterator.next();
            ShoppingListOverview      shopping_list_overview = (ShoppingListOverview) obj;
            boolean                   includeCompany         = false;
            // Editable lists are offered unless they belong to a different publisher.
            if (shopping_list_overview.metaInfo.isEditable()) {
                // An editable list is kept outright when there is no publisher, when the list
                // carries the publisher id, or when its type's f() is false. Otherwise it is kept
                // only if its restricted company has the same publisher id or it is the selected
                // list.
                if (long0 != null && !shopping_list_overview.publisherIds.contains(long0)
                        && shopping_list_overview.metaInfo.getType().isCompanyLinked()) {
                    Company restricted_company = shopping_list_overview.restrictedCompany;
                    if (tf.b_2.b(
                            restricted_company == null ? null : Long.valueOf(restricted_company.getPublisherId()),
                            long0)) {
                        includeCompany = true;
                    } else {
                        long id = shopping_list_overview.id;
                        if (long3 != null && id == long3.longValue()) {
                            includeCompany = true;
                        }
                    }
                } else {
                    includeCompany = true;
                }
            }
            if (includeCompany) {
                mutable_list.add(obj);
            }
        }
        // The comparator takes (selected, default, publisher), which is a different order from
        // this method's parameters.
        List lsit              = kotlin.collections.CollectionsKt.sortedWith(mutable_list, new ListOrderComparator<>(long3, long2, long0));
        ShoppingListPickerAdapter adapter = new ShoppingListPickerAdapter(activity, lsit, long0, long1, s, s1);
        contentAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // Content counts as visible when at least one list passed the filter or a non-empty
        // publisher name is given; an empty name counts as absent. The no-content text shows (0)
        // only when nothing is visible.
        boolean visible_content3 = !lsit.isEmpty() || (s != null && s.length() != 0);
        hasVisibleContent = visible_content3;
        int visibility = 0;
        TextView text_view = noContentText;
        if (visible_content3) {
            visibility = 8;
        }
        text_view.setVisibility(visibility);
        // Checkbox visibility must be recomputed after every change to hasVisibleContent.
        updateDoneVisibility();
    }

    /**
     * Each bit of i clears one argument: 2 clears long0, 4 long1, 8 s, 16 s1 and 64 long3. Bits 1
     * and 32 change nothing, and long2 always reaches showLists as null. For example, 126 =
     * 2+4+8+16+32+64 clears every optional argument.
     */
    public static void showListsDefaults(ShoppingListPickerDialog shoppinglistpickerdialog0, List list, Long        long0, Long        long1, String        s, String        s1, Long        long2, Long        long3, int i) {
        if ((i & 2) != 0) {
            long0 = null;
        }
        if ((i & 4) != 0) {
            long1 = null;
        }
        if ((i & 8) != 0) {
            s = null;
        }
        String s2 = (i & 16) != 0 ? null : s1;
        if ((i & 64) != 0) {
            long3 = null;
        }
        shoppinglistpickerdialog0.showLists(list, long0, long1, s, s2, null, long3);
    }

    public static void showPickerDefaults(ShoppingListPickerDialog shoppinglistpickerdialog, ShoppingListItemViewModel shoppinglistitemviewmodel, List        list, ShoppingListAddRequest        shopping_list_add_request, Long        long0, Long        long1, int i) {
        shoppinglistpickerdialog.showPicker(shoppinglistitemviewmodel, list, shopping_list_add_request, long0, null);
    }

    /**
     * With no publisher and no selection, every editable list is kept and all of them rank 0 in
     * the comparator.
     */
    public final void showDialog(List<ShoppingListOverview>        list) {
        tf.b_2.h(list, "lists");
        setTitle(R.string.shopping_list_picker_dialog_title);
        showListsDefaults(this, list, null, null, null, null, null, null, 126);
    }

    /**
     * Publisher data comes from the brochure tag of the request's product. When the product info
     * or the tag is missing, the publisher id, ref id and image are null, so filtering checks only
     * whether a list is editable. long0 becomes the default list id and long1 the selected list
     * id.
     */
    public final void showPicker(ShoppingListItemViewModel        shoppingListItemViewModel, List<ShoppingListOverview>        list, ShoppingListAddRequest        shopping_list_add_request, Long        long0, Long        long1) {
        tf.b_2.h(shoppingListItemViewModel, "viewModel");
        tf.b_2.h(list, "lists");
        tf.b_2.h(shopping_list_add_request, "request");
        viewModel = shoppingListItemViewModel;
        ProductInfo  product_info = shopping_list_add_request.productInfo;
        BrochureTag  brochure_tag;
        if (product_info == null) {
            brochure_tag = null;
        } else {
            brochure_tag = product_info.brochureTag;
        }
        setTitle(R.string.shopping_list_picker_title);
        showLists(
                list, brochure_tag == null ? null : brochure_tag.getPublisherId(),
                brochure_tag == null ? null : brochure_tag.getPublisherRefId(),
                shopping_list_add_request.publisherName,
                brochure_tag == null ? null : brochure_tag.getImageUrl(), long0, long1);
        setDoneListener(new PickerSelectionHandler(shoppingListItemViewModel,
                shopping_list_add_request));
    }

    /**
     * Both flags are required, so bindOptions and showLists may run in either order. 0 is VISIBLE
     * and 8 is GONE.
     */
    public final void updateDoneVisibility() {
        int visible;
        if (isReady && hasVisibleContent) {
            visible = 0;
        } else {
            visible = 8;
        }

        rememberChoiceCheckBox.setVisibility(visible);
    }

    // Sorts lists by rank, highest first: selected list, default list, lists of the publisher,
    // lists restricted to the publisher's company, then the rest.
    public static final class ListOrderComparator<T>      implements Comparator {

        public final Long selectedListId;

        public final Long defaultListId;

        public final Long publisherId;

        @Override
        public final int compare(Object object, Object object1) {
            ShoppingListOverview shopping_list_overview  = (ShoppingListOverview) object;
            Company              restricted_company      = shopping_list_overview.restrictedCompany;
            long                 id                      = shopping_list_overview.id;
            int                  selection_order1;
            // A list that matches several conditions gets the first rank that matches, so the
            // selected list outranks the default list even when it is also the publisher's list.
            if (selectedListId != null && id == selectedListId.longValue()) {
                selection_order1 = 5;
            } else if (defaultListId != null && id == defaultListId.longValue()) {
                selection_order1 = 4;
            } else if (publisherId != null && shopping_list_overview.publisherIds.contains(publisherId)) {
                selection_order1 = 3;
            } else if (publisherId != null && tf.b_2.b(
                    restricted_company == null ? null : Long.valueOf(restricted_company.getPublisherId()),
                    publisherId)) {
                selection_order1 = 2;
            } else {
                // No list ever gets rank 1.
                selection_order1 = 0;
            }
            shopping_list_overview = (ShoppingListOverview) object1;
            restricted_company     = shopping_list_overview.restrictedCompany;
            id                     = shopping_list_overview.id;
            int selection_order2;
            if (selectedListId != null && id == selectedListId.longValue()) {
                selection_order2 = 5;
            } else if (defaultListId != null && id == defaultListId.longValue()) {
                selection_order2 = 4;
            } else if (publisherId != null && shopping_list_overview.publisherIds.contains(publisherId)) {
                selection_order2 = 3;
            } else if (publisherId != null && tf.b_2.b(
                    restricted_company == null ? null : Long.valueOf(restricted_company.getPublisherId()),
                    publisherId)) {
                selection_order2 = 2;
            } else {
                selection_order2 = 0;
            }
            // The ranks are passed in swapped order so that higher ranks sort first. For example,
            // selected (5) against a publisher list (3) compares 3 with 5, which is negative, so
            // the selected list comes first.
            return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(selection_order2), Integer.valueOf(selection_order1));
        }

        public ListOrderComparator(Long        long0, Long        long1, Long        long2) {
            selectedListId = long0;
            defaultListId  = long1;
            publisherId    = long2;
        }
    }


    public static final class PickerSelectionHandler      extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

        public final ShoppingListItemViewModel viewModel;

        public final ShoppingListAddRequest request;

        @Override
        public Object invoke(Object object0, Object object1, Object object2) {
            ShoppingListOverview      shopping_list_overview = (ShoppingListOverview) object0;
            String                    s                      = (String) object1;
            boolean                   z                      = (Boolean) object2;
            ShoppingListItemViewModel shopping_list_item_view_model = this.viewModel;
            long                      listId;
            // A null overview, meaning no existing list was picked, is passed on as list id 0. The
            // mode is always CompanyMode.COMPANY.
            if (shopping_list_overview == null) {
                listId = 0L;
            } else {
                listId = shopping_list_overview.id;
            }

            shopping_list_item_view_model.addItem(this.request, listId, z, s,
                    CompanyMode.COMPANY);
            return kotlin.Unit.INSTANCE;
        }

        public PickerSelectionHandler(ShoppingListItemViewModel shoppingListItemViewModel, ShoppingListAddRequest        shopping_list_add_request) {
            super(3);
            this.viewModel = shoppingListItemViewModel;
            this.request   = shopping_list_add_request;
        }
    }


    public ShoppingListPickerDialog(BaseActivity baseActivity) {
        activity = baseActivity;
        dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(baseActivity, R.style.AlertDialog);
        // The layout is inflated without a parent and set as the builder's view. Every child view
        // is looked up here once, so each of these ids must exist in that layout.
        View inflate = LayoutInflater.from(baseActivity)
                .inflate(R.layout.layout_shopping_list_picker, null);
        dialogBuilder.setView(inflate);
        View              view                    = inflate.findViewById(R.id.checkbox_remember_choice);
        tf.b_2.g(view, "dialogView.findViewById(\u2026checkbox_remember_choice)");
        rememberChoiceCheckBox = (CheckBox) view;
        View              view2                   = inflate.findViewById(R.id.tv_no_content_message);
        tf.b_2.g(view2, "dialogView.findViewById(\u2026id.tv_no_content_message)");
        noContentText = (TextView) view2;
        View              view3                   = inflate.findViewById(R.id.rv_shopping_lists);
        tf.b_2.g(view3, "dialogView.findViewById(R.id.rv_shopping_lists)");
        recyclerView = (RecyclerView) view3;
        View              view4                   = inflate.findViewById(R.id.btn_done);
        tf.b_2.g(view4, "dialogView.findViewById(R.id.btn_done)");
        doneButton = (MaterialButton) view4;
        View              view6                   = inflate.findViewById(R.id.btn_new_list);
        tf.b_2.g(view6, "dialogView.findViewById(R.id.btn_new_list)");
        final Button materialButton         = (MaterialButton) view6;
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, 1, false));
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(baseActivity, 1));
        // The view model is obtained through a provider built on the activity, so it is scoped to
        // that activity rather than to this dialog.
        ViewModel view_model = new ViewModelProvider(baseActivity).get(ShoppingListViewModel2.class);
        tf.b_2.g(view_model, "ViewModelProvider(activi\u2026istViewModel::class.java]");
        final ShoppingListViewModel2 shopping_list_view_model = (ShoppingListViewModel2) view_model;

        final class CreateListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            final ShoppingListPickerDialog owner;

            @Override
            public final Object invoke() {
                ShoppingListCreationDialog.Companion shopping_list_creation_dialog$_companion = ShoppingListCreationDialog.COMPANION;
                ShoppingListCreationDialog.CreationType shopping_list_creation_dialog$_creationtype = ShoppingListCreationDialog.CreationType.CREATION;
                BaseActivity              base_activity            = owner.activity;
                FragmentManager fragmentManager                               = base_activity.getSupportFragmentManager();
                tf.b_2.g(fragmentManager, "activity.supportFragmentManager");
                // The current checkbox state is passed to the creation dialog, so the remember
                // choice carries over to the new list.
                ShoppingListCreationDialog.Companion.show(shopping_list_creation_dialog$_companion, shopping_list_creation_dialog$_creationtype, fragmentManager, null, owner.rememberChoiceCheckBox.isChecked(), 4);
                return kotlin.Unit.INSTANCE;
            }

            CreateListAction(ShoppingListPickerDialog shoppinglistpickerdialog) {
                super(0);
                owner = shoppinglistpickerdialog;
            }
        }


        materialButton.setOnClickListener(new ActionClickListener(new CreateListAction(this), this));
    }

    /** The picker with a default list and no selected one (as showPickerDefaults). */
    public final void showPicker(ShoppingListItemViewModel shoppingListItemViewModel, List<ShoppingListOverview> list, ShoppingListAddRequest shopping_list_add_request, Long defaultListId) {
        showPicker(shoppingListItemViewModel, list, shopping_list_add_request, defaultListId, null);
    }
}
