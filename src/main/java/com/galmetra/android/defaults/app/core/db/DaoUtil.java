/*
 * Looks up the DAO for an entity class in the shared session and casts it to whatever DAO type the
 * caller expects; a mismatched type fails with ClassCastException where the result is used.
 */
package com.galmetra.android.defaults.app.core.db;

import de.greenrobot.dao.AbstractDao;

/**
 * 按实体类取得其DAO
 */
public class DaoUtil {

    @SuppressWarnings("unchecked")
    public static <T extends AbstractDao<?, ?>> T getDao(Class<?> entityClass) {
        return (T) DaoSessionUtil.getDaoSession().getDao(entityClass);
    }
}
