/*
 * Names the three suggestion kinds, each with a fixed integer id from 1 to 3 that getId returns
 * and stored values are matched against.
 */
package com.sydara.sydara.v2.search.suggestion;

import androidx.annotation.Keep;

import model.Identifiable;

@Keep
public enum SearchSuggestionType implements Identifiable<Integer> {
   BRAND(1),
   USER(2),
   PRODUCT(3);

   private final int id;

   private SearchSuggestionType(int id) {
      this.id = id;
   }

   @Override
   public Integer getId() {
      return this.id;
   }
}
