/*
 * Shows the link from the "link" argument as a QR code in a dialog: onCreateView inflates the
 * layout and styles the window, then onViewCreated encodes the link into a bit matrix, paints it
 * into a bitmap and puts it in the image view. An optional "title_res" argument replaces the title
 * text. A missing link or any failure while encoding closes the dialog again.
 */
package app.sharing.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import kotlin.jvm.internal.Intrinsics;
import com.sydara.sydara.R;
import app.common.ViewExtensionsKt;
import com.google.zxing.common.BitMatrix;

public final class ShareLinkQrDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_share_link_qr_code, container, false);

        Dialog dialog = this.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A window feature has to be requested before the window's content is set, which is
            // why this styling happens here while the view is only being inflated.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setDimAmount(0.8F);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewExtensionsKt.setDialogWidthPercent(this, 90);
        Bundle arguments = this.getArguments();
        // Without arguments or without the "link" key this is null, and execution falls through to
        // dismiss.
        String link = arguments == null ? null : arguments.getString("link");
        if (link != null) {
            // The title is read with getInt as a string resource id, so the argument must hold an
            // int; without the key the layout's own title stays.
            if (arguments.containsKey("title_res")) {
                View root = getView();
                ((TextView) (root == null ? null : root.findViewById(R.id.tv_qr_code_title)))
                        .setText(arguments.getInt("title_res"));
            }
            try {
                BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
                BitMatrix result;
                try {
                    // Requests a 1000 by 1000 matrix; the loop below reads the matrix's own width
                    // and height rather than assuming those numbers.
                    result = new MultiFormatWriter().encode(link, barcodeFormat, 1000, 1000, null);
                } catch (WriterException writerException) {
                    // Encoding failures of any kind end up as a WriterException, which the outer
                    // catch swallows before the dismiss below.
                    throw writerException;
                } catch (Exception e) {
                    throw new WriterException(e);
                }

                int width = result.getWidth();
                int height = result.getHeight();
                // Pixels are stored row by row: column x of row y sits at y * width + x, so in a
                // 1000-wide matrix column 3 of row 2 is index 2003.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // Set modules become opaque black and clear ones opaque white, giving a
                        // dark-on-light code.
                        pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The stride equals width because each row in the array is exactly width pixels
                // long with no padding.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                View root = getView();
                ((ImageView) (root == null ? null : root.findViewById(R.id.iv_qr_code))).setImageBitmap(bitmap);
                // Returning here skips the dismiss below, so only a successful render keeps the
                // dialog open.
                return;
            } catch (Exception e) {
                // any failure while building the code closes the dialog below
            }
        }
        dismiss();
    }
}
