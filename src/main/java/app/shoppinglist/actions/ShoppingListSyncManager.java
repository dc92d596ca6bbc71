/*
 * Coordinates shopping-list edits: it builds ShoppingListAddRequest values, adds or merges items,
 * and wraps removal, state and quantity changes as Completables run on the io scheduler.
 * addShoppingItem takes one of three paths. It raises the quantity of an item already on a list,
 * or emits the request at once when nothing is to be added, or resolves the target list through
 * ShoppingListBuilder before handing over to AddRequestFunction. Every path of addShoppingItem
 * ends in ActionConsumer once it succeeds.
 */
package app.shoppinglist.actions;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.brochure.render.ProductInfo;
import app.chat2.ActionConsumer;
import app.company3.CompanyViewModel;
import app.shopping.comments.CommentRepository;
import app.shoppinglist.db.CatalogRepository;
import app.shoppinglist3.ShoppingListBuilder;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import handlers.AddRequestFunction;

import ia.b0_2;

import java.util.List;
import java.util.Objects;

import mappers.ListMappers;

public final class ShoppingListSyncManager {
  public final kotlin.Lazy<ShoppingListBuilder> shoppingListInteractorLazy;
  public final kotlin.Lazy shoppingListInteractor;
  public final CatalogRepository shoppingCatalogRepository;
  public final io.reactivex.processors.PublishProcessor<ShoppingItem> itemSubject;
  public final CommentRepository shoppingItemCommentRepository;
  public final ShoppingItemRepository shoppingItemRepository;
  public final CompanyViewModel companyRepository;

