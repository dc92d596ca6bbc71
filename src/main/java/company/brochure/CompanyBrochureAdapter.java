/*
 * Extends the base brochure overview adapter with two extra row kinds: a similar-companies row and
 * a similar-brochures row. The similar-companies row shows company logos under a category header.
 * createItemViewHolder picks the holder by item class, and onBindViewHolder binds only the
 * companies row itself, passing every other holder to the base adapter. Logo clicks go back to the
 * company details view model, which selects that company. The two setters at the end write the
 * base adapter's click-callback fields.
 */
package company.brochure;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brochure.BrochureOverviewAdapter;
import app.brochure.overview.BrochureOverviewViewModel;
import app.company2.CompanyDetailsViewModel;
import adapter.ListItem;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CompanyBrochureAdapter extends BrochureOverviewAdapter {
   private final CompanyDetailsViewModel viewModel3;
   public CompanyBrochureAdapter(CompanyDetailsViewModel viewModel, BrochureOverviewViewModel brochureOverviewViewModel) {
     super(viewModel, brochureOverviewViewModel);
     this.viewModel3 = viewModel;
   }
   @Override
   public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(item, "item");
      // Checks run in order: similar companies first, then anything that is not a
      // similar-brochures item goes to the base adapter.
      if (item instanceof SimilarCompaniesItem) {
         return new CompaniesViewHolder(inflate2(parent, R.layout.item_similar_companies));
      }
      if (!(item instanceof SimilarBrochuresItem)) {
         return super.createItemViewHolder(parent, item);
      }
      return new BrochuresViewHolder(inflate2(parent, R.layout.item_similar_brochures));
   }
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (holder instanceof CompaniesViewHolder) {
         // The cast relies on the holder matching the item at this position; createItemViewHolder
         // makes a CompaniesViewHolder only for a SimilarCompaniesItem.
         ListItem item = this.items.get(position);
         ((CompaniesViewHolder) holder).bindItem(((SimilarCompaniesItem) item).companies);
      } else {
         // Similar-brochures holders also land here, since this method binds nothing for them.
         super.onBindViewHolder(holder, position);
      }
   }
   public static final class SimilarCompaniesItem extends ListItem {
      private final List<Company> companies;
      public SimilarCompaniesItem(List<Company> companies) {
           super(8, false, false, 6);
         Intrinsics.checkNotNullParameter(companies, "companies");
         this.companies = companies;
      }
      @Override
      public boolean isSameItem(ListItem other) {
         Intrinsics.checkNotNullParameter(other, "other");
         int size1 = this.companies.size();
         SimilarCompaniesItem item = other instanceof SimilarCompaniesItem?(SimilarCompaniesItem)other:null;
         boolean areEqual = false;
         if (item != null && size1 == item.companies.size()) {
            areEqual = true;
         }
         return areEqual;
      }
      @Override
      public boolean isContentSame(ListItem other) {
         Intrinsics.checkNotNullParameter(other, "other");
         List companies1 = this.companies;
          List<Company> companies;
          if(other instanceof SimilarCompaniesItem){
              companies = ((SimilarCompaniesItem) other).companies;
          }else {
              companies = null;
          }
           return Intrinsics.areEqual(companies1, companies);
      }
      @Override
      public Object diffPayload(ListItem other) {
         Intrinsics.checkNotNullParameter(other, "other");
         return this.companies;
      }
   }
   public static final class SimilarBrochuresItem extends ListItem {
      /**
       * One shared instance serves every similar-brochures row; isSameItem treats any two of them
       * as the same row.
       */
      public final static CompanyBrochureAdapter.SimilarBrochuresItem INSTANCE = new CompanyBrochureAdapter.SimilarBrochuresItem();
      public SimilarBrochuresItem() {
          super(9, false, false, 6);
      }
      @Override
      public boolean isSameItem(ListItem other) {
         Intrinsics.checkNotNullParameter(other, "other");
         return other instanceof SimilarBrochuresItem;
      }
   }
   /**
    * An inner class, so it can reach viewModel3 for the header and the click listener.
    */
   public final class CompaniesViewHolder extends RecyclerView.ViewHolder {
      private final TextView headerView;
      private final CompanyLogosView logosView;
      public CompaniesViewHolder(View itemView) {
          super(itemView);
         this.headerView = (TextView)itemView.findViewById(R.id.tv_similar_companies_header);
         this.logosView = (CompanyLogosView)itemView.findViewById(R.id.followed_publishers_view);
         // The add-more button is hidden here, and each logo click is routed through
         // CompanyClickListener.
         this.logosView.setShowAddMoreButton(false);
         this.logosView.setOnCompanyClickListener(new CompanyClickListener(CompanyBrochureAdapter.this));
      }
      public final void bindItem(final List<Company> companies) {
         Intrinsics.checkNotNullParameter(companies, "companies");
         this.logosView.updateCompanies(companies, null);
         TextView text = this.headerView;
         CompanyDetailsViewModel viewModel = CompanyBrochureAdapter.this.viewModel3;
         // The header depends on the company currently held in the view model. With no company or
         // no category id, it is set to empty text.
         Company company = viewModel.getCompanyLiveData().getValue();
         Integer categoryId = null;
         if (company != null) {
            categoryId = company.getCategoryId();
         }
         String text2;
         if(categoryId != null) {
            Application app = viewModel.getApp();
            // The category name is looked up by id in the category map. If the map has no entry
            // for that id, null is passed into the format string.
            String categoryName = (String)viewModel.getCategoryNames().getCategoryMap().get(categoryId.intValue());
            text2 = app.getString(R.string.similar_companies_header_format, new Object[] {categoryName});
            Intrinsics.checkNotNullExpressionValue(text2, "{\n            app.getStr…)\n            )\n        }");
         } else {
            text2 = "";
         }

         text.setText(text2);
      }
      /**
       * Adapts the logo view's one-argument callback into a selectCompany call with the clicked
       * company's id.
       */
      private final class CompanyClickListener extends Lambda implements Function1 {
         private final CompanyBrochureAdapter adapter;
         public CompanyClickListener(CompanyBrochureAdapter adapter) {
             super(1);
            this.adapter = adapter;
         }
         @Override
         public Object invoke(Object p1) {
            company((Company)p1);
            // Returns Unit to satisfy the Function1 contract.
            return Unit.INSTANCE;
         }
         public void company(Company company) {
            Intrinsics.checkNotNullParameter(company, "company");
            this.adapter.viewModel3.selectCompany(company.getId());
         }
      }
   }
   /**
    * Holds the similar-brochures row with no binding of its own.
    */
   public final class BrochuresViewHolder extends RecyclerView.ViewHolder {
      public BrochuresViewHolder(View itemView) {
          super(itemView);
      }
   }

   /** Sets the base adapter's onIdClick (a @JvmField there, so it has no setter). */
   public final void setOnIdClick(Function1<? super Long, Unit> listener) {
      this.onIdClick = listener;
   }

   /** Sets the base adapter's onOverviewClick (a @JvmField there, so it has no setter). */
   public final void setOnOverviewClick(Function1<? super com.sydara.sydara.v2.brochure.overview.BrochureOverview, Unit> listener) {
      this.onOverviewClick = listener;
   }
}
