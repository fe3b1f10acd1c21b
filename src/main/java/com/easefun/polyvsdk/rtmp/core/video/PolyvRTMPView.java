/*
 * Turns a camera preview into a live-streaming view. setConfiguration maps a numeric definition
 * and an orientation to camera, audio and packer settings. The first successful camera open then
 * builds the video configuration and an RTMP sender, so setConfiguration must come before
 * beginLive. beginLive and capture check the channel and make sure login publish info exists. They
 * then submit a PushStreamTask to a single-thread executor, which may fetch a session id, picks a
 * push URL and connects the sender. Sender callbacks start or stop the parent pipeline and step
 * the video bitrate, sharing state across the UI, camera and worker threads until dispose clears
 * it.
 */
package com.easefun.polyvsdk.rtmp.core.video;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.easefun.polyvrtmp.PublishClient;
import com.easefun.polyvrtmp.audioaec.AudioAEC;
import com.easefun.polyvsdk.rtmp.core.login.IPolyvRTMPLoginListener;
import com.easefun.polyvsdk.rtmp.core.login.PolyvRTMPLoginErrorReason;
import com.easefun.polyvsdk.rtmp.core.login.PolyvRTMPLoginVerify;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.DigestUtil;
import com.easefun.polyvsdk.rtmp.core.userinterface.request.HttpRequestExecutor;
import com.easefun.polyvsdk.rtmp.core.util.PolyvRTMPSDKUtil;
import com.easefun.polyvsdk.rtmp.core.vo.PolyvPublishVO;
import com.easefun.polyvsdk.rtmp.sopcast.audio.OnAudioDenoiseListener;
import com.easefun.polyvsdk.rtmp.sopcast.camera.CameraData;
import com.easefun.polyvsdk.rtmp.sopcast.camera.CameraManager;
import com.easefun.polyvsdk.rtmp.sopcast.camera.OnCameraOpenListener;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.AudioConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.CameraConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.configuration.VideoConfiguration;
import com.easefun.polyvsdk.rtmp.sopcast.living.LivingStartCallbacks;
import com.easefun.polyvsdk.rtmp.sopcast.log.SopcastLogger;
import com.easefun.polyvsdk.rtmp.sopcast.stream.packer.Packer;
import com.easefun.polyvsdk.rtmp.sopcast.stream.packer.rtmp.RtmpPacker;
import com.easefun.polyvsdk.rtmp.sopcast.stream.sender.Sender;
import com.easefun.polyvsdk.rtmp.sopcast.stream.sender.rtmp.RtmpSender;
import com.easefun.polyvsdk.rtmp.sopcast.video.TakePictureListener;
import com.easefun.polyvsdk.rtmp.sopcast.video.effect.BeautyEffect;
import com.easefun.polyvsdk.rtmp.sopcast.video.effect.Effect;
import com.easefun.polyvsdk.rtmp.sopcast.video.effect.NullEffect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Many parent setters are overridden below as no-ops, so setup inside this class calls the parent
 * versions through super directly; outside callers configure only through setConfiguration.
 */
