// stand-in for the RongCloud IM service: input bar styles of the conversation screen.
package io.rong.imkit;

public class InputBar {

    /**
     * This has two of RongCloud's five styles.
     */
    public enum Style {
        /** Text input only, no plugin row. */
        STYLE_CONTAINER,
        /** Text input with the plugin row. */
        STYLE_CONTAINER_EXTENSION
    }
}
