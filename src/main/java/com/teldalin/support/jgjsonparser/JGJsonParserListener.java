/*
 * Callback that receives one parsed Gson JSON node together with user data supplied by the caller.
 */
package com.teldalin.support.jgjsonparser;

import com.google.gson.JsonElement;

public interface JGJsonParserListener {
    void handleJsonNode(JsonElement node, Object userData);
}
