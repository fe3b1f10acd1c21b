/*
 * Runs the in-call screen of a video link session on top of NemoSDK: it shows a ringing outgoing
 * view until video arrives, then the video grid with toolbars for mic, camera, video,
 * picture-in-picture, raise-hand and hang-up. The host activity must call the setters (number,
 * myNumber, linkName, linkUrl, isAnswer, contacts) before the view is created, because
 * onViewCreated reads them to join the meeting and fill the first screen. SDK callbacks (video
 * sources, roster, conference mute, network level) arrive through the CallListener and
 * LinkVideoView methods and update the same fields the buttons use. An invite panel fetches the
 * server's concurrent-call capacity, lists contacts with attendee ids from the presenter, and
 * posts the chosen invitees to LinkService.
 */
package com.galmetra.android.defaults.link.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.log.L;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.RosterWrapper;
import com.ainemo.sdk.otf.VideoInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.link.adapter.LinkCallContactAdapter;
import com.galmetra.android.defaults.link.adapter.LinkMainAdapter;
import com.galmetra.android.defaults.link.adapter.LinkSelectedAdapter;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.defaults.link.presenter.LinkVideoPresenter;
import com.galmetra.android.defaults.link.util.GpsSigntView;
import com.galmetra.android.defaults.link.util.ScrimUtil;
import com.galmetra.android.defaults.link.util.SoftKeyBoardListener;
import com.galmetra.android.defaults.link.util.VideoGroupView;
import com.galmetra.android.defaults.link.view.LinkVideoView;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.siderLetter.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observer;

public class VideoFragment extends Fragment implements CallActivity.CallListener, LinkVideoView {
  private static final String TAG = "VideoFragment";

  private VideoGroupView mVideoView;
  private String myNumber;
  private String number;
  private String meettingId;
  private String linkName;
  private String linkUrl;
  private boolean isAnswer;
  MediaPlayer mMediaPlayer;

  /**
   * Last mute state passed to setMicphoneMuted; onResume pushes it back to the SDK so the mic
   * state survives a pause.
   */
  private AtomicBoolean audioMuteStatus = new AtomicBoolean(false);
  /**
   * Time of the last closeMeeting call that got through, used for its 2000 ms debounce.
   */
  private long lastClickTime = 0;
  private boolean foregroundCamera = true;
  /**
   * Camera index given to NemoSDK.switchCamera: 1 while foregroundCamera is true, 0 otherwise.
   */
  private int cameraId = 1;
  private boolean videoMute = false;
  private boolean audioMute = false;
  /**
   * Counts non-empty video source updates; only the first one (count 0) stops the ringtone.
   */
  int videoSize = 0;

  /**
   * Set by onConfMgmtStateChanged; when true the mic button is swapped for the raise-hand button.
   */
  private boolean isMuteDisable; //禁言

  private RelativeLayout outgoingContainer;
  private TextView call_people_name;
  private ImageView call_people;
  private ImageButton imageButton_cancel_call;

  private TextView link_time;
  private TextView link_name;
  private RelativeLayout link_call_invite;
  private TextView link_contact_letter_tv;
  private ImageView link_change_img;
  private ImageView link_draw_img;
  private TextView link_draw_text;
  private LinearLayout link_change;
  private LinearLayout link_draw;
  private ListView link_contacts_list_view;
  private RecyclerView link_selected_contacts_list;
  private TextView start_link;
  private EditText link_create_search_et;
  private LinearLayout link_invite;
  private LinearLayout link_creat_ll;
  private LinearLayout link_create_search_null_ll;
  private GpsSigntView signtView;

  //底部工具按钮
  private LinearLayout videoContainer;
  private LinearLayout videoContainerBottom;
  private LinearLayout mMicContainer;
  private LinearLayout mHandupContainer;
  private LinearLayout btnVideo;
  private ImageView mButtonCancel;
  private ImageView link_sound_img;
  private TextView link_sound_text;
  private TextView link_video_text;
  private ImageView link_video_img;

  private ImageView mHandupBtn;
  private TextView mHandupLabel;

  private boolean containerVisible = true;
  /**
   * False while the outgoing or ringing view is shown; video taps only toggle the toolbars once
   * this is true.
   */
  private boolean isConnect = false;
  /**
   * Flipped by every refreshMuteMicBtn call in the normal (not all-muted) branch, so callers that
   * want a fixed result must set it to the opposite first.
   */
  private boolean isMicphoneMuted = true;

  //联系人栏目
  private RelativeLayout link_contacts;
  private RecyclerView link_contacts_avatar;
  private ImageView link_hang_up;
  private SideBar link_contacts_sideBar;

  private LinkMainAdapter mLinkMainAdapter;
  private List<EimContacts> mContacts;
  private List<EimContacts> mSelectedContacts;
  private List<EimContacts> allContacts;

  private Handler handler = new Handler();
  private List<VideoInfo> videoInfos;

  private LinkSelectedAdapter mLinkSelectedAdapter;
  private LinkCallContactAdapter mContactsAdapter;

