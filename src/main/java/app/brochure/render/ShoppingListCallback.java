/*
 * Shopping list observer for custom overlays. Each list emission links the tag of one fixed
 * ProductInfo to a matching item through applyShoppingItem and emits that same object again.
 * Because the info is held directly, every emission is the same instance changed in place.
 */
package app.brochure.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.FlowableEmitter;

import app.shoppinglist3.ShoppingList;

public final class ShoppingListCallback extends Lambda implements Function1 {

    public final BrochureProductLoader loader;
    public final ProductInfo info;
    public final FlowableEmitter<ProductInfo> emitter;

    public ShoppingListCallback(BrochureProductLoader loader,
        ProductInfo info,
        FlowableEmitter<ProductInfo> emitter) {
        super(1);
        this.loader = loader;
        this.info = info;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object value) {
        ShoppingList list = (ShoppingList)value;
        Intrinsics.checkNotNullParameter(list, "list");

        BrochureProductLoader.applyShoppingItem(loader, info, list);
        emitter.onNext(info);
        return Unit.INSTANCE;
    }

}
