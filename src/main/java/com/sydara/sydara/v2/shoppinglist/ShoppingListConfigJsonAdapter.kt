/*
 * Converts ShoppingListConfig to and from a JSON object with fifteen snake_case keys, using Moshi.
 * fromJson walks the object, matches each key through options to a branch that decodes it with a
 * shared value adapter, and clears that key's bit in an Int mask. If every key arrived, the
 * constructor is called directly. Otherwise the Kotlin default-arguments constructor is looked up
 * by reflection, cached in constructorRef, and given the mask so that absent fields take their
 * declared defaults. toJson writes all fifteen keys back in the same order.
 */
package com.sydara.sydara.v2.shoppinglist

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds its five value adapters once from the given Moshi, and every read and write reuses them.
 */
internal class ShoppingListConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingListConfig>() {

    /**
     * Holds the reflected defaults constructor after its first lookup. It is volatile so a value
     * stored by one thread is seen by others; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShoppingListConfig>? = null

    /**
     * selectName returns a key's position in this list, so this order fixes the numbers in the
     * when branches of fromJson and the bits they clear. Keys are matched exactly, spelling
     * included.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "discount_sum_treshold",
            "discounted_sum_prefix",
            "discounted_sum_suffix",
            "sum_price_without_discount_text",
            "sum_price_with_discount_text",
            "discount_show_button_text_color",
            "discount_show_button_color",
            "discount_show_button_text_color_clicked",
            "discount_show_button_color_clicked",
            "flippTool_savingsBadge_show_treshold",
            "flippTool_savingsBadge_textColor",
            "flippTool_savingsBadge_color",
            "flippTool_savingsBadge_textSize",
            "flippTool_savingsBadge_show",
            "product_elements"
        )

    /**
     * The third argument names a field only for lookup error messages. This float adapter also
     * serves flipToolSavedPriceThreshold, and the string adapter below serves all ten string
     * fields.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "savedPriceThreshold")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "savedPricePrefix")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "flipToolSavedPriceTextSize")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shouldShowFlipToolShoppingPriceInfo")

    /**
     * The list is built as a parameterized type so Moshi supplies an adapter that decodes
     * ShoppingItemConfig elements, not a raw list.
     */
    private val productElementsAdapter: JsonAdapter<List<ShoppingItemConfig>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShoppingItemConfig::class.java), emptySet(), "productElements")


    override fun fromJson(reader: JsonReader): ShoppingListConfig {
        // Starts with all 32 bits set, and the key at index i clears bit i, so bits 0 to 14 record
        // which keys were read. For example, reading only discount_sum_treshold and
        // product_elements leaves 0xffffbffe.
        var mask = -1
        // The float, int and boolean locals start non-null because newInstance cannot unbox null
        // into the primitive parameters of the reflected constructor.
        var savedPriceThreshold: Float? = 0f
        var savedPricePrefix: String? = null
        var savedPriceSuffix: String? = null
        var summaryPriceDisclaimer: String? = null
        var discountedSummaryPriceDisclaimer: String? = null
        var savedPriceButtonTextColorString: String? = null
        var savedPriceButtonTintString: String? = null
        var savedPriceButtonTextColorClickedString: String? = null
        var savedPriceButtonTintClickedString: String? = null
        var flipToolSavedPriceThreshold: Float? = savedPriceThreshold
        var flipToolSavedPriceTextColorString: String? = null
        var flipToolSavedPriceBackgroundTintString: String? = null
        var flipToolSavedPriceTextSize: Int? = 0
        var shouldShowFlipToolShoppingPriceInfo: Boolean? = false
        var productElements: List<ShoppingItemConfig>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any known key throws instead of falling back to the default.
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    savedPriceThreshold = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPriceThreshold", "discount_sum_treshold", reader)
                    // 0xfffffffe is the inverse of 1, so it clears bit 0 for key index 0. Each
                    // later branch clears the bit of its own index, up to 0xffffbfff for bit 14.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    savedPricePrefix = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPricePrefix", "discounted_sum_prefix", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    savedPriceSuffix = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPriceSuffix", "discounted_sum_suffix", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    summaryPriceDisclaimer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("summaryPriceDisclaimer", "sum_price_without_discount_text", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    discountedSummaryPriceDisclaimer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountedSummaryPriceDisclaimer", "sum_price_with_discount_text", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    savedPriceButtonTextColorString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPriceButtonTextColorString", "discount_show_button_text_color", reader)
                    mask = mask and 0xffffffDf.toInt()
                }
                6 -> {
                    savedPriceButtonTintString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPriceButtonTintString", "discount_show_button_color", reader)
                    mask = mask and 0xffffffBf.toInt()
                }
                7 -> {
                    savedPriceButtonTextColorClickedString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPriceButtonTextColorClickedString", "discount_show_button_text_color_clicked", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    savedPriceButtonTintClickedString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("savedPriceButtonTintClickedString", "discount_show_button_color_clicked", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    flipToolSavedPriceThreshold = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flipToolSavedPriceThreshold", "flippTool_savingsBadge_show_treshold", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    flipToolSavedPriceTextColorString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flipToolSavedPriceTextColorString", "flippTool_savingsBadge_textColor", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    flipToolSavedPriceBackgroundTintString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flipToolSavedPriceBackgroundTintString", "flippTool_savingsBadge_color", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    flipToolSavedPriceTextSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flipToolSavedPriceTextSize", "flippTool_savingsBadge_textSize", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    shouldShowFlipToolShoppingPriceInfo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shouldShowFlipToolShoppingPriceInfo", "flippTool_savingsBadge_show", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    // Only the list itself must be non-null; the list adapter handles each
                    // element.
                    productElements = productElementsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productElements", "product_elements", reader)
                    mask = mask and 0xffffbfff.toInt()
                }
            }
        }
        // Consumes the closing brace, so the reader is left after this object for the caller.
        reader.endObject()
        // 0xffff8000 means bits 0 to 14 are all clear. Every key therefore appeared and each local
        // got a non-null value, so none of the !! below can fail.
        if (mask == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ShoppingListConfig(
                savedPriceThreshold = savedPriceThreshold!!,
                savedPricePrefix = savedPricePrefix!!,
                savedPriceSuffix = savedPriceSuffix!!,
                summaryPriceDisclaimer = summaryPriceDisclaimer!!,
                discountedSummaryPriceDisclaimer = discountedSummaryPriceDisclaimer!!,
                savedPriceButtonTextColorString = savedPriceButtonTextColorString!!,
                savedPriceButtonTintString = savedPriceButtonTintString!!,
                savedPriceButtonTextColorClickedString = savedPriceButtonTextColorClickedString!!,
                savedPriceButtonTintClickedString = savedPriceButtonTintClickedString!!,
                flipToolSavedPriceThreshold = flipToolSavedPriceThreshold!!,
                flipToolSavedPriceTextColorString = flipToolSavedPriceTextColorString!!,
                flipToolSavedPriceBackgroundTintString = flipToolSavedPriceBackgroundTintString!!,
                flipToolSavedPriceTextSize = flipToolSavedPriceTextSize!!,
                shouldShowFlipToolShoppingPriceInfo = shouldShowFlipToolShoppingPriceInfo!!,
                productElements = productElements!!
            )
        }
        // Some values are missing: call the synthetic defaults constructor with the bit mask of absent parameters
        var constructorRef = this.constructorRef
        // The parameter types must match the constructor's erased signature: primitives for Float,
        // Int and Boolean, a raw List for the list, then the Int mask and the marker class.
        if (constructorRef == null) {
            constructorRef = ShoppingListConfig::class.java.getDeclaredConstructor(
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // The arguments follow the same order. Each parameter whose mask bit is still set gets its
        // declared default instead of the passed value, and the trailing null fills the marker
        // slot.
        return constructorRef.newInstance(
            savedPriceThreshold, savedPricePrefix, savedPriceSuffix, summaryPriceDisclaimer, discountedSummaryPriceDisclaimer, savedPriceButtonTextColorString,
            savedPriceButtonTintString, savedPriceButtonTextColorClickedString, savedPriceButtonTintClickedString, flipToolSavedPriceThreshold,
            flipToolSavedPriceTextColorString, flipToolSavedPriceBackgroundTintString, flipToolSavedPriceTextSize, shouldShowFlipToolShoppingPriceInfo,
            productElements, mask, null
        )
    }

    /**
     * Every field is written, so the output always holds all fifteen keys, even though fromJson
     * accepts objects that lack some of them.
     */
    override fun toJson(writer: JsonWriter, value_: ShoppingListConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // These key names must stay identical to those in options for a written object to read
        // back into the same values.
        writer.name("discount_sum_treshold")
        floatAdapter.toJson(writer, value_.savedPriceThreshold)
        writer.name("discounted_sum_prefix")
        stringAdapter.toJson(writer, value_.savedPricePrefix)
        writer.name("discounted_sum_suffix")
        stringAdapter.toJson(writer, value_.savedPriceSuffix)
        writer.name("sum_price_without_discount_text")
        stringAdapter.toJson(writer, value_.summaryPriceDisclaimer)
        writer.name("sum_price_with_discount_text")
        stringAdapter.toJson(writer, value_.discountedSummaryPriceDisclaimer)
        writer.name("discount_show_button_text_color")
        stringAdapter.toJson(writer, value_.savedPriceButtonTextColorString)
        writer.name("discount_show_button_color")
        stringAdapter.toJson(writer, value_.savedPriceButtonTintString)
        writer.name("discount_show_button_text_color_clicked")
        stringAdapter.toJson(writer, value_.savedPriceButtonTextColorClickedString)
        writer.name("discount_show_button_color_clicked")
        stringAdapter.toJson(writer, value_.savedPriceButtonTintClickedString)
        writer.name("flippTool_savingsBadge_show_treshold")
        floatAdapter.toJson(writer, value_.flipToolSavedPriceThreshold)
        writer.name("flippTool_savingsBadge_textColor")
        stringAdapter.toJson(writer, value_.flipToolSavedPriceTextColorString)
        writer.name("flippTool_savingsBadge_color")
        stringAdapter.toJson(writer, value_.flipToolSavedPriceBackgroundTintString)
        writer.name("flippTool_savingsBadge_textSize")
        intAdapter.toJson(writer, value_.flipToolSavedPriceTextSize)
        writer.name("flippTool_savingsBadge_show")
        booleanAdapter.toJson(writer, value_.shouldShowFlipToolShoppingPriceInfo)
        writer.name("product_elements")
        productElementsAdapter.toJson(writer, value_.productElements)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShoppingListConfig)"
    }
}