public class PolyvRTMPView extends PolyvRTMPListenerView implements IPolyvRTMPView {
    private static final String TAG = PolyvRTMPView.class.getSimpleName();
    /**
     * Set by setDefaultCamera but read only inside setConfiguration, so a change takes effect only
     * when setConfiguration runs again.
     */
    private CameraConfiguration.CameraFacing facing = CameraConfiguration.CameraFacing.BACK;
    private Context context = null;
    private ExecutorService executorService = null;
    /**
     * Pending PushStreamTask; it is cancelled before each new submit and again in stop().
     */
    private Future pushStreamFuture = null;
    private Future pushSessionIdFuture = null;
    /**
     * Set by setConfiguration from the numeric definition; every later size, frame rate, bitrate
     * and audio setting is read from it.
     */
    private PolyvDefinitionVO mDefinitionVO = null;
    private View playerBufferingView = null;
    /**
     * Set true right after connect() is called on the sender, not when the connection succeeds;
     * cleared on disconnection and on publish failure.
     */
    private boolean isRecording;//正在录制
    private AudioAEC audioAEC = null;
    private GestureDetector mGestureDetector;
    /**
     * Makes onOpenSuccess build the video configuration and sender only once; nothing in this
     * class resets it, so later camera opens keep the first sender.
     */
    private boolean isFirstCameraPrepared;// 是否第一次摄像头Prepare
    private NullEffect nullEffect;
    private BeautyEffect beautyEffect;
    /**
     * Bitrate currently applied by the adaptive steps below; reset to the initial value on every
     * connect.
     */
    private int mCurrentBps;
    /**
     * Built on the first camera open; until then the getters that read it return 0 and the bitrate
     * helpers fall back to mDefinitionVO.
     */
    private VideoConfiguration mVideoConfiguration;
    /**
     * Written by PushStreamTask on the worker thread and cleared by capture and dispose, which is
     * why SessionIdTask checks it again after its network call.
     */
    private PolyvSessionVO sessionVO = null;
    private RtmpSender mRtmpSender;
    /**
     * Sender events drive the parent pipeline: a connection starts it, a disconnection stops it,
     * and network-quality events move the video bitrate in fixed steps.
     */
    private RtmpSender.OnSenderListener mSenderListener = new RtmpSender.OnSenderListener() {
        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected() {
            // start() only delegates to the parent, so the parent's start runs only once the
            // sender reports a live connection.
            PolyvRTMPView.this.start();
            // Each new connection restarts adaptation from the configured initial bitrate,
            // discarding the steps taken on an earlier connection.
            mCurrentBps = getInitialBps();
        }

        @Override
        public void onDisConnected() {
            setPlayerBufferingViewVisibility(View.GONE);
            Log.e(TAG, "fail to live");
            // stop() also cancels any pending push and session-id tasks.
            PolyvRTMPView.this.stop();
            isRecording = false;
            callOnDisconnectionListener();
        }

        @Override
        public void onPublishFail() {
            setPlayerBufferingViewVisibility(View.GONE);
            Log.e(TAG, "fail to publish stream");
            // Unlike onDisConnected, this path does not stop the parent pipeline or cancel the
            // background tasks.
            isRecording = false;
            callOnPublishFailListener();
        }

        @Override
        public void onNetGood() {
            // Raises by 50 only if the result stays within the maximum. For example, current 800
            // with max 1000 gives 850, while current 980 stays put. mCurrentBps changes only when
            // the parent accepts the new rate.
            if (mCurrentBps + 50 <= getMaxBps()) {
                SopcastLogger.d(TAG, "BPS_CHANGE good up 50");
                int bps = mCurrentBps + 50;
                if (PolyvRTMPView.super.setVideoBps(bps)) {
                    mCurrentBps = bps;
                }
            } else {
                SopcastLogger.d(TAG, "BPS_CHANGE good good good");
            }
            SopcastLogger.d(TAG, "Current Bps: " + mCurrentBps);
        }

        @Override
        public void onNetBad() {
            // Lowers by 100 only if the result stays at or above the minimum. For example, current
            // 500 with min 400 gives 400, but current 450 is left alone because 350 would fall
            // below the floor.
            if (mCurrentBps - 100 >= getMinBps()) {
                SopcastLogger.d(TAG, "BPS_CHANGE bad down 100");
                int bps = mCurrentBps - 100;
                if (PolyvRTMPView.super.setVideoBps(bps)) {
                    mCurrentBps = bps;
                }
            } else {
                SopcastLogger.d(TAG, "BPS_CHANGE bad down 100");
            }
            SopcastLogger.d(TAG, "Current Bps: " + mCurrentBps);
        }

        // Prefers the built video configuration, then the definition, and returns 0 if neither
        // exists; getMaxBps and getMinBps use the same order.
        private int getInitialBps() {
            if (mVideoConfiguration != null) {
                return mVideoConfiguration.bps;
            }
            if (mDefinitionVO != null) {
                return mDefinitionVO.getBitrate();
            }
            return 0;
        }

        private int getMaxBps() {
            if (mVideoConfiguration != null) {
                return mVideoConfiguration.maxBps;
            }
            if (mDefinitionVO != null) {
                return mDefinitionVO.getMaxBitrate();
            }
            return 0;
        }

        private int getMinBps() {
            if (mVideoConfiguration != null) {
                return mVideoConfiguration.minBps;
            }
            if (mDefinitionVO != null) {
                return mDefinitionVO.getMinBitrate();
            }
            return 0;
        }
    };

    public PolyvRTMPView(Context context) {
        this(context, null);
    }

