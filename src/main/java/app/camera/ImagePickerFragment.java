/*
 * Runs a gallery image picker whose single layout holds three screens: a permission prompt, a grid
 * of images, and a confirm screen with a crop focus view. setupViews styles the focus view for the
 * images type, fetches the image list and builds the grid. It then shows either the permission
 * prompt or the gallery, depending on READ_EXTERNAL_STORAGE. Picking an image stores its path in
 * title and switches to the confirm screen. The GalleryClickListener instances from setupListeners
 * handle the permission request, reset, confirm and back buttons, and a grant for request code 2
 * refetches the list and shows the gallery.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.FocusView;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;


import app.dispatch.ObserverDispatcher;

import app.ui.account.ListFetchAction;
import app.ui.account.ImageUploadViewModel;

import app.media2.MediaUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.ContextUtilsKt;

import app.imagepicker.ImagesAdapter;

import app.imagepicker.ImagePickerBaseFragment;

public final class ImagePickerFragment extends ImagePickerBaseFragment {
   public static final int DEFAULT_INDEX = 0;

   public ImagePickerFragment() {
      super(R.layout.fragment_gallery);
   }

   public final void setupImageList() {
      View root = this.getView();
      if (root != null) {
         root = root.findViewById(R.id.rv_gallery_images);
      }

      RecyclerView recyclerView = (RecyclerView) root;
      Context context = recyclerView.getContext();
      Context spanContext = recyclerView.getContext();
      // The column count comes from MediaUtils.getWidthDpDivided with 120. A new GridLayoutManager
      // and adapter are set on every call.
      recyclerView.setLayoutManager(new GridLayoutManager(context, MediaUtils.getWidthDpDivided(spanContext, 120)));
      // setupImageList runs from setupViews and again from updatePermissionState when permission
      // is granted. The decoration is added only while none is present, so repeated calls don't
      // stack spacing.
      if (recyclerView.getItemDecorationCount() == 0) {
         recyclerView.addItemDecoration(new SpacingItemDecoration(2));
      }
      // Shows the chosen image in the crop view and switches from the gallery to the confirm screen.
      final class ImageSelectionHandler extends Lambda implements Function1 {
         ImageSelectionHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object param) {
            String path = (String) param;
            ImagePickerFragment fragment = ImagePickerFragment.this;
            int defaultIndex = ImagePickerFragment.DEFAULT_INDEX;
            // title keeps the selected path until the OK button's listener passes it to
            // PhotoTransitionAction.
            fragment.title = path;
            View target = fragment.getView();
            if (target != null) {
               target = target.findViewById(R.id.group_confirm_image);
            }

            // This shows the confirm group, focus view, OK button and title and hides the gallery;
            // the reset button's listener undoes it.
            target.setVisibility(0);
            target = fragment.getView();
            if (target != null) {
               target = target.findViewById(R.id.group_gallery);
            }

            target.setVisibility(8);
            target = fragment.getView();
            if (target != null) {
               target = target.findViewById(R.id.fv_focus);
            }

            target.setVisibility(0);
            target = fragment.getView();
            if (target != null) {
               target = target.findViewById(R.id.btn_ok);
            }

            target.setVisibility(0);
            target = fragment.getView();
            if (target != null) {
               target = target.findViewById(R.id.tv_confirm_image_title);
            }

            target.setVisibility(0);
            target = fragment.getView();
            if (target != null) {
               target = target.findViewById(R.id.pv_image);
            }

            ImageView imageView = (ImageView) target;
            RequestBuilder requestBuilder = Glide.with(imageView).asDrawable();
            requestBuilder = requestBuilder.load(path);
            // centerInside scales the image to fit inside the view while keeping its aspect ratio.
            // Further zoom is left to the PhotoView limits set in setupViews.
            BaseRequestOptions options = requestBuilder.centerInside();
            ((RequestBuilder) options).into(imageView);
            return Unit.INSTANCE;
         }
      }

      // The adapter invokes the handler with the clicked image path, which invoke casts to String.
      recyclerView.setAdapter(new ImagesAdapter(false, new ImageSelectionHandler(), 1));
   }

   /**
    * Only READ_EXTERNAL_STORAGE is checked. A null context counts as not granted, so a detached
    * fragment shows the permission prompt branch.
    */
   public final void updatePermissionState() {
      Context context = this.getContext();
      boolean granted;
      if (context != null && ContextUtilsKt.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
         granted = true;
      } else {
         granted = false;
      }

      View target;
      if (granted) {
         target = this.getView();
         if (target != null) {
            target = target.findViewById(R.id.group_gallery_permission);
         }

         target.setVisibility(8);
         target = this.getView();
         if (target != null) {
            target = target.findViewById(R.id.group_gallery);
         }

         target.setVisibility(0);
         target = this.getView();
         if (target != null) {
            target = target.findViewById(R.id.layout_container);
         }

         ((ConstraintLayout) target).setBackgroundResource(R.color.md_black_1000);
         // Rebuilding the grid here gives a grant that arrives after setupViews a fresh adapter.
         this.setupImageList();
      } else {
         target = this.getView();
         if (target != null) {
            target = target.findViewById(R.id.group_gallery_permission);
         }

         target.setVisibility(0);
         target = this.getView();
         if (target != null) {
            target = target.findViewById(R.id.group_gallery);
         }

         target.setVisibility(8);
         target = this.getView();
         if (target != null) {
            target = target.findViewById(R.id.layout_container);
         }

         ((ConstraintLayout) target).setBackgroundResource(R.color.imagePickerPermissionColor);
      }

   }

   @Override
   public void observeLifecycle(LifecycleOwner owner) {
      ((ImageUploadViewModel) this.getViewModel()).imageNames.observe(owner, new ObserverDispatcher(this));
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Only request code 2, sent by the permission button's listener, is handled. Results with
      // other codes, or results that fail isFirstZero, leave the screen unchanged.
      if (requestCode == 2 && ContextUtilsKt.isFirstZero(grantResults)) {
         ImageUploadViewModel viewModel = (ImageUploadViewModel) this.getViewModel();
         // The list is fetched again because the fetch in setupViews can run before storage access
         // is granted.
         viewModel.addDisposable(new ListFetchAction(viewModel));
         this.updatePermissionState();
      }

   }

   @Override
   public void setupListeners() {
      View target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.btn_gallery_next);
      }

      ((MaterialButton) target).setOnClickListener(new GalleryClickListener(this, 0));
      target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.btn_reset);
      }

      ((ImageButton) target).setOnClickListener(new GalleryClickListener(this, 1));
      target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.btn_ok);
      }

      ((MaterialButton) target).setOnClickListener(new GalleryClickListener(this, 2));
      target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.btn_back);
      }

      ((ImageButton) target).setOnClickListener(new GalleryClickListener(this, 3));
   }

   @Override
   public void setupViews() {
      Bundle arguments = this.getArguments();
      Object typeArgument;
      if (arguments == null) {
         typeArgument = null;
      } else {
         typeArgument = arguments.get("images_type");
      }

      ImagesType type = null;
      if (typeArgument instanceof ImagesType) {
         type = (ImagesType) typeArgument;
      }

      // Missing arguments, a missing key, or a value that is not an ImagesType all fall back to
      // PROFILE.
      if (type == null) {
         type = ImagesType.PROFILE;
      }

      View target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.fv_focus);
      }

      FocusView focusView = (FocusView) target;
      target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.focus_bottom_border);
      }

      this.applyImageStyle(type, focusView, target, 20);
      ImageUploadViewModel viewModel = (ImageUploadViewModel) this.getViewModel();
      // The steps run in order: fetch the list, build the grid, then apply the permission state.
      // When permission is already granted, that last step builds the grid a second time.
      viewModel.addDisposable(new ListFetchAction(viewModel));
      this.setupImageList();
      this.updatePermissionState();
      target = this.getView();
      if (target != null) {
         target = target.findViewById(R.id.pv_image);
      }

      PhotoView photoView = (PhotoView) target;
      // Zoom runs from 0.1x to 6x with a medium step at 3x. The maximum is raised before the
      // medium is set, so the three levels stay in ascending order as each setter runs.
      photoView.setMaximumScale(6.0F);
      photoView.setMediumScale(3.0F);
      photoView.setMinimumScale(0.1F);
      photoView.setOutsideDragEnabled(true);
      photoView.setFlingEnabled(false);
   }
}
