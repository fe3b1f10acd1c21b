/*
 * Kept at runtime so that CampoPlugin.executeAction can read it through reflection; only methods
 * can carry it.
 */
package com.teldalin.campo.webview.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a plugin method boolean m(JSONArray args, CallbackContext) that handles action. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IActionProcess {
    /**
     * Compared with equals against Cordova's action name.
     */
    String action();
}
