/*
 * Zero-argument action that runs a RepositoryCallable, built from the upload view model's
 * repository with the argument 0, on RxJava's io scheduler. It then hands the Flowable and a
 * ListForwarder to fk.a_2.g and returns its result. The forwarder writes the list into imageNames.
 */
package app.ui.account;

import images.UserImagesRepository;
import images.RepositoryCallable;

public final class ListFetchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ImageUploadViewModel viewModel;


    public ListFetchAction(ImageUploadViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        UserImagesRepository imageRepository = this.viewModel.repository;
        RepositoryCallable repositoryCallable = new RepositoryCallable(imageRepository, 0);
        io.reactivex.Flowable observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(repositoryCallable)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return fk.a_2.g(observable, null, null, new ListForwarder(this.viewModel), 3);
    }
}
