package extensions

import java.util.Optional

/** The value held, or null for an empty Optional. */
fun <T : Any> Optional<T>.orNull(): T? = orElse(null)
