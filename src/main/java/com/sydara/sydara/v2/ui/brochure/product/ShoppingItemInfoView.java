/*
 * Editor panel for one shopping item that inflates its own layout. bindTag fills the title, note,
 * quantity and price fields from a BrochureTag, and the getters read them back. Changes and button
 * presses leave through replaceable function fields that start as shared singleton objects, so
 * they are never null. Callers register input fields with addField, which records them in order in
 * editEntries and binds search and speech input; focusNextEmptyField walks that list to reach the
 * next empty field. The predefined comment groups live in a delegated property, and
 * setupCommentsList hands them to the lazily created comments adapter.
 */
package com.sydara.sydara.v2.ui.brochure.product;

import kotlin.ranges.IntRange;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;

import app.brochure2.CommentQuantityAdapter;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import db.t4_2;

import ia.b0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import app.product.ClearAction;
import app.product.CustomInfoEditorProvider;
import app.product.EmptyTextPredicate;
import app.product.IdleAction;
import app.product.NoOpAction;
import app.product.NoOpStringCallback;
import app.product.NoOpStringConsumer;
import app.product.NoOpStringListener;
import app.product.NoOpStringReceiver;
import app.product.QuantityCommitAction;
import app.product.ResetAction;
import app.product.ShoppingEditTextAssigner;
import app.product.ShoppingItemClickListener;
import app.product.ShoppingItemInfoRefresher;
import app.product.SpeechFocusRunnable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.imaging.AppUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

public final class ShoppingItemInfoView extends FrameLayout {
    /**
     * Each callback starts as a singleton instance rather than null, so it can be invoked without
     * a check; the setters replace it.
     */
    public @NonNull Function1<? super String, kotlin.Unit> onTitleChanged =
        (Function1) NoOpStringReceiver.INSTANCE;

    public @NonNull Function1<? super String, kotlin.Unit> onInfoChanged = (Function1) NoOpStringConsumer.INSTANCE;
    public @NonNull Function1<? super String, kotlin.Unit> onQuantityChanged =
        (Function1) NoOpStringCallback.INSTANCE;

    public @NonNull Function1<? super String, kotlin.Unit> onPriceChanged =
        (Function1) NoOpStringListener.INSTANCE;

    public @NonNull Function0<kotlin.Unit> onCloseClicked = ResetAction.INSTANCE;
    public @NonNull Function0<kotlin.Unit> onSaveBtnClick = NoOpAction.INSTANCE;
    public @NonNull Function0<kotlin.Unit> onDeleteBtnClick = ClearAction.INSTANCE;
    /**
     * addField reads this value when it binds a field, so it must be set before fields are added;
     * a later change does not reach fields already bound.
     */
    public @NonNull Function0<kotlin.Unit> onEditFinish = IdleAction.INSTANCE;
    public Fragment fragmentManager;
    public Activity activity;
    /**
     * The adapter is built on the first getCommentsAdapter call, from a CustomInfoEditorProvider
     * that holds this view.
     */
    public final Lazy commentsAdapter$delegate = b0_2.r(new CustomInfoEditorProvider(this));
    public SpeechRecognitionView speechView;
    public EditText activeEditText;
    public final ReadWriteProperty commentGroupsDelegate;
    /**
     * Fields are kept in the order addField registered them, and focusNextEmptyField searches in
     * this order.
     */
    public final List<EditEntry> editEntries = new ArrayList();

    public ShoppingItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // Created before the layout is inflated, starting from an empty list of comment groups;
        // the refresher also receives this view.
        this.commentGroupsDelegate = (ReadWriteProperty)(new ShoppingItemInfoRefresher((Object)emptyList, (Object)emptyList, this));
        LayoutInflater.from(context).inflate(R.layout.layout_shopping_item_info, this, true);

        EditText etCustomTitle = this.findViewById(R.id.et_custom_title);
        // 1 is InputType.TYPE_CLASS_TEXT. setRawInputType changes the content type without
        // replacing the field's key listener.
        etCustomTitle.setRawInputType(1);

        ImageButton btnClose = this.findViewById(R.id.btn_close);
        // Close, save and delete each get their own instance of one listener class, set apart only
        // by the second argument: 0, 1 or 2.
        btnClose.setOnClickListener((OnClickListener)(new ShoppingItemClickListener(this, 0)));

        MaterialButton btnSave = this.findViewById(R.id.btn_save);
        btnSave.setOnClickListener((OnClickListener)(new ShoppingItemClickListener(this, 1)));

        MaterialButton btnDeleteItem = this.findViewById(R.id.btn_delete_shopping_item);
        btnDeleteItem.setOnClickListener((OnClickListener)(new ShoppingItemClickListener(this, 2)));

