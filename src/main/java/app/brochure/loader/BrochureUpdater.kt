/*
 * Merges the latest shopping list into the brochure held in `current` and pushes a new brochure to
 * the emitter. Each `accept` links tags to items by product id. It rebuilds each page's extra tags
 * from in-list tags plus tags made from custom items, and builds a styled price text for the
 * publisher. It then emits a copy and writes that copy back to `current`, so the next list update
 * starts from the latest emitted brochure.
 */
package app.brochure.loader

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.copy
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import io.reactivex.FlowableEmitter
import kotlin.jvm.internal.Ref
import io.reactivex.functions.Consumer
import app.shoppinglist3.ShoppingList
import span.SavedPriceSpan
import app.imaging.normalizeWhitespace

/**
 * Shares `current` with whoever created it; this class reads and replaces the brochure held there.
 */
class BrochureUpdater(
  private val current: Ref.ObjectRef<Brochure?>,
  private val brochureEnvironment: BrochureEnvironment,
  private val emitter: FlowableEmitter<Brochure>,
) : Consumer<ShoppingList> {

  override fun accept(shoppingList: ShoppingList) {
    // Until a brochure has been loaded, incoming shopping lists are ignored.
    val brochure: Brochure = current.element
        ?: return
    val brochureId = brochure.id

    //region Add shopping item information to brochure tags
    brochure.pages.forEach {
      // Tags are changed in place on the brochure, before it is copied, and the first item with a
      // matching positive product id wins. Tags with no match get null for both the item and the
      // note, which clears links left by an earlier list.
      it.tags.forEach tag@{ tag ->
        tag.shoppingItem =
            shoppingList.items.firstOrNull { it.productId == tag.productId && it.productId > 0 }
        tag.note = tag.shoppingItem?.info
      }
    }
    //endregion

    //region Add custom overlays to page tags
    var curTabId = brochure.tags?.maxByOrNull { it.order }
        ?.order ?: 0
    // Maps page index to the extra tags that page will have after this update.
    val addTags = mutableMapOf<Int, MutableList<BrochureTag>>()

    // Creates an entry for every page, so a page left with no tags gets an empty list rather than
    // keeping its old extra tags.
    brochure.pages.forEachIndexed { pageIndex, page ->
      addTags.getOrPut(pageIndex) { mutableListOf() }
          .addAll(page.extraTags.filter { it.isInShoppingList })
    }

    // Takes custom items of this brochure (product id 0 or less) that no kept tag on their page
    // already shows, so they are not drawn twice.
    shoppingList.items.filter {
      val found = addTags[it.page]?.any { tag -> tag.shoppingItem?.shoppingItemId == it.shoppingItemId }
          ?: false
      it.productId <= 0 && it.brochureId == brochureId && !found
    }.forEach {
      // New tags get ids after the highest existing tag order; with a highest order of 7, two new
      // items get ids 8 and 9.
      curTabId++
      val tag = it.toBrochureTag(brochure, curTabId)
      addTags.getOrPut(it.page) { mutableListOf() }
          .add(tag)
    }

    val all = mutableListOf<BrochureTag>()
    // Rebuilds the brochure-wide tag list page by page, in page order.
    brochure.pages.forEachIndexed { pageIndex, page ->
      page.extraTags = addTags[pageIndex] ?: listOf()
      all += page.tags
    }
    brochure.tags = all
    //endregion

    //region FlipTool info text
    val summary =
        shoppingList.itemsWithSummaries.filterIsInstance(ShoppingListSummary::class.java)
            .firstOrNull { it.type == ShoppingListSummary.ItemKind.PUBLISHER && it.publisherId == brochure.publisherId }
    // A config that turns price info off is treated as no config, which makes the info text null
    // below.
    val flipToolConfig = summary?.config?.takeIf { it.shouldShowFlipToolShoppingPriceInfo }
    val quantity = summary?.quantity ?: 0
    // Stays on the alternate style unless a non-empty savings text switches it to the main style.
    var styleRes: Int = R.style.FlipToolShoppingInfo_Alt
    // No summary for this publisher gives a fixed empty-price message; a summary with config off
    // gives null.
    val shoppingInfoText = if (summary == null) {
      SpannableString(brochureEnvironment.context.getString(R.string.flip_tool_empty_price_info))
          .also {
            val span = TextAppearanceSpan(brochureEnvironment.context, styleRes)
            it.setSpan(span, 0, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          }
    } else {
      if (flipToolConfig == null) null else {
        // The threshold is passed to `buildSavingsText`, and only a non-empty result adds the
        // savings part and the main style.
        val savedText = summary.buildSavingsText(brochureEnvironment.context, "", "", 0f, flipToolConfig.flipToolSavedPriceThreshold)
        if (savedText.isNotEmpty()) {
          styleRes = R.style.FlipToolShoppingInfo
        }

        SpannableStringBuilder().apply {
          brochureEnvironment.appendSpans(this,
              brochureEnvironment.context.getString(R.string.flip_tool_shopping_quantity_format, summary.quantity),
              TextAppearanceSpan(brochureEnvironment.context, styleRes))
          append(" ")

          // Show old price if greater than new price
          if (summary.oldPrice > 0 && summary.oldPrice > summary.price) {
            // The old price appears struck through only when it is positive and above the current
            // price, e.g. 2.49 before 1.99.
            brochureEnvironment.appendSpans(this,
                normalizeWhitespace(summary.buildPriceText(brochureEnvironment.context, summary.oldPrice, summary.isOldPriceExact)),
                TextAppearanceSpan(brochureEnvironment.context, R.style.FlipToolShoppingInfo_OldPrice),
                StrikethroughSpan())
            append(" ")
          }

          brochureEnvironment.appendSpans(this,
              normalizeWhitespace(summary.buildPriceText(brochureEnvironment.context, summary.price, summary.isPriceExact)),
              TextAppearanceSpan(brochureEnvironment.context, styleRes))

          // Add savings price display
          if (savedText.isNotEmpty()) {
            val span = SavedPriceSpan(brochureEnvironment.context, flipToolConfig.flipToolSavedPriceBackgroundTint, flipToolConfig.flipToolSavedPriceTextColor, flipToolConfig.flipToolSavedPriceTextSize)
            brochureEnvironment.appendSpans(this, savedText,
                TextAppearanceSpan(brochureEnvironment.context, R.style.FlipToolShoppingInfo), span)
          }
        }
      }
    }
    //endregion

    //region Emit new brochure
    val newBrochure = brochure.copy(
        shoppingListItemCount = quantity,
        shoppingListId = shoppingList.listId,
        flipToolInfoText = shoppingInfoText,
        shoppingListConfig = flipToolConfig)

    // Emits before storing, so `current` holds the brochure that was last sent downstream.
    emitter.onNext(newBrochure)
    current.element = newBrochure
    //endregion
  }
}
