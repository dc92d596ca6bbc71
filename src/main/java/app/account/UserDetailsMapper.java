/*
 * An RxJava Function whose kind picks one of three mappings over view-model data. Kind 0 rebuilds
 * a UserDetails with a new lastLocation whose displayName is the formatted location name or empty;
 * AccountViewModel applies it to produce userDetails. Kind 1 turns details into a Maybe of pending
 * registration data, empty once signed in. Any other kind wraps a DeferredTask for the unread flag
 * in a Completable.
 */
package app.account;

import app.friends.DeferredTask;

import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserLocationInfo;
import com.sydara.sydara.v2.user.UserRole;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserDetailsMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final AccountViewModel viewModel;

    public UserDetailsMapper(final AccountViewModel accountViewModel, final int kind) {
        this.kind = kind;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final AccountViewModel viewModel = this.viewModel;
                final Boolean b = (Boolean) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(b, "hasUnread");
                final DeferredTask b2 = new DeferredTask(b, viewModel);
                // The Completable runs the DeferredTask only when subscribed, not when this
                // mapping runs.
                return new io.reactivex.internal.operators.completable.CompletableFromAction(b2);
            }
            case 1: {
                final AccountViewModel viewModel2 = this.viewModel;
                final UserDetails userDetails = (UserDetails) o;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(userDetails, "details");
                Object c;
                // For signed-in users the saved registration data is never read; the Maybe
                // completes empty.
                if (userDetails.signedIn) {
                    c = io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;
                }
                else {
                    final PendingRegistrationTask pendingRegistrationTask = new PendingRegistrationTask(viewModel2, 1);
                    // MaybeFromCallable completes empty when the callable returns null, that is,
                    // when no registration JSON is stored.
                    c = new io.reactivex.internal.operators.maybe.MaybeFromCallable<>(pendingRegistrationTask);
                }
                return c;
            }
            case 0: {
                final AccountViewModel viewModel3 = this.viewModel;
                final UserDetails userDetails2 = (UserDetails) o;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullParameter(userDetails2, "it");
                final UserLocationInfo lastLocation = userDetails2.lastLocation;
                // displayName is set below on this copy, not on lastLocation itself.
                final UserLocationInfo copy = lastLocation.copy(lastLocation.latitude, lastLocation.longitude, lastLocation.locationName);
                Object displayName;
                // Users with an UNKNOWN role get an empty displayName whatever their location
                // name.
                if (userDetails2.getUserRole() != UserRole.UNKNOWN) {
                    final String locationName = userDetails2.lastLocation.locationName;
                    boolean b2 = true;
                    // Example: a null, empty or whitespace-only name gives an empty displayName,
                    // while a name like Oslo is formatted with location_value_format.
                    if (locationName == null || StringsKt.isBlank(locationName)) {
                        b2 = false;
                    }
                    if (b2) {
                        displayName = viewModel3.application.getString(com.sydara.sydara.R.string.location_value_format, new Object[] { locationName });
                    }
                    else {
                        displayName = "";
                    }
                }
                else {
                    displayName = "";
                }
                copy.displayName = (String) displayName;
                // Copies the details, replacing only the location (mask leaves out that field)
                return UserDetailsCopies.withLastLocation(userDetails2, copy);
            }
        }
    }
}
