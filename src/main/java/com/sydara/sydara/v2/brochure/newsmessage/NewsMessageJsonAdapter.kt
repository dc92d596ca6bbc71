/*
 * Converts between JSON objects with capitalized keys such as "BackgroundColor" and "ID" and
 * NewsMessage instances, handing each value to a Moshi adapter that is resolved once when the
 * adapter is built. fromJson matches each key against a fixed options table, stores the value in a
 * local variable, and clears that key's bit in one of three masks. Once the object ends, it calls
 * the NewsMessage constructor directly if every key was seen, or otherwise calls the Kotlin
 * defaults constructor through reflection, passing the masks. toJson writes every property back
 * under the same keys in the same order. The key table, the when branches, the mask bits, the
 * reflective parameter types and toJson must stay aligned.
 */
package com.sydara.sydara.v2.brochure.newsmessage

import com.sydara.sydara.v2.company.Company
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance only during construction, to look up the value adapters held below. After
 * that, every read and write goes through those stored adapters and the cached constructor, so the
 * instance can be reused across many fromJson and toJson calls.
 */
class NewsMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsMessage>() {
  /**
   * The position of each key in this list is the index that selectName returns and that the when
   * branches in fromJson switch on. That index also picks the mask bit: index i belongs to mask
   * number i / 32, bit i % 32. For example, "ItemID" at index 31 is the top bit of mask0, and
   * "ViewCounter" at index 64 is bit 0 of mask2. Matching is exact and case-sensitive, so "Id"
   * would not match "ID". Reordering or inserting keys shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "BackgroundColor",
      "BannerFileDetailId",
      "BaseImageUrl",
      "ClickCount",
      "CommentsCount",
      "Company",
      "CompanyBrandValue",
      "CompanyCategoryID",
      "CompanyCategoryName",
      "CompanyCategoryNameNormalized",
      "CompanyTypeId",
      "CreationDate",
      "DefaultFileVersion",
      "DetailCount",
      "FavoritesCount",
      "FileDetailID",
      "FooterOffset",
      "HasActionArea",
      "HasDetails",
      "HasPreviewPicture",
      "HeaderOffset",
      "ID",
      "ImageRatio",
      "IsActive",
      "IsApproved",
      "IsDeleted",
      "IsFollowed",
      "IsGlobal",
      "IsViewed",
      "ItemBrandValue",
      "ItemCategoryID",
      "ItemID",
      "ItemMemberOfGroupID",
      "ItemTypeID",
      "Latitude",
      "Longitude",
      "ManufacturerID",
      "Manufacturer",
      "Message",
      "ProductCategoryID",
      "ProductID",
      "ProductName",
      "ProductOldPrice",
      "ProductPage",
      "ProductUrl",
      "ProductPrice",
      "Promoted",
      "PublisherID",
      "PublisherLogoPath",
      "PublisherName",
      "PublisherNameNormalized",
      "PublisherRefID",
      "PublisherType",
      "PublisherUrl",
      "SharedCounter",
      "SharedNewsMessageID",
      "SharesCount",
      "ShowManufacturerHeader",
      "StoreID",
      "TargetUrl",
      "TotalPageCount",
      "UpdateDate",
      "ValidFrom",
      "ValidTo",
      "ViewCounter",
      "order",
      "validityText",
      "timeAgo",
  )

  /**
   * Serves every String property whose Kotlin type is non-null. fromJson turns a null result from
   * it into the Util.unexpectedNull exception, so a JSON null for these keys fails the parse
   * instead of being stored. Moshi's JsonReader.nextString also accepts a number and returns its
   * text form.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "backgroundColor")

  /**
   * One shared adapter serves every Int property, even though the label argument names only
   * bannerFileDetailId. Each read checks its result for null separately, so a JSON null under any
   * Int key ends the parse with an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "bannerFileDetailId")

  /**
   * The only object-typed property. Its Kotlin type is nullable, so fromJson stores whatever this
   * adapter returns, including null, without a check. toJson passes value.company to it unchanged.
   */
  private val companyAdapter: JsonAdapter<Company?> =
      moshi.adapter(Company::class.java, emptySet(), "company")

