/*
 * Works on a ShoppingItemInfoView and one of its EditEntry rows. It focuses the row's EditText,
 * records it as activeEditText and sets the speech view's headline to the row's label. It then
 * asks for audio permission through the activity when one is set, otherwise through the fragment.
 * With no speech view, or with neither host, no permission is requested.
 */
package app.product;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

// Focuses the entry's field and starts speech input for it.
public final class SpeechFocusRunnable implements Runnable {
  public final ShoppingItemInfoView view;
  public final ShoppingItemInfoView.EditEntry entry;

  public SpeechFocusRunnable(ShoppingItemInfoView view, ShoppingItemInfoView.EditEntry entry) {
    this.view = view;
    this.entry = entry;
  }

  @Override
  public final void run() {
    ShoppingItemInfoView view = this.view;
    ShoppingItemInfoView.EditEntry entry = this.entry;
    EditText editText = entry.editText;
    TextView label = entry.label;
    editText.requestFocus();
    // Stored on the view, so the chosen field stays recorded after this runnable returns.
    view.activeEditText = editText;
    SpeechRecognitionView speechView = view.speechView;
    if (speechView != null) {
      // The headline uses the label's text as it is at run time.
      speechView.setHeadline(label.getText().toString());
    }

    Activity activity = view.activity;
    // With an activity present, the fragment path is never tried, even when speechView is null.
    if (activity != null) {
      SpeechRecognitionView currentSpeechView = view.speechView;
      if (currentSpeechView != null) {
        currentSpeechView.ensureAudioPermission(activity);
      }
    } else {
      SpeechRecognitionView currentSpeechView = view.speechView;
      if (currentSpeechView != null) {
        // The view's fragmentManager field holds a Fragment, which serves as the permission host
        // only when activity is null.
        androidx.fragment.app.Fragment fragmentManager = view.fragmentManager;
        if (fragmentManager != null) {
          currentSpeechView.ensureAudioPermissionForFragment(fragmentManager);
        }
      }
    }
  }
}
