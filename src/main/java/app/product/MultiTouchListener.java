/*
 * Routes touch events from several screens through one View.OnTouchListener. Each constructor
 * fixes a type code and its matching target: 0 for ProductInfoView, 1 for a Function0 callback, 2
 * for CameraFragment, 3 for ScaleGestureDetector, 4 for SearchResultsView and 5 for
 * WebViewFragment. onTouch casts target back according to type, so the two fields must always be
 * set together by one constructor. The return value tells Android whether the touch was consumed;
 * types 4 and 5 return false, so the touched view still handles the event itself.
 */
package app.product;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.sydara.sydara.v2.ui.web.WebViewFragment;

import app.camera.CameraFragment;
import app.common.ContextUtilsKt;
import app.shoppinglist.ui.SearchResultsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTouchListener implements android.view.View.OnTouchListener {
	/**
	 * The class of this object depends on type; a mismatch would make the cast in onTouch throw
	 * ClassCastException.
	 */
	public final Object target;
	public final int type;
	
	@Override
	public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
		boolean handled;
		switch (this.type) {
			case 0: {
				ProductInfoView infoView = (ProductInfoView)this.target;
				Intrinsics.checkNotNullParameter(infoView, "this$0");
				// Action 1 is MotionEvent.ACTION_UP. Lifting the finger while the content is
				// dragged down (translation above 0) asks the owner to close the product view, if
				// a close callback is set.
				if (event.getAction() == 1) {
					if (infoView.contentTranslationY > 0.0F) {
						Function0<Unit> onClose = infoView.getOnCloseProductRequest();
						if (onClose != null) {
							onClose.invoke();
						}
					}
				}
				// The gesture detector sees the event first. Because || short-circuits, the view's
				// own onTouchEvent runs only when the detector did not consume it.
				handled = infoView.gestureDetector.onTouchEvent(event) || infoView.onTouchEvent(event);
			} break;
			case 1: {
				Function0 listener = (Function0)this.target;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				// The callback fires once per touch, on ACTION_DOWN (0), while every event of the
				// gesture is still consumed.
				if (event.getAction() == 0) {
					listener.invoke();
				}
				handled = true;
			} break;
			case 2: {
				CameraFragment fragment = (CameraFragment)this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				view.performClick();
				handled = true;
			} break;
			case 3: {
				ScaleGestureDetector scaleGestureDetector = (ScaleGestureDetector)this.target;
				Intrinsics.checkNotNullParameter(scaleGestureDetector, "$scaleGestureDetector");
				view.performClick();
				// The pinch detector gets every event, and returning true keeps the rest of the
				// gesture coming to this listener.
				scaleGestureDetector.onTouchEvent(event);
				handled = true;
			} break;
			case 4: {
				SearchResultsView resultsView = (SearchResultsView)this.target;
				Intrinsics.checkNotNullParameter(resultsView, "this$0");
				// Any touch on the results calls hideKeyboard on the news list, and returning
				// false leaves the event to the list.
				ContextUtilsKt.hideKeyboard(resultsView.newsRecycler);
				handled = false;
			} break;
			// Reached for type 5 and for any code not listed above.
			default: {
				WebViewFragment fragment = (WebViewFragment)this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The detector's verdict is ignored and false is returned, so the web view still
				// handles the touch.
				fragment.gestureDetector.onTouchEvent(event);
				handled = false;
			}
		}
		return handled;
	}
	
	public MultiTouchListener(WebViewFragment fragment) {
		this.type = 5;
		this.target = fragment;
	}
	
	public MultiTouchListener(ProductInfoView view) {
		this.type = 0;
		this.target = view;
	}
	
	public MultiTouchListener(ScaleGestureDetector detector) {
		this.type = 3;
		this.target = detector;
	}
	
	public MultiTouchListener(SearchResultsView view) {
		this.type = 4;
		this.target = view;
	}
	
	public MultiTouchListener(Function0 listener) {
		this.type = 1;
		this.target = listener;
	}
	
	public MultiTouchListener(CameraFragment fragment) {
		this.type = 2;
		this.target = fragment;
	}
}
