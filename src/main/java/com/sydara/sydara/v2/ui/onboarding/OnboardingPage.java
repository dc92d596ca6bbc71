/*
 * Onboarding page identifiers; LOCATION is selected after the location dialog is dismissed.
 */
package com.sydara.sydara.v2.ui.onboarding;

import androidx.annotation.Keep;

@Keep
public enum OnboardingPage {
    FAVORITES,
    LOCATION
}
