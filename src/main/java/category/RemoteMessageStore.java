/*
 * Keeps the remote message as a refreshable value whose backing copy lives in one preference entry
 * as JSON text. The constructor starts with a default RemoteMessage and forces a lazily built
 * Moshi adapter at once. It then combines that adapter with a reader and a writer of the
 * preference entry into a property delegate. fetchValue reads the message through that delegate,
 * and onValueChanged writes a new message back through it.
 */
package category;

import app.api.RefreshableValue;
import delegate.PropertyDelegate;
import app.common.ResultStateBuilder;
import checks.NullChecks;
import com.sydara.sydara.models.RemoteMessage;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import vk.u_2;
import util.MathUtils;

import java.util.Objects;

public final class RemoteMessageStore extends RefreshableValue {
    /**
     * KProperty handles for the delegated cachedValue property; the delegate's getValue and
     * setValue receive element 0 as the property being accessed.
     */
    public static final KProperty[] propertyDelegates;
    /**
     * Built from the adapter and the preference reader and writer below; every read and write of
     * the cached value goes through it.
     */
    public final PropertyDelegate cachedValueDelegate;
    /**
     * Lazy Moshi adapter for RemoteMessage, forced once during construction.
     */
    public final Lazy adapterLazy;
    public final Moshi moshi;
    public final app.update.RemoteMessageStore prefs;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // Describes cachedValue by name and JVM getter signature, giving the delegate the same
        // metadata a Kotlin delegated property would pass.
        MutablePropertyReference1Impl propertyReference1 = new MutablePropertyReference1Impl(RemoteMessageStore.class, "cachedValue", "getCachedValue()Lcom/sydara/sydara/models/RemoteMessage;", 0);
        Objects.requireNonNull(u_2.a);
        kPropertyArr[0] = propertyReference1;
        propertyDelegates = kPropertyArr;
    }

    public RemoteMessageStore(app.update.RemoteMessageStore remoteMessagePrefs, Moshi moshi) {
        // The starting value has every field at its default.
        super(new RemoteMessage());
        NullChecks.checkNotNullParameter(remoteMessagePrefs, "remoteMessagePrefs");

            this.prefs = remoteMessagePrefs;
            this.moshi = moshi;
            final class AdapterFactory extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // Moshi builds the adapter only when the Lazy is first read.
                    return RemoteMessageStore.this.moshi.adapter(RemoteMessage.class);
                }

                AdapterFactory() {
                    super(0);
                }
            }
            this.adapterLazy = MathUtils.lazy(new AdapterFactory());
            // Must come after moshi is assigned, because AdapterFactory reads that field when
            // forced. Forcing it here means adapter creation, and any failure in it, happens in
            // the constructor.
            final JsonAdapter adapter = (JsonAdapter) ((Lazy) this.adapterLazy).getValue();
            NullChecks.checkNotNullExpressionValue(adapter, "adapter");
            // Reads the stored JSON text from the preferences.
            final class StoredJsonReader extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    final app.update.RemoteMessageStore prefs = RemoteMessageStore.this.prefs;
                    // properties[0] names the single preference entry shared by the reader and the
                    // writer, so fetchValue and onValueChanged work on the same stored text.
                    return (String) prefs.preferences.getValue(prefs, app.update.RemoteMessageStore.properties[0]);
                }

                StoredJsonReader() {
                    super(0);
                }
            }
            // Writes the JSON text back to the preferences.
            final class StoredJsonWriter extends Lambda implements Function1 {
                @Override
                public Object invoke(final Object o) {
                    final String s = (String) o;
                    final app.update.RemoteMessageStore prefs = RemoteMessageStore.this.prefs;
                    prefs.preferences.setValue(prefs, app.update.RemoteMessageStore.properties[0], s);
                    return Unit.INSTANCE;
                }

                StoredJsonWriter() {
                    super(1);
                }
            }
            // Both lambdas read prefs on every call rather than capturing it, so the delegate
            // always works on the preferences assigned above.
            final PropertyDelegate delegate = ResultStateBuilder.delegate(adapter, new StoredJsonReader(), new StoredJsonWriter());
            this.cachedValueDelegate = delegate;
    }

    @Override
    public Object fetchValue() {
        // Each call reads through the delegate, so the result reflects whatever the preference
        // entry holds at that moment.
        return (RemoteMessage) this.cachedValueDelegate.getValue(this, RemoteMessageStore.propertyDelegates[0]);
    }

    @Override
    public void onValueChanged(Object o) {
        RemoteMessage value = (RemoteMessage) o;
        // Persists the new value through the delegate into the same preference entry that
        // fetchValue reads.
        this.cachedValueDelegate.setValue(this, RemoteMessageStore.propertyDelegates[0], value);
    }
}
