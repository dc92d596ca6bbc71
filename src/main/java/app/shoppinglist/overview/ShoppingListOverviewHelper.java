/*
 * Packs several unrelated callbacks into one class. The constructor used fixes kind and the
 * captured object, and each interface method casts captured to the type it expects. Kind 0, built
 * from a ShoppingListOverviewFragment, supplies tab titles to a TabLayoutMediator. Kind 1 wraps a
 * WebViewFragment for pull-to-refresh, and kinds 2 to 4 serve as RxJava mapping functions through
 * apply. onRefresh and onConfigureTab do not look at kind, so calling them on an instance built
 * for another kind fails at the cast with ClassCastException.
 */
package app.shoppinglist.overview;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewTab;
import com.sydara.sydara.v2.ui.web.WebViewFragment;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.location.AddressLocation;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class ShoppingListOverviewHelper implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener, io.reactivex.functions.Function {
    // Selects which behaviour this instance implements for the captured object.
    public final int kind;
    /**
     * Holds a fragment, an address location or a repository, depending on which constructor ran;
     * its runtime type must match the kind.
     */
    public final Object captured;

    /**
     * Handles kinds 2, 3 and 4; the others throw. Anything thrown, checked or
     * not, reaches the caller unchanged through sneakyThrow.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 2:
                    {
                        // Pairs the incoming user details with the address captured at
                        // construction, user details first.
                        AddressLocation addressLocation = (AddressLocation) captured;
                        UserDetails details = (UserDetails) input;
                        tf.Intrinsics.checkNotNullParameter(addressLocation, "$addressLocation");
                        tf.Intrinsics.checkNotNullParameter(details, "userDetails");
                        return new kotlin.Pair<>(details, addressLocation);
                    }
                case 3:
                    {
                        app.address.data.AddressRepository repository = (app.address.data.AddressRepository) captured;
                        kotlin.Unit unit = (kotlin.Unit) input;
                        tf.Intrinsics.checkNotNullParameter(repository, "this$0");
                        tf.Intrinsics.checkNotNullParameter(unit, "it");
                        app.api.BackgroundTask task = new app.api.BackgroundTask(repository);
                        // Runs the repository task on the io scheduler when subscribed. The Single
                        // is then turned into a Maybe, using the fused form when the Single offers
                        // one.
                        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleFromCallable<>(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        io.reactivex.Maybe maybe;
                        if (single instanceof io.reactivex.internal.fuseable.FuseToMaybe) {
                            maybe = ((io.reactivex.internal.fuseable.FuseToMaybe) single).fuseToMaybe();
                        } else {
                            maybe = new io.reactivex.internal.operators.maybe.MaybeFromSingle<>(single);
                        }
                        Objects.requireNonNull(maybe);
                        io.reactivex.functions.Predicate alwaysTrue = io.reactivex.internal.functions.Functions.alwaysTrue();
                        // With an always-true predicate, every error from the task ends the Maybe
                        // as an empty completion, so subscribers see either a value or nothing,
                        // never an error.
                        return new io.reactivex.internal.operators.maybe.MaybeOnErrorComplete<>(maybe, alwaysTrue);
                    }
                case 4:
                    {
                        auth.AuthRepository repository = (auth.AuthRepository) captured;
                        auth.AuthToken initialToken = (auth.AuthToken) input;
                        tf.Intrinsics.checkNotNullParameter(repository, "this$0");
                        tf.Intrinsics.checkNotNullParameter(initialToken, "initialToken");
                        app.tasks.BackgroundTask task = new app.tasks.BackgroundTask(initialToken, repository); // kind 11: the token refresh
                        // No scheduler is set here, so the callable runs on whichever thread
                        // subscribes unless the caller adds subscribeOn.
                        return new io.reactivex.internal.operators.single.SingleFromCallable<>(task);
                    }
                default:
                    // Kinds 5 to 15 were copies of library internals that no app code reaches; they are left out.
                    throw new IllegalStateException("kind " + kind);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the outer throw never runs on its result; it is
            // written this way so the compiler sees that this branch ends. The default case's
            // IllegalStateException also passes through here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRefresh() {
        WebViewFragment fragment = (WebViewFragment) captured;
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        tf.Intrinsics.checkNotNullParameter(fragment, "this$0");
        app.main.MainViewModel mainViewModel = fragment.mainViewModel;
        if (mainViewModel == null) {
            tf.Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Loading is flagged before the page reload is started. mainViewModel must already be set,
        // or this throws before anything changes.
        mainViewModel.setLoading(true);
        fragment.reloadPage();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        androidx.fragment.app.Fragment fragment = (ShoppingListOverviewFragment) captured;
        int defaultTab = ShoppingListOverviewFragment.defaultTab;
        tf.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        // position indexes ShoppingListOverviewTab.values(), so the pager must have no more pages
        // than there are enum constants; position 1 takes the name of the second constant. With no
        // context, such as when the fragment is detached, the tab text is set to null.
        tab.setText(context == null ? null : context.getText(ShoppingListOverviewTab.values()[position].getNameRes()));
    }

    public ShoppingListOverviewHelper(WebViewFragment fragment) {
        kind = 1;
        captured = fragment;
    }

    public ShoppingListOverviewHelper(AddressLocation addressLocation) {
        kind = 2;
        captured = addressLocation;
    }

    public ShoppingListOverviewHelper(ShoppingListOverviewFragment fragment) {
        kind = 0;
        captured = fragment;
    }

    public ShoppingListOverviewHelper(app.address.data.AddressRepository repository) {
        kind = 3;
        captured = repository;
    }

    public ShoppingListOverviewHelper(auth.AuthRepository repository) {
        kind = 4;
        captured = repository;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does no check and the throwable is rethrown as is,
        // without being wrapped.
        throw (T) thrown;
    }
}
