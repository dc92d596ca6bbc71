/*
 * Runs the brochure flip tool screen. It inflates the layout and binds a BrochureView to a
 * BrochureViewModel and a ShoppingListItemViewModel, both scoped to the activity. LiveData
 * changes, view callbacks and button clicks go to small listener objects, each built with a
 * reference back to this fragment. Those listeners call the public methods here, such as
 * setCommentMode, updateBottomBar, updateVideoControls, startVideoPlayback and
 * showBrochureModeDialog. These methods recompute visibility from view model state on every call
 * and keep no state of their own. The lateinit fields are assigned in onViewCreated, so anything
 * that reads them must run after the view exists.
 */
package app.brochure2

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.distinctUntilChanged
import app.common.hideKeyboard
import app.product.ShoppingListItemViewModel
import app.shoppinglist2.BaseSpeechFragment
import app.shoppinglist2.booleanFlow
import app.shoppinglist2.longFlow
import app.brochure.overlay.BrochureOverlayData
import app.animation.BrochureOverlayItem
import app.util.observeFragmentResult
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochureMode
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.brochure.BrochureView
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState
import app.brochure2.OverlayStateLambda as CustomSelectionListener
import app.brochure2.BrochureActionClickListener as FlipToolClickListener
import app.brochure2.TimelineSeekBarListener as BrochureVideoTimelineSeekBarUpdater
import app.brochure2.BrochureEditorActionListener as CommentEditorActionListener
import app.brochure2.SelectedPageResultListener as BrochureDetailsResultListener
import app.brochure2.ViewModeCheckedListener as ModeCheckedChangeListener
import app.brochure2.BrochureModeCancelListener as ModeDialogCancelListener
import app.brochure2.BrochureModeDismissListener as ModeDialogDismissListener
import app.brochure2.ModeSelectionConfirmListener as SaveModeClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class FlipToolFragment : BaseSpeechFragment() {

    /**
     * Taken from the activity's ViewModelProvider rather than the fragment's own, so the instance
     * outlives this fragment's view. Like productViewModel, it is assigned in onViewCreated and
     * throws if read before that.
     */
    lateinit var brochureViewModel: BrochureViewModel
    lateinit var productViewModel: ShoppingListItemViewModel
    /**
     * Looked up from the layout in onViewCreated. onDestroyView releases it and clears its
     * scroller callbacks only when viewCreated is true.
     */
    lateinit var brochureView: BrochureView
    @JvmField var viewAnimator: ViewPropertyAnimator? = null
    /**
     * Read from the fragment arguments under "animate_loading". onViewCreated uses it only to pick
     * animateMode.
     */
    private val animateLoading by args.booleanFlow("animate_loading")
    @JvmField val fromShoppingListId = args.longFlow("from_shopping_list_id")
    /**
     * Starts at 1. onViewCreated sets it to 2 when animate_loading is true and back to 1
     * otherwise, so each new view starts from the argument again.
     */
    @JvmField var animateMode = 1
    /**
     * This class never assigns it, so it must be set from outside before any path that reads it
     * runs.
     */
    lateinit var flipToolListener: FlipToolListener
    @JvmField var pendingRefresh = false
    @JvmField var pendingQuery: String? = null
    /**
     * The fragment's view while it exists, as fields under the two names the fragment's Java
     * callbacks read it by (T is the name the decompiled callbacks kept for Fragment's own field).
     */
    @JvmField var rootView: View? = null
    @JvmField var T: View? = null

    companion object {
        @JvmField val NONE: FlipToolFragment? = null

        /**
         * Page indices 0, 1 and 2. updateBottomBar shows the sort-by-discount button only while
         * the viewport page index falls inside this range.
         */
        val pageRange = 0..2

        /** setCommentMode as the fragment's Java callbacks call it, with the fragment first. */
        @JvmStatic
        fun setCommentMode(fragment: FlipToolFragment, enabled: Boolean) = fragment.setCommentMode(enabled)
    }

    /**
     * Toggles the comment editor in place. Enabling hides the OK button and shows the info button
     * only while speech is active. It fills the comment field with the selected tag's note, moves
     * the cursor to the end and shows any comment groups already loaded, without animation.
     * Disabling resets the page label overlay and requests a redraw. It then hides the editor and
     * makes the info button INVISIBLE, so the button keeps its layout space. Finally it closes the
     * keyboard and stops speech recognition.
     */
    fun setCommentMode(enabled: Boolean) {
        with(requireView()) {
            if (enabled) {
                findViewById<View>(R.id.btn_action_ok).visibility = View.GONE
                findViewById<View>(R.id.btn_action_info).visibility =
                    if (isSpeechActive()) View.VISIBLE
                    else View.GONE
                findViewById<View>(R.id.layout_comment_view).run {
                    visibility = View.VISIBLE
                }
                findViewById<EditText>(R.id.et_custom_comment).run {
                    // With no selected tag the note is null and the field is left empty, so the
                    // selection set on the next line lands at 0.
                    setText(brochureView.quantitySliderDrawer.selectedTag?.note)
                    setSelection(findViewById<EditText>(R.id.et_custom_comment).text.length)
                }
                // If the comment groups have not loaded yet, the comment list is left unchanged
                // here.
                val comments = productViewModel.commentGroups.value
                if (comments != null) showComments(comments, animate = false)
            } else {
                brochureView.pageLabelOverlay.reset()
                brochureView.postInvalidateOnAnimation()
                findViewById<View>(R.id.layout_comment_view).visibility = View.GONE
                findViewById<View>(R.id.btn_action_info).visibility = View.INVISIBLE
                findViewById<EditText>(R.id.et_custom_comment).hideKeyboard()
                findViewById<SpeechRecognitionView>(R.id.speech_recognition_view).stopListening()
            }
        }
    }

    /**
     * Created on first use and kept for the fragment's lifetime, so it outlives each view.
     * showComments reattaches it to the RecyclerView of the current view on every call.
     */
    private val commentAdapter by lazy {
        CommentQuantityAdapter(CustomCommentTextUpdater(this))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_flip_tool, container, false)

    /**
     * Drops both root view references so the destroyed view is not held by this fragment. It then
     * releases the brochure view and detaches the two scroller callbacks set in onViewCreated,
     * which hold this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
        T = null
        if (viewCreated) {
            brochureView.release()
            brochureView.videoScroller.onPlaybackSpeedChanged = null
            brochureView.videoScroller.onPlaybackStateChanged = null
        }
    }

    /**
     * Wires the screen in a fixed order: view references, view models, LiveData observers,
     * brochure view callbacks, button listeners and, last, the brochure_details fragment result.
     * Each BrochureObserver gets the fragment and its own index, and each FlipToolClickListener
     * gets an index for its button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        T = view
        brochureView = requireView().findViewById<BrochureView>(R.id.brochure_view)
        // Reset before the seek bar's change listener is attached further down, so this assignment
        // does not reach BrochureVideoTimelineSeekBarUpdater.
        requireView().findViewById<SeekBar>(R.id.sb_video_timeline).run {
            progress = 0
        }
        val viewModelProvider = ViewModelProvider(requireActivity())
        brochureViewModel = viewModelProvider[BrochureViewModel::class.java]
        productViewModel = viewModelProvider[ShoppingListItemViewModel::class.java]
        // Observers are tied to viewLifecycleOwner, so they stop with this view and a recreated
        // view registers a new set.
        with(viewLifecycleOwner) {
            val fragment = this@FlipToolFragment
            productViewModel.listState.observe(this, BrochureObserver(fragment, 0))
            productViewModel.commentGroups.observe(this, BrochureObserver(fragment, 3))
            brochureViewModel.brochure.observe(this, BrochureObserver(fragment, 4))
            brochureViewModel.currentPage.distinctUntilChanged().observe(this, BrochureObserver(fragment, 5))
            brochureViewModel.playing.observe(this, BrochureObserver(fragment, 6))
            // Set after the brochure, currentPage and playing observers are registered. LiveData
            // delivers held values only once the owner is started, which happens after
            // onViewCreated returns, so those observers still see this value.
            animateMode = if (animateLoading) 2 else 1
            brochureViewModel.overlays.distinctUntilChanged().observe(this, BrochureObserver(fragment, 7))
            brochureViewModel.currentItem.distinctUntilChanged().observe(this, BrochureObserver(fragment, 8))
            brochureViewModel.currentItemUpdate.observe(this, BrochureObserver(fragment, 9))
            brochureViewModel.itemSelection.observe(this, BrochureObserver(fragment, 10))
            brochureViewModel.videoPlaybackBlocked.distinctUntilChanged().observe(this, BrochureObserver(fragment, 11))
            brochureViewModel.webShopProduct.observe(this, BrochureObserver(fragment, 1))
            brochureViewModel.productStatus.observe(this, BrochureObserver(fragment, 2))
        }
        brochureView.setOnOverlayClickListener(OverlayClickListener(this))
        brochureView.setOnOverlayLongPressListener(OverlayLongPressListener(this))
        brochureView.setOnOverlayMediumPressListener(OverlayMediumPressListener(this))
        brochureView.quantitySliderDrawer.run {
            onQuantityChanged = QuantityChangedListener(this@FlipToolFragment)
            onSliderPositionChanged = SliderPositionListener(this@FlipToolFragment)
            onTagStateChanged = TagStateListener(this@FlipToolFragment)
            onEditStateChanged = EditStateListener(this@FlipToolFragment)
        }
        brochureView.customSelector.onSelectionChanged = CustomSelectionListener(this)
        brochureView.existingProductSelector.pendingActions.add(ExistingProductSelectionListener(this))
        brochureView.setOnSelectionClickListener(SelectionClickListener(this))
        brochureView.setCurrentlyLoadingListener(LoadingStateListener(this, brochureView))
        brochureView.setOnImageLoadError(ImageLoadErrorListener(brochureView, this))
        brochureView.setOnCurrentPageListener(CurrentPageListener(this))
        brochureView.setOnVideoProgressListener(VideoProgressListener(this))

        // Listeners get the current scroller state right away
        val videoScroller = brochureView.videoScroller
        val playbackStateListener = PlaybackStateListener(this)
        videoScroller.onPlaybackStateChanged = playbackStateListener
        playbackStateListener.invoke(videoScroller.playbackState)
        // The same videoScroller instance read again. The speed listener is attached and primed
        // exactly like the state listener above.
        val speedScroller = brochureView.videoScroller
        val playbackSpeedListener = PlaybackSpeedListener(this)
        speedScroller.onPlaybackSpeedChanged = playbackSpeedListener
        playbackSpeedListener.invoke(speedScroller.playbackSpeed)

        requireView().findViewById<MaterialButton>(R.id.btn_playback_state)
            .setOnClickListener(FlipToolClickListener(this, 0))

        requireView().findViewById<MaterialButton>(R.id.btn_playback_speed)
            .setOnClickListener(FlipToolClickListener(this, 2))

        requireView().findViewById<MaterialButton>(R.id.btn_shopping_price_info)
            .setOnClickListener(FlipToolClickListener(this, 3))

        requireView()
            .findViewById<SeekBar>(R.id.sb_video_timeline)
            .setOnSeekBarChangeListener(BrochureVideoTimelineSeekBarUpdater(this))

        requireView().findViewById<MaterialButton>(R.id.btn_retry_loading)
            .setOnClickListener(FlipToolClickListener(this, 4))

        requireView().findViewById<MaterialButton>(R.id.btn_start_manual_selection)
            .setOnClickListener(FlipToolClickListener(this, 5))

        requireView().findViewById<MaterialButton>(R.id.btn_switch_to_video)
            .setOnClickListener(FlipToolClickListener(this, 6))

        requireView().findViewById<MaterialButton>(R.id.btn_end_video_mode)
            .setOnClickListener(FlipToolClickListener(this, 7))

        requireView().findViewById<EditText>(R.id.et_custom_comment).run {
            setOnEditorActionListener(CommentEditorActionListener(this@FlipToolFragment))
            addTextChangedListener(CommentTextWatcher(this@FlipToolFragment))
        }

        requireView().findViewById<ImageButton>(R.id.btn_action_info)
            .setOnClickListener(FlipToolClickListener(this, 8))
        requireView().findViewById<SpeechRecognitionView>(R.id.speech_recognition_view)
            .setSpeechResultListener(SpeechResultListener(this))
        requireView().findViewById<SpeechRecognitionView>(R.id.speech_recognition_view)
            .setOnCancelListener(SpeechCancelListener(this))

        requireView().findViewById<MaterialButton>(R.id.btn_action_ok)
            .setOnClickListener(FlipToolClickListener(this, 9))

        requireView().findViewById<MaterialButton>(R.id.btn_sort_by_discount)
            .setOnClickListener(FlipToolClickListener(this, 1))

        // The listener receives results that other fragments publish under the "brochure_details"
        // key.
        observeFragmentResult("brochure_details", BrochureDetailsResultListener(this))
    }

    /**
     * Submits the typed text for the tag currently selected in the quantity slider drawer. The
     * quantity argument comes from selectedTagId, and 1 is used when that is null. force is false
     * and the two other optional arguments are null.
     */
    fun submitCustomComment(text: String) {
        val quantitySliderDrawer = brochureView.quantitySliderDrawer
        var quantity = quantitySliderDrawer.selectedTagId
        if (quantity == null) quantity = 1
        productViewModel.submitComment(quantitySliderDrawer.selectedTag, quantity, null, text, null, force = false)
    }

    /**
     * Reattaches the shared adapter, replaces its groups and filters them by whatever is currently
     * in the comment field. Calling it again after new groups arrive rebuilds the list from the
     * same query.
     */
    fun showComments(comments: List<PredefinedCommentGroup>, animate: Boolean) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_comments_flipptool)
        // Tells RecyclerView that changes to adapter content do not change its own size, so it can
        // skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = commentAdapter
        val adapter = commentAdapter
        adapter.setCommentGroups(comments)
        val query = requireView().findViewById<EditText>(R.id.et_custom_comment).text.toString()
        adapter.applyFilter(
            query,
            requireView().findViewById<RecyclerView>(R.id.rv_comments_flipptool),
            animate,
            false
        )
    }

    /**
     * The edited params are assigned back because setLayoutParams is what requests a new layout.
     * The cast throws if the brochure view's parent does not supply MarginLayoutParams.
     */
    fun setBrochureMargins(topMargin: Int, bottomMargin: Int, leftMargin: Int, rightMargin: Int) {
        val params = brochureView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        params.bottomMargin = bottomMargin
        params.leftMargin = leftMargin
        params.rightMargin = rightMargin
        brochureView.layoutParams = params
    }

    /**
     * Recomputes the bottom bar on each call. While the shopping list state is visible, the card
     * is made INVISIBLE and the buttons keep their previous visibility. Otherwise the end is
     * reached when a video brochure has played past 90 percent, or when a paged brochure shows its
     * last page. The bar shows only when nothing is loading and the screen is either out of video
     * mode or at the end. Example: in video mode at 95 percent with nothing loading, the bar
     * shows. The switch-to-video button still stays hidden in that case, because video mode is on.
     */
    fun updateBottomBar() {
        if (productViewModel.listState.value?.isVisible == true) {
            view?.findViewById<MaterialCardView>(R.id.card_bottom_bar_container)?.visibility = View.INVISIBLE
            return
        }
        val isLast = if (brochureViewModel.isVideoBrochure()) {
            brochureView.videoProgressPercent() > 90
        } else {
            // With a pageCount of 10 this is true only at index 9.
            brochureView.currentViewportPageIndex == brochureView.pageCount - 1
        }
        val isVideoMode = brochureViewModel.isVideoMode()

        val isVisible = !brochureViewModel.isLoading() && (!isVideoMode || isLast)
        val brochureItem = brochureViewModel.brochure.value

        view?.findViewById<MaterialButton>(R.id.btn_shopping_price_info)?.text =
            brochureItem?.shoppingPriceInfoText

        view?.findViewById<MaterialCardView>(R.id.card_bottom_bar_container)?.visibility = if (isVisible) View.VISIBLE else View.GONE
        view?.findViewById<MaterialButton>(R.id.btn_shopping_price_info)?.visibility = if (isVisible) View.VISIBLE else View.GONE

        view?.findViewById<MaterialButton>(R.id.btn_start_manual_selection)?.visibility = if (isVisible) View.VISIBLE else View.GONE
        view?.findViewById<MaterialButton>(R.id.btn_switch_to_video)?.visibility = if (isVisible && !isVideoMode) View.VISIBLE else View.GONE
        view?.findViewById<MaterialButton>(R.id.btn_sort_by_discount)?.run {
            // Needs the bar to be visible, a viewport page index from 0 to 2, and at least one tag
            // on the brochure. A null brochure counts as having no tags.
            val hasDiscounts = isVisible && pageRange.contains(brochureView.currentViewportPageIndex) && !brochureItem?.tags.isNullOrEmpty()
            visibility = if (hasDiscounts) View.VISIBLE else View.GONE
        }
    }

    /**
     * The video controls show only in video mode, while the scroller is not in
     * PAUSED_DRAWING_NOT_ALLOWED and the brochure view allows drawing. Nothing happens once the
     * view is gone.
     */
    fun updateVideoControls() {
        view?.findViewById<Group>(R.id.group_video_control)?.let {
            it.visibility =
                if (brochureViewModel.isVideoMode() && brochureView.videoScroller.playbackState != VideoPlaybackState.PAUSED_DRAWING_NOT_ALLOWED && brochureView.allowDrawing) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * Returns at once when playback is blocked, and a null blocked value counts as not blocked.
     * Otherwise it posts the start of playback with a delay of 500 ms, or 0 ms when delay is
     * false. When the post runs it rechecks isAdded and video mode, because either may have
     * changed while it waited. updateVideoControls runs immediately, before the posted start, so
     * it sees the playback state from before this call.
     */
    fun startVideoPlayback(delay: Boolean) {
        if (brochureViewModel.videoPlaybackBlocked.value == true) return
        val videoDelay = if (delay) 500L else 0L
        brochureView.postDelayed({
            if (isAdded && brochureViewModel.isVideoMode()) brochureView.setVideoPlaybackState(VideoPlaybackState.PLAYING)
        }, videoDelay)

        updateVideoControls()
    }

    /**
     * Pauses a playing video with PAUSED_BROCHURE_MODE_DIALOG, then builds the mode dialog.
     * modeForId maps each radio button id to a BrochureMode, and any other id maps to
     * DEFAULT_MODE. The same lambda goes to the checked-change, cancel, dismiss and save
     * listeners, so all of them translate ids the same way.
     */
    fun showBrochureModeDialog(mode: BrochureMode, showAlwaysAsk: Boolean) {
        val modeForId = { checkedId: Int ->
            when (checkedId) {
                R.id.btn_mode_always_ask -> BrochureMode.ASK
                R.id.btn_mode_horizontal -> BrochureMode.HORIZONTAL
                R.id.btn_mode_vertical -> BrochureMode.VERTICAL
                R.id.btn_mode_video -> BrochureMode.VERTICAL_VIDEO
                else -> BrochureMode.DEFAULT_MODE
            }
        }
        if (brochureView.isInPlaybackState(VideoPlaybackState.PLAYING)) {
            brochureView.setVideoPlaybackState(VideoPlaybackState.PAUSED_BROCHURE_MODE_DIALOG)
        }
        val dialogView = layoutInflater.inflate(R.layout.dialog_flip_tool_mode, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group_brochure_modes)
        val rememberCheckBox = dialogView.findViewById<CheckBox>(R.id.checkbox_remember_mode_choice)
        if (!showAlwaysAsk) {
            dialogView.findViewById<View>(R.id.btn_mode_always_ask).visibility = View.GONE
        }
        // On a video brochure the horizontal option stays visible but is disabled and drawn at 30
        // percent opacity.
        if (brochureViewModel.isVideoBrochure()) {
            dialogView.findViewById<RadioButton>(R.id.btn_mode_horizontal).run {
                isEnabled = false
                alpha = 0.3f
            }
        }
        // HORIZONTAL on a video brochure skips the first branch and preselects the vertical
        // button. Any mode not listed, ASK included, preselects horizontal.
        val checkedId = when {
            mode == BrochureMode.HORIZONTAL && !brochureViewModel.isVideoBrochure() -> R.id.btn_mode_horizontal
            mode == BrochureMode.HORIZONTAL || mode == BrochureMode.VERTICAL -> R.id.btn_mode_vertical
            mode == BrochureMode.VERTICAL_VIDEO -> R.id.btn_mode_video
            else -> R.id.btn_mode_horizontal
        }
        // The button is checked before the listener is set, so the preselection does not reach
        // ModeCheckedChangeListener.
        radioGroup.check(checkedId)
        radioGroup.setOnCheckedChangeListener(ModeCheckedChangeListener(modeForId, rememberCheckBox, this))
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.setOnCancelListener(ModeDialogCancelListener(this, modeForId, radioGroup))
        builder.setOnDismissListener(ModeDialogDismissListener(this, modeForId, radioGroup))
        // show() creates and displays the dialog. Afterwards its window background is replaced by
        // a transparent ColorDrawable, inset on every side by custom_dialog_inset.
        val dialog = builder.show()
        val inset = resources.getDimensionPixelSize(R.dimen.custom_dialog_inset)
        val background = InsetDrawable(ColorDrawable(0), inset)
        dialog.window?.setBackgroundDrawable(background)
        // The save button lives inside the custom view, so its listener is set after show(). The
        // listener receives the dialog itself along with the group and the checkbox.
        dialogView.findViewById<MaterialButton>(R.id.btn_save_mode)
            .setOnClickListener(SaveModeClickListener(this, modeForId, radioGroup, rememberCheckBox, dialog))
    }

    /**
     * Callbacks that this screen sends to its host. Eight methods need an implementation; the six
     * with bodies forward to them under other names.
     */
    interface FlipToolListener {
        /**
         * bitmap and bounds are nullable here and in onProductDetail, while onSelectionMade
         * requires non-null bounds.
         */
        fun onProductSelected(brochure: Brochure, page: BrochurePage, tag: BrochureTag, bitmap: Bitmap?, bounds: RectF?, isFromHeatmap: Boolean)

        fun onTagSelected(tag: BrochureTag)

        fun onDismissed()

        fun onPageChanged(page: Int, pageCount: Int)

        fun onProductDetail(brochure: Brochure, tag: BrochureTag, bitmap: Bitmap?, bounds: RectF?)

        fun onSelectionMade(info: BrochureOverlayItem, bitmap: Bitmap?, bounds: RectF)

        fun onQuantityChanged(tag: BrochureTag?, quantity: Int)

        fun onOverlayAction(customState: CustomItemSelector.State?, customData: BrochureOverlayData?)

        // The same callbacks under the names the fragment's Java callback classes call them by.
        fun onProductClicked(brochure: Brochure, page: BrochurePage, tag: BrochureTag, bitmap: Bitmap?, bounds: RectF?, isFromHeatmap: Boolean) =
            onProductSelected(brochure, page, tag, bitmap, bounds, isFromHeatmap)

        fun onProductImageClicked(brochure: Brochure, tag: BrochureTag, bitmap: Bitmap?, bounds: RectF?) =
            onProductDetail(brochure, tag, bitmap, bounds)

        fun onOverlayImageClicked(info: BrochureOverlayItem, bitmap: Bitmap?, bounds: RectF) =
            onSelectionMade(info, bitmap, bounds)

        /**
         * An overload picked by argument count. The one-tag form goes to onTagSelected, not to the
         * six-argument onProductSelected.
         */
        fun onProductSelected(tag: BrochureTag) = onTagSelected(tag)

        fun onRangeChanged(page: Int, pageCount: Int) = onPageChanged(page, pageCount)

        /**
         * Forwards to onDismissed, so overriding onDismissed alone covers reload as well.
         */
        fun reload() = onDismissed()
    }

    // Second names under which the fragment's Java callbacks call it.
    fun updateCustomComment(text: String) = submitCustomComment(text)

    fun showModeDialog(mode: BrochureMode, showAlwaysAsk: Boolean) = showBrochureModeDialog(mode, showAlwaysAsk)
}
