/*
 * Renames an existing shopping list and sets its CompanyMode, packaged as an RxJava Action. The
 * list, builder, name and type are captured at construction and read only when run() is called,
 * and the builder's shoppingListRepository performs the rename.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;

import io.reactivex.functions.Action;

public final class CreateListRunnable implements Action {
    public final ShoppingList list;
    public final ShoppingListBuilder builder;
    public final String name;
    public final CompanyMode type;

    @Override
    public final void run() {
        ShoppingList list = this.list;
        ShoppingListBuilder builder = this.builder;
        String name = this.name;
        CompanyMode type = this.type;
        tf.b_2.h(list, "$list");
        tf.b_2.h(builder, "this$0");
        tf.b_2.h(name, "$name");
        tf.b_2.h(type, "$type");
        // This runs before the rename, so anything requireOriginalOwner throws leaves the
        // repository untouched.
        list.metaInfo.requireOriginalOwner();
        builder.shoppingListRepository.renameShoppingList(list, name, type);
    }

    public CreateListRunnable(ShoppingList list, ShoppingListBuilder builder, String name, CompanyMode type) {
        this.list = list;
        this.builder = builder;
        this.name = name;
        this.type = type;
    }
}