        ProductQuantitySpinner spinnerQuantity = this.findViewById(R.id.spinner_quantity);
        spinnerQuantity.setOnItemSelected(new QuantityCommitAction(this));
    }

    private CommentQuantityAdapter getCommentsAdapter(){
        Lazy lazy = this.commentsAdapter$delegate;
        return (CommentQuantityAdapter)lazy.getValue();
    }

    public final int getQuantity() {
        // The result is between 1 and 99 while an item is selected, since the spinner offers only
        // those numbers.
        ProductQuantitySpinner spinnerQuantity = this.findViewById(R.id.spinner_quantity);
        return spinnerQuantity.getSelectedQuantity();
    }

    public final String getTitle() {
        EditText etCustomTitle = this.findViewById(R.id.et_custom_title);
        // Returns an empty string, never null, when the field or its text is missing.
        String title = "";
        if (etCustomTitle != null) {
            Editable text = etCustomTitle.getText();
            if (text != null) {
                title = text.toString();
            }
        }
        return title;
    }

    public final String getInfo() {
        EditText etCustomInfo = this.findViewById(R.id.et_custom_info);
        String info = "";
        if (etCustomInfo != null) {
            Editable text = etCustomInfo.getText();
            if (text != null) {
                info = text.toString();
            }
        }
        return info;
    }

    public final float getPrice() {
        EditText etCustomPrice = this.findViewById(R.id.et_custom_price);
        // Parsing of the typed text is left to getFloatValue.
        return ViewExtensionsKt.getFloatValue(etCustomPrice);
    }

    @NonNull
    public final Function1<String, kotlin.Unit> getOnTitleChanged() {
        // The field is typed ? super String so wider functions can be stored. The cast narrows it
        // back to a String function, which any stored value accepts.
        return (Function1<String, kotlin.Unit>) this.onTitleChanged;
    }

    public final void setOnTitleChanged(@NonNull Function1<? super String, kotlin.Unit> listener) {
        this.onTitleChanged = listener;
    }

    @NonNull
    public final Function1<String, kotlin.Unit> getOnInfoChanged() {
        return (Function1<String, kotlin.Unit>) this.onInfoChanged;
    }

    public final void setOnInfoChanged(@NonNull Function1<? super String, kotlin.Unit> listener) {
        this.onInfoChanged = listener;
    }

    @NonNull
    public final Function1<String, kotlin.Unit> getOnQuantityChanged() {
        return (Function1<String, kotlin.Unit>) this.onQuantityChanged;
    }

    public final void setOnQuantityChanged(@NonNull Function1<? super String, kotlin.Unit> listener) {
        this.onQuantityChanged = listener;
    }

    @NonNull
    public final Function1<String, kotlin.Unit> getOnPriceChanged() {
        return (Function1<String, kotlin.Unit>) this.onPriceChanged;
    }

    public final void setOnPriceChanged(@NonNull Function1<? super String, kotlin.Unit> listener) {
        this.onPriceChanged = listener;
    }

    @NonNull
    public final Function0<kotlin.Unit> getOnCloseClicked() {
        return this.onCloseClicked;
    }

    public final void setOnCloseClicked(@NonNull Function0<kotlin.Unit> listener) {
        this.onCloseClicked = listener;
    }

    @NonNull
    public final Function0<kotlin.Unit> getOnSaveBtnClick() {
        return this.onSaveBtnClick;
    }

    public final void setOnSaveBtnClick(@NonNull Function0<kotlin.Unit> listener) {
        this.onSaveBtnClick = listener;
    }

    @NonNull
    public final Function0<kotlin.Unit> getOnDeleteBtnClick() {
        return this.onDeleteBtnClick;
    }

    public final void setOnDeleteBtnClick(@NonNull Function0<kotlin.Unit> listener) {
        this.onDeleteBtnClick = listener;
    }

    @NonNull
    public final Function0<kotlin.Unit> getOnEditFinish() {
        return this.onEditFinish;
    }

    public final void setOnEditFinish(@NonNull Function0<kotlin.Unit> listener) {
        this.onEditFinish = listener;
    }

    @NonNull
    public final List<PredefinedCommentGroup> getPredefinedCommentGroups() {
        // Reads go through the delegate, using the property reference built in the static
        // initializer.
        return (List)this.commentGroupsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setPredefinedCommentGroups(@NonNull List<PredefinedCommentGroup> commentGroups) {
        // Writes also go through the delegate, which was created with this view.
        this.commentGroupsDelegate.setValue(this, $$delegatedProperties[0], commentGroups);
    }

    /**
     * Needs the inflated layout to find the list. The first call also creates the adapter, and the
     * current comment groups are passed to it.
     */
    public static final void setupCommentsList(@NonNull ShoppingItemInfoView infoItemInfoView) {
        RecyclerView rvQuantitiesShop = infoItemInfoView.findViewById(R.id.rv_quantities_shop);
        rvQuantitiesShop.setHasFixedSize(true);
        rvQuantitiesShop.setAdapter(infoItemInfoView.getCommentsAdapter());
        infoItemInfoView.getCommentsAdapter().setComments(infoItemInfoView.getPredefinedCommentGroups());
    }

    /** The Kotlin callers' form of the static addField: the default input filter, the given change listener. */
    public final void addField(@Nullable Activity activityParam, Fragment fragmentManagerParam,
                               @NonNull EditText editTextParam, @NonNull ImageButton speechButton,
                               @NonNull SpeechRecognitionView speechView, @NonNull TextView infoLabel, Function1 onChanged) {
        // 64 sets the bit for the default input filter.
        addField(this, activityParam, fragmentManagerParam, editTextParam, speechButton, speechView, infoLabel, null, onChanged, 64);
    }

    /**
     * Registers an input field. Bit 64 of {@code defaults} selects the default input filter,
     * otherwise no filter is passed on.
     */
    public static void addField(ShoppingItemInfoView view,
                                @Nullable Activity activityParam,
                                Fragment fragmentManagerParam,
                                @NonNull EditText editTextParam,
                                @NonNull ImageButton speechButton,
                                @NonNull SpeechRecognitionView speechView,
                                @NonNull TextView infoLabel,
                                Function1 inputFilter,
                                Function1 onChanged,
                                int defaults) {
        Function1 filter = (defaults & 64) != 0 ? (Function1)(EmptyTextPredicate.INSTANCE) : null;
        // EditEntry copies the field's id when it is created, so the id must be set before this
        // call for focusNextEmptyField to find the entry. Registering the same field twice adds
        // two entries.
        view.editEntries.add(new EditEntry(editTextParam, infoLabel));
        // The value onEditFinish has at this moment is what gets passed. Each call also builds a
        // new ShoppingEditTextAssigner holding this view and the field.
        ViewExtensionsKt.bindSearchInput(
            editTextParam,
            fragmentManagerParam,
            activityParam,
            speechButton,
            infoLabel,
            speechView,
            true,
            filter,
            onChanged,
            (Function0)(new ShoppingEditTextAssigner(view, editTextParam)),
            view.onEditFinish
        );
    }

    /**
     * Focuses the next empty, visible and enabled field after the field with the given id.
     */
    public final void focusNextEmptyField(int id) {
        // The first pass finds the index of the first entry with the given id. With no match,
        // startIndex is -1 and nothing is focused.
        Iterator<EditEntry> iterator = this.editEntries.iterator();

        int itemIndex = 0;
        int startIndex;
        while(true) {
            if (iterator.hasNext()) {
                EditEntry entry = iterator.next();
                if (entry.id != id) {
                    ++itemIndex;
                    continue;
                }

                startIndex = itemIndex;
                break;
            }

            startIndex = -1;
            break;
        }

        if (startIndex >= 0) {
            // The scan starts after the matched entry and runs up to last inclusive, stopping at
            // the first field that is empty, visible and enabled. Example: for entries title, info
            // and price, called with the title's id, a filled info field and an empty price field
            // give startIndex 0, skip index 1 and focus index 2.
            int current = startIndex + 1;
            int last = new IntRange(current, t4_2.j(this.editEntries)).getLast();
            if (current <= last) {
                while(true) {
                    int position = current++;
                    EditEntry entry = this.editEntries.get(position);
                    EditText entryText = entry.editText;
                    CharSequence text = entryText.getText();
                    boolean isEmpty;
                    // A null text counts as empty.
                    if (text != null) {
                        isEmpty = text.length() == 0;
                    } else {
                        isEmpty = true;
                    }

                    if (isEmpty && entryText.getVisibility() == View.VISIBLE && entryText.isEnabled()){
                        SpeechFocusRunnable speechFocusRunnable = new SpeechFocusRunnable(this, entry);
                        // Focus is handed to a SpeechFocusRunnable after 500 ms; the break means
                        // at most one is posted per call.
                        this.postDelayed((Runnable)(speechFocusRunnable), 500L);
                        break;
                    }

                    // Ends the scan at the last position even when no field qualified.
                    if (position == last)
                        break;
                }
            }
        }
    }

    public final void bindTag(@NonNull BrochureTag tag) {
        boolean isInShoppingList = tag.isInShoppingList();
        boolean canEditTag = tag.canEditInShoppingList();
        View viewDivider = this.findViewById(R.id.view_divider);
        viewDivider.setVisibility(View.VISIBLE);

        int primaryTextColor = ContextUtilsKt.getColorCompat(this.getContext(), R.color.textColorPrimary);
        EditText etCustomTitle = this.findViewById(R.id.et_custom_title);
        etCustomTitle.setTextColor(primaryTextColor);
        // The title is editable only for custom tag types that may be edited; note, quantity and
        // price depend on canEditTag alone.
        etCustomTitle.setEnabled(tag.getType().isCustom() && canEditTag);
        ViewExtensionsKt.setTextIfNotFocused(etCustomTitle, tag.getTitle());

        EditText etCustomInfo = this.findViewById(R.id.et_custom_info);
        etCustomInfo.setTextColor(primaryTextColor);
        ViewExtensionsKt.setTextIfNotFocused(etCustomInfo, tag.getNote());
        etCustomInfo.setEnabled(canEditTag);

        ProductQuantitySpinner spinnerQuantity = this.findViewById(R.id.spinner_quantity);
        spinnerQuantity.setSelectedQuantity(tag.getShoppingQuantity());
        spinnerQuantity.setVisibility(View.VISIBLE);
        spinnerQuantity.setEnabled(canEditTag);

        EditText etCustomPrice = this.findViewById(R.id.et_custom_price);
        etCustomPrice.setTextColor(primaryTextColor);
        ViewExtensionsKt.setTextIfNotFocused(etCustomPrice, AppUtils.formatDecimal(tag.getPrice()));
        etCustomPrice.setEnabled(canEditTag);

        MaterialCardView cardCustomTagInput = this.findViewById(R.id.card_custom_tag_input);
        cardCustomTagInput.setRadius(0f);

        ImageButton btnClose = this.findViewById(R.id.btn_close);
        btnClose.setVisibility(View.GONE);

        MaterialButton btnSave = this.findViewById(R.id.btn_save);
        // Items already in the shopping list get the OK label, and new ones get the
        // save-manual-item label.
        btnSave.setText(isInShoppingList ? R.string.action_ok_camel : R.string.btn_save_manual_item);

        // btnAdd is the same btn_save view as btnSave, looked up a second time.
        MaterialButton btnAdd = this.findViewById(R.id.btn_save);
        btnAdd.setMinWidth(ContextUtilsKt.dpToPxInt(this.getContext(), 128));

        MaterialButton btnDeleteItem = this.findViewById(R.id.btn_delete_shopping_item);
        // Delete shows only for items already in the list that may also be edited.
        btnDeleteItem.setVisibility(isInShoppingList && canEditTag ? View.VISIBLE : View.GONE);

        ImageView ivProductPreview = this.findViewById(R.id.iv_product_preview);
        ivProductPreview.setVisibility(View.GONE);

        // Visibility and alpha are both reset, so the panel shows even if it was hidden or faded
        // before.
        this.setVisibility(View.VISIBLE);
        this.setAlpha(1f);

        CommentQuantityAdapter commentsAdapter = this.getCommentsAdapter();
        String note = tag.getNote();
        // A missing note becomes an empty string before the comment list is scrolled to it.
        if (note == null)
            note = "";
        RecyclerView rvQuantitiesShop = this.findViewById(R.id.rv_quantities_shop);
        commentsAdapter.scrollToComment(note, rvQuantitiesShop, false, true);
    }

    /**
     * Pairs a registered field with its label and keeps the field's id as read at construction.
     */
    public static final class EditEntry {
        public final EditText editText;
        public final TextView label;
        public final int id;

        public EditEntry(@NonNull EditText editText, @NonNull TextView label) {
            this.editText = editText;
            this.label = label;
            this.id = editText.getId();
        }
    }

    static {
        // Single property reference passed as the property argument by the getter and setter of
        // predefinedCommentGroups.
        KProperty[] properties = new KProperty[]{new MutablePropertyReference1Impl(ShoppingItemInfoView.class, "predefinedCommentGroups", "getPredefinedCommentGroups()Ljava/util/List;", 0)};
        $$delegatedProperties = properties;
    }

    public static final KProperty[] $$delegatedProperties;

    /**
     * Codes of the voice commands for SpeechResultHandler, by ordinal: 1 next field, 2 stop (the field is cleared),
     * 3 save; 0 (continue) is no command, so the spoken text is taken as input.
     */
    public static final class RecognitionStateMap {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the number of VoiceCommand values, so every ordinal is a valid index;
            // values not set here stay 0.
            int[] codes = new int[SpeechRecognitionView.VoiceCommand.values().length];
            codes[SpeechRecognitionView.VoiceCommand.NEXT_FIELD.ordinal()] = 1;
            codes[SpeechRecognitionView.VoiceCommand.STOP_INPUT.ordinal()] = 2;
            codes[SpeechRecognitionView.VoiceCommand.SAVE.ordinal()] = 3;
            $EnumSwitchMapping$0 = codes;
        }

        private RecognitionStateMap() {
        }
    }

    /** Refreshes the comment list after the predefined comment groups changed (see commentGroupsDelegate). */
    public static void refresh(ShoppingItemInfoView view) {
        // Reruns setupCommentsList, which sets the adapter on the list again before passing it the
        // groups.
        setupCommentsList(view);
    }
}
