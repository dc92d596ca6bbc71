/*
 * Nine constants; declaration order sets ordinals, DAILY at zero through OTHER at eight.
 */
package com.sydara.sydara.v2.brochure.overview;

import androidx.annotation.Keep;

@Keep public enum ContentCategorySortOrder {
	DAILY,
	BABY_KIDS,
	FASHION,
	
	SPORTING_GOODS,
	HOME_AND_GARDEN,
	ELECTRONICS,
	AUTOMATIVE,
	
	OFFICE,
	
	OTHER;
}
