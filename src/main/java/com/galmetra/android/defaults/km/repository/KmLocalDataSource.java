/*
 * Provides static helpers over the greenDAO KnowledgeInfoDao for saved knowledge rows: saving,
 * loading, deleting, listing, and updating single columns. Every method gets the DAO from DaoUtil
 * on each call, so the class keeps no state of its own. Entity operations go through the DAO
 * itself. Status, file size and downloaded size changes run raw SQL on the KNOWLEDGE_INFO table,
 * and only the two status updates then clear the shared DaoSession.
 */
package com.galmetra.android.defaults.km.repository;

import com.galmetra.android.defaults.app.core.db.DaoUtil;
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfoDao;

import java.util.List;

public class KmLocalDataSource {


    /**
     * 将知识库信息存入数据库
     *
     * @param knowledgeInfo 知识库下载成功返回的数据
     */
    public static void savaKm(KnowledgeInfo knowledgeInfo) {
        ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).insertOrReplace(knowledgeInfo);
    }


    /**
     * 根据id从数据库获取一个知识库存在
     *
     * @param knowledgeId 知识库id
     * @return 知识库信息
     */
    public static KnowledgeInfo getKm(String knowledgeId) {
        // Looks the row up by primary key. When no row matches, greenDAO's load returns null, and
        // the offline branch of getKnowledgeInfo checks for that.
        return ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).load(knowledgeId);
    }

    /**
     * 根据id删除知识库信息
     *
     * @param knowledgeId 知识库id
     */
    public static void deleteKmInfo(String knowledgeId) {
        ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).deleteByKey(knowledgeId);
    }


    /**
     * 获取所有下载的知识库信息
     *
     * @return 所有下载的知识库信息
     */
    public static List<KnowledgeInfo> getAllDownloadKm() {
        // Returns every saved row, whatever its status.
        return ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).loadAll();
    }


    /**
     * 删除多个知识库信息
     *
     * @param knowledgeInfoList 需要删除的知识库集合
     */
    public static void deleteKmList(List<KnowledgeInfo> knowledgeInfoList) {
        ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).deleteInTx(knowledgeInfoList);
    }


    /**
     * 根据下载任务id更新数据库中的知识库状态
     *
     * @param status     需要更新的状态
     * @param downloadId 下载id
     */
    public static void updateKmStatus(Byte status, int downloadId) {
        KnowledgeInfoDao knowledgeInfoDao = (KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class);
        // The status is widened to int for binding. The table and column names are written by hand
        // here and must match the generated KnowledgeInfoDao schema.
        knowledgeInfoDao.getDatabase().execSQL("UPDATE KNOWLEDGE_INFO SET STATUS=? WHERE DOWNLOAD_ID=?",
                new Integer[]{(int) status, downloadId});
        // execSQL bypasses the DAO, so the session is cleared to drop any cached KnowledgeInfo
        // objects that would still hold the old STATUS value.
        DaoSessionUtil.getDaoSession().clear();
    }


    /**
     * 根据知识库id更新数据库中的知识库状态
     *
     * @param status      需要更新的状态
     * @param knowledgeId 知识库id
     */
    public static void updateKmStatus(Byte status, String knowledgeId) {
        KnowledgeInfoDao knowledgeInfoDao = (KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class);
        knowledgeInfoDao.getDatabase().execSQL("UPDATE KNOWLEDGE_INFO SET STATUS=? WHERE KNOWLEDGE_ID=?",
                new Object[]{status, knowledgeId});
        // The session keeps the entities it loaded; later reads get the row with its new status.
        DaoSessionUtil.getDaoSession().clear();
    }


    /**
     * 更新数据库中的知识库文件大小
     *
     * @param totalBytes 总大小
     * @param knowledgeId 知识库id
     */
    public static void updateKmFileSize(int totalBytes, String knowledgeId) {
        // Matches on KNOWLEDGE_ID, so only that one row's total size is written; an id with no row
        // changes nothing.
        KnowledgeInfoDao knowledgeInfoDao = (KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class);
        knowledgeInfoDao.getDatabase().execSQL("UPDATE KNOWLEDGE_INFO SET FILE_SIZE=? WHERE KNOWLEDGE_ID=?",
                new Object[]{totalBytes, knowledgeId});
    }


    /**
     * 更新知识库下载大小
     * @param soFarBytes 已下载大小
     * @param downLoadId 知识库id
     */
    public static void updateKmFileDownloadSize(int soFarBytes, String downLoadId){
        KnowledgeInfoDao knowledgeInfoDao = (KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class);
        // Despite its name, the second argument is matched against KNOWLEDGE_ID, so it takes the
        // knowledge id. For example, 1024 bytes for id "k1" sets FILE_DOWNLOAD_SIZE of that row to
        // 1024.
        knowledgeInfoDao.getDatabase().execSQL("UPDATE KNOWLEDGE_INFO SET FILE_DOWNLOAD_SIZE=? WHERE KNOWLEDGE_ID=?",
                new Object[]{soFarBytes, downLoadId});
    }

    /**
     * 获取所有的未下载完成知识库列表
     *
     * @return 未下载完成的知识库列表
     */
    public static List<KnowledgeInfo> getAllUnCompletedKmList() {
        // Returns rows whose STATUS is not -3. In SQL a NULL status matches neither this query nor
        // the eq(-3) query below, so such rows appear in neither list.
        return ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).queryBuilder()
                .where(KnowledgeInfoDao.Properties.Status.notEq((byte) -3)).list();
    }

    /**
     * 获取所有已经下载完成的知识库列表
     *
     * @return 已下载完成的知识库列表
     */
    public static List<KnowledgeInfo> getAllCompletedKmList() {
        // Returns the complement by STATUS: the rows equal to -3.
        return ((KnowledgeInfoDao) DaoUtil.getDao(KnowledgeInfo.class)).queryBuilder()
                .where(KnowledgeInfoDao.Properties.Status.eq((byte) -3))
                .list();
    }

}
