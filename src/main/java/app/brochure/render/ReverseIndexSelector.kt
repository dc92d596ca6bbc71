package app.brochure.render

/** Selects the index [index] positions before the last one. */
internal class ReverseIndexSelector(val index: Int) : (List<*>) -> Int {
  /**
   * With five images, index 1 gives 3. An index past lastIndex gives a negative value.
   */
  override fun invoke(list: List<*>): Int = list.lastIndex - index
}
