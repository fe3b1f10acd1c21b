/*
 * Stores and queries contacts through DAOs obtained from DaoUtil, and keeps a per-user record of
 * when the contact list was last fetched. saveContactsList writes a batch in one transaction and
 * then records the current time for the current user through saveAllContactsUpdateLog.
 * getAllContactsUpdateLog reads that time back, so callers can tell whether and when a fetch
 * happened. Search matches the filter text or its first-spelling form against user names and sorts
 * the result in memory. Every method is static and shares no state beyond the database.
 */
package com.galmetra.android.defaults.uc.repository;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.mapper.ContactsLog;
import com.galmetra.android.defaults.app.mapper.ContactsLogDao;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.EimContactsDao;
import com.galmetra.android.defaults.app.utils.PinYinUtil;
import com.galmetra.android.defaults.eim.util.PinyinComparator;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 联系人数据层
 */
public class ContactsLocalDataSource {


    /**
     * 保存联系人列表并记录拉取联系人的时间
     */
    public static void saveContactsList(List<EimContacts> contactslist) {
        // An empty list skips the insert, but the fetch time below is still recorded, so an empty
        // result still counts as a completed fetch.
        if (ListUtil.isNotEmptyList(contactslist)) {
            DaoUtil.<EimContactsDao>getDao(EimContacts.class).insertOrReplaceInTx(contactslist);
        }
        // The time is stored in epoch milliseconds under the current user's id;
        // getAllContactsUpdateLog reads it back with unique(), so it relies on the replace keeping
        // a single row per user.
        saveAllContactsUpdateLog(new ContactsLog(MainApplication.getCurrentUserId(), new Date().getTime()));
    }

    public static List<EimContacts> getSearchContacts(String filterStr) {
        EimContactsDao eimContactsDao = DaoUtil.getDao(EimContacts.class);
        // The first-spelling form lets input typed that way still hit a name; both patterns are
        // OR-ed, so a contact matching either one is returned.
        String firstSpell = PinYinUtil.getFirstSpell(filterStr);

        // Wrapping the text in % makes each pattern a substring match anywhere in the user name.
        List<EimContacts> eimContactsList = eimContactsDao.queryBuilder().whereOr(
                EimContactsDao.Properties.UserName.like("%" + filterStr+ "%"),
                EimContactsDao.Properties.UserName.like("%" + firstSpell+ "%")
        ).list();


        // The sort is done in memory after the query because ordering uses PinyinComparator rather
        // than a database column.
        Collections.sort(eimContactsList,new PinyinComparator());

        return eimContactsList;
    }

    /**
     * 保存拉取联系人的时间
     */
    private static void saveAllContactsUpdateLog(ContactsLog log) {
        ContactsLogDao contactsLogDao = DaoUtil.getDao(ContactsLog.class);
        contactsLogDao.insertOrReplaceInTx(log);
    }

    /**
     * 获取上次拉取联系人的时间
     */
    public static Long getAllContactsUpdateLog(String userId) {
        ContactsLogDao contactsLogDao = DaoUtil.getDao(ContactsLog.class);
        ContactsLog contactsLog = contactsLogDao.queryBuilder().where(ContactsLogDao.Properties.UserId.eq(userId))
                .unique();
        // Returns null when this user has no log row, meaning no fetch has been recorded yet, so
        // callers must check for null before unboxing.
        return contactsLog != null ? contactsLog.getLastModifyTime() : null;
    }

    /**
     * 获取联系人列表
     */
    public static List<EimContacts> getAllContacts() {
        return DaoUtil.<EimContactsDao>getDao(EimContacts.class).loadAll();
    }

    /**
     * 获取用户IM列表
     *
     * @param userIdlist 用户id集合
     */
    public static List<EimContacts> getContactsListByIds(List<String> userIdlist) {
        // The id list is passed to in(), so this matches any of the given ids.
        return DaoUtil.<EimContactsDao>getDao(EimContacts.class).queryBuilder().where(EimContactsDao.Properties.UserId.in(userIdlist))
                .list();
    }

    /**
     * save 用户IM列表
     */
    public static void saveContacts(EimContacts contact) {
        // Replace semantics: a stored contact with the same key is overwritten instead of raising
        // a conflict.
        DaoUtil.<EimContactsDao>getDao(EimContacts.class).insertOrReplace(contact);
    }


    public static EimContacts getContactsById(String currentId) {
        // unique() gives null when no contact has this user id, so callers must handle a missing
        // contact.
        EimContacts contacts = DaoUtil.<EimContactsDao>getDao(
                EimContacts.class).queryBuilder().where(EimContactsDao.Properties.UserId.eq(currentId)).unique();
        return contacts;
    }


    /**
     * 更新用户头像
     */
    public static void updateFaceUrl(String userId, String faceUrl) {
        EimContactsDao userDao = DaoUtil.getDao(EimContacts.class);
        Object[] bindArgs = {faceUrl, userId};
        // The arguments bind in order, face URL to SET and user id to WHERE. The raw statement
        // changes every row with that user id without loading any entity.
        userDao.getSession().getDatabase().execSQL("UPDATE EIM_CONTACTS SET FACE_URL=? WHERE USER_ID=?", bindArgs);
    }
}
