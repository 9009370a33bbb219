// stand-in for the RongCloud IM service: marks which message body an item provider shows.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /**
     * RongCloud's ProviderTag also has display flags such as showPortrait; this stub has only
     * messageContent.
     */
    Class<?> messageContent();
}
