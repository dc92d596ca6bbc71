/*
 * Marks a PlaybackController as PLAYING when its animator starts; the other callbacks leave the
 * controller untouched.
 */
package app.video.playback;

import android.animation.Animator;

import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

public final class PlaybackStartListener implements Animator.AnimatorListener {
    public final PlaybackController controller;

    @Override
    public void onAnimationCancel(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        tf.b_2.i(animator, "animator");
        // Because this goes through setState, listeners are told only if the state was not already
        // PLAYING, for example when it was INITIAL or STOPPED.
        controller.setState(VideoPlaybackState.PLAYING);
    }

    public PlaybackStartListener(PlaybackController controller) {
        super();
        this.controller = controller;
    }
}
