/*
 * One click listener class serves several buttons of ImagePickerFragment, and the action code
 * given at construction picks what a click does. Code 0 asks for storage permissions, 1 goes back
 * from the confirm screen to the gallery, 2 starts the crop transition for the selected image, and
 * any other code finishes the activity. ImagePickerFragment.setupListeners creates one instance
 * per button with codes 0 to 3. Case 2 reads the fragment's title, which the image selection
 * handler sets to the chosen path, so it relies on an image having been picked first.
 */
package app.camera;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.FocusView;
import com.github.chrisbanes.photoview.PhotoView;

import app.shoppinglist2.BaseViewModel;

import app.ui.account.PhotoTransitionAction;

public final class GalleryClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
    * to the default, which closes the activity.
    */
   public final int action;
   public final ImagePickerFragment fragment;

   public GalleryClickListener(ImagePickerFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
      case 0: {
         ImagePickerFragment fragment = this.fragment;
         int defaultIndex = ImagePickerFragment.DEFAULT_INDEX;
         // Request code 2 is the only code onRequestPermissionsResult acts on, so a grant here
         // leads to a list refetch and the gallery being shown.
         fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
         return;
      }
      case 1: {
         ImagePickerFragment fragment = this.fragment;
         int defaultIndex = ImagePickerFragment.DEFAULT_INDEX;
         View target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.group_gallery);
         }

         // 0 is View.VISIBLE and 8 is View.GONE, so this shows the gallery and hides the confirm
         // group, OK button and title, reversing what the selection handler showed.
         target.setVisibility(0);
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.group_confirm_image);
         }

         target.setVisibility(8);
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.btn_ok);
         }

         target.setVisibility(8);
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.tv_confirm_image_title);
         }

         target.setVisibility(8);
         return;
      }
      case 2: {
         ImagePickerFragment fragment = this.fragment;
         int defaultIndex = ImagePickerFragment.DEFAULT_INDEX;
         BaseViewModel viewModel = fragment.getViewModel();
         FragmentActivity activity = fragment.requireActivity();
         View target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.pv_image);
         }

         PhotoView photoView = (PhotoView) target;
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.fv_focus);
         }

         // The FocusView's rectangle, the PhotoView and the stored path go to one
         // PhotoTransitionAction, which is registered with the view model through addDisposable.
         Rect focusRect = ((FocusView) target).getFocusRect();
         String imagePath = fragment.title;
         viewModel.addDisposable(new PhotoTransitionAction(activity, photoView, focusRect, imagePath));
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.btn_ok);
         }

         // Once the action is registered, the OK button and title are hidden and the loader is
         // shown, so the confirm button can't be pressed again while it runs.
         target.setVisibility(8);
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.tv_confirm_image_title);
         }

         target.setVisibility(8);
         target = fragment.getView();
         if (target != null) {
            target = target.findViewById(R.id.pb_loader);
         }

         target.setVisibility(0);
         return;
      }
      default: {
         ImagePickerFragment fragment = this.fragment;
         int defaultIndex = ImagePickerFragment.DEFAULT_INDEX;
         // Code 3, used by the back button, lands here along with any other unknown code.
         fragment.requireActivity().finish();
      }
      }

   }
}
