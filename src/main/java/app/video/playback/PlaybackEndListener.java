/*
 * Moves a PlaybackController from PLAYING to STOPPED when its animator finishes; the other
 * callbacks take no action on the controller.
 */
package app.video.playback;

import android.animation.Animator;

import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

public final class PlaybackEndListener implements Animator.AnimatorListener {
    public final PlaybackController controller;

    @Override
    public void onAnimationCancel(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        tf.b_2.i(animator, "animator");
        PlaybackController playbackController = this.controller;
        // Only PLAYING becomes STOPPED, and any other state is left as it is. Animator.cancel also
        // ends with onAnimationEnd, so cancelling a playing animation stops it too.
        if(playbackController.getState() == VideoPlaybackState.PLAYING) {
            playbackController.setState(VideoPlaybackState.STOPPED);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    public PlaybackEndListener(PlaybackController controller) {
        super();
        this.controller = controller;
    }
}
