package com.sydara.sydara.v2.ui.company;

import androidx.annotation.Keep;

/** Defines how the company screen is displayed. */
@Keep
public enum CompanyDisplayType {
    REGULAR,
    SEARCH,
    ONBOARDING;
}
