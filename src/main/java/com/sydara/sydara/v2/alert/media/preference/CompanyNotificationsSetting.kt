/*
 * Lists the company notification choices, each with its numeric API code from 0 to 3.
 */
package com.sydara.sydara.v2.alert.media.preference

import androidx.annotation.Keep

@Keep
enum class CompanyNotificationsSetting(val apiType: Int) {

  NONE(0),

  ALL_NEWS(1),

  ALL_BROCHURES_AND_OFFERS(2),

  ONLY_OFFERS(3);

  companion object
}
