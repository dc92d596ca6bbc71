package app.ui.account;

import java.util.List;

/**
 * Stores each emitted list as imageNames, whereas ImagesForwarder writes imageUrls.
 */
public final class ListForwarder extends vk.i_2 implements uk.l_2 {
    public final ImageUploadViewModel viewModel;


    public ListForwarder(ImageUploadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        List it = (List) o;
        this.viewModel.imageNames.setValue(it);
        return kk.l_2.a;
    }
}
