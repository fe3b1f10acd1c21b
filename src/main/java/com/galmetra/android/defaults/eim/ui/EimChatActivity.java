/*
 * Chat screen that hosts a RongIM conversation and, for group chats tied to a class course
 * ("Tam"), adds course buttons, input-bar plugins and a "latest unfinished task" prompt under the
 * title bar. onCreate reads the conversation from the intent URI, registers the plugins, then
 * picks the course path or the plain chat path by conversation type. Tam messages that arrive, and
 * tasks launched from the plugins, add EimGraph entries to unfinishedActivities.
 * showMsgPromptWindow filters and sorts that list and shows its newest entry. Static fields on
 * EimPopupActUtil are shared with that helper and reset in onDestroy, and the RongIM listeners set
 * here are global to the SDK.
 */
package com.galmetra.android.defaults.eim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.domain.EimGraph;
import com.galmetra.android.defaults.eim.presenter.EimChatPresenter;
import com.galmetra.android.defaults.eim.util.EimPopupActUtil;
import com.galmetra.android.defaults.eim.util.GraphComparator;
import com.galmetra.android.defaults.eim.view.EimChatView;
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity;
import com.galmetra.android.defaults.ry.module.RyExtensionModule;
import com.galmetra.android.defaults.ry.util.RyUtil;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.defaults.tam.domain.ActMatRel;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;
import com.galmetra.android.defaults.tam.domain.TamMaterialMessage;
import com.galmetra.android.defaults.tam.domain.TamNoticeMessage;
import com.galmetra.android.defaults.tam.domain.TamSignMessage;
import com.galmetra.android.defaults.tam.domain.TamVoteMessage;
import com.galmetra.android.defaults.tam.ui.TamActionManageActivity;
import com.galmetra.android.defaults.tam.ui.TamActionReviewActivity;
import com.galmetra.android.defaults.tam.ui.TamDesignActivity;
import com.galmetra.android.defaults.tam.ui.TamLaunchPublicNoticeActivity;
import com.galmetra.android.defaults.tam.ui.TamLaunchSignActivity;
import com.galmetra.android.defaults.tam.ui.TamMyActionActivity;
import com.galmetra.android.defaults.tam.util.TamActivitySignCtrl;
import com.galmetra.android.defaults.tam.util.TamExtendFuncListener;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.PermissionUtils;
import com.galmetra.lib.base.utils.ResUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.DiscussionNotificationMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天页面
 */
