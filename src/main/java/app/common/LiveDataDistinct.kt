package app.common

import androidx.lifecycle.LiveData

/**
 * Kotlin callers' extension form of LiveDataExtensionsKt.distinctUntilChanged (which the recovered code has as a
 * Java facade): filters identical values so that observers only hear changes.
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = LiveDataExtensionsKt.distinctUntilChanged(this)
