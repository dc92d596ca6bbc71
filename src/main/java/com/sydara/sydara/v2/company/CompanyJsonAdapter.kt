/*
 * Converts between a JSON object and a Company value using Moshi. fromJson matches each key
 * against a fixed name table and reads its value with an adapter shared by every property of that
 * type. For each key it sees, it clears one bit in one of two int masks. When every key has
 * arrived it calls Company's constructor directly; otherwise it passes the masks to a constructor
 * found by reflection, so Company's own defaults fill the absent properties. toJson writes the
 * same 31 keys in the same order, and the reflected constructor is looked up on first need and
 * cached in a volatile field that later calls share.
 */
package com.sydara.sydara.v2.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to obtain child adapters; afterwards the only state that
 * changes between calls is the cached constructor.
 */
class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order, and inserting a name in the middle shifts every later branch. Matching
     * is exact, so "hasBrochures" and "HasBrochures" are different keys, and a key not in this
     * list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID",
        "PublisherID",
        "BannerPath",
        "BrandValue",
        "BrandValueDict",
        "CompanyTypeID",
        "CountryCode",
        "IsActive",
        "Priority",
        "IsFollowed",
        "Category",
        "CategoryId",
        "CategoryName",
        "LogoPath",
        "TotalPostsCount",
        "Name",
        "NameNormalized",
        "Rating",
        "TotalFollowersCount",
        "TotalFollowingCount",
        "TotalLikingCount",
        "TotalLikedCount",
        "HomePage",
        "CompanyColor",
        "hasBrochures",
        "ClickCount",
        "hasNewsletters",
        "sortOrder",
        "isSection",
        "Order",
        "promoted"
    )

    /**
     * One adapter per value type is shared by all properties of that type, e.g. this one reads ID,
     * PublisherID and ClickCount; the trailing string is only the property name passed along with
     * the lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bannerPath")

    /**
     * intAdapter serves every Int key, from BrandValue through Order, both when reading and
     * writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "brandValue")

    /**
     * The value type is the boxed Integer class because a type argument of a parameterized type
     * cannot be a primitive.
     */
    private val brandValueDictAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
        emptySet(), "brandValueDict")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isActive")

    /**
     * Results of this adapter and companyColorAdapter are stored without a null check, so JSON
     * null is accepted for "Category" and "CompanyColor" and for no other key.
     */
    private val categoryInfoAdapter: JsonAdapter<CategoryInfo?> = moshi.adapter(
        CategoryInfo::class.java,
        emptySet(), "category")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "rating")

    private val companyColorAdapter: JsonAdapter<CompanyColor?> = moshi.adapter(
        CompanyColor::class.java,
        emptySet(), "companyColor")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    override fun fromJson(reader: JsonReader): Company {
        var result: Company
        reader.beginObject()
        // Each local starts at a placeholder. For primitive-backed parameters the placeholder is
        // non-null because the reflective call cannot unbox null into a primitive. If the key
        // never arrives, its mask bit stays set and Company's default replaces the placeholder.
        @Suppress("RemoveExplicitTypeArguments")
        var id: Long? = 0L
        @Suppress("RemoveExplicitTypeArguments")
        var publisherId: Long? = 0L
        var bannerPath: String? = null
        @Suppress("RemoveExplicitTypeArguments")
        var brandValue: Int? = 0
        var brandValueDict: Map<String, Int>? = null
        @Suppress("RemoveExplicitTypeArguments")
        var companyTypeId: Int? = 0
        var countryCode: String? = null
        @Suppress("RemoveExplicitTypeArguments")
        var isActive: Boolean? = false
        @Suppress("RemoveExplicitTypeArguments")
        var priority: Int? = 0
        @Suppress("RemoveExplicitTypeArguments")
        var isFollowed: Boolean? = false
        var category: CategoryInfo? = null
        @Suppress("RemoveExplicitTypeArguments")
        var categoryId: Int? = 0
        var categoryName: String? = null
        var logoPath: String? = null
        @Suppress("RemoveExplicitTypeArguments")
        var postCount: Int? = 0
        var name: String? = null
        var nameNormalized: String? = null
        @Suppress("RemoveExplicitTypeArguments")
        var rating: Double? = 0.0
        @Suppress("RemoveExplicitTypeArguments")
        var totalFollowersCount: Int? = 0
        @Suppress("RemoveExplicitTypeArguments")
        var totalFollowingCount: Int? = 0
        @Suppress("RemoveExplicitTypeArguments")
        var totalLikingCount: Int? = 0
        @Suppress("RemoveExplicitTypeArguments")
        var totalLikedCount: Int? = 0
        var homePage: String? = null
        var companyColor: CompanyColor? = null
        @Suppress("RemoveExplicitTypeArguments")
        var hasBrochures: Boolean? = false
        @Suppress("RemoveExplicitTypeArguments")
        var clickCount: Long? = 0
        @Suppress("RemoveExplicitTypeArguments")
        var hasNewsletters: Boolean? = false
        // sortOrder, isSection and order are plain non-null locals, so they are passed on below
        // without !!.
        var sortOrder = 0
        var isSection = false
        var order = 0
        @Suppress("RemoveExplicitTypeArguments")
        var promoted: Boolean? = false
        // A set bit means "use the default" for that constructor parameter: mask1 bit i covers
        // parameter i for i in 0..31 and mask0 bit 0 covers parameter 32, promoted. Keys 0–26 map
        // to bits 0–26, and keys 27–29 map to bits 29–31. Starting at -1 marks every parameter as
        // defaulted until its key is read.
        var mask0 = -1
        var mask1 = -1
        // Keys may arrive in any order; the loop stops at the object's closing brace, and an empty
        // object leaves both masks at -1.
        while (reader.hasNext()) {
            // With a duplicate key, the later value overwrites the earlier one, and clearing an
            // already cleared bit changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value consumes nested objects or arrays
                    // whole, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-nullable property throws from Util.unexpectedNull,
                    // naming the Kotlin property, the JSON key and the reader's position; the
                    // branches below follow the same pattern.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID",
                        reader)
                    // 1.inv() has every bit set except bit 0, so the AND clears only the bit for
                    // parameter 0.
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    publisherId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publisherId", "PublisherID", reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    bannerPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bannerPath", "BannerPath", reader)
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    brandValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brandValue", "BrandValue", reader)
                    mask1 = mask1 and 8.inv()
                }
                4 -> {
                    brandValueDict = brandValueDictAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brandValueDict", "BrandValueDict",
                                reader)
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> {
                    companyTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companyTypeId", "CompanyTypeID", reader)
                    mask1 = mask1 and 0x20.inv()
                }
                6 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode", "CountryCode", reader)
                    mask1 = mask1 and 0x40.inv()
                }
                7 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isActive", "IsActive", reader)
                    mask1 = mask1 and 0x80.inv()
                }
                8 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                        "Priority", reader)
                    mask1 = mask1 and 0x100.inv()
                }
                9 -> {
                    isFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFollowed", "IsFollowed", reader)
                    mask1 = mask1 and 0x200.inv()
                }
                10 -> {
                    // JSON null is stored as null and still clears bit 10, so the constructor
                    // receives null rather than Category's default.
                    category = categoryInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }
                11 -> {
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId", "CategoryId", reader)
                    mask1 = mask1 and 0x800.inv()
                }
                12 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryName", "CategoryName", reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                13 -> {
                    logoPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoPath",
                        "LogoPath", reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                14 -> {
                    postCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCount",
                        "TotalPostsCount", reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                15 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
                        reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                16 -> {
                    nameNormalized = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nameNormalized", "NameNormalized", reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                17 -> {
                    rating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
                        "Rating", reader)
                    mask1 = mask1 and 0x20000.inv()
                }
                18 -> {
                    totalFollowersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalFollowersCount", "TotalFollowersCount", reader)
                    mask1 = mask1 and 0x40000.inv()
                }
                19 -> {
                    totalFollowingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalFollowingCount", "TotalFollowingCount", reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                20 -> {
                    totalLikingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalLikingCount", "TotalLikingCount", reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                21 -> {
                    totalLikedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalLikedCount", "TotalLikedCount", reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                22 -> {
                    homePage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "homePage", "HomePage", reader)
                    mask1 = mask1 and 0x400000.inv()
                }
                23 -> {
                    // As with category, a JSON null here clears bit 23 and reaches the constructor
                    // as null.
                    companyColor = companyColorAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800000.inv()
                }
                24 -> {
                    hasBrochures = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasBrochures", "hasBrochures", reader)
                    mask1 = mask1 and 0x1000000.inv()
                }
                25 -> {
                    clickCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clickCount", "ClickCount", reader)
                    mask1 = mask1 and 0x2000000.inv()
                }
                26 -> {
                    hasNewsletters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasNewsletters", "hasNewsletters", reader)
                    mask1 = mask1 and 0x4000000.inv()
                }
                27 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
                        "sortOrder", reader)
                    // The jump from bit 26 to bit 29 exists because constructor parameters 27 and
                    // 28, the two never read, sit between hasNewsletters and sortOrder.
                    mask1 = mask1 and 0x20000000.inv()
                }
                28 -> {
                    isSection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSection", "isSection", reader)
                    mask1 = mask1 and 0x40000000.inv()
                }
                29 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "Order",
                        reader)
                    // Bit 31 is the sign bit, and ANDing with 0x7fffffff clears it while keeping
                    // every other bit; once all keys are seen, mask1 ends at 0x18000000.
                    mask1 = mask1 and 0x7fffffff
                }
                30 -> {
                    promoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promoted", "promoted", reader)
                    // promoted is parameter 32, beyond the 32 bits of mask1, so it uses bit 0 of
                    // mask0; 0xfffffffe.toInt() equals -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        // This consumes the closing brace so the caller's reader continues after this object; it
        // must follow the loop.
        reader.endObject()
        // Bits 27 and 28 belong to two defaulted constructor parameters that are never read from JSON
        if (mask1 == 0x18000000 && mask0 == -0x2) {
            // This branch is reached only when all 31 keys were read: mask1 keeps just bits 27 and
            // 28 (0x18000000) and mask0 equals -2. Every !! therefore sees a value assigned from
            // JSON. The two unread parameters are omitted, so Kotlin fills them with their
            // defaults.
            return Company(
                id = id!!,
                publisherId = publisherId!!,
                bannerPath = bannerPath!!,
                brandValue = brandValue!!,
                brandValueDict = brandValueDict!!,
                companyTypeId = companyTypeId!!,
                countryCode = countryCode!!,
                isActive = isActive!!,
                priority = priority!!,
                isFollowed = isFollowed!!,
                category = category,
                categoryId = categoryId!!,
                categoryName = categoryName!!,
                logoPath = logoPath!!,
                postCount = postCount!!,
                name = name!!,
                nameNormalized = nameNormalized!!,
                rating = rating!!,
                totalFollowersCount = totalFollowersCount!!,
                totalFollowingCount = totalFollowingCount!!,
                totalLikingCount = totalLikingCount!!,
                totalLikedCount = totalLikedCount!!,
                homePage = homePage!!,
                companyColor = companyColor,
                hasBrochures = hasBrochures!!,
                clickCount = clickCount!!,
                hasNewsletters = hasNewsletters!!,
                sortOrder = sortOrder,
                isSection = isSection,
                order = order,
                promoted = promoted!!
            )
        } else {
            // Example: JSON lacking "Rating" leaves bit 17 set, so mask1 = 0x18000000 or 0x20000 =
            // 0x18020000, this branch runs, and Company's default rating replaces the 0.0
            // placeholder. The type list mirrors Company's 33 parameters in order, then two Int
            // masks, then the marker type. Any change to Company's parameters must be matched here
            // and in newInstance, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: Company::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Map::class.java,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!,
                CategoryInfo::class.java,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                CompanyColor::class.java,
                Boolean::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { res ->
                constructorRef = res
            }
            // Arguments follow the same order as the type list. The two zeros fill parameters 27
            // and 28, whose bits are always still set, so their defaults win. The masks come next,
            // and the final null fills the marker parameter. Boxed values are unboxed into
            // primitive parameters, and an exception thrown inside Company's constructor arrives
            // wrapped in InvocationTargetException.
            result = localConstructor.newInstance(
                id,
                publisherId,
                bannerPath,
                brandValue,
                brandValueDict,
                companyTypeId,
                countryCode,
                isActive,
                priority,
                isFollowed,
                category,
                categoryId,
                categoryName,
                logoPath,
                postCount,
                name,
                nameNormalized,
                rating,
                totalFollowersCount,
                totalFollowingCount,
                totalLikingCount,
                totalLikedCount,
                homePage,
                companyColor,
                hasBrochures,
                clickCount,
                hasNewsletters,
                0,
                0,
                sortOrder,
                isSection,
                order,
                promoted,
                mask1,
                mask0,
                null
            )
            // Every path through fromJson either returns a Company or throws; none returns null.
            return result
        }
    }

    /**
     * toJson always writes all 31 keys in the same order as options, even when a value equals its
     * default. Nothing is written for the two constructor parameters fromJson never reads, so a
     * round trip restores their defaults.
     */
    override fun toJson(writer: JsonWriter, value: Company?) {
        // A null Company is rejected rather than written as JSON null; callers that need null
        // output must wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        longAdapter.toJson(writer, value.id)
        writer.name("PublisherID")
        longAdapter.toJson(writer, value.publisherId)
        writer.name("BannerPath")
        stringAdapter.toJson(writer, value.bannerPath)
        writer.name("BrandValue")
        intAdapter.toJson(writer, value.brandValue)
        writer.name("BrandValueDict")
        brandValueDictAdapter.toJson(writer, value.brandValueDict)
        writer.name("CompanyTypeID")
        intAdapter.toJson(writer, value.companyTypeId)
        writer.name("CountryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("IsActive")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("Priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("IsFollowed")
        booleanAdapter.toJson(writer, value.isFollowed)
        writer.name("Category")
        // category and companyColor may be null here, which matches fromJson accepting JSON null
        // for these two keys.
        categoryInfoAdapter.toJson(writer, value.category)
        writer.name("CategoryId")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("CategoryName")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("LogoPath")
        stringAdapter.toJson(writer, value.logoPath)
        writer.name("TotalPostsCount")
        intAdapter.toJson(writer, value.postCount)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("NameNormalized")
        stringAdapter.toJson(writer, value.nameNormalized)
        writer.name("Rating")
        doubleAdapter.toJson(writer, value.rating)
        writer.name("TotalFollowersCount")
        intAdapter.toJson(writer, value.totalFollowersCount)
        writer.name("TotalFollowingCount")
        intAdapter.toJson(writer, value.totalFollowingCount)
        writer.name("TotalLikingCount")
        intAdapter.toJson(writer, value.totalLikingCount)
        writer.name("TotalLikedCount")
        intAdapter.toJson(writer, value.totalLikedCount)
        writer.name("HomePage")
        stringAdapter.toJson(writer, value.homePage)
        writer.name("CompanyColor")
        companyColorAdapter.toJson(writer, value.companyColor)
        writer.name("hasBrochures")
        booleanAdapter.toJson(writer, value.hasBrochures)
        writer.name("ClickCount")
        longAdapter.toJson(writer, value.clickCount)
        writer.name("hasNewsletters")
        booleanAdapter.toJson(writer, value.hasNewsletters)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("isSection")
        booleanAdapter.toJson(writer, value.isSection)
        writer.name("Order")
        intAdapter.toJson(writer, value.order)
        writer.name("promoted")
        booleanAdapter.toJson(writer, value.promoted)
        writer.endObject()
    }

    /**
     * This only labels the adapter when it is printed, e.g. in logs, and plays no part in reading
     * or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Company)"
    }
}
