package app.video.playback;

import android.animation.Animator;

import bl.g_2;

import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

import ia.b0_2;

import java.util.Objects;

import uk.l_2;

import app.util.k_2;
import app.util.u_2;
import app.util.v_2;

/**
 * Holds playback state and speed as delegated properties. Listeners are told only when a value
 * actually changes, and the animator is owned here so it can be cancelled.
 */
public final class PlaybackController {
    public static final g_2[] delegates;

    public l_2<? super VideoPlaybackState, kk.l_2> stateListener;
    public l_2<? super VideoPlaybackSpeed, kk.l_2> speedListener;
    public Animator animator;

    public final xk.b_2 stateDelegate;
    public final xk.b_2 speedDelegate;

    // Property references for the delegated "state" and "playbackSpeed" properties.
    static {
        // delegates[0] is the state property and delegates[1] the speed property. The getters and
        // setter index by these positions, so the order must match.
        g_2[] properties = new g_2[2];
        k_2 stateProperty = new k_2(PlaybackController.class, "state",
                "getState()Lcom/sydara/sydara/v2/ui/brochure/video/VideoPlaybackState;", 0);
        v_2 factory = u_2.a;
        Objects.requireNonNull(factory);
        properties[0] = stateProperty;
        k_2 speedProperty = new k_2(PlaybackController.class, "playbackSpeed",
                "getPlaybackSpeed()Lcom/sydara/sydara/v2/ui/brochure/video/VideoPlaybackSpeed;", 0);
        Objects.requireNonNull(factory);
        properties[1] = speedProperty;
        delegates = properties;
    }

    public final VideoPlaybackSpeed getPlaybackSpeed() {
        return (VideoPlaybackSpeed) speedDelegate.a(this, delegates[1]);
    }

    public final VideoPlaybackState getState() {
        return (VideoPlaybackState) stateDelegate.a(this, delegates[0]);
    }

    public final void setState(VideoPlaybackState state) {
        stateDelegate.b(this, delegates[0], state);
    }

    /**
     * A missing animator is allowed. Clearing the field afterwards makes repeated calls do
     * nothing.
     */
    public final void cancelAnimation() {
        Animator animator = this.animator;
        if (animator != null)
            animator.cancel();
        this.animator = null;
    }

    public PlaybackController() {
        // Playback starts out INITIAL at DEFAULT speed, and both delegates get these as their
        // starting values.
        VideoPlaybackState state = VideoPlaybackState.INITIAL;
        stateDelegate = new StatePropertyDelegate(state, state, this);
        VideoPlaybackSpeed speed = VideoPlaybackSpeed.DEFAULT;
        speedDelegate = new SpeedPropertyDelegate(speed, speed, this);
    }

    // Rounded percentage of progress in total, or 0 when total is 0.
    public final int percentOf(int progress, int total) {
        // The float multiply keeps the fraction before rounding: 2 of 3 gives 66.67, which rounds
        // to 67. Plain int division would give 0.
        return total != 0 ? b0_2.x((float) 100 * progress / total) : 0;
    }

    public static final class StatePropertyDelegate extends xk.a_2 {
        public final PlaybackController controller;

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            VideoPlaybackState state = (VideoPlaybackState) newValue;
            // Enum identity comparison: setting the same state again notifies nobody.
            if ((VideoPlaybackState) oldValue != state) {
                l_2 stateListener = controller.stateListener;
                if (stateListener != null)
                    stateListener.g(state);
                // A state change also re-sends the current speed, so the speed listener sees it
                // together with every new state.
                PlaybackController owner = controller;
                l_2 speedListener = owner.speedListener;
                if (speedListener != null)
                    speedListener.g(owner.getPlaybackSpeed());
            }
        }

        public StatePropertyDelegate(Object initialValue, Object value, PlaybackController controller) {
            super(value);
            this.controller = controller;
        }
    }

    public static final class SpeedPropertyDelegate extends xk.a_2 {
        public final Object initialValue;
        public final PlaybackController controller;

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            VideoPlaybackSpeed speed = (VideoPlaybackSpeed) newValue;
            // A speed change notifies only the speed listener, never the state listener.
            if ((VideoPlaybackSpeed) oldValue != speed) {
                l_2 speedListener = controller.speedListener;
                if (speedListener != null)
                    speedListener.g(speed);
            }
        }

        public SpeedPropertyDelegate(Object initialValue, Object value, PlaybackController controller) {
            super(value);
            this.initialValue = initialValue;
            this.controller = controller;
        }
    }
}
