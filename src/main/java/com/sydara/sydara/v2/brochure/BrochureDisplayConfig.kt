package com.sydara.sydara.v2.brochure

import gj.q_2
import gj.t_2

/**
 * Inactive dot alphas default to 155 for pink and 50 for white.
 */
@t_2(generateAdapter = true)
class BrochureDisplayConfig(
    @q_2(name = "pink_dot_inactive_alpha") val pinkDotInactiveAlpha: Int = 155,
    @q_2(name = "white_dot_inactive_alpha") val whiteDotInactiveAlpha: Int = 50
)
