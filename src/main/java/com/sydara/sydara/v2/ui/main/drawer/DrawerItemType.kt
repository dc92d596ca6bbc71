/*
 * Describes each navigation drawer row as a constant. Each constant gives the row's title and icon
 * resources, whether it is a divider or a section header, which login state shows it, and whether
 * its name is bold. A zero where a resource is expected means the row has no title or no icon.
 * Every entry sets exactly one of the three visibility flags, except FIREBASE_TOKEN, which sets
 * none; boldName is false in every entry.
 */
package com.sydara.sydara.v2.ui.main.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

@Keep
enum class DrawerItemType(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val divider: Boolean,
    val section: Boolean,
    val visibleAlways: Boolean,
    val visibleWhenLoggedIn: Boolean,
    val visibleWhenLoggedOut: Boolean,
    val boldName: Boolean,
) {
    /**
     * Divider rows have divider true and zero title and icon; the same holds for DIVIDER_SETTINGS,
     * DIVIDER_SHARE and DIVIDER_HELP.
     */
    DIVIDER_ACCOUNT(0, 0, true, false, true, false, false, false),
    /**
     * Shown only when logged out, while LOG_OUT is shown only when logged in.
     */
    CREATE_NEW_ACCOUNT(R.string.drawer_item_create_account, R.drawable.ic_add_circle_32dp, false, false, false, false, true, false),
    MY_ACCOUNT(R.string.my_account, R.drawable.ic_person, false, false, true, false, false, false),
    LOG_OUT(R.string.drawer_item_sign_out, R.drawable.ic_logout_24dp, false, false, false, true, false, false),
    /**
     * The only entry with section true; it has a title but no icon.
     */
    HEADER_FOLLOWED_PUBLISHERS(R.string.info_section_following, 0, false, true, true, false, false, false),
    TOP_COMPANIES(R.string.drawer_item_top_companies, R.drawable.ic_company_24dp, false, false, true, false, false, false),
    ORDER_COMPANIES(R.string.drawer_item_followed_companies, R.drawable.ic_favorite_company_24dp, false, false, true, false, false, false),
    /**
     * Neither divider nor section, yet it has no title and no icon.
     */
    FOLLOWED_COMPANIES(0, 0, false, false, true, false, false, false),
    DIVIDER_SETTINGS(0, 0, true, false, true, false, false, false),
    SHARE(R.string.share_app_link, R.drawable.ic_share_24dp, false, false, true, false, false, false),
    DIVIDER_SHARE(0, 0, true, false, true, false, false, false),
    GENERAL_SETTINGS(R.string.drawer_item_general_settings, R.drawable.ic_settings_outline_24dp, false, false, true, false, false, false),
    PUSH_SETTINGS(R.string.drawer_item_push_settings, R.drawable.ic_bell_outline_24dp, false, false, true, false, false, false),
    SET_LOCATION(R.string.drawer_item_set_location, R.drawable.ic_location_24dp, false, false, true, false, false, false),
    DIVIDER_HELP(0, 0, true, false, true, false, false, false),
    LOCAL_OFFERS(R.string.local_offers, R.drawable.ic_local_offer_48dp, false, false, true, false, false, false),
    FEEDBACK(R.string.drawer_item_feedback, R.drawable.ic_chat_36dp, false, false, true, false, false, false),
    ABOUT(R.string.drawer_item_about, R.drawable.ic_information_outline_24dp, false, false, true, false, false, false),
    PRIVACY(R.string.drawer_item_privacy, R.drawable.ic_security_24dp, false, false, true, false, false, false),
    /**
     * All three visibility flags are false here, and there is no icon.
     */
    FIREBASE_TOKEN(R.string.drawer_item_firebase_token, 0, false, false, false, false, false, false);
}
