/*
 * Adapts a list of latest knowledge items to RecyclerView rows, each showing a cover, a name, a
 * view count and a creation time. The cover's placeholder drawable is chosen from the item's
 * knowledge type and, for documents, from its stored file name. Replacement lists go through a
 * worker thread to homeHandler, which swaps the list and refreshes every row on the looper of the
 * thread that built the adapter. Tapping a row logs an event and opens the item's detail URL in
 * the in-app web page. Screen capture is blocked there for non-admin users when the app settings
 * ask for it.
 */
package com.galmetra.android.defaults.res.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.res.domain.KmKnowledgeDetail;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.AppBaseInfoBean;
import com.galmetra.lib.base.constant.WebBizConstant;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 最新知识适配器
 *
 */
public class ResLatestKMAdapter extends RecyclerView.Adapter<ResLatestKMAdapter.KmViewHolder> {

    private Fragment mFragment;
    private List<KmKnowledgeDetail> mKmKnowledgeDetails;

    public ResLatestKMAdapter(List<KmKnowledgeDetail> kmKnowledgeDetailList, Fragment fragment) {
        mFragment = fragment;
        this.mKmKnowledgeDetails = kmKnowledgeDetailList;
    }

    /**
     * As in the course adapter, the list takes effect only after homeHandler runs, not when this
     * method returns.
     */
    public void updateData(final List<KmKnowledgeDetail> kmKnowledgeDetailList) {
        new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                message.obj = kmKnowledgeDetailList;
                homeHandler.sendMessage(message);
            }
        }).start();

    }

    @Override
    public KmViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.res_index_latset_km_item, null);
        return new KmViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mKmKnowledgeDetails == null ? 0 : mKmKnowledgeDetails.size();
    }

    @Override
    public void onBindViewHolder(KmViewHolder viewHolder, int i) {
        final KmKnowledgeDetail knowledgeDetail = mKmKnowledgeDetails.get(i);
        // A null entry is skipped entirely, so its row keeps whatever the recycled holder showed
        // before.
        if (knowledgeDetail != null) {
            //设置封面图片
            if (knowledgeDetail.getKnowledgeType() != null) {
                // DOC, PIC, VIDEO and AUDIO must match exactly and are case-sensitive, while any
                // type that contains ONLINE gets the H5 placeholder. A null or unknown type falls
                // back to the default cover.
                if (knowledgeDetail.getKnowledgeType().compareTo("DOC") == 0) {
                    // The lower-cased stored file name is tested in order for word or doc, then
                    // ppt, pdf and xls. For example, "plan.docx" gets the Word icon and
                    // "sheet.xlsx" gets the Excel icon. A DOC item matching none of these gets no
                    // load call.
                    if (knowledgeDetail.getStoredFileName().toLowerCase().contains("word") || knowledgeDetail.getStoredFileName().toLowerCase().contains("doc")) {
                        ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_word, false, null, null);
                    } else if (knowledgeDetail.getStoredFileName().toLowerCase().contains("ppt")) {
                        ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_ppt, false, null, null);
                    } else if (knowledgeDetail.getStoredFileName().toLowerCase().contains("pdf")) {
                        ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_pdf, false, null, null);
                    } else if (knowledgeDetail.getStoredFileName().toLowerCase().contains("xls")) {
                        ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_excel, false, null, null);
                    }
                } else if (knowledgeDetail.getKnowledgeType().compareTo("PIC") == 0) {
                    ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_image, false, null, null);
                } else if (knowledgeDetail.getKnowledgeType().compareTo("VIDEO") == 0) {
                    ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_video, false, null, null);
                } else if (knowledgeDetail.getKnowledgeType().compareTo("AUDIO") == 0) {
                    ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_audio, false, null, null);
                } else if (knowledgeDetail.getKnowledgeType().contains("ONLINE")) {
                    ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.km_h5, false, null, null);
                } else {
                    ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.default_cover_km, false, null, null);
                }
            } else {
                ImageLoaderUtils.INSTANCE.loadImage(viewHolder.cover, 0, knowledgeDetail.getTitleImgagePath(), R.drawable.default_cover_km, false, null, null);
            }
            //设置封面文字
            viewHolder.title.setText(knowledgeDetail.getKnowledgeName());
            //设置浏览数
            if (knowledgeDetail.getViewCnt() == 0) {
                viewHolder.count.setText("0");
            } else {
                viewHolder.count.setText(knowledgeDetail.getViewCnt() + "");
            }
            //设置创建时间
            if (knowledgeDetail.getCreateTime() != 0) {
                long time = knowledgeDetail.getCreateTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The value is treated as epoch milliseconds and formatted in the device's default
                // time zone. Parsing its string form gives back the same long.
                String date = sdf.format(new Date(Long.parseLong(String.valueOf(time))));
                viewHolder.date.setText(date);
            }

            //监听
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (TbcFastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    CkEventCollectionUtil.ResNewKMSLoading();
                    String url = WebUrlUtils.INSTANCE.getKnowledgeDetailURL(knowledgeDetail.getKnowledgeId());
                    // Admins always get a null map and so a normal page. Other users get
                    // ANTI_SCREENCAST only when the snapshot map exists and its km_user flag is
                    // true.
                    AppBaseInfoBean.SnapshotForbidMapBean snapshotForbidMapBean = GlobalData.getInstance().isAdminRole() ? null : GlobalData.getInstance().getAppBaseInfo().getSnapshotForbidMap();
                    WebBizConstant.WebType type = snapshotForbidMapBean != null && snapshotForbidMapBean.getKm_user() ? WebBizConstant.WebType.ANTI_SCREENCAST : null;
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the tap is handled.
                    ExtensionsKt.intent2TbcWeb(mFragment.requireActivity(), null, url, type);

                }
            });
        }
    }

    /**
     * Holds the views of one knowledge row, looked up once per holder.
     */
    static class KmViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView cover;
        TextView title;
        TextView date;
        TextView count;

        KmViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.res_latest_km_list_item_layout);
            cover = itemView.findViewById(R.id.res_latest_km_cover);
            title = itemView.findViewById(R.id.res_latest_km_title);
            date = itemView.findViewById(R.id.res_latest_km_date);
            count = itemView.findViewById(R.id.res_latest_km_count);
        }
    }

    /**
     * Bound to the constructing thread's looper, it stores the received list reference and redraws
     * every row.
     */
    private Handler homeHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            mKmKnowledgeDetails = (List<KmKnowledgeDetail>) msg.obj;
            notifyDataSetChanged();
        }
    };
}
