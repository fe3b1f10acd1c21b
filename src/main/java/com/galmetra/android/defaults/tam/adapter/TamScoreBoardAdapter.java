/*
 * Shows a paged leaderboard for one activity, with a fixed header view added to the list when the
 * adapter is built. loadData makes the score request for a page, then a second request for contact
 * details of the returned users. It copies each contact's face URL onto the matching score row
 * before the page is handed back. Both responses are awaited within loadData, which fills the base
 * adapter's itemList. getItemView then binds each row from that list: a cup or a number for the
 * rank, a circular avatar, the name and the score.
 */
package com.galmetra.android.defaults.tam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.tam.api.TamService;
import com.galmetra.android.defaults.tam.domain.UserScoreInfo;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 微直播排行榜适配器
 */

public class TamScoreBoardAdapter extends BaseListViewAdapter<UserScoreInfo> {
    private final LayoutInflater mInflater;
    private String mActivityId;
    private Context mContext;

    /**
     * Adds the header view during construction, so every instance puts one header into the list it
     * is given.
     */
    public TamScoreBoardAdapter(TbcListView listView,
                                String activityId, Context context) {
        super(listView);
        mActivityId = activityId;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        addHeadView(listView);
    }

    @Override
    public Page<UserScoreInfo> loadData(Page<UserScoreInfo> pageCondition) {
        Page<UserScoreInfo> userScorePage = null;
        // The condition is sent without rows, so only its paging details go to the service.
        pageCondition.setRows(null);
        try {
            ResponseModel<Page<UserScoreInfo>> response = ServiceManager
                    .getCallService(TamService.class)
                    .listUserScoreInfoByActivityId(pageCondition, mActivityId)
                    .execute().body();
            // Any response other than a success code leaves the page null, and null is returned.
            if (response != null
                    && response.getCode() == AppErrorCode.SUCCESS) {
                userScorePage = response.getResult();
            }

            // With no page or no rows there are no user ids to look up, so the contacts request is
            // skipped.
            if (userScorePage == null || userScorePage.getRows() == null) {
                return userScorePage;
            }

            ResponseModel<List<EimContacts>> responseModel = EimUtil
                    .loadContactsWithPinyinByUserIdsCall(
                            this.getUserIds(userScorePage)).execute().body();
            // If the contacts request fails, rows are returned with whatever face URLs the score
            // response already carried.
            if (responseModel != null
                    && responseModel.getCode() == AppErrorCode.SUCCESS) {
                this.setUserBaseInfo(responseModel.getResult(), userScorePage.getRows());
            }
        } catch (Exception e) {
            LogUtil.error("获取微活动失败，接口为：listUserScoreInfoByActivityId", e);
        }
        return userScorePage;
    }

    /**
     * 添加头部View
     */
    private void addHeadView(TbcListView listView) {
        // Inflated with a null parent because the view goes to addHeaderView rather than being
        // attached here.
        listView.addHeaderView(mInflater.inflate(R.layout.tam_score_board_item_header, null));
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are inflated against the parent without attaching, and their holder is stored in
        // the tag for reuse on recycled rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tam_score_board_list_item, parent, false);
            //缓存组件
            viewHolder = initViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置view显示数据
        setItemView(position, viewHolder);
        return convertView;
    }


    /**
     * 设置排行榜，展示数据
     *
     * @param position
     * @param viewHolder
     */
    private void setItemView(int position, final ViewHolder viewHolder) {
        UserScoreInfo userScoreInfo = itemList.get(position);
        if (userScoreInfo != null) {
            // A null, zero or negative ranking leaves the rank view as it was, which on a recycled
            // row may be the previous user's rank.
            if (userScoreInfo.getRanking() != null) {
                if (userScoreInfo.getRanking() > 0) {
                    int rank = userScoreInfo.getRanking();
                    // 复用的条目可能残留上一名次的文字
                    viewHolder.rankTv.setText("");
                    // Ranks 1 to 3 show only a cup background. Any other positive rank shows the
                    // number on a plain background; for example, rank 7 shows "7".
                    if (rank == 1) {
                        viewHolder.rankTv.setBackgroundResource(R.drawable.tam_golden_cup);
                    } else if (rank == 2) {
                        viewHolder.rankTv.setBackgroundResource(R.drawable.tam_silver_cup);
                    } else if (rank == 3) {
                        viewHolder.rankTv.setBackgroundResource(R.drawable.tam_copper_cup);
                    } else {
                        viewHolder.rankTv.setBackgroundResource(R.drawable.tam_ranking_background);
                        viewHolder.rankTv.setText(rank + "");
                    }
                }
            }
            //头像
            Glide.with(mContext).asBitmap().load(userScoreInfo.getFaceUrl()).
                    apply(new RequestOptions().centerCrop()
                            .error(R.drawable.user_head_img_default_cover)
                            .placeholder(R.drawable.user_head_img_default_cover)).into(new BitmapImageViewTarget(viewHolder.headImage) {
                // Overriding setResource replaces the square bitmap with a circular drawable
                // before it is shown. The default cover fills in both while loading and on
                // failure.
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    viewHolder.headImage.setImageDrawable(circularBitmapDrawable);
                }
            });
            //名称
            viewHolder.nameTv.setText(userScoreInfo.getUserName());
            //积分
            int score = userScoreInfo.getTotalScore().intValue();
            viewHolder.scoreTv.setText(ResourcesUtils.getString(R.string.tam_score_board_score_value, score));
        }
    }

    /**
     * Collects ids in row order, keeping duplicates, to send in one contacts lookup.
     */
    private List<String> getUserIds(Page<UserScoreInfo> userScorePage) {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < userScorePage.getRows().size(); i++) {
            userIds.add(userScorePage.getRows().get(i).getUserId());
        }
        return userIds;
    }

    /**
     * 设置用户信息
     *
     * @param eimContacts
     * @param commentUserScores
     */
    private void setUserBaseInfo(
            List<EimContacts> eimContacts, List<UserScoreInfo> commentUserScores) {
        // Each score row takes the face URL of the first contact with the same user id. Rows with
        // no matching contact keep their current face URL. The cost is rows times contacts
        // comparisons.
        for (int i = 0; i < commentUserScores.size(); i++) {
            UserScoreInfo userScoreInfo = commentUserScores.get(i);
            for (int j = 0; j < eimContacts.size(); j++) {
                EimContacts contact = eimContacts.get(j);
                String userId = contact.getUserId();
                if (userScoreInfo.getUserId().equals(userId)) {
                    userScoreInfo.setFaceUrl(contact.getFaceUrl());
                    break;
                }
            }
        }
    }

    /**
     * Looks up the four row views once per inflated row so later binds can reuse them.
     */
    private ViewHolder initViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rankTv = convertView.findViewById(R.id.tam_score_board_list_item_ranking_icon);
        viewHolder.headImage = convertView.findViewById(R.id.tam_score_board_list_item_headimage);
        viewHolder.nameTv = convertView.findViewById(R.id.tam_score_board_list_item_name);
        viewHolder.scoreTv = convertView.findViewById(R.id.tam_score_board_list_item_score);
        return viewHolder;
    }

    @Override
    protected void updateMainView(Message msg) {

    }

    /**
     * Per-row cache of views, stored as the row's tag.
     */
    private class ViewHolder {
        TextView rankTv;
        ImageView headImage;
        TextView nameTv;
        TextView scoreTv;
    }
}
