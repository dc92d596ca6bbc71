/*
 * Base dialog fragment that nests a subclass's layout inside a shared shell layout with a dismiss
 * button. onCreateView inflates the shell and then the subclass layout into its container.
 * onViewCreated, which runs after it, gives the window a transparent inset background and wires
 * the dismiss button to a click dispatcher.
 */
package app.dialog3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.common.ContextUtilsKt;
import app.shoppinglist2.ThemedDialogFragment;

import chat.ClickDispatcher;

import com.sydara.sydara.R;

public abstract class QrBaseDialog extends ThemedDialogFragment {

   public final int layoutRes;
   public static final int DEFAULT_FLAGS = 0;

   public QrBaseDialog(int layoutRes) {
      super(0, 1);
      this.layoutRes = layoutRes;
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = new Dialog(requireContext(), themeResId);
      Window window = dialog.getWindow();
      if (window != null) {
         window.setSoftInputMode(16);
      }
      return dialog;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // A transparent color inset by 16 dp on each side leaves a margin between the dialog content
      // and the window edges.
      InsetDrawable wrapped = new InsetDrawable(
      new ColorDrawable(0), ContextUtilsKt.dpToPxInt(requireContext(), 16));
      Dialog dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawable(wrapped);
         }
      }
      // The dismiss button comes from the shell layout inflated in onCreateView, which has already
      // returned the view by this point.
      View root = getView();
      ((ImageButton)(root == null?null:root.findViewById(
      R.id.btn_dismiss_dialog))).setOnClickListener(new ClickDispatcher(this));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      tf.b_2.h(inflater, "inflater");
      View view = View.inflate(this.getContext(), R.layout.dialog_fragment_super, (ViewGroup)null);
      FrameLayout container2 = (FrameLayout)view.findViewById(R.id.layout_container);
      // Passing the container as parent attaches the subclass layout to it, so the returned shell
      // view holds both.
      View.inflate(this.getContext(), this.layoutRes, (ViewGroup)container2);
      return view;
   }
}
