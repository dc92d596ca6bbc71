/*
 * Task that makes the error message container VISIBLE, looked up under the fragment's T. It
 * returns without effect when T is null or the container is not found, and it only ever sets the
 * container visible.
 */
package app.brochure2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydara.sydara.R;

public final class ShowErrorMessageRunnable implements Runnable {
  public final FlipToolFragment fragment;

  public ShowErrorMessageRunnable(FlipToolFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    FlipToolFragment fragment = this.fragment;
    View view = fragment.T;
    View error_message_container = view == null ? null : view.findViewById(R.id.error_message_container);
    
    ConstraintLayout constraintLayout = (ConstraintLayout) error_message_container;
    if (constraintLayout == null) {
      return;
    }
    constraintLayout.setVisibility(View.VISIBLE);
  }
}
