package selection

/**
 * A selection of ids that are shown one after another. [state] holds the ids still to show
 * ([State.pendingIds]); app.dispatch.DispatchRunnable (kind 17) refills them from the source without
 * the excluded ids and, when none are left, with every catalog id not shown yet. Code that reads or
 * replaces the pending ids locks [state].
 */
class SelectionController(@JvmField val state: State) {

    class State(@JvmField val source: SelectionSource, @JvmField val catalog: Catalog) {
        /** Ids that are never picked again, e.g. ones the user has dismissed. */
        @JvmField val excludedIds: MutableSet<Long> = mutableSetOf()

        @JvmField var pendingIds: MutableList<Long> = mutableListOf()
    }

    /** Every id known to the selection and the ids already shown. */
    class Catalog {
        @JvmField val allIds: MutableList<Long> = mutableListOf()

        @JvmField val shownIds: MutableSet<Long> = mutableSetOf()
    }
}
