/*
 * Context wrapped around the application context that moves database files. getDatabasePath points
 * into AppPathUtil's database directory, and both openOrCreateDatabase overloads open the file at
 * that path. A helper built on this context therefore stores its database there instead of in the
 * default location.
 */
package com.galmetra.android.defaults.app.core.db;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.utils.AppPathUtil;

import java.io.File;

/**
 * greenDAO数据库上下文：数据库文件放在AppPathUtil的数据库目录
 */
class GreenDaoContext extends ContextWrapper {

    GreenDaoContext() {
        super(MainApplication.getContext());
    }

    @Override
    public File getDatabasePath(String name) {
        // For a name such as app.db, this gives app.db inside the database directory.
        return new File(AppPathUtil.getDatabaseDir(getBaseContext()), name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is ignored; the file is opened or created directly at the moved path.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        // Same path, opened by its string form, with the error handler passed through.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