    public PolyvRTMPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The camera view is created, initialised and attached as a child first, then handed to init
     * so the parent can drive it.
     */
    public PolyvRTMPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PolyvCameraView cameraView = new PolyvCameraView(context, attrs, defStyleAttr);
        cameraView.init();
        addView(cameraView);
        init(context, cameraView);
    }

    @Override
    protected void callOnErrorListener(PolyvRTMPErrorReason polyvRTMPErrorReason) {
        super.callOnErrorListener(polyvRTMPErrorReason);
        setPlayerBufferingViewVisibility(View.GONE);
    }

    /**
     * Public so a caller can supply its own camera view. Creates the single-thread executor that
     * runs push and session-id tasks one at a time, the audio processor, and the two effects that
     * switchEffect toggles between.
     */
    public void init(Context context, CameraLivingView cameraLivingView) {
        this.context = context;
        initIPolyvCameraLivingView(cameraLivingView);
        executorService = Executors.newSingleThreadExecutor();
        audioAEC = new AudioAEC();
        nullEffect = new NullEffect(PolyvRTMPView.this.context);
        beautyEffect = new BeautyEffect(PolyvRTMPView.this.context);
    }

    private boolean isHuaWei() {
        // Exact string comparison with Build.MANUFACTURER, so a value differing only in case does
        // not match.
        return "HUAWEI".equals(Build.MANUFACTURER);
    }

    @Override
    public void setDefaultCamera(boolean isBack) {
        facing = isBack ? CameraConfiguration.CameraFacing.BACK : CameraConfiguration.CameraFacing.FRONT;
    }

    /**
     * Created during field initialisation, so it posts to the looper of the thread that
     * constructed the view.
     */
    private Handler handler = new Handler();
    private boolean isBeautyEffect;

    @Override
    public int getVbitrate_kbps() {
        return getVbitrateKBPS();
    }

    @Override
    public int getVbitrateKBPS() {
        // Returns the definition's nominal bitrate, not the value adjusted by the sender
        // callbacks.
        return mDefinitionVO == null ? 0 : mDefinitionVO.getBitrate();
    }

    /**
     * Video parameters come only from the definition passed to setConfiguration, so this and the
     * other setters here ignore their argument.
     */
    @Override
    public void setVbitrate_kbps(int vbitrate_kbps) {
        // DO NOTHING
    }

    @Override
    public int getVFPS() {
        return mDefinitionVO == null ? 0 : mDefinitionVO.getFps();
    }

    @Override
    public void setVFPS(int fps) {
        // DO NOTHING
    }

    @Override
    public int getVGOP() {
        // 0 until the first camera open builds mVideoConfiguration; getVWIDTH and getVHEIGHT
        // behave the same way.
        return mVideoConfiguration == null ? 0 : mVideoConfiguration.gop;
    }

    @Override
    public void setVGOP(int mMainGopSec) {
        // DO NOTHING
    }

    @Override
    public int getVWIDTH() {
        return mVideoConfiguration == null ? 0 : mVideoConfiguration.width;
    }

    @Override
    public void setVWIDTH(int mWidth) {
        // DO NOTHING
    }

    @Override
    public int getVHEIGHT() {
        return mVideoConfiguration == null ? 0 : mVideoConfiguration.height;
    }

    @Override
    public String getSessionId() {
        // Empty string when no session object exists, for example before beginLive or after
        // dispose.
        return sessionVO == null ? "" : sessionVO.getSessionId();
    }

    /**
     * Builds everything the push needs; the sender itself is created only in the camera-open
     * callback registered here. Returns early through the error listener if the device lacks a
     * camera or no network is open, leaving earlier configuration in place.
     */
    @Override
    public void setConfiguration(int definition, int orientation) {
        if (!(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))) {
            callOnErrorListener(new PolyvRTMPErrorReason(10001));
            return;
        }
        boolean canStartLiving = PolyvRTMPSDKUtil.isOpenNetwork(context);
        if (!canStartLiving) {
            callOnErrorListener(new PolyvRTMPErrorReason(10002));
            return;
        }

        // Every size, rate and bitrate used later comes from the preset selected here.
        mDefinitionVO = PolyvDefinitionVO.ofDefinition(definition);
        // The first argument is the sample rate divided by 100 with integer division, times 2; for
        // example, 44100 gives 441 * 2 = 882.
        audioAEC.InitAudioDeNose(mDefinitionVO.getSampleRate() / 100 * 2, mDefinitionVO.getSampleRate(), 1);
        SopcastLogger.setDebug(true);//调试模式
        // Calls the parent's init directly because this class overrides init() as a no-op.
        super.init();
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        // 0 selects landscape and 1 portrait; any other value leaves the builder's default
        // orientation.
        switch (orientation) {
            case 0:
                builder.setOrientation(CameraConfiguration.Orientation.LANDSCAPE);
                break;
            case 1:
                builder.setOrientation(CameraConfiguration.Orientation.PORTRAIT);
                break;
        }
        // When isHuaWei() is true, no camera size is requested and the builder default is kept.
        if (!isHuaWei()) {
            builder.setSize(mDefinitionVO.getResolution().getWidth(), mDefinitionVO.getResolution().getHeight());
        }
        builder.setFacing(facing);
        builder.setFps(mDefinitionVO.getFps());

        // The parent setters are called through super because this class's own overrides of them
        // do nothing.
        super.setCameraConfiguration(builder.build());

        AudioConfiguration.Builder audioBuilder = new AudioConfiguration.Builder();
        audioBuilder.setBitrateAndChannels(mDefinitionVO.getAudioBitrate(), mDefinitionVO.getAudioChannels());
        audioBuilder.setSampleRate(mDefinitionVO.getSampleRate());
        super.setAudioConfiguration(audioBuilder.build());
        super.setCameraOpenListener(new OnCameraOpenListener() {
            @Override
            public void onOpenSuccess() {
                // Only the first successful open builds the video configuration and sender; the
                // flag turns true here and stays true.
                if (!isFirstCameraPrepared) {
                    isFirstCameraPrepared = !isFirstCameraPrepared;
                    // When camera data is missing, the configuration and sender are skipped, but
                    // the success and prepared callbacks below still fire.
                    if (CameraManager.getInstance().getCameraData() != null) {
                        int width = CameraManager.getInstance().getCameraData().width;
                        int height = CameraManager.getInstance().getCameraData().height;
                        if (!CameraManager.getInstance().isLandscapeCamera()) {
                            width = CameraManager.getInstance().getCameraData().height;
                            height = CameraManager.getInstance().getCameraData().width;
                        }
                        // The size used comes from the definition, swapped when the camera isn't
                        // landscape; for example, a 1280x720 preset becomes 720x1280.
                        width = mDefinitionVO.getResolution().getWidth();
                        height = mDefinitionVO.getResolution().getHeight();
                        if (!CameraManager.getInstance().isLandscapeCamera()) {
                            width = mDefinitionVO.getResolution().getHeight();
                            height = mDefinitionVO.getResolution().getWidth();
                        }
                        VideoConfiguration.Builder videoBuilder = new VideoConfiguration.Builder();
                        // When isHuaWei() is true, fixed sizes are used instead. Landscape with
                        // definition 3 gets 1120x630, other landscape definitions get the preset
                        // size unswapped, portrait gets 360x640, and other orientations leave the
                        // size unset.
                        if (!isHuaWei()) {
                            videoBuilder.setSize(width, height);
                        } else {
                            switch (orientation) {
                                case 0:
                                    if (definition == 3) {
                                        videoBuilder.setSize(1120, 630);
                                    } else {
                                        videoBuilder.setSize(mDefinitionVO.getResolution().getWidth(), mDefinitionVO.getResolution().getHeight());
                                    }

                                    break;
                                case 1:
                                    videoBuilder.setSize(360, 640);
                                    break;
                            }
                        }
                        // The nominal, minimum and maximum bitrates set here bound the adaptive
                        // steps in the sender listener.
                        videoBuilder.setBitrates(mDefinitionVO.getBitrate(), mDefinitionVO.getMinBitrate(), mDefinitionVO.getMaxBitrate());
                        videoBuilder.setFps(mDefinitionVO.getFps());
                        mVideoConfiguration = videoBuilder.build();
                        PolyvRTMPView.super.setVideoConfiguration(mVideoConfiguration);

                        // The audio params match those given to the packer further down. The video
                        // branch mirrors the one above, so the sender and the video configuration
                        // get the same dimensions.
                        mRtmpSender = new RtmpSender();
                        mRtmpSender.setAudioParams(mDefinitionVO.getAudioChannels(),
                                mDefinitionVO.getSampleRate(), 16, false);
                        if (!isHuaWei()) {
                            mRtmpSender.setVideoParams(width, height,
                                    mDefinitionVO.getBitrate(), mDefinitionVO.getFps());
                        } else {
                            switch (orientation) {
                                case 0:
                                    if (definition == 3) {
                                        mRtmpSender.setVideoParams(1120, 630,
                                                mDefinitionVO.getBitrate(), mDefinitionVO.getFps());
                                    } else {
                                        mRtmpSender.setVideoParams(mDefinitionVO.getResolution().getWidth(), mDefinitionVO.getResolution().getHeight(),
                                                mDefinitionVO.getBitrate(), mDefinitionVO.getFps());
                                    }
                                    break;
                                case 1:
                                    mRtmpSender.setVideoParams(360, 640,
                                            mDefinitionVO.getBitrate(), mDefinitionVO.getFps());
                                    break;
                            }
                        }
                        // The listener is attached before the sender is handed to the parent, so
                        // connection callbacks are in place before any push starts.
                        mRtmpSender.setListener(mSenderListener);
                        PolyvRTMPView.super.setSender(mRtmpSender);
                    }

                    // Reported only on the first open, since this whole block sits under the
                    // first-open flag.
                    callOnOpenCameraSuccessListener();
                    callOnPreparedListener();
                }
            }

            @Override
            public void onOpenFail(int error) {
                // The camera's error code is converted to this view's error reason before it is
                // reported.
                callOnErrorListener(new PolyvRTMPErrorReason(PolyvRTMPErrorReason.cameraOpenFailErrorCodeToPolyvRTMPErrorReason(error)));
            }

            @Override
            public void onCameraChanged() {
                callOnCameraChangeListener();
            }
        });
        //手势识别
        this.mGestureDetector = new GestureDetector(context, new GestureListener());
        // Returns false so the gesture detector only observes touches and the view's own touch
        // handling still runs.
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return false;
            }
        });
        RtmpPacker rtmpPacker = new RtmpPacker();
        // Sample rate, 16 and false match the audio params given to the sender, so packer and
        // sender agree on the audio format.
        rtmpPacker.configure(mDefinitionVO.getSampleRate(), 16, false);
        super.setPacker(rtmpPacker);
        super.setLivingStartListener(new LivingStartCallbacks.LivingStartListener() {
            @Override
            public void onStartFailed(int error) {
                // stop() also cancels pending push and session-id tasks before the error is
                // reported.
                PolyvRTMPView.this.stop();
                callOnErrorListener(new PolyvRTMPErrorReason(PolyvRTMPErrorReason.livingStartErrorCodeToPolyvRTMPErrorReason(error)));
            }

            @Override
            public void onStarted() {
                setPlayerBufferingViewVisibility(View.GONE);
                callOnLivingStartSuccessListener();

                // A session id already fetched, as for session type 2, is reported at once.
                // Otherwise one is fetched on the worker thread after streaming has started,
                // replacing any fetch still pending.
                if (sessionVO != null && !TextUtils.isEmpty(sessionVO.getSessionId())) {
                    callOnCallbackSessionIdListenerOnSuccess(sessionVO.getSessionId());
                } else {
                    cancelPushSessionIdFuture();
                    if (executorService != null) {
                        pushSessionIdFuture = executorService.submit(new SessionIdTask());
                    }
                }
            }
        });
        super.setOnAudioDenoiseListener(new OnAudioDenoiseListener() {
            @Override
            public byte[] denoise(byte[] input) {
                // Denoises a copy, so the array passed in is not altered by this code; the
                // processor was initialised in setConfiguration.
                byte[] tmp = new byte[input.length];
                System.arraycopy(input, 0, tmp, 0, input.length);
                audioAEC.AudioDeNose44KL(tmp);
                return tmp;
            }
        });
        super.setTakePictureListener(new TakePictureListener() {
            @Override
            public void onTakePicture(Bitmap bitmap) {
                callOnTakePictureListener(bitmap);
            }
        });
    }

    @Override
    public void toggleFrontBackCamera() {
        switchCamera();
    }

    @Override
    public void switchCamera() {
        super.switchCamera();
    }

    @Override
    public boolean isBackCamera() {
        // Uses the parent's camera data because this class's getCameraData override returns null.
        return super.getCameraData().facing == CameraData.FACING_BACK;
    }

    /**
     * 已废弃
     *
     * @param m_SessionId
     */
    @Override
    @Deprecated
    public void capture(String m_SessionId) {
        capture();
    }

    /**
     * 已废弃
     */
    @Override
    @Deprecated
    public void capture() {
        // Funnels into the four-argument form with empty credentials and session type 1, which
        // skips the credential check.
        capture("", "", "", 1);
    }

    /**
     * 已废弃
     *
     * @param channelId
     */
    @Override
    @Deprecated
    public void capture(String channelId, String appId, String appSecret) {
        capture(channelId, appId, appSecret, 1);
    }

    @Override
    @Deprecated
    public void capture(String channelId, String appId, String appSecret, int sessionType) {
        // Session type 2 needs channel, appId and appSecret because it asks the server for a
        // session id before pushing; other types pass with empty values.
        if (sessionType == 2 &&
                (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret))) {
            callOnErrorListener(new PolyvRTMPErrorReason(10017));
            return;
        }
        // Clears the previous session so onStarted and SessionIdTask cannot pick up an old id.
        // Shows the indicator until a start, publish failure, disconnection or error hides it.
        sessionVO = null;
        setPlayerBufferingViewVisibility(View.VISIBLE);
        // Without cached login publish info, login runs again first; on success, the appId and
        // appSecret from the refreshed info replace the ones passed in.
        if (PolyvRTMPLoginVerify.getPolyvPublishVO() == null) {
            PolyvRTMPLoginVerify.reverify(new IPolyvRTMPLoginListener() {
                @Override
                public void onSuccess(String[] infoList) {
                    startCapture(channelId, PolyvRTMPLoginVerify.getPolyvPublishVO().getAppId(), PolyvRTMPLoginVerify.getPolyvPublishVO().getAppSecret(), sessionType);
                }

                @Override
                public void onError(PolyvRTMPLoginErrorReason loginErrorReason) {
                    Log.e(TAG, String.format("重新登陆失败，失败类型:%d，错误信息:%s", loginErrorReason.getType(), loginErrorReason.getMsg()));
                    PolyvRTMPView.this.setPlayerBufferingViewVisibility(View.GONE);
                    callOnErrorListener(new PolyvRTMPErrorReason(10016));
                }
            }, context);
        } else {
            startCapture(channelId, appId, appSecret, sessionType);
        }
    }

    @Override
    public void beginLive(String channelId) {
        beginLive(channelId, 1);
    }

    @Override
    public void beginLive(String channelId, int sessionType) {
        // Only the channel id is checked here. The credentials come from the cached login and are
        // empty when none exists, which capture rejects for session type 2.
        if (TextUtils.isEmpty(channelId)) {
            callOnErrorListener(new PolyvRTMPErrorReason(10017));
            return;
        }
        PolyvPublishVO polyvPublishVO = PolyvRTMPLoginVerify.getPolyvPublishVO();
        String appId = "";
        String appSecret = "";
        if (polyvPublishVO != null) {
            appId = polyvPublishVO.getAppId();
            appSecret = polyvPublishVO.getAppSecret();
        }
        capture(channelId, appId, appSecret, sessionType);
    }

    private void startCapture(String channelId, String appId, String appSecret, int sessionType) {
        // Checks login info again because the reverify path reaches here asynchronously; the task
        // receives this info object and works from it.
        PolyvPublishVO polyvPublishVO = PolyvRTMPLoginVerify.getPolyvPublishVO();
        if (polyvPublishVO == null) {
            setPlayerBufferingViewVisibility(View.GONE);
            callOnErrorListener(new PolyvRTMPErrorReason(10015));
            return;
        }

        // Any earlier push task is cancelled first, so repeating beginLive replaces the pending
        // attempt instead of queueing another.
        cancelPushStreamFuture();
        pushStreamFuture = executorService.submit(new PushStreamTask(channelId, appId, appSecret, sessionType, polyvPublishVO));
    }

    private void cancelPushStreamFuture() {
        // cancel(true) interrupts a running task. When cancel returns false, the task completed in
        // the meantime, and get() waits for it while ignoring any exception, so the old task is
        // over before a new one is submitted.
        if (pushStreamFuture != null && !pushStreamFuture.isDone()) {
            //如果mayInterruptIfRunning为true且Future正在执行，则取消任务。如果返回false，Future可能无法取消。
            boolean cancelResult = pushStreamFuture.cancel(true);
            if (!cancelResult) {
                try {
                    pushStreamFuture.get();
                } catch (Exception e) {
                }
            }
        }
    }

    private void cancelPushSessionIdFuture() {
        // Same approach as cancelPushStreamFuture, applied to the session-id fetch.
        if (pushSessionIdFuture != null && !pushSessionIdFuture.isDone()) {
            boolean cancelResult = pushSessionIdFuture.cancel(true);
            if (!cancelResult) {
                try {
                    pushSessionIdFuture.get();
                } catch (Exception e) {
                }
            }
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Positive x means the finger moved leftward. For example, a start at 400 and an end
            // at 250 gives 150, which passes the 100-pixel threshold when the horizontal speed is
            // above 200.
            float x = e1.getX() - e2.getX();
            if (x > 100 && Math.abs(velocityX) > 200) {
                // 从右向左滑
            } else if (x < -100 && Math.abs(velocityX) > 200) {
                // 从左向右
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        // The parent stop runs first, then both background tasks are cancelled.
        super.stop();
        cancelPushStreamFuture();
        cancelPushSessionIdFuture();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void dispose() {
        // Stops and releases the pipeline, drops listeners, clears references, shuts down the
        // executor so it accepts no new tasks, and ends the audio processor last. setConfiguration
        // and beginLive rely on the context and executor cleared here, so dispose is final for
        // this instance.
        stop();
        release();
        clearListener();
        context = null;
        pushStreamFuture = null;
        pushSessionIdFuture = null;
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
        sessionVO = null;
        mDefinitionVO = null;
        playerBufferingView = null;
        mVideoConfiguration = null;
        mGestureDetector = null;
        mRtmpSender = null;
        audioAEC.ExitAudioDeNose();

    }

    @Override
    public void destroy() {
        dispose();
    }

    /**
     * 设置缓冲指示器
     */
    @Override
    public void setPlayerBufferingIndicator(View playerBufferingView) {
        // Only stored here; its visibility is changed later through
        // setPlayerBufferingViewVisibility on the handler.
        this.playerBufferingView = playerBufferingView;
    }

    @Override
    public void setRenderScreenSize(int aspectRatio) {
        super.setAspectRatio(aspectRatio);
    }

    @Override
    public void setEffect(Effect effect) {
        super.setEffect(effect);
        // Keeps isBeautyEffect in step with effects set from outside, so switchEffect flips in the
        // right direction.
        if (effect instanceof BeautyEffect) {
            isBeautyEffect = true;
        } else {
            isBeautyEffect = false;
        }
    }

    /**
     * 切换美颜
     */
    @Override
    public void switchEffect() {
        // Toggles between the two effects built in init, reusing them instead of creating new ones
        // each time.
        if (isBeautyEffect) {
            super.setEffect(nullEffect);
        } else {
            super.setEffect(beautyEffect);
        }
        isBeautyEffect = !isBeautyEffect;
    }

    //定义上述playerBufferingView的可见（visibility=View.VISIBLE）与不可见（visibility=View.GONE）
    private void setPlayerBufferingViewVisibility(final int visibility) {
        // Posts to the handler because callers include the worker thread and sender callbacks. The
        // null check is repeated inside the runnable since dispose may clear the view before it
        // runs.
        if (playerBufferingView != null && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerBufferingView != null) {
                        playerBufferingView.setVisibility(visibility);
                    }
                }
            });
        }
    }

    // 通知服务端推流信息，返回会话id，失败时返回空串
    private String getData(String channelId, String appId, String appSecret, String publishName) {
        // Any empty input returns an empty string without sending a request.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(publishName)) {
            return "";
        }
        List<String> urlList = new ArrayList<>(2);
        urlList.add("https://api.live-service.example/live/client/notify_stream2.json");

        // Tries each URL up to three times and returns the first non-empty id; with one URL in the
        // list, that is at most three requests.
        for (String url : urlList) {
            for (int i = 0; i < 3; i++) {
                String sessionId = sendNotifyStream(url, channelId, appId, appSecret, publishName);
                if (!TextUtils.isEmpty(sessionId)) {
                    return sessionId;
                }
            }
        }
        return "";
    }

    private String sendNotifyStream(String url, String channelId, String appId, String appSecret, String publishName) {
        // The signature is the lowercase hex digest of a fixed prefix, the channel id and the
        // current millisecond timestamp; the same timestamp is sent in the body.
        String currentTS = String.valueOf(System.currentTimeMillis());
        String signSrc = "live." + "live-service.example" + channelId + currentTS;
        String sign = DigestUtil.digestHex(signSrc).toLowerCase();
        // Form-encoded body; video width and height are appended only once the video configuration
        // exists.
        String myData = "number=" + channelId
                + "&stream=" + publishName
                + "&sign=" + sign
                + "&timestamp=" + currentTS
                + (mVideoConfiguration == null ? "" : "&videowidth=" + mVideoConfiguration.width + "&videoheight=" + mVideoConfiguration.height);

        HttpRequestExecutor executor = HttpRequestExecutor.create(
                HttpRequestExecutor.RequestBuilder2.create(url, "POST").setBody(myData)
        );
        String result = executor.execute().data;
        // A response of "0" counts as failure and becomes an empty string, which makes getData try
        // again.
        if ("0".equals(result)) {
            return "";
        }
        return result;
    }

    private String getSessionIdFromLocal() {
        String currentTS = String.valueOf(System.currentTimeMillis());
        // The id is the first 10 characters of the lowercase digest of the current millisecond
        // time.
        return DigestUtil.digestHex(currentTS).toLowerCase().substring(0, 10);
    }

    /**
     * Holds the inputs of one push attempt. It runs on the single-thread executor, so push and
     * session-id tasks never overlap.
     */
    private class PushStreamTask implements Runnable {
        private final String channelId;
        private final String appId;
        private final String appSecret;
        private final int sessionType;
        private final PolyvPublishVO publishVO;

        private PushStreamTask(String channelId, String appId, String appSecret, int sessionType, PolyvPublishVO publishVO) {
            this.channelId = channelId;
            this.appId = appId;
            this.appSecret = appSecret;
            this.sessionType = sessionType;
            this.publishVO = publishVO;
        }

        @Override
        public void run() {
            // A new session object is created on every attempt. For type 2, the server must return
            // a session id before any connection is made; if it doesn't, the task hides the
            // indicator, reports the failure and ends.
            sessionVO = new PolyvSessionVO(channelId, appId, appSecret, publishVO.getPublishName());
            if (sessionType == 2) {
                String sessionId = getData(channelId, appId, appSecret, publishVO.getPublishName());
                if (TextUtils.isEmpty(sessionId)) {
                    setPlayerBufferingViewVisibility(View.GONE);
                    callOnCallbackSessionIdListenerOnFailure();
                    return;
                }
                sessionVO.setSessionId(sessionId);
            }

            // The push URL is the publish base URL plus the publish name. Protected URLs get the
            // suffix appended, NGB mode resolves a separate URL first, and isRecording is set as
            // soon as connect() is called.
            String pushUrl = publishVO.getUrl() + publishVO.getPublishName();
            if (publishVO.isNgbEnabled()) {
                pushNgbUrl(pushUrl);
            } else {
                if (publishVO.isUrlProtected()) {
                    mRtmpSender.setUrl(String.format("%s%s", pushUrl, publishVO.getSuffix()));
                    mRtmpSender.connect();
                    isRecording = true;
                } else {
                    mRtmpSender.setUrl(pushUrl);
                    mRtmpSender.connect();
                    isRecording = true;
                }
            }
        }

        private void pushNgbUrl(String pushUrl) {
            String ngbPushUrl = "";
            // Up to three lookups, stopping at the first non-empty answer; if all fail, the error
            // listener is called instead of connecting.
            for (int i = 0; i < 3; i++) {
                ngbPushUrl = requestNgbUrl(pushUrl);
                if (!TextUtils.isEmpty(ngbPushUrl)) {
                    break;
                }
            }
            if (TextUtils.isEmpty(ngbPushUrl)) {
                setPlayerBufferingViewVisibility(View.GONE);
                callOnErrorListener(new PolyvRTMPErrorReason(10003));
            } else {
                mRtmpSender.setUrl(ngbPushUrl);
                mRtmpSender.connect();
                isRecording = true;
                Log.d(TAG, String.format("NGB url=%s", ngbPushUrl));
            }
        }

        /**
         * Returns the URL read from the response body, or an empty string on a non-200 code or any
         * exception. Each attempt has 5-second connect and read timeouts.
         */
        private String requestNgbUrl(String pushUrl) {
            URL rURL;
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            ReadableByteChannel src = null;
            ByteArrayOutputStream arr = null;
            WritableByteChannel dest = null;
            String ngbUrl;
            try {
                rURL = new URL("http://sdkoptedge.chinanetcenter.com");
                connection = (HttpURLConnection) rURL.openConnection();
                // The push URL is sent in request headers, not in a body.
                connection.setRequestProperty("WS_URL", pushUrl);
                connection.setRequestProperty("WS_RETIP_NUM", "1");
                connection.setRequestProperty("WS_URL_TYPE", "3");
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                connection.connect();
                int code = connection.getResponseCode();
                if (code != 200) {
                    Log.e(TAG, "get ngb push url response code = " + String.valueOf(code));
                    return "";
                }
                inputStream = connection.getInputStream();
                src = Channels.newChannel(inputStream);
                arr = new ByteArrayOutputStream();
                dest = Channels.newChannel(arr);

                // The body is copied through NIO channels into memory in 1024-byte chunks. flip
                // exposes the bytes just read for writing out, and clear readies the buffer for
                // the next read.
                ByteBuffer dst = ByteBuffer.allocate(1024);
                //读
                while ((src.read(dst)) != -1) {
                    //写
                    dst.flip();
                    dest.write(dst);
                    dst.clear();// 将游标设置为0，同时limit=capacity；
                }
                dst.clear();
                String path = arr.toString();
                // Newlines and tabs are stripped so the body can be passed directly to the sender
                // as its URL.
                ngbUrl = path.replace("\n", "");//去除\n
                ngbUrl = ngbUrl.replace("\t", "");//去除\t
                return ngbUrl;
            } catch (Exception e) {
                Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
            } finally {
                // Each resource is closed in its own try, so one failing close does not skip the
                // rest.
                if (dest != null) {
                    try {
                        dest.close();
                    } catch (IOException e) {
                        Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
                if (arr != null) {
                    try {
                        arr.close();
                    } catch (IOException e) {
                        Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
                if (src != null) {
                    try {
                        src.close();
                    } catch (IOException e) {
                        Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e(TAG, PolyvRTMPSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
            }
            return "";
        }
    }

    /**
     * Fetches a session id after streaming has started when none was obtained beforehand.
     */
    private class SessionIdTask implements Runnable {
        @Override
        public void run() {
            if (sessionVO == null) return;

            String sessionId = getData(sessionVO.getChannel(), sessionVO.getAppId(),
                    sessionVO.getAppSecret(), sessionVO.getPublishName());
            if (TextUtils.isEmpty(sessionId)) {
                callOnCallbackSessionIdListenerOnFailure();
                return;
            }
            // sessionVO is read again after the network call because capture or dispose may have
            // cleared it meanwhile; this keeps an id from being stored on a discarded session.
            if (sessionVO == null) return;
            sessionVO.setSessionId(sessionId);
            callOnCallbackSessionIdListenerOnSuccess(sessionId);
        }
    }

    /**
     * Forwards to setRenderScreenSize, which calls the parent's setAspectRatio.
     */
    @Override
    @Deprecated
    public void setAspectRatio(int ratio) {
        setRenderScreenSize(ratio);
    }

    /***********************废弃接口***********************/
    @Override
    public void setClient(PublishClient publishClient) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setPacker(Packer packer) {

    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setSender(Sender sender) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setCameraConfiguration(CameraConfiguration configuration) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setVideoConfiguration(VideoConfiguration configuration) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setAudioConfiguration(AudioConfiguration configuration) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setCameraOpenListener(OnCameraOpenListener onCameraOpenListener) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setTakePictureListener(TakePictureListener takePictureListener) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setLivingStartListener(LivingStartCallbacks.LivingStartListener livingStartListener) {
    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void setOnAudioDenoiseListener(OnAudioDenoiseListener onAudioDenoiseListener) {

    }

    /**
     * @deprecated 已废弃
     */
    @Override
    @Deprecated
    public void init() {
    }

    /**
     * Always returns null; code in this class that needs camera data, such as isBackCamera, calls
     * the parent version instead.
     */
    @Override
    @Deprecated
    public CameraData getCameraData() {
        return null;
    }

}
