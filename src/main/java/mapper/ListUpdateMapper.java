package mapper;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.Collections;
import java.util.List;

import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;
import app.tasks.BackgroundTask;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The switchMap steps of one list's share stream (ShareInvitationMapper). Built with the shared-list
 * repository, each refresh signal loads the list's sent invitations from the server. Built with the
 * sharing interactor, the list's users from the database pass as they are when there is more than
 * one and the first is the remote owner; otherwise the list shows the local user as its owner.
 */
public final class ListUpdateMapper implements Function<Object, Flowable<?>> {
    public final SharedListRepository sharedListRepository;
    public final SharingInteractor interactor;
    public final ShoppingListMetaInfo shoppingList;

    public ListUpdateMapper(SharedListRepository sharedListRepository, ShoppingListMetaInfo shoppingList) {
        this.sharedListRepository = sharedListRepository;
        this.interactor = null;
        this.shoppingList = shoppingList;
    }

    public ListUpdateMapper(SharingInteractor interactor, ShoppingListMetaInfo shoppingList) {
        this.sharedListRepository = null;
        this.interactor = interactor;
        this.shoppingList = shoppingList;
    }

    @Override
    public Flowable<?> apply(Object value) {
        if (interactor == null) {
            return RxJavaPlugins.onAssembly(new FlowableFromCallable<>(new BackgroundTask(sharedListRepository, shoppingList)));
        }
        List<ShoppingUserInfo> users = (List<ShoppingUserInfo>) value;
        if (users.size() > 1 && users.get(0).getUserId() == shoppingList.getRemoteOwnerId()) {
            return Flowable.just(users);
        }
        final ShoppingListMetaInfo list = shoppingList;
        return interactor.userDetailsInteractor.userDetails
                .map(details -> Collections.singletonList(ShoppingUserInfo.Companion.create(details, list)));
    }
}
