/*
 * Builds a SharedListRepository from the ShareApiClient held by sharingProvider and the
 * syncManagerProvider Lazy itself.
 */
package app.di;

import app.sharing.ShareApiClient;
import app.sharing.SharedListRepository;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SessionDataProvider extends Lambda implements Function0 {
    public static final SessionDataProvider instance = new SessionDataProvider();

    public SessionDataProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Passing the Lazy rather than its value leaves syncManagerProvider unforced here; it
        // stays uninitialized until something calls getValue on it.
        return new SharedListRepository((ShareApiClient) ServiceLocator.sharingProvider.getValue(), ServiceLocator.syncManagerProvider);
    }
}
