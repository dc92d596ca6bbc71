package app.imagepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.common.ContextUtilsKt;
import kotlin.jvm.functions.Function1;

/**
 * The pictures of the image picker's grids, each a square image; a tap hands the picture's name on to onClick.
 * With fromDrawables the names are drawable resources of the app (the comics), otherwise file paths (the gallery).
 * The items are replaced wholesale by the screens' observers.
 */
public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageHolder> {
    public final boolean fromDrawables;
    public final Function1<? super String, ?> onClick;
    public List<?> items;

    public ImagesAdapter(boolean fromDrawables, Function1<? super String, ?> onClick) {
        this.fromDrawables = fromDrawables;
        this.onClick = onClick;
    }

    /** Bit 1 of mask: fromDrawables takes its default, false. */
    public ImagesAdapter(boolean fromDrawables, Function1<? super String, ?> onClick, int mask) {
        this((mask & 1) == 0 && fromDrawables, onClick);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        String name = String.valueOf(this.items.get(position));
        ImageView imageView = (ImageView) holder.itemView;
        if (this.fromDrawables) {
            Integer drawableId = ContextUtilsKt.getDrawableId(imageView.getContext(), name);
            if (drawableId != null) {
                Glide.with(imageView).load(drawableId).centerCrop().into(imageView);
            }
        } else {
            Glide.with(imageView).load(name).centerCrop().into(imageView);
        }
        imageView.setOnClickListener(view -> this.onClick.invoke(name));
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
