/*
 * Starts file downloads for course SCOs and knowledge documents, keeps a local database record for
 * each, and mirrors download progress back into those records. A start call first asks
 * FileDownloader to detect the URL, then either creates a new download or resumes a known one,
 * saving a record with initial status 111. The status listener field routes each callback to the
 * SCO table or the knowledge table, depending on the file directory. It finds the SCO row by file
 * name and the knowledge row by the text after "document/" in the directory. It then notifies
 * every registered DownloadStatusUpdater. The listener fields take effect only once handed to the
 * downloader, and the delete helpers remove records, downloader entries and files.
 */
package com.galmetra.android.defaults.dm.util;

import android.content.Context;
import android.util.Log;

import com.galmetra.android.defaults.app.mapper.DmSco;
import com.galmetra.android.defaults.app.mapper.ElsScoInfo;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.repository.DmCourseLocalDataSource;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnDeleteDownloadFileListener;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener;
import org.wlf.filedownloader.listener.OnDownloadFileChangeListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.simple.OnSimpleFileDownloadStatusListener;

public class FileDownloadManager {
    /**
     * The JVM initializes INSTANCE lazily and only once, on the first access to HolderClass, so
     * getImpl needs no locking.
     */
    private static final class HolderClass {
        private static final FileDownloadManager INSTANCE = new FileDownloadManager();
    }

    public static FileDownloadManager getImpl() {
        return HolderClass.INSTANCE;
    }


    /**
     * The downloaded file is named after the SCO id because the status listener reads the file
     * name back as the SCO id. Its callbacks treat the file as a course only if the cache
     * directory path contains "course".
     */
    public void startDownloadCourse(String source, final ElsScoInfo scoInfo, final String courseId, final Context context) {
        FileDownloader.detect(source, new OnDetectBigUrlFileListener() {

            @Override
            public void onDetectNewDownloadFile(String url, String fileName,
                                                String saveDir, long fileSize) {
                String dir = AppPathUtil.getCourseCacheDirPath(context, courseId);
                String mFileName = scoInfo.getScoId();
                // The row is saved after the download is started, with the same dir and file name,
                // so that its path matches the file the downloader writes.
                FileDownloader.createAndStart(url, dir, mFileName);
                DmSco dmSco = new DmSco();
                dmSco.setScoId(mFileName);
                dmSco.setCourseId(courseId);
                dmSco.setPath(dir + "/" + mFileName);
                dmSco.setUrl(url);
                dmSco.setScoName(scoInfo.getScoName());
                // 111 is only the initial value; status callbacks overwrite it with 3, 4, -2, -3
                // or -1 as they arrive.
                dmSco.setStatus((byte) 111);
                dmSco.setCreateTime(new Date().getTime());
                DmCourseLocalDataSource.saveDmSco(dmSco);
            }

            @Override
            public void onDetectUrlFileExist(String url) {
                String scoId = scoInfo.getScoId();
                DmSco sco = DmCourseLocalDataSource.getDmSco(scoId);
                if (sco == null) {
                    String dir = AppPathUtil.getCourseCacheDirPath(context, courseId);
                    DmSco dmSco = new DmSco();
                    dmSco.setScoId(scoId);
                    dmSco.setCourseId(courseId);
                    dmSco.setPath(dir + "/" + scoId);
                    dmSco.setUrl(url);
                    dmSco.setScoName(scoInfo.getScoName());
                    dmSco.setStatus((byte) 111);
                    dmSco.setCreateTime(new Date().getTime());
                    DmCourseLocalDataSource.saveDmSco(dmSco);
                    FileDownloader.reStart(url);
                } else {
                    FileDownloader.start(url);
                }

            }

            // A failed detection is ignored, so no row is saved and no updater is notified.
            @Override
            public void onDetectUrlFileFailed(String url,
                                              DetectBigUrlFileFailReason failReason) {
            }
        });
    }

