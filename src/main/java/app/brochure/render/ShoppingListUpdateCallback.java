/*
 * Shopping list observer for PageProductEmitter. Each emission reads the shared ObjectRef again,
 * so it acts on the newest copy written by ExternalBitmapSetter. It applies the matching shopping
 * item to that copy's tag and emits it. PageProductEmitter fills the ref before this callback is
 * created.
 */
package app.brochure.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.reactivex.FlowableEmitter;

import app.shoppinglist3.ShoppingList;

public final class ShoppingListUpdateCallback extends Lambda implements Function1 {

    public final BrochureProductLoader loader;
    public final ObjectRef<ProductInfo> infoRef;
    public final FlowableEmitter<ProductInfo> emitter;

    public ShoppingListUpdateCallback(BrochureProductLoader loader,
        ObjectRef<ProductInfo> info,
        FlowableEmitter<ProductInfo> emitter) {
        super(1);
        this.loader = loader;
        this.infoRef = info;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object value) {
        ShoppingList list = (ShoppingList)value;
        Intrinsics.checkNotNullParameter(list, "list");

        BrochureProductLoader.applyShoppingItem(loader, infoRef.element, list);
        emitter.onNext(infoRef.element);
        return Unit.INSTANCE;
    }

}
