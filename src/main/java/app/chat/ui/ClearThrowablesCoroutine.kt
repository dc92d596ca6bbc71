package app.chat.ui

import app.repository.Repositories

suspend fun clearThrowables(): Unit {
    // checkNotNull throws IllegalStateException with this message when the repository was never
    // initialized.
    val repository = checkNotNull(Repositories.throwableRepository) {
        "You can't access the throwable repository if you don't initialize it!"
    }
    repository.deleteAllThrowables()
}