    /**
     * Mirrors startDownloadCourse for documents, but the directory is keyed by knowledge id and
     * the file name comes from the title and type. getKmDownloadId later recovers the id from this
     * directory, so the path must contain "document", a separator, and then the id.
     */
    public void startDownloadKm(String source, final KmKnowledgeDetail knowledgeDetail, final Context context) {

        FileDownloader.detect(source, new OnDetectBigUrlFileListener() {
            @Override
            public void onDetectNewDownloadFile(String url, String fileName,
                                                String saveDir, long fileSize) {

                String dir = AppPathUtil.getDocumentCacheDirPath(context, knowledgeDetail.getKnowledgeId());
                String mFileName = buildKmFileName(knowledgeDetail);
                FileDownloader.createAndStart(url, dir, mFileName);
                KnowledgeInfo info = new KnowledgeInfo();
                info.setKnowledgeName(knowledgeDetail.getKnowledgeName());
                info.setKnowledgeId(knowledgeDetail.getKnowledgeId());
                info.setFileLocalPath(dir + "/" + mFileName);
                // The record keeps the detail's file URL, not the url parameter handed back by
                // detection.
                info.setFileUrl(knowledgeDetail.getFileUrl());
                info.setFileType(knowledgeDetail.getFileType());
                info.setCoverPath(knowledgeDetail.getCoverPath());
                info.setStatus((byte) 111);
                info.setKnowledgeType(knowledgeDetail.getKnowledgeType());
                info.setCreateTime(new Date().getTime());
                KmLocalDataSource.savaKm(info);

            }

            @Override
            public void onDetectUrlFileExist(String url) {
                // Same rule as for courses: the row is rebuilt and the download restarted only
                // when no row exists for this knowledge id.
                KnowledgeInfo knowledgeInfo = KmLocalDataSource.getKm(knowledgeDetail.getKnowledgeId());
                if (knowledgeInfo == null) {
                    String dir = AppPathUtil.getDocumentCacheDirPath(context, knowledgeDetail.getKnowledgeId());
                    String mFileName = buildKmFileName(knowledgeDetail);
                    KnowledgeInfo info = new KnowledgeInfo();
                    info.setKnowledgeName(knowledgeDetail.getKnowledgeName());
                    info.setKnowledgeId(knowledgeDetail.getKnowledgeId());
                    info.setFileLocalPath(dir + "/" + mFileName);
                    info.setFileUrl(knowledgeDetail.getFileUrl());
                    info.setFileType(knowledgeDetail.getFileType());
                    info.setCoverPath(knowledgeDetail.getCoverPath());
                    info.setStatus((byte) 111);
                    info.setKnowledgeType(knowledgeDetail.getKnowledgeType());
                    info.setCreateTime(new Date().getTime());
                    KmLocalDataSource.savaKm(info);
                    FileDownloader.reStart(url);
                } else {
                    FileDownloader.start(url);
                }

            }

            @Override
            public void onDetectUrlFileFailed(String url,
                                              DetectBigUrlFileFailReason failReason) {
                // The failure is only printed to standard output; no record or updater is touched.
                System.out.println("===FileDownloadManager.onDetectUrlFileFailed==" + failReason.getMessage());
            }
        });

    }

    /**
     * Rows are deleted first. Then, for each SCO, the download is paused and its downloader entry
     * deleted along with its file, and deleteFile removes any remaining file and ".temp" part by
     * the stored path. A null list does nothing.
     */
    public void deleteDownloadedScoList(List<DmSco> list) {
        if (list != null) {
            DmCourseLocalDataSource.deleteDmScoList(list);
            for (int i = 0; i < list.size(); i++) {
                DmSco sco = list.get(i);
                String url = sco.getUrl();
                FileDownloader.pause(url);
                FileDownloader.delete(url, true, null);
                deleteFile(sco.getPath());
            }
        }
    }

