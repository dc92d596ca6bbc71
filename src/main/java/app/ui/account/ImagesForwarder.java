package app.ui.account;

import java.util.List;

/**
 * Stores each emitted list as imageUrls, whereas ListForwarder writes imageNames.
 */
public final class ImagesForwarder extends vk.i_2 implements uk.l_2 {
    public final ImageUploadViewModel viewModel;


    public ImagesForwarder(ImageUploadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        List it = (List) o;
        this.viewModel.imageUrls.setValue(it);
        return kk.l_2.a;
    }
}
