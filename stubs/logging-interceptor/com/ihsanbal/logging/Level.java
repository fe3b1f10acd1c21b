// Stand-in for com.github.ihsanbal:LoggingInterceptor (not served by a registry): log detail levels used.
package com.ihsanbal.logging;

/**
 * The library also has NONE, HEADERS and BODY.
 */
public enum Level {
    /** Request and response lines only. */
    BASIC
}
