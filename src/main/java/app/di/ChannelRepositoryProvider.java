/*
 * Constructs a UserDetailsObserver from the image loader, the locale helper and two lazily held
 * repositories: the PreferenceRepository from shareStoreProvider and the FollowedCompanyRepository
 * from brochureRepoProvider.
 */
package app.di;

import kotlin.Lazy;

import app.follow.FollowedCompanyRepository;
import app.tasks.PreferenceRepository;
import app.tasks.UserDetailsObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ChannelRepositoryProvider extends Lambda implements Function0 {
    public static final ChannelRepositoryProvider instance = new ChannelRepositoryProvider();

    public ChannelRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Each cast throws ClassCastException when invoke runs if the provider holds some other
        // type.
        return new UserDetailsObserver(serviceLocator.getImageLoader(), (PreferenceRepository) ServiceLocator.shareStoreProvider.getValue(), (FollowedCompanyRepository) ServiceLocator.brochureRepoProvider.getValue(), serviceLocator.getLocaleHelper());
    }
}
