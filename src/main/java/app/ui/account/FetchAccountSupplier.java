package app.ui.account;

import app.brochure.db.SwitchConsumer;
import images.ImageRepository;
import images.RepositoryCallable;

/**
 * Runs RepositoryCallable in mode 1 over the image repository, where ListFetchAction uses mode 0.
 * Results go to a SwitchConsumer bound to this view model.
 */
public final class FetchAccountSupplier extends vk.i_2 implements uk.a_2 {
    public final ImageUploadViewModel viewModel;


    public FetchAccountSupplier(ImageUploadViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object a() {
        ImageRepository imageRepository = this.viewModel.repository;
        RepositoryCallable repositoryCallable = new RepositoryCallable(imageRepository, 1);
        jj.g_2 observable = dk.a_2.b(new tj.t_2<>(repositoryCallable)).z(gk.a_2.c);
        ImageUploadViewModel viewModel = this.viewModel;
        return observable.w(new SwitchConsumer(viewModel), pj.a_2.e_4, pj.a_2.c, tj.x_2.INSTANCE);
    }
}
