package app.ui.account;

import images.ImageRepository;
import images.RepositoryCallable;

/**
 * Mode 0 of RepositoryCallable, with results landing in imageNames. FetchAccountSupplier uses mode
 * 1 on the same repository.
 */
public final class ListFetchAction extends vk.i_2 implements uk.a_2 {
    public final ImageUploadViewModel viewModel;


    public ListFetchAction(ImageUploadViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object a() {
        ImageRepository imageRepository = this.viewModel.repository;
        RepositoryCallable repositoryCallable = new RepositoryCallable(imageRepository, 0);
        jj.g_2 observable = dk.a_2.b(new tj.t_2<>(repositoryCallable)).z(gk.a_2.c);
        return fk.a_2.g(observable, null, null, new ListForwarder(this.viewModel), 3);
    }
}
