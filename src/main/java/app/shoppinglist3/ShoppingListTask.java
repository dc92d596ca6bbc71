/*
 * Packs two background jobs into one Callable, chosen by kind, with four untyped fields whose
 * meaning depends on that kind. Kind 0 creates a shopping list for a user with a given name and
 * CompanyMode, falling back to a string resource when the name is missing or blank. Kind 1 adds
 * one item to a list, picking the item updater from what the add request carries; it then logs the
 * add, emits the new item on the interactor's itemSubject and returns a copy of the success
 * request carrying the list's id. Each constructor fixes the kind, so a kind never meets another
 * kind's field types.
 */
package app.shoppinglist3;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import com.sydara.sydara.v2.user.UserDetails;

import app.brochure.render.ProductInfo;
import app.naming.NameInteractor;
import app.search2.EventLogger;
import app.shoppinglist.actions.CatalogProductItemUpdater;
import app.shoppinglist.actions.OverlayItemUpdater;
import app.shoppinglist.actions.ProductItemUpdater;

import app.shoppinglist.actions.ShoppingItemRepository;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ShoppingListTask implements Callable {

    // 0 creates a new list, anything else adds an item to a list
    public final int kind;
    /**
     * The fourth value: the CompanyMode in kind 0, the success request in kind 1.
     */
    public final Object comments;
    /**
     * The ShoppingListBuilder in kind 0; the target list's ShoppingListMetaInfo in kind 1.
     */
    public final Object first;
    /**
     * The list name, which may be null, in kind 0; the ShoppingListAddRequest in kind 1.
     */
    public final Object second;
    /**
     * The UserDetails in kind 0; the actions package's ShoppingListSyncManager in kind 1.
     */
    public final Object third;


    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ShoppingListBuilder builder = (ShoppingListBuilder) this.first;
                String name = (String) this.second;
                UserDetails userDetails = (UserDetails) this.third;
                CompanyMode type = (CompanyMode) this.comments;
                tf.b_2.h(builder, "this$0");
                tf.b_2.h(userDetails, "$userDetails");
                tf.b_2.h(type, "$type");
                NameInteractor nameInteractor = builder.nameInteractor;
                Objects.requireNonNull(nameInteractor);
                // A null name, an empty one or one made only of whitespace such as "  " is
                // replaced by the shopping_list_name_this_week string read from the interactor's
                // context.
                if (name == null || kotlin.text.StringsKt.isBlank(name)) {
                    name = nameInteractor.contextProvider.context.getString(R.string.shopping_list_name_this_week);
                    tf.b_2.g(name, "context.getString(R.stri\u2026ping_list_name_this_week)");
                }
                ShoppingListSyncManager repository = builder.shoppingListRepository;
                ShoppingListSyncManager.Companion companion = ShoppingListSyncManager.Companion;
                // The new list gets an empty collection as its last argument, and the repository's
                // result is what call returns.
                return repository.createShoppingList(userDetails, name, type, kotlin.collections.CollectionsKt.emptyList());
            }
            default: {
                ShoppingListMetaInfo listInfo = (ShoppingListMetaInfo) this.first;
                ShoppingListAddRequest request = (ShoppingListAddRequest) this.second;
                app.shoppinglist.actions.ShoppingListSyncManager interactor = (app.shoppinglist.actions.ShoppingListSyncManager) this.third;
                ShoppingListAddRequest successRequest = (ShoppingListAddRequest) this.comments;
                tf.b_2.h(listInfo, "$listInfo");
                tf.b_2.h(request, "$request");
                tf.b_2.h(interactor, "this$0");
                tf.b_2.h(successRequest, "$successRequest");

                // The id is read before the item is added and is passed into the returned request.
                long id = listInfo.getId();

                ProductInfo productInfo = request.productInfo;
                // With no productInfo there is no brochure tag, which rules out the overlay branch
                // and makes the tag branch throw.
                BrochureTag brochureTag = productInfo == null ? null : productInfo.brochureTag;

                // Looked up once by publisherRefId before branching; each of the three updaters
                // receives this same company.
                Company company = interactor.companyRepository.getCompany(request.publisherRefId);
                ShoppingItem addItem;

                // A catalog product takes precedence over any brochure tag; the check below reads
                // the same field again.
                if (request.catalogProduct != null) {
                    ShoppingItemRepository shoppingItemRepository = interactor.shoppingItemRepository;
                    Objects.requireNonNull(shoppingItemRepository);
                    ShoppingCatalogProduct catalogProduct = request.catalogProduct;

                    if (catalogProduct == null) {
                        throw new IllegalArgumentException();
                    }

                    addItem = shoppingItemRepository.addItem(listInfo, request, null, new CatalogProductItemUpdater(catalogProduct, company, request));
                } else if (brochureTag != null && brochureTag.isCustom()) {
                    ShoppingItemRepository shoppingItemRepository2 = interactor.shoppingItemRepository;
                    Objects.requireNonNull(shoppingItemRepository2);
                    ProductInfo overlayInfo = request.productInfo;
                    addItem = shoppingItemRepository2.addItem(listInfo, request, overlayInfo == null ? null : overlayInfo.previewImage, new OverlayItemUpdater(shoppingItemRepository2, request, company));
                } else {
                    // The remaining case is a non-custom tag. It needs both the tag and
                    // productInfo; if either is missing, IllegalArgumentException is thrown before
                    // anything is added.
                    if (brochureTag == null) {
                        throw new IllegalArgumentException();
                    }

                    ShoppingItemRepository shoppingItemRepository3 = interactor.shoppingItemRepository;
                    Objects.requireNonNull(shoppingItemRepository3);
                    ProductInfo tagInfo = request.productInfo;

                    if (tagInfo == null) {
                        throw new IllegalArgumentException();
                    }
                    addItem = shoppingItemRepository3.addItem(listInfo, request, null, new ProductItemUpdater(shoppingItemRepository3, request, company, tagInfo));
                }
                // Logged and emitted only after addItem returns, so an argument error or an
                // exception from addItem skips both.
                EventLogger.logEvent("shopping_list_add", null);

                interactor.itemSubject.onNext(addItem);
                // The copy starts from successRequest and carries the list id read at the top;
                // which other fields it keeps is decided by the mask passed to
                // ShoppingListAddRequest.copy.
                return ShoppingListAddRequest.copy(successRequest, null, null, 0, null, null, null, null, 0,
                        null, null, null, 0L, id, null, false, 28671);
            }
        }
    }

    /**
     * Kind 0: the name may be null, and the other three arguments fill the remaining fields.
     */
    public ShoppingListTask(ShoppingListBuilder shoppingListBuilder, String name, UserDetails userDetails, CompanyMode type) {
        this.kind = 0;
        this.first = shoppingListBuilder;
        this.second = name;
        this.third = userDetails;
        this.comments = type;
    }

    /**
     * Kind 1: stores the list, the request to add, the interactor whose repositories do the work
     * and the request to return on success.
     */
    public ShoppingListTask(ShoppingListMetaInfo listInfo, ShoppingListAddRequest request, app.shoppinglist.actions.ShoppingListSyncManager interactor, ShoppingListAddRequest successRequest) {
        this.kind = 1;
        this.first = listInfo;
        this.second = request;
        this.third = interactor;
        this.comments = successRequest;
    }
}
