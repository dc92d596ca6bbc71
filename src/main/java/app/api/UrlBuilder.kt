package app.api

/**
 * The hosts that the backend's relative paths (logos, banners, brochure pages, product pictures) hang on, and the
 * joins of a host with such a path. The app configuration (AppConfiguration's appUrl and staticUrl) replaces the
 * defaults once it is loaded.
 */
object UrlBuilder {

    /** The web site of the app: links to its pages. */
    @JvmField
    var siteUrl: String = "https://www.shop.example/"

    /** The static host: logos, banners, profile pictures, alert posters. */
    @JvmField
    var staticUrl: String = "https://static.app-host.example/"

    /** The host of the brochures' media files (offer pictures, shopping-catalog pictures). */
    @JvmField
    var baseUrl: String = "https://static.app-host.example/"

    /** The host of the brochure page images and news-message banners. */
    @JvmField
    var imageBaseUrl: String = "https://static.app-host.example/"

    /** [base] and [path] joined with one slash between them; a full URL in [path] stays as it is. */
    private fun join(base: String, path: String): String = when {
        path.startsWith("http://") || path.startsWith("https://") -> path
        base.endsWith("/") && path.startsWith("/") -> base + path.substring(1)
        base.endsWith("/") || path.startsWith("/") -> base + path
        else -> "$base/$path"
    }

    /** The static URL of [path], or null when there is no path. */
    @JvmStatic
    fun buildUrlOrNull(path: String?): String? =
        if (path.isNullOrBlank()) null else join(staticUrl, path)

    /**
     * The logo of a company: its [logoPath] on the static host, or, when the company sent none, the logo that the
     * static host keeps under the company's id.
     */
    @JvmStatic
    fun getCompanyLogoUrl(logoPath: String?, companyId: Long?): String =
        if (!logoPath.isNullOrBlank()) join(staticUrl, logoPath)
        else join(staticUrl, "images/Logos/Company/${companyId ?: 0L}.png")

    /** The logo of a publisher, as [getCompanyLogoUrl] builds it. */
    @JvmStatic
    fun buildLogoUrl(logoPath: String?, publisherId: Long?): String = getCompanyLogoUrl(logoPath, publisherId)

    /** [builder] with [first] and [second] appended, as text (a host name put together from its parts). */
    @JvmStatic
    fun build(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()
}
