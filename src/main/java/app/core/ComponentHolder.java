/*
 * Holds four untyped slots whose meaning depends on which constructor filled them, and each group
 * of methods casts the slots back to the types its own constructor stored, so a method works only
 * on an instance built by the matching constructor. The int constructor prepares a list pool and a
 * node map for dependency ordering, and the Context constructor builds four work-constraint
 * trackers that getInstance shares as a singleton. The view constructors keep either page chrome
 * or price views, which setPrices, updatePriceViews, formatPrice and hidePrices drive. The
 * Throwable constructor records a cause chain, and the URI constructor generates a key that
 * buildHandshakeRequest sends in a WebSocket upgrade request, whose reply checkStatusLine and
 * validateUpgradeHeaders then check.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;
import com.google.android.gms.internal.measurement.zzj;
import androidx.viewpager.widget.ViewPager;

import app.common.ContextUtilsKt;
import app.text.AnnotationSpannable;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTagType;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.FusedLocationProviderClient;

import androidx.collection.SimpleArrayMap;

import ia.b0_2;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.callbacks.t1_2;

public class ComponentHolder {
    /**
     * Shared by every role; calling a method on an instance built for another role can end in a
     * ClassCastException.
     */
    public Object first, second, third, fourth;
    /**
     * getInstance fills this once, and later calls return the same holder whatever arguments they
     * pass.
     */
    public static ComponentHolder instance = null;

    /**
     * Variant 2 puts a list pool of capacity 10 in first and a node map in second for the pooling
     * and graph methods; variant 3 fills the slots with array maps, a sparse array and a long
     * sparse array; any other value leaves all four slots null.
     */
    public ComponentHolder(int variant) {
        if(variant == 2) {
            this.first = new androidx.core.util.Pools.SimplePool<>(10);
            this.second = new SimpleArrayMap<>();
            this.third = new ArrayList<>();
            this.fourth = new HashSet<>();
        } else if(variant == 3) {
            this.first = new androidx.collection.ArrayMap<>();
            this.second = new SparseArray<>();
            this.third = new androidx.collection.LongSparseArray<>(10);
            this.fourth = new androidx.collection.ArrayMap<>();
        }
    }

    public ComponentHolder(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor brochureViewModel) {
        // The application context is used rather than the given one, which keeps a short-lived
        // context out of the trackers; the executor goes unchanged to all four.
        Context application = context.getApplicationContext();
        this.first = new androidx.work.impl.constraints.trackers.BatteryChargingTracker(application, brochureViewModel);
        this.second = new androidx.work.impl.constraints.trackers.BatteryNotLowTracker(application, brochureViewModel);
        this.third = androidx.work.impl.constraints.trackers.NetworkStateTrackerKt.NetworkStateTracker(application, brochureViewModel);
        this.fourth = new androidx.work.impl.constraints.trackers.StorageNotLowTracker(application, brochureViewModel);
    }

    public ComponentHolder(LinearLayout root, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager viewPager) {
        this.first = root;
        this.second = tabLayout;
        this.third = toolbar;
        this.fourth = viewPager;
    }

    /**
     * The icon may be null, which updatePriceViews and hidePrices check for; the context comes
     * from the old-price view so formatPrice can load string resources.
     */
    public ComponentHolder(TextView oldPriceView, TextView savedPriceView, ImageView iconView) {
        tf.b_2.h(oldPriceView, "oldPriceView");
        tf.b_2.h(savedPriceView, "savedPriceView");
        this.first = oldPriceView;
        this.second = savedPriceView;
        this.third = iconView;
        this.fourth = oldPriceView.getContext();
    }

    // Captures a throwable and, recursively, its causes
    public ComponentHolder(Throwable throwable, com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy stackTraceMapper) {
        this.first = throwable.getLocalizedMessage();
        this.second = throwable.getClass().getName();
        this.third = stackTraceMapper.getTrimmedStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Each cause becomes its own holder in fourth, so the chain ends with a null fourth at the
        // root cause.
        this.fourth = cause != null ? new ComponentHolder(cause, stackTraceMapper) : null;
    }

    public ComponentHolder(URI uri, String protocol, Map headers) {
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        // Protocol and headers may be null; the key goes into third, where buildHandshakeRequest
        // reads it for Sec-WebSocket-Key.
        this.first = uri;
        this.second = protocol;
        this.fourth = headers;
        this.third = generateKey();
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized ComponentHolder getInstance(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor brochureViewModel) {
        if (instance == null) {
            instance = new ComponentHolder(context, brochureViewModel);
        }
        return instance;
    }

    public int randomInt(int lo, int hi) {
        return (int) (Math.random() * hi + lo);
    }

    /**
     * Sixteen bytes encoded with Base64 flag 2, NO_WRAP, give a 24-character key with no line
     * break.
     */
    public String generateKey() {
        byte[] keyBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            keyBytes[i] = (byte) randomInt(0, 255);
        }
        return Base64.encodeToString(keyBytes, 2);
    }

    public String buildHeaders(LinkedHashMap<String, String> headerMap) {
        String str = new String();
        // The map's iteration order, insertion order for a LinkedHashMap, sets the order in which
        // header lines are built.
        for (String key : headerMap.keySet()) {
            str = t1_2.a(androidx.activity.result.e_2.a(str, key, ": "), headerMap.get(key), "\r\n");
        }
        return str;
    }

    public byte[] buildHandshakeRequest() {
        String path = ((URI) this.first).getPath();
        String query = ((URI) this.first).getQuery();

        StringBuilder pathBuilder = android.support.v4.media.d_2.a(path);
        // The query is appended after a question mark only when the URI has one; otherwise the
        // target is the path alone.
        pathBuilder.append(query == null ? "" : e.e_2.a("?", query));
        String path_query = pathBuilder.toString();

        String host_header = ((URI) this.first).getHost();
        // getPort returns -1 when the URI names no port, so the Host value carries a port only
        // when one was given, such as host:8080.
        if (((URI) this.first).getPort() != -1) {
            StringBuilder sb = k0.g_2.a(host_header, ":");
            sb.append(((URI) this.first).getPort());
            host_header = sb.toString();
        }

        // Insertion order puts the standard upgrade headers first, before any caller headers.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", host_header);
        headers.put("Upgrade", "websocket");
        headers.put("Connection", "Upgrade");
        headers.put("Sec-WebSocket-Version", "13");
        headers.put("Sec-WebSocket-Key", (String) this.third);
        // Sec-WebSocket-Protocol is sent only when a protocol was passed to the constructor.
        if ((String) this.second != null) {
            headers.put("Sec-WebSocket-Protocol", (String) this.second);
        }
        if ((Map) this.fourth != null) {
            for (String key : ((Map<String, String>) this.fourth).keySet()) {
                // Caller headers cannot replace the standard ones; keys are compared exactly, so a
                // differently cased name such as host is added as a separate header.
                if (!headers.containsKey(key)) {
                    headers.put(key, ((Map<String, String>) this.fourth).get(key));
                }
            }
        }

        StringBuilder requestBuilder = android.support.v4.media.d_2.a(y.b_2.a("GET ", path_query, " HTTP/1.1\r\n"));
        requestBuilder.append(buildHeaders(headers));
        // The request is encoded with the platform default charset, and a fresh copy of the bytes
        // is returned.
        byte[] requestBytes = e.e_2.a(requestBuilder.toString(), "\r\n").getBytes(Charset.defaultCharset());
        byte[] copy = new byte[requestBytes.length];
        System.arraycopy(requestBytes, 0, copy, 0, requestBytes.length);
        return copy;
    }

    public ArrayList getItems() {
        // acquire returns null when the pool is empty, in which case a new list is created
        // instead.
        ArrayList list = (ArrayList) ((androidx.core.util.Pools.Pool) this.first).acquire();
        return list == null ? new ArrayList() : list;
    }

    public void replaceItems(ArrayList arrayList) {
        // Cleared first so the next getItems caller gets an empty list; SimplePool throws
        // IllegalStateException for a list already in the pool and drops it once 10 are held.
        arrayList.clear();
        androidx.core.util.Pools.Pool pool = (androidx.core.util.Pools.Pool) this.first;
        pool.release(arrayList);
    }

    public void addNode(Object node) {
        // Registers the node with a null dependency list only when absent, so a repeated call
        // keeps any list already stored.
        if (!(((SimpleArrayMap) this.second).indexOfKey(node) >= 0)) {
            ((SimpleArrayMap) this.second).put(node, null);
        }
    }

    // Depth-first topological sort of the dependency graph
    public void visitNode(Object node, ArrayList resolved, HashSet unresolved) {
        // resolved is the output in post-order, each listed neighbour added before its node, while
        // unresolved holds the nodes on the current path.
        if (!resolved.contains(node)) {
            if (!unresolved.contains(node)) {
                unresolved.add(node);
                ArrayList<Object> arrayList = (ArrayList) ((SimpleArrayMap) this.second).getOrDefault(node, null);
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        visitNode(arrayList.get(i), resolved, unresolved);
                    }
                }
                unresolved.remove(node);
                resolved.add(node);
                return;
            }
            // Reached when a node is met again on its own path: if A lists B and B lists A,
            // visiting A marks A, then B, then finds A in unresolved.
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    public void setPrices(float price, float savedPrice, boolean newPrice, boolean oldPrice, BrochureTagType brochureTagType, boolean showIcon) {
        // Without a discount the first view shows the saved price alone
        if (!(savedPrice < price)) {
            // Without a discount, a non-product tag forces oldPrice true, and both flags then
            // match, so price 2.0 with savedPrice 2.5 shows 2.5 in the first view only.
            oldPrice = oldPrice || brochureTagType != BrochureTagType.PRODUCT;
            price = savedPrice;
            newPrice = oldPrice;
        }
        updatePriceViews(price, savedPrice, newPrice, oldPrice, showIcon);
    }

    public CharSequence formatPrice(float price, boolean exact, boolean strikethrough) {
        String string = ((Context) this.fourth).getString(R.string.euro_price_format, Float.valueOf(price));
        CharSequence spannableString = string;
        tf.b_2.g(spannableString, "context.getString(R.stri…euro_price_format, price)");
        // Exact without strikethrough returns the plain price; exact with strikethrough strikes
        // it; inexact wraps it in the inexact-price format, struck through when asked.
        if (!exact || strikethrough) {
            if (exact) {
                SpannableString struck = new SpannableString(spannableString);
                struck.setSpan(new StrikethroughSpan(), 0, struck.length(), 17);
                spannableString = struck;
            } else if (strikethrough) {
                Context context = (Context) this.fourth;
                tf.b_2.g(context, "context");
                AnnotationSpannable inexact = ContextUtilsKt.formatStyledText(context, R.string.shopping_item_inexact_price_format, string);
                spannableString = inexact;
                inexact.setSpan(new StrikethroughSpan(), 0, inexact.length(), 17);
            } else {
                Context context2 = (Context) this.fourth;
                tf.b_2.g(context2, "context");
                spannableString = ContextUtilsKt.formatStyledText(context2, R.string.shopping_item_inexact_price_format, string);
            }
        }
        return spannableString;
    }

    public void updatePriceViews(float price, float savedPrice, boolean newPrice, boolean oldPrice, boolean showIcon) {
        // True only for a positive price above the saved one: price 3.0 and savedPrice 2.0 show
        // 3.0 struck through in the first view and 2.0 in the visible second view.
        boolean showPrice = price > 0.0f && savedPrice < price;
        ((TextView) this.first).setText(formatPrice(price, newPrice, showPrice));
        ((TextView) this.first).setVisibility((price > 0.0f) ^ true ? 8 : 0);
        ((TextView) this.second).setText(formatPrice(savedPrice, oldPrice, false));
        ((TextView) this.second).setVisibility(showPrice ? 0 : 8);
        ImageView imageView = (ImageView) this.third;
        if (imageView != null) {
            // The icon is visible only when showIcon is set and the first view is visible, that is
            // when price is above zero; otherwise it is gone.
            imageView.setVisibility((!showIcon || (((TextView) this.first).getVisibility() == 0 ? 1 : 0) == 0 ? 0 : 1) != 0 ? 0 : 8);
        }
    }

    public void hidePrices() {
        ((TextView) this.first).setVisibility(8);
        ((TextView) this.second).setVisibility(8);
        // The icon may be absent for holders built with a null icon view.
        ImageView imageView = (ImageView) this.third;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
    }

    public void validateUpgradeHeaders(HashMap<String, String> re_headers) {
        // Keys and values are compared exactly in lower case, so the caller must lower-case the
        // reply's names and values; Upgrade is checked before Connection.
        if ("websocket".equals(re_headers.get("upgrade"))) {
            if (!"upgrade".equals(re_headers.get("connection"))) {
                throw new com.google.firebase.database.tubesock.WebSocketException("connection failed: missing header field in server handshake: Connection");
            }
            return;
        }
        throw new com.google.firebase.database.tubesock.WebSocketException("connection failed: missing header field in server handshake: Upgrade");
    }

    public void checkStatusLine(String status) {
        // Characters 9 to 11 of a line such as HTTP/1.1 101 Switching Protocols give 101; a
        // shorter line throws StringIndexOutOfBoundsException and non-digits throw
        // NumberFormatException.
        int statusCode = Integer.parseInt(status.substring(9, 12));
        // Only 101 returns normally; 407 and 404 get their own messages and any other code a
        // generic one.
        if (statusCode != 407) {
            if (statusCode != 404) {
                if (statusCode != 101) {
                    throw new com.google.firebase.database.tubesock.WebSocketException(w_2.a("connection failed: unknown status code ", statusCode));
                }
                return;
            }
            throw new com.google.firebase.database.tubesock.WebSocketException("connection failed: 404 not found");
        }
        throw new com.google.firebase.database.tubesock.WebSocketException("connection failed: proxy authentication not supported");
    }

}
