/*
 * Grid of bundled images of the requested type that can be picked instead of a photo. setupViews
 * asks the view model to fetch images for the type, lays out a RecyclerView grid and gives each
 * pick to ImagePickedHandler, which returns the chosen file to the caller. The imageUrls observer
 * feeds ObserverDispatcher, and the back button goes through ClickDispatcher.
 */
package app.camera;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;

import java.util.Objects;

import app.dispatch.ObserverDispatcher;
import app.imagepicker.ImagePickerBaseFragment;
import app.imagepicker.ImagesAdapter;
import app.media2.MediaUtils;
import app.ui.account.ImagesFetchAction;
import app.ui.account.ImageUploadViewModel;
import chat.ClickDispatcher;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ComicsFragment extends ImagePickerBaseFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Read lazily from the images_type argument, with PROFILE when it is absent.
     */
    public final Lazy imagesType;

    public ComicsFragment() {
        super(R.layout.fragment_comics);
        imagesType = getArgs().argumentOrDefault("images_type", ImagesType.PROFILE);
    }

    @Override
    public void setupViews() {
        ImageUploadViewModel viewModel = getViewModel();
        ImagesType type = (ImagesType) this.imagesType.getValue();

        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(type, "type");
        // Fetching runs as a disposable tied to the view model; results arrive through imageUrls,
        // observed in observeLifecycle.
        viewModel.addDisposable(new ImagesFetchAction(viewModel, type));

        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.rv_comics));
        Context context = recyclerView.getContext();

        Context context2 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");

        // Column count comes from MediaUtils from the context and 120, so wider screens get more
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, MediaUtils.getWidthDpDivided(context2, 120)));

        recyclerView.addItemDecoration(new SpacingItemDecoration(2));
        // The handler gets the RecyclerView for its context and this fragment to finish the
        // hosting activity.
        recyclerView.setAdapter(new ImagesAdapter(true, new ImagePickedHandler(recyclerView, this)));
    }

    @Override
    public void setupListeners() {
        View view = getView();
        ((ImageButton) (view == null ? null : view.findViewById(R.id.btn_back)))
                .setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        getViewModel().imageUrls.observe(owner, new ObserverDispatcher(this));
    }
}
