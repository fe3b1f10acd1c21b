// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): ties a message view provider to its message type.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /**
     * Only messageContent is declared here; the IMKit tag also has display flags such as
     * showPortrait.
     */
    Class<? extends MessageContent> messageContent();
}
