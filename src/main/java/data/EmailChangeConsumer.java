package data;

import app.account.AccountViewModel;

/**
 * Runs on a successful change of the e-mail address: reloads the user's details, so that the new
 * address shows.
 */
public final class EmailChangeConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountViewModel repository;

    public EmailChangeConsumer(AccountViewModel repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object o) {
        AccountViewModel.refresh$default(repository, false, 1);
        return kotlin.Unit.INSTANCE;
    }
}
