/*
 * A dialog showing a company's logo and name above a DrariZaFragment placed in its stores
 * container. It is opened through showForCompany with a company id, or through showForLogo or show
 * with a name and logo URL. onViewCreated reads the arguments: a non-zero company id loads the
 * company through a dialog-scoped CompanyViewModel, otherwise the name and logo are bound straight
 * from the arguments. Either way it embeds the stores fragment with the item and company ids and
 * observes the view model's company.
 */
package company.brochure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.ViewExtensionsKt;
import app.drariza.DrariZaFragment;
import app.dispatch.ObserverDispatcher;
import app.shoppinglist2.CompanyViewModel;
import app.shoppinglist2.ThemedDialogFragment;
import chat.ClickDispatcher;
import com.sydara.sydara.R;
import kotlin.jvm.internal.Intrinsics;

public final class StoreDialogFragment extends ThemedDialogFragment {
   public static final int defaultArg = 0;
   private CompanyViewModel companyViewModel;
   /**
    * Needs the dialog's view to exist; a null company name is shown as empty text.
    */
   public final void bindCompany(String logoUrl, String companyName) {
      View root = this.getView();
      View nameView = null;
      if(root != null) {
         ImageView logoView = (ImageView)root.findViewById(R.id.iv_company_logo);
         if(logoView != null) {
            ViewExtensionsKt.loadImage(logoView, logoUrl, true, false, false, null, 28);
         }
      }

      root = this.getView();
      if(root != null) {
         nameView = root.findViewById(R.id.tv_company_name);
      }

      ((TextView)nameView).setText((CharSequence)(companyName != null?companyName:""));
   }
   public StoreDialogFragment() {
      super(0, 1);
   }
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.dialog_company_store_fragment, container, false);
   }
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Scoped to this dialog, so each dialog gets its own CompanyViewModel.
      ViewModel viewModel = (new ViewModelProvider(this)).get(CompanyViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[…anyViewModel::class.java]");
      this.companyViewModel = (CompanyViewModel)viewModel;
      Bundle arguments = this.getArguments();
      Long itemIdArgument;
      if(arguments == null) {
         itemIdArgument = null;
      } else {
         // Bundle.getLong returns 0 for a missing key, so the id is null only when there are no
         // arguments at all.
         itemIdArgument = Long.valueOf(arguments.getLong("item_id"));
      }

      if(itemIdArgument != null) {
         long itemId = itemIdArgument.longValue();
         arguments = this.getArguments();
         long companyId;
         if(arguments == null) {
            companyId = 0L;
         } else {
            // showForLogo stores no company_id, so this reads 0 and takes the argument branch
            // below.
            companyId = arguments.getLong("company_id");
         }

         // Without a company id the logo and name come straight from the arguments
         if(companyId == 0L) {
            // Both values are read from the arguments as given and may be null.
            arguments = this.getArguments();
            String logoUrl;
            if(arguments == null) {
               logoUrl = null;
            } else {
               logoUrl = arguments.getString("company_logo_url");
            }

            arguments = this.getArguments();
            this.bindCompany(logoUrl, (String)(arguments == null?null:arguments.getString("company_name")));
         } else {
            CompanyViewModel companyViewModel = this.companyViewModel;
            if(companyViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("companyViewModel");
               throw null;
            }

            // The loaded company is observed below through companyViewModel.company.
            companyViewModel.loadCompany(companyId);
         }

         View root = this.getView();
         View btnDismiss = null;
         if(root != null) {
            btnDismiss = root.findViewById(R.id.btn_dismiss_dialog);
         }

         ((ImageButton)btnDismiss).setOnClickListener(new ClickDispatcher(this));
         // The child fragment manager keeps the stores fragment inside this dialog.
         FragmentManager fm = this.getChildFragmentManager();
         FragmentTransaction it = fm.beginTransaction();
         Fragment fragment = (Fragment)(new DrariZaFragment());
         Bundle args = new Bundle();
         args.putLong("item_id", itemId);
         // The company id is passed on even when it is 0.
         args.putLong("company_id", companyId);
         fragment.setArguments(args);
         it.replace(R.id.fl_stores, fragment, null);
         // The back-stack entry belongs to the child manager, not to the activity.
         it.addToBackStack(null);
         it.commit();
         CompanyViewModel companyViewModel = this.companyViewModel;
         if(companyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyViewModel");
            throw null;
         }

         companyViewModel.company.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this));
      }

   }
   /**
    * Passes only ids; the logo and name come from the company loaded in the dialog.
    */
   public static final void showForCompany(long itemId, long companyId, FragmentManager fragmentManager) {
      Bundle args = new Bundle();
      args.putLong("item_id", itemId);
      args.putLong("company_id", companyId);
      StoreDialogFragment dialogFragment = new StoreDialogFragment();
      dialogFragment.setArguments(args);
      dialogFragment.show(fragmentManager, "store_dialog_fragment");
   }
   /**
    * Omits company_id, so the dialog binds the name and logo from these arguments.
    */
   public static final void showForLogo(long itemId, String companyName, String companyLogoUrl, FragmentManager fragmentManager) {
      Bundle args = new Bundle();
      args.putLong("item_id", itemId);
      args.putString("company_name", companyName);
      args.putString("company_logo_url", companyLogoUrl);
      StoreDialogFragment dialogFragment = new StoreDialogFragment();
      dialogFragment.setArguments(args);
      dialogFragment.show(fragmentManager, "store_dialog_fragment");
   }
   /** showForLogo in the form the brochure overview's long-click actions call it (a boxed item id). */
   public static final void show(Long itemId, String companyName, String companyLogoUrl, FragmentManager fragmentManager) {
      // A null itemId throws a NullPointerException when unboxed.
      showForLogo(itemId.longValue(), companyName, companyLogoUrl, fragmentManager);
   }
}
