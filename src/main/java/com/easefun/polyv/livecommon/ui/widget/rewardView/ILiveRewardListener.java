/*
 * Callback through which the reward dialog hands over a confirmed gift.
 */
package com.easefun.polyv.livecommon.ui.widget.rewardView;

public interface ILiveRewardListener {

    //确认打赏的回调方法
    void onRewardConfirm(String oper, String rece, String roomID, final int rewardAmount, String accountFlag, String operName, final String recName);
}
