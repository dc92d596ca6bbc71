package share

/**
 * A link that is ready to be shared, and the way the user chose to share it.
 */
data class SourceItem(
    @JvmField val link: String,
    @JvmField val type: ShareOption
)
