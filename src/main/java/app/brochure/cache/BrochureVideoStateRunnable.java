/*
 * Posted runnable that applies a video playback change to a brochure view. It first sets the page
 * decorator's animating flag from the view's mapping of the PLAYING state; while that flag is
 * true, overlay drawing skips every hotspot. Then, if the scroller still reports playing,
 * keepPlaying decides whether startVideo runs before stopVideo. Otherwise the scroller is stopped,
 * and a redraw is requested first when the old state was playing.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

public final class BrochureVideoStateRunnable implements Runnable {
  public final BrochureView brochureView;
  public final boolean keepPlaying;
  public final VideoPlaybackState oldState;

  @Override
  public final void run() {
    BrochureView brochureView = this.brochureView;
    boolean z = this.keepPlaying;
    VideoPlaybackState videoPlaybackState = this.oldState;
    tf.b_2.h(brochureView, "this$0");
    tf.b_2.h(videoPlaybackState, "$oldState");
    brochureView.pageDecorator.animating = brochureView.toAnimatingState(VideoPlaybackState.PLAYING);
    if (brochureView.getVideoScroller().getState().isPlaying()) {
      if (z) {
        brochureView.startVideo();
      }
      brochureView.stopVideo();
    } else if (videoPlaybackState.isPlaying()) {
      brochureView.postInvalidateOnAnimation();
      brochureView.videoScroller.stop();
    } else {
      brochureView.videoScroller.stop();
    }
  }

  public BrochureVideoStateRunnable(BrochureView brochureView, boolean z, VideoPlaybackState videoPlaybackState) {
    this.brochureView = brochureView;
    this.keepPlaying = z;
    this.oldState = videoPlaybackState;
  }
}
