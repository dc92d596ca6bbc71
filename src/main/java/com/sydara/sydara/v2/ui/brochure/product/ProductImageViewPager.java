package com.sydara.sydara.v2.ui.brochure.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Special view pager for product images.
 *
 * Exceptions thrown while intercepting touch events are ignored.
 */
public final class ProductImageViewPager extends ViewPager {
    public ProductImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }
}
