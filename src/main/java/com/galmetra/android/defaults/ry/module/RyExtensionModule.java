/*
 * Supplies the input bar plugins for a group chat. The constructor's role flag and activity state
 * fix the plugin set, and each plugin's click runs one listener method bound when getPluginModules
 * builds the list.
 */
package com.galmetra.android.defaults.ry.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.galmetra.android.defaults.tam.util.TamExtendFuncListener;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训活动群聊输入栏的扩展：学员有行动回顾；负责人有设计、上墙，活动进行中（IN_PROGRESS）再加签到、投票、公告
 */
public class RyExtensionModule implements IExtensionModule {
    private final TamExtendFuncListener.StudentFunction mStudentFunction;
    private final TamExtendFuncListener.ManagerNormalFunction mManagerNormalFunction;
    private final TamExtendFuncListener.ManagerInProgressFunction mManagerInProgressFunction;
    private final boolean mIsManager;
    /**
     * Compared by exact string with IN_PROGRESS; null or any other value hides the in-progress
     * plugins.
     */
    private final String mActivityState;

    public RyExtensionModule(TamExtendFuncListener.StudentFunction studentFunction,
                             TamExtendFuncListener.ManagerNormalFunction managerNormalFunction,
                             TamExtendFuncListener.ManagerInProgressFunction managerInProgressFunction,
                             boolean isManager, String activityState) {
        mStudentFunction = studentFunction;
        mManagerNormalFunction = managerNormalFunction;
        mManagerInProgressFunction = managerInProgressFunction;
        mIsManager = isManager;
        mActivityState = activityState;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        // A non-manager returns right after the single review plugin, so manager plugins never mix
        // in.
        if (!mIsManager) {
            plugins.add(new Plugin("行动回顾", mStudentFunction::onActionReviewClick));
            return plugins;
        }
        plugins.add(new Plugin("活动设计", mManagerNormalFunction::onDesignClick));
        plugins.add(new Plugin("上墙", mManagerNormalFunction::onWallClick));
        if ("IN_PROGRESS".equals(mActivityState)) {
            plugins.add(new Plugin("签到", mManagerInProgressFunction::onSignClick));
            plugins.add(new Plugin("投票", mManagerInProgressFunction::onVoteClick));
            plugins.add(new Plugin("公告", mManagerInProgressFunction::onNoticeClick));
        }
        return plugins;
    }

    /**
     * Adapts a title and a Runnable to the plugin interface.
     */
    private static class Plugin implements IPluginModule {
        private final String mTitle;
        private final Runnable mAction;

        Plugin(String title, Runnable action) {
            mTitle = title;
            mAction = action;
        }

        @Override public Drawable obtainDrawable(Context context) {
            // Every plugin uses the same flat grey color as its icon.
            return new ColorDrawable(0xFFDDDDDD);
        }

        @Override public String obtainTitle(Context context) {
            return mTitle;
        }

        @Override public void onClick(Fragment fragment, RongExtension extension) {
            mAction.run();
        }

        /**
         * Empty; results are not routed through the plugins.
         */
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
