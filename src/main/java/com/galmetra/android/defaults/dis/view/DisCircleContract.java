package com.galmetra.android.defaults.dis.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.dis.domain.ColleagueComment;
import com.galmetra.android.defaults.dis.domain.CommentConfig;
import com.galmetra.android.defaults.dis.domain.RewardInfo;
import com.galmetra.android.defaults.dis.domain.WorkmateCircleItem;
import com.galmetra.android.mc.comp.listview.Page;

/**
 * Description: 同事圈接口协议
 */

public interface DisCircleContract {
    interface View<T> extends BaseMVPView {

        /**
         * 跟新我的评论列表
         *
         * @param commentItem
         */
        public void updateUnRead(ColleagueComment commentItem);

        /**
         * Returns a page for the list to show; how it is filled is up to the implementation.
         */
        public Page<T> loadDataForPage(Page<T> page);

        /**
         * 点赞之后更新
         *
         * @param circlePosition
         */
        public void update2AddFavorite(int circlePosition);

        /**
         * 删除点赞之后更新
         *
         * @param circlePosition
         * @param circleId
         */
        public void update2DeleteFavort(int circlePosition, String circleId);

        /**
         * 添加评论之后跟新界面
         *
         * @param circlePosition
         * @param newItem
         */
        public void update2AddComment(int circlePosition, ColleagueComment newItem);

        /**
         * 删除评论之后的更新
         *
         * @param circlePosition
         * @param commentId
         */
        public void update2DeleteComment(int circlePosition, String commentId);

        /**
         * 删除同事圈之后的更新
         *
         * @param circleId
         */
        public void update2DeleteCircle(String circleId);

        /**
         * @param isSuccess 是否获取数据成功
         * @param page      分页数据
         */
        void update2loadData(boolean isSuccess, Page<T> page);

        /**
         * allReward and imRewardCount are shown as given for the item at position.
         */
        void updateReward(int position, int allReward, int imRewardCount);

        /**
         * visibility takes View visibility constants. commentConfig describes the comment target.
         */
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        // 跟新背景图片
        void updateBackgroundBg(String bgUrl);

        /**
         * Called with the looked-up user's details so the view can show them.
         */
        void update2MessageUserDetail(UserInfo userInfo);
    }

    interface Presenter<T> {

        /**
         * @param page       请求页数
         * @param updateType 是否刷新
         */
        void loadData(Page<T> page, boolean updateType);

        /**
         * 添加点赞
         *
         * @param circleItem
         * @param circlePosition
         */
        void addFavort(WorkmateCircleItem circleItem, int circlePosition);

        /**
         * 取消某一条点赞
         *
         * @param circleItem
         * @param circlePosition
         * @param favortId
         */
        void deleteFavort(WorkmateCircleItem circleItem, int circlePosition, String favortId);

        /**
         * 删除评论
         *
         * @param circlePosition
         * @param commentId
         */
        void deleteComment(int circlePosition, String commentId);

        /**
         * 删除某一个同事圈
         *
         * @param circleId
         */
        void deleteCircle(String circleId);

        /**
         * 打赏
         *
         * @param rewardInfo
         * @param type
         */
        void imReward(RewardInfo rewardInfo, int type);

        void getUserScoreInfo();

        void upBackGroundImg(String imgUrl);
    }
}
