package app.chat.ui

import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

suspend fun clearThrowables(): Unit {
    // checkNotNull throws IllegalStateException with this message when the repository was never
    // initialized.
    val repository = checkNotNull(RepositoryProvider.throwable()) {
        "You can't access the throwable repository if you don't initialize it!"
    }
    repository.deleteAllThrowables()
}
