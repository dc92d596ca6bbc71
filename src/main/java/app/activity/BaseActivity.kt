/*
 * Base for the app's activities: onCreate pulls the loader, maintenance store, navigator holder
 * and router from ServiceLocator, optionally subscribes to the "maintenance" database node, and
 * then either hands off to the splash screen and finishes, or runs setUp, which calls onSetup,
 * onPostSetup and onLifecycleReady in that order. The navigator is attached in onResumeFragments
 * and removed in onPause, so router commands reach this activity only between those two calls.
 * onDestroy disposes the subscription, drops pending delayed callbacks and calls
 * onDestroyInitialized only when setUp ran.
 */
package app.activity

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.clock.Checkable
import androidx.appcompat.app.AppCompatActivity
import app.di.ServiceLocator
import app.di.StartupState
import app.maintenance.MaintenanceMessageMapper
import app.maintenance.MaintenanceStore
import com.github.terrakok.cicerone.androidx.AppNavigator
import app.shoppinglist2.BaseSpeechFragment
import app.shoppinglist2.BundleArguments
import app.splash.SplashScreen
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import app.util.rx.ObservableMapping
import com.sydara.sydara.SydaraApp
import com.sydara.sydara.R
import com.sydara.sydara.v2.maintenance.MaintenanceMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

abstract class BaseActivity(
    layoutRes: Int = 0,
    val requiresLoader: Boolean = true,
    private val skipMaintenanceCheck: Boolean = false,
) : AppCompatActivity(layoutRes) {
    /**
     * Both are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appLoader: StartupState
    private lateinit var maintenanceMessageInteractor: MaintenanceStore
    /**
     * Posts the runDelayed callbacks; onDestroy removes every pending one, so a callback whose
     * delay outlasts the activity never runs.
     */
    private val handler = Handler()
    protected lateinit var navigatorHolder: NavigatorHolder
    /**
     * Screens opened through the router are placed into the R.id.container view of this activity.
     */
    private val navigator = AppNavigator(this, R.id.container)
    lateinit var router: Router
    /**
     * Set only after setUp completes, so onDestroyInitialized is skipped for an activity that
     * finished and went to the splash screen.
     */
    private var onGoing = false
    /**
     * Created only when the maintenance check subscribes; it stays null otherwise, which the ?.
     * call in onDestroy handles.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Built on the first read of arguments and reused afterwards.
     */
    private val argumentsHolder = lazy(CancelListenerFactory(this))

    /**
     * True when there is no saved state, and false when the activity is recreated from a saved
     * Bundle.
     */
    var firstCreate = false

    /**
     * The form the Java screens call: each set bit of [defaults] takes that parameter's default
     * instead of the value passed (bit 0 layoutRes, bit 1 requiresLoader, bit 2
     * skipMaintenanceCheck).
     */
    constructor(layoutRes: Int, requiresLoader: Boolean, skipMaintenanceCheck: Boolean, defaults: Int) : this(
        if (defaults and 1 != 0) 0 else layoutRes,
        if (defaults and 2 != 0) true else requiresLoader,
        if (defaults and 4 != 0) false else skipMaintenanceCheck,
    )

    final override fun onCreate(savedInstanceState: Bundle?) {
        firstCreate = savedInstanceState == null
        super.onCreate(savedInstanceState)
        val app = application as SydaraApp
        appLoader = ServiceLocator.getAppLoader()
        maintenanceMessageInteractor = ServiceLocator.getMaintenanceMessageInteractor()
        navigatorHolder = ServiceLocator.navigatorHolder
        router = ServiceLocator.router
        if (!skipMaintenanceCheck) {
            // Database errors become an empty MaintenanceMessage instead of an error signal, and
            // values reach the handler on the main thread.
            val disposable = ObservableMapping.map<MaintenanceMessage>(
                maintenanceMessageInteractor.repository.firebaseDb.getReference("maintenance"),
                MaintenanceMessageMapper.INSTANCE
            )
                .onErrorReturnItem(MaintenanceMessage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = MaintenanceMessageHandler(this)::invoke)
            if (disposables == null) {
                disposables = CompositeDisposable()
            }
            disposables?.add(disposable)
        }
        // Until the app is loaded, hand over to the splash screen and close this activity.
        if (!appLoader.ready && requiresLoader) {
            with(appLoader) {
                // Keeps this activity's intent on the loader before navigating away.
                launchIntent = intent
                ServiceLocator.router.navigateTo(SplashScreen(SplashScreen.SplashScreenArg()))
            }
            finish()
        } else {
            setUp(savedInstanceState)
            onGoing = true
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    final override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
        handler.removeCallbacksAndMessages(null)
        if (onGoing) onDestroyInitialized()
    }

    open fun setUp(savedInstanceState: Bundle?) {
        onSetup()
        onPostSetup()
        onLifecycleReady(this)
    }

    open fun onDestroyInitialized() {}
    open fun onSecondaryStart() {}
    open fun onSecondaryStop() {}
    open fun onPostSetup() {}

    fun runDelayed(delay: Long, callback: () -> Unit) {
        handler.postDelayed(DelayedRunnable(callback), delay)
    }

    open fun onSetup() {}
    open fun onLifecycleReady(lifecycle: LifecycleOwner) {}

    /**
     * Replaces whatever occupies android.R.id.content; commit() is asynchronous and throws
     * IllegalStateException if called after the state was saved.
     */
    fun showFragment(fragment: BaseSpeechFragment) {
        with(supportFragmentManager.beginTransaction()) {
            replace(android.R.id.content, fragment, null)
            commit()
        }
    }

    @JvmField
    var errorDialog: AlertDialog? = null
    private var state: Int = 0

    /**
     * Returns false when no fragment has this id or when it does not implement Checkable.
     */
    fun isFragmentReady(id: Int): Boolean {
        val f = supportFragmentManager.findFragmentById(id)
        return f is Checkable && f.isChecked
    }

    val arguments: IntentArgumentsProvider get() = argumentsHolder.value

    inner class IntentArgumentsProvider : BundleArguments() {
        /**
         * Throws when the activity has no intent or the intent has no extras.
         */
        override fun getBundle(): Bundle = intent?.extras ?: throw IllegalArgumentException("missing arguments")
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

    /** The maintenance dialog while it shows (MaintenanceMessageHandler), otherwise null. */
    @JvmField
    var maintenanceDialog: AlertDialog? = null
}
