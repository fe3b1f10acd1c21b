/*
 * Reward request that CircleModel.imReward sends as the openRewardInfo query value. The server
 * reply, not this object, supplies the updated persons and tip totals.
 */
package com.galmetra.android.defaults.dis.domain;

/**
 * 打赏信息
 */
public class RewardInfo {

    private String referId;
    private String fromUserId;
    private String toUserId;
    /**
     * A primitive int that defaults to 0, while coinAmount is boxed and stays null until it is
     * set.
     */
    private int rewardAmount;
    private Integer coinAmount;

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public Integer getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Integer coinAmount) {
        this.coinAmount = coinAmount;
    }

}
