package app.brochure.render

/** Selects the last index of the given list. */
internal object ListSizeFunction : (List<*>) -> Int {
  /**
   * An empty list gives -1, which is not a valid index.
   */
  override fun invoke(list: List<*>): Int = list.lastIndex
}
