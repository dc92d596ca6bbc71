/*
 * Static table from DynamicLinkActionType ordinals to switch case numbers: SHOPPING_LIST maps to
 * 1, FRIEND_REQUEST to 2, and every other constant keeps the array default of 0.
 */
package app.valranix;

import com.sydara.sydara.v2.app.DynamicLinkActionType;

public final class DynamicLinkActionTypeMapping {
    public static final int[] $SwitchMap$com$sydara$sydara$v2$app$DynamicLinkActionType;

    static {
        int[] iArr = new int[DynamicLinkActionType.values().length];
        iArr[DynamicLinkActionType.SHOPPING_LIST.ordinal()] = 1;
        iArr[DynamicLinkActionType.FRIEND_REQUEST.ordinal()] = 2;
        $SwitchMap$com$sydara$sydara$v2$app$DynamicLinkActionType = iArr;
    }
}
