/*
 * Property delegate that refreshes a ShoppingItemInfoView after every assignment of its value,
 * which afterChange casts to a List. Old and new values are not compared, so assigning an equal
 * list still refreshes. The starting value is the constructor's second argument.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ShoppingItemInfoRefresher extends ObservableProperty {
	public final ShoppingItemInfoView view;
	
	@Override
	public void afterChange(KProperty property, java.lang.Object oldValue, java.lang.Object newValue) {
		java.util.List newLists = (java.util.List)newValue;
		java.util.List oldLists = (java.util.List)oldValue;
		ShoppingItemInfoView.refresh(this.view);
	}
	
	public ShoppingItemInfoRefresher(Object initialValue, Object value, ShoppingItemInfoView view) {
		super(value);
		this.view = view;
	}
}
