/*
 * Describes a page's SQL request: the SQL text, string arguments or JSON values, and the callback.
 */
package com.teldalin.campo.view.handler.bean;

import org.json.JSONObject;

public class ExecuteSqlData {
    /** 0 statement, 1 query, 2 statements, 3 statement with values. */
    public int type;
    public String sql;
    public String[] arr;
    public JSONObject pObj;
    /** The page's CallbackContext. */
    public Object obj;
}
