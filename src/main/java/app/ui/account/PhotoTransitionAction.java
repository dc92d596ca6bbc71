package app.ui.account;

import android.app.Activity;
import android.graphics.Rect;

import com.github.chrisbanes.photoview.PhotoView;

import callbacks.TransitionCallback;

/**
 * Wraps a TransitionCallback built from the activity, photo view, rectangle and image URL. Unlike
 * the other actions it passes no forwarder, so nothing is written to a view model.
 */
public final class PhotoTransitionAction extends vk.i_2 implements uk.a_2 {
    public final Activity activity;
    public final PhotoView photoView;
    public final Rect rect;
    public final String imageUrl;


    public PhotoTransitionAction(Activity activity, PhotoView photoView, Rect rect, String imageUrl) {
        super(0);
        this.activity = activity;
        this.photoView = photoView;
        this.rect = rect;
        this.imageUrl = imageUrl;
    }

    @Override
    public Object a() {
        TransitionCallback transitionCallback = new TransitionCallback(this.activity, this.photoView, this.rect, this.imageUrl);
        return fk.a_2.f(new sj.b_2(transitionCallback).h(gk.a_2.c), null, null, 3);
    }
}
