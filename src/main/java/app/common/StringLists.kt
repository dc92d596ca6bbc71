package app.common

/**
 * The non-blank lines of a text, trimmed, as a list: a note saved with a catalog product becomes
 * its comments. An empty text gives an empty list.
 */
fun toStringList(text: String): List<String> =
  text.lines().map { it.trim() }.filter { it.isNotEmpty() }
