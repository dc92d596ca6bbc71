package app.sharing;

import completable.CompletableCreate;

import function.Function0;

import java.io.IOException;

import operator.Predicate;

import rx.CompletionSource;
import rx.Emitter;

/**
 * One producer serves both as a predicate and as a completable. True completes, and false fails
 * with an IOException.
 */
public final class ConditionalCompletion implements CompletionSource, Predicate {
	public final Function0 producer;

	@Override
	public boolean test(Object o) {
		Function0 producer = this.producer;
		return ((Boolean) producer.invoke()).booleanValue();
	}

	@Override
	public void subscribe(Emitter emitter) {
		Function0 action = this.producer;
		if (((Boolean) action.invoke()).booleanValue()) {
			((CompletableCreate.CreateEmitter) emitter).onComplete();
		} else {
			((CompletableCreate.CreateEmitter) emitter).onError(new IOException());
		}
	}

	public ConditionalCompletion(Function0 function0, int i) {
		this.producer = function0;
	}
}
