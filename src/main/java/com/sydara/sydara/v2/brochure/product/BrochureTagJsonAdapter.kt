/*
 * Converts BrochureTag objects to and from JSON objects with capitalized keys such as "ID" and
 * "PictureUrl". Reading walks the object once. Each key is matched against a fixed option list and
 * decoded with one of a few shared typed adapters, and two bit masks record which constructor
 * parameters received a value. If every key was present, the tag is built by a direct constructor
 * call. Otherwise a mask-taking constructor is found by reflection, cached in a volatile field,
 * and fills the unread parameters itself; writing names every mapped property in the option list's
 * order.
 */
package com.sydara.sydara.v2.brochure.product

import com.sydara.sydara.v2.brochure.overview.ContentCategory
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * All adapter fields are built once from the supplied Moshi instance and then reused for every
 * read and write.
 */
class BrochureTagJsonAdapter(moshi: Moshi) : JsonAdapter<BrochureTag>() {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * numbered when branches in fromJson; inserting or reordering a name shifts every branch after
     * it.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "ProductID", "ItemID", "ItemCategoryID", "Order", "Type", "PublisherRefID",
        "PublisherID", "Title", "Manufacturer", "Description", "WebPage", "PictureUrl", "XPosition", "Price",
        "PriceText", "PriceIsExact", "OldPrice", "OldPriceIsExact", "YPosition", "ClippingWidth", "ClippingHeight",
        "PageWidth", "PageHeight", "PageNumber", "InsertDate", "ValidDateFrom", "ValidDateUntil", "Images",
        "CompanyBackgroundColor", "CompanyLogoPath", "BargainPercent"
    )

    /**
     * Serves ID, ProductID and ItemID alike; it is requested with the primitive long class, so
     * each value is read as a plain number.
     */
    val overlayIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "overlayId")

    val contentCategoryAdapter: JsonAdapter<ContentCategory> =
        moshi.adapter(ContentCategory::class.java, emptySet(), "contentCategory")

    /**
     * Shared by every Int property: Order, XPosition, YPosition, the clipping and page sizes, and
     * PageNumber.
     */
    val orderAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "order")

    val typeAdapter: JsonAdapter<BrochureTagType> =
        moshi.adapter(BrochureTagType::class.java, emptySet(), "type")

    /**
     * Uses the boxed Long type, so a JSON null is accepted and read as null; both PublisherRefID
     * and PublisherID go through it.
     */
    val publisherRefIdAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "publisherRefId")

    /**
     * Nullable string adapter reused for every optional text property, including the three date
     * texts and the two company fields; only PictureUrl uses the non-null string adapter below.
     */
    val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    val pictureUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pictureUrl")

    /**
     * Uses the boxed Float type, so Price and OldPrice may each be null.
     */
    val priceQuantityAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "priceQuantity")

    val isPriceExactAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPriceExact")

    /**
     * Reads Images as a list of strings; the whole list may be null.
     */
    val extImageUrlsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "extImageUrls")

    val bargainPercentAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "bargainPercent")

    /**
     * Caches the reflective constructor after the first read that lacks a key; volatile so that a
     * lookup made on one thread is seen by others. Concurrent first reads may each look it up, and
     * the last write wins.
     */
    @Volatile
    var constructorRef: Constructor<BrochureTag>? = null

    /**
     * Returns a new BrochureTag, or throws when a property that must be non-null holds JSON null;
     * unknown keys are skipped and, for a repeated key, the last value wins.
     */
    override fun fromJson(reader: JsonReader): BrochureTag {
        // Primitive locals start at zero or false so they are always initialized; when their key
        // is absent, the reflective branch is taken and their bit tells the constructor not to use
        // this value.
        var tagId: Long = 0
        var productId: Long = 0
        var brochureId: Long = 0
        var contentCategory: ContentCategory? = null
        var order: Int = 0
        var type: BrochureTagType? = null
        var publisherRefId: Long? = null
        var publisherId: Long? = null
        var title: String? = null
        var manufacturer: String? = null
        var description: String? = null
        var webPage: String? = null
        var pictureUrl: String? = null
        var xPosition: Int = 0
        var price: Float? = null
        // Never filled from JSON; its parameter is number 15, and bit 15 of mask0 is never
        // cleared, so the constructor never takes this null as given.
        val priceCurrency: ProductCurrency? = null
        var priceText: String? = null
        var isPriceExact: Boolean = false
        var oldPrice: Float? = null
        var isOldPriceExact: Boolean = false
        var yPosition: Int = 0
        var clippingWidth: Int = 0
        var clippingHeight: Int = 0
        var pageWidth: Int = 0
        var pageHeight: Int = 0
        var pageNumber: Int = 0
        var insertDateText: String? = null
        var validDateFrom: String? = null
        var validDateUntil: String? = null
        var images: List<String>? = null
        var companyBackgroundColor: String? = null
        var companyLogoPath: String? = null
        var bargainPercent: Float = 0f

        // Like priceCurrency, these two locals and the ShoppingItem argument belong to parameters
        // 33 to 35, whose bits in mask1 are never cleared.
        val itemCategoryName: String? = null
        val isOffer = false
        reader.beginObject()
        // One bit per constructor parameter: bit n of mask0 stands for parameter n, and bit n-32
        // of mask1 for parameters from 32 on; a set bit means no value was read. Starting at -1
        // marks every parameter unread.
        var mask0 = -1
        var mask1 = -1
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name not in
            // the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null that reaches this check raises a data exception naming both the
                    // Kotlin property and the JSON key.
                    tagId = overlayIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("overlayId", "ID", reader)
                    // -2 is the complement of 1, clearing bit 0 for parameter 0; each branch below
                    // clears its own parameter's bit the same way, e.g. -5 clears bit 2 for
                    // ItemID.
                    mask0 = mask0 and -2
                }
                1 -> {
                    productId = overlayIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productId", "ProductID", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    brochureId = overlayIdAdapter.fromJson(reader)
                        ?: throw unexpectedNull("brochureId", "ItemID", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    contentCategory =
                        contentCategoryAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "contentCategory",
                            "ItemCategoryID",
                            reader
                        )
                    mask0 = mask0 and -9
                }
                4 -> {
                    order = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("order", "Order", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    type = typeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "Type", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    // Nullable, so there is no null check; the bit is still cleared, so an
                    // explicit null counts as read.
                    publisherRefId = publisherRefIdAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    publisherId = publisherRefIdAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    manufacturer = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    description = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    webPage = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    pictureUrl = pictureUrlAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pictureUrl", "PictureUrl", reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    xPosition = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("xPosition", "XPosition", reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    // Price is parameter 14 and clears bit 14 (-16385); parameter 15,
                    // priceCurrency, has no JSON key, so PriceText below clears bit 16 instead of
                    // 15.
                    price = priceQuantityAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    priceText = titleAdapter.fromJson(reader)
                    // -65537 is the complement of 1 shl 16.
                    mask0 = mask0 and -65537
                }
                16 -> {
                    isPriceExact = isPriceExactAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isPriceExact", "PriceIsExact", reader)
                    mask0 = mask0 and -131073
                }
                17 -> {
                    oldPrice = priceQuantityAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                18 -> {
                    isOldPriceExact = isPriceExactAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isOldPriceExact", "OldPriceIsExact", reader)
                    mask0 = mask0 and -524289
                }
                19 -> {
                    yPosition = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("yPosition", "YPosition", reader)
                    mask0 = mask0 and -1048577
                }
                20 -> {
                    clippingWidth = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("clippingWidth", "ClippingWidth", reader)
                    mask0 = mask0 and -2097153
                }
                21 -> {
                    clippingHeight = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("clippingHeight", "ClippingHeight", reader)
                    mask0 = mask0 and -4194305
                }
                22 -> {
                    pageWidth = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pageWidth", "PageWidth", reader)
                    mask0 = mask0 and -8388609
                }
                23 -> {
                    pageHeight = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pageHeight", "PageHeight", reader)
                    mask0 = mask0 and -16777217
                }
                24 -> {
                    pageNumber = orderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("pageNumber", "PageNumber", reader)
                    mask0 = mask0 and -33554433
                }
                25 -> {
                    insertDateText = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                26 -> {
                    validDateFrom = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                27 -> {
                    validDateUntil = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }
                28 -> {
                    images = extImageUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }
                29 -> {
                    companyBackgroundColor = titleAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }
                30 -> {
                    companyLogoPath = titleAdapter.fromJson(reader)
                    // 0x7fffffff clears bit 31, the sign bit, for companyLogoPath, the last
                    // parameter tracked by mask0.
                    mask0 = mask0 and 0x7fffffff
                }
                31 -> {
                    bargainPercent = bargainPercentAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bargainPercent", "BargainPercent", reader)
                    // BargainPercent is parameter 32, the first one tracked by mask1, so it clears
                    // bit 0 there.
                    mask1 = mask1 and -2
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned after this object.
        reader.endObject()
        // Once all 31 keys mapped to mask0 are read, only bit 15 is left, giving 32768, and
        // reading BargainPercent leaves mask1 at -2. Example: if only Title is absent, bit 8 stays
        // set, mask0 is 33024 and the reflective branch runs. The casts below hold because each
        // non-null property's bit is cleared only after a non-null value was stored.
        return if (mask0 == 32768 && mask1 == -0x2) {
            // Every JSON property was read; the remaining parameters keep their defaults
            BrochureTag(
                tagId = tagId,
                productId = productId,
                itemId = brochureId,
                contentCategory = contentCategory as ContentCategory,
                order = order,
                type = type as BrochureTagType,
                publisherRefId = publisherRefId,
                publisherId = publisherId,
                title = title,
                manufacturer = manufacturer,
                description = description,
                webPage = webPage,
                pictureUrl = pictureUrl as String,
                xPosition = xPosition,
                price = price,
                priceText = priceText,
                priceIsExact = isPriceExact,
                oldPrice = oldPrice,
                oldPriceIsExact = isOldPriceExact,
                yPosition = yPosition,
                clippingWidth = clippingWidth,
                clippingHeight = clippingHeight,
                pageWidth = pageWidth,
                pageHeight = pageHeight,
                pageNumber = pageNumber,
                insertDateText = insertDateText,
                validDateFrom = validDateFrom,
                validDateUntil = validDateUntil,
                images = images,
                companyBackgroundColor = companyBackgroundColor,
                companyLogoPath = companyLogoPath,
                bargainPercent = bargainPercent
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: BrochureTag::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    ContentCategory::class.java,
                    Int::class.javaPrimitiveType,
                    BrochureTagType::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Float::class.javaObjectType,
                    ProductCurrency::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Float::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    ShoppingItem::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { localConstructor ->
                    this.constructorRef = localConstructor
                }
            // Arguments must follow the type list given to getDeclaredConstructor position by
            // position, ending with mask0, mask1 and a null marker; a count or type mismatch makes
            // newInstance throw.
            localConstructor.newInstance(
                tagId,
                productId,
                brochureId,
                contentCategory,
                order,
                type,
                publisherRefId,
                publisherId,
                title,
                manufacturer,
                description,
                webPage,
                pictureUrl,
                xPosition,
                price,
                priceCurrency,
                priceText,
                isPriceExact,
                oldPrice,
                isOldPriceExact,
                yPosition,
                clippingWidth,
                clippingHeight,
                pageWidth,
                pageHeight,
                pageNumber,
                insertDateText,
                validDateFrom,
                validDateUntil,
                images,
                companyBackgroundColor,
                companyLogoPath,
                bargainPercent, // BargainPercent
                null, // ShoppingItem
                itemCategoryName,
                isOffer,
                mask0,
                mask1,
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes the tag as one JSON object whose names follow the options order. priceCurrency and
     * the last three constructor parameters are not written. Reading the output back therefore
     * leaves those parameters to the reflective constructor.
     */
    override fun toJson(writer: JsonWriter, value: BrochureTag?) {
        if (value == null) {
            // Null tags are rejected here; writing a nullable tag needs the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        overlayIdAdapter.toJson(writer, value.tagId)
        writer.name("ProductID")
        overlayIdAdapter.toJson(writer, value.productId)
        writer.name("ItemID")
        overlayIdAdapter.toJson(writer, value.itemId)
        writer.name("ItemCategoryID")
        contentCategoryAdapter.toJson(writer, value.contentCategory)
        writer.name("Order")
        orderAdapter.toJson(writer, value.order)
        writer.name("Type")
        typeAdapter.toJson(writer, value.type)
        writer.name("PublisherRefID")
        // Nullable values are passed through as they are; whether a null property appears in the
        // output depends on the writer's serializeNulls setting.
        publisherRefIdAdapter.toJson(writer, value.publisherRefId)
        writer.name("PublisherID")
        publisherRefIdAdapter.toJson(writer, value.publisherId)
        writer.name("Title")
        titleAdapter.toJson(writer, value.title)
        writer.name("Manufacturer")
        titleAdapter.toJson(writer, value.manufacturer)
        writer.name("Description")
        titleAdapter.toJson(writer, value.description)
        writer.name("WebPage")
        titleAdapter.toJson(writer, value.webPage)
        writer.name("PictureUrl")
        pictureUrlAdapter.toJson(writer, value.pictureUrl)
        writer.name("XPosition")
        orderAdapter.toJson(writer, value.xPosition)
        writer.name("Price")
        priceQuantityAdapter.toJson(writer, value.price)
        writer.name("PriceText")
        titleAdapter.toJson(writer, value.priceText)
        writer.name("PriceIsExact")
        isPriceExactAdapter.toJson(writer, value.priceIsExact)
        writer.name("OldPrice")
        priceQuantityAdapter.toJson(writer, value.oldPrice)
        writer.name("OldPriceIsExact")
        isPriceExactAdapter.toJson(writer, value.oldPriceIsExact)
        writer.name("YPosition")
        orderAdapter.toJson(writer, value.yPosition)
        writer.name("ClippingWidth")
        orderAdapter.toJson(writer, value.clippingWidth)
        writer.name("ClippingHeight")
        orderAdapter.toJson(writer, value.clippingHeight)
        writer.name("PageWidth")
        orderAdapter.toJson(writer, value.pageWidth)
        writer.name("PageHeight")
        orderAdapter.toJson(writer, value.pageHeight)
        writer.name("PageNumber")
        orderAdapter.toJson(writer, value.pageNumber)
        writer.name("InsertDate")
        titleAdapter.toJson(writer, value.insertDateText)
        writer.name("ValidDateFrom")
        titleAdapter.toJson(writer, value.validDateFrom)
        writer.name("ValidDateUntil")
        titleAdapter.toJson(writer, value.validDateUntil)
        writer.name("Images")
        extImageUrlsAdapter.toJson(writer, value.images)
        writer.name("CompanyBackgroundColor")
        titleAdapter.toJson(writer, value.companyBackgroundColor)
        writer.name("CompanyLogoPath")
        titleAdapter.toJson(writer, value.companyLogoPath)
        writer.name("BargainPercent")
        bargainPercentAdapter.toJson(writer, value.bargainPercent)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BrochureTag)"
}
