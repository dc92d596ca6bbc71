/*
 * Builds lookup tables over all BrochureViewType values once, at construction. typeById maps every
 * item type id that a view type declares to that view type, and typeByCode maps each view type's
 * layout resource to it. maxId records the largest item type id, or 0 when no view type declares
 * any.
 */
package app.brochure.loader;

import com.sydara.sydara.v2.brochure.BrochureViewType;

import dd.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import tf.Intrinsics;

public final class BrochureLookup {
   public final Map<Integer, BrochureViewType> typeById;
   public final Map<Integer, BrochureViewType> typeByCode;
   public final int maxId;

   public BrochureLookup() {
      BrochureViewType[] types = BrochureViewType.values();
      ArrayList pairs = new ArrayList<>();
      int fallbackMaxId = 0;

      for (BrochureViewType type : types) {
         Iterable itemTypes = type.getItemTypes();
         Collection typePairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemTypes, 10));

         // A view type may declare several item types, each becoming its own pair.
         for (Number number : (Iterable<Number>) itemTypes) {
            Integer itemType = number.intValue();
            typePairs.add(new Pair<>(itemType, type));
         }

         kotlin.collections.CollectionsKt.addAll(pairs, typePairs);
      }

      HashMap map = new HashMap<>();
      // Pairs are put in order, so if two view types share an item type id the later one in enum
      // order wins.
      MapsKt.toMap(pairs, map);
      this.typeById = map;
      BrochureViewType[] layoutTypes = BrochureViewType.values();
      int capacity = v_2.p(layoutTypes.length);
      // Initial capacity is never below 16.
      int initialCapacity = capacity < 16 ? 16 : capacity;

      Map<Integer, BrochureViewType> byCode = new LinkedHashMap<>(initialCapacity);
      for (BrochureViewType type : layoutTypes) {
         // A duplicated layout resource keeps the last view type, and the LinkedHashMap keeps enum
         // order for iteration.
         byCode.put(type.getLayoutRes(), type);
      }

      this.typeByCode = byCode;
      Iterable ids = this.typeById.keySet();
      Intrinsics.h(ids, "$this$maxOrNull");
      Iterator iterator = ids.iterator();
      Comparable max;
      // Plain max scan over the keys; ids {1, 4, 2} give 4, and no keys leave max null.
      if (!iterator.hasNext()) {
         max = null;
      } else {
         max = (Comparable) iterator.next();
         while (iterator.hasNext()) {
            Comparable candidate = (Comparable) iterator.next();
            if (max.compareTo(candidate) < 0) {
               max = candidate;
            }
         }
      }

      Integer maxValue = (Integer) max;
      this.maxId = maxValue != null ? maxValue.intValue() : fallbackMaxId;
   }
}
