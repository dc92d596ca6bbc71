package app.dispatch

/**
 * A dialog that takes each value its observed LiveData emits as it is (ObserverDispatcher code 0).
 */
interface ChangeDialogTarget {
    fun onValue(value: Any?)
}
