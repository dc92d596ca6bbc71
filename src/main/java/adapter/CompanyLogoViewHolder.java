/*
 * Loads remote images into an item view and drops any result that arrives after the holder has
 * been rebound. Each loadImage call records the item's id in boundId and then asks ImageLoader for
 * a bitmap, using a Glide RequestManager made for the item view. The completion callback passes
 * the bitmap on only if boundId still holds that item's id. The loadImageInto and
 * loadImageView$default wrappers make the target ImageView visible and set the bitmap;
 * loadImageInto first adds a circular border with ImageUtils.addCircleBorder. bindCompanyLogo
 * chooses between a bundled drawable and that remote path.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoader;
import app.imaging.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.v2.company.Company;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.Identifiable;

import util.MathUtils;

public class CompanyLogoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id of the item most recently passed to loadImage, or 0 when that item or its id is null.
     * Load callbacks compare against it to discard results meant for an earlier binding.
     */
    public long boundId;
    public final Context context;
    /**
     * Holds the RequestManager from Glide.with on the item view, read through getGlide, so it is
     * created lazily rather than at construction.
     */
    public final Lazy glideLazy;

    /**
     * Inflates layoutResId with attachToRoot false, because RecyclerView adds the view itself, and
     * hands the view to the View constructor.
     */
    public CompanyLogoViewHolder(ViewGroup parent, int layoutResId) {
        this(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }


    public CompanyLogoViewHolder(View view) {
        super(view);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.context = context;
        this.glideLazy = MathUtils.lazy(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        return Glide.with(view);
                    }
                });
    }

    /**
     * Fills in defaults chosen by bits of i: bit 4 sets str2 to null and bit 8 sets z to false;
     * other bits and obj are ignored. For example, the mask 12 passed by loadImageInto applies
     * both defaults.
     */
    public static void loadImageDefault$default(CompanyLogoViewHolder companyLogoViewHolder,
                                                Identifiable identifiable, String str,
                                                String str2, boolean z, Function1 function1, int i, Object obj) {
        if ((i & 4) != 0) {
            str2 = null;
        }
        if ((i & 8) != 0) {
            z = false;
        }
        companyLogoViewHolder.loadImage(identifiable, str, str2, z, function1);
    }

    /**
     * Bit 4 of i makes z true, so the bordered bitmap keeps the extra space at the right; without
     * that bit the caller's z is used.
     */
    public static void loadImageIntoDefault$default(CompanyLogoViewHolder companyLogoViewHolder,
                                                    ImageView imageView, Identifiable identifiable, String str, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = true;
        }
        companyLogoViewHolder.loadImageInto(imageView, identifiable, str, z);
    }

    /**
     * Bit 8 of mask clears z, and str2 is never forwarded, since loadImage always gets null in its
     * place. The callback shows vDefault and sets the bitmap as it is, with no border.
     */
    public static void loadImageView$default(CompanyLogoViewHolder vh, final ImageView vDefault, Identifiable mobileBannerId, String str, String str2, boolean z, int mask, Object marker) {
        if ((mask & 8) != 0) {
            z = false;
        }
        Intrinsics.checkNotNullParameter(vDefault, "<this>");
        vh.loadImage(mobileBannerId, str, null, z, new Function1() {
            @Override
            public final Object invoke(Object object) {
                Bitmap bitmap = (Bitmap) object;
                vDefault.setVisibility(View.VISIBLE);
                vDefault.setImageBitmap(bitmap);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Works out the item's id, with a null item or a null id both giving 0, stores it in boundId
     * and starts the load. The callback re-reads the id and calls setImage only if boundId still
     * equals it. When a later loadImage on this holder has bound a different id, the late bitmap
     * is dropped. With a null identifiable, setImage is never called.
     */
    public final void loadImage(final Identifiable<Long> identifiable, String str, String str2, boolean z, final Function1 setImage) {
        Intrinsics.checkNotNullParameter(setImage, "setImage");
        long id = 0L;
        if (identifiable != null) {
            Long identifier = identifiable.getId();
            if (identifier != null) {
                id = identifier;
            }
        }
        this.boundId = id;
        RequestManager glide = getGlide();
        Intrinsics.checkNotNullExpressionValue(glide, "glide");
        ImageLoader.load$default(glide, str2, str, z, false, false, false, false, new Function1() {
            @Override
            public final Object invoke(Object object) {
                Bitmap bitmap = (Bitmap) object;
                // Skip results that arrive after the holder was bound to another item.
                if (identifiable != null && CompanyLogoViewHolder.this.boundId == (identifiable.getId() != null ? ((Number) identifiable.getId()).longValue() : 0L)) {
                    setImage.invoke(bitmap);
                }
                return Unit.INSTANCE;
            }
        }, 120);
    }

    /** {@link #loadImage(Identifiable, String, String, boolean, Function1)} without a forced reload. */
    public final void loadImage(Identifiable<Long> identifiable, String str, String str2, Function1<? super Bitmap, Unit> setImage) {
        loadImage(identifiable, str, str2, false, setImage);
    }

    /** {@link #loadImageInto(ImageView, Identifiable, String, boolean)} with space kept at the right. */
    public final void loadImageInto(ImageView vDefault, Identifiable<Long> mobileBanner, String mobileBannerImg) {
        loadImageInto(vDefault, mobileBanner, mobileBannerImg, true);
    }

    public final RequestManager getGlide() {
        return (RequestManager) this.glideLazy.getValue();
    }

    /**
     * Loads mobileBannerImg through loadImageDefault$default with mask 12, so there is no second
     * source and no forced reload. On arrival the view is made visible even when the bitmap is
     * null, and then its image is cleared. Otherwise the bitmap gets a circular border, with
     * forceAddSpaceToRight passed through.
     */
    public final void loadImageInto(final ImageView vDefault, final Identifiable<Long> mobileBanner, String mobileBannerImg, final boolean forceAddSpaceToRight) {
        Intrinsics.checkNotNullParameter(vDefault, "<this>");
        loadImageDefault$default(this, mobileBanner, mobileBannerImg, null, false, new Function1() {
            @Override
            public final Object invoke(Object object) {
                Bitmap bitmap = (Bitmap) object;
                vDefault.setVisibility(View.VISIBLE);
                ImageView imageView;
                Bitmap bitmapAddBorder;
                imageView = vDefault;
                if (bitmap == null) {
                    bitmapAddBorder = null;
                } else {
                    Context context = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    bitmapAddBorder = ImageUtils.addCircleBorder(bitmap, context, forceAddSpaceToRight);
                }
                imageView.setImageBitmap(bitmapAddBorder);
                return Unit.INSTANCE;
            }
        }, 12, null);

    }

    public final void bindCompanyLogo(ImageView vDefault, Company company, boolean forceAddSpaceToRight) {
        Intrinsics.checkNotNullParameter(vDefault, "<this>");
        Intrinsics.checkNotNullParameter(company, "company");
        // A positive resource id means a bundled logo: it is shown directly, tinted only when a
        // positive tint id is set, and no network load starts.
        if (company.getLogoResourceId() > 0) {
            vDefault.setImageResource(company.getLogoResourceId());
            vDefault.setImageTintList(company.getLogoTintId() > 0 ? vDefault.getContext().getColorStateList(company.getLogoTintId()): null);
        } else {
            // The tint is cleared because holders are reused, and a previous company's bundled
            // logo may have left one on this view.
            vDefault.setImageTintList(null);
            loadImageInto(vDefault, company, company.getCompanyLogoUrl(), forceAddSpaceToRight);
        }
    }

    /**
     * Shows url's image in view once loaded, as loadImageView$default does, for an item whose id
     * is a Long (a brochure, a brochure tag). Results for an item the holder no longer shows are
     * dropped.
     */
    @SuppressWarnings("unchecked")
    public final void loadImage(ImageView view, Identifiable<?> identifiable, String url) {
        loadImageView$default(this, view, (Identifiable<Long>) identifiable, url, null, false, 8, null);
    }
}
