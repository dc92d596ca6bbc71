package app.shoppinglist2

/**
 * The Kotlin form of [BundleArguments.longFlow$default]: a lazy Long read from the arguments' bundle under [key],
 * [defaultValue] when the key is missing. The bundle is read on first access, not when the delegate is built.
 */
fun BundleArguments.longFlow(key: String, defaultValue: Long = 0L): Lazy<Long> =
    @Suppress("UNCHECKED_CAST")
    (lazy(LongPreferenceGetter(this, key, defaultValue) as () -> Long))

/**
 * A lazy String read from the arguments' bundle under [key]; null when the key is missing.
 */
fun BundleArguments.string(key: String): Lazy<String> = stringFlow(key)

/**
 * A lazy Long read from the arguments' bundle under [key], [defaultValue] when the key is missing.
 */
fun BundleArguments.long(key: String, defaultValue: Long = 0L): Lazy<Long> = longFlow(key, defaultValue)

/**
 * A lazy Serializable of type [T] read from the arguments' bundle under [key]; null when the key is missing.
 */
fun <T> BundleArguments.serializable(key: String): Lazy<T> = serializableFlow<T>(key)

/**
 * The Kotlin form of [BundleArguments.booleanFlow$default]: a lazy Boolean read from the arguments' bundle under
 * [key], [defaultValue] when the key is missing.
 */
fun BundleArguments.booleanFlow(key: String, defaultValue: Boolean = false): Lazy<Boolean> =
    @Suppress("UNCHECKED_CAST")
    (lazy(BooleanPreferenceGetter(this, key, defaultValue) as () -> Boolean))
