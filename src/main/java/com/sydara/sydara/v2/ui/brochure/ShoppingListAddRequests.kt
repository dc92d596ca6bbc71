package com.sydara.sydara.v2.ui.brochure

import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.brochure.render.ProductInfo
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest

/**
 * A request to add a product picked in the flip tool to a shopping list, built from the arguments
 * FlipToolActivity names: the request state, the product, how many, the crop of the page shown
 * while it flies into the list, where it starts on the screen and the market's name. The other
 * fields take the defaults of ShoppingListAddRequest's masked constructor.
 */
fun ShoppingListAddRequest(
    mode: ShoppingListAddRequest.RequestState,
    info: ProductInfo,
    quantity: Int = 1,
    cropImage: Drawable? = null,
    touchBounds: RectF? = null,
    marketName: String? = null,
): ShoppingListAddRequest = ShoppingListAddRequest(
    mode, info, quantity, null, null, cropImage, touchBounds, 0, emptyList(), null, CompanyMode.UNDEFINED, 0L, 0L,
    marketName, true
)