  /**
   * Most contacts that may be selected for invitation, taken from the server capacity in
   * getCurrentConcurrent.
   */
  private int maxLinkSize;
  private static final int NOT_FIND = -1;

  /**
   * Whether this user currently has a hand raised; cleared on every conference mute or unmute
   * change.
   */
  private boolean isHandupNow;
  private LinkVideoPresenter linkVideoPresenter;

  /**
   * The avatar grid adapter only exists when initView saw more than one contact, so before that
   * the list is only stored.
   */
  public void setmContacts(List<EimContacts> contacts) {
    mContacts = contacts;
    if (mLinkMainAdapter != null) {
      mLinkMainAdapter.setDatas(contacts);
      mLinkMainAdapter.notifyDataSetChanged();
    }
  }

  public void setMyNumber(String myNumber) {
    this.myNumber = myNumber;
  }

  public void setMeettingId(String meettingId) {
    this.meettingId = meettingId;
  }

  public void setAllContacts(List<EimContacts> allContacts) {
    this.allContacts = allContacts;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.call_fragment_layout, container, false);
  }

  /**
   * Hides the big index letter; posted with a 1000 ms delay each time a side-bar letter is
   * touched.
   */
  private Runnable letterThread = new Runnable() {
    @Override
    public void run() {
      link_contact_letter_tv.setVisibility(View.GONE);
    }
  };

  //创建成功后初始化页面操作
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The presenter must exist before initView, which hands it to the video view.
    linkVideoPresenter = initPresenter();
    initView(view);

    initSearchBar();

    // Initial call flips isMicphoneMuted from true to false and draws the mic button from the SDK
    // state.
    refreshMuteMicBtn();

    // myNumber is passed as the type and number as the meeting id, so the setters must have run
    // before the view is created.
    attendMeeting(MainApplication.getCurrentUserId(), myNumber, number);

    AudioManager sys_audio = (AudioManager) getActivity()
        .getSystemService(Context.AUDIO_SERVICE);

    // Ringtone plays from creation until the first non-empty video source update stops it.
    mMediaPlayer = MediaPlayer.create(getActivity(), R.raw.ring);
    mMediaPlayer.start();

    mMediaPlayer.setVolume(1, 1);

    call_people_name.setText(linkName);
    Glide.with(getActivity()).load(linkUrl).apply(new RequestOptions().error(R.drawable.link_terminal)).into(call_people);

    NemoSDK.getInstance().switchCamera(cameraId);

    link_change.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.debug(TAG, "link_change click");
        // Each toolbar handler first calls removeInvite, so a tap while the invite panel is open
        // only closes the panel.
        if (!removeInvite()) {
          return;
        }
        // The button image is only changed when leaving the front camera. Example: front (cameraId
        // 1) tapped gives foregroundCamera false and cameraId 0.
        if (foregroundCamera) {
          link_change_img.setImageResource(R.drawable.live_change_up);
        }
        foregroundCamera = !foregroundCamera;
        cameraId = foregroundCamera ? 1 : 0;
        NemoSDK.getInstance().switchCamera(cameraId);
      }
    });

    mButtonCancel.setOnClickListener(v -> {
      LogUtil.debug(TAG, "mButtonCancle click");
      // mNumRotsers is 0 until the first roster update; in that case the meeting is also closed on
      // the server before leaving.
      if (mNumRotsers == 0) {
        closeMeeting(meettingId);
      }
      finishActivity(getActivity(), MainApplication.getCurrentUserId(), "APP", number);
    });

    mMicContainer.setOnClickListener((v) -> {
      //点击后，反转isMicphoneMuted状态
      NemoSDK.getInstance().enableMic(!NemoSDK.getInstance().isMicMuted(), true);
      refreshMuteMicBtn();
    });

    btnVideo.setOnClickListener((v) -> {
      if (!removeInvite()) {
        return;
      }
      // Labels show the action the next tap will perform: when video is muted, the button offers
      // to turn video off, because this tap turns it back on.
      if (videoMute) {
        link_video_img.setImageResource(R.drawable.live_video_up);
        link_video_text.setText("关闭视频");
      } else {
        link_video_img.setImageResource(R.drawable.live_video_down);
        link_video_text.setText("开启视频");
      }
      videoMute = !videoMute;
      mVideoView.setVideoMute(videoMute);
      NemoSDK.getInstance().setVideoMute(videoMute);
    });

    link_draw.setOnClickListener((v) -> {
      if (!removeInvite()) {
        return;
      }
      // drawMute starts as true, so the first tap shows the close-picture-in-picture label and
      // sets the view's drawMute to false.
      if (drawMute) {
        link_draw_img.setImageResource(R.drawable.live_draw_down);
        link_draw_text.setText("开启画中画");
      } else {
        link_draw_img.setImageResource(R.drawable.live_draw_up);
        link_draw_text.setText("关闭画中画");
      }
      drawMute = !drawMute;
      mVideoView.setDrawMute(drawMute);
    });

    mHandupContainer.setOnClickListener((v) -> {
      //都是点击后，反转isMicphoneMuted状态
      boolean isMicMuted = NemoSDK.getInstance().isMicMuted();
      // While muted, the button raises or lowers the hand; once the host has let this user speak
      // (not muted), the same button ends the speech.
      if (isMicMuted) {
        if (isHandupNow) {
          NemoSDK.getInstance().handDown();
          isHandupNow = false;
        } else {
          NemoSDK.getInstance().handUp();
          isHandupNow = true;
        }
      } else {
        NemoSDK.getInstance().endSpeech();
      }
      refreshMuteMicBtn();
    });

    // Tapping the video hides or shows both toolbars together; setOnVideoclick below runs the same
    // toggle.
    mVideoView.setOnClickListener((v) -> {
      if (!isConnect) {
        return;
      }
      if (!removeInvite()) {
        return;
      }
      if (containerVisible) {
        videoContainer.setVisibility(View.GONE);
        videoContainerBottom.setVisibility(View.GONE);
      } else {
        videoContainer.setVisibility(View.VISIBLE);
        videoContainerBottom.setVisibility(View.VISIBLE);
      }
      containerVisible = !containerVisible;
    });

    imageButton_cancel_call.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.debug(TAG, "VideoFragment imageButton_cancel_call click");
        finishActivity(getActivity(), MainApplication.getCurrentUserId(), "APP", number);
      }
    });

    link_hang_up.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.debug(TAG, "click hang up");
        finishActivity(getActivity(), MainApplication.getCurrentUserId(), "APP", number);
      }
    });

    link_invite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.debug(TAG, "click link_invite");
        // The invite panel needs the full contact list given by setAllContacts; without it the tap
        // does nothing.
        if (!ListUtil.isNotEmptyList(allContacts)) {
          return;
        }
        if (!removeInvite()) {
          return;
        }
        getAllContacts();
      }
    });


    // The side letter bar is wired after super.onViewCreated, once every view reference from
    // initView is set.
    super.onViewCreated(view, savedInstanceState);
    initSideLetterBar();
  }

  /**
   * Returns false after hiding a visible invite panel, so callers treat that tap as consumed;
   * returns true when the panel was already hidden.
   */
  private boolean removeInvite() {
    if (link_call_invite.getVisibility() == View.VISIBLE) {
      link_call_invite.setVisibility(View.GONE);
      return false;
    }
    return true;
  }

  private void initSideLetterBar() {
    link_contacts_sideBar.setTextSize(ResourcesUtils.getDimen(R.dimen.mc_sp_8));
    link_contacts_sideBar.setOnTouchingLetterChangedListener(s -> {
      link_contact_letter_tv.setText(s);
      link_contact_letter_tv.setVisibility(View.VISIBLE);
      // Removing the pending hide before reposting keeps the letter visible while the finger keeps
      // moving along the bar.
      handler.removeCallbacks(letterThread);
      handler.postDelayed(letterThread, 1000);
      //该字母首次出现的位置
      int position = alphaIndexer(s);
      if (position == NOT_FIND) {
        return;
      }
      // No jump when alphaIndexer finds no contact starting with that letter.
      link_contacts_list_view.setSelection(position);
    });
  }

  private void initView(View view) {
    link_contact_letter_tv = view.findViewById(R.id.link_contact_letter_tv);
    link_contacts_sideBar = view.findViewById(R.id.link_contacts_sideBar);
    //底部栏目
    videoContainer = view.findViewById(R.id.video_container);

    //全局容器
    outgoingContainer = view.findViewById(R.id.outgoing_container);
    videoContainerBottom = view.findViewById(R.id.video_container_bottom);
    //视频界面
    mVideoView = view.findViewById(R.id.remote_video_view);
    // The video view gets the presenter here, which is why the presenter is created before
    // initView.
    mVideoView.setPresenter(linkVideoPresenter);

    //创建子页面底部搜索框
    link_create_search_et = view.findViewById(R.id.link_create_search_et);
    link_create_search_null_ll = view.findViewById(R.id.link_create_search_null_ll);
    link_creat_ll = view.findViewById(R.id.link_creat_ll);

    //指示器
    signtView = view.findViewById(R.id.live_signt);

    // Both toolbars get a dark gradient scrim that fades away from the bottom and top edges.
    videoContainerBottom.setBackground(ScrimUtil.makeCubicGradientScrimDrawable(
        getResources().getColor(R.color.color_111111), 4, Gravity.BOTTOM));
    videoContainer.setBackground(ScrimUtil.makeCubicGradientScrimDrawable(
        getResources().getColor(R.color.color_111111), 4, Gravity.TOP));

    //底部工具按钮
    btnVideo = view.findViewById(R.id.link_video);
    mMicContainer = view.findViewById(R.id.link_sound);
    mButtonCancel = view.findViewById(R.id.link_hangup);
    link_sound_img = view.findViewById(R.id.link_sound_img);
    link_sound_text = view.findViewById(R.id.link_sound_text);
    link_video_img = view.findViewById(R.id.link_video_img);
    link_video_text = view.findViewById(R.id.link_video_text);

    //联系人
    link_contacts_sideBar = view.findViewById(R.id.link_contacts_sideBar);
    link_call_invite = view.findViewById(R.id.link_call_invite);
    link_change_img = view.findViewById(R.id.link_change_img);
    link_draw_text = view.findViewById(R.id.link_draw_text);
    link_draw = view.findViewById(R.id.link_draw);
    link_draw_img = view.findViewById(R.id.link_draw_img);
    link_change = view.findViewById(R.id.link_change);
    imageButton_cancel_call = view.findViewById(R.id.conn_mt_cancelcall_btn);
    link_time = view.findViewById(R.id.link_time);
    link_time.setVisibility(View.GONE);

    link_name = view.findViewById(R.id.link_name);
    call_people = view.findViewById(R.id.call_people);
    call_people_name = view.findViewById(R.id.call_people_name);

    //联系人栏目
    link_contacts_avatar = view.findViewById(R.id.link_contacts_avatar);
    link_contacts = view.findViewById(R.id.link_contacts);
    link_hang_up = view.findViewById(R.id.link_hang_up);
    link_invite = view.findViewById(R.id.link_invite);

    // 联系人列表
    link_contacts_list_view = view.findViewById(R.id.link_contacts_list_view);

    link_selected_contacts_list = view.findViewById(R.id.link_selected_contacts_list);
    start_link = view.findViewById(R.id.start_link);
    // Label starts with a count of 1 and the current maxLinkSize, which is only set once the
    // capacity request succeeds.
    start_link.setText(getActivity().getString(R.string.start_link, 1,
        maxLinkSize));

    mHandupContainer = view.findViewById(R.id.link_handup_view);
    mHandupBtn = view.findViewById(R.id.link_handup_btn);
    mHandupLabel = view.findViewById(R.id.link_handup_label);

    // With more than one contact this is a group call: the avatar grid is shown instead of the
    // single-caller outgoing view.
    if (ListUtil.isNotEmptyList(mContacts) && mContacts.size() > 1) {
      link_contacts.setVisibility(View.VISIBLE);
      outgoingContainer.setVisibility(View.GONE);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) link_contacts_avatar.getLayoutParams();
      // Example: 7 contacts give a 200 dp grid with a 30 dp top margin and 6 columns; 3 contacts
      // give 120 dp, 50 dp and 10 columns.
      layoutParams.height = mContacts.size() > 5 ? ResourcesUtils.getDimen(R.dimen.mc_dp_200) : ResourcesUtils.getDimen(R.dimen.mc_dp_120);
      layoutParams.topMargin = mContacts.size() > 5 ? ResourcesUtils.getDimen(R.dimen.mc_dp_30) : ResourcesUtils.getDimen(R.dimen.mc_dp_50);
      link_contacts_avatar.setLayoutParams(layoutParams);
      link_contacts_avatar.setLayoutManager(new GridLayoutManager(getActivity(), mContacts.size() > 5 ? 6 : 10));
      mLinkMainAdapter = new LinkMainAdapter(mContacts);
      link_contacts_avatar.setAdapter(mLinkMainAdapter);
    } else {
      // A single-contact call that is being answered skips the outgoing view; an outgoing call
      // shows it until video arrives.
      if (isAnswer) {
        outgoingContainer.setVisibility(View.GONE);
      } else {
        outgoingContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    boolean micphoneStatus = audioMuteStatus.get();
    // Re-applies the stored mute flag to the SDK, then redraws the mic button from the SDK state.
    NemoSDK.getInstance().enableMic(micphoneStatus, true);
    setMicphoneMuted(micphoneStatus);
    LogUtil.debug("isMicphoneMuted==5", "" + micphoneStatus);
  }

  /**
   * Stops and destroys the video view's rendering, then unmutes if the local flag says muted; the
   * view cannot render again after this.
   */
  public void MicPhoneResource() {
    mVideoView.stopRender();
    mVideoView.destroy();
    if (isMicphoneMuted) {
      isMicphoneMuted = false;
      setMicphoneMuted(false);
    }
  }

  @Override
  public void onStart() {
    //开启view frame 回调
    mVideoView.requestLocalFrame();
    super.onStart();
  }

  @Override
  public void onHiddenChanged(boolean isHiddenView) {
    super.onHiddenChanged(isHiddenView);
    // The video view is only assigned in onViewCreated, so hide changes before that are ignored.
    if (null == mVideoView) {
      return;
    }
    if (!isHiddenView) {
      //开启view frame 回调
      mVideoView.requestLocalFrame();
    } else {
      //停止view frame 回调
      mVideoView.stopLocalFrameRender();
    }
  }

  /**
   * In the all-muted branch the hand button is drawn from the SDK mute state and isHandupNow; in
   * the normal branch the local mic flag is flipped and passed to setMicphoneMuted.
   */
  public void refreshMuteMicBtn() {
    if (isMuteDisable) {
      //主持人设置了全体禁言
      mMicContainer.setVisibility(View.GONE);
      mHandupContainer.setVisibility(View.VISIBLE);
      // Here the local flag is copied from the SDK instead of flipped.
      isMicphoneMuted = NemoSDK.getInstance().isMicMuted();
      if (isMicphoneMuted) {
        if (isHandupNow) {
          mHandupBtn.setImageResource(R.drawable.link_hand_down);
          mHandupLabel.setText(R.string.hand_down);
        } else {
          mHandupBtn.setImageResource(R.drawable.link_hand_up);
          mHandupLabel.setText(R.string.hand_up);
        }
      } else {
        mHandupBtn.setImageResource(R.drawable.link_finished_audio);
        mHandupLabel.setText(R.string.end_speech);
      }
    } else {
      mMicContainer.setVisibility(View.VISIBLE);
      mHandupContainer.setVisibility(View.GONE);
      //点击后，反转isMicphoneMuted状态
      isMicphoneMuted = !isMicphoneMuted;
      LogUtil.debug("isMicphoneMuted==3", isMicphoneMuted + "");
      setMicphoneMuted(isMicphoneMuted);
    }

  }

  /**
   * The argument only updates audioMuteStatus and the video view's mic indicator; the icon, label
   * and the enableMic call all follow the SDK's current mute state, so the SDK state is re-applied
   * rather than changed.
   */
  public void setMicphoneMuted(boolean isMuted) {
    // Returns before touching any state when called before the views exist.
    if (mVideoView == null) {
      return;
    }
    audioMuteStatus.set(isMuted);
    mVideoView.setMicMute(isMuted);
    boolean isMicMuted = NemoSDK.getInstance().isMicMuted();
    if (isMicMuted) {
      LogUtil.debug("isMicphoneMuted==1", isMicMuted + "");
      link_sound_img.setImageResource(R.drawable.live_audio_down);
      link_sound_text.setText("取消静音");
      NemoSDK.getInstance().enableMic(true, true);
    } else {
      LogUtil.debug("isMicphoneMuted==2", isMicMuted + "");
      link_sound_img.setImageResource(R.drawable.live_audio_up);
      link_sound_text.setText("静音");
      NemoSDK.getInstance().enableMic(false, true);
    }
  }

  /**
   * Operation names are compared ignoring case; any operation other than mute or unmute leaves the
   * mic alone but still resets the hand and redraws the buttons.
   */
  public void onConfMgmtStateChanged(int reason, String operation, boolean isMuteDisable) {
    this.isMuteDisable = isMuteDisable;
    if (operation.equalsIgnoreCase("mute")) {
      NemoSDK.getInstance().enableMic(true, false);
      if (mVideoView != null) {
        mVideoView.setMicMute(true);
      }
    } else if (operation.equalsIgnoreCase("unmute")) {
      NemoSDK.getInstance().enableMic(false, false);
      if (mVideoView != null) {
        mVideoView.setMicMute(false);
      }
    }

    //mute/unmute状态改变的时候，重置hand up状态
    isHandupNow = false;

    L.i(TAG, "isMicMutedNow=" + NemoSDK.getInstance().isMicMuted());
    // Pre-inverted because refreshMuteMicBtn flips it again. Example: SDK muted gives false here,
    // the flip gives true, and setMicphoneMuted(true) follows.
    isMicphoneMuted = !NemoSDK.getInstance().isMicMuted();
    refreshMuteMicBtn();
  }

  private boolean drawMute = true;

  /**
   * Puts the screen back into the ringing state and disables the video-tap toolbar toggle; a null
   * picture URL, like a failed load, shows the default terminal image.
   */
  public void showOutgoingContainer(String caller, String pictureUrl) {
    LogUtil.debug(TAG, "VideoFragment showOutgoingContainer");
    if (outgoingContainer != null) {
      isConnect = false;
      if (isAnswer) {
        outgoingContainer.setVisibility(View.GONE);
      } else {
        outgoingContainer.setVisibility(View.VISIBLE);
        call_people_name.setText(caller);
        if (pictureUrl != null) {
          Glide.with(getActivity()).load(pictureUrl).apply(new RequestOptions().error(R.drawable.link_terminal)).into(call_people);
        } else {
          call_people.setImageResource(R.drawable.link_terminal);
        }
      }
    }
  }

  /**
   * Switches to the connected layout; the title shows the cloud meeting room number when a meeting
   * id was set, otherwise the name reported by the video view.
   */
  public void showVideContainer() {
    LogUtil.debug(TAG, "VideoFragment showVideoContainer");
    if (outgoingContainer != null && videoContainerBottom != null) {
      isConnect = true;
      outgoingContainer.setVisibility(View.GONE);
      videoContainerBottom.setVisibility(View.VISIBLE);
      videoContainer.setVisibility(View.VISIBLE);
      link_contacts.setVisibility(View.GONE);
      linkName = mVideoView.getUpName();
      if (meettingId != null) {
        link_name.setText("云会议室号:" + meettingId);
      } else {
        link_name.setText(linkName);
      }
    }
  }

  @Override
  public void onVideoDataSourceChange(List<VideoInfo> videoInfos, String info, String info2, int nemoDualStateNum) {
    LogUtil.debug(TAG, "VideoFragment onVideoDataSourceChange");
    this.videoInfos = videoInfos;
    // The list is stored before the checks, so an empty update still replaces the stored sources
    // even though the layout is not redrawn.
    if (!ListUtil.isNotEmptyList(videoInfos)) {
      return;
    }
    if (null == mVideoView) {
      return;
    }
    mVideoView.setLayoutInfos(videoInfos, nemoDualStateNum);
    showVideContainer();
    // Only the first non-empty update stops the ringtone; the counter keeps stop from being called
    // on a stopped player again.
    if (videoSize == 0) {
      mMediaPlayer.stop();
    }
    videoSize++;
  }

  @Override
  public void closeMeeting(String linkCode) {
    LogUtil.debug(TAG, "VideoFragment closeMetting");
    // Calls within 2000 ms of the last accepted one are dropped. Example: calls at 0 ms and 1500
    // ms send one request; another at 2100 ms is sent.
    if (System.currentTimeMillis() - lastClickTime < 2000) {
      return;
    }
    endMeetingRoom(linkCode);
    lastClickTime = System.currentTimeMillis();
  }

  private int mNumRotsers = 0;

  @Override
  public void onRosterChange(RosterWrapper rosterWrapper) {
    // Participant count read by the hang-up button to decide whether to close the meeting on the
    // server.
    mNumRotsers = rosterWrapper.getParticipantsNum();
    mNumRotsers = rosterWrapper.getParticipantsNum();
  }

  /**
   * Asks the server to stop recording for the meeting; only errors are handled, by logging them
   * through showErrorMessage.
   */
  public void endRecordVideo(String meetingId) {
    ServiceManager.getService(LinkService.class)
        .endRecordVideo(meetingId)
        .compose(RxJavaUtil.applySchedulersAndHandleError())
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
            showErrorMessage(errorInfo);
          }

          @Override
          public void onNext(Boolean isSuc) {
          }
        });
  }

  public void endMeetingRoom(String meetingId) {
    ServiceManager.getService(LinkService.class)
        .endMeetingRoom(meetingId)
        .compose(RxJavaUtil.applySchedulersAndHandleError())
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
            showErrorMessage(errorInfo);
          }

          @Override
          public void onNext(Boolean isSuc) {
            // Any value from the server, true or false, ends the local SDK call.
            NemoSDK.getInstance().hangup();
          }
        });
  }

  @Override
  public void onNetworkIndicatorLevel(int level) {
    if (signtView != null) {
      signtView.setLevel(level);
    }
  }

  @Override
  public void finishActivity(Activity activity, String id, String entrance, String meetingId) {
    LogUtil.debug(TAG, "VideoFragment finishActivity ");
    if (activity == null) {
      return;
    }

    activity.finish();
    NemoSDK.getInstance().hangup();
  }

  /**
   * Does nothing until the presenter exists, so it must run after initPresenter.
   */
  public void attendMeeting(String id, String type, String meetingId) {
    LogUtil.debug(TAG, "VideoFragment attendMeeting ");
    if (linkVideoPresenter != null) {
      linkVideoPresenter.attendMeeting(id, type, meetingId);
    }
  }


  @Override
  public void onPause() {
    super.onPause();
  }


  /**
   * Like MicPhoneResource, but also clears the video mute flag before unmuting the mic.
   */
  public void releaseResource() {
    mVideoView.stopRender();
    mVideoView.destroy();
    LogUtil.debug("isMicphoneMuted==4", isMicphoneMuted + "");
    if (videoMute) {
      videoMute = false;
    }
    if (isMicphoneMuted) {
      isMicphoneMuted = false;
      setMicphoneMuted(false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Releases the ringtone player, then leaves the call; tearing down the view always ends the
    // call.
    super.onDestroyView();
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      mMediaPlayer.release();
    }
    finishActivity(getActivity(), MainApplication.getCurrentUserId(), "APP", number);
  }

  protected LinkVideoPresenter initPresenter() {
    return new LinkVideoPresenter(this);
  }

  @Override
  public void showToast(String msg) {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showErrorMessage(AppErrorInfo appErrorInfo) {
    LogUtil.debug(TAG, "VideoFragment showErrorMessage:" + appErrorInfo.toString());
  }

  @Override
  public void logoutMeeting() {
    LogUtil.debug(TAG, "logoutMeeting");
    NemoSDK.getInstance().hangup();
  }

  @Override
  public void setUpName(String name) {
    linkName = name;
    if (meettingId != null) {
      link_name.setText("云会议室号:" + meettingId);
    } else {
      link_name.setText(linkName);
    }
  }

  @Override
  public void setOnVideoclick() {
    if (!isConnect) {
      return;
    }
    if (!removeInvite()) {
      return;
    }
    if (containerVisible) {
      videoContainer.setVisibility(View.GONE);
      videoContainerBottom.setVisibility(View.GONE);
    } else {
      videoContainer.setVisibility(View.VISIBLE);
      videoContainerBottom.setVisibility(View.VISIBLE);
    }
    containerVisible = !containerVisible;
  }

  @Override
  public void attendMeeting() {

  }

  @Override
  public void getAttendUserId(List<String> attendUserIds) {
    // The contact adapter is only built on the first call, so ids from later calls do not reach
    // it.
    showContactsList(allContacts, attendUserIds);
    start_link.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.debug(TAG, "start_link click");
        if (TbcFastClickUtil.isFastDoubleClick()) {
          return;
        }
        LinkService service = ServiceManager.getService(LinkService.class);
        List<UserInfo> invitees = new ArrayList<>();
        // Converts each selected contact into a UserInfo carrying just its id and name; nothing is
        // sent when none are selected.
        for (EimContacts contacts : mSelectedContacts) {
          UserInfo userInfo = new UserInfo();
          userInfo.setUserId(contacts.getUserId());
          userInfo.setUserName(contacts.getUserName());
          invitees.add(userInfo);
        }
        if (ListUtil.isEmptyList(invitees)) {
          return;
        }

        Map<String, List<UserInfo>> params = new HashMap<>();
        // Invitees go to the server under the key openInvitees, for the meeting identified by
        // number.
        params.put("openInvitees", invitees);
        service.inviteAttend(number, params)
            .compose(RxJavaUtil.applySchedulersAndHandleError())
            .subscribe(new Observer<OpenLinkMeeting>() {
              @Override
              public void onError(Throwable throwable) {
                AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                String cause = errorInfo.getCause();
                // Shows the server's error cause as a toast only when it is not empty.
                if (StringUtils.isNotEmpty(cause)) {
                  ActivityUtils.showCenterShortToast(getActivity(), cause);
                }
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onNext(OpenLinkMeeting openLinkMeeting) {
                // A successful invite closes the panel even when some invitees could not be
                // reached.
                removeInvite();
                if (openLinkMeeting != null) {
                  String msgContext = "";
                  // Users already in a call and users offline are each added to one toast line and
                  // removed from the selection by id, dropping only the first match.
                  if (ListUtil.isNotEmptyList(openLinkMeeting.getAttend())) {
                    for (UserInfo userInfo : openLinkMeeting.getAttend()) {
                      msgContext += userInfo.getUserName() + "正在通话\n";
                      for (int index = 0; index < mSelectedContacts.size(); index++) {
                        EimContacts eimContacts = mSelectedContacts.get(index);
                        if (eimContacts.getUserId().equals(userInfo.getUserId())) {
                          mSelectedContacts.remove(index);
                          break;
                        }
                      }
                    }
                  }
                  if (ListUtil.isNotEmptyList(openLinkMeeting.getOffline())) {
                    for (UserInfo userInfo : openLinkMeeting.getOffline()) {
                      msgContext += userInfo.getUserName() + "不在线\n";
                      for (int index = 0; index < mSelectedContacts.size(); index++) {
                        EimContacts eimContacts = mSelectedContacts.get(index);
                        if (eimContacts.getUserId().equals(userInfo.getUserId())) {
                          mSelectedContacts.remove(index);
                          break;
                        }
                      }
                    }
                  }
                  // The toast only appears when at least one invitee was busy or offline.
                  if (ListUtil.isNotEmptyList(openLinkMeeting.getOffline()) || ListUtil.isNotEmptyList(openLinkMeeting.getAttend())) {
                    ActivityUtils.showCenterShortToast(getActivity(), msgContext);
                  }

                }


              }
            });
      }
    });
  }

  public void setNumber(String number) {
    this.number = number;
  }

  private void initSearchBar() {
    link_create_search_et.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Focus is only enabled once the field is tapped, so the keyboard stays hidden until the
        // user asks to search.
        link_create_search_et.setFocusable(true);
        link_create_search_et.setFocusableInTouchMode(true);
      }
    });

    IsShowSoftKeyBoard();
    if (link_create_search_et != null) {
      link_create_search_et.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
          //更新搜索联系人数据
          List<EimContacts> contacts = ContactsLocalDataSource.getSearchContacts(String.valueOf(charSequence.toString()));
          if (contacts.size() == 0) {
            Toast.makeText(getActivity(), getResources().getText(R.string.link_search_null), Toast.LENGTH_SHORT).show();
          } else {
            mContactsAdapter.updateListView(ContactsLocalDataSource.getSearchContacts(String.valueOf(charSequence.toString())));
          }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
      });
      link_create_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // The search key hides the keyboard and consumes the event; other editor actions are
          // left to the default handling.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            ((InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE)).
                toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
          }
          return false;
        }
      });
    }
  }

  /**
   * Hides the letter side bar while the soft keyboard is open so it is not pushed over the list,
   * and shows it again on close.
   */
  private void IsShowSoftKeyBoard() {
    SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {
        link_contacts_sideBar.setVisibility(View.GONE);
      }

      @Override
      public void keyBoardHide(int height) {
        link_contacts_sideBar.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Clears every contact's selected flag so earlier picks do not carry over, then asks the server
   * for the capacity.
   */
  public void getAllContacts() {
    for (EimContacts contacts : allContacts) {
      contacts.setSelected(false);
    }
    if (ListUtil.isNotEmptyList(allContacts)) {
      getCurrentConcurrent();
    }
  }

  /**
   * The panel is only shown after the capacity arrives: it sets maxLinkSize, opens the invite
   * panel, resets the selection, requests attendee ids and redraws the counter.
   */
  public void getCurrentConcurrent() {
    ServiceManager.getService(LinkService.class)
        .getLinkBingFaShu()
        .compose(RxJavaUtil.applySchedulersAndHandleError())
        .subscribe(new Observer<Integer>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Errors are converted but not shown, so the invite panel simply stays closed.
            AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
          }

          @Override
          public void onNext(Integer capacity) {
            if (capacity != null) {
              maxLinkSize = capacity;
              link_call_invite.setVisibility(View.VISIBLE);
              initSelectedView();
              initEvent();
              notifyLinkView();
            }
          }
        });
  }

  /**
   * Creates a fresh empty selection for each opening of the invite panel.
   */
  private void initSelectedView() {
    mSelectedContacts = new ArrayList<>();
    mLinkSelectedAdapter = new LinkSelectedAdapter(MainApplication.getContext());
    link_selected_contacts_list.setLayoutManager(new LinearLayoutManager(getActivity(),
        LinearLayoutManager.HORIZONTAL, false));
    link_selected_contacts_list.setAdapter(mLinkSelectedAdapter);
    mLinkSelectedAdapter.setOnItemClickListener(new LinkSelectedAdapter.onItemClickListener() {
      @Override
      public void onClick(EimContacts entity) {
        // The current user cannot be removed from the selection.
        if (entity.getUserId().equals(MainApplication.getCurrentUserId())) {
          return;
        }
        mSelectedContacts.remove(entity);
        if (mContactsAdapter != null) {
          if (mContactsAdapter.getList().contains(entity)) {
            int index = mContactsAdapter.getList().indexOf(entity);
            EimContacts contacts = mContactsAdapter.getList().get(index);
            // The matching list entry's flag is set to the opposite of the tapped entity's flag,
            // so the checkbox in the contact list is cleared.
            contacts.setSelected(!entity.getSelected());
            mContactsAdapter.notifyDataSetChanged();
          }
        }

        notifyLinkView();
      }
    });
  }

  private void initEvent() {
    // Asks the presenter for the ids of users already in this meeting; getAttendUserId receives
    // such a list.
    linkVideoPresenter.getAttendUserId(number);
  }

  /**
   * Returns the index of the first contact whose upper-cased pinyin starts with the letter, or
   * NOT_FIND. Example: pinyins an, bo, bei with letter B give 1.
   */
  private int alphaIndexer(String s) {
    int position = NOT_FIND;
    if (mContactsAdapter == null) {
      return position;
    }
    List<EimContacts> mDatas = mContactsAdapter.getList();
    for (int i = 0; i < (mDatas != null ? mDatas.size() : 0); i++) {
      if (mDatas.get(i).getPinyin().toUpperCase().startsWith(s)) {
        position = i;
        break;
      }
    }
    return position;
  }

  public void showContactsList(List<EimContacts> eimContacts, List<String> attendUserIds) {
    // The adapter and its selection listener are created once and reused; later calls only
    // reattach it to the list.
    if (mContactsAdapter == null) {
      mContactsAdapter = new LinkCallContactAdapter(eimContacts, getActivity(), attendUserIds);
      mContactsAdapter.setOnUserSelectedChangeListener(new LinkCallContactAdapter.OnUserSelectedChangeListener() {
        @Override
        public void onUserSelectedChanged(boolean isSelected, EimContacts data) {
          if (isSelected) {
            mSelectedContacts.add(data);
          } else if (mSelectedContacts.contains(data)) {
            mSelectedContacts.remove(data);
          }
          notifyLinkView();
        }

        @Override
        public boolean onUserSelectedMaxSize() {
          // Reports the limit as reached when the selection already holds maxLinkSize contacts.
          // Example: max 4 with 4 selected returns true.
          if (mSelectedContacts.size() >= maxLinkSize) {
            return true;
          }
          return false;
        }

      });
    }
    if (link_contacts_list_view != null) {
      link_contacts_list_view.setAdapter(mContactsAdapter);
    }
  }

  /**
   * Hides the selected strip when nothing is chosen and updates the start button to show selected
   * count against maxLinkSize, for example 2 of 5.
   */
  public void notifyLinkView() {
    if (ListUtil.isEmptyList(mSelectedContacts)) {
      link_selected_contacts_list.setVisibility(View.GONE);
    } else {
      link_selected_contacts_list.setVisibility(View.VISIBLE);
    }
    mLinkSelectedAdapter.setData(mSelectedContacts);
    start_link.setText(MainApplication.getContext()
        .getString(R.string.start_link, mSelectedContacts.size(), maxLinkSize));
  }

  public void setLinkName(String linkName) {
    this.linkName = linkName;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setIsAnswer(boolean isAnswer) {
    this.isAnswer = isAnswer;
  }
}
