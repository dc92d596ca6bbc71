package com.sydara.sydara.v2.ui.brochure

/**
 * The flip tool opened from a brochure preview with a shared-element window transition
 * (FlipToolActivity.createTransitionIntent). It behaves as FlipToolActivity; it is a separate
 * activity so that the manifest can give it a theme with window content transitions.
 */
class FlipToolActivityWithWindowTransition : FlipToolActivity()
