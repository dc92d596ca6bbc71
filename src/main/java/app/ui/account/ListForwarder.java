/*
 * Single-argument callback that casts its argument to a List and sets it on the upload view
 * model's imageNames, returning Unit; ListFetchAction creates it.
 */
package app.ui.account;

import java.util.List;

public final class ListForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ImageUploadViewModel viewModel;


    public ListForwarder(ImageUploadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        this.viewModel.imageNames.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
