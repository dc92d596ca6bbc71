/*
 * Turns taps on flip tool controls into actions on the FlipToolFragment's BrochureView and
 * BrochureViewModel. One listener class serves nine numbered actions plus a default. The int
 * passed to the constructor is fixed for the listener's life, and onClick switches on it to pick
 * one private static handler. Each handler reads the fragment's brochureView or brochureViewModel
 * field afresh at click time, and a null field ends that handler in an exception instead of
 * acting. Two handlers record the current viewport page on the brochure before asking the view
 * model for a new mode, so that step has to stay ahead of setMode.
 */
package app.brochure2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.api.UrlBuilder;
import app.brochure.cache.BrochureTile;
import app.brochure.details.BrochureDetailsAdapter;
import app.brochure.details.BrochureDetailsFragment;
import app.imaging.ImageUtils;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;

import text.matching.StringsKt;
import kotlin.Pair;
import tf.Intrinsics;

/**
 * One listener per control, with actionId picking the handler, so the same fragment can be wired
 * to many controls using different ids.
 */
public final class BrochureActionClickListener implements View.OnClickListener {
    /**
     * The switch has only a default branch, so every actionId, known or not, stores the fragment.
     */
    public BrochureActionClickListener(FlipToolFragment flipToolFragment, int actionId) {
        this.actionId = actionId;
        switch (actionId) {
            default:
                this.fragment = flipToolFragment;
        }
    }
    /**
     * Fixed at construction. Values 0 to 8 map to named handlers, and any other value goes to
     * applyCustomComment.
     */
    public final int actionId;
    public final FlipToolFragment fragment;

    @Override
    public final void onClick(View view) {

        // Each case returns at once, so exactly one handler runs per click. The clicked view is
        // passed on, but none of the handlers read it.
        switch (actionId) {
            case 0:
                BrochureActionClickListener.hidePageLabel(this, view);
                return;
            case 1:
                BrochureActionClickListener.showBrochureDetails(this, view);
                return;
            case 2:
                BrochureActionClickListener.cycleVideoSpeed(this, view);
                return;
            case 3:
                BrochureActionClickListener.openBrochure(this, view);
                return;
            case 4:
                BrochureActionClickListener.clearHighlights(this, view);
                return;
            case 5:
                BrochureActionClickListener.resetPageCache(this, view);
                return;
            case 6:
                BrochureActionClickListener.switchToVideoMode(this, view);
                return;
            case 7:
                BrochureActionClickListener.switchToPageMode(this, view);
                return;
            case 8:
                BrochureActionClickListener.startSpeechInput(this, view);
                return;
            // Any actionId above 8, or any negative one, lands here.
            default:
                BrochureActionClickListener.applyCustomComment(this, view);
        }
    }

