// Stand-in for org.wlf:FileDownloader (not served by a registry): one download record.
package org.wlf.filedownloader;

import java.io.File;

public class DownloadFileInfo {
    private final String url;
    private final String fileDir;
    private final String fileName;
    volatile long fileSize;
    volatile long downloadedSize;
    /** Bumped by pause/delete/restart so a running task sees it is stale and stops. */
    volatile int generation;
    volatile boolean active;

    DownloadFileInfo(String url, String fileDir, String fileName, long fileSize) {
        this.url = url;
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.fileSize = fileSize;
        File done = new File(getFilePath());
        downloadedSize = done.exists() ? done.length() : tempFile().length();
        if (isCompleted()) this.fileSize = downloadedSize;
    }

    File tempFile() {
        return new File(getFilePath() + ".temp");
    }

    boolean isCompleted() {
        return new File(getFilePath()).exists() && !tempFile().exists();
    }

    public String getUrl() {
        return url;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return fileDir + "/" + fileName;
    }

    public long getFileSizeLong() {
        return fileSize;
    }

    public long getDownloadedSizeLong() {
        return downloadedSize;
    }
}
