/*
 * Declares a single boolean query, isChecked, for types that report a checked state.
 */
package app.clock;

public interface Checkable {
    boolean isChecked();
}
