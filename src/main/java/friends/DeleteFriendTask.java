package friends;

import app.friends.FriendsRepository;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import retrofit2.HttpException;
import retrofit2.Response;
import shopping.share.FriendsViewModel;

/**
 * Ends the friendship with one user on the io scheduler; on success the friends repository emits
 * again, so the list reloads, and a failure goes to the view model's errorState.
 */
public final class DeleteFriendTask extends kotlin.jvm.internal.Lambda<Disposable> implements kotlin.jvm.functions.Function0<Disposable> {
    public final FriendsViewModel viewModel;
    public final long friendId;

    public DeleteFriendTask(FriendsViewModel viewModel, long friendId) {
        super(0);
        this.viewModel = viewModel;
        this.friendId = friendId;
    }

    @Override
    public Disposable invoke() {
        FriendsRepository repository = viewModel.repository.friendsRepository;
        return Completable.fromAction(() -> {
            Response<Unit> response = repository.apiClient.api.unfriend(friendId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            repository.stateStore.onNext(Unit.INSTANCE);
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> viewModel.errorState.postValue(error));
    }
}
