/*
 * Converts column values to and from storable forms. Object and list types become JSON text
 * through Moshi adapters created once in the constructor, and enum-like types become integers.
 * Every JSON reader goes through JsonColumns.parse, and three of them turn a null column into an
 * empty string first. Integer readers either index the enum by ordinal, search for a constant with
 * a matching id and fall back to a default, or delegate to a companion lookup. Each writer is the
 * inverse of its reader.
 */
package com.sydara.sydara.v2.db;

import androidx.annotation.Keep;


import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.brochure.overview.DiscoverCustomViewType;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.company.CategoryInfo;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyColor;
import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlininternal.Intrinsics;

@Keep
public final class RoomTypeConverters {
   private final JsonAdapter<List<BrochureTag>> brochureTagJsonConverter;
   private final JsonAdapter<CategoryInfo> categoryInfoConverter;
   private final JsonAdapter<CompanyColor> companyColorConverter;
   private final JsonAdapter<Company> companyJsonConverter;
   private final JsonAdapter<DiscoverCustomViewType> discoverCustomViewTypeConverter;
   private final JsonAdapter<List<String>> listJsonConverter;
   /**
    * The Moshi instance is kept so the map methods can request a Map<String, Integer> adapter when
    * they are called.
    */
   private final Moshi moshi;
   private final JsonAdapter<NewsMessage> newsMessageConverter;
   private final JsonAdapter<ShoppingUserInfo> shoppingUserInfoConverter;

   public RoomTypeConverters() {
      ConverterMoshi locator = ConverterMoshi.INSTANCE;
      // Parameterized types keep the element type, so list entries decode as String or BrochureTag
      // and not as raw maps.
      this.listJsonConverter = locator.getMoshi().adapter(Types.newParameterizedType(List.class, String.class));
      this.brochureTagJsonConverter = locator.getMoshi().adapter(Types.newParameterizedType(List.class, BrochureTag.class));
      this.moshi = locator.getMoshi();
      this.companyJsonConverter = this.moshi.adapter(Company.class);
      this.categoryInfoConverter = this.moshi.adapter(CategoryInfo.class);
      this.companyColorConverter = this.moshi.adapter(CompanyColor.class);
      this.newsMessageConverter = this.moshi.adapter(NewsMessage.class);
      this.discoverCustomViewTypeConverter = this.moshi.adapter(DiscoverCustomViewType.class);
      this.shoppingUserInfoConverter = this.moshi.adapter(ShoppingUserInfo.class);
   }

   public final List<BrochureTag> brochureTagFromString(String json) {
      JsonAdapter<List<BrochureTag>> converter = this.brochureTagJsonConverter;
      String source;
      // A null column is replaced by an empty string, and the result is whatever JsonColumns.parse
      // returns for that input.
      if (json == null) {
         source = "";
      } else {
         source = json;
      }

      return JsonColumns.parse(converter, source);
   }

   public final String brochureTagToString(List<BrochureTag> list) {
      return this.brochureTagJsonConverter.toJson(list);
   }

   public final BrochureTagType brochureTagTypeFromInt(int i) {
      // This decodes by ordinal, so 0 is the first declared constant. Any value outside 0 to
      // count-1 throws ArrayIndexOutOfBoundsException.
      return BrochureTagType.values()[i];
   }

   public final int brochureTagTypeToInt(BrochureTagType type) {
      Intrinsics.h(type, "type");
      // Because the stored int is the ordinal, reordering or inserting constants in
      // BrochureTagType changes the meaning of rows that are already stored.
      return type.ordinal();
   }

   public final CategoryInfo categoryInfoFromString(String data) {
      Intrinsics.h(data, "data");
      return JsonColumns.parse(this.categoryInfoConverter, data);
   }

   public final String categoryInfoToString(CategoryInfo info) {
      return this.categoryInfoConverter.toJson(info);
   }

   public final CompanyColor companyColorFromString(String json) {
      Intrinsics.h(json, "json");
      return JsonColumns.parse(this.companyColorConverter, json);
   }

   public final String companyColorToString(CompanyColor color) {
      return this.companyColorConverter.toJson(color);
   }

   public final Company companyFromString(String data) {
      Intrinsics.h(data, "data");
      return JsonColumns.parse(this.companyJsonConverter, data);
   }

   public final String companyToString(Company company) {
      Intrinsics.h(company, "company");
      return this.companyJsonConverter.toJson(company);
   }

   public final CompanyType companyTypeFromInt(int i) {
      // The int is boxed so it can be compared with each constant's Integer id. The loop stops at
      // the first match and leaves found null when nothing matches.
      Integer id = i;
      CompanyType[] types = CompanyType.values();
      int length = types.length;
      int index = 0;

      CompanyType found;
      while(true) {
         if (index >= length) {
            found = null;
            break;
         }

         CompanyType type = types[index];
         if (Intrinsics.areEqual(type.getId(), id)) {
            found = type;
            break;
         }

         ++index;
      }

      CompanyType result = found;
      if (found == null) {
         // An unknown stored id, such as one no constant declares, decodes as BRAND and does not
         // throw.
         result = CompanyType.BRAND;
      }

      return result;
   }

