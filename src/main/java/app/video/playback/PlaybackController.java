/*
 * Holds the playback state and speed of a brochure video as observable properties and reports each
 * change to an optional listener. Both values sit in ObservableProperty delegates, looked up
 * through the delegates array, so every write passes through a delegate's afterChange. That method
 * calls the listeners only when the value actually changes. A state change also re-sends the
 * current speed, so speed listeners refresh together with the state. The controller also keeps one
 * Animator so it can be cancelled, and the start and end listeners in this package set PLAYING and
 * STOPPED on it.
 */
package app.video.playback;

import android.animation.Animator;

import kotlin.reflect.KProperty;

import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

import ia.b0_2;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import vk.u_2;
import kotlin.jvm.internal.ReflectionFactory;

public final class PlaybackController {
    /**
     * Index 0 is the state property and index 1 the speed property; every getter and setter passes
     * the matching entry to its delegate.
     */
    public static final KProperty[] delegates;

    /**
     * Both listeners are null until set, and a null listener is skipped.
     */
    public Function1<? super VideoPlaybackState, kotlin.Unit> stateListener;
    public Function1<? super VideoPlaybackSpeed, kotlin.Unit> speedListener;
    /**
     * Set from outside; cancelAnimation cancels it and then forgets it.
     */
    public Animator animator;

    public final kotlin.properties.ReadWriteProperty stateDelegate;
    public final kotlin.properties.ReadWriteProperty speedDelegate;

    // Property references for the delegated "state" and "playbackSpeed" properties.
    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl stateProperty = new MutablePropertyReference1Impl(PlaybackController.class, "state",
                "getState()Lcom/sydara/sydara/v2/ui/brochure/video/VideoPlaybackState;", 0);
        ReflectionFactory factory = u_2.a;
        Objects.requireNonNull(factory);
        properties[0] = stateProperty;
        MutablePropertyReference1Impl speedProperty = new MutablePropertyReference1Impl(PlaybackController.class, "playbackSpeed",
                "getPlaybackSpeed()Lcom/sydara/sydara/v2/ui/brochure/video/VideoPlaybackSpeed;", 0);
        Objects.requireNonNull(factory);
        properties[1] = speedProperty;
        delegates = properties;
    }

    public final VideoPlaybackSpeed getPlaybackSpeed() {
        return (VideoPlaybackSpeed) speedDelegate.getValue(this, delegates[1]);
    }

    public final VideoPlaybackState getState() {
        return (VideoPlaybackState) stateDelegate.getValue(this, delegates[0]);
    }

    public final void setState(VideoPlaybackState state) {
        stateDelegate.setValue(this, delegates[0], state);
    }

    public final void cancelAnimation() {
        // Cancelling first and then clearing the field makes a second call a no-op.
        Animator animator = this.animator;
        if (animator != null)
            animator.cancel();
        this.animator = null;
    }

    /**
     * Starts at INITIAL and DEFAULT. These initial values call no listener, so listeners set later
     * hear only subsequent changes.
     */
    public PlaybackController() {
        VideoPlaybackState state = VideoPlaybackState.INITIAL;
        stateDelegate = new StatePropertyDelegate(state, state, this);
        VideoPlaybackSpeed speed = VideoPlaybackSpeed.DEFAULT;
        speedDelegate = new SpeedPropertyDelegate(speed, speed, this);
    }

    // Rounded percentage of progress in total, or 0 when total is 0.
    public final int percentOf(int progress, int total) {
        // Example: progress 37 of total 200 gives 100f * 37 = 3700f, then / 200 = 18.5f, which is
        // handed to b0_2.x. Float arithmetic avoids integer truncation before that call, and a
        // total of 0 returns 0 instead of dividing.
        return total != 0 ? b0_2.x((float) 100 * progress / total) : 0;
    }

    public static final class StatePropertyDelegate extends kotlin.properties.ObservableProperty {
        public final PlaybackController controller;

        @Override
        public void afterChange(KProperty property, Object oldValue, Object newValue) {
            VideoPlaybackState state = (VideoPlaybackState) newValue;
            // Enum values are compared by identity, so setting the same state again notifies
            // nobody. After the state listener, the speed listener is called with the current
            // speed, so speed listeners hear every state change too.
            if ((VideoPlaybackState) oldValue != state) {
                Function1 stateListener = controller.stateListener;
                if (stateListener != null)
                    stateListener.invoke(state);
                PlaybackController owner = controller;
                Function1 speedListener = owner.speedListener;
                if (speedListener != null)
                    speedListener.invoke(owner.getPlaybackSpeed());
            }
        }

        public StatePropertyDelegate(Object initialValue, Object value, PlaybackController controller) {
            super(value);
            this.controller = controller;
        }
    }

    public static final class SpeedPropertyDelegate extends kotlin.properties.ObservableProperty {
        public final Object initialValue;
        public final PlaybackController controller;

        @Override
        public void afterChange(KProperty property, Object oldValue, Object newValue) {
            VideoPlaybackSpeed speed = (VideoPlaybackSpeed) newValue;
            // Only a different speed reaches the speed listener; the state listener is not called.
            if ((VideoPlaybackSpeed) oldValue != speed) {
                Function1 speedListener = controller.speedListener;
                if (speedListener != null)
                    speedListener.invoke(speed);
            }
        }

        public SpeedPropertyDelegate(Object initialValue, Object value, PlaybackController controller) {
            super(value);
            this.initialValue = initialValue;
            this.controller = controller;
        }
    }

    // Second names under which BrochureView and FlipToolFragment drive playback; each hands on to
    // a member above.
    public final VideoPlaybackSpeed getSpeed() {
        return getPlaybackSpeed();
    }

    /** Changes the speed through its delegate, so the speed listener hears of it. */
    public final void setSpeed(VideoPlaybackSpeed speed) {
        speedDelegate.setValue(this, delegates[1], speed);
    }

    public final VideoPlaybackState getPlaybackState() {
        return getState();
    }

    public final Animator getScrollAnimator() {
        return animator;
    }

    /**
     * An animator that is still running is not cancelled here; only cancelAnimation or stop
     * cancels it.
     */
    public final void setScrollAnimator(Animator scrollAnimator) {
        animator = scrollAnimator;
    }

    public final Function1<? super VideoPlaybackState, kotlin.Unit> getOnPlaybackStateChanged() {
        return stateListener;
    }

    public final void setOnPlaybackStateChanged(Function1<? super VideoPlaybackState, kotlin.Unit> listener) {
        stateListener = listener;
    }

    public final Function1<? super VideoPlaybackSpeed, kotlin.Unit> getOnPlaybackSpeedChanged() {
        return speedListener;
    }

    public final void setOnPlaybackSpeedChanged(Function1<? super VideoPlaybackSpeed, kotlin.Unit> listener) {
        speedListener = listener;
    }

    public final int computeProgress(int progress, int total) {
        return percentOf(progress, total);
    }

    /** cancelAnimation, under the name BrochureVideoStateRunnable calls it by. */
    public final void stop() {
        cancelAnimation();
    }
}
