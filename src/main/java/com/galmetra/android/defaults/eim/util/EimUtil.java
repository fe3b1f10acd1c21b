/*
 * Static helpers for the chat module. They normalise contact pinyin before sorting, extract user
 * ids, fetch contacts with pinyin from EimService under the current corp code, open chat screens
 * through RongIM, and decide when the local contact cache is stale. The Observable loaders go
 * through RxJavaUtil's scheduling and error-handling transformer. The Call variant returns the
 * Retrofit Call itself. navigateToChatListActivity posts an EventRongIMInit on the EventBus and
 * opens the conversation list only from that event's callback.
 */
package com.galmetra.android.defaults.eim.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.eim.api.EimService;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.bean.EventRongIMInit;
import com.galmetra.lib.base.utils.LoadingUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import rx.Observable;

/**
 * em模块工具类.
 * 
 */
public class EimUtil {

    /**
     * Shared mutable static holder for a RongIM location callback; each assignment replaces the
     * previous value for all users of this class.
     */
    public static RongIM.LocationProvider.LocationCallback locationCallback;

    /**
     * 填充联系人拼音.
     *
     * @param users 联系人列表
     */
    public static void fillPinYin(List<EimContacts> users) {
        if (users == null) {
            return;
        }
        for (EimContacts eu : users) {
            String pinyin = eu.getPinyin();
            // Blank pinyin, or pinyin that fails StringUtils.isStr, is replaced by "#", which
            // PinyinComparator sorts after every other entry.
            if (StringUtils.isBlank(pinyin) || !StringUtils.isStr(pinyin)) {
                pinyin = "#";
            }
            // Lower-cased so stored values are uniform; for example "Zhang" becomes "zhang". The
            // comparator ignores case anyway.
            pinyin = pinyin.toLowerCase();
            eu.setPinyin(pinyin);
        }
    }

    /**
     * 获取联系人的用户id列表.
     * @param users list
     * @return List
     */
    public static List<String> getUserIdList(List<EimContacts> users) {
        // Always returns a new list, empty when users is null or empty; user ids are copied as
        // they are, in list order.
        List<String> userIds = new ArrayList<String>();
        if (ListUtil.isNotEmptyList(users)) {
            for (EimContacts user : users) {
                userIds.add(user.getUserId());
            }
        }
        return userIds;
    }

    /**
     * 通过用户id获取用户集合.
     * @param userIds 用户id集合
     * @return Observable
     */
    public static Observable<List<EimContacts>> loadContactsWithPinyinByUserIds(
            List<String> userIds) {
        EimService service = ServiceManager.getService(EimService.class);
        // The ids are sent to the service under the key "userIds", together with the corp code of
        // the current application.
        Map<String, List<String>> params = new HashMap<>();
        params.put("userIds", userIds);
        return service
                .loadContactsWithPinyinByUserIds(MainApplication.getCorpCode(), params)
                .compose(RxJavaUtil.applySchedulersAndHandleError());

    }

    /**
     * 通过用户id获取用户对象.
     * @param userId 用户id
     * @return Observable
     */
    public static Observable<EimContacts> loadContactsWithPinyinByUserId(
            String userId) {
        EimService service = ServiceManager.getService(EimService.class);
        return service.loadUserWithPinyinById(MainApplication.getCorpCode(), userId)
                .compose(RxJavaUtil.applySchedulersAndHandleError());
    }

    /**
     * 通过用户id获取用户集合.
     * @param userIds 用户id集合
     * @return Call
     */
    public static Call<ResponseModel<List<EimContacts>>> loadContactsWithPinyinByUserIdsCall(
            List<String> userIds) {
        // Uses getCallService instead of getService, so the caller executes the Call itself and
        // the Rx scheduling and error handling used above are not applied.
        EimService service = ServiceManager.getCallService(EimService.class);
        Map<String, List<String>> params = new HashMap<>();
        params.put("userIds", userIds);
        return service.loadContactsWithPinyinByUserIdsCall(MainApplication.getCorpCode(),
                params);

    }

    /**
     * 通过用户id进入私聊.
     * @param context 上下文
     * @param userId 用户id
     * @param userName userName
     */
    public static void navigateToPrivateChatActivity(Context context, String userId,
            String userName) {
        RongIM.getInstance().startPrivateChat(context, userId, userName);
    }

    /**
     * 通过组id进入群聊.
     * @param context 上下文
     * @param groupId 群id
     * @param groupName 群名称
     */
    public static void navigateToGroupChatActivity(Context context, String groupId,
            String groupName) {
        RongIM.getInstance().startGroupChat(context, groupId, groupName);
    }

    /**
     * 进入聊天列表界面.
     * @param context 上下文
     */
    public static void navigateToChatListActivity(Context context) {
        // The loading indicator is shown before posting and dismissed inside the callback,
        // whatever the result.
        LoadingUtils.INSTANCE.showLoading(context);
        EventRongIMInit event = new EventRongIMInit((result) -> {
            LoadingUtils.INSTANCE.dismissLoading();
            if (result) {
                RongIM.getInstance().startConversationList(context);
            } else {
                // On failure only a short toast appears, and the conversation list is not opened.
                ToastUtils.showShort("沟通功能初始化失败");
            }
        });
        // The list opens only when the event's callback runs with true; until the callback runs,
        // the loading indicator stays on screen.
        EventBus.getDefault().post(event);
    }

    /**
     * isNeedToUpdateContacts.
     * @return boolean
     */
    public static boolean isNeedToUpdateContacts() {
        String userId = MainApplication.getCurrentUserId();
        Long oldLong = ContactsLocalDataSource.getAllContactsUpdateLog(userId);
        // Contacts need a refresh when the current user has no logged update time, or when the
        // logged time is more than 24 hours old.
        return oldLong == null || IsTimeOverLimit(oldLong, 24);
    }

    /**
     * IsTimeOverLimit.
     * @param oldTime oldTime
     * @param limitTime limitTime
     * @return boolean
     */
    public static boolean IsTimeOverLimit(Long oldTime, int limitTime) {
        Date nowDate = new Date();
        // oldTime is unboxed here, so it must be non-null. It is compared in milliseconds against
        // the current clock.
        long timeDifference = nowDate.getTime() - oldTime;
        // Converts hours to milliseconds in int arithmetic: 24 gives 86,400,000, and the product
        // stays within int range only up to limitTime 596. The test is strict, so exactly 24 hours
        // is not over the limit.
        return timeDifference > limitTime * 60 * 60 * 1000;
    }
}
