package app.ui.account;

import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;

import images.ImageRepository;
import app.tasks.BackgroundTask;

/**
 * Loads images of the given type through a BackgroundTask over the repository. This is the same
 * pipeline as ListFetchAction, but the results go to imageUrls instead of imageNames.
 */
public final class ImagesFetchAction extends vk.i_2 implements uk.a_2 {
    public final ImagesType imagesType;
    public final ImageUploadViewModel viewModel;


    public ImagesFetchAction(ImageUploadViewModel viewModel, ImagesType imagesType) {
        super(0);
        this.viewModel = viewModel;
        this.imagesType = imagesType;
    }

    @Override
    public Object a() {
        ImageRepository imageRepository = this.viewModel.repository;
        ImagesType imagesType = this.imagesType;
        BackgroundTask backgroundTask = new BackgroundTask(imageRepository, imagesType);
        jj.g_2 observable = dk.a_2.b(new tj.t_2<>(backgroundTask)).z(gk.a_2.c);
        return fk.a_2.g(observable, null, null, new ImagesForwarder(this.viewModel), 3);
    }
}
