/*
 * Called with a loading flag, it toggles the website area of a ProductInfoView. Once loading is
 * over, it also restyles the website link text. In WEBSITE state the web container shows when
 * loading is false and the progress bar when it is true; in any other state both are GONE. The
 * captured BrochureTag, which may be null, supplies the color for the link's last character.
 */
package app.product;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.google.android.material.button.MaterialButton;

public final class WebsiteVisibilityUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ProductInfoView view;
  public final BrochureTag tag;

  public WebsiteVisibilityUpdater(ProductInfoView view, BrochureTag tag) {
    super(1);
    this.view = view;
    this.tag = tag;
  }

  @Override
  public Object invoke(Object p1) {
    // Unboxing throws NullPointerException if null is passed.
    boolean loading = (Boolean) p1;
    ProductInfoView view = this.view;
    boolean showWebsite = view.getCurrentState() == ProductInfoView.PanelState.WEBSITE;
    View container = (FrameLayout) view.findViewById(R.id.web_view_product_container);
    // 0 is View.VISIBLE and 8 is View.GONE; e.g. WEBSITE state with loading true hides this
    // container and shows the progress bar below.
    container.setVisibility(showWebsite && !loading ? 0 : 8);
    SydaraProgressBar progressBar = (SydaraProgressBar) this.view.findViewById(R.id.pb_product_website);
    progressBar.setVisibility(showWebsite && loading ? 0 : 8);
    // While loading is true, the link text is left as it was.
    if (!loading) {
      String string = this.view.getContext().getString(R.string.product_link_website_loaded);
      Button link = (MaterialButton) this.view.findViewById(R.id.link_website);
      SpannableString value = new SpannableString(string);
      Integer fadedColor = null;
      Integer tagColor;
      if (tag == null) {
        tagColor = null;
      } else {
        tagColor = tag.color;
      }
      // Tint the link text with the tag color at half opacity.
      if (tagColor != null) {
        fadedColor = Color.argb(ia.b0_2.x(127.5F), Color.red(tagColor.intValue()),
            Color.green(tagColor.intValue()), Color.blue(tagColor.intValue()));
      }
      if (fadedColor != null) {
        // The span starts at getLastIndex, which is length minus one, so only the final character
        // is tinted; for an 8-character string it covers index 7 to 8.
        value.setSpan(new ForegroundColorSpan(fadedColor.intValue()), kotlin.text.StringsKt.getLastIndex(string), string.length(), 17);
      }
      // Set on each non-loading call; without a tag color the text carries no span.
      link.setText(value);
    }

    return kotlin.Unit.INSTANCE;
  }
}
