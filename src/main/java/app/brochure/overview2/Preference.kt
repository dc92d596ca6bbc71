package app.brochure.overview2

/** Analytics event ids that the overview's menu actions log (DialogContentAction.onClickEventId). */
object Preference {
    /** "Unfollow retailer" in a brochure row's menu. */
    const val EVENT_UNFOLLOW_PUBLISHER = "brochure_menu_unfollow_publisher"
}
