package app.ui.account;

import java.io.File;

/**
 * Wraps a BitmapDecoder with the file and the requested size. Each decoded bitmap reaches
 * selectedBitmap through BitmapForwarder.
 */
public final class BitmapLoadAction extends vk.i_2 implements uk.a_2 {
    public final File file;
    public final int reqWidth;
    public final int reqHeight;
    public final ImageUploadViewModel viewModel;


    public BitmapLoadAction(File file, int reqWidth, int reqHeight, ImageUploadViewModel viewModel) {
        super(0);
        this.file = file;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.viewModel = viewModel;
    }

    @Override
    public Object a() {
        BitmapDecoder bitmapDecoder = new BitmapDecoder(this.file, this.reqWidth, this.reqHeight);
        jj.g_2 observable = dk.a_2.b(new tj.t_2<>(bitmapDecoder)).z(gk.a_2.c);
        return fk.a_2.g(observable, null, null, new BitmapForwarder(this.viewModel), 3);
    }
}
