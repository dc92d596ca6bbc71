/*
 * RecyclerView adapter that shows one brochure as a list: position 0 is a preview row with the
 * brochure image and a blurred-style background, and each later position shows one of the
 * brochure's tags as a product card. The layout resource ids double as view types, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on them. Images load through
 * a Glide RequestManager tied to the given context. Product rows hold their bound BrochureTag,
 * which BrochureProductClickListener reads on click to open the product or add it to the shopping
 * list through the ShoppingListItemViewModel.
 */
package app.brochure.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.brochure2.DispatchClickListener;
import app.util.LayoutInflaterProvider;
import app.product.ShoppingListItemViewModel;
import adapter.CompanyLogoViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Created once from the constructor's context; Glide ties its requests to that context's
     * lifecycle.
     */
    public final RequestManager glide;
    // The brochure preview row comes before the product rows.
    public final int headerCount = 1;
    /**
     * The brochure the whole list is built from; its tag list sets the row count, so it must not
     * be null when getItemCount runs.
     */
    public final BrochureOverview overview;
    /**
     * Only read by BrochureProductClickListener, which passes shopping-list additions to it.
     */
    public final ShoppingListItemViewModel productInfoViewModel;
    public final BrochureOverviewViewModel viewModel;

    /**
     * Holder for row 0; its overview field is set on each bind and the ripple view dispatches
     * clicks back to this adapter.
     */
    public final class PreviewViewHolder extends CompanyLogoViewHolder {
        public BrochureOverview overview;
        /**
         * Formatted with the adapter position when bound; since the preview is only ever at
         * position 0, the name is "preview_img_view_0".
         */
        public final String transitionNameFormat;
        public final ImageView backgroundImage;
        public final BrochurePreviewImgView previewImage;

        public PreviewViewHolder(View view) {
            super(view);
            this.transitionNameFormat = "preview_img_view_%d";
            this.backgroundImage = (ImageView) view.findViewById(R.id.iv_brochure_background);
            this.previewImage = (BrochurePreviewImgView) view.findViewById(R.id.iv_brochure_image);
            view.findViewById(R.id.view_ripple_preview).setOnClickListener(new DispatchClickListener(this, BrochureOverviewAdapter.this));
        }
    }

    /**
     * Holder for product rows; tag stays null until the first bind, and both click listeners check
     * for that.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public BrochureTag tag;
        public final ImageView productImage;
        public final TextView nameText;
        public final TextView priceText;

        public ProductViewHolder(View view) {
            super(view);
            FrameLayout container = (MaterialCardView) view.findViewById(R.id.product_container);
            this.productImage = (ImageView) view.findViewById(R.id.iv_product_image);
            this.nameText = (TextView) view.findViewById(R.id.tv_product_name);
            this.priceText = (TextView) view.findViewById(R.id.tv_product_price);
            Button button = (MaterialButton) view.findViewById(R.id.btn_add_to_shopping_list);
            // The last argument selects the action: 0 on the card opens product details, 1 on the
            // button adds to the shopping list.
            container.setOnClickListener(new BrochureProductClickListener(this, BrochureOverviewAdapter.this, 0));
            button.setOnClickListener(new BrochureProductClickListener(this, BrochureOverviewAdapter.this, 1));
        }
    }

    @Override
    public int getItemCount() {
        // One row per tag plus the header row; with 3 tags this gives 4 rows, and an empty tag
        // list still gives the preview row.
        return this.overview.getTags().size() + this.headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past 0 is a product row, so positions 1 to n map to tags 0 to n-1.
        if (position == 0) {
            return R.layout.item_brochure_preview;
        } else {
            return R.layout.item_brochure_product;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflaterProvider.inflaterFor(viewGroup, "parent");
        // The view type is a layout id from getItemViewType, so it is both compared and inflated
        // directly.
        if (viewType == R.layout.item_brochure_product) {
            // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
            View inflate = inflater.inflate(R.layout.item_brochure_product, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…e_product, parent, false)");
            return new ProductViewHolder(inflate);
        } else if (viewType == R.layout.item_brochure_preview) {
            View inflate2 = inflater.inflate(R.layout.item_brochure_preview, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(R.layou…e_preview, parent, false)");
            return new PreviewViewHolder(inflate2);
        } else {
            // Only reached if a view type other than the two layout ids is requested.
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown view type ", Integer.valueOf(viewType)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof PreviewViewHolder) {
            PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
            BrochureOverview overview = this.overview;
            // Stored on the holder so the dispatched preview click knows which brochure was
            // tapped.
            holder.overview = overview;
            holder.previewImage.setDisplayType(BrochureOverviewDisplayType.AUTO);
            holder.previewImage.setTransitionName(String.format(holder.transitionNameFormat, Arrays.copyOf(new Object[]{Integer.valueOf(position)}, 1)));
            holder.previewImage.setDrawBorder(true);

            String imageTemplate;
            String imageTemplate2;
            if(overview == null){
                imageTemplate = null;
            }
            else{
                imageTemplate = overview.getImagePreviewUrl();
            }
            String str = null;
            if(overview == null){
                imageTemplate2 = null;
            }
            else{
                imageTemplate2 = overview.getImageThumbnailUrl();
            }
            // The first load asks for the preview image URL, also passing the thumbnail URL, and
            // hands the result to PreviewBitmapCallback, which draws it into the preview view.
            holder.loadImage(overview, imageTemplate, imageTemplate2, false, new PreviewBitmapCallback(holder, overview));

            if(overview != null){
                str = overview.getImageThumbnailUrl();
            }
            // The second load takes only the thumbnail URL with the flag set to true and hands the
            // bitmap to ThumbnailBitmapCallback, which scales it into the background image.
            holder.loadImage(overview, str, null, true, new ThumbnailBitmapCallback(holder));
        } else if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder holder2 = (ProductViewHolder) viewHolder;
            // Subtracts the header row, so position 1 reads tag 0; the tag is kept on the holder
            // for the click listeners.
            holder2.tag = (BrochureTag) this.overview.getTags().get(position - this.headerCount);
            BrochureTag product = holder2.tag;

            String imageTemplate3;
            if(product == null){
                imageTemplate3 = null;
            }
            else{
                imageTemplate3 = product.getImageUrl();
            }
            String imageUrl = imageTemplate3;
            String tagImageUrl = imageTemplate3;
            boolean boolReq;
            // An empty string counts as missing, the same as null.
            if(tagImageUrl == null || tagImageUrl.length() == 0){
                boolReq = true;
            }
            else{
                boolReq = false;
            }
            // Without an own image URL the first image of the product is used.
            if (boolReq) {
                if(product == null){
                    imageUrl = null;
                }
                else{
                    List<String> imagesArray = product.getImages();
                    if(imagesArray == null){
                        imageUrl = null;
                    }
                    else{
                        // getOrNull yields null for an empty image list instead of throwing, so
                        // Glide then gets a null URL.
                        imageUrl = CollectionsKt.getOrNull(imagesArray, 0);
                    }
                }
            }
            BrochureOverviewAdapter adapter = this;
            BrochureTag tag = holder2.tag;
            ImageView imageView = holder2.productImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "productImage");
            // Loading spinner shown until the product image is loaded.
            Context context = adapter.context;
            // A fresh spinner is built on every bind; invalidateSelf after each size change makes
            // the drawable redraw with the new stroke and radius.
            CircularProgressDrawable spinner = new CircularProgressDrawable(context);
            float strokeWidth = 5.0F;
            spinner.setStrokeWidth(strokeWidth);
            spinner.invalidateSelf();
            spinner.setCenterRadius(30.0F);
            spinner.invalidateSelf();
            spinner.start();
            // IMMEDIATE priority puts product images ahead of other pending Glide loads; into
            // replaces any earlier request on this recycled ImageView.
            RequestBuilder builder = adapter.glide.asDrawable();
            builder = builder.load(imageUrl);
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) builder.priority(Priority.IMMEDIATE)).placeholder(spinner);
            // The listener receives the adapter and tag, so load results can be related back to
            // this product.
            ProductImageListener listener = new ProductImageListener(adapter, tag);
            request = request.listener(listener);
            request.into(imageView);

            // Name and price are set on every bind so a recycled row never keeps the previous
            // product's text.
            holder2.nameText.setText(holder2.tag == null ? null : holder2.tag.getTitle());
            TextView textView = holder2.priceText;

            String priceText;
            if(holder2.tag == null){
                priceText = null;
            }
            else{
                // The price text is formatted with the adapter context, so it follows that
                // context's resources.
                priceText = holder2.tag.formatPrice(adapter.context);
            }
            textView.setText(priceText);
        }
    }

    /**
     * The view models are checked for null; the context and overview are stored unchecked.
     */
    public BrochureOverviewAdapter(Context context, BrochureOverview brochureOverview, BrochureOverviewViewModel brochureOverviewViewModel, ShoppingListItemViewModel productInfoViewModel) {
        Intrinsics.checkNotNullParameter(brochureOverviewViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(productInfoViewModel, "productInfoViewModel");
        this.context = context;
        this.overview = brochureOverview;
        this.viewModel = brochureOverviewViewModel;
        this.productInfoViewModel = productInfoViewModel;

        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
        this.glide = requestManager;
    }
}
