/*
 * Callback that receives the loaded company logo bitmap, finds the logo ImageView in the dialog's
 * current view, and shows the bitmap with a circular border added, or clears the image when the
 * bitmap is null.
 */
package app.notifications;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.imaging.ImageUtils;

import com.sydara.sydara.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CompanyLogoLoader extends Lambda implements Function1 {
    public final CompanyNotificationsDialog fragment;

    @Override
    public Object invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        View root = this.fragment.getView();
        ImageView logoView = (ImageView) (root == null ? null : root.findViewById(R.id.iv_company_logo));
        if (logoView != null) {
            // Nothing happens once the view is gone and findViewById yields null; requireContext
            // is reached only for a non-null bitmap and throws if the fragment is detached.
            logoView.setImageBitmap(bitmap != null ? ImageUtils.addCircleBorderDefault(bitmap, this.fragment.requireContext(), false, 2) : null);
        }
        return Unit.INSTANCE;
    }

    public CompanyLogoLoader(CompanyNotificationsDialog fragment) {
        super(1);
        this.fragment = fragment;
    }
}
