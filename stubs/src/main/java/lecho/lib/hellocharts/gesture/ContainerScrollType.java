// Stands in for hellocharts' ContainerScrollType: the direction a chart leaves to a scrolling parent.
package lecho.lib.hellocharts.gesture;

public enum ContainerScrollType {
    /**
     * hellocharts also has VERTICAL, which this stub leaves out.
     */
    HORIZONTAL
}
