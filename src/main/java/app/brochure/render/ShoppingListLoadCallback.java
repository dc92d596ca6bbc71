/*
 * Shopping list observer for ProductInfoEmitter. It reads the ObjectRef on each emission, so it
 * works on the latest copy stored by ExternalBitmapCallback. It applies the matching shopping item
 * to that copy's tag and emits it.
 */
package app.brochure.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.reactivex.FlowableEmitter;

import app.shoppinglist3.ShoppingList;

public final class ShoppingListLoadCallback extends Lambda implements Function1 {

    public final ObjectRef<ProductInfo> infoRef;
    public final BrochureProductLoader loader;
    public final FlowableEmitter<ProductInfo> emitter;

    public ShoppingListLoadCallback(ObjectRef<ProductInfo> infoRef,
        BrochureProductLoader loader,
        FlowableEmitter<ProductInfo> emitter) {
        super(1);
        this.infoRef = infoRef;
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object value) {
        ShoppingList list = (ShoppingList)value;
        // Fails at once on a null list.
        Intrinsics.checkNotNullParameter(list, "list");

        //Only an existing info is updated and emitted.
        ProductInfo info = infoRef.element;
        if (info != null) {
            BrochureProductLoader.applyShoppingItem(loader, info, list);
            emitter.onNext(info);
        }
        return Unit.INSTANCE;
    }

}
