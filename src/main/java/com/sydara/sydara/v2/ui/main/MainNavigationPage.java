/*
 * Ties each main navigation page to its menu item id; @Keep preserves these constants through code
 * shrinking.
 */
package com.sydara.sydara.v2.ui.main;

import androidx.annotation.Keep;

import com.sydara.sydara.R;

@Keep
public enum MainNavigationPage {
    BROCHURES(R.id.action_brochures),
    COBRINGER(R.id.action_cobringer),
    SHOPPING_LISTS(R.id.action_shopping_lists);
    
    private final int id;

    private MainNavigationPage(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