    /**
     * Deletes the downloader entry for url along with its file. If the downloader reports that no
     * record exists for that URL, it searches all records for one whose file path equals localPath
     * and deletes that one by its own URL. listener may be null, and it is called only on success.
     * In the fallback it is called once per matching record, and other failures are silent.
     */
    public void deleteRecord(final String url, final String localPath, final OnDeleteListener listener) {
        FileDownloader.delete(url, true, new OnDeleteDownloadFileListener() {
            @Override
            public void onDeleteDownloadFilePrepared(DownloadFileInfo downloadFileNeedDelete) {
                Log.e("TAG", "deleteRecord onDeleteDownloadFilePrepared");
            }

            @Override
            public void onDeleteDownloadFileSuccess(DownloadFileInfo downloadFileDeleted) {
                Log.e("TAG", "deleteRecord onDeleteDownloadFileSuccess");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onDeleteDownloadFileFailed(DownloadFileInfo downloadFileInfo, DeleteDownloadFileFailReason failReason) {
                Log.e("TAG", "deleteRecord onDeleteDownloadFileFailed " + failReason.getMessage());
                // localPath is used only in this branch and must be non-null here, because equals
                // is called on it.
                if (DeleteDownloadFileFailReason.TYPE_FILE_RECORD_IS_NOT_EXIST.equals(failReason.getType())) {
                    List<DownloadFileInfo> downloadFileInfoList = FileDownloader.getDownloadFiles();
                    for (int i = 0; i < downloadFileInfoList.size(); i++) {
                        DownloadFileInfo info = downloadFileInfoList.get(i);
                        if (info == null) {
                            continue;
                        }

                        if (localPath.equals(info.getFilePath())) {
                            FileDownloader.delete(info.getUrl(), true, new OnDeleteDownloadFileListener() {
                                @Override
                                public void onDeleteDownloadFilePrepared(DownloadFileInfo downloadFileNeedDelete) {

                                }

                                @Override
                                public void onDeleteDownloadFileSuccess(DownloadFileInfo downloadFileDeleted) {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onDeleteDownloadFileFailed(DownloadFileInfo downloadFileInfo, DeleteDownloadFileFailReason failReason) {

                                }
                            });

                        }
                    }
                }
            }
        });
    }

    /**
     * Removes the file and its sibling with ".temp" appended. For example "/x/42" also removes
     * "/x/42.temp". The results of delete are not checked, and a missing file is skipped.
     */
    public void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        File tempFile = new File(path + ".temp");
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Collects the URLs of non-null documents whose URL is non-empty and starts them with one
     * call. A null list does nothing; an empty list still calls start with an empty list.
     */
    public void startAll(List<DmDocument> downloadingDmDocumentList) {
        if (downloadingDmDocumentList != null) {
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < downloadingDmDocumentList.size(); i++) {
                DmDocument document = downloadingDmDocumentList.get(i);
                if (document == null) continue;
                if (StringUtils.isNotEmpty(document.getUrl())){
                    urlList.add(document.getUrl());
                }
            }
            FileDownloader.start(urlList);
        }
    }


    /**
     * Called only when a delete succeeds; there is no failure callback.
     */
    public interface OnDeleteListener {
        void onSuccess();
    }

    /**
     * Status codes written by this listener: 3 waiting, 4 downloading, -2 paused, -3 completed, -1
     * failed. They go to the SCO table when the file directory contains "course", otherwise to the
     * knowledge table, and are then passed to registered updaters.
     */
    public OnFileDownloadStatusListener mOnFileDownloadStatusListener = new OnSimpleFileDownloadStatusListener() {


        @Override
        public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
            // A null info returns before any record write or updater notification.
            if (downloadFileInfo == null) return;
            boolean isCourse = false;
            // Course vs document is decided by the substring "course" in the directory, so a
            // document file name built from its title does not affect it.
            isCourse = downloadFileInfo.getFileDir().contains("course");
            if (isCourse) {
                // The file name is the SCO id because startDownloadCourse names course files that
                // way.
                String scoId = downloadFileInfo.getFileName();
                DmCourseLocalDataSource.updateDmScoStatus((byte) 3, scoId);
            } else {
                String downloadId = getKmDownloadId(downloadFileInfo);
                KmLocalDataSource.updateKmStatus((byte) 3, downloadId);
            }
            // Speed is passed as 0 for every code except downloading.
            update(downloadFileInfo, (byte) 3, isCourse, 0);
        }

        // Preparing is ignored; the status stays as it was.
        @Override
        public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {

        }

        // Records the total size once the downloader knows it. It changes no status and notifies
        // no updater.
        @Override
        public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {
            if (downloadFileInfo == null) return;
            boolean isCourse = downloadFileInfo.getFileDir().contains("course");
            if (isCourse) {
                String scoId = downloadFileInfo.getFileName();
                downloadFileInfo.getFileSizeLong();
                DmCourseLocalDataSource.updateDmScoTotalBytes((int) downloadFileInfo.getFileSizeLong(), scoId);
            } else {
                String downloadId = getKmDownloadId(downloadFileInfo);
                KmLocalDataSource.updateKmFileSize((int) downloadFileInfo.getFileSizeLong(), downloadId);
            }
        }


        // Each progress callback rewrites both the status and the bytes downloaded so far, and
        // passes the downloader's speed to the updaters.
        @Override
        public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

            if (downloadFileInfo == null) return;
            boolean isCourse = downloadFileInfo.getFileDir().contains("course");
            if (isCourse) {
                String scoId = downloadFileInfo.getFileName();
                DmCourseLocalDataSource.updateDmScoStatus((byte) 4, scoId);
                DmCourseLocalDataSource.updateDmScoSoFarBytes((int) downloadFileInfo.getDownloadedSizeLong(), scoId);
            } else {
                String downloadId = getKmDownloadId(downloadFileInfo);
                KmLocalDataSource.updateKmStatus((byte) 4, downloadId);
                KmLocalDataSource.updateKmFileDownloadSize((int) downloadFileInfo.getDownloadedSizeLong(), downloadId);
            }

            update(downloadFileInfo, (byte) 4, isCourse, downloadSpeed);

        }


