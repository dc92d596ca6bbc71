/*
 * Turns a Function0 that returns a Boolean into a Predicate or a Completable source, invoking it
 * again on each test or subscription.
 */
package app.sharing;



import kotlin.jvm.functions.Function0;

import java.io.IOException;

import io.reactivex.functions.Predicate;

import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableEmitter;

public final class ConditionalCompletion implements CompletableOnSubscribe, Predicate {
	public final Function0 producer;

	@Override
	public boolean test(Object o) {
		Function0 producer = this.producer;
		return ((Boolean) producer.invoke()).booleanValue();
	}

	@Override
	public void subscribe(CompletableEmitter emitter) {
		Function0 action = this.producer;
		// true completes and false signals an IOException, so a failed operation reaches callers
		// as an error; a result that is not a Boolean throws ClassCastException.
		if (((Boolean) action.invoke()).booleanValue()) {
			emitter.onComplete();
		} else {
			emitter.onError(new IOException());
		}
	}

	public ConditionalCompletion(Function0 function0, int i) {
		this.producer = function0;
	}
}
