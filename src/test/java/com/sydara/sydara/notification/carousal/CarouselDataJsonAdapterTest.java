/*
 * Checks that Moshi's adapter for CarouselData reads an item from JSON and writes it back, and
 * refuses an item without text. Both tests share one adapter, built when the test instance is
 * created.
 */
package com.sydara.sydara.notification.carousal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A carousel push carries its items as JSON that Moshi reads through the generated adapter. */
@RunWith(RobolectricTestRunner.class)
public class CarouselDataJsonAdapterTest {

    private final JsonAdapter<CarouselData> adapter = new Moshi.Builder().build().adapter(CarouselData.class);

    @Test
    public void readsAnItemInAnyOrderAndWritesItBack() throws Exception {
        CarouselData item = adapter.fromJson(
                "{\"itemId\":7,\"title\":\"Milk\",\"extra\":1,\"text\":\"-20%\",\"publisherName\":\"Shop\",\"pictureUrl\":\"p.png\"}");
        assertEquals(7L, item.getItemId());
        assertEquals("Shop", item.getPublisherName());
        // The output uses the adapter's own key order, not the input's, and the unknown "extra"
        // field is dropped.
        assertEquals("{\"pictureUrl\":\"p.png\",\"publisherName\":\"Shop\",\"title\":\"Milk\",\"text\":\"-20%\",\"itemId\":7}",
                adapter.toJson(item));
    }

    @Test
    public void refusesAnItemWithoutText() {
        // A missing text key and an explicit null text are both refused with JsonDataException.
        assertThrows(JsonDataException.class, () -> adapter.fromJson(
                "{\"pictureUrl\":\"p\",\"publisherName\":\"s\",\"title\":\"t\",\"itemId\":1}"));
        assertThrows(JsonDataException.class, () -> adapter.fromJson(
                "{\"pictureUrl\":\"p\",\"publisherName\":\"s\",\"title\":\"t\",\"text\":null,\"itemId\":1}"));
    }
}