        // Retries are ignored, so the stored status keeps its last value.
        @Override
        public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int retryTimes) {

        }


        // The downloaded byte count is saved with the paused status, so the stored progress
        // matches the point where the download stopped.
        @Override
        public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {
            if (downloadFileInfo == null) return;
            boolean isCourse = downloadFileInfo.getFileDir().contains("course");
            if (isCourse) {
                String scoId = downloadFileInfo.getFileName();
                DmCourseLocalDataSource.updateDmScoStatus((byte) -2, scoId);
                DmCourseLocalDataSource.updateDmScoSoFarBytes((int) downloadFileInfo.getDownloadedSizeLong(), scoId);
            } else {
                String downloadId = getKmDownloadId(downloadFileInfo);
                KmLocalDataSource.updateKmStatus((byte) -2, downloadId);
                KmLocalDataSource.updateKmFileDownloadSize((int) downloadFileInfo.getDownloadedSizeLong(), downloadId);
            }
            update(downloadFileInfo, (byte) -2, isCourse, 0);
        }

        // Completion overwrites the stored total with the final file size.
        @Override
        public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {

            if (downloadFileInfo == null) return;
            boolean isCourse = downloadFileInfo.getFileDir().contains("course");
            if (isCourse) {
                String scoId = downloadFileInfo.getFileName();
                DmCourseLocalDataSource.updateDmScoStatus((byte) -3, scoId);
                DmCourseLocalDataSource.updateDmScoTotalBytes((int) downloadFileInfo.getFileSizeLong(), scoId);
            } else {
                String downloadId = getKmDownloadId(downloadFileInfo);
                KmLocalDataSource.updateKmStatus((byte) -3, downloadId);
                KmLocalDataSource.updateKmFileSize((int) downloadFileInfo.getFileSizeLong(), downloadId);
            }
            update(downloadFileInfo, (byte) -3, isCourse, 0);
        }

        @Override
        public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason) {
            String type = failReason.getType();
            String reason_url = failReason.getUrl();
            FileDownloadStatusFailReason.TYPE_URL_ILLEGAL.equals(type);
            FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL.equals(type);
            FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(type);
            FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(type);
            Throwable cause = failReason.getCause();
            String message = failReason.getMessage();
            // Only the status is written on failure; the byte counts keep their last values.
            if (downloadFileInfo == null) return;
            boolean isCourse = downloadFileInfo.getFileDir().contains("course");
            if (isCourse) {
                String scoId = downloadFileInfo.getFileName();
                DmCourseLocalDataSource.updateDmScoStatus((byte) -1, scoId);
            } else {
                String downloadId = getKmDownloadId(downloadFileInfo);
                KmLocalDataSource.updateKmStatus((byte) -1, downloadId);
            }
            update(downloadFileInfo, (byte) -1, isCourse, 0);

        }
    };

    /**
     * Only deletions are acted on, and they are passed to the updaters as code 8 without any table
     * write.
     */
    public OnDownloadFileChangeListener mOnDownloadFileChangeListener = new OnDownloadFileChangeListener() {

        @Override
        public void onDownloadFileUpdated(DownloadFileInfo downloadFileInfo, Type type) {

        }

        @Override
        public void onDownloadFileDeleted(DownloadFileInfo downloadFileInfo) {
            if (downloadFileInfo != null) {
                boolean isCourse = downloadFileInfo.getFileDir().contains("course");
                update(downloadFileInfo, (byte) 8, isCourse, 0);
            }
        }

        @Override
        public void onDownloadFileCreated(DownloadFileInfo downloadFileInfo) {
        }


    };


    /**
     * Builds "title.type" with the type lower-cased in the default locale; for example title "a/b"
     * with type "PDF" gives "a_b.pdf". Both kinds of slash become underscores, so the name cannot
     * add directory levels. A result of exactly "." or ".." has its dots replaced with
     * underscores. A null title becomes the text "null".
     */
    private static String buildKmFileName(KmKnowledgeDetail knowledgeDetail) {
        String name = knowledgeDetail.getKnowledgeName() + "." + knowledgeDetail.getFileType().toLowerCase(Locale.getDefault());
        name = name.replace('/', '_').replace('\\', '_');
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Takes everything after the first "document" plus one separator character. For example
     * ".../document/42" gives "42", which must match the knowledge id used when the download was
     * started.
     */
    private String getKmDownloadId(DownloadFileInfo downloadFileInfo) {
        String fileDir = downloadFileInfo.getFileDir();
        int len = "document".length();
        String substring = fileDir.substring(fileDir.indexOf("document") + len + 1, fileDir.length());
        return substring;
    }


    /**
     * Screens add their updaters when created and remove them when destroyed; the list is not
     * synchronized.
     */
    private ArrayList<DownloadStatusUpdater> updaterList = new ArrayList<>();

    /**
     * Duplicates by equals are ignored, so one updater is notified once per event.
     */
    public void addDownloadStatusUpdater(DownloadStatusUpdater updater) {
        if (!updaterList.contains(updater))
            updaterList.add(updater);
    }

    /**
     * Removing an updater that is not registered does nothing.
     */
    public void removeDownloadStatusUpdater(DownloadStatusUpdater updater) {
        updaterList.remove(updater);
    }


    /**
     * Iterates over a shallow copy of the list, so an updater may add or remove updaters during
     * its callback without a ConcurrentModificationException.
     */
    private void update(DownloadFileInfo downloadFileInfo, byte type, boolean isCourse, float speed) {
        ArrayList<DownloadStatusUpdater> updaterList = (ArrayList<DownloadStatusUpdater>) this.updaterList.clone();
        for (DownloadStatusUpdater updater : updaterList) {
            updater.update(downloadFileInfo, type, isCourse, speed);
        }
    }


    /**
     * Receives status codes 3, 4, -2, -3 and -1, plus 8 for a deleted download. isCourse is true
     * when the directory contains "course", and speed is the downloader's value only with code 4.
     */
    public interface DownloadStatusUpdater {
        void update(DownloadFileInfo downloadFileInfo, byte type, boolean isCourse, float speed);
    }

}
