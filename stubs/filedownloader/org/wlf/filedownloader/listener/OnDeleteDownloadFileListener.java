// Stand-in for org.wlf:FileDownloader (not served by a registry): delete callbacks.
package org.wlf.filedownloader.listener;

import org.wlf.filedownloader.DownloadFileInfo;

public interface OnDeleteDownloadFileListener {
    void onDeleteDownloadFilePrepared(DownloadFileInfo downloadFileNeedDelete);

    void onDeleteDownloadFileSuccess(DownloadFileInfo downloadFileDeleted);

    void onDeleteDownloadFileFailed(DownloadFileInfo downloadFileInfo, DeleteDownloadFileFailReason failReason);

    class DeleteDownloadFileFailReason extends org.wlf.filedownloader.base.FailReason {
        public static final String TYPE_FILE_RECORD_IS_NOT_EXIST = "TYPE_FILE_RECORD_IS_NOT_EXIST";

        public DeleteDownloadFileFailReason(String url, String type) {
            super(url, type, type, null);
        }
    }
}
