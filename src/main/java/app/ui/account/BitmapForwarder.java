package app.ui.account;

import android.graphics.Bitmap;

import app.shoppinglist2.TrackedLiveData;

/**
 * Publishes each bitmap decoded for BitmapLoadAction into selectedBitmap. A value that is not a
 * Bitmap fails the cast.
 */
public final class BitmapForwarder extends vk.i_2 implements uk.l_2 {
    public final ImageUploadViewModel viewModel;


    public BitmapForwarder(ImageUploadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Bitmap it = (Bitmap) o;
        TrackedLiveData<Bitmap> trackedLiveData = this.viewModel.selectedBitmap;
        trackedLiveData.setValue(it);
        return kk.l_2.a;
    }
}
