/*
 * Zero-argument action that queries the upload view model's repository for one ImagesType through
 * a BackgroundTask. The task is wrapped in a Flowable built from a callable running on RxJava's io
 * scheduler. That Flowable and an ImagesForwarder, which writes the emitted list into imageUrls,
 * are passed to fk.a_2.g, whose result is returned.
 */
package app.ui.account;

import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;

import images.UserImagesRepository;
import app.tasks.BackgroundTask;

public final class ImagesFetchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ImagesType imagesType;
    public final ImageUploadViewModel viewModel;


    public ImagesFetchAction(ImageUploadViewModel viewModel, ImagesType imagesType) {
        super(0);
        this.viewModel = viewModel;
        this.imagesType = imagesType;
    }

    @Override
    public Object invoke() {
        UserImagesRepository imageRepository = this.viewModel.repository;
        ImagesType imagesType = this.imagesType;
        BackgroundTask backgroundTask = new BackgroundTask(imageRepository, imagesType);
        io.reactivex.Flowable observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(backgroundTask)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return fk.a_2.g(observable, null, null, new ImagesForwarder(this.viewModel), 3);
    }
}
