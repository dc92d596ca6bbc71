/*
 * Tests Preference2 and the delegates built on it against Robolectric's application storage. Each
 * test opens a named store through StorageFactory and wraps one key in a Preference2. That key is
 * then read and written either directly, through StoredValueProperty's generated default, through
 * StoredValueDelegate's JSON conversion, or through a RefreshableValue whose fetch and change
 * hooks go to the same key.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.squareup.moshi.Moshi;

import java.util.concurrent.atomic.AtomicInteger;

import app.api.RefreshableValue;
import common.PreferenceGetter;
import common.PreferenceSetter;
import common.StoredValueDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stored values (ids, tokens, configuration) read their default, are written and read back. */
@RunWith(RobolectricTestRunner.class)
public class StoredValueTest {

    /**
     * The Robolectric application whose storage every StorageFactory here opens.
     */
    private final Application app = org.robolectric.RuntimeEnvironment.getApplication();

    @Test
    public void aStoredStringIsNullUntilWrittenAndOutlivesItsFactory() {
        // The token is reached through createScope here and through create below with the same
        // name, and both see the same value.
        Preference2 token = new Preference2("unsent_push_token", new StorageFactory(app).createScope("push_token_prefs"));
        assertNull(token.get());
        token.set("abc");
        // a new factory reads the same file
        assertEquals("abc", new Preference2("unsent_push_token", new StorageFactory(app).create("push_token_prefs")).get());
        // Writing null clears the key, so it reads null again.
        token.set(null);
        assertNull(token.get());
    }

    @Test
    public void aGeneratedIdIsMadeOnceAndKept() {
        Preference2 pref = new Preference2("de.sydara.app.UUID", new StorageFactory(app).create("Sydara.pref"));
        AtomicInteger calls = new AtomicInteger();
        // The supplier counts its calls, so a second generation would show up as "id-2".
        StoredValueProperty<String> id = new StoredValueProperty<>(pref, () -> "id-" + calls.incrementAndGet());
        // The first read finds nothing stored, calls the supplier once and keeps "id-1".
        assertEquals("id-1", id.getValue(this, null));
        assertEquals("id-1", id.getValue(this, null));
        assertEquals(1, calls.get());
        // setValue writes straight to the preference, replacing the generated id.
        id.setValue(this, null, "other");
        assertEquals("other", pref.get());
    }

    @Test
    public void aJsonValueReadsNullUntilWrittenThenReadsBack() {
        Preference2 pref = new Preference2("configuration_key", new StorageFactory(app).createStorage("configuration_storage"));
        // The Integer is kept as JSON text through the Moshi adapter, which is why 42 is stored as
        // "42".
        StoredValueDelegate<Integer> value = new StoredValueDelegate<>(
                new Moshi.Builder().build().adapter(Integer.class),
                new PreferenceGetter(pref), new PreferenceSetter(pref));
        // An empty key reads null rather than a number.
        assertNull(value.getValue(this, null));
        value.setValue(this, null, 42);
        assertEquals("42", pref.get());
        assertEquals(Integer.valueOf(42), value.getValue(this, null));
    }

    @Test
    public void aRefreshableValueStartsAtItsDefaultAndSendsWhatIsSaved() {
        Preference2 pref = new Preference2("remote_message", new StorageFactory(app).create("remote_messages"));
        // The default "none" is what getCachedValue reports before anything is saved. fetchValue
        // and onValueChanged tie the value to the preference.
        RefreshableValue<String> message = new RefreshableValue<String>("none") {
            @Override
            public String fetchValue() {
                return pref.get();
            }

            @Override
            public void onValueChanged(String value) {
                pref.set(value);
            }
        };
        // The subscription is taken before saving, so it first receives the current "none" and
        // then "hello".
        io.reactivex.subscribers.TestSubscriber<String> seen = message.messages.test();
        assertEquals("none", message.getCachedValue());
        // save calls onValueChanged, which writes the preference, and also updates the value that
        // getValue returns.
        message.save("hello");
        assertEquals("hello", pref.get());
        assertEquals("hello", message.getValue());
        seen.assertValues("none", "hello");
    }
}
