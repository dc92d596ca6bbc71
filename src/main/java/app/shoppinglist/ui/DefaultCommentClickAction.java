/*
 * Shared no-op callback taking a comment; the comment adapter uses this single instance as its
 * initial onCommentClick, so calls made before a handler is assigned return Unit and do nothing.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultCommentClickAction extends Lambda<Unit> implements Function1<ShoppingItemComment, Unit> {

    public static final DefaultCommentClickAction INSTANCE;

    static {
        INSTANCE = new DefaultCommentClickAction();
    }

    @Override
    public Unit invoke(ShoppingItemComment p1) {
        return Unit.INSTANCE;
    }

    public DefaultCommentClickAction() {
        super(1);
    }
}
