package kotlinx.coroutines.threadcontext

/**
 * A unique marker value, told apart by identity; [symbol] names it in logs.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
