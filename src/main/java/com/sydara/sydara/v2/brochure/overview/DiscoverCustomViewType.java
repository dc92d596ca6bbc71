/*
 * Three data-free constants; ordinals follow declaration order, RATE_US_BANNER first.
 */
package com.sydara.sydara.v2.brochure.overview;

import androidx.annotation.Keep;

@Keep public enum DiscoverCustomViewType {

	RATE_US_BANNER,
	FEEDBACK_PROMPT_BANNER,

	HEADER_VIEW,


}
