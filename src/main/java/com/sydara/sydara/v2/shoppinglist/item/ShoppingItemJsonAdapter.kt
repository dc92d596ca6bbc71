/*
 * Converts a shopping item to and from a JSON object with 32 fixed keys, using Moshi's streaming
 * reader and writer and one shared delegate adapter per value type. fromJson reads keys in any
 * order into locals and clears a bit in one of two masks for each key it meets. When all 32 keys
 * were seen it calls the primary constructor with named arguments. Otherwise it looks up, caches
 * and calls the default-argument constructor by reflection, so absent keys take their defaults.
 * toJson emits the same keys from the item's properties in the same order.
 */
package com.sydara.sydara.v2.shoppinglist.item

import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs Moshi only to fetch delegate adapters when constructed; afterwards the only mutable state
 * is the cached constructor, so one instance serves repeated reads and writes.
 */
class ShoppingItemJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingItem>() {

    /**
     * Each key's position here is the index selectName returns and therefore the case number in
     * fromJson; adding or reordering a key means renumbering every later case. Matching is exact,
     * so a key that differs only in letter case goes to the -1 branch.
     */
    private val options = JsonReader.Options.of(
        "LocalId",
        "ID",
        "ShoppingListID",
        "Version",
        "ItemID",
        "ProductID",
        "Quantity",
        "ItemTypeID",
        "Title",
        "ProductTitle",
        "PublisherName",
        "Price",
        "OldPrice",
        "PublisherID",
        "PublisherRefID",
        "Manufacturer",
        "Info",
        "ImageURL",
        "BargainPercent",
        "ValidFrom",
        "ExpireDate",
        "CreationDate",
        "Page",
        "ProductTypeNormalizedName",
        "ProductTypeName",
        "Overlay",
        "Description",
        "Completed",
        "Comment",
        "Order",
        "PriceIsExact",
        "OldPriceIsExact"
    )

    /**
     * Each delegate serves every property of its value type, whatever property name is passed with
     * it; the primitive-type adapters back the non-null Long, Int and Boolean properties.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "shoppingItemId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "remoteVersion")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The boxed Float type gives a null-accepting adapter, so a JSON null for Price, OldPrice or
     * BargainPercent is kept as null; nullableLongAdapter does the same for the two publisher
     * keys.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "price")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "publisherId")
    private val overlayInfoAdapter: JsonAdapter<ShoppingItemOverlayInfo> =
        moshi.adapter(ShoppingItemOverlayInfo::class.java, emptySet(), "overlayInfo")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "completed")

    @Volatile
    private var constructorRef: Constructor<ShoppingItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem)"

    /**
     * Reads exactly one JSON object. Unknown keys are skipped and a repeated key overwrites the
     * earlier value. A JSON null for a non-null property throws JsonDataException naming both the
     * property and the JSON key, while nullable properties take the null.
     */
    override fun fromJson(reader: JsonReader): ShoppingItem {
        // These starting values count only when their key is read; for an absent key the bit stays
        // set and the constructor's own default replaces the value passed.
        var shoppingItemId: Long? = 0
        var remoteShoppingItemId: Long? = 0
        var remoteShoppingListId: Long? = 0
        var remoteVersion: Int? = 0
        var brochureId: Long? = 0
        var productId: Long? = 0
        var quantity: Int? = 0
        var mediaTypeId: Int? = 0
        var title: String? = null
        var productTitle: String? = null
        var publisherName: String? = null
        var price: Float? = null
        var oldPrice: Float? = null
        var publisherId: Long? = null
        var publisherRefId: Long? = null
        var manufacturer: String? = null
        var info: String? = null
        var imageUrl: String? = null
        var bargainPercent: Float? = null
        var validFromString: String? = null
        var expireDateString: String? = null
        var creationDateString: String? = null
        var page: Int? = 0
        var productTypeNormalizedName: String? = null
        var productTypeName: String? = null
        var overlayInfo: ShoppingItemOverlayInfo? = null
        var description: String? = null
        var completed: Boolean? = false
        var sharedComment: String? = null
        var position: Int? = 0
        var isPriceExact: Boolean? = false
        var isOldPriceExact: Boolean? = false
        // A cleared bit marks a constructor parameter read from JSON; set bits take the constructor default
        var mask0 = -1
        // A bit's position is the property's index among the constructor parameters, not its key's
        // index in options: mask0 holds parameters 0 to 31 and mask1 holds parameters 32 onward.
        // That is why the values cleared below skip 4, 32, 64 and 33554432, the parameters that no
        // key fills.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName has not consumed the name, so skipName must run before
                    // skipValue; this lets unknown keys pass without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required key: only a successful, non-null read clears bit 0, so an explicit null
                // never falls back to a default.
                0 -> {
                    shoppingItemId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shoppingItemId", "LocalId", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    remoteShoppingItemId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remoteShoppingItemId", "ID", reader)
                    mask0 = mask0 and 2.inv()
                }

