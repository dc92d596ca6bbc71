/*
 * Handles a pick in the image grid: resolves the item name to a drawable id, copies that resource
 * into a file and ends the activity with RESULT_OK (-1), placing the File under "file" and its
 * path under "file_name". If the copy yields no file the activity stays open and nothing is
 * returned.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.common.ContextUtilsKt;
import app.imaging.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagePickedHandler extends Lambda implements Function1 {

    public final RecyclerView recyclerView;
    public final ComicsFragment fragment;

    public ImagePickedHandler(RecyclerView recyclerView, ComicsFragment comicsFragment) {
        // Arity 1: invoke takes the picked item's name.
        super(1);
        this.recyclerView = recyclerView;
        this.fragment = comicsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "name");
        Context context = this.recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Integer drawableId = ContextUtilsKt.getDrawableId(context, str);
        Context context2 = this.recyclerView.getContext();
        File copyRawResourceToFile;
        // Without a context there is nothing to copy, so the pick is ignored.
        if (context2 == null) {
            copyRawResourceToFile = null;
        } else {
            copyRawResourceToFile = ImageUtils.copyRawResourceToFile(context2, drawableId);
        }
        if (copyRawResourceToFile == null) {
            return Unit.INSTANCE;
        }
        Activity activity = this.fragment.requireActivity();
        String path = copyRawResourceToFile.getPath();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent();
        intent.putExtra("file", copyRawResourceToFile);
        intent.putExtra("file_name", path);
        activity.setResult(-1, intent);
        // Finishing right after setResult delivers the picked file to the caller.
        activity.finish();
        return Unit.INSTANCE;
    }
}
