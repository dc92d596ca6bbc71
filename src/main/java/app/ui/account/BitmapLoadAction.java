/*
 * Zero-argument action that starts decoding a file into a Bitmap for the upload view model. It
 * wraps a BitmapDecoder in a Flowable built from a callable, so decoding runs on RxJava's io
 * scheduler once subscribed. It then hands that Flowable and a BitmapForwarder for the view model
 * to fk.a_2.g and returns whatever that call returns.
 */
package app.ui.account;

import java.io.File;

public final class BitmapLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final File file;
    public final int reqWidth;
    public final int reqHeight;
    public final ImageUploadViewModel viewModel;


    public BitmapLoadAction(File file, int reqWidth, int reqHeight, ImageUploadViewModel viewModel) {
        super(0);
        this.file = file;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        BitmapDecoder bitmapDecoder = new BitmapDecoder(this.file, this.reqWidth, this.reqHeight);
        io.reactivex.Flowable observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(bitmapDecoder)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return fk.a_2.g(observable, null, null, new BitmapForwarder(this.viewModel), 3);
    }
}
