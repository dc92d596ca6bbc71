/*
 * Stateless predicate, shared through INSTANCE, over a (remote item, database item) pair that
 * keeps the remote items still needing a local write.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

public final class NeedsRemoteUpdateFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NeedsRemoteUpdateFilter INSTANCE = new NeedsRemoteUpdateFilter();

    public NeedsRemoteUpdateFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        kotlin.Pair keyValuePair = (kotlin.Pair) o;
        tf.b_2.h(keyValuePair, "$dstr$remoteItem$dbItem");
        ShoppingItem remoteItem = (ShoppingItem) keyValuePair.getFirst();
        ShoppingItem dbItem = (ShoppingItem) keyValuePair.getSecond();
        // A missing database item or a strictly newer remote version passes. Versions 5 and 5
        // return false; remote 6 over database 5 returns true.
        if (dbItem != null && remoteItem.getRemoteVersion() <= dbItem.getRemoteVersion()) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
