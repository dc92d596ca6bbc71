/*
 * Reads and writes SearchResult as a JSON object with the 37 keys listed in options. fromJson
 * walks the object once, stores each known key's value in a local variable and clears that key's
 * bit in one of two Int masks; unknown keys are skipped. If every key was seen it calls the
 * regular constructor directly. Otherwise it calls, by reflection, the constructor Kotlin adds for
 * default arguments, passing the masks so that missing keys take SearchResult's defaults, and
 * caches that constructor in constructorRef. toJson writes all 37 keys in the same order with the
 * same typed adapters.
 */
package com.sydara.sydara.v2.search.searchresult

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {

    /**
     * selectName returns the position of the key in this list, and that position is both the when
     * branch in fromJson and the mask bit it clears. Positions 0 to 31 use mask0 bit i, and 32 to
     * 36 use mask1 bit i minus 32. Example: ValidDateUntil is at position 32, so it clears mask1
     * bit 0. To add a key, append it here, then add a branch, a mask bit, a constructor parameter
     * type, a newInstance argument and a toJson entry, all in the same order. Matching is exact,
     * so "Order" would not match "order".
     */
    val options = JsonReader.Options.of(
        "ImageUrl",
        "ItemFileDetailID",
        "OverlayId",
        "Page",
        "ItemFileID",
        "ItemID",
        "PublisherID",
        "ItemTypeID",
        "Headline",
        "Categories",
        "FileCount",
        "CompanyID",
        "CompanyTypeID",
        "IsFollowed",
        "PublisherLogoPath",
        "PublisherName",
        "PublisherNameNormalized",
        "HomePage",
        "ID",
        "Manufacturer",
        "Title",
        "Currency",
        "Price",
        "OldPrice",
        "BargainPercent",
        "Description",
        "CategoryID",
        "MasterCategoryID",
        "AutoNewsLevel",
        "WebPageUrlNotFound",
        "PictureUrlNotFound",
        "ValidDateFrom",
        "ValidDateUntil",
        "InsertDate",
        "Distance",
        "order",
        "validityText"
    )

    /**
     * One adapter per value type is shared by every property of that type. The last argument
     * labels only the first property that uses it, so stringAdapter also reads and writes
     * Headline, Title, the dates and the other non-null strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Int, Long, Boolean and Double use the primitive class so the values stay unboxed when read
     * and written.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "itemFileDetailId")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "overlayId")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFollowed")
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")
    /**
     * This is the only adapter whose result may be null, and only validityText uses it; every
     * other property treats a JSON null as an error.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "validityText")

    @Volatile
    var constructorRef: Constructor<SearchResult>? = null

    /**
     * Expects the reader to be at the start of an object and leaves it just past the matching end.
     * Keys may come in any order. A repeated key overwrites the earlier value, and its bit stays
     * cleared. A JSON null for any key except validityText throws the error built by
     * unexpectedNull, which names the property, the JSON key and the reader's path.
     */
    override fun fromJson(reader: JsonReader): SearchResult {
        // Each mask starts as -1, with all 32 bits set, meaning not yet seen. A set bit that
        // reaches the default-arguments constructor asks for that parameter's default, and a
        // cleared bit asks for the value passed in. mask0 covers keys 0 to 31.
        var mask0 = -1
        // mask1 covers keys 32 to 36 in its low five bits. Its upper 27 bits are never cleared,
        // and the constructor ignores them.
        var mask1 = -1

        // SearchResult의 필드
        var imageUrl: String? = null
        // These zeros and nulls are only placeholders. When a key is missing its bit stays set, so
        // the constructor ignores the value passed for it.
        var itemFileDetailId = 0
        var overlayId: Long = 0
        var page = 0
        var itemFileId = 0
        var itemId = 0
        var publisherId = 0
        var itemTypeId = 0
        var headline: String? = null
        var categories: String? = null
        var fileCount = 0
        var companyId = 0
        var companyTypeId = 0
        var isFollowed = false
        var publisherLogoPath: String? = null
        var publisherName: String? = null
        var publisherNameNormalized: String? = null
        var homePage: String? = null
        var id: Long = 0
        var manufacturer: String? = null
        var title: String? = null
        var currency = 0
        var price = 0.0
        var oldPrice = 0.0
        var bargainPercent = 0.0
        var description: String? = null
        var categoryId = 0
        var masterCategoryId = 0
        var autoNewsLevel = 0
        var webPageUrlNotFound = false
        var pictureUrlNotFound = false
        var validDateFrom: String? = null
        var validDateUntil: String? = null
        var insertDate: String? = null
        var distance = 0
        var order = 0
        var validityText: String? = null

        reader.beginObject()
        // Loops until the object has no more members. Each branch must consume exactly one value,
        // or the next selectName would read from the wrong place.
        while (reader.hasNext()) {
            // Returns -1 for a key that is not in options. In that case the key itself has not
            // been consumed yet.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a null value throws at once rather than falling back to a
                    // default. Only a key that is absent gets the default.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "imageUrl", "ImageUrl", reader)
                    // Example: for key 0, 1 shl 0 is 1, and its inverse clears only bit 0, so
                    // mask0 goes from -1 to -2.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    itemFileDetailId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "itemFileDetailId", "ItemFileDetailID", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    overlayId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "overlayId", "OverlayId", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    page = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "page", "Page", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    itemFileId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "itemFileId", "ItemFileID", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    itemId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "itemId", "ItemID", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    publisherId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "publisherId", "PublisherID", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    itemTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "itemTypeId", "ItemTypeID", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    headline = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "headline", "Headline", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    categories = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "categories", "Categories", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    fileCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "fileCount", "FileCount", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    companyId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "companyId", "CompanyID", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    companyTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "companyTypeId", "CompanyTypeID", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    isFollowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isFollowed", "IsFollowed", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    publisherLogoPath = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "publisherLogoPath", "PublisherLogoPath", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    publisherName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "publisherName", "PublisherName", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    publisherNameNormalized = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "publisherNameNormalized", "PublisherNameNormalized", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    homePage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "homePage", "HomePage", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    id = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id", "ID", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    manufacturer = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "manufacturer", "Manufacturer", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "title", "Title", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    currency = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "currency", "Currency", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "price", "Price", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    oldPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "oldPrice", "OldPrice", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    bargainPercent = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "bargainPercent", "BargainPercent", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "description", "Description", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    categoryId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "categoryId", "CategoryID", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    masterCategoryId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "masterCategoryId", "MasterCategoryID", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    autoNewsLevel = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "autoNewsLevel", "AutoNewsLevel", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    webPageUrlNotFound = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "webPageUrlNotFound", "WebPageUrlNotFound", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    pictureUrlNotFound = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "pictureUrlNotFound", "PictureUrlNotFound", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    validDateFrom = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "validDateFrom", "ValidDateFrom", reader)
                    // 1 shl 31 is Int.MIN_VALUE, the sign bit. Clearing it makes mask0
                    // non-negative, and once all 32 keys are seen mask0 equals 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    validDateUntil = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "validDateUntil", "ValidDateUntil", reader)
                    // From position 32 on, the bits move to mask1, starting again at bit 0.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    insertDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "insertDate", "InsertDate", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    distance = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "distance", "Distance", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    // This key is lowercase in the JSON, unlike the other keys except
                    // validityText.
                    order = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "order", "order", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    // A JSON null is accepted and stored as null, and the bit is still cleared. An
                    // explicit null therefore replaces any default, while a missing key does not.
                    validityText = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                -1 -> {
                    // Drops both the unmatched key and its whole value, including any nested
                    // object or array, so unknown keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It throws if the reader is not at the end of the object.
        reader.endObject()

        // 모든 필드가 설정되었으면 기본값 생성자 대신 주 생성자를 사용한다
        if (mask0 == 0 && mask1 == -1 shl 5) {
            // Reached when mask0 is 0 and mask1 is -1 shl 5, which is -32 (binary ending in
            // 11100000), meaning all five mask1 keys were seen. The casts to String hold because
            // each cleared bit means its branch assigned a non-null string. Example: if InsertDate
            // is missing, mask1 is -32 or 2, which is -30, so this path is skipped.
            return SearchResult(
                imageUrl as String,
                itemFileDetailId,
                overlayId,
                page,
                itemFileId,
                itemId,
                publisherId,
                itemTypeId,
                headline as String,
                categories as String,
                fileCount,
                companyId,
                companyTypeId,
                isFollowed,
                publisherLogoPath as String,
                publisherName as String,
                publisherNameNormalized as String,
                homePage as String,
                id,
                manufacturer as String,
                title as String,
                currency,
                price,
                oldPrice,
                bargainPercent,
                description as String,
                categoryId,
                masterCategoryId,
                autoNewsLevel,
                webPageUrlNotFound,
                pictureUrlNotFound,
                validDateFrom as String,
                validDateUntil as String,
                insertDate as String,
                distance,
                order,
                validityText
            )
        }

        // Finds, by exact parameter types, the constructor Kotlin generates for default arguments.
        // It takes the 37 property types, then one Int mask for each 32 parameters, then a marker
        // type. If any listed type or its order differs from SearchResult's parameters,
        // getDeclaredConstructor throws NoSuchMethodException. The first successful lookup is
        // stored in constructorRef.
        val localConstructor = constructorRef ?: SearchResult::class.java.getDeclaredConstructor(
            /*imageUrl=*/String::class.java,
            /*itemFileDetailId=*/Int::class.javaPrimitiveType,
            /*overlayId=*/Long::class.javaPrimitiveType,
            /*page=*/Int::class.javaPrimitiveType,
            /*itemFileId=*/Int::class.javaPrimitiveType,
            /*itemId=*/Int::class.javaPrimitiveType,
            /*publisherId=*/Int::class.javaPrimitiveType,
            /*itemTypeId=*/Int::class.javaPrimitiveType,
            /*headline=*/String::class.java,
            /*categories=*/String::class.java,
            /*fileCount=*/Int::class.javaPrimitiveType,
            /*companyId=*/Int::class.javaPrimitiveType,
            /*companyTypeId=*/Int::class.javaPrimitiveType,
            /*isFollowed=*/Boolean::class.javaPrimitiveType,
            /*publisherLogoPath=*/String::class.java,
            /*publisherName=*/String::class.java,
            /*publisherNameNormalized=*/String::class.java,
            /*homePage=*/String::class.java,
            /*id=*/Long::class.javaPrimitiveType,
            /*manufacturer=*/String::class.java,
            /*title=*/String::class.java,
            /*currency=*/Int::class.javaPrimitiveType,
            /*price=*/Double::class.javaPrimitiveType,
            /*oldPrice=*/Double::class.javaPrimitiveType,
            /*bargainPercent=*/Double::class.javaPrimitiveType,
            /*description=*/String::class.java,
            /*categoryId=*/Int::class.javaPrimitiveType,
            /*masterCategoryId=*/Int::class.javaPrimitiveType,
            /*autoNewsLevel=*/Int::class.javaPrimitiveType,
            /*webPageUrlNotFound=*/Boolean::class.javaPrimitiveType,
            /*pictureUrlNotFound=*/Boolean::class.javaPrimitiveType,
            /*validDateFrom=*/String::class.java,
            /*validDateUntil=*/String::class.java,
            /*insertDate=*/String::class.java,
            /*distance=*/Int::class.javaPrimitiveType,
            /*order=*/Int::class.javaPrimitiveType,
            /*validityText=*/String::class.java,
            /*mask0=*/Int::class.javaPrimitiveType,
            /*mask1=*/Int::class.javaPrimitiveType,
            /*DefaultConstructorMarker=*/Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }

        // Passes every local, placeholders included, with both masks and a null marker. Primitives
        // are boxed into the varargs and unboxed by reflection. Exceptions thrown inside the
        // constructor come back wrapped by newInstance.
        return localConstructor.newInstance(
            /*imageUrl=*/imageUrl,
            /*itemFileDetailId=*/itemFileDetailId,
            /*overlayId=*/overlayId,
            /*page=*/page,
            /*itemFileId=*/itemFileId,
            /*itemId=*/itemId,
            /*publisherId=*/publisherId,
            /*itemTypeId=*/itemTypeId,
            /*headline=*/headline,
            /*categories=*/categories,
            /*fileCount=*/fileCount,
            /*companyId=*/companyId,
            /*companyTypeId=*/companyTypeId,
            /*isFollowed=*/isFollowed,
            /*publisherLogoPath=*/publisherLogoPath,
            /*publisherName=*/publisherName,
            /*publisherNameNormalized=*/publisherNameNormalized,
            /*homePage=*/homePage,
            /*id=*/id,
            /*manufacturer=*/manufacturer,
            /*title=*/title,
            /*currency=*/currency,
            /*price=*/price,
            /*oldPrice=*/oldPrice,
            /*bargainPercent=*/bargainPercent,
            /*description=*/description,
            /*categoryId=*/categoryId,
            /*masterCategoryId=*/masterCategoryId,
            /*autoNewsLevel=*/autoNewsLevel,
            /*webPageUrlNotFound=*/webPageUrlNotFound,
            /*pictureUrlNotFound=*/pictureUrlNotFound,
            /*validDateFrom=*/validDateFrom,
            /*validDateUntil=*/validDateUntil,
            /*insertDate=*/insertDate,
            /*distance=*/distance,
            /*order=*/order,
            /*validityText=*/validityText,
            /*mask0=*/mask0,
            /*mask1=*/mask1,
            /*DefaultConstructorMarker=*/null
        )
    }

    /**
     * Writes every property, defaults included, so output from this method always passes the mask
     * check in fromJson.
     */
    override fun toJson(writer: JsonWriter, value: SearchResult?) {
        if (value == null) {
            // The adapter handles only a non-null object. nullSafe is Moshi's wrapper that writes
            // JSON null for a null value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Any key renamed here must be renamed in options too,
        // or fromJson will skip it as unknown.
        writer.beginObject()
        writer.name("ImageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("ItemFileDetailID")
        intAdapter.toJson(writer, value.itemFileDetailId)
        writer.name("OverlayId")
        longAdapter.toJson(writer, value.overlayId)
        writer.name("Page")
        intAdapter.toJson(writer, value.page)
        writer.name("ItemFileID")
        intAdapter.toJson(writer, value.itemFileId)
        writer.name("ItemID")
        intAdapter.toJson(writer, value.itemId)
        writer.name("PublisherID")
        intAdapter.toJson(writer, value.publisherId)
        writer.name("ItemTypeID")
        intAdapter.toJson(writer, value.itemTypeId)
        writer.name("Headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("Categories")
        stringAdapter.toJson(writer, value.categories)
        writer.name("FileCount")
        intAdapter.toJson(writer, value.fileCount)
        writer.name("CompanyID")
        intAdapter.toJson(writer, value.companyId)
        writer.name("CompanyTypeID")
        intAdapter.toJson(writer, value.companyTypeId)
        writer.name("IsFollowed")
        booleanAdapter.toJson(writer, value.isFollowed)
        writer.name("PublisherLogoPath")
        stringAdapter.toJson(writer, value.publisherLogoPath)
        writer.name("PublisherName")
        stringAdapter.toJson(writer, value.publisherName)
        writer.name("PublisherNameNormalized")
        stringAdapter.toJson(writer, value.publisherNameNormalized)
        writer.name("HomePage")
        stringAdapter.toJson(writer, value.homePage)
        writer.name("ID")
        longAdapter.toJson(writer, value.id)
        writer.name("Manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("Currency")
        intAdapter.toJson(writer, value.currency)
        writer.name("Price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("OldPrice")
        doubleAdapter.toJson(writer, value.oldPrice)
        writer.name("BargainPercent")
        doubleAdapter.toJson(writer, value.bargainPercent)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("CategoryID")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("MasterCategoryID")
        intAdapter.toJson(writer, value.masterCategoryId)
        writer.name("AutoNewsLevel")
        intAdapter.toJson(writer, value.autoNewsLevel)
        writer.name("WebPageUrlNotFound")
        booleanAdapter.toJson(writer, value.webPageUrlNotFound)
        writer.name("PictureUrlNotFound")
        booleanAdapter.toJson(writer, value.pictureUrlNotFound)
        writer.name("ValidDateFrom")
        stringAdapter.toJson(writer, value.validDateFrom)
        writer.name("ValidDateUntil")
        stringAdapter.toJson(writer, value.validDateUntil)
        writer.name("InsertDate")
        stringAdapter.toJson(writer, value.insertDate)
        writer.name("Distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("validityText")
        // A null validityText goes through the nullable adapter. Whether the key then appears with
        // null or is left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.validityText)
        writer.endObject()
    }

    /**
     * A fixed label that identifies this adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchResult)"
}
