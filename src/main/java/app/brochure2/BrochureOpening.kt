package app.brochure2

/**
 * Opens a brochure the way FlipToolActivity asks for it, with named arguments, through
 * BrochureViewModel.loadBrochure. Pages are laid out for landscape too; autoPlayVideo lets the
 * brochure start in video mode, and fromNotification is handed on to the loader.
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
        startPageOffsetYOnCurrentZoom, startPageOffsetXOnCurrentZoom, true, autoPlayVideo, fromNotification, 0
    )
}
