/*
 * Gives the container's Cordova plugins a shared logger and a dispatcher driven by annotations. A
 * subclass passes its methods, Cordova's action name, the args and the callback to executeAction.
 * The dispatcher finds the method whose @IActionProcess names that action and calls it. Exceptions
 * thrown inside that method go back to the page as errors.
 */
package com.teldalin.campo.webview.plugin;

import com.lib.utilities.log.JLog;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Base of the container's plugins. */
public class CampoPlugin extends CordovaPlugin {

    /**
     * Logs at notice level as "plugin action:a args:[...]", using the JSONArray's string form.
     */
    protected void log(String plugin, String action, JSONArray args) {
        JLog.LogNOTICES(plugin + " action:" + action + " args:" + args);
    }

    /** Runs the method among methods whose @IActionProcess names action; false if there is none. */
    protected boolean executeAction(Method[] methods, String action, JSONArray args, CallbackContext callbackContext) {
        for (Method m : methods) {
            IActionProcess p = m.getAnnotation(IActionProcess.class);
            // Unmarked methods and methods for other actions are skipped. The comparison is exact
            // and case-sensitive, and if two methods name the same action, the first in the array
            // wins.
            if (p == null || !p.action().equals(action)) {
                continue;
            }
            try {
                // The target must take (JSONArray, CallbackContext) and return a boolean, which
                // becomes this method's result.
                return (Boolean) m.invoke(this, args, callbackContext);
            } catch (IllegalAccessException e) {
                // The reflection access failure is rethrown unchecked, so Cordova sees the
                // exception.
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the action is logged and sent to the page as an error
                // with its string form. Returning true marks the action as handled, so no second
                // error follows.
                JLog.e(e.getCause());
                callbackContext.error(String.valueOf(e.getCause()));
                return true;
            }
        }
        return false;
    }
}
