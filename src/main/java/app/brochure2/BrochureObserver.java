/*
 * Reacts to the flip-tool fragment's observable values with one Observer class, picking its
 * behaviour from the kind index fixed at construction. Each branch casts the emitted value to the
 * type its stream carries. It then drives the fragment's BrochureView, view model or layout:
 * resetting overlays, changing page, brochure or mode, animating loading, pausing or resuming
 * video, and opening the video speed dialog. Most branches read brochureView or brochureViewModel
 * and throw UninitializedPropertyAccessException when they are unset, so values must only arrive
 * after the fragment has assigned them. Several branches end by calling updateBottomBar so the bar
 * follows the new state.
 */
package app.brochure2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay;
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;
import com.google.android.material.button.MaterialButton;

import app.animation.OverlayResources;
import app.brochure.overlay.QuickAddSuggestion;
import app.shoppinglist2.BaseSpeechFragment;
import util.MathUtils;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureObserver implements Observer {
    // Selects which observed value this instance reacts to.
    public final int kind;
    /**
     * Every branch reads and mutates this fragment; the observer keeps a strong reference to it
     * for its whole lifetime.
     */
    public final FlipToolFragment fragment;

    /**
     * kind is not range-checked. Values 0 to 10 have their own branches, and any other value falls
     * through to the default branch, which expects a Boolean.
     */
    public BrochureObserver(FlipToolFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast in each case must match what the observed stream emits; registering an instance
        // with the wrong kind fails with ClassCastException at that cast.
        switch (kind) {
            // Kind 0 handles a quick-add suggestion. The bottom bar is refreshed on every
            // emission, but overlay cleanup runs only when the suggestion is no longer visible.
            case 0: {
                FlipToolFragment fragment = this.fragment;
                QuickAddSuggestion state = (QuickAddSuggestion) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateBottomBar();
                if (!state.visible) {
                    BrochureView brochureView = fragment.brochureView;
                    if (brochureView != null) {
                        // lastTouchTime is refreshed only when the custom selector was dimmed, and
                        // this must happen before the selector state is reset to NONE below.
                        if (brochureView.customSelector.isDimmed()) {
                            brochureView.lastTouchTime = System.currentTimeMillis();
                        }
                        brochureView.customSelector.setState(CustomItemSelector.State.NONE);
                        // Clears the existing-product selection and page labels so no overlay from
                        // the suggestion stays on screen.
                        brochureView.existingProductSelector.selectedOverlay = null;
                        brochureView.pageLabelOverlay.clear();
                        BrochureTagOverlay brochureTagOverlay = brochureView.quantitySliderDrawer;
                        // The tag overlay is hidden only when it is not already GONE, which avoids
                        // a second hide call; when it is hidden, page labels are cleared again and
                        // a redraw is posted.
                        if (brochureTagOverlay.state != BrochureTagOverlay.OverlayState.GONE) {
                            brochureTagOverlay.hide(false);
                            brochureView.pageLabelOverlay.clear();
                            brochureView.postInvalidateOnAnimation();
                        }
                        // The invalidate is posted and needsRedraw is set on every
                        // invisible-suggestion emission, whether or not the tag overlay was
                        // showing.
                        brochureView.postInvalidateOnAnimation();
                        brochureView.needsRedraw = true;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                    throw null;
                }
                return;
            }
            // Kind 1 toggles the page decorator. A redraw is posted only when the value actually
            // changes, so repeating the same value does nothing.
            case 1: {
                FlipToolFragment fragment = this.fragment;
                Boolean enabled = (Boolean) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BrochureView brochureView = fragment.brochureView;
                if (brochureView != null) {
                    // A null emission fails this check with NullPointerException before the
                    // decorator is touched.
                    Intrinsics.checkNotNullExpressionValue(enabled, "it");
                    boolean booleanValue = enabled.booleanValue();
                    OverlayResources overlayResources = brochureView.pageDecorator;
                    if (overlayResources.enabled != booleanValue) {
                        overlayResources.enabled = booleanValue;
                        brochureView.postInvalidateOnAnimation();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                throw null;
            }
            // Kind 2 passes the page index straight to the view; a null value fails the non-null
            // check.
            case 2: {
                FlipToolFragment fragment = this.fragment;
                Integer page = (Integer) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BrochureView brochureView = fragment.brochureView;
                if (brochureView != null) {
                    Intrinsics.checkNotNullExpressionValue(page, "page");
                    brochureView.setCurrentPage(page.intValue());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                throw null;
            }
            // Kind 3 hands the comment groups to showComments with true. It needs no brochureView,
            // so it works before the view is assigned.
            case 3: {
                FlipToolFragment fragment = this.fragment;
                List groups = (List) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(groups, "groups");
                fragment.showComments(groups, true);
                return;
            }
            // Kind 4 handles a new brochure. Null emissions are ignored, so the view keeps showing
            // the previous brochure.
            case 4: {
                FlipToolFragment fragment = this.fragment;
                Brochure brochure = (Brochure) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (brochure != null) {
                    BrochureView brochureView = fragment.brochureView;
                    if (brochureView != null) {
                        brochureView.setBrochure(brochure, false);
                        // A new CacheLoadedListener bound to this view and fragment is attached
                        // each time a brochure is set here, before the bottom bar is refreshed.
                        brochureView.setOnCacheContentChangeListener(new CacheLoadedListener(brochureView, fragment));
                        fragment.updateBottomBar();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                    throw null;
                }
                return;
            }
            // Kind 5 handles a mode change. Margins and video controls are adjusted first, then
            // the view receives the mode and the bottom bar is refreshed, and finally
            // mode-specific follow-ups run.
            case 5: {
                FlipToolFragment fragment = this.fragment;
                BrochureMode mode = (BrochureMode) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(mode, "it");
                // Video modes take their top and bottom margins from the brochure. If the view
                // model has no brochure yet, the margins stay as they were.
                if (mode.isVideo()) {
                    BrochureViewModel viewModel = fragment.brochureViewModel;
                    if (viewModel != null) {
                        Brochure value = viewModel.getBrochure2();
                        if (value != null) {
                            fragment.setBrochureMargins(value.videoTopMargin, value.videoBottomMargin, 0, 0);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                        throw null;
                    }
                } else {
                    // Non-video modes hide the video control group (8 is View.GONE) and zero all
                    // four margins. A null root view makes the non-null check throw.
                    View rootView = fragment.rootView;
                    View videoControls = rootView == null ? null : rootView.findViewById(R.id.group_video_control);
                    Intrinsics.checkNotNullExpressionValue(videoControls, "group_video_control");
                    videoControls.setVisibility(8);
                    fragment.setBrochureMargins(0, 0, 0, 0);
                    BrochureViewModel viewModel = fragment.brochureViewModel;
                    if (viewModel != null) {
                        // While loading, the background alpha is left alone because kind 7 sets it
                        // when loading ends; otherwise the background becomes fully opaque.
                        if (!viewModel.isLoading()) {
                            View backgroundRoot = fragment.rootView;
                            (backgroundRoot == null ? null : backgroundRoot.findViewById(R.id.view_brochure_view_background)).setAlpha(1.0f);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                        throw null;
                    }
                }
                BrochureView brochureView = fragment.brochureView;
                if (brochureView != null) {
                    brochureView.setMode(mode);
                    fragment.updateBottomBar();
                    // ASK schedules BrochureDefaultModeAction through runDelayed with 400.
                    // VERTICAL_VIDEO starts playback at once unless still loading; in that case
                    // kind 7 starts it when loading ends and the view model reports video mode.
                    // Other modes stop here.
                    switch (mode) {
                        case ASK:
                            fragment.runDelayed(400, new BrochureDefaultModeAction(fragment));
                            return;
                        case VERTICAL_VIDEO:
                            BrochureViewModel viewModel = fragment.brochureViewModel;
                            boolean shouldPlay;
                            if (viewModel != null) {
                                if (!viewModel.isLoading()) {
                                    shouldPlay = true;
                                } else {
                                    shouldPlay = false;
                                }
                                if (shouldPlay) {
                                    fragment.startVideoPlayback(true);
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                            throw null;
                        default:
                            return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                    throw null;
                }
            }
            // Kind 6 is a Unit event; its arrival alone calls showConnectionError, which is
            // reached through the BaseSpeechFragment type.
            case 6: {
                BaseSpeechFragment speechFragment = this.fragment;
                Unit unit = (Unit) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(speechFragment, "this$0");
                speechFragment.showConnectionError();
                return;
            }
            // Kind 7 reacts to loading changes and splits on animateMode. Value 1 handles only the
            // end of loading, without animation. Value 2 adds fades and margin animation, and any
            // other value uses fixed alphas.
            case 7: {
                FlipToolFragment fragment = this.fragment;
                Boolean loading = (Boolean) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.animateMode != 1) {
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    boolean isLoading = loading.booleanValue();
                    View rootView = fragment.rootView;
                    View backgroundView = rootView == null ? null : rootView.findViewById(R.id.view_brochure_view_background);
                    // When loading starts, drawing is suspended and the progress bar is shown (0
                    // is View.VISIBLE). In animateMode 2 the background starts transparent and
                    // fades to 0.32 over 400 ms. That animator is kept in viewAnimator so the
                    // end-of-loading path can cancel it.
                    if (isLoading) {
                        BrochureView brochureView = fragment.brochureView;
                        if (brochureView != null) {
                            brochureView.setAllowDrawing(false);
                            View currentRoot = fragment.rootView;
                            View progressBar = currentRoot == null ? null : currentRoot.findViewById(R.id.pb_brochure_loading);
                            Intrinsics.checkNotNullExpressionValue(progressBar, "pb_brochure_loading");
                            progressBar.setVisibility(0);
                            backgroundView.setAlpha(fragment.animateMode == 2 ? 0.0f : 1.0f);
                            backgroundView.setVisibility(0);
                            if (fragment.animateMode == 2) {
                                ViewPropertyAnimator animator = backgroundView.animate();
                                animator.alpha(0.32f);
                                animator.setDuration(400);
                                animator.start();
                                fragment.viewAnimator = animator;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                            throw null;
                        }
                    } else {
                        View currentRoot = fragment.rootView;
                        View progressBar = currentRoot == null ? null : currentRoot.findViewById(R.id.pb_brochure_loading);
                        Intrinsics.checkNotNullExpressionValue(progressBar, "pb_brochure_loading");
                        // When loading ends, the progress bar goes GONE and up to three 200 ms
                        // animators are built. The first is an int from 0 to 255 fed to
                        // BrochureAlphaListener kind 0. In animateMode 2 there is also a
                        // background alpha from 0.32 to 1 and a margin shrink.
                        progressBar.setVisibility(8);
                        ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 255);
                        fadeAnimator.setDuration(200);
                        fadeAnimator.addUpdateListener(new BrochureAlphaListener(fragment, 0));
                        Intrinsics.checkNotNullExpressionValue(backgroundView, "backgroundView");
                        backgroundView.setVisibility(0);
                        ValueAnimator backgroundAnimator;
                        ValueAnimator marginAnimator = null;
                        if (fragment.animateMode == 2) {
                            backgroundView.setAlpha(0.32f);
                            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.32f, 1.0f);
                            alphaAnimator.setDuration(200);
                            alphaAnimator.addUpdateListener(new AnimatorUpdateDispatcher(backgroundView));
                            backgroundAnimator = alphaAnimator;
                        } else {
                            backgroundView.setAlpha(1.0f);
                            backgroundAnimator = null;
                        }
                        if (fragment.animateMode == 2) {
                            // The start margin is half the screen width divided by two. For
                            // example, 1080 px gives 540 / 2 = 270 px, passed as the last two
                            // margin arguments and animated back to 0 through
                            // BrochureAlphaListener kind 1.
                            int margin = MathUtils.round(fragment.getResources().getDisplayMetrics().widthPixels * 0.5f / 2);
                            fragment.setBrochureMargins(0, 0, margin, margin);
                            marginAnimator = ValueAnimator.ofInt(margin, 0);
                            marginAnimator.setDuration(200);
                            marginAnimator.addUpdateListener(new BrochureAlphaListener(fragment, 1));
                        } else {
                            fragment.setBrochureMargins(0, 0, 0, 0);
                        }
                        // Cancels the 400 ms fade from loading start so it cannot keep changing
                        // the background alpha while the new animators run.
                        ViewPropertyAnimator viewPropertyAnimator = fragment.viewAnimator;
                        if (viewPropertyAnimator != null) {
                            viewPropertyAnimator.cancel();
                        }
                        AnimatorSet animatorSet = new AnimatorSet();
                        // play(...).with(...) starts the fade and any non-null background or
                        // margin animator together.
                        AnimatorSet.Builder builder = animatorSet.play(fadeAnimator);
                        if (backgroundAnimator != null) {
                            builder.with(backgroundAnimator);
                        }
                        if (marginAnimator != null) {
                            builder.with(marginAnimator);
                        }
                        animatorSet.start();
                        // After loading ends, playback starts in video mode, which completes the
                        // start that kind 5 deferred while loading.
                        BrochureViewModel viewModel = fragment.brochureViewModel;
                        if (viewModel != null) {
                            if (viewModel.isVideoMode()) {
                                fragment.startVideoPlayback(true);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                            throw null;
                        }
                    }
                } else if (!loading.booleanValue()) {
                    View rootView = fragment.rootView;
                    View backgroundView = rootView == null ? null : rootView.findViewById(R.id.view_brochure_view_background);
                    Intrinsics.checkNotNullExpressionValue(backgroundView, "view_brochure_view_background");
                    backgroundView.setVisibility(0);
                    BrochureViewModel viewModel = fragment.brochureViewModel;
                    if (viewModel != null) {
                        if (viewModel.isVideoMode()) {
                            fragment.startVideoPlayback(true);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                        throw null;
                    }
                }
                // Every non-throwing path of kind 7 ends here, including loading start, so the
                // bottom bar always reflects the latest loading value.
                fragment.updateBottomBar();
                return;
            }
            // Kind 8 handles product info opening or closing. In video mode the video state is
            // recomputed and written back, and touch on the brochure is then set for every mode.
            case 8: {
                FlipToolFragment fragment = this.fragment;
                Boolean isShowingProductInfo = (Boolean) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BrochureViewModel viewModel = fragment.brochureViewModel;
                if (viewModel != null) {
                    if (viewModel.isVideoMode()) {
                        BrochureView brochureView = fragment.brochureView;
                        if (brochureView != null) {
                            VideoPlaybackState currentState = brochureView.getVideoScroller().getState();
                            // A playing video with info opening becomes
                            // PAUSED_PRODUCT_INFO_OPENED. Any other combination, such as PLAYING
                            // with false or an already paused state, writes the current state back
                            // unchanged, so closing info does not resume playback here.
                            VideoPlaybackState newState = ((!currentState.isPlaying() || !isShowingProductInfo.booleanValue()) ? currentState : VideoPlaybackState.PAUSED_PRODUCT_INFO_OPENED);
                            BrochureView currentView = fragment.brochureView;
                            if (currentView != null) {
                                currentView.setVideoState(newState, false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                            throw null;
                        }
                    }
                    BrochureView brochureView = fragment.brochureView;
                    if (brochureView != null) {
                        // Touch is disabled exactly while product info is shown.
                        brochureView.setAllowTouch(!isShowingProductInfo.booleanValue());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                throw null;
            }
            // Kind 9 is a Unit event that opens the mode dialog for the view's current mode,
            // passing true.
            case 9: {
                FlipToolFragment fragment = this.fragment;
                Unit unit = (Unit) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BrochureView brochureView = fragment.brochureView;
                if (brochureView != null) {
                    fragment.showModeDialog(brochureView.getMode(), true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                throw null;
            }
            // Kind 10 opens the video speed dialog. A playing video is first paused with
            // PAUSED_VIDEO_SPEED_DIALOG, the state VideoSpeedDismissListener looks for before
            // resuming playback when the dialog closes.
            case 10: {
                FlipToolFragment fragment = this.fragment;
                Unit unit = (Unit) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BrochureView brochureView = fragment.brochureView;
                if (brochureView != null) {
                    if (brochureView.isVideoState(VideoPlaybackState.PLAYING)) {
                        BrochureView currentView = fragment.brochureView;
                        if (currentView != null) {
                            currentView.setVideoState(VideoPlaybackState.PAUSED_VIDEO_SPEED_DIALOG, false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                            throw null;
                        }
                    }
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_flip_tool_video_speed, null);
                    RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group_video_speed);
                    BrochureViewModel viewModel = fragment.brochureViewModel;
                    if (viewModel != null) {
                        // The current speed preselects its radio button: DEFAULT, FAST1 and FAST2
                        // map to normal, 2x and 3x. Any other constant raises
                        // NoWhenBranchMatchedException before the dialog is built.
                        VideoPlaybackSpeed speed = (VideoPlaybackSpeed) viewModel.videoSpeed.getSpeedState().getValue();
                        int buttonId;
                        switch (speed) {
                            case DEFAULT:
                                buttonId = R.id.btn_video_speed_normal;
                                break;
                            case FAST1:
                                buttonId = R.id.btn_video_speed_2x;
                                break;
                            case FAST2:
                                buttonId = R.id.btn_video_speed_3x;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        radioGroup.check(buttonId);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setView(dialogView);
                        builder.setOnDismissListener(new VideoSpeedDismissListener(fragment));
                        AlertDialog dialog = builder.show();
                        // The window background becomes a transparent ColorDrawable inset on all
                        // sides by custom_dialog_inset, so the inflated layout shows with a margin
                        // from the screen edges. The save button then gets a ConfirmClickListener
                        // holding the radio group, fragment and dialog.
                        int dimensionPixelSize = fragment.getResources().getDimensionPixelSize(R.dimen.custom_dialog_inset);
                        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(0), dimensionPixelSize);
                        Window window = dialog.getWindow();
                        if (!(window == null)) {
                            window.setBackgroundDrawable(insetDrawable);
                        }
                        ((MaterialButton) dialogView.findViewById(R.id.btn_save_video_speed)).setOnClickListener(new ConfirmClickListener(radioGroup, fragment, dialog));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                throw null;
            }
            // Every other kind treats the value as a hidden flag. Drawing is allowed only while
            // not hidden, and becoming visible starts video playback when the view model is in
            // video mode.
            default: {
                FlipToolFragment fragment = this.fragment;
                Boolean hidden = (Boolean) obj;
                FlipToolFragment companion = FlipToolFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BrochureView brochureView = fragment.brochureView;
                if (brochureView != null) {
                    brochureView.setAllowDrawing(!hidden.booleanValue());
                    if (!hidden.booleanValue()) {
                        BrochureViewModel viewModel = fragment.brochureViewModel;
                        if (viewModel != null) {
                            if (viewModel.isVideoMode()) {
                                fragment.startVideoPlayback(true);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                throw null;
            }
        }
    }
}
