/*
 * Groups the callbacks for the extra buttons in the class chat input bar: one interface for
 * students, one for managers' everyday actions and one for managers during a running activity. The
 * outer class holds no state.
 */
package com.galmetra.android.defaults.tam.util;

/**
 * 班级群聊输入栏扩展功能的点击回调：学员、管理员（常用）、管理员（进行中活动）
 */
public class TamExtendFuncListener {

    public interface StudentFunction {
        void onActionReviewClick();
    }

    public interface ManagerNormalFunction {
        void onDesignClick();

        void onWallClick();
    }

    public interface ManagerInProgressFunction {
        void onSignClick();

        void onVoteClick();

        void onNoticeClick();
    }
}
