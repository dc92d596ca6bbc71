package app.brochure2

/**
 * Opens a brochure the way FlipToolActivity asks for it, with named arguments, through
 * BrochureViewModel.loadBrochure. autoPlayVideo (the configuration's FlipToolAutoPlay) lets the
 * brochure start in video mode: BrochureCopier hands the loader's slot for it to resolveMode's
 * allowVideo and to the brochure's videoModeEnabled, which makes it a video brochure
 * (BrochureViewModel.isVideoBrochure). The next slot, resolveMode's disallowDialog, gets it as
 * before (a brochure mode of "always ask" asks unless videos play by themselves).
 * fromNotification is handed on to the loader.
 */
fun BrochureViewModel.openBrochure(
    brochureId: Long,
    publisherId: Long,
    startModeId: Int,
    shoppingListId: Long,
    startPageIndex: Int,
    startPercentageX: Float,
    startPercentageY: Float,
    startPageOffsetYOnCurrentZoom: Int,
    startPageOffsetXOnCurrentZoom: Int,
    autoPlayVideo: Boolean,
    fromNotification: Boolean,
) {
    BrochureViewModel.loadBrochure(
        this, brochureId, publisherId, startModeId, shoppingListId, startPageIndex, startPercentageX, startPercentageY,
        startPageOffsetYOnCurrentZoom, startPageOffsetXOnCurrentZoom, autoPlayVideo, autoPlayVideo, fromNotification, 0
    )
}
