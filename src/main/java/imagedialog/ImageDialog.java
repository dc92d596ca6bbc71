package imagedialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.io.File;

import chat.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows one picked image at full width. Its confirm button hands the image's path to the callback
 * (ClickDispatcher kind 16); imagePath must be set before the dialog is shown. A dialog that the
 * FragmentManager re-creates keeps imagePath (saved state) but has no callback.
 */
public final class ImageDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    public final Function1<String, Unit> callback;
    public String imagePath;

    public ImageDialog() {
        this(null);
    }

    public ImageDialog(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(requireContext());
        image.setAdjustViewBounds(true);
        if (imagePath != null) {
            // A path with a scheme (content://, file://) is used as it is; a bare path is a file.
            Uri uri = Uri.parse(imagePath);
            image.setImageURI(uri.getScheme() == null ? Uri.fromFile(new File(imagePath)) : uri);
        }
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(requireContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new ClickDispatcher(this));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
