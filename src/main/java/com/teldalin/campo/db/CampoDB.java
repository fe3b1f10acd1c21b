/*
 * One SQLite database per module, named campo_<moduleId>.db with private mode and opened once in
 * the constructor. Pages run raw SQL through it: single statements, queries returned as JSON,
 * transactional batches and bound-parameter statements.
 */
package com.teldalin.campo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/** A module's own SQLite database, on which its pages run their SQL. */
public class CampoDB {
    private final SQLiteDatabase db;

    public CampoDB(Context context, String moduleId) {
        db = context.openOrCreateDatabase("campo_" + moduleId + ".db", Context.MODE_PRIVATE, null);
    }

    public boolean executeSqlNonQuery(String sql) {
        try {
            // execSQL takes one statement that returns no rows; any error is printed and reported
            // as false.
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** {"rows": [{column: value, ...}, ...]}, or an empty object on error. */
    public JSONObject executeSqlQuery(String sql) {
        JSONObject result = new JSONObject();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            JSONArray rows = new JSONArray();
            while (c.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Values are read as strings. A NULL becomes a null put, which org.json drops,
                    // so that column is missing from the row, and a repeated column name keeps the
                    // last value.
                    row.put(c.getColumnName(i), c.getString(i));
                }
                rows.put(row);
            }
            // "rows" is added only after every row is read, so an error yields {} with no partial
            // rows, unlike an empty result, {"rows": []}.
            result.put("rows", rows);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /** Runs all statements in one transaction. */
    public boolean executeArrNonQuery(String[] sqls) {
        db.beginTransaction();
        try {
            for (String sql : sqls) {
                db.execSQL(sql);
            }
            // This line is reached only if every statement ran. endTransaction then commits;
            // otherwise it rolls back all the earlier ones. An empty array commits nothing and
            // returns true.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs {"sql": statement, "args": [values]} with the values bound to its parameters. */
    public boolean executeSqlWithArr(JSONObject pObj) {
        try {
            JSONArray args = pObj.optJSONArray("args");
            // A missing args array means no bound values.
            Object[] values = new Object[args == null ? 0 : args.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = args.get(i);
            }
            // A missing "sql" key throws JSONException, which is reported as false.
            db.execSQL(pObj.getString("sql"), values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