   public final int companyTypeToInt(CompanyType companyType) {
      Intrinsics.h(companyType, "companyType");
      return companyType.getId();
   }

   public final DiscoverCustomViewType discoverCustomFromString(String json) {
      Intrinsics.h(json, "json");
      return JsonColumns.parse(this.discoverCustomViewTypeConverter, json);
   }

   public final String discoverCustomToString(DiscoverCustomViewType type) {
      return this.discoverCustomViewTypeConverter.toJson(type);
   }

   public final List<String> listFromString(String json) {
      JsonAdapter<List<String>> converter = this.listJsonConverter;
      String source;
      if (json == null) {
         source = "";
      } else {
         source = json;
      }

      return JsonColumns.parse(converter, source);
   }

   public final String listToString(List<String> list) {
      return this.listJsonConverter.toJson(list);
   }

   public final NewsMessage newsMessageFromString(String json) {
      Intrinsics.h(json, "json");
      return JsonColumns.parse(this.newsMessageConverter, json);
   }

   public final String newsMessageToString(NewsMessage message) {
      return this.newsMessageConverter.toJson(message);
   }

   public final SearchSuggestionType searchSuggestionTypeFromInt(int i) {
      // The search uses the ids declared in SearchSuggestionType. For example, 2 gives USER, and 0
      // or 4 match nothing and fall back to BRAND.
      Integer id = i;
      SearchSuggestionType[] types = SearchSuggestionType.values();
      int length = types.length;
      int index = 0;

      SearchSuggestionType found;
      while(true) {
         if (index >= length) {
            found = null;
            break;
         }

         SearchSuggestionType type = types[index];
         if (Intrinsics.areEqual(type.getId(), id)) {
            found = type;
            break;
         }

         ++index;
      }

      SearchSuggestionType result = found;
      if (found == null) {
         result = SearchSuggestionType.BRAND;
      }

      return result;
   }

   public final int searchSuggestionTypeToInt(SearchSuggestionType searchSuggestionType) {
      Intrinsics.h(searchSuggestionType, "searchSuggestionType");
      return searchSuggestionType.getId();
   }

   public final ShoppingListPermission shoppingListPermissionFromInt(int i) {
      // Decoding is delegated to the companion's fromValue, and the matching writer below stores
      // getValue().
      return ShoppingListPermission.Companion.fromValue(i);
   }

   public final int shoppingListPermissionToInt(ShoppingListPermission permission) {
      Intrinsics.h(permission, "permission");
      return permission.getValue();
   }

   public final CompanyMode shoppingListTypeFromInt(int i) {
      Integer id = i;
      // This is the same id search as the other lookups, except that an unmatched id falls back to
      // UNDEFINED.
      CompanyMode[] modes = CompanyMode.values();
      int length = modes.length;
      int index = 0;

      CompanyMode found;
      while(true) {
         if (index >= length) {
            found = null;
            break;
         }

         CompanyMode mode = modes[index];
         if (Intrinsics.areEqual(mode.getId(), id)) {
            found = mode;
            break;
         }

         ++index;
      }

      CompanyMode result = found;
      if (found == null) {
         result = CompanyMode.UNDEFINED;
      }

      return result;
   }

   public final int shoppingListTypeToInt(CompanyMode type) {
      Intrinsics.h(type, "type");
      return type.getId();
   }

   public final ShoppingUserInfo shoppingUserInfoFromString(String json) {
      JsonAdapter<ShoppingUserInfo> converter = this.shoppingUserInfoConverter;
      String source;
      if (json == null) {
         source = "";
      } else {
         source = json;
      }

      // This is the third reader that substitutes an empty string for a null column before
      // parsing.
      return JsonColumns.parse(converter, source);
   }

   public final String shoppingUserInfoToString(ShoppingUserInfo info) {
      return this.shoppingUserInfoConverter.toJson(info);
   }

   public final String stringIntMapToString(Map<String, Integer> map) {
      Intrinsics.h(map, "map");
      // A fresh map adapter is requested from moshi on every call because none is kept in a field.
      return this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, Integer.class)).toJson(map);
   }

   public final Map<String, Integer> stringToStringIntMap(String string) {
      Intrinsics.h(string, "string");
      // The parse result is cast without a type check, and a null result becomes an empty map, so
      // callers always get a Map.
      Map map = (Map)JsonColumns.parse(this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, Integer.class)), string);
      Map result = map;
      if (map == null) {
         result = MapsKt.emptyMap();
      }

      return result;
   }
}
