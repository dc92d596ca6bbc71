/*
 * Applies an edit of an item's title, note, price and count made from a brochure tag. It then
 * saves the note for the item's product type and writes the new price and note back onto the tag.
 * subscribe works as the body of a Completable: it picks the update rule from the tag's type,
 * writes through the item repository, saves the note through the catalog repository and signals
 * completion. Tag types that map to no case skip the item update but still save the note and
 * update the tag.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import app.shoppinglist.db.CatalogRepository;

import java.util.Objects;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PriceTitleUpdate implements CompletableOnSubscribe {

    /**
     * Changed at the end of subscribe, so whoever holds this tag object sees the new price and
     * note.
     */
    public final BrochureTag tag;
    public final ShoppingItem item;
    public final ShoppingListSyncManager syncManager;
    public final String note;
    public final Float price;
    public final int count;
    public final String title;

    public PriceTitleUpdate(BrochureTag brochureTag, ShoppingItem shoppingItem, ShoppingListSyncManager shoppingListSyncManager, String note, Float price, int count, String title) {
        this.tag = brochureTag;
        this.item = shoppingItem;
        this.syncManager = shoppingListSyncManager;
        this.note = note;
        this.price = price;
        this.count = count;
        this.title = title;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        BrochureTag brochureTag = this.tag;
        ShoppingItem shoppingItem = this.item;
        ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
        String note = this.note;
        Float price = this.price;
        int count = this.count;
        String title = this.title;
        Intrinsics.checkNotNullParameter(brochureTag, "$tag");
        Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
        BrochureTagType brochureTagType = brochureTag.type;
        // The mapping array turns the tag type's ordinal into the case numbers below
        switch (ShoppingListSyncManager.WhenMappings.$SwitchMap$com$sydara$sydara$v2$brochure$product$BrochureTagType[brochureTagType.ordinal()]) {
            case 1: {
                Float itemPrice = shoppingItem.getPrice();
                // Keeps a positive price that was not set by the user; e.g. item price 2.49 with
                // isUserPrice false stays 2.49 and the entered price is ignored. A price that is
                // null, 0 or set by the user is replaced below.
                if (!((itemPrice == null ? 0.0f : itemPrice.floatValue()) <= 0.0f) && !shoppingItem.isUserPrice()) {
                    shoppingListSyncManager.shoppingItemRepository.updateItem(shoppingItem, shoppingItem.getTitle(), note == null ? null : StringsKt.trim(note).toString(), shoppingItem.getPrice(), count, false);
                    break;
                }
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                String itemTitle = shoppingItem.getTitle();
                String trimmedNote = note == null ? null : StringsKt.trim(note).toString();
                // The entered price replaces the item's, and a null price is stored as 0.0.
                ShoppingItemRepository.updateItem$default(shoppingItemRepository, shoppingItem, itemTitle, trimmedNote, Float.valueOf(price != null ? price.floatValue() : 0.0f), count, false, 32);
                break;
            }
            case 2: {
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                // The entered title is used after trimming; a null title is passed on as null.
                String newTitle = title == null ? null : StringsKt.trim(title).toString();
                String trimmedNote = note == null ? null : StringsKt.trim(note).toString();
                ShoppingItemRepository.updateItem$default(shoppingItemRepository, shoppingItem, newTitle, trimmedNote, price, count, false, 32);
                break;
            }
            case 3: {
                // 1 only when a title was given and holds nothing but whitespace; null counts as
                // not blank.
                int blankTitle = (title == null || !StringsKt.isBlank(title)) ? 0 : 1;
                // A blank title keeps the item's current title, e.g. "  " keeps "Milk", while "
                // Bread " becomes "Bread".
                String newTitle = blankTitle != 0 ? shoppingItem.getTitle() : title == null ? null : StringsKt.trim(title).toString();
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                String trimmedNote = note == null ? null : StringsKt.trim(note).toString();
                ShoppingItemRepository.updateItem$default(shoppingItemRepository, shoppingItem, newTitle, trimmedNote, price, count, false, 32);
                break;
            }
            case 4: {
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                // The title is always the item's own here; only note, price and count change.
                String itemTitle = shoppingItem.getTitle();
                String trimmedNote = note == null ? null : StringsKt.trim(note).toString();
                ShoppingItemRepository.updateItem$default(shoppingItemRepository, shoppingItem, itemTitle, trimmedNote, price, count, false, 32);
                break;
            }
            // Tag types without a mapped case land here and leave the item unchanged.
            default:
                break;
        }
        CatalogRepository catalogRepository = shoppingListSyncManager.shoppingCatalogRepository;
        // Trimmed again here, so the catalog gets a trimmed note even when no case ran.
        String catalogNote = note != null ? StringsKt.trim(note).toString() : null;
        Objects.requireNonNull(catalogRepository);
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        // The note is stored under the item's normalized product type name.
        catalogRepository.productNotes.save(shoppingItem.getProductTypeNormalizedName(), catalogNote);
        // Tags without a price keep their price field as it was.
        if (brochureTag.hasPrice()) {
            brochureTag.price = price;
        }
        // The tag keeps the note untrimmed, unlike the item and catalog copies.
        brochureTag.note = note;
        // Completion is signalled only after every write; an exception thrown above ends subscribe
        // before this line.
        emitter.onComplete();
    }
}
