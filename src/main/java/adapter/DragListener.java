/*
 * Callbacks a drag gesture reports: each move between adapter positions, then the end of the drag.
 */
package adapter;

public interface DragListener {
    void onDragEnded();

    void onItemMoved(int fromPosition, int toPosition);
}
