// Stands in for hellocharts' ValueShape: how a line's points are drawn.
package lecho.lib.hellocharts.model;

public enum ValueShape {
    /**
     * hellocharts also has SQUARE and DIAMOND.
     */
    CIRCLE
}
