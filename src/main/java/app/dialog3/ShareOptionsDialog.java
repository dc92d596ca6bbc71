package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.LiveData;

import app.common.Resource;

import app.main.MainViewModel;

import app.sharing.dialogs.GuestNameDialog;
import app.sharing.dialogs.GuestNameResultListener;

import app.viewmodel.ViewModelStoreUtils;

import chat.ClickDispatcher;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import share.ShareOption;
import share.SourceItem;

import uk.l_2;

import app.util.i_2;
import app.util.u_2;

/**
 * Bottom sheet with a QR code and share targets; subclasses supply the headline, the LiveData
 * sources and the loading.
 */
public abstract class ShareOptionsDialog extends BaseBottomSheetDialog {
   public static final int DEFAULT_FLAGS = 0;
   public final kk.c_2 viewModel;
   public boolean canEditName;

   @Override
   public void j0(View view, Bundle savedInstanceState) {
      tf.b_2.h(view, "view");
      super.j0(view, savedInstanceState);
      Dialog dialog = this.w0;
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // Darkens the screen behind the sheet to 80% while it is shown.
            window.setDimAmount(0.8F);
         }
      }

      // Must run before the check below, which reads the canEditName set here.
      this.updateEditNameVisibility(this.s0().getBoolean("can_edit_name"));
      // A guest without a name is asked for one first
      if(this.canEditName) {
         GuestNameResultHandler onResult = new GuestNameResultHandler();
         tf.b_2.h(this, "fragment");
         tf.b_2.h(onResult, "onResult");
         n_2 fragment = this;
         FragmentManager manager = fragment.p();
         tf.b_2.g(manager, "fragment.childFragmentManager");
         // The listener is registered before the name dialog is shown, so its result under this
         // key is not lost.
         manager.l0("change_guest_name", fragment, new GuestNameResultListener(onResult));
         GuestNameDialog guestNameDialog = new GuestNameDialog();
         int titleRes = R.string.guest_name_title_default;
         // Default title, without the description line.
         kk.f_2[] arguments = new kk.f_2[]{new kk.f_2<>("title_res_arg", Integer.valueOf(titleRes)), new kk.f_2<>("with_desc_arg", Boolean.valueOf(false))};
         guestNameDialog.z0(e.a_2.a(arguments));
         guestNameDialog.U0(manager, "dialog_guest_shopping_share");
      }

      View root = this.T;
      ((TextView)(root == null?null:root.findViewById(R.id.tv_headline))).setText(this.getHeadlineRes());
      root = this.T;
      ((MaterialButton)(root == null?null:root.findViewById(R.id.btn_share_qr_edit_name))).setOnClickListener(new ClickDispatcher(this));
      ((MainViewModel)this.viewModel.getValue()).userDetails.f(this, new ShareObserver(this, 0));
      root = this.T;
      ((TextView)(root == null?null:root.findViewById(R.id.tv_share_qr_desc))).setText(this.L(R.string.share_qr_desc, new Object[]{this.K(R.string.app_name)}));
      this.getQrState().f(this.N(), new ShareObserver(this, 1));
      this.getShareTargets().f(this.N(), new ShareObserver(this, 2));
      this.getEditNameState().f(this, new ShareObserver(this, 3));
      this.loadData();
   }

   public final void updateEditNameVisibility(boolean visible) {
      this.s0().putBoolean("can_edit_name", this.canEditName);
      View root = this.T;
      View editNameButton;
      if(root == null) {
         editNameButton = null;
      } else {
         editNameButton = root.findViewById(R.id.btn_share_qr_edit_name);
      }

      tf.b_2.g(editNameButton, "btn_share_qr_edit_name");
      // 0 is View.VISIBLE and 8 is View.GONE.
      editNameButton.setVisibility(visible?0:8);
      this.canEditName = visible;
   }

   /**
    * Called at the end of j0, after every observer is attached.
    */
   public abstract void loadData();

   public abstract LiveData<Resource<SourceItem>> getEditNameState();

   public abstract LiveData<Resource<SourceItem>> getQrState();

   public abstract int getHeadlineRes();

   public abstract LiveData<List<ShareOption>> getShareTargets();

   public abstract void onShareTargetClicked(ShareOption option);

   public abstract int getQrLayoutRes();

   // Dismisses the dialog when the guest name request ends with a failure
   final class GuestNameResultHandler extends i_2 implements l_2 {

      @Override
      public Object g(Object p1) {
         Object result = ((kk.g_2) p1).n;
         com.google.android.material.bottomsheet.b_2 dialog = ShareOptionsDialog.this;
         if (kk.g_2.a(result) != null) {
            dialog.V0();
         }

         return kk.l_2.a;
      }

      GuestNameResultHandler() {
         super(1);
      }
   }

   public ShareOptionsDialog() {
      super(R.layout.dialog_share_options, false, false, 6);
      // MainViewModel comes from the store named requireActivity().viewModelStore, so it belongs
      // to the host activity rather than this dialog.
      this.viewModel = z0_2.a(this, u_2.a(MainViewModel.class), new uk.a_2() {
         @Override
         public Object a() {
            return ViewModelStoreUtils.requireViewModelStore(ShareOptionsDialog.this, "requireActivity().viewModelStore");
         }
      }, new uk.a_2() {
         @Override
         public Object a() {
            return ShareOptionsDialog.this.r0().m();
         }
      });
   }
}
