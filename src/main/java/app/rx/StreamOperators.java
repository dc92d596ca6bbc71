package app.rx;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

import io.reactivex.functions.Function;

/**
 * Mapping steps that several streams of the list screens share.
 */
public final class StreamOperators {
    /**
     * A list's meta info to the list's local id.
     */
    public static final Function<ShoppingListMetaInfo, Long> META_INFO_OPERATOR = metaInfo -> Long.valueOf(metaInfo.getId());

    private StreamOperators() {
    }
}