public class EimChatActivity extends BaseMVPActivity<EimChatPresenter> implements
		RyUtil.OnReceiveMessage, EimChatView {

	/**
	 * 聊天会话ID
	 */
	private String mTargetId;
	/**
	 * 聊天会话名称
	 */
	private String mChatTitle;
	/**
	 * 会话类型
	 */
	private ConversationType mConversationType;
	/**
	 * 顶部导航栏
	 */
	private RelativeLayout mTitleLayout;
	/**
	 * 顶部标题
	 */
	private TextView titleTv;
	/**
	 * 聊天信息设置按钮
	 */
	private ImageView chatInfoBtn;
	/**
	 * Set to this screen in initData. Being static, it can be read without a reference to this
	 * screen and stays set after the screen is destroyed.
	 */
	public static Activity instance;
	/**
	 * 我的活动按钮
	 */
	private ImageView myActBtn;
	/**
	 * 活动管理按钮
	 */
	private TextView manageBtn;
	/**
	 * 是否课程管理员
	 */
	private boolean mIsManager = false;
	/**
	 * Tam课程管理员IDs
	 */
	private String mManagerIds;
	/**
	 * Tam当前课程状态
	 */
	private String mActivityState;
	/**
	 * 班课ID
	 */
	private String mActivityId;
	/**
	 * Tam班课是否有微学习配置
	 */
	private boolean mHasMicroSet;
	/**
	 * 当前任务引导视图
	 */
	private View popView;
	/**
	 * 当前任务引导提示
	 */
	private PopupWindow msgPromptWindow;
	/**
	 * 当前活动任务
	 */
	private List<EimGraph> unfinishedActivities;
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 当前页面是否加载完成
	 */
	private boolean hasTamActLoaded = false;


	/**
	 * Order matters: initData must fill the fields before setCustomExtensionPlugins copies
	 * mIsManager and mActivityState into the plugin module, and setContentView must come before
	 * initBaseComponents looks up views. A group with no activityId extra only asks the presenter
	 * for the course info here, and the course UI is not set up in that branch. The plugins were
	 * already registered with the intent's manager flag and state, not with values from ActInfo.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		setCustomExtensionPlugins();
		setContentView(R.layout.eim_chat_activity);
		initBaseComponents();
		// The constant is the receiver, so a null type just fails the test and takes the non-group
		// branch.
		if (ConversationType.GROUP.equals(mConversationType)) {
			if (StringUtils.isEmpty(mActivityId)) {
				mPresenter.getActInfo(mTargetId);
			} else {
				initTamComponents();
				loadTamData();
			}
		} else {
			initEimData();
			initEimComponents();
		}
		getMembersInfo();
		onMessageReceivedListener();
		onMessageSentListener();
		onMessageClickListener();
	}

	/**
	 * Requires the intent to carry a data URI. Its query gives targetId and title, and its last
	 * path segment is upper-cased into a ConversationType name, e.g. a path ending "group" becomes
	 * GROUP. An unknown segment makes valueOf throw IllegalArgumentException. Locale.ROOT keeps
	 * case mapping independent of the device language, so "private" does not become a
	 * dotted-capital-I form under a Turkish locale.
	 */
	private void initData() {
		mContext = this;
		instance = this;
		Intent intent = getIntent();
		mTargetId = intent.getData().getQueryParameter("targetId");
		mChatTitle = intent.getData().getQueryParameter("title");
		mConversationType = Conversation.ConversationType.valueOf(
				intent.getData().getLastPathSegment().toUpperCase(Locale.ROOT));
		mActivityId = intent.getStringExtra("activityId");
		initTamData();
	}

	/**
	 * The back button is optional and null-checked. The two course buttons get listeners on every
	 * path, and initEimComponents or initTamComponents later decides which one is visible. The
	 * listeners read the fields when clicked, so they see values updated after this runs.
	 */
	private void initBaseComponents() {
		ImageView btnBack = findViewById(R.id.return_btn);
		if (btnBack != null) {
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}
		mTitleLayout = findViewById(R.id.eim_chat_title_layout);
		titleTv = findViewById(R.id.eim_chat_title_tv);
		updateTitle(mChatTitle);
		chatInfoBtn = findViewById(R.id.eim_chat_info_btn);
		myActBtn = findViewById(R.id.tam_my_act_btn);
		myActBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(EimChatActivity.this, TamMyActionActivity.class);
				intent.putExtra("activityId", mActivityId);
				intent.putExtra("activityName", mChatTitle);
				intent.putExtra("activity_charge_preson_id", mManagerIds);
				intent.putExtra("activity_group_id", mTargetId);
				intent.putExtra("activityState", mActivityState);

				startActivity(intent);
			}
		});
		manageBtn = findViewById(R.id.tam_manage_btn);
		manageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, TamActionManageActivity.class);
				intent.putExtra("activityId", mActivityId);
				intent.putExtra("activityName", mChatTitle);
				intent.putExtra("activity_charge_preson_id", mManagerIds);
				intent.putExtra("activity_group_id", mTargetId);
				startActivity(intent);
			}
		});
	}

	/**
	 * 初始化聊天基础界面
	 */
	@Override
	public void initEimComponents() {
		// The plain-chat path hides both course buttons and shows the info button. Only PRIVATE
		// gets the personal icon; GROUP, DISCUSSION and every other type get the group icon.
		myActBtn.setVisibility(View.GONE);
		manageBtn.setVisibility(View.GONE);
		chatInfoBtn.setVisibility(View.VISIBLE);
		if (mConversationType.equals(ConversationType.PRIVATE)) {
			chatInfoBtn.setImageResource(R.drawable.eim_personal_info_btn_bg);
		} else {
			chatInfoBtn.setImageResource(R.drawable.eim_group_info_btn_bg);
		}
		chatInfoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				navigateToChatSettingActivity(mTargetId, mConversationType);
			}
		});
	}

	@Override
	protected EimChatPresenter initPresenter() {
		return new EimChatPresenter(this);
	}

	/**
	 * 获取成员信息，存入本地缓存
	 */
	private void getMembersInfo() {
		// Caches member data by type: course members for a course group, RongIM group info for a
		// plain group, discussion info, or the peer user's info. Any other conversation type
		// caches nothing here.
		if (ConversationType.GROUP.equals(mConversationType)) {
			if (StringUtils.isNotEmpty(mActivityId)) {
				mPresenter.saveActMember(mActivityId);
			} else {
				RyUtil.saveGroupInfoToProvider(mTargetId);
			}
		} else if (ConversationType.DISCUSSION.equals(mConversationType)) {
			mPresenter.saveDiscussionInfo(mTargetId);
		} else if (ConversationType.PRIVATE.equals(mConversationType)) {
			mPresenter.saveTargetUserInfo(mTargetId);
		}
	}

	/**
	 * Reads the course values passed by the launching screen. The extra key "mircoSet" defaults to
	 * false. The manager flag comes from the charge-person ids, which may be null if the extra is
	 * absent.
	 */
	private void initTamData() {
		Intent intent = getIntent();
		mManagerIds = intent.getStringExtra("activity_charge_preson_id");
		mActivityState = intent.getStringExtra("activityState");
		mHasMicroSet = intent.getBooleanExtra("mircoSet", false);
		mIsManager = TamUtil.isCurrentUserManager(mManagerIds);
		unfinishedActivities = new ArrayList<>();
	}

	/**
	 * 初始化班课界面信息
	 */
	@Override
	public void initTamData(ActInfo actInfo) {
		// Overwrites every course field with the fetched ActInfo. A null micro-set flag counts as
		// false. The task list is replaced by a fresh empty one, so entries added earlier are
		// dropped.
		mActivityId = actInfo.getActivityId();
		mChatTitle = actInfo.getActivityName();
		mManagerIds = actInfo.getChargePersonid();
		mActivityState = actInfo.getStatus();
		mHasMicroSet = actInfo.getMircoSet() != null ? actInfo.getMircoSet() : false;
		mIsManager = TamUtil.isCurrentUserManager(mManagerIds);
		unfinishedActivities = new ArrayList<>();
	}

	/**
	 * 初始化班课界面
	 */
	@Override
	public void initTamComponents() {
		// A manager sees only the manage button, and anyone else sees only the "my activity"
		// button. The prompt window is created here, and until then showMsgPromptWindow shows
		// nothing.
		updateTitle(mChatTitle);
		chatInfoBtn.setVisibility(View.GONE);
		if (mIsManager) {
			myActBtn.setVisibility(View.GONE);
			manageBtn.setVisibility(View.VISIBLE);
		} else {
			myActBtn.setVisibility(View.VISIBLE);
			manageBtn.setVisibility(View.GONE);
		}
		initMsgPromptWindow();
	}

	/**
	 * 加载已发布的任务
	 */
	@Override
	public void loadTamData() {
		// Published tasks are requested only when EimPopupActUtil allows the prompt for this
		// course and state. The list comes back through showActivitiesPopView.
		if (EimPopupActUtil.isNeedShowPopupGragh(mActivityId, mActivityState)) {
			mPresenter.getPublishActivities(mActivityId);
		}
	}

	/**
	 * 更新当前页面标题
	 *
	 * @param userName 用户名
	 */
	@Override
	public void updatePrivateChatTitle(String userName) {
		updateTitle(userName);
	}

	@Override
	public void onGroupNameChanged(String groupName) {
	}

	@Override
	public void initEimData() {

	}

	/**
	 * 注册自定义模块
	 */
	private void setCustomExtensionPlugins() {
		// Each plugin callback opens a task screen under a request code that onActivityResult
		// matches: 130 design, 131 sign-in, 132 vote, 134 notice, 135 on-wall scan. The callbacks
		// read fields when clicked. The manager flag and course state are passed by value at this
		// call.
		registerCustomExtensionPlugins(
				new TamExtendFuncListener.StudentFunction() {
					@Override
					public void onActionReviewClick() {
						Intent intent = new Intent(mContext, TamActionReviewActivity.class);
						intent.putExtra("activityId", mActivityId);
						intent.putExtra("mircoSet", mHasMicroSet);
						intent.putExtra("activity_group_id", mTargetId);
						intent.putExtra("activityName", mChatTitle);
						intent.putExtra("activity_charge_preson_id", mManagerIds);
						intent.putExtra("activityState", mActivityState);
						intent.putExtra("mircoSet", mHasMicroSet);
						startActivity(intent);
					}
				},
				new TamExtendFuncListener.ManagerNormalFunction() {
					@Override
					public void onDesignClick() {
						Intent intent = new Intent(mContext, TamDesignActivity.class);
						intent.putExtra("activityId", mActivityId);
						startActivityForResult(intent, 130);
					}

					@Override
					public void onWallClick() {
						// requestCamera takes a Kotlin function type, so the Java lambda returns
						// null for its Unit result. The scanner opens from inside that callback.
						PermissionUtils.INSTANCE.requestCamera(() -> {
							Intent intent = new Intent();
							intent.setClass(EimChatActivity.this, QRCodeMainActivity.class);
							intent.putExtra("activityId", mActivityId);
							intent.putExtra("enter_from", "TAM_WALL");
							startActivityForResult(intent, 135);
							return null;
						});
					}
				},
				new TamExtendFuncListener.ManagerInProgressFunction() {
					@Override
					public void onSignClick() {
						Intent intent = new Intent(mContext, TamLaunchSignActivity.class);
						intent.putExtra("activityId", mActivityId);
						startActivityForResult(intent, 131);
					}

					@Override
					public void onVoteClick() {
						String title = ResUtils.INSTANCE.getString(R.string.tam_launch_vote);
						// The web page URL is the protocol constant, the current host, a fixed
						// page path and the course id. Its result returns under code 132.
						String url = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() +
                                "/mobile/html/mobile/trainActivity.index.do#/create_quick_vote/" + mActivityId;

						ExtensionsKt.intent2TbcWeb(mContext, title, url, 132);
					}

					@Override
					public void onNoticeClick() {
						Intent intent = new Intent(mContext, TamLaunchPublicNoticeActivity.class);
						intent.putExtra("activityId", mActivityId);
						startActivityForResult(intent, 134);
					}
				},
				mIsManager,
				mActivityState
		);
	}

	/**
	 * 移除默认扩展模块及旧的自定义扩展模块，注册新的自定义扩展模块
	 */
	private void registerCustomExtensionPlugins(TamExtendFuncListener.StudentFunction studentFunction,
			TamExtendFuncListener.ManagerNormalFunction managerNormalFunction,
			TamExtendFuncListener.ManagerInProgressFunction managerInProgressFunction,
			boolean isManager, String activityState) {
		// Every default RongIM module and any earlier RyExtensionModule are removed before one new
		// RyExtensionModule is registered, so a previous chat screen's callbacks stop receiving
		// plugin clicks. Matches are gathered first and unregistered in a second pass, so the
		// walked list is never changed mid-loop even if it is the manager's own list. If the
		// manager returns null, nothing is removed or registered.
		List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();
		List<IExtensionModule> defaultModules = new ArrayList<>();
		List<IExtensionModule> customModules = new ArrayList<>();
		if (extensionModules != null) {
			for (IExtensionModule module : extensionModules) {
				if (module instanceof DefaultExtensionModule) {
					defaultModules.add(module);
				}
				if (module instanceof RyExtensionModule) {
					customModules.add(module);
				}
			}
			for (int i = 0; i < defaultModules.size(); i++) {
				RongExtensionManager.getInstance().unregisterExtensionModule(defaultModules.get(i));
			}
			for (int i = 0; i < customModules.size(); i++) {
				RongExtensionManager.getInstance().unregisterExtensionModule(customModules.get(i));
			}
			RongExtensionManager.getInstance().registerExtensionModule(
					new RyExtensionModule(studentFunction, managerNormalFunction,
							managerInProgressFunction, isManager, activityState));
		}
	}

	/**
	 * 更新页面标题
	 *
	 * @param title 新的标题
	 */
	private void updateTitle(String title) {
		// Does nothing before the title view is found. A null or empty title falls back to the
		// generic chat title string.
		if (titleTv != null) {
			String actTitle =
					StringUtils.isEmpty(title) ? ResourcesUtils.getString(R.string.eim_chat_activity) :
							title;
			titleTv.setText(actTitle);
		}
	}

	/**
	 * 前往群聊信息页面
	 *
	 * @param targetId         会话Id
	 * @param conversationType 会话类型
	 */
	private void navigateToChatSettingActivity(String targetId,
			ConversationType conversationType) {
		// The type travels as its int value, so the settings screen must map it back to a
		// ConversationType.
		Intent intent = new Intent(mContext, EimChatSettingActivity.class);
		intent.putExtra("targetId", targetId);
		intent.putExtra("conversationType", conversationType.getValue());
		startActivity(intent);
	}

	/**
	 * 跳转到课件详情
	 */
	private void navigateToMaterialDetailActivity(TamMaterialMessage materialMessage) {
		// The detail link comes from the message's source type, the current course id, its
		// material id and act-mat id. It is normalised by LinkUtil and opened in the web container
		// with no title and no request code.
		String sourceType = materialMessage.getSourceType();
		String materialId = materialMessage.getMaterialId();
		String actMatId = materialMessage.getActMatId();
		String formatLink = TamUtil.getMircoActivityLink(sourceType, mActivityId, materialId, actMatId);
		ExtensionsKt.intent2TbcWeb(mContext, null, LinkUtil.getFormatLink(formatLink), null);
	}

	/**
	 * 跳转到签到
	 */
	private void navigateToSignActivity(TamSignMessage signMessage) {
		// Sign-in opens through TamActivitySignCtrl with the course id, the sign id and the
		// current user id, not through a web link.
		String signId = signMessage.getSignId();
		new TamActivitySignCtrl(this, mChatTitle)
				.goToSign(mActivityId, signId, MainApplication.getCurrentUserId());
	}

	/**
	 * 跳转到投票页
	 */
	private void navigateToVoteActivity(TamVoteMessage voteMessage) {
		// Same link building as for materials, with the vote id in the material slot.
		String sourceType = voteMessage.getSourceType();
		String materialId = voteMessage.getVoteId();
		String actMatId = voteMessage.getActMatId();
		String url = TamUtil.getMircoActivityLink(sourceType, mActivityId, materialId, actMatId);
		ExtensionsKt.intent2TbcWeb(mContext, null, LinkUtil.getFormatLink(url), null);
	}

	/**
	 * 跳转到公告页
	 */
	private void navigateToPublickNoticeActivity(TamNoticeMessage noticeMessage) {
		// Same link building, with the notice id in the material slot.
		String sourceType = noticeMessage.getSourceType();
		String materialId = noticeMessage.getNoticeId();
		String actMatId = noticeMessage.getActMatId();
		String formatLink = TamUtil
				.getMircoActivityLink(sourceType, mActivityId, materialId, actMatId);
		ExtensionsKt.intent2TbcWeb(mContext, null, LinkUtil.getFormatLink(formatLink), null);
	}

	/**
	 * 跳转到任务详情
	 */
	private void navigateToActDetailActivity(EimGraph eimGraph) {
		// For sign-ins the id is the entry's resource id, or its act-mat id when that is empty.
		// Other types open a web link. For notice, micro-course, micro-site and micro-website
		// entries, finishedMaterialId is set so the next filterUnfinishedActivitiesList call, e.g.
		// from onResume, drops this entry. Votes are not marked this way.
		String sourceType = eimGraph.getSourceType();
		if ("SIGN_IN".equals(sourceType)) {
			String resourceId = eimGraph.getResourceId();
			String signId = StringUtils.isEmpty(resourceId) ? eimGraph.getActMatId() : resourceId;
			new TamActivitySignCtrl(this, mChatTitle)
					.goToSign(mActivityId, signId, MainApplication.getCurrentUserId());
		} else {
			String resourceId = eimGraph.getResourceId();
			String actMatId = eimGraph.getActMatId();
			String formatLink = TamUtil.getMircoActivityLink(sourceType, mActivityId, resourceId, actMatId);
			ExtensionsKt.intent2TbcWeb(mContext, null, LinkUtil.getFormatLink(formatLink), null);
			// 关闭当前任务引导视图
			if ("PUBLIC_NOTICE".equals(sourceType)
					|| "MICRO_COURSE".equals(sourceType)
					|| "MICRO_SITE_SET".equals(sourceType)
					|| "MICRO_WEBSITE".equals(sourceType)) {
				EimPopupActUtil.finishedMaterialId = actMatId;
			}
		}
	}

	/**
	 * 获取推送消息
	 */
	private void onMessageReceivedListener() {
		//设置接收消息的监听器。
		RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
			@Override
			public boolean onReceived(Message message, int left) {
				// Group info is cached only when absent, and the sender's user info is saved for
				// every received message.
				if (mConversationType.equals(ConversationType.GROUP)) {
					RyUtil.saveGroupInfoToProviderIfNoCache(message.getTargetId());
				}
				RyUtil.saveUserInfoToProvider(message.getSenderUserId());

				MessageContent messageContent = message.getContent();
				//在收到DiscussionNotificationMessage类型消息时刷新讨论组昵称。
				if (messageContent instanceof DiscussionNotificationMessage) {
					DiscussionNotificationMessage discussionNotificationMessage =
							(DiscussionNotificationMessage) messageContent;
					// 讨论组改名
					if (discussionNotificationMessage.getType() == 3) {
						mChatTitle = discussionNotificationMessage
								.getExtension();
						updateTitle(mChatTitle);
						RyUtil.refreshDiscussion(message.getTargetId());
					}
				} else if (!mTargetId.equals(message.getTargetId())) {
					// 其他会话的任务消息不加入当前会话的任务列表
					return false;
				} else if (messageContent instanceof TamMaterialMessage) {
					// 课件发布
					TamMaterialMessage materialMessage = (TamMaterialMessage) messageContent;
					// The receive time is used as publish time for the new entry.
					// showMsgPromptWindow wraps its view work in runOnUiThread, so it can be
					// called from this SDK callback.
					EimPopupActUtil.createPopupGraph(unfinishedActivities,
							materialMessage.getMaterialTitle(),
							materialMessage.getMaterialDetail(), materialMessage.getSourceType(),
							materialMessage.getActMatId(),
							materialMessage.getMaterialId(),
							new Date().getTime()
					);
					showMsgPromptWindow();
				} else if (messageContent instanceof TamSignMessage) {
					// 签到活动发布
					TamSignMessage signMessage = (TamSignMessage) messageContent;
					// The entry's heading is the generic action name looked up by source type, not
					// text from the message.
					String activityName = TamUtil.getMicroActionsName()
							.get("SIGN_IN");
					EimPopupActUtil.createPopupGraph(unfinishedActivities, activityName, "",
							signMessage.getSourceType(), signMessage.getSignId(), "",
							new Date().getTime()
					);
					showMsgPromptWindow();
				} else if (messageContent instanceof TamVoteMessage) {
					// 投票发布
					TamVoteMessage voteMessage = (TamVoteMessage) messageContent;
					String actionName = TamUtil.getMicroActionsName()
							.get("QUICK_VOTE");
					EimPopupActUtil.createPopupGraph(unfinishedActivities, actionName, "",
							voteMessage.getSourceType(), voteMessage.getActMatId(), voteMessage.getVoteId(),
							new Date().getTime()
					);
					showMsgPromptWindow();
				} else if (messageContent instanceof TamNoticeMessage) {
					// 公告发布
					TamNoticeMessage noticeMessage = (TamNoticeMessage) messageContent;
					String actionName = TamUtil.getMicroActionsName()
							.get("PUBLIC_NOTICE");
					EimPopupActUtil.createPopupGraph(unfinishedActivities, actionName, "",
							noticeMessage.getSourceType(), noticeMessage.getActMatId(), noticeMessage.getNoticeId(),
							new Date().getTime()
					);
					showMsgPromptWindow();
				}
				// Every path returns false.
				return false;
			}
		});
	}

	/**
	 * 发送消息监听器。
	 */
	private void onMessageSentListener() {
		//设置发送消息的监听器。
		RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {

			@Override
			public Message onSend(Message message) {
				// The message is passed back unchanged, so sending is not altered.
				return message;
			}

			@Override
			public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
				// After each send in a group, the group's name is registered with the provider
				// again, whatever the error code.
				if (mConversationType.equals(ConversationType.GROUP)) {
					RyUtil.setGroupInfoProvider(mTargetId, mChatTitle);
				}
				return false;
			}
		});
	}

	/**
	 * 消息被点击
	 */
	private void onMessageClickListener() {
		//设置消息点击监听器。
		RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
			/**
			 * 用户头像被点击
			 *
			 * @param context          上下文。
			 * @param conversationType 会话类型。
			 * @param userInfo         被点击的用户的信息。
			 */
			@Override
			public boolean onUserPortraitClick(Context context,
					ConversationType conversationType, UserInfo userInfo) {
				// A null user opens nothing. The conversation type sent is this screen's own, by
				// name, not the callback's parameter.
				if (userInfo != null) {
					Intent intent = new Intent(mContext,
							EimContactsInfoDetailActivity.class);
					intent.putExtra("userId", userInfo.getUserId());
					intent.putExtra("userName", userInfo.getName());
					intent.putExtra("faceUrl", userInfo.getPortraitUri());
					intent.putExtra("conversationType",
							mConversationType.getName());
					startActivity(intent);
				}
				return false;
			}

			@Override
			public boolean onUserPortraitLongClick(Context context,
					ConversationType conversationType, UserInfo userInfo) {
				return false;
			}

			/**
			 * 消息被点击时
			 * @param context  上下文。
			 * @param view   触发点击的 View。
			 * @param message   被点击的消息的实体信息。
			 */
			@Override
			public boolean onMessageClick(Context context, View view, Message message) {
				// Only the four Tam message types are routed to their detail screens. Other
				// content is ignored, and every case returns false.
				MessageContent messageContent = message.getContent();
				if (messageContent instanceof TamMaterialMessage) {
					// 课件发布
					navigateToMaterialDetailActivity((TamMaterialMessage) messageContent);
				} else if (messageContent instanceof TamSignMessage) {
					navigateToSignActivity((TamSignMessage) messageContent);
				} else if (messageContent instanceof TamVoteMessage) {
					// 投票发布
					navigateToVoteActivity((TamVoteMessage) messageContent);
				} else if (messageContent instanceof TamNoticeMessage) {
					// 公告发布
					navigateToPublickNoticeActivity((TamNoticeMessage) messageContent);
				}
				return false;
			}

			@Override
			public boolean onMessageLinkClick(Context context, String s) {
				return false;
			}

			@Override
			public boolean onMessageLongClick(Context context, View view, Message message) {
				return false;
			}
		});
	}

	/**
	 * 自定义插件回调
	 *
	 * @param requestCode 请求码
	 * @param resultCode  结果码
	 * @param data        回传数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results return early, and super is then not called either. For codes 130 to 134,
		// the matching Tam message is sent to this conversation and a prompt entry is added.
		// Android delivers this result before onResume, so once hasTamActLoaded is set, the new
		// entry appears in the prompt that onResume rebuilds.
		if (Activity.RESULT_OK != resultCode) {
			return;
		}
		if (130 == requestCode) {
			MaterialInfo materialInfo = (MaterialInfo) data
					.getSerializableExtra("materialInfo");
			String actMatId = data.getStringExtra("actMatId");
			// Assumes the design screen returned a materialInfo extra.
			RyUtil.sendMaterialMessage(mConversationType, mTargetId, materialInfo.getMaterialId(),
					actMatId, materialInfo.getSourceType(), materialInfo.getMaterialTitle(),
					materialInfo.getSummary(), materialInfo.getCoverImageUrl()
			);
			EimPopupActUtil.createPopupGraph(unfinishedActivities, materialInfo.getMaterialTitle(),
					materialInfo.getSummary(), materialInfo.getSourceType(), actMatId,
					materialInfo.getMaterialId(),
					new Date().getTime()
			);
		} else if (131 == requestCode) {
			String materialId = data.getStringExtra("materialId");
			int signEffectTime =
					data.getIntExtra("signEffectTime", 1);
			RyUtil.sendSignMessage(mConversationType, mTargetId, materialId,
					"SIGN_IN", signEffectTime);
			String actionName = TamUtil.getMicroActionsName().get("SIGN_IN");
			EimPopupActUtil.createPopupGraph(unfinishedActivities, actionName, "",
					"SIGN_IN", materialId, "",
					new Date().getTime()
			);
		} else if (132 == requestCode) {
			String materialId =
					data.getStringExtra("materialId");
			String actMatId = data.getStringExtra("actMatId");
			String voteType =
					data.getStringExtra("voteType");
			RyUtil.sendVoteMessage(mConversationType, mTargetId, materialId,
					actMatId, "QUICK_VOTE", voteType
			);
			String actionName = TamUtil.getMicroActionsName().get("QUICK_VOTE");
			EimPopupActUtil.createPopupGraph(unfinishedActivities, actionName, "",
					"QUICK_VOTE", actMatId, materialId,
					new Date().getTime()
			);
		} else if (134 == requestCode) {
			String materialId =
					data.getStringExtra("materialId");
			String actMatId = data.getStringExtra("actMatId");
			String materialContent =
					data.getStringExtra("material_content");
			RyUtil.sendNoticeMessage(mConversationType, mTargetId, materialId,
					actMatId, "PUBLIC_NOTICE", materialContent
			);
			String actionName = TamUtil.getMicroActionsName().get("PUBLIC_NOTICE");
			EimPopupActUtil.createPopupGraph(unfinishedActivities, actionName, "",
					"PUBLIC_NOTICE", actMatId, materialId,
					new Date().getTime()
			);
		} else if (135 == requestCode) {
			String redirectUrl =
					data.getStringExtra("redirectUrl");
			String onWallParams = data
					.getStringExtra("onwall_params");
			// On success, the presenter is expected to call showOnWallSuccessTip.
			mPresenter.connectOnWallUrl(redirectUrl, onWallParams);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showOnWallSuccessTip() {
		ActivityUtils.showMiddleShortToast(mContext, R.string.tam_on_wall_success);
	}

	@Override
	public void showActivitiesPopView(List<ActMatRel> list) {
		// Setting this flag makes each later onResume rebuild and show the prompt.
		hasTamActLoaded = true;
		getUnfinishedActivitiesList(list);
		this.showMsgPromptWindow();
	}

	/**
	 * 获取当前未完成的任务列表
	 *
	 * @param list 任务列表
	 */
	private void getUnfinishedActivitiesList(List<ActMatRel> list) {
		// Keeps only rows whose attend status is UNCOMPLETED and whose status is not STOP, and
		// appends them to whatever the list already holds. Sign-in, vote and notice rows, or rows
		// with a blank title, use the action name as heading and the title as subtitle. Other rows
		// use their own title as heading. Example: a MICRO_COURSE row titled "Lesson 1" gets
		// heading "Lesson 1" and subtitle "", while a QUICK_VOTE row titled "Poll" gets the vote
		// action name and subtitle "Poll".
		for (int i = 0; i < list.size(); i++) {
			ActMatRel actMatRel = list.get(i);
			if (!"UNCOMPLETED".equals(actMatRel.getAttendStatusStr())
					|| "STOP".equals(actMatRel.getStatus())) {
				continue;
			}

			String actionName;
			String subTitle;
			if ("SIGN_IN".equals(actMatRel.getSourceType())
					|| "QUICK_VOTE".equals(actMatRel.getSourceType())
					|| "PUBLIC_NOTICE".equals(actMatRel.getSourceType())
					|| StringUtils.isBlank(actMatRel.getMaterialTitle())) {
				actionName = TamUtil.getMicroActionsName().get(actMatRel.getSourceType());
				subTitle = actMatRel.getMaterialTitle();
			} else {
				actionName = actMatRel.getMaterialTitle();
				subTitle = "";
			}

			EimGraph graph = new EimGraph(
					actionName, subTitle, actMatRel.getSourceType(),
					actMatRel.getMaterialId(), actMatRel.getActMatId(),
					actMatRel.getPublishTime()
			);
			unfinishedActivities.add(graph);
		}
	}

	/**
	 * 获取最新发布的任务
	 *
	 * @return 最新发布的未完成任务，没有时为null
	 */
	private EimGraph getLastestUnfinishedAction() {
		// Filters the list in place, sorts it with GraphComparator and takes the last element as
		// the newest. If that entry is a sign-in, older sign-ins are pruned. The list keeps these
		// changes, and the prompt's count is read from it afterwards. Returns null when nothing
		// remains.
		filterUnfinishedActivitiesList();
		EimGraph lastestActivity = null;
		if (unfinishedActivities.size() != 0) {
			Collections.sort(unfinishedActivities, new GraphComparator());
			lastestActivity = unfinishedActivities.get(unfinishedActivities.size() - 1);
			filterSignActivitiesList(lastestActivity);
		}
		return lastestActivity;
	}

	/**
	 * 过滤未完成活动列表数据
	 */
	private void filterUnfinishedActivitiesList() {
		// Drops the entry whose act-mat id equals finishedMaterialId, when that id is not blank.
		// When hasValidSign is false, it also drops SIGN_IN entries.
		for (int i = 0; i < unfinishedActivities.size(); i++) {
			EimGraph eimGraph = unfinishedActivities.get(i);
			if (StringUtils.isNotBlank(EimPopupActUtil.finishedMaterialId)
					&& EimPopupActUtil.finishedMaterialId.equals(eimGraph.getActMatId())) {
				unfinishedActivities.remove(i);
			}
			if (!EimPopupActUtil.hasValidSign
					&& "SIGN_IN".equals(eimGraph.getSourceType())) {
				unfinishedActivities.remove(i);
			}
		}
	}

	/**
	 * 过滤之前的签到信息
	 *
	 * @param lastestActivity 最新发布的活动
	 */
	private void filterSignActivitiesList(EimGraph lastestActivity) {
		// Only applies when the newest entry is a sign-in. Sign-in entries at indices other than
		// the last are removed, so the newest one stays.
		if ("SIGN_IN".equals(lastestActivity.getSourceType())) {
			// 最新发布的为签到活动，则过滤掉之前的签到活动信息
			for (int i = 0; i < unfinishedActivities.size(); i++) {
				EimGraph eimGraph = unfinishedActivities.get(i);
				if (i != unfinishedActivities.size() - 1 && "SIGN_IN"
						.equals(eimGraph.getSourceType())) {
					unfinishedActivities.remove(i);
				}
			}
		}
	}

	/**
	 * 初始化引导视图对象
	 */
	private void initMsgPromptWindow() {
		// 引导消息视图
		popView = LayoutInflater.from(this).inflate(R.layout.eim_new_action_pop_window, null);
		msgPromptWindow = new PopupWindow(popView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		msgPromptWindow.setOutsideTouchable(false);
		msgPromptWindow.setFocusable(false);
	}

	/**
	 * 显示引导消息视图
	 */
	private void showMsgPromptWindow() {
		// Filtering and sorting run before the window check, so the list changes even when no
		// window exists, e.g. after onPause cleared it. The window opens under the title bar. The
		// count shows the list size below 100 and "···" from 100 up, e.g. 7 shows "7" and 120
		// shows "···". With no entry left, the window is dismissed.
		if (EimPopupActUtil.isNeedShowPopupGragh(mActivityId, mActivityState)) {
			final EimGraph lastAction = getLastestUnfinishedAction();
			// 引导视图未初始化时不执行更新操作
			if (popView == null || msgPromptWindow == null) {
				return;
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (lastAction != null) {
						msgPromptWindow.showAsDropDown(mTitleLayout);
						RelativeLayout layout = popView
								.findViewById(R.id.eim_new_action_window_layout);
						ImageView actionIcon = popView
								.findViewById(R.id.eim_new_action_window_icon);
						TamUtil.setActionIconByType(lastAction.getSourceType(), actionIcon);
						TextView actionTitle = popView
								.findViewById(R.id.eim_new_action_window_title);
						actionTitle.setText(lastAction.getTitle());
						// 设置引导页面点击事件，跳转到任务详情页
						layout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The listener captures this entry, so a click opens the entry
								// shown, even if the list changes later.
								navigateToActDetailActivity(lastAction);
							}
						});
						TextView actionCount = popView
								.findViewById(R.id.eim_new_action_window_count);
						actionCount.setText(unfinishedActivities.size() < 100 ?
								"" + unfinishedActivities.size() : "···");
					} else {
						msgPromptWindow.dismiss();
					}
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A showing window is dismissed and dropped, and onResume creates a new one once tasks
		// have loaded. A window that is not showing is kept.
		if (msgPromptWindow != null && msgPromptWindow.isShowing()) {
			msgPromptWindow.dismiss();
			msgPromptWindow = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (hasTamActLoaded) {
			initMsgPromptWindow();
			showMsgPromptWindow();
		}
	}

	@Override
	protected void onDestroy() {
		// Resets the shared EimPopupActUtil flags to "" and true, so the next chat screen starts
		// without a stale finished id or sign-in filter.
		super.onDestroy();
		EimPopupActUtil.finishedMaterialId = "";
		EimPopupActUtil.hasValidSign = true;
	}
}
