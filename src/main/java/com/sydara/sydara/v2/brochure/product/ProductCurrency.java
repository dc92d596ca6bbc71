/*
 * Pairs each currency constant with a numeric id and an Android string resource id for its display
 * name; UNKNOWN carries -1 and EUR carries 2.
 */
package com.sydara.sydara.v2.brochure.product;

import androidx.annotation.Keep;

import com.sydara.sydara.R;

/** CURRENCIES WHICH CAN BE USED FOR A PRODUCT */
@Keep public enum  ProductCurrency {

	UNKNOWN(-1, R.string.product_currency_unknown),
	EUR(2, R.string.product_currency_eur),;

	private final int id;
	private final int nameResId;

	ProductCurrency(int id, int nameResId) {
		this.id = id;
		this.nameResId = nameResId;
	}

	public final int getId() {
		return this.id;
	}

	public final int getNameResId() {
		return this.nameResId;
	}
}
