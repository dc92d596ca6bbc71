package app.chat.ui

import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider

suspend fun clearTransactions(): Unit {
    // checkNotNull throws IllegalStateException with this message when the repository was never
    // initialized.
    val repository = checkNotNull(RepositoryProvider.transaction()) {
        "You can't access the transaction repository if you don't initialize it!"
    }
    repository.deleteAllTransactions()
}
