/*
 * Converts CompanyOffer objects to and from JSON objects that use the fixed capitalised key set in
 * options, using Moshi adapters fetched once per adapter instance. fromJson reads keys in any
 * order and stores each value in a local. For each recognised key it clears one bit in one of two
 * Int masks. It then builds the object with the ordinary constructor when every key was present,
 * or through a cached reflective constructor that lets CompanyOffer fill the missing ones from its
 * defaults. toJson writes every property back under the same keys in the same order. The position
 * in options, the when branch number and the mask bit must stay aligned.
 */
package com.sydara.sydara.v2.company

import com.sydara.sydara.v2.brochure.product.ProductCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All per-read state lives in locals inside fromJson, so one instance can serve many reads and
 * writes. The only shared field is the cached constructor.
 */
class CompanyOfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyOffer>() {
  @Volatile
  private var constructorRef: Constructor<CompanyOffer>? = null

  /**
   * selectName returns a key's zero-based position in this list, so ItemFileDetailID is 0 and
   * validityText is 34. Inserting or reordering a key shifts every branch number and mask bit
   * after it. Matching is exact, so "order" and "validityText" are only recognised in lowercase.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ItemFileDetailID", "Page",
      "ItemFileID", "ItemID", "PublisherID", "ItemTypeID", "Categories", "FileCount", "CompanyID",
      "CompanyTypeID", "IsFollowed", "PublisherName", "PublisherNameNormalized", "HomePage", "ID",
      "Manufacturer", "Title", "Currency", "Price", "OldPrice", "BargainPercent", "Description",
      "CategoryID", "MasterCategoryID", "AutoNewsLevel", "WebPage", "WebPageUrlNotFound",
      "PictureUrl", "PictureUrlNotFound", "ValidDateFrom", "ValidDateUntil", "InsertDate", "Data",
      "order", "validityText")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "itemFileDetailId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "itemTypeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "categories")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFollowed")

  private val currencyAdapter: JsonAdapter<ProductCurrency> =
      moshi.adapter(ProductCurrency::class.java, emptySet(), "currency")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "price")

  /**
   * javaObjectType requests the boxed Double, so this adapter can return null for a JSON null.
   * That lets OldPrice be null, while doubleAdapter serves the non-null Price and BargainPercent.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "oldPrice")

  /**
   * Same String type as stringAdapter, but typed as nullable so validityText can keep a null it
   * reads.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "validityText")

  /**
   * For example, input holding only "ID": 7 and an unknown key clears bit 14 of mask1 and nothing
   * else. The direct-constructor test fails, and the reflective path builds the object with id 7
   * and every other property from CompanyOffer's defaults. A null returned for a non-null property
   * throws at once instead of falling back to a default.
   */
  override fun fromJson(reader: JsonReader): CompanyOffer {
    var itemFileDetailId: Long? = 0L
    var page: Long? = 0L
    var itemFileId: Long? = 0L
    var itemId: Long? = 0L
    var publisherId: Long? = 0L
    var itemTypeId: Int? = 0
    var categories: String? = null
    var fileCount: Int? = 0
    var companyId: Long? = 0L
    var companyTypeId: Long? = 0L
    var isFollowed: Boolean? = false
    var publisherName: String? = null
    var publisherNameNormalized: String? = null
    var homePage: String? = null
    var id: Long? = 0L
    var manufacturer: String? = null
    var title: String? = null
    var currency: ProductCurrency? = null
    var price: Double? = 0.0
    var oldPrice: Double? = null
    var bargainPercent: Double? = 0.0
    var description: String? = null
    var categoryId: Long? = 0L
    var masterCategoryId: Long? = 0L
    var autoNewsLevel: Int? = 0
    var webPage: String? = null
    var webPageUrlNotFound: Boolean? = false
    var pictureUrl: String? = null
    var pictureUrlNotFound: Boolean? = false
    var validDateFrom: String? = null
    var validDateUntil: String? = null
    var insertDate: String? = null
    var data_: String? = null
    var order: Int? = 0
    var validityText: String? = null
    // Both masks start with all 32 bits set. mask1 bit n stands for options index n (0 to 31), and
    // mask0 bits 0 to 2 stand for indices 32 to 34. A set bit marks a key not yet read.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // A key that appears twice is read twice; the later value wins and its bit simply stays
    // cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on
          // this value instead of the next key. Unknown keys leave both masks untouched.
          reader.skipValue()
        }
        0 -> {
          itemFileDetailId = longAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "itemFileDetailId", "ItemFileDetailID", reader)
          // Clears bit 0 only after the value was read without throwing, so a failed read never
          // marks the key as present. Each later branch clears the bit equal to its own index.
          mask1 = mask1 and 0x00000001.inv()
        }
        1 -> {
          page = longAdapter.fromJson(reader) ?: throw Util.missingProperty("page", "Page",
              reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        2 -> {
          itemFileId = longAdapter.fromJson(reader) ?: throw Util.missingProperty("itemFileId",
              "ItemFileID", reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        3 -> {
          itemId = longAdapter.fromJson(reader) ?: throw Util.missingProperty("itemId", "ItemID",
              reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        4 -> {
          publisherId = longAdapter.fromJson(reader) ?: throw Util.missingProperty("publisherId",
              "PublisherID", reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        5 -> {
          itemTypeId = intAdapter.fromJson(reader) ?: throw Util.missingProperty("itemTypeId",
              "ItemTypeID", reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        6 -> {
          categories = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("categories",
              "Categories", reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        7 -> {
          fileCount = intAdapter.fromJson(reader) ?: throw Util.missingProperty("fileCount",
              "FileCount", reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        8 -> {
          companyId = longAdapter.fromJson(reader) ?: throw Util.missingProperty("companyId",
              "CompanyID", reader)
          mask1 = mask1 and 0x00000100.inv()
        }
        9 -> {
          companyTypeId = longAdapter.fromJson(reader) ?: throw Util.missingProperty("companyTypeId",
              "CompanyTypeID", reader)
          mask1 = mask1 and 0x00000200.inv()
        }
        10 -> {
          isFollowed = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("isFollowed",
              "IsFollowed", reader)
          mask1 = mask1 and 0x00000400.inv()
        }
        11 -> {
          publisherName = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "publisherName", "PublisherName", reader)
          mask1 = mask1 and 0x00000800.inv()
        }
        12 -> {
          publisherNameNormalized = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "publisherNameNormalized", "PublisherNameNormalized", reader)
          mask1 = mask1 and 0x00001000.inv()
        }
        13 -> {
          homePage = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("homePage",
              "HomePage", reader)
          mask1 = mask1 and 0x00002000.inv()
        }
        14 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "ID", reader)
          mask1 = mask1 and 0x00004000.inv()
        }
        15 -> {
          manufacturer = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("manufacturer",
              "Manufacturer", reader)
          mask1 = mask1 and 0x00008000.inv()
        }
        16 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("title", "Title",
              reader)
          mask1 = mask1 and 0x00010000.inv()
        }
        17 -> {
          // A JSON null is kept as null here, and the bit is still cleared. An explicit null
          // therefore overrides any default for currency, and the same holds for OldPrice and
          // validityText.
          currency = currencyAdapter.fromJson(reader)
          mask1 = mask1 and 0x00020000.inv()
        }
        18 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty("price", "Price",
              reader)
          mask1 = mask1 and 0x00040000.inv()
        }
        19 -> {
          oldPrice = nullableDoubleAdapter.fromJson(reader)
          mask1 = mask1 and 0x00080000.inv()
        }
        20 -> {
          bargainPercent = doubleAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "bargainPercent", "BargainPercent", reader)
          mask1 = mask1 and 0x00100000.inv()
        }
        21 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("description",
              "Description", reader)
          mask1 = mask1 and 0x00200000.inv()
        }
        22 -> {
          categoryId = longAdapter.fromJson(reader) ?: throw Util.missingProperty("categoryId",
              "CategoryID", reader)
          mask1 = mask1 and 0x00400000.inv()
        }
        23 -> {
          masterCategoryId = longAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "masterCategoryId", "MasterCategoryID", reader)
          mask1 = mask1 and 0x00800000.inv()
        }
        24 -> {
          autoNewsLevel = intAdapter.fromJson(reader) ?: throw Util.missingProperty("autoNewsLevel",
              "AutoNewsLevel", reader)
          mask1 = mask1 and 0x01000000.inv()
        }
        25 -> {
          webPage = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("webPage",
              "WebPage", reader)
          mask1 = mask1 and 0x02000000.inv()
        }
        26 -> {
          webPageUrlNotFound = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "webPageUrlNotFound", "WebPageUrlNotFound", reader)
          mask1 = mask1 and 0x04000000.inv()
        }
        27 -> {
          pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("pictureUrl",
              "PictureUrl", reader)
          mask1 = mask1 and 0x08000000.inv()
        }
        28 -> {
          pictureUrlNotFound = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "pictureUrlNotFound", "PictureUrlNotFound", reader)
          mask1 = mask1 and 0x10000000.inv()
        }
        29 -> {
          validDateFrom = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "validDateFrom", "ValidDateFrom", reader)
          mask1 = mask1 and 0x20000000.inv()
        }
        30 -> {
          validDateUntil = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "validDateUntil", "ValidDateUntil", reader)
          mask1 = mask1 and 0x40000000.inv()
        }
        31 -> {
          insertDate = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("insertDate",
              "InsertDate", reader)
          // 0x80000000 does not fit in an Int, so the literal is a Long. toInt() turns it into bit
          // 31 (Int.MIN_VALUE) before inverting.
          mask1 = mask1 and 0x80000000.toInt().inv()
        }
        // The Kotlin property is data, but the local and the error message both use data_.
        32 -> {
          data_ = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("data_", "Data",
              reader)
          // Index 32 is past the 32 bits of mask1, so it starts mask0 at bit 0.
          mask0 = mask0 and 0x00000001.inv()
        }
        33 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.missingProperty("order", "order",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        34 -> {
          validityText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object, for example at the
    // next element when offers arrive inside an array.
    reader.endObject()
    // Reading all 35 keys leaves mask1 at 0 and clears only the low three bits of mask0, which
    // gives 0xfffffff8. Missing even one key, such as Page, leaves mask1 at 0x00000002 and sends
    // the read to the reflective branch. In this branch every non-null local was assigned from a
    // non-null read, so the !! operators hold.
    return if (mask0 == 0xfffffff8.toInt() && mask1 == 0) {
      // All parameters with defaults are set, invoke the constructor directly
      CompanyOffer(
          itemFileDetailId = itemFileDetailId!!,
          page = page!!,
          itemFileId = itemFileId!!,
          itemId = itemId!!,
          publisherId = publisherId!!,
          itemTypeId = itemTypeId!!,
          categories = categories!!,
          fileCount = fileCount!!,
          companyId = companyId!!,
          companyTypeId = companyTypeId!!,
          isFollowed = isFollowed!!,
          publisherName = publisherName!!,
          publisherNameNormalized = publisherNameNormalized!!,
          homePage = homePage!!,
          id = id!!,
          manufacturer = manufacturer!!,
          title = title!!,
          currency = currency,
          price = price!!,
          oldPrice = oldPrice,
          bargainPercent = bargainPercent!!,
          description = description!!,
          categoryId = categoryId!!,
          masterCategoryId = masterCategoryId!!,
          autoNewsLevel = autoNewsLevel!!,
          webPage = webPage!!,
          webPageUrlNotFound = webPageUrlNotFound!!,
          pictureUrl = pictureUrl!!,
          pictureUrlNotFound = pictureUrlNotFound!!,
          validDateFrom = validDateFrom!!,
          validDateUntil = validDateUntil!!,
          insertDate = insertDate!!,
          data = data_!!,
          order = order!!,
          validityText = validityText
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CompanyOffer::class.java.getDeclaredConstructor(Long::class.java, Long::class.java,
              Long::class.java, Long::class.java, Long::class.java, Int::class.java, String::class.java,
              Int::class.java, Long::class.java, Long::class.java, Boolean::class.java, String::class.java,
              String::class.java, String::class.java, Long::class.java, String::class.java,
              String::class.java, ProductCurrency::class.java, Double::class.java,
              Double::class.javaObjectType,
              Double::class.java, String::class.java, Long::class.java, Long::class.java,
              Int::class.java, String::class.java, Boolean::class.java, String::class.java,
              Boolean::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.java, String::class.java, Int::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments go in constructor parameter order, followed by mask1 for parameters 0 to 31,
      // then mask0 for parameters 32 to 34, then null for the marker slot. Parameters whose bit is
      // still set receive CompanyOffer's default values. The locals' initial values passed for
      // those parameters are not used.
      localConstructor.newInstance(
          itemFileDetailId,
          page,
          itemFileId,
          itemId,
          publisherId,
          itemTypeId,
          categories,
          fileCount,
          companyId,
          companyTypeId,
          isFollowed,
          publisherName,
          publisherNameNormalized,
          homePage,
          id,
          manufacturer,
          title,
          currency,
          price,
          oldPrice,
          bargainPercent,
          description,
          categoryId,
          masterCategoryId,
          autoNewsLevel,
          webPage,
          webPageUrlNotFound,
          pictureUrl,
          pictureUrlNotFound,
          validDateFrom,
          validDateUntil,
          insertDate,
          data_,
          order,
          validityText,
          mask1,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 35 keys every time, in the same order as options, so output read back by fromJson
   * always takes the direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyOffer?) {
    // Only a whole null offer is rejected here. Null currency, oldPrice and validityText values
    // are passed to their adapters unchanged.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ItemFileDetailID")
    longAdapter.toJson(writer, value_.itemFileDetailId)
    writer.name("Page")
    longAdapter.toJson(writer, value_.page)
    writer.name("ItemFileID")
    longAdapter.toJson(writer, value_.itemFileId)
    writer.name("ItemID")
    longAdapter.toJson(writer, value_.itemId)
    writer.name("PublisherID")
    longAdapter.toJson(writer, value_.publisherId)
    writer.name("ItemTypeID")
    intAdapter.toJson(writer, value_.itemTypeId)
    writer.name("Categories")
    stringAdapter.toJson(writer, value_.categories)
    writer.name("FileCount")
    intAdapter.toJson(writer, value_.fileCount)
    writer.name("CompanyID")
    longAdapter.toJson(writer, value_.companyId)
    writer.name("CompanyTypeID")
    longAdapter.toJson(writer, value_.companyTypeId)
    writer.name("IsFollowed")
    booleanAdapter.toJson(writer, value_.isFollowed)
    writer.name("PublisherName")
    stringAdapter.toJson(writer, value_.publisherName)
    writer.name("PublisherNameNormalized")
    stringAdapter.toJson(writer, value_.publisherNameNormalized)
    writer.name("HomePage")
    stringAdapter.toJson(writer, value_.homePage)
    writer.name("ID")
    longAdapter.toJson(writer, value_.id)
    writer.name("Manufacturer")
    stringAdapter.toJson(writer, value_.manufacturer)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.name("Price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("OldPrice")
    nullableDoubleAdapter.toJson(writer, value_.oldPrice)
    writer.name("BargainPercent")
    doubleAdapter.toJson(writer, value_.bargainPercent)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("CategoryID")
    longAdapter.toJson(writer, value_.categoryId)
    writer.name("MasterCategoryID")
    longAdapter.toJson(writer, value_.masterCategoryId)
    writer.name("AutoNewsLevel")
    intAdapter.toJson(writer, value_.autoNewsLevel)
    writer.name("WebPage")
    stringAdapter.toJson(writer, value_.webPage)
    writer.name("WebPageUrlNotFound")
    booleanAdapter.toJson(writer, value_.webPageUrlNotFound)
    writer.name("PictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("PictureUrlNotFound")
    booleanAdapter.toJson(writer, value_.pictureUrlNotFound)
    writer.name("ValidDateFrom")
    stringAdapter.toJson(writer, value_.validDateFrom)
    writer.name("ValidDateUntil")
    stringAdapter.toJson(writer, value_.validDateUntil)
    writer.name("InsertDate")
    stringAdapter.toJson(writer, value_.insertDate)
    writer.name("Data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("validityText")
    nullableStringAdapter.toJson(writer, value_.validityText)
    writer.endObject()
  }

  /**
   * Fixed label that identifies this adapter when it is printed, for example in Moshi error
   * messages or logs.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CompanyOffer)"
}
