/*
 * Zero-argument action that builds a TransitionCallback from the activity, the PhotoView, a bounds
 * rectangle and the image URL. The callback becomes the body of a Completable made with
 * CompletableCreate and subscribed on RxJava's io scheduler. Nothing runs until that Completable
 * is subscribed; it is handed to fk.a_2.f, whose result is returned.
 */
package app.ui.account;

import android.app.Activity;
import android.graphics.Rect;

import com.github.chrisbanes.photoview.PhotoView;

import callbacks.TransitionCallback;

public final class PhotoTransitionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
    public Object invoke() {
        TransitionCallback transitionCallback = new TransitionCallback(this.activity, this.photoView, this.rect, this.imageUrl);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableCreate(transitionCallback).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
