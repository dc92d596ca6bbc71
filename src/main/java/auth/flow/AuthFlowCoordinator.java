/*
 * Routes logout to navigation: the constructor subscribes a SwitchConsumer wrapping the router to
 * the repository's loggedOutSignal, so each emission is handed to that consumer, with RxJava's
 * placeholder handlers for error, completion and subscription.
 */
package auth.flow;

import app.brochure.db.SwitchConsumer;
import com.github.terrakok.cicerone.Router;

import auth.AuthRepository;

import tf.b_2;

public final class AuthFlowCoordinator {

    public AuthFlowCoordinator(final AuthRepository authRepository, final Router router) {

        b_2.h(authRepository, "authRepository");
        b_2.h(router, "router");

        final Object authDisposable =

                authRepository.loggedOutSignal.subscribe(new SwitchConsumer(router),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());

        b_2.h(authDisposable, "<this>");
    }

}
