package app.chat.ui

import app.repository.Repositories

suspend fun clearTransactions(): Unit {
    // checkNotNull throws IllegalStateException with this message when the repository was never
    // initialized.
    val repository = checkNotNull(Repositories.transactionRepository) {
        "You can't access the transaction repository if you don't initialize it!"
    }
    repository.deleteAllTransactions()
}
