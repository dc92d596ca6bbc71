/*
 * Pairs an opened brochure with the preview view it came from. The preview is null when the open
 * started from a news row.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

public final class BrochurePreviewItem {

   public BrochurePreviewItem(BrochureOverview overview, BrochurePreviewImgView preview) {
      this.overview = overview;
      this.preview = preview;
   }

   public final BrochureOverview overview;
   public final BrochurePreviewImgView preview;
}
