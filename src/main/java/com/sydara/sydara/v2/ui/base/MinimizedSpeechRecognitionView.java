/*
 * Compact, draggable form of the speech input view that inflates the minimized layout. Touches go
 * to a gesture helper backed by a drag listener. show2 applies a saved position before the view is
 * revealed. startListening resets the card's offset and starts an endless pulse animation, which
 * is replaced on the next start and cancelled when the view is detached.
 */
package com.sydara.sydara.v2.ui.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import gesture.GestureHelper;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.settings.SavedViewPosition;
import com.google.android.material.card.MaterialCardView;

import app.brochure2.AnimatorUpdateDispatcher;

import app.shoppinglist2.DragGestureListener;
import app.shoppinglist2.SpeechPositionViewModel;

import dispatch.RestorePositionRunnable;
import dispatch.TouchEndRunnable;

public final class MinimizedSpeechRecognitionView extends SpeechRecognitionView {
    public final ImageView microphoneView = (ImageView) findViewById(R.id.iv_microphone);
    /**
     * Kept so the running pulse can be cancelled before a new one starts and on detach; null while
     * idle.
     */
    public ValueAnimator pulseAnimator;
    public SpeechPositionViewModel positionStore;
    public SavedViewPosition savedPosition;
    public final MaterialCardView speechCard = (MaterialCardView) findViewById(R.id.card_speech_view);
    public final GestureHelper touchHelper;

    public MinimizedSpeechRecognitionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        DragGestureListener dragGestureListener = new DragGestureListener(this);
        this.touchHelper = new GestureHelper(context, dragGestureListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.pulseAnimator = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // ACTION_UP, ACTION_CANCEL or ACTION_OUTSIDE
        if (action == 1 || action == 3 || action == 4) {
            // Posted so the end-of-touch work runs after this event has been passed to the
            // detector below.
            post(new TouchEndRunnable(this));
        }
        // The detector's result decides whether this view consumes the event.
        return ((GestureHelper.DetectorImpl) this.touchHelper.impl).detector.onTouchEvent(motionEvent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_speech_input_minimized;
    }

    @Override
    public void show2() {
        SavedViewPosition savedViewPosition = this.savedPosition;
        if (savedViewPosition == null) {
            // 0 is View.VISIBLE, shown at once when there is no saved position.
            setVisibility(0);
        } else {
            // Stay invisible until the saved position has been applied
            setVisibility(4);
            // Posting defers the restore to a later turn of the main thread's queue instead of
            // running it inside this call.
            post(new RestorePositionRunnable(savedViewPosition, this));
        }
    }

    @Override
    public void startListening() {
        super.startListening();
        MaterialCardView materialCardView = this.speechCard;
        // Clears any drag offset left on the card, so listening starts from its default place.
        materialCardView.setTranslationX(0.0f);
        materialCardView.setTranslationY(0.0f);
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // One cycle goes 1.0 to 1.1 and back over 2500 ms, and a repeat count of -1
        // (ValueAnimator.INFINITE) loops it until it is cancelled.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        animator.setDuration(2500L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this));
        animator.setRepeatCount(-1);
        animator.start();
        this.pulseAnimator = animator;
    }
}
