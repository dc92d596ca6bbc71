/*
 * Refreshes the cached user details and blocks until that finishes. If the refresh throws, it
 * pushes any cached value back into the subject so userDetails subscribers see it again. With
 * forceRefresh set it then also refreshes the company repository, whether or not the user refresh
 * succeeded.
 */
package app.account;

import app.api.RefreshableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchDetailsAction extends Lambda implements Function0 {
    public final boolean forceRefresh;
    public final AccountViewModel viewModel;

    public FetchDetailsAction(AccountViewModel accountViewModel, boolean forceRefresh) {
        super(0);
        this.viewModel = accountViewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        try {
            // blockingAwait rethrows the refresh's error, sending control to the fallback below.
            this.viewModel.repository.refresh().blockingAwait();
        } catch (Exception e) {
            // Refresh failed: re-emit the cached value, if any
            RefreshableValue cachedUserDetails = this.viewModel.repository;
            Object value = cachedUserDetails.getCachedValue();
            if (value != null) {
                cachedUserDetails.subject.onNext(value);
            }
        }
        if (this.forceRefresh) {
            this.viewModel.companyRepository.refresh();
        }
        return Unit.INSTANCE;
    }
}
