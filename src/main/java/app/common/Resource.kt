package app.common

/**
 * State of a loaded value as seen by observers.
 */
sealed class Resource<out T> {

    /**
     * Represents initial or empty resource
     *
     */
    class Empty<out T> : Resource<T>()
    /**
     * Holds the loaded value.
     */
    class Success<out T>(@JvmField val value: T) : Resource<T>()
    {
        /** The value under the name some Java callers read it by (ProductInfoFinisher). */
        @JvmField val data: T = value
    }
    /**
     * Carries no value, only a time that defaults to when it was created.
     */
    class Stamped<out T>(val timestamp: Long = System.currentTimeMillis()) : Resource<T>()
    {
        /** For Java callers, with Kotlin's default mask: bit 1 set stamps the current time. */
        constructor(timestamp: Long, mask: Int) : this(if (mask and 1 != 0) System.currentTimeMillis() else timestamp)
    }
}
