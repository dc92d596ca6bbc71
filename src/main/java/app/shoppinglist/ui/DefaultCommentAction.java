/*
 * Shared no-op callback taking a comment and an integer; the comment adapter starts
 * onCommentAction with this instance, so invoking it before a real handler is assigned just
 * returns Unit.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultCommentAction extends Lambda<Unit> implements Function2<ShoppingItemComment, Integer, Unit> {

    public static final DefaultCommentAction INSTANCE;

    static {
        INSTANCE = new DefaultCommentAction();
    }

    public DefaultCommentAction() {
        super(2);
    }

    @Override
    public Unit invoke(ShoppingItemComment p1, Integer p2) {
        return Unit.INSTANCE;
    }
}
