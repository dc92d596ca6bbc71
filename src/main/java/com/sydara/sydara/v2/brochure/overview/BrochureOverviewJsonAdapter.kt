/*
 * Converts brochure overview JSON objects to and from BrochureOverview, mapping capitalized server
 * keys such as "ID" and "FileCount" onto Kotlin properties. fromJson matches each key against a
 * fixed list of names and reads the value with a type-specific delegate adapter. For every
 * constructor field it sees, it clears one bit in one of two Int masks. When all 35 constructor
 * fields arrived it calls the primary constructor directly; otherwise it passes the masks to a
 * Kotlin default-arguments constructor that it finds once by reflection and caches.
 * insertDateTimestamp is not a constructor parameter, so both paths assign it after construction,
 * and toJson writes every property back under the same keys.
 */
package com.sydara.sydara.v2.brochure.overview

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to look up the delegate adapters; apart from the cached reflective
 * constructor it keeps no state between calls.
 */
class BrochureOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<BrochureOverview>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns
     * the position of the matched key, so "ID" is 0, "tags" is 31 and "insertDateTimestamp" is 35.
     * Inserting or reordering a name shifts every later branch. Keys match exactly, so "id" in
     * lower case falls into the unknown-name branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "PublisherID", "PublisherRefID", "PublisherName", "PublisherNameNormalized",
        "Priority", "Distance", "Headline", "IsFollowed", "FileCount",
        "PublisherLogoPath", "ImageBasePath", "CategoryID", "CategoryNameNormalized", "ItemTypeID",
        "ShowBeginDate",
        "BeginDate", "EndDate", "InsertDate", "CompanyBackgroundColor", "HasDetails",
        "TargetUrl",
        "Name", "ShowEndDate", "Company", "Store",
        "order", "sortOrder", "header", "unread", "validityText", "tags", "isVirtualFavorite",
        "banner", "discoverCustomView", "insertDateTimestamp",
    )
    /**
     * Each delegate is looked up once and shared by every field of that type; longAdapter, for
     * example, reads ID, PublisherID, PublisherRefID and insertDateTimestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publisherName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "priority")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "followed")
    /**
     * Uses the same lookup as stringAdapter; the difference lies in fromJson, which throws when
     * stringAdapter yields null but stores a null from this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "publisherLogoPath")
    private val nullableCompanyAdapter: JsonAdapter<Company?> = moshi.adapter(Company::class.java, emptySet(), "company")
    /**
     * Types.newParameterizedType builds the List<Store> type, so Moshi picks a collection adapter
     * that reads each element with the Store adapter.
     */
    private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(), "store")
    private val listOfBrochureTagAdapter: JsonAdapter<List<BrochureTag>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrochureTag::class.java), emptySet(), "tags")
    private val nullableNewsMessageAdapter: JsonAdapter<NewsMessage?> = moshi.adapter(NewsMessage::class.java, emptySet(), "banner")
    private val nullableDiscoverCustomViewTypeAdapter: JsonAdapter<DiscoverCustomViewType?> = moshi.adapter(DiscoverCustomViewType::class.java, emptySet(), "discoverCustomView")

    /**
     * Volatile makes a constructor stored by one thread visible to the others. The lookup is not
     * locked, so two threads may each reflect once; the later write wins, and both hold an
     * equivalent Constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<BrochureOverview>? = null

    /**
     * Resolves the synthetic constructor Kotlin generates for default arguments. Its parameters
     * are the 35 property types in declaration order, then one Int mask per 32 parameters (two
     * here, since 35 > 32), then a DefaultConstructorMarker. Any change to BrochureOverview's
     * primary constructor must be mirrored in this list and in both construction calls in
     * fromJson, or getDeclaredConstructor throws NoSuchMethodException.
     */
    private val constructorRef: Constructor<BrochureOverview> get() {
        var v = cachedConstructor
        if (v == null) {
            // Primitive parameters use the TYPE classes (long, int, boolean) because the
            // constructor declares unboxed types, and the boxed classes would not match. List is
            // given raw because generic arguments are erased at runtime.
            v = BrochureOverview::class.java.getDeclaredConstructor(
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java,
                        java.lang.Boolean.TYPE,
                        Integer.TYPE,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        String::class.java, // categoryName
                        Integer.TYPE,
                        String::class.java, // showBeginDateString
                        String::class.java, // beginDateString
                        String::class.java, // endDateString
                        String::class.java, // insertDateString
                        String::class.java, // companyColor
                        java.lang.Boolean.TYPE, // hasDetails
                        String::class.java, // targetUrl
                        String::class.java, // name
                        String::class.java, // showEndDateString
                        Company::class.java, // companyData
                        List::class.java, // List<Store>
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java, // header
                        java.lang.Boolean.TYPE, // unread
                        String::class.java, // validityText
                        List::class.java, // List<BrochureTag>
                        java.lang.Boolean.TYPE, // isVirtualFavorite
                        NewsMessage::class.java,
                        DiscoverCustomViewType::class.java,
                        Integer.TYPE, // mask_0
                        Integer.TYPE,  // mask_1
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        // Stored so that later decodes with a missing field reuse the constructor
                        // instead of reflecting again.
                        this.cachedConstructor = it
                    }
        }
        return v
    }

    /**
     * Reads one JSON object whose keys may come in any order; unknown keys are skipped. A null for
     * a non-null property throws JsonDataException naming both the Kotlin property and the JSON
     * key; for example, "PublisherID": null fails citing publisherId and PublisherID.
     */
    override fun fromJson(reader: JsonReader): BrochureOverview {
        reader.beginObject()
        // Primitive-backed fields start at 0, 0L or false rather than null, because on the
        // reflective path these values are unboxed into primitive parameters and
        // Constructor.newInstance rejects null there. The default-arguments constructor replaces
        // them wherever the field's mask bit is still set.
        var id: Long? = 0L
        var publisherId: Long? = 0L
        var publisherRefId: Long? = 0L
        // A reference field whose key never appears reaches the constructor as this null, with its
        // mask bit still set.
        var publisherName: String? = null
        var publisherNameNormalized: String? = null
        var priority: Int? = 0
        var distance: Int? = 0
        var headline: String? = null
        var followed: Boolean? = false
        var pageCount: Int? = 0
        var publisherLogoPath: String? = null
        var imageBasePath: String? = null
        var categoryId: Int? = 0
        var categoryName: String? = null
        var typeId: Int? = 0
        var showBeginDateString: String? = null
        var beginDateString: String? = null
        var endDateString: String? = null
        var insertDateString: String? = null
        var companyColor: String? = null
        var hasDetails: Boolean? = false
        var targetUrl: String? = null
        var name: String? = null
        var showEndDateString: String? = null
        var companyData: Company? = null
        var stores: List<Store>? = null
        var order: Int? = 0
        var sortOrder: Int? = 0
        var header: String? = null
        var unread: Boolean? = false
        var validityText: String? = null
        var tags: List<BrochureTag>? = null
        var isVirtualFavorite: Boolean? = false
        var banner: NewsMessage? = null
        var discoverCustomView: DiscoverCustomViewType? = null
        // Stays null until the key is read, which is how fromJson later tells an absent timestamp
        // from a supplied one.
        var insertDateTimestamp: Long? = null

        // Both masks start with every bit set (-1), and a set bit means the field was not seen.
        // mask0 covers option indices 0–31, using bit n for index n; mask1 covers indices 32–34 in
        // its bits 0–2. Bits 3–31 of mask1 are never cleared, which is why the complete case
        // compares it with -8 rather than 0.
        var mask0 = -1
        var mask1 = -1

        // Loops until the object's closing brace. If the JSON repeats a key, the later value
        // overwrites the earlier one and clears the same bit again, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each branch clears its bit only after the value was read without error, so a
                    // cleared bit always means a value is stored in the local variable.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    publisherId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherId", "PublisherID", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    publisherRefId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherRefId", "PublisherRefID", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    publisherName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherName", "PublisherName", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    publisherNameNormalized =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherNameNormalized", "PublisherNameNormalized", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "Priority", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "Distance", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "Headline", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    followed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followed", "IsFollowed", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    pageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCount", "FileCount", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // In a nullable branch an explicit JSON null is stored and still clears its
                    // bit (here 0x400), so the constructor receives null instead of its default; a
                    // missing key keeps the bit set and gets the default.
                    publisherLogoPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    imageBasePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "CategoryID", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "ItemTypeID", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    showBeginDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    beginDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    endDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    insertDateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    companyColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    hasDetails = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDetails", "HasDetails", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    targetUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    // ShowEndDate is read with the non-null adapter while its neighbouring date
                    // keys are nullable, so "ShowEndDate": null throws whereas "EndDate": null is
                    // accepted.
                    showEndDateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showEndDateString", "ShowEndDate", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    companyData = nullableCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    stores = nullableListOfStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    unread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    validityText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    // tags is read with a non-null list adapter, so "tags": null throws instead of
                    // falling back to a default.
                    tags = listOfBrochureTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long.
                    // toInt() turns it into Int.MIN_VALUE (only bit 31 set), and inv() gives
                    // 0x7FFFFFFF, which clears bit 31 of mask0.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    isVirtualFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVirtualFavorite", "isVirtualFavorite", reader)
                    // From index 32 on, the bits go into mask1, starting again at bit 0:
                    // isVirtualFavorite clears 0x1, banner 0x2 and discoverCustomView 0x4.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    banner = nullableNewsMessageAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    discoverCustomView = nullableDiscoverCustomViewTypeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    // Touches no mask because insertDateTimestamp is not a constructor parameter;
                    // the value is only held until after construction.
                    insertDateTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertDateTimestamp", "insertDateTimestamp", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unmatched name, so skipName must
                    // run before skipValue discards the value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader after this object for a caller
        // reading an enclosing array or object.
        reader.endObject()
        // Takes the direct path only when every constructor field was seen. mask0 is 0 once all 32
        // bits are cleared, and mask1 is -1 with bits 0–2 cleared, binary ...11111000, which is
        // -8. Example: if only "banner" is missing, mask1 is -1 & ~1 & ~4 = -6, so the reflective
        // branch runs.
        if (mask0 == 0 && mask1 == -8) {
            // With every mask bit cleared, the non-null assertions cannot fail. Each primitive
            // variable started non-null, and each non-null reference field was assigned by a
            // branch that throws on null.
            return BrochureOverview(
                    id = id!!,
                    publisherId = publisherId!!,
                    publisherRefId = publisherRefId!!,
                    publisherName = publisherName!!,
                    publisherNameNormalized = publisherNameNormalized!!,
                    priority = priority!!,
                    distance = distance!!,
                    headline = headline!!,
                    followed = followed!!,
                    pageCount = pageCount!!,
                    publisherLogoPath = publisherLogoPath,
                    imageBasePath = imageBasePath,
                    categoryId = categoryId!!,
                    categoryName = categoryName,
                    typeId = typeId!!,
                    showBeginDateString = showBeginDateString,
                    beginDateString = beginDateString,
                    endDateString = endDateString,
                    insertDateString = insertDateString,
                    companyColor = companyColor,
                    hasDetails = hasDetails!!,
                    targetUrl = targetUrl,
                    name = name,
                    showEndDateString = showEndDateString!!,
                    company = companyData,
                    store = stores,
                    order = order!!,
                    sortOrder = sortOrder!!,
                    header = header,
                    unread = unread!!,
                    validityText = validityText,
                    tags = tags as MutableList<BrochureTag>,
                    isVirtualFavorite = isVirtualFavorite!!,
                    banner = banner,
                    discoverCustomView = discoverCustomView,
            ).apply {
                // A timestamp from the JSON replaces the value the constructor set; when the key
                // was absent, the object's own value is assigned back unchanged.
                this.insertDateTimestamp = insertDateTimestamp ?: this.insertDateTimestamp
            }
        } else {
            // Passes the masks so the Kotlin default-arguments constructor substitutes the
            // declared default for every parameter whose bit is still set. The trailing null fills
            // the DefaultConstructorMarker parameter. The argument order must match the parameter
            // list in constructorRef.
            return constructorRef.newInstance(
                    id,
                    publisherId,
                    publisherRefId,
                    publisherName,
                    publisherNameNormalized,
                    priority,
                    distance,
                    headline,
                    followed,
                    pageCount,
                    publisherLogoPath,
                    imageBasePath,
                    categoryId,
                    categoryName,
                    typeId,
                    showBeginDateString,
                    beginDateString,
                    endDateString,
                    insertDateString,
                    companyColor,
                    hasDetails,
                    targetUrl,
                    name,
                    showEndDateString,
                    companyData,
                    stores,
                    order,
                    sortOrder,
                    header,
                    unread,
                    validityText,
                    tags,
                    isVirtualFavorite,
                    banner,
                    discoverCustomView,
                    mask0,
                    mask1,
                    null,
            ).apply {
                // Repeats the assignment made after the direct constructor call, so both paths
                // handle insertDateTimestamp the same way.
                this.insertDateTimestamp = insertDateTimestamp ?: this.insertDateTimestamp
            }
        }
    }

    /**
     * Writes the properties in the same order and under the same keys that fromJson reads, so this
     * adapter can parse its own output. Whether null properties appear in the output depends on
     * the writer's serializeNulls setting. A null top-level value is rejected; callers that need
     * nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BrochureOverview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        longAdapter.toJson(writer, value_.id)
        writer.name("PublisherID")
        longAdapter.toJson(writer, value_.publisherId)
        writer.name("PublisherRefID")
        longAdapter.toJson(writer, value_.publisherRefId)
        writer.name("PublisherName")
        stringAdapter.toJson(writer, value_.publisherName)
        writer.name("PublisherNameNormalized")
        stringAdapter.toJson(writer, value_.publisherNameNormalized)
        writer.name("Priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("Distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("Headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("IsFollowed")
        // The JSON key IsFollowed maps to the property followed, as FileCount maps to pageCount
        // two lines below.
        booleanAdapter.toJson(writer, value_.followed)
        writer.name("FileCount")
        intAdapter.toJson(writer, value_.pageCount)
        writer.name("PublisherLogoPath")
        nullableStringAdapter.toJson(writer, value_.publisherLogoPath)
        writer.name("ImageBasePath")
        nullableStringAdapter.toJson(writer, value_.imageBasePath)
        writer.name("CategoryID")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("CategoryNameNormalized")
        // The key CategoryNameNormalized carries the property categoryName, matching option index
        // 13 in fromJson.
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("ItemTypeID")
        intAdapter.toJson(writer, value_.typeId)
        writer.name("ShowBeginDate")
        nullableStringAdapter.toJson(writer, value_.showBeginDateString)
        writer.name("BeginDate")
        nullableStringAdapter.toJson(writer, value_.beginDateString)
        writer.name("EndDate")
        nullableStringAdapter.toJson(writer, value_.endDateString)
        writer.name("InsertDate")
        nullableStringAdapter.toJson(writer, value_.insertDateString)
        writer.name("CompanyBackgroundColor")
        nullableStringAdapter.toJson(writer, value_.companyColor)
        writer.name("HasDetails")
        booleanAdapter.toJson(writer, value_.hasDetails)
        writer.name("TargetUrl")
        nullableStringAdapter.toJson(writer, value_.targetUrl)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ShowEndDate")
        stringAdapter.toJson(writer, value_.showEndDateString)
        writer.name("Company")
        nullableCompanyAdapter.toJson(writer, value_.company)
        writer.name("Store")
        nullableListOfStoreAdapter.toJson(writer, value_.store)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("unread")
        booleanAdapter.toJson(writer, value_.unread)
        writer.name("validityText")
        nullableStringAdapter.toJson(writer, value_.validityText)
        writer.name("tags")
        listOfBrochureTagAdapter.toJson(writer, value_.tags)
        writer.name("isVirtualFavorite")
        booleanAdapter.toJson(writer, value_.isVirtualFavorite)
        writer.name("banner")
        nullableNewsMessageAdapter.toJson(writer, value_.banner)
        writer.name("discoverCustomView")
        nullableDiscoverCustomViewTypeAdapter.toJson(writer, value_.discoverCustomView)
        writer.name("insertDateTimestamp")
        // insertDateTimestamp is written with the other fields, although fromJson reads it outside
        // the constructor and assigns it afterwards.
        longAdapter.toJson(writer, value_.insertDateTimestamp)
        writer.endObject()
    }

    /**
     * Returns a fixed label identifying this adapter when it is printed, for example in logs or
     * while debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BrochureOverview)"
    }
}
