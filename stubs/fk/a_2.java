package fk;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in name for io.reactivex.rxkotlin.SubscribersKt (rxkotlin 2.4.0, subscribeBy): hands on to it.
 * f, g and h are the Kotlin subscribeBy$default calls (the int is the mask of the arguments left at
 * their default), which javac cannot reach; the defaults are rxkotlin's own stubs. i is the Observable
 * form (no obfuscated name seen; used where the code named it SubscribersKt.subscribeBy).
 */
public final class a_2 {
    private a_2() {}
    private static final Function1<Throwable, Unit> ON_ERROR = t -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(t)); return Unit.INSTANCE; };
    private static final Function0<Unit> ON_COMPLETE = () -> Unit.INSTANCE;
    private static final Function1<Object, Unit> ON_NEXT = t -> Unit.INSTANCE;
    public static Disposable d(Completable c, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) { return SubscribersKt.subscribeBy(c, onError, onComplete); }
    public static <T> Disposable e(Single<T> s, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) { return SubscribersKt.subscribeBy(s, onError, onSuccess); }
    public static Disposable f(Completable c, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, int mask) { return SubscribersKt.subscribeBy(c, (mask & 1) != 0 ? ON_ERROR : onError, (mask & 2) != 0 ? ON_COMPLETE : onComplete); }
    public static <T> Disposable g(Flowable<T> f, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Function1<? super T, Unit> onNext, int mask) { return SubscribersKt.subscribeBy(f, (mask & 1) != 0 ? ON_ERROR : onError, (mask & 2) != 0 ? ON_COMPLETE : onComplete, (mask & 4) != 0 ? ON_NEXT : onNext); }
    public static <T> Disposable h(Single<T> s, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess, int mask) { return SubscribersKt.subscribeBy(s, (mask & 1) != 0 ? ON_ERROR : onError, (mask & 2) != 0 ? ON_NEXT : onSuccess); }
    public static <T> Disposable i(Observable<T> o, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Function1<? super T, Unit> onNext, int mask) { return SubscribersKt.subscribeBy(o, (mask & 1) != 0 ? ON_ERROR : onError, (mask & 2) != 0 ? ON_COMPLETE : onComplete, (mask & 4) != 0 ? ON_NEXT : onNext); }
}
