package app.callbacks;

import app.sharing.SharedListRepository;
import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Each time the invitations to the user may have changed, and again for each user who signs in,
 * loads the invitations still open from the server (on the IO scheduler); no body gives an empty
 * list.
 */
public final class ReceivedInvitationsFetcher implements Function<kotlin.Unit, Flowable<List<ShareInvitation>>> {
    public final SharedListRepository repository;

    public ReceivedInvitationsFetcher(SharedListRepository repository) {
        this.repository = repository;
    }

    @Override
    public Flowable<List<ShareInvitation>> apply(kotlin.Unit changed) {
        return app.di.ServiceLocator.INSTANCE.getSecureStore().userId.switchMap(userId -> Flowable.fromCallable(() -> {
            DataResponse<List<ShareInvitation>> response = this.repository.apiClient.api.getReceivedInvitations(true).execute().body();
            List<ShareInvitation> invitations = response == null ? null : response.getData();
            return invitations == null ? Collections.<ShareInvitation>emptyList() : invitations;
        }).subscribeOn(Schedulers.io()));
    }
}
