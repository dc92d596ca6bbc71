/*
 * Callback that posts each Bitmap it receives to the upload view model's selectedBitmap. postValue
 * lets it run off the main thread, and observers are notified later on the main thread.
 */
package app.ui.account;

import android.graphics.Bitmap;

import app.shoppinglist2.TrackedLiveData;

public final class BitmapForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ImageUploadViewModel viewModel;


    public BitmapForwarder(ImageUploadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Bitmap it = (Bitmap) o;
        androidx.lifecycle.MutableLiveData<Bitmap> trackedLiveData = this.viewModel.selectedBitmap;
        trackedLiveData.postValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
