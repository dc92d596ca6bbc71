/*
 * Checks that the backend models' JSON adapters fill in missing keys, compare locations by postal
 * code, and throw JsonDataException for an explicit null or a missing required key. Each test
 * builds its adapter from the one shared Moshi instance. It then parses a valid object and asserts
 * its fields, and finally feeds variants that must be refused.
 */
package com.sydara.sydara.v2.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.sydara.sydara.v2.company.CategoryInfo;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account's location, its remote preferences and company categories come from the backend as
 * JSON that the generated adapters read: missing keys take the model's defaults, explicit nulls and missing
 * required keys are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJsonAdaptersTest {

    /**
     * No custom adapters are registered, so each model's adapter comes from Moshi's own lookup for
     * that class.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void locationTakesDefaultsForMissingKeysAndEqualsByPostalCode() throws Exception {
        JsonAdapter<AvailableLocation> adapter = moshi.adapter(AvailableLocation.class);
        // Only ID, CityName and PostalCode are given, so latitude falls back to 0.0. getCity is
        // still expected to be empty although CityName is "Graz", so getCity does not read that
        // key.
        AvailableLocation location = adapter.fromJson("{\"ID\":4,\"CityName\":\"Graz\",\"PostalCode\":\"8010\"}");
        assertEquals(4L, location.getLocationId());
        assertEquals(0.0, location.getLatitude(), 0.0);
        assertEquals("", location.getCity());
        // ID 9 with no city still equals the first location because both carry PostalCode 8010, so
        // equality ignores the ID.
        assertEquals(location, adapter.fromJson("{\"ID\":9,\"PostalCode\":\"8010\"}"));
        // An omitted CityName is accepted, but an explicit null for it throws.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"CityName\":null}"));
    }

    @Test
    public void preferencesTakeDefaultsButRefuseNulls() throws Exception {
        JsonAdapter<UserRemotePreferences> adapter = moshi.adapter(UserRemotePreferences.class);
        // Only Language is present, so the mail preference takes 0 and the publisher list takes an
        // empty collection.
        UserRemotePreferences preferences = adapter.fromJson("{\"Language\":\"de\"}");
        assertEquals("de", preferences.getLanguage());
        assertEquals(0, preferences.getMailNotificationPreference());
        assertTrue(preferences.getPublisherBasedNotificationPreference().isEmpty());
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"Language\":null}"));
        // WantsToBecomeCourier was simply absent above and accepted, yet its explicit null is
        // refused.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"WantsToBecomeCourier\":null}"));
    }

    @Test
    public void categoryNeedsIdAndTypeButNotName() throws Exception {
        JsonAdapter<CategoryInfo> adapter = moshi.adapter(CategoryInfo.class);
        CategoryInfo category = adapter.fromJson("{\"ID\":3,\"Type\":1,\"Name\":null}");
        assertEquals(3, category.getId());
        assertNull(category.getName());
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"Type\":1}"));
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"ID\":3}"));
    }
}
