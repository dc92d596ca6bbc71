/*
 * Bottom-sheet base for sharing. On view creation it reads can_edit_name from its arguments; when
 * that is set, it opens a guest-name dialog whose failed result dismisses the sheet. It then fills
 * the headline and description and observes user details from the activity-scoped MainViewModel.
 * It also observes the subclass's QR state, share targets and edit-name state, each through a
 * ShareObserver, before calling loadData. updateEditNameVisibility keeps the argument, the button
 * and the canEditName field in step.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.common.Resource;

import app.main.MainViewModel;

import app.sharing.dialogs.GuestNameDialog;
import app.sharing.dialogs.GuestNameResultListener;

import app.util.ViewModelStoreUtils;

import chat.ClickDispatcher;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import share.ShareOption;
import share.SourceItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import vk.u_2;

public abstract class ShareOptionsDialog extends BaseBottomSheetDialog {
   public static final int DEFAULT_FLAGS = 0;
   public static final int DEFAULT_FLAGS2 = 0;
   public final kotlin.Lazy viewModel;
   /**
    * Mirrors the can_edit_name argument and is written only by updateEditNameVisibility.
    */
   public boolean canEditName;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      tf.b_2.h(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // Dims what is behind the sheet at 80 percent.
            window.setDimAmount(0.8F);
         }
      }

      // This must run before the canEditName check below, because that check reads the field this
      // call sets.
      this.updateEditNameVisibility(this.requireArguments().getBoolean("can_edit_name"));
      // A guest without a name is asked for one first
      if(this.canEditName) {
         GuestNameResultHandler onResult = new GuestNameResultHandler();
         tf.b_2.h(this, "fragment");
         tf.b_2.h(onResult, "onResult");
         Fragment fragment = this;
         FragmentManager manager = fragment.getChildFragmentManager();
         tf.b_2.g(manager, "fragment.childFragmentManager");
         // The listener is registered on the child fragment manager, the same one the guest-name
         // dialog is shown on below, and is tied to this fragment's lifecycle.
         manager.setFragmentResultListener("change_guest_name", fragment, new GuestNameResultListener(onResult));
         GuestNameDialog guestNameDialog = new GuestNameDialog();
         int titleRes = R.string.guest_name_title_default;
         kotlin.Pair[] arguments = new kotlin.Pair[]{new kotlin.Pair<>("title_res_arg", Integer.valueOf(titleRes)), new kotlin.Pair<>("with_desc_arg", Boolean.valueOf(false))};
         guestNameDialog.z0(androidx.core.os.BundleKt.bundleOf(arguments));
         guestNameDialog.U0(manager, "dialog_guest_shopping_share");
      }

      View root = this.getView();
      ((TextView)(root == null?null:root.findViewById(R.id.tv_headline))).setText(this.getHeadlineRes());
      root = this.getView();
      ((MaterialButton)(root == null?null:root.findViewById(R.id.btn_share_qr_edit_name))).setOnClickListener(new ClickDispatcher(this));
      ((MainViewModel)this.viewModel.getValue()).userDetails.observe(this, new ShareObserver(this, 0));
      root = this.getView();
      ((TextView)(root == null?null:root.findViewById(R.id.tv_share_qr_desc))).setText(this.getString(R.string.share_qr_desc, new Object[]{this.getString(R.string.app_name)}));
      this.getQrState().observe(this.getViewLifecycleOwner(), new ShareObserver(this, 1));
      this.getShareTargets().observe(this.getViewLifecycleOwner(), new ShareObserver(this, 2));
      this.getEditNameState().observe(this, new ShareObserver(this, 3));
      // Called after all four observers are attached, so values the subclass posts while loading
      // reach them.
      this.loadData();
   }

   /**
    * Writes the flag into the arguments bundle, so a recreated fragment reads the current value in
    * onViewCreated. It then shows or hides the edit-name button and updates canEditName.
    */
   public final void updateEditNameVisibility(boolean visible) {
      this.requireArguments().putBoolean("can_edit_name", visible);
      View root = this.getView();
      View editNameButton;
      if(root == null) {
         editNameButton = null;
      } else {
         editNameButton = root.findViewById(R.id.btn_share_qr_edit_name);
      }

      tf.b_2.g(editNameButton, "btn_share_qr_edit_name");
      editNameButton.setVisibility(visible?0:8);
      this.canEditName = visible;
   }

   public abstract void loadData();

   public abstract LiveData<Resource<SourceItem>> getEditNameState();

   public abstract LiveData<Resource<SourceItem>> getQrState();

   public abstract int getHeadlineRes();

   public abstract LiveData<List<ShareOption>> getShareTargets();

   public abstract void onShareTargetClicked(ShareOption option);

   public abstract int getQrLayoutRes();

   // Dismisses the dialog when the guest name request ends with a failure
   final class GuestNameResultHandler extends Lambda implements Function1 {

      @Override
      public Object invoke(Object p1) {
         Object result = app.common.ResultBoxes.unbox(p1);
         com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = ShareOptionsDialog.this;
         if (result instanceof kotlin.Result.Failure) {
            dialog.dismiss();
         }

         return kotlin.Unit.INSTANCE;
      }

      GuestNameResultHandler() {
         super(1);
      }
   }

   public ShareOptionsDialog() {
      super(R.layout.dialog_share_options, false, false, 6);
      // Both the view-model store and the factory come from the hosting activity, so fragments of
      // that activity share one MainViewModel instance.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(MainViewModel.class), new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            return ViewModelStoreUtils.requireViewModelStore(ShareOptionsDialog.this, "requireActivity().viewModelStore");
         }
      }, new kotlin.jvm.functions.Function0() {
         @Override
         public Object invoke() {
            return ShareOptionsDialog.this.requireActivity().getDefaultViewModelProviderFactory();
         }
      });
   }
}
