/*
 * Zero-argument action that runs a RepositoryCallable, built from the upload view model's
 * repository with the argument 1, on RxJava's io scheduler. Unlike the sibling actions, it
 * subscribes directly with a SwitchConsumer for the view model and returns the resulting
 * Disposable. ListFetchAction builds the same callable with 0.
 */
package app.ui.account;

import app.brochure.db.SwitchConsumer;
import images.UserImagesRepository;
import images.RepositoryCallable;

public final class FetchAccountSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ImageUploadViewModel viewModel;


    public FetchAccountSupplier(ImageUploadViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        UserImagesRepository imageRepository = this.viewModel.repository;
        RepositoryCallable repositoryCallable = new RepositoryCallable(imageRepository, 1);
        io.reactivex.Flowable observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(repositoryCallable)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        ImageUploadViewModel viewModel = this.viewModel;
        // ON_ERROR_MISSING gives no error callback, so a failure goes to RxJavaPlugins.onError;
        // the subscription requests an unbounded number of items.
        return observable.subscribe(new SwitchConsumer(viewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
