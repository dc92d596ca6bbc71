/*
 * Serves as the single click handler for the buttons of a ProductInfoView, picking what a click
 * does from the action code given to the constructor. Most actions switch the visible panel
 * through showPanel with the current productInfo, pass the product to a close, share or delete
 * callback, or drive the embedded WebView while the website panel is shown. ViewBindingHelper.bind
 * creates one instance per button, so each button's behavior is fixed by the code it was bound
 * with. Callbacks that are null are skipped without effect.
 */
package app.product;

import android.view.View;
import android.webkit.WebView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.product.ProductImageViewPager;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.google.android.material.button.MaterialButton;

import app.brochure.render.ProductInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoClickListener implements android.view.View.OnClickListener {
	public final ProductInfoView view;
	public final int action;
	
	@Override
	public void onClick(android.view.View clicked) {
		switch (this.action) {
			// Codes 0 and 6 both submit the checklist item.
			case 0: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				infoView.submitChecklistItem();
			} break;
			case 1: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				// showPanel receives productInfo as it is, which may be null.
				ProductInfo product = infoView.productInfo;
				ProductInfoView.PanelState panel = ProductInfoView.PanelState.DETAILS;
				infoView.showPanel(panel, product);
			} break;
			case 2: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				ProductInfo product = infoView.productInfo;
				ProductInfoView.PanelState panel = ProductInfoView.PanelState.WEBSITE;
				infoView.showPanel(panel, product);
			} break;
			case 3: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				infoView.isChecked();
			} break;
			case 4: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				// Codes 4 and 8 both ask the owner to close the product view; nothing happens when
				// no close callback is set.
				Function0<Unit> onClose = infoView.getOnCloseProductRequest();
				if (onClose != null) {
					onClose.invoke();
				}
			} break;
			case 5: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				Function1<ProductInfo, Unit> onShare = infoView.getOnShareClickListener();
				if (onShare != null) {
					// Unlike delete (code 7), share passes productInfo on without checking it for
					// null.
					ProductInfo product = infoView.productInfo;
					onShare.invoke(product);
				}
			} break;
			case 6: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				infoView.submitChecklistItem();
			} break;
			case 7: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				ProductInfo product = infoView.productInfo;
				// Delete runs only when a product is shown and a delete callback is set.
				if (product != null) {
					Function1<ProductInfo, Unit> onDelete = infoView.getOnDeleteClickListener();
					if (onDelete != null) {
						onDelete.invoke(product);
					}
				}
			} break;
			case 8: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				Function0<Unit> onClose = infoView.getOnCloseProductRequest();
				if (onClose != null) {
					onClose.invoke();
				}
			} break;
			case 9: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				// Code 9 acts as a back button and does nothing outside the website panel.
				if (infoView.panelState == ProductInfoView.PanelState.WEBSITE) {
					android.webkit.WebView webView = infoView.webView;
					// While the page has history, the click goes back inside the WebView instead
					// of leaving the panel.
					if (webView != null && webView.canGoBack()) {
						android.webkit.WebView current = infoView.webView;
						if (current != null) {
							current.goBack();
						}
					}
					else {
						// Leave the website panel for the details or the ad image, whichever is available
						ProductInfoView.PanelState target = ProductInfoView.PanelState.AD_IMAGE;
						// The details panel is preferred when its link button is visible
						// (visibility 0 is View.VISIBLE). Otherwise the ad image panel is used,
						// but only if its link is visible.
						android.view.View detailsLink = (MaterialButton)infoView.findViewById(R.id.link_details);
						Intrinsics.checkNotNullExpressionValue(detailsLink, "link_details");
						if (detailsLink.getVisibility() == 0) {
							target = ProductInfoView.PanelState.DETAILS;
						}
						else {
							android.view.View adImageLink = (MaterialButton)infoView.findViewById(R.id.link_ad_image);
							Intrinsics.checkNotNullExpressionValue(adImageLink, "link_ad_image");
							if (adImageLink.getVisibility() != 0) {
								// Neither link is visible, so the website panel stays and break
								// leaves the switch.
								break;
							}
						}
						ProductInfo product = infoView.productInfo;
						infoView.showPanel(target, product);
					}
				}
			} break;
			case 10: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				// Reload (code 10) and forward (code 11) likewise act only on the website panel
				// with a non-null WebView.
				ProductInfoView.PanelState panel = infoView.panelState;
				if (panel == ProductInfoView.PanelState.WEBSITE) {
					android.webkit.WebView webView = infoView.webView;
					if (webView != null) {
						webView.reload();
					}
				}
			} break;
			case 11: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				ProductInfoView.PanelState panel = infoView.panelState;
				if (panel == ProductInfoView.PanelState.WEBSITE) {
					android.webkit.WebView webView = infoView.webView;
					if (webView != null && webView.canGoForward()) {
						android.webkit.WebView current = infoView.webView;
						if (current != null) {
							current.goForward();
						}
					}
				}
			} break;
			case 12: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				ProductInfo product = infoView.productInfo;
				// Code 12 opens the website panel only when the tag both has a website link and is
				// set to open it on click. A tag with a link but openWebsiteOnClick false falls
				// through to the full-screen image slider.
				boolean hasWebsite = false;
				if (product != null) {
					BrochureTag tag = product.tag;
					if (tag != null) {
						if (tag.hasWebsiteLink()) {
							hasWebsite = true;
						}
					}
				}
				if (hasWebsite) {
					ProductInfo current = infoView.productInfo;
					boolean opensWebsite = false;
					if (current != null) {
						BrochureTag tag = current.tag;
						if (tag != null) {
							if (tag.openWebsiteOnClick) {
								opensWebsite = true;
							}
						}
					}
					if (opensWebsite) {
						infoView.showPanel(ProductInfoView.PanelState.WEBSITE, current);
						return;
					}
				}
				ProductImageViewPager fullPager = (ProductImageViewPager)infoView.findViewById(R.id.pager_ext_image_full);
				ProductImageViewPager previewPager = (ProductImageViewPager)infoView.findViewById(R.id.pager_external_images);
				// The full-screen pager is moved to the preview pager's current page before it is
				// shown, so the slider opens on the image seen in the preview.
				fullPager.setCurrentItem(previewPager.getCurrentItem());
				infoView.showPanel(ProductInfoView.PanelState.FULL_IMG_SLIDER, infoView.productInfo);
			} break;
			// Any other code shows the ad image panel.
			default: {
				ProductInfoView infoView = this.view;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				ProductInfo product = infoView.productInfo;
				ProductInfoView.PanelState panel = ProductInfoView.PanelState.AD_IMAGE;
				infoView.showPanel(panel, product);
			}
		}
	}
	
	/**
	 * Every action code is accepted; codes without a case fall to the ad image branch in onClick.
	 */
	public ProductInfoClickListener(ProductInfoView view, int action) {
		super();
		this.action = action;
		switch (action) {
			default: {
				this.view = view;
			} break;
		}
	}
}
