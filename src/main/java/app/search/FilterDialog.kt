package app.search

/** The search screen's filter sheet, under the name that SearchFragment uses. */
typealias FilterDialog = SearchFilterDialog

/** Fixed names of the search screen. */
object Config {
    /** Fragment tag of the filter sheet (the one that SearchActionClickListener shows it under too). */
    const val TAG_FILTER_DIALOG = "search_filter_bottom_tag"
}