    /**
     * Hides the page label on the fragment's current BrochureView.
     */
    private static final void hidePageLabel(BrochureActionClickListener playerSettingsClickListener, View view) {
        Intrinsics.h(playerSettingsClickListener.fragment, "this$0");
        BrochureView brochureView = playerSettingsClickListener.fragment.brochureView;
        // A null field ends this branch in an exception rather than a silent no-op. The same guard
        // is repeated for every field read in the handlers below.
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        } else {
            brochureView.hidePageLabel();
        }
    }

    /**
     * Opens the brochure details dialog for the view model's current brochure, passing seven
     * arguments in one bundle. Nothing happens if getBrochure2 returns null.
     */
    private static final void showBrochureDetails(BrochureActionClickListener clickListener, View view) {
        BrochureViewModel modeViewModel;
        Intrinsics.h(clickListener.fragment, "this$0");


        modeViewModel = clickListener.fragment.brochureViewModel;
        if (modeViewModel == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        }
        Brochure brochure = modeViewModel.getBrochure2();
        if (brochure != null) {



            FragmentManager fragmentManager2 = clickListener.fragment.getParentFragmentManager();
            BrochureDetailsAdapter.SortType sortType = BrochureDetailsAdapter.SortType.DISCOUNTS;
            // fromShoppingListId yields a boxed Number, which is unboxed here to the long stored
            // under arg_shopping_list_id.
            long l = ((Number) clickListener.fragment.fromShoppingListId.getValue()).longValue();
            BrochureDetailsFragment brochureDetailsFragment = new BrochureDetailsFragment();
            Pair[] pairs = new Pair[7];
            Object object = brochure.getId();
            pairs[0] = new Pair<>("arg_brochure_id", object);
            object = brochure.publisherId;
            pairs[1] = new Pair<>("arg_publisher_id", object);
            object = brochure.publisherName;
            pairs[2] = new Pair<>("arg_publisher_name", object);
            String companyLogoPath = brochure.companyLogoPath;
            // Reset to null so that arg_publisher_logo is null whenever the logo path is null or
            // empty.
            object = null;
            boolean isEmpty = companyLogoPath == null || companyLogoPath.length() == 0;
            if (isEmpty ^ true) {
                // Avoid a double slash when joining the static URL and the logo path
                boolean dropLeadingSlash = StringsKt.x(UrlBuilder.staticUrl, "/", false, 2) && StringsKt.E(companyLogoPath, "/", false, 2);
                String staticUrl = UrlBuilder.staticUrl;
                String path = companyLogoPath;
                // When dropLeadingSlash is set, a path such as "/logo.png" loses its first
                // character and becomes "logo.png" before joining. Otherwise the path is used as
                // it is.
                if (dropLeadingSlash) {
                    String trimmedPath = companyLogoPath.substring(1);
                    Intrinsics.g(trimmedPath, "(this as java.lang.String).substring(startIndex)");
                    path = trimmedPath;
                }
                object = Intrinsics.n(staticUrl, path);
            }
            pairs[3] = new Pair<>("arg_publisher_logo", object);
            // The DISCOUNTS sort type is fixed for this entry point, and from_flip_tool is always
            // true here.
            pairs[4] = new Pair<>("sort_type", sortType);
            pairs[5] = new Pair<>("arg_shopping_list_id", l);
            pairs[6] = new Pair<>("from_flip_tool", Boolean.TRUE);
            brochureDetailsFragment.setArguments(ImageUtils.toBundle(pairs));
            // The tag names the dialog within the parent fragment manager.
            brochureDetailsFragment.show(fragmentManager2, "brochure_details_dialog_fragment");
        }
    }

    /**
     * Steps the video playback speed to the next VideoPlaybackSpeed constant in declaration order,
     * wrapping from the last back to the first.
     */
    private static final void cycleVideoSpeed(BrochureActionClickListener clickListener, View view) {
        int index;
        Intrinsics.h(clickListener.fragment, "this$0");

        BrochureView brochureView = clickListener.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        } else {
            VideoPlaybackSpeed[] videoPlaybackSpeedArray = VideoPlaybackSpeed.values();
            int next = brochureView.videoScroller.getPlaybackSpeed().ordinal();
            next += 1;
            index = 0;
            Intrinsics.h(videoPlaybackSpeedArray, "$this$lastIndex");
            // Example: with n constants and the current speed at ordinal n-1, next becomes n,
            // which fails this test, so index stays 0 and the cycle restarts. At ordinal 0, next
            // is 1 and is used if n is at least 2.
            if (next <= videoPlaybackSpeedArray.length - 1) {
                index = next;
            }
            VideoPlaybackSpeed videoPlaybackSpeed = videoPlaybackSpeedArray[index];
            brochureView.setVideoSpeed(videoPlaybackSpeed);
        }
    }

    /**
     * Delegates to the view model's openBrochure and does nothing else.
     */
    private static final void openBrochure(BrochureActionClickListener clickListener, View view) {
        BrochureViewModel brochureViewModel;
        Intrinsics.h(clickListener.fragment, "this$0");

        brochureViewModel = clickListener.fragment.brochureViewModel;
        if (brochureViewModel == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        }
        brochureViewModel.openBrochure();
    }

    /**
     * Clears the highlight flag on every page tile and hides the error message container.
     */
    private static final void clearHighlights(BrochureActionClickListener clickListener, View view) {
        Intrinsics.h(clickListener.fragment, "this$0");
        BrochureView brochureView = clickListener.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        }


        for (BrochureTile brochureTile : brochureView.pages) {
            brochureTile.highlighted = false;
        }
        // The tiles only hold flags, so a redraw is posted for the next animation frame to make
        // the cleared highlights visible.
        brochureView.postInvalidateOnAnimation();
        View view2 = clickListener.fragment.getView();
        // getView is null when the fragment has no view, and findViewById may return null, so the
        // container is hidden only when both are present. 8 is View.GONE, which also frees the
        // container's layout space.
        ConstraintLayout errorMessageContainer = (ConstraintLayout) (view2 != null ? view2.findViewById(R.id.error_message_container) : null);
        if (errorMessageContainer != null) {
            errorMessageContainer.setVisibility(8);
        }
    }


    /**
     * Delegates to the BrochureView's resetPageCache.
     */
    private static final void resetPageCache(BrochureActionClickListener clickListener, View view) {
        Intrinsics.h(clickListener.fragment, "this$0");
        BrochureView brochureView = clickListener.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        } else {
            brochureView.resetPageCache();
        }
    }

    /**
     * Switches to vertical video mode, first saving the page now in the viewport as the brochure's
     * startPageIndex.
     */
    private static final void switchToVideoMode(BrochureActionClickListener clickListener, View view) {
        BrochureViewModel brochureViewModel;
        Intrinsics.h(clickListener.fragment, "this$0");

        BrochureView brochureView = clickListener.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        }
        Brochure brochure = brochureView.getBrochure();
        // A view with no brochure skips the page save but still changes mode below.
        if (brochure != null) {
            BrochureView brochureView2 = clickListener.fragment.brochureView;
            if (brochureView2 == null) {
                Intrinsics.p("brochureView");
                throw null;
            }

            brochure.startPageIndex = brochureView2.getCurrentViewportPageIndex();
        }
        brochureViewModel = clickListener.fragment.brochureViewModel;
        if (brochureViewModel == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        } else {
            // The false second argument matches the other mode switches in this class.
            // ModeSelectionConfirmListener passes its checkbox state instead.
            brochureViewModel.setMode(BrochureMode.VERTICAL_VIDEO, false);
        }
    }

    /**
     * Leaves video mode for a page mode: VERTICAL when the view model reports a brochure,
     * otherwise HORIZONTAL.
     */
    private static final void switchToPageMode(BrochureActionClickListener clickListener, View view) {
        BrochureViewModel brochureViewModel;
        BrochureView modeView;
        Intrinsics.h(clickListener.fragment, "this$0");

        FlipToolFragment flipToolFragment = clickListener.fragment;
        brochureViewModel = flipToolFragment.brochureViewModel;
        if (brochureViewModel == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        }

        // The mode is chosen before the page index is saved, but neither step depends on the
        // other. Only setMode has to come last.
        BrochureMode brochureMode = brochureViewModel.hasBrochure() ? BrochureMode.VERTICAL : BrochureMode.HORIZONTAL;
        modeView = flipToolFragment.brochureView;
        if (modeView == null) {
            Intrinsics.p("brochureView");
            throw null;
        }
        Brochure brochure = modeView.getBrochure();
        if (brochure != null) {
            BrochureView brochureView = clickListener.fragment.brochureView;
            if (brochureView == null) {
                Intrinsics.p("brochureView");
                throw null;
            }
            // Same page capture as in switchToVideoMode, done before setMode so that the index is
            // already in place when the mode changes.
            brochure.startPageIndex = brochureView.getCurrentViewportPageIndex();
        }
        BrochureViewModel brochureViewModel2 = clickListener.fragment.brochureViewModel;
        if (brochureViewModel2 == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        } else {
            brochureViewModel2.setMode(brochureMode, false);
        }
    }

    /**
     * Prepares the speech recognition view. It sets the view's headline from the voice input
     * string resource, then asks the view to ensure audio permission for the fragment.
     */
    private static final void startSpeechInput(BrochureActionClickListener clickListener, View view) {
        Intrinsics.h(clickListener.fragment, "this$0");

        View view2 = clickListener.fragment.getView();
        SpeechRecognitionView speechRecognitionView2 = (SpeechRecognitionView) (view2 != null
                ? view2.findViewById(R.id.speech_recognition_view) : null);
        int stringRes = R.string.shopping_list_item_info_voice_input;
        String headline = speechRecognitionView2.getResources().getText(stringRes).toString();
        speechRecognitionView2.setHeadline(headline);
        speechRecognitionView2.ensureAudioPermissionForFragment(clickListener.fragment);
    }

    /**
     * Applies the text last recorded by CommentTextWatcher as the custom comment, then hides the
     * quantity slider drawer.
     */
    private static final void applyCustomComment(BrochureActionClickListener clickListener, View view) {
        Intrinsics.h(clickListener.fragment, "this$0");

        String string = clickListener.fragment.pendingQuery;
        // When pendingQuery is null, no comment is applied, but the drawer is still hidden.
        if (string != null) {
            clickListener.fragment.updateCustomComment(string);
        }
        BrochureView brochureView = clickListener.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        } else {
            // The same closing step as the Done key path in
            // BrochureEditorActionListener.onCommentEditorAction.
            brochureView.getQuantitySliderDrawer().setShown(false);
        }
    }
}
