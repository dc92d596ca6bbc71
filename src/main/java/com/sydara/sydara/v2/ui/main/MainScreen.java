/*
 * Enumerates the screens of the main area; no data attached.
 */
package com.sydara.sydara.v2.ui.main;

public enum MainScreen {
    MAIN,
    ALERTS,
    SEARCH,
    COMPANIES,
    COMPANY_DETAILS,
    ACCOUNT_DETAILS,
    PRODUCT_DETAILS,
    DRAWER_CONTENT
}
