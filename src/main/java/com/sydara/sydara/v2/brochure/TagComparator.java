/*
 * Orders BrochureTag values by getOrder using compareValues, which puts null first. As a raw
 * Comparator, it casts both arguments.
 */
package com.sydara.sydara.v2.brochure;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TagComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BrochureTag) first).getOrder(), ((BrochureTag) second).getOrder());
    }
}