  public ShoppingListSyncManager(kotlin.Lazy<ShoppingListBuilder> shoppingListInteractorLazy, CatalogRepository shoppingCatalogRepository, ShoppingItemRepository shoppingItemRepository, CompanyViewModel companyRepository, CommentRepository shoppingItemCommentRepository) {
    tf.b_2.h(shoppingListInteractorLazy, "shoppingListInteractorLazy");
    tf.b_2.h(shoppingCatalogRepository, "shoppingCatalogRepository");
    tf.b_2.h(shoppingItemRepository, "shoppingItemRepository");
    tf.b_2.h(companyRepository, "companyRepository");
    tf.b_2.h(shoppingItemCommentRepository, "shoppingItemCommentRepository");
    this.shoppingListInteractorLazy = shoppingListInteractorLazy;
    this.shoppingCatalogRepository = shoppingCatalogRepository;
    this.shoppingItemRepository = shoppingItemRepository;
    this.companyRepository = companyRepository;
    this.shoppingItemCommentRepository = shoppingItemCommentRepository;
    // InteractorProvider calls shoppingListInteractorLazy.getValue() each time it runs; the
    // constructor itself never calls getValue.
    final class InteractorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      @Override
      public Object invoke() {
        return (ShoppingListBuilder) ShoppingListSyncManager.this.shoppingListInteractorLazy.getValue();
      }

      public InteractorProvider() {
        super(0);
      }
    }
    this.shoppingListInteractor = b0_2.r(new InteractorProvider());
    this.itemSubject = io.reactivex.processors.PublishProcessor.create();
  }

  /**
   * Mask bits reset arguments to defaults. Bit 1 zeroes the list id; 2, 4, 8, 32 and 64 null the
   * catalog product, message, tag, drawable and page rect; 128 forces selected to true; other bits
   * change nothing. For example, mask 6 keeps the list id and tag but drops the catalog product
   * and message.
   */
  public static ShoppingListAddRequest createItemRequest(ShoppingListSyncManager manager, long shoppingListId, ShoppingCatalogProduct shoppingCatalogProduct, NewsMessage newsMessage, BrochureTag brochureTag, String name, Drawable drawable, RectF pageRect, boolean selected, String pageTitle, int mask) {
    // The name argument is not used.
    long j = (mask & 1) != 0 ? 0L : shoppingListId;
    ShoppingCatalogProduct catalogProduct = (mask & 2) != 0 ? null : shoppingCatalogProduct;
    NewsMessage message = (mask & 4) != 0 ? null : newsMessage;
    BrochureTag tag = (mask & 8) != 0 ? null : brochureTag;
    Drawable thumbnail = (mask & 32) != 0 ? null : drawable;
    RectF pageRectScreen = (mask & 64) != 0 ? null : pageRect;
    boolean isChecked = (mask & 128) != 0 ? true : selected;
    Objects.requireNonNull(manager);
    ProductInfo product;

    product = null;
    // A tag takes precedence over a message, and a message is converted with toBrochureTag. With
    // neither, the request carries no ProductInfo.
    if (tag != null) {
      product = new ProductInfo(null, null, tag, null, null, null, false, null, 0, null, null, 2043);
    } else if (message != null) {
      product = new ProductInfo(null, null, message.toBrochureTag(), null, null, null, false, null, 0, null, null, 2043);
    }

    // Build ShoppingListAddRequest
    return new ShoppingListAddRequest(
            ShoppingListAddRequest.RequestState.READY,
            product,
            0,
            catalogProduct,
            null,
            thumbnail,
            pageRectScreen,
            0,
            null,
            message != null ? message.getPublisherName() : null,
            CompanyMode.COMPANY,
            j,
            0L,
            pageTitle,
            isChecked,
            4484);
  }

  /**
   * Produces a Single of the request to report once the item has been merged into an existing
   * entry or added to a list; errors from the lookup or the update pass through as errors of the
   * Single.
   */
  public final io.reactivex.Single<ShoppingListAddRequest> addShoppingItem(ShoppingListAddRequest request) {
    BrochureTag brochureTag;
    ShoppingItem shoppingItem;
    tf.b_2.h(request, "request");
    io.reactivex.Single shoppingItemByCatalogProduct;
    
    // Handle BrochureTag and ShoppingItem cases
    ProductInfo productInfo = request.productInfo;
    if (productInfo != null) {
      brochureTag = productInfo.brochureTag;
    } else {
      brochureTag = null;
    }
    ShoppingCatalogProduct catalogProduct = request.catalogProduct;
    if (brochureTag != null) {
      shoppingItem = brochureTag.shoppingItem;
    } else {
      shoppingItem = null;
    }
    // The brochure tag's shoppingItem is checked before the catalog product's, so the tagged item
    // wins when both exist.
    if (shoppingItem == null) {
      if (catalogProduct != null) {
        shoppingItem = catalogProduct.getShoppingItem();
      } else {
        shoppingItem = null;
      }
    }

    // Update request with SUCCESS state
    ShoppingListAddRequest updatedRequest = ShoppingListAddRequest.copy$default(request, ShoppingListAddRequest.RequestState.SUCCESS, null, 0, null, null, null, null, 0, null, null, null, 0L, 0L, null, false, 32766);

    // If shopping item exists and quantity > 0, update it
    if (shoppingItem != null && shoppingItem.getQuantity() > 0) {
      // Quantities add: an existing 2 plus a requested 3 becomes 5, and the SUCCESS copy is
      // emitted when the update completes. An existing quantity of 0 counts as no item and takes
      // the other branch.
      int quantity = request.quantity;
      shoppingItemByCatalogProduct = this.updateItemQuantity(shoppingItem, shoppingItem.getQuantity() + quantity).toSingleDefault(updatedRequest);
    }
      // If no shopping item or quantity = 0
    else {
      updatedRequest = ShoppingListAddRequest.copy$default(request, ShoppingListAddRequest.RequestState.SUCCESS, null, 0, null, null, null, null, 0, null, null, null, 0L, 0L, null, false, 32766);
      // A requested quantity of 0 or less never queries any list.
      if (request.quantity < 1) {
        // Nothing to add, emit the updated request as it is
        io.reactivex.Single just = new io.reactivex.internal.operators.single.SingleJust<>(updatedRequest);
        shoppingItemByCatalogProduct = just;
      } else {
        // Only a positive requested id selects that list; 0 or a negative id falls back to the
        // requested type and name.
        if (request.requestedShoppingListId > 0L) {
          // Use the requested shopping list
          shoppingItemByCatalogProduct = ShoppingListBuilder.observeShoppingListWithDefaults((ShoppingListBuilder)this.shoppingListInteractor.getValue(), request.requestedShoppingListId, null, 2).map(ListMappers.mapper).firstOrError();
        } else {
          // Otherwise resolve the list by type and name
          io.reactivex.Single metaInfo = ((ShoppingListBuilder)this.shoppingListInteractor.getValue()).observeMetaInfo(request.requestedListType, request.requestedListName);
          shoppingItemByCatalogProduct = metaInfo;
        }
        // AddRequestFunction receives the original request, this manager and the SUCCESS copy, and
        // the Single it returns becomes the result.
        shoppingItemByCatalogProduct = shoppingItemByCatalogProduct.flatMap(new AddRequestFunction(request, this, updatedRequest));
      }
    }

    // ActionConsumer runs after success on all three paths, and it receives the original request
    // rather than the SUCCESS copy.
    return shoppingItemByCatalogProduct.doOnSuccess(new ActionConsumer(request, this));
  }

  public final io.reactivex.Completable removeItem(ShoppingItem item) {
    tf.b_2.h(item, "item");
    // The task runs only once the Completable is subscribed, and subscribeOn moves that work to
    // the io scheduler; the 1 is passed to ItemActionTask as is.
    io.reactivex.internal.operators.completable.CompletableFromAction action = new io.reactivex.internal.operators.completable.CompletableFromAction(new ItemActionTask(this, item, 1));
    return action.subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  public final io.reactivex.Completable updateItemsState(List<ShoppingItem> items, ShoppingItemDisplayState state) {
    tf.b_2.h(items, "items");
    tf.b_2.h(state, "state");
    // Same deferred pattern as removeItem: nothing runs until subscription, and then it runs on
    // the io scheduler.
    io.reactivex.internal.operators.completable.CompletableFromAction action = new io.reactivex.internal.operators.completable.CompletableFromAction(new ShoppingActionTask(this, items, state));
    return action.subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  public final io.reactivex.Completable updateItemQuantity(ShoppingItem item, int quantity) {
    tf.b_2.h(item, "item");
    // addShoppingItem passes the old quantity plus the added amount, so the value given here is
    // the new total.
    io.reactivex.internal.operators.completable.CompletableFromAction action = new io.reactivex.internal.operators.completable.CompletableFromAction(new SetQuantityTask(this, item, quantity));
    return action.subscribeOn(io.reactivex.schedulers.Schedulers.io());
  }

  /** removeItem under the name that the product screen's view model calls. */
  public final io.reactivex.Completable removeShoppingItem(ShoppingItem item) {
    return removeItem(item);
  }

    /** createItemRequest under the name BrochureDetailsFragment calls. */
    public static ShoppingListAddRequest createRequest(ShoppingListSyncManager manager, long shoppingListId, ShoppingCatalogProduct shoppingCatalogProduct, NewsMessage newsMessage, BrochureTag brochureTag, String name, Drawable drawable, RectF pageRect, boolean selected, String pageTitle, int mask) {
        return createItemRequest(manager, shoppingListId, shoppingCatalogProduct, newsMessage, brochureTag, name, drawable, pageRect, selected, pageTitle, mask);
    }

    /**
     * The tag type -> case table of PriceTitleUpdate's switch (what Kotlin generates for a when
     * over BrochureTagType). The cases follow the enum's order: 1 PRODUCT (the brochure price
     * stays), 2 CUSTOM_OVERLAY, 3 CUSTOM_TEXT_ONLY (a blank title keeps the item's), 4
     * CATALOG_PRODUCT (the item's title stays); UNKNOWN updates nothing.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$sydara$sydara$v2$brochure$product$BrochureTagType;

        static {
            // Sized to every enum constant and filled by ordinal when the class loads, so the
            // table follows the enum's current order. Constants not listed keep 0, which matches
            // no case label.
            int[] cases = new int[com.sydara.sydara.v2.brochure.product.BrochureTagType.values().length];
            cases[com.sydara.sydara.v2.brochure.product.BrochureTagType.PRODUCT.ordinal()] = 1;
            cases[com.sydara.sydara.v2.brochure.product.BrochureTagType.CUSTOM_OVERLAY.ordinal()] = 2;
            cases[com.sydara.sydara.v2.brochure.product.BrochureTagType.CUSTOM_TEXT_ONLY.ordinal()] = 3;
            cases[com.sydara.sydara.v2.brochure.product.BrochureTagType.CATALOG_PRODUCT.ordinal()] = 4;
            $SwitchMap$com$sydara$sydara$v2$brochure$product$BrochureTagType = cases;
        }

        private WhenMappings() {
        }
    }
}