  /**
   * Shared by the Double properties: footerOffset, headerOffset, imageRatio, latitude, longitude
   * and productOldPrice. As with the Int adapter, fromJson rejects a null result.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "footerOffset")

  /**
   * Shared by every Boolean flag, from hasActionArea through showManufacturerHeader. Each read
   * rejects a null result, so a missing key falls back to the default, but an explicit null fails.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasActionArea")

  /**
   * Used for the five Long properties: id, itemId, productId, publisherId and publisherRefId. The
   * Long type keeps values that would overflow an Int intact during both reading and writing.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Performs the same String lookup as stringAdapter but is typed as nullable. It is used for
   * manufacturer, productName, productUrl and validityText, where fromJson stores a JSON null
   * as-is and toJson may be handed null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "manufacturer")

  /**
   * Only productPrice is a Float. Every other fractional field goes through doubleAdapter, so the
   * two price fields are read and written at different precisions.
   */
  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "productPrice")

  @Volatile
  private var constructorRef: Constructor<NewsMessage>? = null

  /**
   * Returns the fixed label "GeneratedJsonAdapter(NewsMessage)", whatever the state of the
   * adapter.
   */
  override fun toString(): String = "GeneratedJsonAdapter(NewsMessage)"

  /**
   * Reads exactly one JSON object and returns a new NewsMessage. Keys may come in any order,
   * unknown keys are skipped, and if a key repeats, the last value wins because each branch
   * overwrites its variable. The method throws if the next token is not an object, if a
   * non-nullable property reads as null, or if the reflective constructor cannot be found or
   * fails.
   */
  override fun fromJson(reader: JsonReader): NewsMessage {
    // Primitive fields start at their zero values so they can be passed to the defaults constructor
    var backgroundColor: String? = null
    var bannerFileDetailId: Int? = 0
    // String and object variables start at null. If their key never appears they stay null, and
    // they only reach the defaults constructor, where the still-set mask bit tells it to use the
    // declared default and ignore the null argument.
    var baseImageUrl: String? = null
    var clickCount: Int? = 0
    var commentsCount: Int? = 0
    var company: Company? = null
    var companyBrandValue: Int? = 0
    var companyCategoryId: Int? = 0
    var companyCategoryName: String? = null
    var companyCategoryNameNormalized: String? = null
    var companyTypeId: Int? = 0
    var creationDate: String? = null
    var defaultFileVersion: Int? = 0
    var detailCount: Int? = 0
    var favoritesCount: Int? = 0
    var fileDetailId: Int? = 0
    var footerOffset: Double? = 0.0
    var hasActionArea: Boolean? = false
    var hasDetails: Boolean? = false
    var hasPreviewPicture: Boolean? = false
    var headerOffset: Double? = 0.0
    var id: Long? = 0L
    var imageRatio: Double? = 0.0
    var isActive: Boolean? = false
    var isApproved: Boolean? = false
    var isDeleted: Boolean? = false
    var isFollowed: Boolean? = false
    var isGlobal: Boolean? = false
    var isViewed: Boolean? = false
    var itemBrandValue: Int? = 0
    var itemCategoryId: Int? = 0
    var itemId: Long? = 0L
    var itemMemberOfGroupId: Int? = 0
    var itemTypeId: Int? = 0
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var manufacturerId: Int? = 0
    var manufacturer: String? = null
    var message: String? = null
    var productCategoryId: String? = null
    var productId: Long? = 0L
    var productName: String? = null
    var productOldPrice: Double? = 0.0
    var productPage: Int? = 0
    var productUrl: String? = null
    var productPrice: Float? = 0.0f
    var promoted: Boolean? = false
    var publisherId: Long? = 0L
    var publisherLogoPath: String? = null
    var publisherName: String? = null
    var publisherNameNormalized: String? = null
    var publisherRefId: Long? = 0L
    var publisherType: Int? = 0
    var publisherUrl: String? = null
    var sharedCounter: Int? = 0
    var sharedNewsMessageId: Int? = 0
    var sharesCount: Int? = 0
    var showManufacturerHeader: Boolean? = false
    var storeId: Int? = 0
    var targetUrl: String? = null
    var totalPageCount: Int? = 0
    var updateDate: String? = null
    var validFrom: String? = null
    var validTo: String? = null
    var viewCounter: Int? = 0
    var order: Int? = 0
    var validityText: String? = null
    var timeAgo: String? = null
    // Each mask starts at -1, which sets all 32 bits, meaning that nothing has been read yet. Each
    // branch clears one bit with a constant that has every bit set except that one. A set bit at
    // the end therefore marks a property absent from the JSON. Three masks are needed because 68
    // keys do not fit in 32 or 64 bits.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    // Consumes the opening brace. The matching endObject after the loop must also run, or the
    // reader would be left inside this object for whoever reads next.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the current key in options, or -1 if it is not listed. A matched key
      // is consumed here, so each branch goes straight on to read the value.
      when (reader.selectName(options)) {
        0 -> {
          // BackgroundColor
          backgroundColor =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                  "BackgroundColor", reader)
          // Index 0 clears bit 0. -1 and 0xfffffffe gives 0xfffffffe, which is -2 as an Int. The
          // later branches work the same way, one bit higher each time.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // BannerFileDetailId
          bannerFileDetailId =
              intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerFileDetailId",
                  "BannerFileDetailId", reader)
          // Every Int read follows this pattern: the value is read, a null result throws through
          // Util.unexpectedNull with both the Kotlin name and the JSON key, and only a successful
          // read clears the bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // BaseImageUrl
          baseImageUrl =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseImageUrl",
                  "BaseImageUrl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // ClickCount
          clickCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickCount",
              "ClickCount", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // CommentsCount
          commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "commentsCount", "CommentsCount", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Company
          company = companyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // CompanyBrandValue
          companyBrandValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "companyBrandValue", "CompanyBrandValue", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // CompanyCategoryID
          companyCategoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "companyCategoryId", "CompanyCategoryID", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // CompanyCategoryName
          companyCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "companyCategoryName", "CompanyCategoryName", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // CompanyCategoryNameNormalized
          companyCategoryNameNormalized = stringAdapter.fromJson(reader) ?: 
              throw Util.unexpectedNull("companyCategoryNameNormalized",
              "CompanyCategoryNameNormalized", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // CompanyTypeId
          companyTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "companyTypeId", "CompanyTypeId", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // CreationDate
          creationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "creationDate", "CreationDate", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // DefaultFileVersion
          defaultFileVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "defaultFileVersion", "DefaultFileVersion", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // DetailCount
          detailCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "detailCount", "DetailCount", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // FavoritesCount
          favoritesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "favoritesCount", "FavoritesCount", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // FileDetailID
          fileDetailId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileDetailId",
              "FileDetailID", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // FooterOffset
          footerOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "footerOffset", "FooterOffset", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // HasActionArea
          hasActionArea = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasActionArea", "HasActionArea", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // HasDetails
          hasDetails = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDetails",
              "HasDetails", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // HasPreviewPicture
          hasPreviewPicture = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasPreviewPicture", "HasPreviewPicture", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // HeaderOffset
          headerOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "headerOffset", "HeaderOffset", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          // ID
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // ImageRatio
          imageRatio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageRatio",
              "ImageRatio", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // IsActive
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "IsActive", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          // IsApproved
          isApproved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApproved",
              "IsApproved", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // IsDeleted
          isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
              "IsDeleted", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // IsFollowed
          isFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowed",
              "IsFollowed", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // IsGlobal
          isGlobal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGlobal",
              "IsGlobal", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          // IsViewed
          isViewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isViewed",
              "IsViewed", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          // ItemBrandValue
          itemBrandValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "itemBrandValue", "ItemBrandValue", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // ItemCategoryID
          itemCategoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "itemCategoryId", "ItemCategoryID", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          // ItemID
          itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "ItemID",
              reader)
          // Bit 31 is the sign bit. 0x7fffffff already fits in an Int, so no toInt() conversion is
          // needed, unlike the constants above, which exceed Int.MAX_VALUE as literals. Once all
          // 32 keys from index 0 to 31 have been read, mask0 is 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          // ItemMemberOfGroupID
          itemMemberOfGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "itemMemberOfGroupId", "ItemMemberOfGroupID", reader)
          // Index 32 is the first key in the second mask, so it clears bit 0 of mask1, not bit 32
          // of anything.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          // ItemTypeID
          itemTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTypeId",
              "ItemTypeID", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          // Latitude
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "Latitude", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          // Longitude
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "Longitude", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          // ManufacturerID
          manufacturerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "manufacturerId", "ManufacturerID", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          // Manufacturer
          manufacturer = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          // Message
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "Message", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          // ProductCategoryID
          productCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productCategoryId", "ProductCategoryID", reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          // ProductID
          productId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "ProductID", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          // ProductName
          productName = nullableStringAdapter.fromJson(reader)
          // Like Manufacturer, this accepts null and clears its bit, so an explicit null overrides
          // any default.
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          // ProductOldPrice
          productOldPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productOldPrice", "ProductOldPrice", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          // ProductPage
          productPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productPage", "ProductPage", reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          // ProductUrl
          productUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          // ProductPrice
          productPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productPrice", "ProductPrice", reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          // Promoted
          promoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoted",
              "Promoted", reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          // PublisherID
          publisherId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "publisherId", "PublisherID", reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          // PublisherLogoPath
          publisherLogoPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "publisherLogoPath", "PublisherLogoPath", reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          // PublisherName
          publisherName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "publisherName", "PublisherName", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          // PublisherNameNormalized
          publisherNameNormalized = stringAdapter.fromJson(reader) ?: 
              throw Util.unexpectedNull("publisherNameNormalized", "PublisherNameNormalized",
              reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          // PublisherRefID
          publisherRefId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "publisherRefId", "PublisherRefID", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          // PublisherType
          publisherType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherType",
              "PublisherType", reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          // PublisherUrl
          publisherUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "publisherUrl", "PublisherUrl", reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          // SharedCounter
          sharedCounter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sharedCounter", "SharedCounter", reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          // SharedNewsMessageID
          sharedNewsMessageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sharedNewsMessageId", "SharedNewsMessageID", reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          // SharesCount
          sharesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sharesCount",
              "SharesCount", reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          // ShowManufacturerHeader
          showManufacturerHeader = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "showManufacturerHeader", "ShowManufacturerHeader", reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          // StoreID
          storeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "StoreID",
              reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          // TargetUrl
          targetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetUrl",
              "TargetUrl", reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          // TotalPageCount
          totalPageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "totalPageCount", "TotalPageCount", reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          // UpdateDate
          updateDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateDate",
              "UpdateDate", reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          // ValidFrom
          validFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
              "ValidFrom", reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          // ValidTo
          validTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo",
              "ValidTo", reader)
          // Index 63 is the sign bit of mask1. After all keys from 32 to 63 have been read, mask1
          // is 0, which is the second condition of the direct-construction check.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          // ViewCounter
          viewCounter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewCounter",
              "ViewCounter", reader)
          // Index 64 starts the third mask at bit 0. Only four keys, 64 to 67, use mask2, so its
          // upper 28 bits are never cleared.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          // order
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          // validityText
          validityText = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          // timeAgo
          timeAgo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeAgo",
              "timeAgo", reader)
          // Last key, bit 3 of mask2. Clearing bits 0 to 3 from -1 leaves 0xfffffff0, which is
          // -16. That is the value the check after the loop compares against.
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value of the unrecognised key, including any nested object or
          // array, so extra keys in the input never cause an error.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. This throws if the reader is not at the end of the object, and
    // it leaves the reader positioned for the next value when this object sits inside an array or
    // a parent object.
    reader.endObject()
    // True only when every one of the 68 keys appeared: mask0 and mask1 are fully cleared, and
    // mask2 has exactly its low four bits cleared. For example, if only "order" (index 65) is
    // missing, mask2 is -16 or 2, which is -14, and the reflective branch runs instead.
    if (mask0 == 0 && mask1 == 0 && mask2 == -16) {
      // Reached only when every key was read. Each non-nullable variable then holds a value that
      // passed its null check, so the as String casts and !! operators cannot fail. The nullable
      // fields are passed through unchanged.
      return NewsMessage(
          backgroundColor = backgroundColor as String,
          bannerFileDetailId = bannerFileDetailId!!,
          baseImageUrl = baseImageUrl as String,
          clickCount = clickCount!!,
          commentsCount = commentsCount!!,
          company = company,
          companyBrandValue = companyBrandValue!!,
          companyCategoryId = companyCategoryId!!,
          companyCategoryName = companyCategoryName as String,
          companyCategoryNameNormalized = companyCategoryNameNormalized as String,
          companyTypeId = companyTypeId!!,
          creationDate = creationDate as String,
          defaultFileVersion = defaultFileVersion!!,
          detailCount = detailCount!!,
          favoritesCount = favoritesCount!!,
          fileDetailId = fileDetailId!!,
          footerOffset = footerOffset!!,
          hasActionArea = hasActionArea!!,
          hasDetails = hasDetails!!,
          hasPreviewPicture = hasPreviewPicture!!,
          headerOffset = headerOffset!!,
          id = id!!,
          imageRatio = imageRatio!!,
          isActive = isActive!!,
          isApproved = isApproved!!,
          isDeleted = isDeleted!!,
          isFollowed = isFollowed!!,
          isGlobal = isGlobal!!,
          isViewed = isViewed!!,
          itemBrandValue = itemBrandValue!!,
          itemCategoryId = itemCategoryId!!,
          itemId = itemId!!,
          itemMemberOfGroupId = itemMemberOfGroupId!!,
          itemTypeId = itemTypeId!!,
          latitude = latitude!!,
          longitude = longitude!!,
          manufacturerId = manufacturerId!!,
          manufacturer = manufacturer,
          message = message as String,
          productCategoryId = productCategoryId as String,
          productId = productId!!,
          productName = productName,
          productOldPrice = productOldPrice!!,
          productPage = productPage!!,
          productUrl = productUrl,
          productPrice = productPrice!!,
          promoted = promoted!!,
          publisherId = publisherId!!,
          publisherLogoPath = publisherLogoPath as String,
          publisherName = publisherName as String,
          publisherNameNormalized = publisherNameNormalized as String,
          publisherRefId = publisherRefId!!,
          publisherType = publisherType!!,
          publisherUrl = publisherUrl as String,
          sharedCounter = sharedCounter!!,
          sharedNewsMessageId = sharedNewsMessageId!!,
          sharesCount = sharesCount!!,
          showManufacturerHeader = showManufacturerHeader!!,
          storeId = storeId!!,
          targetUrl = targetUrl as String,
          totalPageCount = totalPageCount!!,
          updateDate = updateDate as String,
          validFrom = validFrom as String,
          validTo = validTo as String,
          viewCounter = viewCounter!!,
          order = order!!,
          validityText = validityText,
          timeAgo = timeAgo as String
      )
    } else {
      // Looks up NewsMessage's Kotlin defaults constructor. It takes one parameter per property,
      // in the same order as the options keys, followed by three Int masks and
      // Util.DEFAULT_CONSTRUCTOR_MARKER. Primitive properties use javaPrimitiveType so that the
      // lookup matches int, long, double, float and boolean exactly. Adding, removing or
      // reordering a NewsMessage property requires the same change here, or the lookup throws.
      val localConstructor: Constructor<NewsMessage> =
          this.constructorRef ?: NewsMessage::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Company::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the constructor only on the first miss, so later fromJson calls skip the
          // reflective lookup.
          this.constructorRef = it
        }
      // Arguments are boxed and unboxed into the primitive parameters, which is why those
      // variables were never left null. The three masks tell the constructor which arguments to
      // replace with defaults, and the marker slot takes null. Any exception thrown by the
      // constructor itself arrives wrapped in an InvocationTargetException.
      return localConstructor.newInstance(
          backgroundColor,
          bannerFileDetailId,
          baseImageUrl,
          clickCount,
          commentsCount,
          company,
          companyBrandValue,
          companyCategoryId,
          companyCategoryName,
          companyCategoryNameNormalized,
          companyTypeId,
          creationDate,
          defaultFileVersion,
          detailCount,
          favoritesCount,
          fileDetailId,
          footerOffset,
          hasActionArea,
          hasDetails,
          hasPreviewPicture,
          headerOffset,
          id,
          imageRatio,
          isActive,
          isApproved,
          isDeleted,
          isFollowed,
          isGlobal,
          isViewed,
          itemBrandValue,
          itemCategoryId,
          itemId,
          itemMemberOfGroupId,
          itemTypeId,
          latitude,
          longitude,
          manufacturerId,
          manufacturer,
          message,
          productCategoryId,
          productId,
          productName,
          productOldPrice,
          productPage,
          productUrl,
          productPrice,
          promoted,
          publisherId,
          publisherLogoPath,
          publisherName,
          publisherNameNormalized,
          publisherRefId,
          publisherType,
          publisherUrl,
          sharedCounter,
          sharedNewsMessageId,
          sharesCount,
          showManufacturerHeader,
          storeId,
          targetUrl,
          totalPageCount,
          updateDate,
          validFrom,
          validTo,
          viewCounter,
          order,
          validityText,
          timeAgo,
          mask0,
          mask1,
          mask2,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property of value as one JSON object, using the same keys and order as options.
   * This means a value written here can be read back by fromJson through the direct-construction
   * path.
   */
  override fun toJson(writer: JsonWriter, value: NewsMessage?) {
    // A null value is refused outright, not written as JSON null. Callers that may pass null have
    // to wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written unconditionally, so the output always contains all 68 names. A key
    // renamed in options without the same change here would produce JSON that fromJson treats as
    // missing that property.
    writer.beginObject()
    writer.name("BackgroundColor")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.name("BannerFileDetailId")
    intAdapter.toJson(writer, value.bannerFileDetailId)
    writer.name("BaseImageUrl")
    stringAdapter.toJson(writer, value.baseImageUrl)
    writer.name("ClickCount")
    intAdapter.toJson(writer, value.clickCount)
    writer.name("CommentsCount")
    intAdapter.toJson(writer, value.commentsCount)
    writer.name("Company")
    // company may be null. How the null is written depends on companyAdapter and on the writer's
    // own null handling.
    companyAdapter.toJson(writer, value.company)
    writer.name("CompanyBrandValue")
    intAdapter.toJson(writer, value.companyBrandValue)
    writer.name("CompanyCategoryID")
    intAdapter.toJson(writer, value.companyCategoryId)
    writer.name("CompanyCategoryName")
    stringAdapter.toJson(writer, value.companyCategoryName)
    writer.name("CompanyCategoryNameNormalized")
    stringAdapter.toJson(writer, value.companyCategoryNameNormalized)
    writer.name("CompanyTypeId")
    intAdapter.toJson(writer, value.companyTypeId)
    writer.name("CreationDate")
    stringAdapter.toJson(writer, value.creationDate)
    writer.name("DefaultFileVersion")
    intAdapter.toJson(writer, value.defaultFileVersion)
    writer.name("DetailCount")
    intAdapter.toJson(writer, value.detailCount)
    writer.name("FavoritesCount")
    intAdapter.toJson(writer, value.favoritesCount)
    writer.name("FileDetailID")
    intAdapter.toJson(writer, value.fileDetailId)
    writer.name("FooterOffset")
    doubleAdapter.toJson(writer, value.footerOffset)
    writer.name("HasActionArea")
    booleanAdapter.toJson(writer, value.hasActionArea)
    writer.name("HasDetails")
    booleanAdapter.toJson(writer, value.hasDetails)
    writer.name("HasPreviewPicture")
    booleanAdapter.toJson(writer, value.hasPreviewPicture)
    writer.name("HeaderOffset")
    doubleAdapter.toJson(writer, value.headerOffset)
    writer.name("ID")
    longAdapter.toJson(writer, value.id)
    writer.name("ImageRatio")
    doubleAdapter.toJson(writer, value.imageRatio)
    writer.name("IsActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("IsApproved")
    booleanAdapter.toJson(writer, value.isApproved)
    writer.name("IsDeleted")
    booleanAdapter.toJson(writer, value.isDeleted)
    writer.name("IsFollowed")
    booleanAdapter.toJson(writer, value.isFollowed)
    writer.name("IsGlobal")
    booleanAdapter.toJson(writer, value.isGlobal)
    writer.name("IsViewed")
    booleanAdapter.toJson(writer, value.isViewed)
    writer.name("ItemBrandValue")
    intAdapter.toJson(writer, value.itemBrandValue)
    writer.name("ItemCategoryID")
    intAdapter.toJson(writer, value.itemCategoryId)
    writer.name("ItemID")
    longAdapter.toJson(writer, value.itemId)
    writer.name("ItemMemberOfGroupID")
    intAdapter.toJson(writer, value.itemMemberOfGroupId)
    writer.name("ItemTypeID")
    intAdapter.toJson(writer, value.itemTypeId)
    writer.name("Latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("ManufacturerID")
    intAdapter.toJson(writer, value.manufacturerId)
    writer.name("Manufacturer")
    // One of the four nullable String properties. A null here goes to the nullable adapter, not
    // the non-null stringAdapter.
    nullableStringAdapter.toJson(writer, value.manufacturer)
    writer.name("Message")
    stringAdapter.toJson(writer, value.message)
    writer.name("ProductCategoryID")
    stringAdapter.toJson(writer, value.productCategoryId)
    writer.name("ProductID")
    longAdapter.toJson(writer, value.productId)
    writer.name("ProductName")
    nullableStringAdapter.toJson(writer, value.productName)
    writer.name("ProductOldPrice")
    doubleAdapter.toJson(writer, value.productOldPrice)
    writer.name("ProductPage")
    intAdapter.toJson(writer, value.productPage)
    writer.name("ProductUrl")
    nullableStringAdapter.toJson(writer, value.productUrl)
    writer.name("ProductPrice")
    // Written as a Float, so the value keeps only the precision that productPrice holds in
    // NewsMessage.
    floatAdapter.toJson(writer, value.productPrice)
    writer.name("Promoted")
    booleanAdapter.toJson(writer, value.promoted)
    writer.name("PublisherID")
    longAdapter.toJson(writer, value.publisherId)
    writer.name("PublisherLogoPath")
    stringAdapter.toJson(writer, value.publisherLogoPath)
    writer.name("PublisherName")
    stringAdapter.toJson(writer, value.publisherName)
    writer.name("PublisherNameNormalized")
    stringAdapter.toJson(writer, value.publisherNameNormalized)
    writer.name("PublisherRefID")
    longAdapter.toJson(writer, value.publisherRefId)
    writer.name("PublisherType")
    intAdapter.toJson(writer, value.publisherType)
    writer.name("PublisherUrl")
    stringAdapter.toJson(writer, value.publisherUrl)
    writer.name("SharedCounter")
    intAdapter.toJson(writer, value.sharedCounter)
    writer.name("SharedNewsMessageID")
    intAdapter.toJson(writer, value.sharedNewsMessageId)
    writer.name("SharesCount")
    intAdapter.toJson(writer, value.sharesCount)
    writer.name("ShowManufacturerHeader")
    booleanAdapter.toJson(writer, value.showManufacturerHeader)
    writer.name("StoreID")
    intAdapter.toJson(writer, value.storeId)
    writer.name("TargetUrl")
    stringAdapter.toJson(writer, value.targetUrl)
    writer.name("TotalPageCount")
    intAdapter.toJson(writer, value.totalPageCount)
    writer.name("UpdateDate")
    stringAdapter.toJson(writer, value.updateDate)
    writer.name("ValidFrom")
    stringAdapter.toJson(writer, value.validFrom)
    writer.name("ValidTo")
    stringAdapter.toJson(writer, value.validTo)
    writer.name("ViewCounter")
    intAdapter.toJson(writer, value.viewCounter)
    // These last keys are lowercase, unlike the rest, and must match options exactly, since
    // selectName compares keys case-sensitively.
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("validityText")
    nullableStringAdapter.toJson(writer, value.validityText)
    writer.name("timeAgo")
    stringAdapter.toJson(writer, value.timeAgo)
    // Closes the object opened above. A writer left unclosed here would reject or corrupt whatever
    // the caller writes next.
    writer.endObject()
  }
}
