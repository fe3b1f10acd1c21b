/*
 * Lists the greenDAO DAO classes that the app's database uses. The class is package-private, so
 * only code in the db package can reach the list.
 */
package com.galmetra.android.defaults.app.core.db;

import com.galmetra.android.defaults.app.mapper.DmCourseDao;
import com.galmetra.android.defaults.app.mapper.DmScoDao;
import com.galmetra.android.defaults.app.mapper.EimContactsDao;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfoDao;
import com.galmetra.android.defaults.app.mapper.ElsCourseStudyRecordDao;
import com.galmetra.android.defaults.app.mapper.ElsScoInfoDao;
import com.galmetra.android.defaults.app.mapper.ElsScoStudyRecordDao;
import com.galmetra.android.defaults.app.mapper.EventCollectionDao;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfoDao;
import com.galmetra.android.defaults.app.mapper.NoviceTaskDao;

import de.greenrobot.dao.AbstractDao;

/**
 * @描述 选择需要使用greenDao的实体类
 */
class RegistereDomainDao {
    /**
     * A new array of ten class objects is built on each call, so callers may change their copy.
     * The raw Class array converts to the generic return type unchecked. Supporting a new entity
     * means adding its DAO class to this list.
     */
    public static Class<? extends AbstractDao<?, ?>>[] getRegistereDomainDaoList() {
        return new Class[]{
                EimContactsDao.class,
                ElsCourseInfoDao.class,
                ElsScoInfoDao.class,
                DmScoDao.class,
                ElsScoStudyRecordDao.class,
                ElsCourseStudyRecordDao.class,
                KnowledgeInfoDao.class,
                NoviceTaskDao.class,
                DmCourseDao.class,
                EventCollectionDao.class
        };
    }


}
