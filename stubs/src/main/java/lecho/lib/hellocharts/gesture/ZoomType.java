// Stands in for hellocharts' ZoomType: the direction a chart may zoom in.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    /**
     * hellocharts also has VERTICAL and HORIZONTAL_AND_VERTICAL.
     */
    HORIZONTAL
}
