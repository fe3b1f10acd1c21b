/*
 * Lists in-progress downloads, each row either a course sco or a knowledge item, with size text, a
 * percentage bar and an edit mode for multi-select. As a download status updater it receives
 * progress from the download manager, finds rows by download url, copies the status and byte
 * counts into that row's sco or knowledge info, and rebinds just that row. Selection is a set of
 * document ids kept apart from the rows; setEditMode and the selection methods change state only
 * and do not refresh rows.
 */
package com.galmetra.android.defaults.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dm.domain.DmDocument;
import com.galmetra.android.defaults.dm.presenter.DmDownloadingPresenter;
import com.galmetra.android.defaults.dm.util.DmCourseUtil;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.wlf.filedownloader.DownloadFileInfo;

/**
 * 下载中列表；下载进度回调时刷新对应的行
 */
public class DmDownloadingListAdapter extends RecyclerView.Adapter<DmListItemHolder> implements FileDownloadManager.DownloadStatusUpdater {

    public interface OnItemClickListener {
        void onItemClick(String url, byte status);

        void onItemSelected(boolean isSelect, DmDocument dmDocument);
    }

    private final DmDownloadingPresenter mPresenter;
    private final Context mContext;
    private final List<DmDocument> mList = new ArrayList<>();
    private final Set<String> mSelectedIds = new HashSet<>();
    private boolean mEditMode;
    private OnItemClickListener mListener;

    public DmDownloadingListAdapter(DmDownloadingPresenter presenter, Context context) {
        mPresenter = presenter;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void updateData(List<DmDocument> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        if (!editMode) mSelectedIds.clear();
    }

    public void setSelectedById(String id) {
        mSelectedIds.add(id);
    }

    public void removeSelectedById(String id) {
        mSelectedIds.remove(id);
    }

    public void setAllSelected() {
        for (DmDocument doc : mList) mSelectedIds.add(doc.getId());
    }

    public void removeAllSelected() {
        mSelectedIds.clear();
    }

    /**
     * Rows with sco info take their status from it and others from the knowledge info; a missing
     * status is reported as 0.
     */
    private byte statusOf(DmDocument doc) {
        Byte status = doc.getScoInfo() != null ? doc.getScoInfo().getStatus() : doc.getKmInfo().getStatus();
        return status == null ? 0 : status;
    }

    @Override public DmListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DmListItemHolder(LayoutInflater.from(mContext).inflate(R.layout.dm_list_item, parent, false));
    }

    @Override public void onBindViewHolder(DmListItemHolder holder, int position) {
        final DmDocument doc = mList.get(position);
        long total;
        long soFar;
        // A non-null sco info marks a course row; otherwise the knowledge info supplies the name
        // and sizes, and missing sizes count as 0.
        if (doc.getScoInfo() != null) {
            holder.nameTv.setText(doc.getScoInfo().getScoName());
            total = doc.getScoInfo().getTotal() == null ? 0 : doc.getScoInfo().getTotal();
            soFar = doc.getScoInfo().getSoFar() == null ? 0 : doc.getScoInfo().getSoFar();
        } else {
            holder.nameTv.setText(doc.getKmInfo().getKnowledgeName());
            total = doc.getKmInfo().getFileSize() == null ? 0 : doc.getKmInfo().getFileSize();
            soFar = doc.getKmInfo().getFileDownloadSize() == null ? 0 : doc.getKmInfo().getFileDownloadSize();
        }
        holder.infoTv.setText(DmCourseUtil.bytes2mb(soFar) + " / " + DmCourseUtil.bytes2mb(total));
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressBar.setMax(100);
        // The percentage is computed in long before narrowing: 512 of 2048 bytes gives 25, and a
        // total of 0 shows 0 instead of dividing by zero.
        holder.progressBar.setProgress(total == 0 ? 0 : (int) (soFar * 100 / total));
        // selected is fixed at bind time, so an edit-mode tap reports the state from the last
        // bind.
        final boolean selected = mSelectedIds.contains(doc.getId());
        holder.showCheck(mEditMode, selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener == null) return;
                if (mEditMode) {
                    mListener.onItemSelected(selected, doc);
                } else {
                    // Outside edit mode, a tap passes the download url and the status from
                    // statusOf.
                    mListener.onItemClick(doc.getUrl(), statusOf(doc));
                }
            }
        });
    }

    @Override public int getItemCount() {
        return mList.size();
    }

    @Override public void update(DownloadFileInfo downloadFileInfo, byte status, boolean isCourse, float speed) {
        for (int i = 0; i < mList.size(); i++) {
            DmDocument doc = mList.get(i);
            // Every row with the matching url is updated, so duplicate urls all refresh; a url
            // with no row is ignored.
            if (downloadFileInfo.getUrl().equals(doc.getUrl())) {
                if (doc.getScoInfo() != null) {
                    doc.getScoInfo().setStatus(status);
                    doc.getScoInfo().setTotal(downloadFileInfo.getFileSizeLong());
                    doc.getScoInfo().setSoFar(downloadFileInfo.getDownloadedSizeLong());
                } else {
                    doc.getKmInfo().setStatus(status);
                    doc.getKmInfo().setFileSize(downloadFileInfo.getFileSizeLong());
                    doc.getKmInfo().setFileDownloadSize(downloadFileInfo.getDownloadedSizeLong());
                }
                // Only the changed row is rebound rather than the whole list.
                notifyItemChanged(i);
            }
        }
    }
}