                // ShoppingListID fills parameter 3 and so clears bit 3 (8); bit 2 belongs to a
                // parameter that no key fills.
                2 -> {
                    remoteShoppingListId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remoteShoppingListId", "ShoppingListID", reader)
                    mask0 = mask0 and 8.inv()
                }

                3 -> {
                    remoteVersion = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remoteVersion", "Version", reader)
                    mask0 = mask0 and 16.inv()
                }

                // ItemID fills brochureId, parameter 7 (128); parameters 5 and 6 have no key,
                // which leaves bits 5 and 6 set.
                4 -> {
                    brochureId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brochureId", "ItemID", reader)
                    mask0 = mask0 and 128.inv()
                }

                5 -> {
                    productId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "ProductID", reader)
                    mask0 = mask0 and 256.inv()
                }

                6 -> {
                    quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "Quantity", reader)
                    mask0 = mask0 and 512.inv()
                }

                7 -> {
                    mediaTypeId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaTypeId", "ItemTypeID", reader)
                    mask0 = mask0 and 1024.inv()
                }

                // Nullable key: an explicit JSON null is stored and still clears bit 11, so the
                // item gets null rather than the constructor default.
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                9 -> {
                    productTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                10 -> {
                    publisherName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                11 -> {
                    price = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                12 -> {
                    oldPrice = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                13 -> {
                    publisherId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                14 -> {
                    publisherRefId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }

                15 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                16 -> {
                    info = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                17 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                18 -> {
                    bargainPercent = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                19 -> {
                    validFromString = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                20 -> {
                    expireDateString = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }

                21 -> {
                    creationDateString = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }

                // Page is parameter 26 (67108864); parameter 25 has no key, so bit 25 (33554432)
                // stays set.
                22 -> {
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "Page", reader)
                    mask0 = mask0 and 67108864.inv()
                }

                23 -> {
                    productTypeNormalizedName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                24 -> {
                    productTypeName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }

                // Overlay is decoded as a nested object by its own adapter and must not be null;
                // missing keys inside it are left to that adapter.
                25 -> {
                    overlayInfo = overlayInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("overlayInfo", "Overlay", reader)
                    mask0 = mask0 and 536870912.inv()
                }

                26 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                27 -> {
                    completed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completed", "Completed", reader)
                    // Completed is parameter 31, the sign bit, so it is cleared by ANDing with
                    // 2147483647 (0x7FFFFFFF), which is the inverse of that single bit.
                    mask0 = mask0 and 2147483647
                }

                28 -> {
                    sharedComment = stringAdapter.fromJson(reader)
                    // From here on bits go into mask1: Comment is parameter 32, so it clears mask1
                    // bit 0, and the next three keys clear bits 1 to 3.
                    mask1 = mask1 and 0x00000001.inv()
                }

                29 -> {
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "Order", reader)

                    mask1 = mask1 and 0x00000002.inv()
                }

                30 -> {
                    isPriceExact = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPriceExact", "PriceIsExact", reader)

                    mask1 = mask1 and 0x00000004.inv()
                }

                31 -> {
                    isOldPriceExact = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOldPriceExact", "OldPriceIsExact", reader)

                    mask1 = mask1 and 0x00000008.inv()
                }
            }
        }
        // endObject expects the closing brace, so it runs only after hasNext reports no more
        // names.
        reader.endObject()

        // 33554532 is 4 + 32 + 64 + 33554432, which is bits 2, 5, 6 and 25, exactly the parameters
        // that no key fills, so mask0 matches only when all 28 keys counted in mask0 were read.
        // mask1 == -16 means that only its low four bits, the remaining keys, were cleared.
        // Example: input without Title leaves bit 11 set, so mask0 becomes 33556580 and the
        // reflective branch runs.
        return if (mask0 == 33554532.toInt() && mask1 == -16) {
            // The !! operators cannot fail here: every non-null local starts non-null and a null
            // read throws. Parameters left out of this call take their declared defaults, matching
            // the bits still set.
            ShoppingItem(
                shoppingItemId = shoppingItemId!!,
                remoteShoppingItemId = remoteShoppingItemId!!,
                remoteShoppingListId = remoteShoppingListId!!,
                remoteVersion = remoteVersion!!,
                brochureId = brochureId!!,
                productId = productId!!,
                quantity = quantity!!,
                mediaTypeId = mediaTypeId!!,
                title = title,
                productTitle = productTitle,
                publisherName = publisherName,
                price = price,
                oldPrice = oldPrice,
                publisherId = publisherId,
                publisherRefId = publisherRefId,
                manufacturer = manufacturer,
                info = info,
                imageUrl = imageUrl,
                bargainPercent = bargainPercent,
                validFromString = validFromString,
                expireDateString = expireDateString,
                creationDateString = creationDateString,
                page = page!!,
                productTypeNormalizedName = productTypeNormalizedName,
                productTypeName = productTypeName,
                overlayInfo = overlayInfo!!,
                description = description,
                completed = completed!!,
                sharedComment = sharedComment,
                position = position!!,
                isPriceExact = isPriceExact!!,
                isOldPriceExact = isOldPriceExact!!
            )
        } else {
            // The type list must name the constructor's parameters exactly in order, followed by
            // two Int masks and the marker type, or getDeclaredConstructor throws
            // NoSuchMethodException. Any change to ShoppingItem's parameters needs the same change
            // here and in the arguments below.
            val localConstructor: Constructor<ShoppingItem> = this.constructorRef
                ?: ShoppingItem::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ShoppingItemOverlayInfo::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    BrochureTagType::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    ShoppingListMetaInfo::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ShoppingListSummary::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ShoppingItem.ValidityInfo::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow that same order: read locals where a key exists, and fixed 0L,
            // false, 0 or null elsewhere. Those fixed values always sit under set bits, such as 0L
            // at index 2 under mask0 bit 2, so defaults replace them. The final null fills the
            // marker slot.
            localConstructor.newInstance(
                shoppingItemId,
                remoteShoppingItemId,
                0L,
                remoteShoppingListId,
                remoteVersion,
                false,
                false,
                brochureId,
                productId,
                quantity,
                mediaTypeId,
                title,
                productTitle,
                publisherName,
                price,
                oldPrice,
                publisherId,
                publisherRefId,
                manufacturer,
                info,
                imageUrl,
                bargainPercent,
                validFromString,
                expireDateString,
                creationDateString,
                0L,
                page,
                productTypeNormalizedName,
                productTypeName,
                overlayInfo,
                description,
                completed,
                sharedComment,
                position,
                isPriceExact,
                isOldPriceExact,
                false,
                null,
                0,
                null,
                null,
                null,
                false,
                null,
                false,
                null,
                false,
                null,
                null,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes the 32 keys in options order. Properties without a key here are never written, so a
     * toJson then fromJson round trip resets them to their defaults. A null item throws instead of
     * producing JSON null, so callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ShoppingItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LocalId")
        longAdapter.toJson(writer, value.shoppingItemId)
        writer.name("ID")
        longAdapter.toJson(writer, value.remoteShoppingItemId)
        writer.name("ShoppingListID")
        longAdapter.toJson(writer, value.remoteShoppingListId)
        writer.name("Version")
        intAdapter.toJson(writer, value.remoteVersion)
        writer.name("ItemID")
        longAdapter.toJson(writer, value.brochureId)
        writer.name("ProductID")
        longAdapter.toJson(writer, value.productId)
        writer.name("Quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("ItemTypeID")
        intAdapter.toJson(writer, value.mediaTypeId)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("ProductTitle")
        stringAdapter.toJson(writer, value.productTitle)
        writer.name("PublisherName")
        stringAdapter.toJson(writer, value.publisherName)
        writer.name("Price")
        // Nullable values go through null-accepting delegates; whether a null then emits a JSON
        // null or drops the key depends on the writer's serializeNulls setting.
        floatAdapter.toJson(writer, value.price)
        writer.name("OldPrice")
        floatAdapter.toJson(writer, value.oldPrice)
        writer.name("PublisherID")
        nullableLongAdapter.toJson(writer, value.publisherId)
        writer.name("PublisherRefID")
        nullableLongAdapter.toJson(writer, value.publisherRefId)
        writer.name("Manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("Info")
        stringAdapter.toJson(writer, value.info)
        writer.name("ImageURL")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("BargainPercent")
        floatAdapter.toJson(writer, value.bargainPercent)
        writer.name("ValidFrom")
        stringAdapter.toJson(writer, value.validFromString)
        writer.name("ExpireDate")
        stringAdapter.toJson(writer, value.expireDateString)
        writer.name("CreationDate")
        stringAdapter.toJson(writer, value.creationDateString)
        writer.name("Page")
        intAdapter.toJson(writer, value.page)
        writer.name("ProductTypeNormalizedName")
        stringAdapter.toJson(writer, value.productTypeNormalizedName)
        writer.name("ProductTypeName")
        stringAdapter.toJson(writer, value.productTypeName)
        writer.name("Overlay")
        // overlayInfo is non-null, so this always writes a nested object through the overlay
        // adapter.
        overlayInfoAdapter.toJson(writer, value.overlayInfo)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("Completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.sharedComment)
        writer.name("Order")
        intAdapter.toJson(writer, value.position)
        writer.name("PriceIsExact")
        booleanAdapter.toJson(writer, value.isPriceExact)
        writer.name("OldPriceIsExact")
        booleanAdapter.toJson(writer, value.isOldPriceExact)
        writer.endObject()
    }
}
