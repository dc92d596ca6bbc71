/*
 * Handles clicks on the three tab toggle buttons of ImagePickerActivity. Each click selects the
 * tab for its index, styles the clicked button as active, and styles the other two toggles as
 * inactive. Index 0 selects camera, 1 gallery, and any other value comics.
 */
package app.camera;

import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerActivity;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagePickerTabs;
import com.google.android.material.button.MaterialButton;

public final class ImagePickerTabListener implements View.OnClickListener {
   /**
    * 0 maps to CAMERA, 1 to GALLERY, and every other value to COMICS in onClick.
    */
   public final int tabIndex;
   public final ImagePickerActivity activity;
   public final MaterialButton button;

   public ImagePickerTabListener(ImagePickerActivity activity, MaterialButton button, int tabIndex) {
      this.tabIndex = tabIndex;
      this.activity = activity;
      this.button = button;
   }

   @Override
   public final void onClick(View view) {
      ImagePickerActivity activity;
      MaterialButton button;
      int defaultValue;
      switch (this.tabIndex) {
      case 0:
         activity = this.activity;
         button = this.button;
         defaultValue = ImagePickerActivity.DEFAULT_VALUE;
         activity.selectTab(ImagePickerTabs.CAMERA);
         // Active styling goes to the button given at construction, while the other two toggles
         // are looked up by id in the activity, so each case restyles all three.
         activity.styleActiveButton(button);
         button = (MaterialButton) activity.findViewById(R.id.btn_gallery_toggle);
         activity.styleInactiveButton(button);
         button = (MaterialButton) activity.findViewById(R.id.btn_comics_toggle);
         activity.styleInactiveButton(button);
         return;
      case 1:
         activity = this.activity;
         button = this.button;
         defaultValue = ImagePickerActivity.DEFAULT_VALUE;
         activity.selectTab(ImagePickerTabs.GALLERY);
         activity.styleActiveButton(button);
         button = (MaterialButton) activity.findViewById(R.id.btn_camera_toggle);
         activity.styleInactiveButton(button);
         button = (MaterialButton) activity.findViewById(R.id.btn_comics_toggle);
         activity.styleInactiveButton(button);
         return;
      default:
         activity = this.activity;
         button = this.button;
         defaultValue = ImagePickerActivity.DEFAULT_VALUE;
         activity.selectTab(ImagePickerTabs.COMICS);
         activity.styleActiveButton(button);
         button = (MaterialButton) activity.findViewById(R.id.btn_camera_toggle);
         activity.styleInactiveButton(button);
         button = (MaterialButton) activity.findViewById(R.id.btn_gallery_toggle);
         activity.styleInactiveButton(button);
      }

   }
}
