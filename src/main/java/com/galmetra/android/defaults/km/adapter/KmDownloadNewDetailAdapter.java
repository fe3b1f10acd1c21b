/*
 * Shows one downloadable knowledge item per row, mirrors each item's local download record as a
 * progress bar, size, status label and start/pause/wait/delete button, and opens a finished file
 * when its row is tapped. onBindViewHolder draws the state stored by KmLocalDataSource, while
 * update(), called as a FileDownloadManager.DownloadStatusUpdater, redraws a row live by finding
 * its holder through the file URL saved on it. The action button's tag holds the status byte last
 * drawn, and the button click reads it to choose which OnBtnClickListener method to call, so both
 * drawing paths must set the tag and icon together.
 */
package com.galmetra.android.defaults.km.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dm.util.DmCourseUtil;
import com.galmetra.android.defaults.dm.util.FileDownloadManager;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.android.defaults.km.ui.KmPicReadActivity;
import com.galmetra.android.defaults.km.ui.KmReadActivity;
import com.galmetra.android.defaults.km.util.KmUtil;

import java.util.ArrayList;
import java.util.List;

import org.wlf.filedownloader.DownloadFileInfo;

public class KmDownloadNewDetailAdapter extends RecyclerView.Adapter<KmDownloadNewDetailAdapter.TaskViewHolder>  implements
        FileDownloadManager.DownloadStatusUpdater {
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Rows shown by the adapter; position in onBindViewHolder indexes straight into this list.
     */
    private ArrayList<KmKnowledgeDetail> data;// 资料详情数据
    private OnBtnClickListener mOnBtnClickListener;// 下载按钮监听器

    /**
     * Every holder that has been bound, each once; update() searches it by URL because a download
     * callback carries no adapter position, so it also keeps recycled holders and grows only to
     * the number of holders the RecyclerView creates.
     */
    private List<TaskViewHolder> mViewHolderList = null;// 下载任务ViewHolder列表

    /**
     * Set to true by update() when a non-course download reports -3; the adapter never clears it,
     * so callers read it through isHasDownloaded and reset it through setHasDownloaded.
     */
    private boolean hasDownloaded = false;//是否有下载状态变化

    /**
     * 构造方法
     */
    public KmDownloadNewDetailAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;

        data = new ArrayList<>();
        mViewHolderList = new ArrayList<>();

    }

    /**
     * 设置资料详情数据
     *
     * @param kmDetail 资料详情
     */
    public void setKmInfoList(ArrayList<KmKnowledgeDetail> kmDetail) {
        // The given list is kept by reference, not copied, and every row is redrawn.
        data = kmDetail;
        notifyDataSetChanged();
    }

    public boolean isHasDownloaded() {
        return hasDownloaded;
    }

    public void setHasDownloaded(boolean hasDownloaded) {
        this.hasDownloaded = hasDownloaded;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = mLayoutInflater.inflate(R.layout.km_download_detail_item, parent, false);
        final TaskViewHolder holder = new TaskViewHolder(view);
        // Attached once per created holder; it reads the row's detail from the view tag set in
        // onBindViewHolder, so it always acts on whatever item the holder is currently bound to.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                KmKnowledgeDetail knowledgeDetail = (KmKnowledgeDetail) v.getTag();
                KnowledgeInfo km = KmLocalDataSource.getKm(knowledgeDetail.getKnowledgeId());
                // Files open only when a local record exists with status -3; any other status, or
                // no record at all, shows the dont_download_km toast.
                if (null != km && null != km.getStatus() && km.getStatus() == -3) {
                    String kmLocalPath = km.getFileLocalPath();
                    // PIC goes to KmPicReadActivity and VIDEO or AUDIO go to KmReadActivity, both
                    // passing only the knowledge id; any other type is opened from its local path
                    // by KmUtil.openKmFile.
                    if (!km.getKnowledgeType().equals("VIDEO") && !km.getKnowledgeType().equals("AUDIO")) {
                        if (km.getKnowledgeType().equals("PIC")){
                            Intent intent = new Intent();
                            intent.setClass(mContext, KmPicReadActivity.class);
                            intent.putExtra("id", km.getKnowledgeId());
                            mContext.startActivity(intent);
                        }else{
                            try{
                                KmUtil.openKmFile(kmLocalPath, km.getKnowledgeType(), mContext);
                            } catch(ActivityNotFoundException e) {
                                // No app can handle the file, so a one-button dialog with the
                                // dont_find_wps text is shown; any other failure falls to the
                                // cant_open_file toast below.
                                TbcDialog dialog = new TbcDialog.Builder().context(mContext).setContent(R.string.dont_find_wps)
                                        .setBtnList(new String[]{"确定"}).setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                                            @Override
                                            public void itemSelected(String text, int id, Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }).setShadow(true).build();
                                dialog.show();
                            } catch(Exception e) {
                                ActivityUtils.showShortToast(mContext, R.string.cant_open_file);
                            }
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, KmReadActivity.class);
                        intent.putExtra("id", km.getKnowledgeId());
                        mContext.startActivity(intent);
                    }
                } else {
                    ActivityUtils.showShortToast(mContext, R.string.dont_download_km);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, final int position) {

        KmKnowledgeDetail knowledge = data.get(position);
        final String knowledgeId = knowledge.getKnowledgeId();

        holder.itemView.setTag(knowledge);
        // The file URL is stored on the holder so update(), which only receives a
        // DownloadFileInfo, can match the row through checkCurrentHolder.
        holder.setTag(knowledge.getFileUrl());//保存url为TAG

        // Rebinding a recycled holder only changes its URL tag, so the contains check keeps a
        // single entry per holder.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
        holder.nameTextView.setText(knowledge.getKnowledgeName());//资料名称

        // This tag is replaced by a status byte in every branch below, before the click listener
        // can read it.
        holder.actionBtn.setTag(holder);
        holder.actionBtn.setEnabled(true);

        // 通过资料id找到本地下载记录
        final KnowledgeInfo knowledgeInfo = KmLocalDataSource.getKm(knowledgeId);
        // 本地无下载记录，视为未下载
        if (null == knowledgeInfo) {

            // 111 is the adapter's own code for having no record; both getStatus and the button
            // click treat it as not yet downloaded.
            holder.statusTextView.setText(getStatus((byte) 111));
            holder.mProgressBar.setVisibility(View.GONE);
            holder.sizeTextView.setVisibility(View.GONE);
            holder.actionBtn.setImageResource(R.drawable.dm_download_status_start);
            holder.actionBtn.setTag(Byte.valueOf((byte) 111));

        } else {

            // Same branches as update() but fed from the stored record, so a row shows saved
            // progress as soon as it is bound, before any live callback arrives.
            Byte status = knowledgeInfo.getStatus();
            // 下载中
            if (4 == status) {
                holder.mProgressBar.setVisibility(View.VISIBLE);
                long totalLength = knowledgeInfo.getFileSize();
                long downloadLength = knowledgeInfo.getFileDownloadSize();
                // The zero-size guard keeps the bar at 0 instead of dividing by zero; e.g.
                // 5,242,880 of 10,485,760 bytes gives 0.5 and progress 50.
                float percent = 0 != totalLength ? downloadLength / (float) totalLength : 0;
                holder.mProgressBar.setMax(100);
                holder.mProgressBar.setProgress((int) (100 * percent));
                holder.sizeTextView.setVisibility(View.VISIBLE);
                holder.sizeTextView.setText(DmCourseUtil.bytes2mb(totalLength));
                holder.actionBtn.setImageResource(R.drawable.dm_download_status_pause);
                holder.actionBtn.setTag(Byte.valueOf((byte) 4));
            }
            // 暂停
            else if (-2 == status) {
                holder.mProgressBar.setVisibility(View.VISIBLE);

                long totalLength = knowledgeInfo.getFileSize();
                long downloadLength = knowledgeInfo.getFileDownloadSize();
                float percent = 0 != totalLength ? downloadLength / (float) totalLength : 0;
                holder.mProgressBar.setMax(100);
                holder.mProgressBar.setProgress((int) (100 * percent));

                holder.sizeTextView.setVisibility(View.VISIBLE);
                holder.sizeTextView.setText(DmCourseUtil.bytes2mb(totalLength));

                holder.actionBtn.setImageResource(R.drawable.dm_download_status_start);
                holder.actionBtn.setTag(Byte.valueOf((byte) -2));
            }
            // 下载完成
            else if (-3 == status) {

                holder.mProgressBar.setVisibility(View.GONE);
                holder.sizeTextView.setVisibility(View.GONE);

                holder.actionBtn.setImageResource(R.drawable.dm_download_status_delete);
                holder.actionBtn.setTag(Byte.valueOf((byte) -3));

            }
            // 等待中
            else if (3 == status) {

                holder.mProgressBar.setVisibility(View.GONE);
                holder.sizeTextView.setVisibility(View.GONE);

                holder.actionBtn.setImageResource(R.drawable.dm_download_status_wait);
                holder.actionBtn.setTag(Byte.valueOf((byte) 3));
            }
            // 未下载或者下载失败
            else {
                // Covers -1 and any unlisted status: the button offers a fresh start, while this
                // text is overwritten by the getStatus(status) call after the chain, so -1 shows
                // the error label and other codes show an empty string.
                holder.statusTextView.setText(getStatus((byte) 111));
                holder.mProgressBar.setVisibility(View.GONE);
                holder.sizeTextView.setVisibility(View.GONE);
                holder.actionBtn.setImageResource(R.drawable.dm_download_status_start);
                holder.actionBtn.setTag(Byte.valueOf((byte) 111));
            }

            // getStatus returns empty text for 4, so a row that is downloading shows no status
            // label, only the bar and the size.
            holder.statusTextView.setText(getStatus(status)); // 资料下载状态
        }

        // 添加点击监听
        holder.actionBtnLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnBtnClickListener) {

                    // Reads the byte last drawn, which update() may have changed since binding,
                    // rather than the record captured below.
                    byte status = (Byte) holder.actionBtn.getTag();
                    // No local record is needed to start, so the row's detail itself is handed to
                    // onStart.
                    if (111 == status) {
                        mOnBtnClickListener.onStart(data.get(position)); //参数为资料下载数据
                    } else {
                        // The record captured at bind time is null when the row was drawn before
                        // any download began; once update() has moved the tag away from 111 the
                        // record is looked up again, and if there is still none the click does
                        // nothing.
                        KnowledgeInfo knowledgeInfo2 = knowledgeInfo;
                        if (null == knowledgeInfo2) {
                            knowledgeInfo2 = KmLocalDataSource.getKm(knowledgeId);
                        }

                        if (null != knowledgeInfo2) {
                            if (-3 == status) {
                                mOnBtnClickListener.onDelete(knowledgeInfo2.getFileUrl(), knowledgeInfo2);
                            } else if (4 == status) {
                                mOnBtnClickListener.onPause(knowledgeInfo2.getFileUrl());
                            } else if (-2 == status) {
                                mOnBtnClickListener.onContinueStart(knowledgeInfo2.getFileUrl());
                            } else {
                                mOnBtnClickListener.onStart(data.get(position)); //参数为资料下载数据
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 查找当前项的ViewHolder对象
     *
     * @param tag 下载地址
     * @return 匹配的ViewHolder，找不到时为null
     */
    private TaskViewHolder checkCurrentHolder(String tag) {
        // Returns the first holder whose stored URL equals the given one, or null when no bound
        // row has that URL, in which case update() draws nothing.
        for (int index = 0; index < mViewHolderList.size(); index++) {
            TaskViewHolder holder = mViewHolderList.get(index);
            if (null != holder) {
                String holderTag = holder.getTag();
                if (holderTag.equals(tag)) {
                    return holder;
                }

            }
        }
        return null;
    }


    @Override
    public void update(DownloadFileInfo downloadFileInfo, byte status, boolean isCourse, float speed) {

        // Course downloads share this callback but have no row in this list.
        if (isCourse) {
            return;
        }

        TaskViewHolder holder = checkCurrentHolder(downloadFileInfo.getUrl());

        if (null != holder) {

            final byte thisStatus = status;
            // Stored on the holder only; the drawing below is driven by the status argument.
            holder.setStatus(status);

            if (4 == thisStatus) {
                // 下载中
                holder.mProgressBar.setVisibility(View.VISIBLE);
                // Sizes are cast to int and then go through the same percentage as in binding; a
                // size of 0 leaves the bar at 0.
                int totalLength = (int) downloadFileInfo.getFileSizeLong();
                int downloadLength = (int) downloadFileInfo.getDownloadedSizeLong();
                float percent = 0 != totalLength ? downloadLength / (float) totalLength : 0;
                holder.mProgressBar.setMax(100);
                holder.mProgressBar.setProgress((int) (100 * percent));
                holder.sizeTextView.setVisibility(View.VISIBLE);
                holder.sizeTextView.setText(DmCourseUtil.bytes2mb(totalLength));
                holder.actionBtn.setImageResource(R.drawable.dm_download_status_pause);
                holder.actionBtn.setTag(Byte.valueOf((byte) 4));

            }
            // 暂停
            else if (-2 == thisStatus) {
                holder.mProgressBar.setVisibility(View.VISIBLE);

                int totalLength = (int) downloadFileInfo.getFileSizeLong();
                int downloadLength = (int) downloadFileInfo.getDownloadedSizeLong();
                float percent = 0 != totalLength ? downloadLength / (float) totalLength : 0;
                holder.mProgressBar.setMax(100);
                holder.mProgressBar.setProgress((int) (100 * percent));
                holder.sizeTextView.setVisibility(View.VISIBLE);
                holder.sizeTextView.setText(DmCourseUtil.bytes2mb(totalLength));
                holder.actionBtn.setImageResource(R.drawable.dm_download_status_start);
                holder.actionBtn.setTag(Byte.valueOf((byte) -2));
            }
            // 下载完成
            else if (-3 == thisStatus) {

                holder.mProgressBar.setVisibility(View.GONE);
                holder.sizeTextView.setVisibility(View.GONE);
                holder.actionBtn.setImageResource(R.drawable.dm_download_status_delete);
                holder.actionBtn.setTag(Byte.valueOf((byte) -3));
                // Records that a file finished while this adapter was listening, for callers to
                // check later.
                this.setHasDownloaded(true);
            }
            // 等待中
            else if (3 == thisStatus) {

                holder.mProgressBar.setVisibility(View.GONE);
                holder.sizeTextView.setVisibility(View.GONE);

                holder.actionBtn.setImageResource(R.drawable.dm_download_status_wait);
                holder.actionBtn.setTag(Byte.valueOf((byte) 3));
            }
            // 未下载或者下载失败
            else {
                // As in the bind path, this text is replaced by getStatus(status) after the chain.
                holder.statusTextView.setText(getStatus((byte) 111)); //下载状态
                holder.mProgressBar.setVisibility(View.GONE);
                holder.sizeTextView.setVisibility(View.GONE);
                holder.actionBtn.setImageResource(R.drawable.dm_download_status_start);
                holder.actionBtn.setTag(Byte.valueOf((byte) 111));
            }

            holder.statusTextView.setText(getStatus(status)); // 资料下载状态
        }
    }


    /**
     * 获取状态描述
     *
     * @param status KM 状态
     * @return String
     */
    private String getStatus(byte status) {

        // Maps -3, -2, 3, 111 and -1 to labels; any other code, including 4, yields an empty
        // string.
        String statusString = "";
        if (-3 == status) {
            statusString = ResourcesUtils.getString(R.string.my_course_complete);
        } else if (-2 == status) {
            statusString = ResourcesUtils.getString(R.string.paused);
        } else if (3 == status) {
            statusString = ResourcesUtils.getString(R.string.wait_ing);
        } else if (111 == status) {
            statusString = ResourcesUtils.getString(R.string.dm_status_undownload);

        } else if (-1 == status) {
            statusString = ResourcesUtils.getString(R.string.dm_status_error);
        }

        return statusString;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * The method called is chosen by the button's status byte; onStart gets the row's detail
     * because a new download may have no record yet, while the others get the URL from the local
     * record.
     */
    public interface OnBtnClickListener {

        void onStart(KmKnowledgeDetail data);

        void onContinueStart(String url);

        void onDelete(String url, KnowledgeInfo knowledgeInfo);

        void onPause(String url);

    }

    /**
     * Holds the row's views plus a URL tag, kept apart from View tags and used to match download
     * callbacks, and a status byte set only by update().
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView; // 资料名称
        private TextView sizeTextView; // 资料大小
        private TextView statusTextView; // 资料下载状态
        private ProgressBar mProgressBar; // 进度条
        private ImageView actionBtn; // 控制按钮
        private RelativeLayout actionBtnLayout;
        private byte status;
        private String tag;

        public TaskViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.km_download_detail_item_sco_name);
            sizeTextView = (TextView) itemView.findViewById(R.id.km_download_detail_item_sco_size);
            statusTextView = (TextView) itemView.findViewById(R.id.km_download_detail_item_download_status);

            mProgressBar = (ProgressBar) itemView.findViewById(R.id.km_download_detail_item_download_progress);
            actionBtn = (ImageView) itemView.findViewById(R.id.km_download_detail_item_action_btn);

            actionBtnLayout = (RelativeLayout) itemView.findViewById(R.id.km_download_detail_item_btn_layout);
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public byte getStatus() {
            return status;
        }

        public void setStatus(byte status) {
            this.status = status;
        }

    }
}
