/*
 * Nine data-free constants; declaration order fixes ordinals, INITIAL at zero through FINISHED at
 * eight.
 */
package com.sydara.sydara.v2.chat.feedback.rate;

import androidx.annotation.Keep;

@Keep public enum RateUsState {
	INITIAL,
	SHOW_BANNER,
	BANNER_IGNORED,

	BANNER_REJECTED,
	ASK_FEEDBACK,
	FEEDBACK_CANCELLED,
	FEEDBACK_SUBMITTED,

	OPEN_PLAY_STORE,
	FINISHED,
	;

	;
}
