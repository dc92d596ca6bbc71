/*
 * Holds what the shared-list code needs: the share API client, access to the shopping list sync
 * manager through a provider, and two BehaviorProcessors that signal changes to shared lists and
 * to permissions. Each processor is seeded with Unit, so a new subscriber gets one emission at
 * once and can load its data without waiting for a change. The public aliases point at the same
 * objects as the other fields, so an emission under one name is seen under the other.
 */
package app.sharing;

import app.shoppinglist3.ShoppingListSyncManager;

public final class SharedListRepository {
    public final ShareApiClient apiClient;
    public final kotlin.Lazy<ShoppingListSyncManager> shoppingListRepositoryLazy;
    public final kotlin.Lazy shoppingListRepository$delegate;
    public final io.reactivex.processors.BehaviorProcessor<kotlin.Unit> sharedListChanges;
    public final io.reactivex.processors.BehaviorProcessor<kotlin.Unit> permissionChanges;
    /** The sync manager, read on first use (the same Lazy as shoppingListRepository$delegate). */
    public final kotlin.Lazy shoppingListRepository;
    /** Emits when the user's sent invitations change (an invite sent or cancelled): sharedListChanges. */
    public final io.reactivex.processors.BehaviorProcessor<kotlin.Unit> sentInvitationUpdateProcessor;
    /** Emits when invitations or permissions for the user change (pushes): permissionChanges. */
    public final io.reactivex.processors.BehaviorProcessor<kotlin.Unit> receivedInvitationUpdates;

    public SharedListRepository(ShareApiClient shareApiClient, kotlin.Lazy<ShoppingListSyncManager> shoppingListRepositoryLazy) {
        tf.b_2.h(shareApiClient, "apiClient");
        tf.b_2.h(shoppingListRepositoryLazy, "shoppingListRepositoryLazy");
        this.apiClient = shareApiClient;
        this.shoppingListRepositoryLazy = shoppingListRepositoryLazy;
        final class ShoppingListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // The provider reads the injected Lazy only when it is invoked.
                return (ShoppingListSyncManager) SharedListRepository.this.shoppingListRepositoryLazy.getValue();
            }

            public ShoppingListProvider() {
                super(0);
            }
        }
        this.shoppingListRepository$delegate = ia.b0_2.r(new ShoppingListProvider());
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object[] emptyArray = new Object[0];
        // Subjects start out holding Unit
        io.reactivex.processors.BehaviorProcessor<kotlin.Unit> sharedListSubject = io.reactivex.processors.BehaviorProcessor.create();
        // Without this first Unit, subscribers would see nothing until the first change.
        sharedListSubject.onNext(unit);
        this.sharedListChanges = sharedListSubject;
        io.reactivex.processors.BehaviorProcessor<kotlin.Unit> permissionSubject = io.reactivex.processors.BehaviorProcessor.create();
        permissionSubject.onNext(unit);
        this.permissionChanges = permissionSubject;
        // The aliases hold the same instances, so sharedListChanges.onNext in ShareListInvitation
        // also reaches subscribers of sentInvitationUpdateProcessor.
        this.shoppingListRepository = this.shoppingListRepository$delegate;
        this.sentInvitationUpdateProcessor = sharedListSubject;
        this.receivedInvitationUpdates = permissionSubject;
    }
}
