/*
 * Moshi value converters between API codes and app enums; once registered with Moshi, they are
 * used through their @ToJson and @FromJson annotations. Most read methods scan values() in
 * declaration order, take the first constant whose code matches, and fall back to a fixed default
 * when none does, so an unknown code still parses. The shopping-list permission instead goes
 * through ShoppingListPermission.Companion.fromValue. ProductCurrency and BrochureTagType have
 * only read methods here. ProductElementType and BrochureTagType use string codes; the others use
 * ints.
 */
package com.sydara.sydara.v2.api;

import androidx.annotation.Keep;

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;
import com.sydara.sydara.v2.brochure.overview.ContentCategory;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.sydara.sydara.v2.brochure.product.ProductCurrency;
import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.item.ProductElementType;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.user.UserRole;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MoshiValueConverters {

    /**
     * Writes a CompanyType as its integer id.
     */
    @ToJson
    public final int companyTypeToJson(CompanyType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getId();
    }

    /**
     * An id that matches no CompanyType yields BRAND rather than an error.
     */
    @FromJson
    public final CompanyType companyTypeFromJson(int id) {
        CompanyType type = null;
        for (CompanyType t : CompanyType.values()) {
            if (Intrinsics.areEqual(t.getId(), Integer.valueOf(id))) {
                type = t;
                break;
            }
        }
        if (type == null) {
            type = CompanyType.BRAND;
        }
        return type;
    }

    @ToJson
    public final int contentCategoryToJson(ContentCategory type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getId();
    }

    /**
     * Unmatched ids fall back to ContentCategory.OTHER.
     */
    @FromJson
    public final ContentCategory contentCategoryFromJson(int id) {
        ContentCategory type = null;
        for (ContentCategory t : ContentCategory.values()) {
            if (Intrinsics.areEqual(t.getId(), Integer.valueOf(id))) {
                type = t;
                break;
            }
        }
        if (type == null) {
            type = ContentCategory.OTHER;
        }
        return type;
    }

    @ToJson
    public final int notificationSettingToJson(PushNotificationsSetting preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        return preference.getApiType();
    }

    /**
     * Maps the codes 0 to 3 back to the enum; for example 2 gives DAILY, while an unmatched code
     * such as 7 gives NEVER.
     */
    @FromJson
    public final PushNotificationsSetting notificationSettingFromJson(int apiType) {
        PushNotificationsSetting setting = null;

        for (PushNotificationsSetting s : PushNotificationsSetting.values()) {
            if (s.getApiType() == apiType) {
                setting = s;
                break;
            }
        }
        if (setting == null) {
            setting = PushNotificationsSetting.NEVER;
        }
        return setting;
    }

    @FromJson
    public final ProductCurrency productCurrencyFromJson(int id) {
        ProductCurrency currency = null;
        for (ProductCurrency c : ProductCurrency.values()) {
            if (c.getId() == id) {
                currency = c;
                break;
            }
        }
        if (currency == null) {
            currency = ProductCurrency.UNKNOWN;
        }
        return currency;
    }

    /**
     * A null string is rejected by the parameter check, while an unmatched string falls back to
     * SQUARE.
     */
    @FromJson
    public final ProductElementType productElementTypeFromJson(String type) {
        Intrinsics.checkNotNullParameter(type, "type");

        ProductElementType elementType = null;
        for (ProductElementType t : ProductElementType.values()) {
            if (Intrinsics.areEqual(t.getId(), type)) {
                elementType = t;
                break;
            }
        }
        if (elementType == null) {
            elementType = ProductElementType.SQUARE;
        }
        return elementType;
    }

    /**
     * Writes the same string id that productElementTypeFromJson matches on.
     */
    @ToJson
    public final String productElementTypeToJson(ProductElementType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getId();
    }

    /**
     * Unmatched ids fall back to SearchSuggestionType.BRAND.
     */
    @FromJson
    public final SearchSuggestionType searchSuggestionTypeFromJson(int id) {
        SearchSuggestionType type = null;

        for (SearchSuggestionType t : SearchSuggestionType.values()) {
            if (Intrinsics.areEqual(t.getId(), Integer.valueOf(id))) {
                type = t;
                break;
            }
        }
        if (type == null) {
            type = SearchSuggestionType.BRAND;
        }
        return type;
    }

    @ToJson
    public final int searchSuggestionTypeToJson(SearchSuggestionType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getId();
    }

    /**
     * How unknown values are handled is up to ShoppingListPermission.Companion.fromValue, not this
     * method.
     */
    @FromJson
    public final ShoppingListPermission shoppingListPermissionFromJson(int value) {
        return ShoppingListPermission.Companion.fromValue(value);
    }

    @ToJson
    public final int shoppingListPermissionToJson(ShoppingListPermission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return permission.getValue();
    }

    /**
     * Unmatched ids become CompanyMode.UNDEFINED.
     */
    @FromJson
    public final CompanyMode shoppingListTypeFromJson(int id) {
        CompanyMode type = null;

        for (CompanyMode t : CompanyMode.values()) {
            if (Intrinsics.areEqual(t.getId(), Integer.valueOf(id))) {
                type = t;
                break;
            }
        }
        if (type == null) {
            type = CompanyMode.UNDEFINED;
        }
        return type;
    }

    @ToJson
    public final int shoppingListTypeToJson(CompanyMode type) {
        Intrinsics.checkNotNullParameter(type, "type");

        return type.getId();
    }

    @FromJson
    public final BrochureTagType tagTypeFromJson(String apiName) {

        BrochureTagType type = null;

        for (BrochureTagType t : BrochureTagType.values()) {
            if (Intrinsics.areEqual(t.getApiName(), apiName)) {
                type = t;
                break;
            }
        }
        if (type == null) {
            type = BrochureTagType.UNKNOWN;
        }
        return type;
    }

    /**
     * Writes a UserRole as its integer id.
     */
    @ToJson
    public final int userRoleToJson(UserRole userRole) {
        Intrinsics.checkNotNullParameter(userRole, "userRole");

        return userRole.getId();
    }

    /**
     * Unmatched ids become UserRole.UNKNOWN.
     */
    @FromJson
    public final UserRole userRoleFromJson(int id) {

        UserRole role = null;

        for (UserRole r : UserRole.values()) {
            if (r.getId() == id) {
                role = r;
                break;
            }
        }
        if (role == null) {
            role = UserRole.UNKNOWN;
        }
        return role;
    }
}
