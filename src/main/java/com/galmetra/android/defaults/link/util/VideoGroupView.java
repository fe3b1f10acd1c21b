/*
 * Lays out a conference view in which one stream fills the whole area and up to four others sit as
 * quarter-width tiles along the bottom quarter. Each remote stream is a VideoCell with a
 * CellStateView overlay at the same index, and the local camera has its own pair that is created
 * in init. setLayoutInfos brings the cell lists into line with the latest VideoInfo list and
 * requests layout. onLayout then places the children from choose and nemoDualStateNum and rebuilds
 * their tap listeners. Frames are drawn by handler runnables that keep reposting themselves, and a
 * presenter must be set before any remote cell is laid out or a video is tapped.
 */
package com.galmetra.android.defaults.link.util;

import android.content.Context;
import android.log.L;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.OpenGLTextureView;
import com.ainemo.sdk.otf.VideoInfo;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.link.presenter.LinkVideoPresenter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoGroupView extends ViewGroup {

    private static final String TAG = "VideoGroupView";
    /**
     * Raw pixel inset applied to the left and bottom of every small tile.
     */
    private static final int CELL_VIDEO_PADDING = 15;

    private OpenGLTextureView localVideoView;
    private CellStateView cellStateView;
    private String upName;
    /**
     * Index of the remote cell shown full screen, or -1 when the local camera is full screen;
     * onLayout resets it to 0 when it points past the laid-out cells.
     */
    private int     choose = 0;
    /**
     * One-shot request to show a given cell full screen; onLayout copies it into choose and sets
     * it back to -1.
     */
    private int nemoDualStateNum = -1;
    private List<VideoCell> mVideoViews      = new CopyOnWriteArrayList<>();
    /**
     * Kept index for index with mVideoViews: entry i is the overlay for cell i, and every loop
     * below reads both lists with the same index.
     */
    private List<CellStateView> mCellStateViews = new CopyOnWriteArrayList<>();

    /**
     * Created on the constructing thread, so every posted runnable runs on that thread's looper.
     */
    private Handler handler = new Handler();

    private LinkVideoPresenter presenter;

    /**
     * Asks each remote cell to draw, then reposts itself through requestRender, so the loop runs
     * every 66 ms until stopRender or destroy removes it; iterating the copy-on-write list means
     * cells changed meanwhile do not break the loop.
     */
    private Runnable drawVideoFrameRunnable = new Runnable() {
        @Override
        public void run() {
            Iterator<VideoCell> iterator = mVideoViews.iterator();
            while (iterator.hasNext()) {
                VideoCell videoCell = iterator.next();
                videoCell.requestRender();
            }
            requestRender();
        }
    };

    /**
     * Same self-reposting loop for the local camera view only; it is controlled separately by
     * requestLocalFrame and stopLocalFrameRender.
     */
    private Runnable drawLocalVideoFrameRunnable = new Runnable() {
        @Override
        public void run() {
            localVideoView.requestRender();
            requestLocalVideoRender();
        }
    };

    private int mCellPadding;
    /**
     * When false, only the full-screen view is shown and the small tiles are hidden.
     */
    private boolean drawMute = true;

    public String getUpName() {
        return this.upName;
    }

    /**
     * Toggles every remote tile except the chosen one; the local pair is toggled only while a
     * remote cell is full screen, so a full-screen local view is never hidden here.
     */
    public void setDrawMute(boolean isDrawMute) {
        this.drawMute = isDrawMute;
        if (!isDrawMute) {
            for (int i = 0; i < mVideoViews.size(); i++) {
                if (i != choose) {
                    mCellStateViews.get(i).setVisibility(View.GONE);
                    mVideoViews.get(i).setVisibility(View.GONE);
                }
            }
            if (choose != -1) {
                localVideoView.setVisibility(View.GONE);
                cellStateView.setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < mVideoViews.size(); i++) {
                if (i != choose) {
                    mCellStateViews.get(i).setVisibility(View.VISIBLE);
                    mVideoViews.get(i).setVisibility(View.VISIBLE);
                }
            }
            if (choose != -1) {
                localVideoView.setVisibility(View.VISIBLE);
                cellStateView.setVisibility(View.VISIBLE);
            }
        }
        requestLayout();
    }

    public boolean isMicMute() {
        return micMute;
    }

    private boolean micMute;

    /**
     * The flag is stored and forwarded to the local overlay only; remote overlays get their mute
     * state from setLayoutInfos.
     */
    public void setMicMute(boolean micMute) {
        this.micMute = micMute;
        if (cellStateView != null) {
            cellStateView.setMuteAudio(micMute);
        }
    }

    /**
     * Changes only the local overlay's label.
     */
    public void setName(String name) {
        if (cellStateView != null) {
            cellStateView.setmProfileName(name);
        }
    }

    private Context mContext;

    /**
     * Applies to the local overlay with no mute reason.
     */
    public void setVideoMute(boolean videoMute) {
        L.i(TAG, "setVideoMute mVideoMute 5" + videoMute);
        if (cellStateView != null) {
            L.i(TAG, "setVideoMute mVideoMute 6" + videoMute);
            cellStateView.setVideoMute(videoMute, null);
        }
    }

    public VideoGroupView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public VideoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * The local view is added first and its overlay second, so the overlay starts above it; its
     * source is the SDK's local stream ID.
     */
    private void init() {
        this.mCellPadding = (int) getResources().getDimension(R.dimen.mc_dp_5);
        this.localVideoView = new OpenGLTextureView(getContext());
        localVideoView
                .setSourceID(NemoSDK.getInstance().getLocalVideoStreamID());
        localVideoView.setContent(false);
        addView(localVideoView);

        cellStateView = new CellStateView(mContext, MainApplication.getUserInfo().getUserName());
        cellStateView.setmProfileName(MainApplication.getUserInfo().getUserName());
        addView(cellStateView);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
        // Only the first four remote cells are placed, because the bottom strip has four
        // quarter-width slots.
        final int count = Math.min(mVideoViews.size(), 4);

        // With choose at -1 this test is false, so the local full-screen choice survives.
        if (count <= choose) {
            this.choose = 0;
        }

        // With no remote cells, the local view and overlay fill the area, and a tap on the local
        // view goes to the presenter.
        if (count == 0) {
            localVideoView.layout(l, t, r, b);
            localVideoView.bringToFront();
            cellStateView.layout(l,t,r,b);
            cellStateView.setLocalFullScreen(true);
            cellStateView.bringToFront();
            localVideoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setOnVideoclick();
                    nemoDualStateNum = -1;
                }
            });
        } else {
            // A remote cell is full screen, and the local view takes strip slot 0. For example, at
            // 800x600 from l=0 with choose=1, tile 0 moves to x 215..400, tile 2 sits at 415..600
            // and tile 3 at 615..800, with y running 450..585, and the local view sits at 15..200.
            // Cells before choose shift right by one slot, so the chosen cell leaves no gap.
            if (choose != -1) {
                for (int i = 0; i < count; i++) {
                    if (i == choose) {
                        mVideoViews.get(choose).layout(l, t, r, b);
                        mCellStateViews.get(choose).layout(l, t, r, b);
                        upName = mCellStateViews.get(choose).getmProfileName();
                        mCellStateViews.get(choose).setLocalFullScreen(true);
                        presenter.setUpName(upName);
                    }
                    if (drawMute) {
                        if (i < choose) {
                            mVideoViews.get(i)
                                    .layout((r - l) / 4 * (i + 1) + CELL_VIDEO_PADDING,
                                            (b - t) * 3 / 4, + (r - l) / 4 * (i + 2),
                                            b - CELL_VIDEO_PADDING);
                            mVideoViews.get(i).bringToFront();
                            mCellStateViews.get(i).layout((r - l) / 4 * (i + 1) + CELL_VIDEO_PADDING,
                                    (b - t) * 3 / 4, + (r - l) / 4 * (i + 2),
                                    b - CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).bringToFront();
                            mCellStateViews.get(i).setLocalFullScreen(false);
                        } else if (i > choose) {
                            mVideoViews.get(i).layout((r - l) / 4 * i + CELL_VIDEO_PADDING,
                                    (b - t) * 3 / 4, + (r - l) / 4 * (i + 1), b - CELL_VIDEO_PADDING);
                            mVideoViews.get(i).bringToFront();
                            mCellStateViews.get(i).layout((r - l) / 4 * i + CELL_VIDEO_PADDING,
                                    (b - t) * 3 / 4, + (r - l) / 4 * (i + 1), b - CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).bringToFront();
                            mCellStateViews.get(i).setLocalFullScreen(false);
                        }
                        localVideoView.layout(l + CELL_VIDEO_PADDING, ((b - t) * 3 / 4),
                                (r + l) / 4, b - CELL_VIDEO_PADDING);
                        cellStateView.setLocalFullScreen(false);
                        localVideoView.bringToFront();
                        cellStateView.layout(l + CELL_VIDEO_PADDING, ((b - t) * 3 / 4),
                                (r + l) / 4, b - CELL_VIDEO_PADDING);
                        cellStateView.bringToFront();
                    }
                }
                // 点击本地小窗，切换为本地全屏
                localVideoView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose = -1;
                        requestLayout();
                        nemoDualStateNum = -1;
                    }
                });
            } else if (choose == -1 && nemoDualStateNum == -1) {
                localVideoView.layout(l, t, r, b);
                localVideoView.bringToFront();
                cellStateView.layout(l,t,r,b);
                cellStateView.setLocalFullScreen(true);
                cellStateView.bringToFront();
                upName = cellStateView.getmProfileName();
                presenter.setUpName(upName);

                if (drawMute) {
                    for (int i = 0; i < count; i++) {
                        if (i == 0) {
                            mVideoViews.get(i)
                                    .layout(l + CELL_VIDEO_PADDING, (b - t) * 3 / 4, (r + l) / 4,
                                            b - CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).setLocalFullScreen(false);
                            mVideoViews.get(i).bringToFront();
                            mCellStateViews.get(i).layout(l + CELL_VIDEO_PADDING, (b - t) * 3 / 4,
                                    (r + l) / 4, b - CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).bringToFront();
                        } else {
                            mVideoViews.get(i)
                                    .layout((r - l) / 4 * i + CELL_VIDEO_PADDING, (b - t) * 3 / 4,
                                            + (r - l) / 4 * (i + 1), b - CELL_VIDEO_PADDING);
                            mVideoViews.get(i).bringToFront();
                            mCellStateViews.get(i).setLocalFullScreen(false);
                            mCellStateViews.get(i).layout((r - l) / 4 * i + CELL_VIDEO_PADDING, (b - t) * 3 / 4,
                                    + (r - l) / 4 * (i + 1), b - CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).bringToFront();
                        }
                    }
                }
                localVideoView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.setOnVideoclick();
                        nemoDualStateNum = -1;
                    }
                });
            }

            // A pending content request lays out that cell full screen, using the same slot
            // shifting as the chosen-cell branch. When choose was also set, these bounds replace
            // the ones given above.
            if (nemoDualStateNum > -1) {
                for (int i = 0; i < count; i++) {
                    if (i == nemoDualStateNum) {
                        mVideoViews.get(nemoDualStateNum).layout(l, t, r, b);
                        mCellStateViews.get(nemoDualStateNum).layout(l, t, r, b);
                        upName = mCellStateViews.get(nemoDualStateNum).getmProfileName();
                        mCellStateViews.get(nemoDualStateNum).setLocalFullScreen(true);
                        presenter.setUpName(upName);
                    }
                    if (drawMute) {
                        if (i < nemoDualStateNum) {
                            mVideoViews.get(i)
                                    .layout((r - l) / 4 * (i + 1) + CELL_VIDEO_PADDING,
                                            (b - t) * 3 / 4, + (r - l) / 4 * (i + 2),
                                            b - CELL_VIDEO_PADDING);
                            mVideoViews.get(i).bringToFront();
                            mCellStateViews.get(i).layout((r - l) / 4 * (i + 1) + CELL_VIDEO_PADDING,
                                    (b - t) * 3 / 4, + (r -l)/4*(i+2),b-CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).bringToFront();
                            mCellStateViews.get(i).setLocalFullScreen(false);
                        } else if (i > nemoDualStateNum) {
                            mVideoViews.get(i)
                                    .layout((r - l) / 4 * i + CELL_VIDEO_PADDING, (b - t) * 3 / 4,
                                            + (r - l) / 4 * (i + 1), b - CELL_VIDEO_PADDING);
                            mVideoViews.get(i).bringToFront();
                            mCellStateViews.get(i).layout((r - l) / 4 * i + CELL_VIDEO_PADDING, (b - t) * 3 / 4,
                                    + (r - l) / 4 * (i + 1), b - CELL_VIDEO_PADDING);
                            mCellStateViews.get(i).bringToFront();
                            mCellStateViews.get(i).setLocalFullScreen(false);
                        }

                        localVideoView.layout(l + CELL_VIDEO_PADDING, ((b - t) * 3/ 4),
                                (r + l) / 4, b - CELL_VIDEO_PADDING);
                        cellStateView.setLocalFullScreen(false);
                        localVideoView.bringToFront();
                        cellStateView.layout(l + CELL_VIDEO_PADDING, ((b - t) * 3/ 4),
                                (r + l) / 4, b - CELL_VIDEO_PADDING);
                        cellStateView.bringToFront();
                    }
                }
                // The request is committed into choose and cleared, and another pass is scheduled
                // so that the next layout takes the normal chosen-cell branch.
                choose = nemoDualStateNum;
                nemoDualStateNum = -1;
                requestLayout();
            }
        }
        // Listeners are rebuilt on every pass so that they match the current choose: a small tile
        // promotes itself to full screen, and the full-screen cell passes taps to the presenter.
        if (ListUtil.isNotEmptyList(mVideoViews)){
            for (int i = 0; i < mVideoViews.size(); i++) {
                if (choose != i) {
                    final int finalN = i;
                    mVideoViews.get(i).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose = finalN;
                            requestLayout();
                        }
                    });
                } else {
                    mVideoViews.get(choose).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.setOnVideoclick();
                        }
                    });
                }
            }
        }
    }

    /**
     * True only for the three named layout states; a null info gives false.
     */
    private boolean isNoVideoState(VideoInfo videoInfo) {
        if (videoInfo != null && (videoInfo.getLayoutVideoState()
                .equals("kLayoutStateNoDecoder") || videoInfo.getLayoutVideoState()
                .equals("kLayoutStateNoBandwidth") || videoInfo.getLayoutVideoState()
                .equals("kLayoutStateRequesting"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works in three passes. The first updates cells whose participant ID is still listed and
     * drops the rest. The second appends a new cell and overlay for each new participant. The
     * third turns a content stream into a full-screen request.
     */
    public void setLayoutInfos(List<VideoInfo> videoInfos, int nemoDualsNum) {
        L.i(TAG, "video info size is " + videoInfos.size() + "---videoinfos:" + videoInfos.toString());
        // The passed index is stored first, but the content scan at the end may replace it.
        this.nemoDualStateNum = nemoDualsNum;
        // Stale cells are collected and removed after the loop, so index i stays valid for both
        // lists while they are walked in step.
        List<VideoCell> removeCandidates = new CopyOnWriteArrayList<>();
        List<CellStateView> removeStateCandidates = new CopyOnWriteArrayList<>();
        for (int i = 0; i < mVideoViews.size(); i++) {
            VideoCell videoCell = mVideoViews.get(i);
            CellStateView cellState = mCellStateViews.get(i);
            boolean remove = true;
            for (VideoInfo videoInfo : videoInfos) {
                if (videoInfo.getParticipantId() == videoCell.getParticipantId()) {
                    remove = false;
                    // The source ID, content flag, mute states and name are refreshed on every
                    // call for a cell that matches.
                    videoCell.setSourceID(videoInfo.getDataSourceID());
                    videoCell.setContent(videoInfo.isContent());
                    cellState.setMuteAudio(videoInfo.isAudioMute());
                    cellState.setContent(videoInfo.isContent());
                    cellState.setVideoMute(videoInfo.isVideoMute(), videoInfo.getVideoMuteReason());
                    cellState.setNoVideMute(isNoVideoState(videoInfo), videoInfo.getLayoutVideoState(),
                            videoInfo.getVideoMuteReason());

                    cellState.setmProfileName(videoInfo.getRemoteName());
                    break;
                }
            }
            // Each stale pair is detached from the view group at once and removed from the lists
            // after the loop.
            if (remove) {
                removeStateCandidates.add(cellState);
                removeCandidates.add(videoCell);
                removeView(videoCell);
                removeView(cellState);
            }
        }
        mVideoViews.removeAll(removeCandidates);
        mCellStateViews.removeAll(removeStateCandidates);

        for (VideoInfo videoInfo : videoInfos) {
            boolean add = true;
            for (VideoCell videoCell : mVideoViews) {
                if (videoCell.getParticipantId() == videoInfo.getParticipantId()) {
                    add = false;
                    break;
                }
            }
            // New pairs are appended, so surviving cells keep their relative order.
            if (add) {
                VideoCell videoCell = new VideoCell(getContext());
                videoCell.setParticipantId(videoInfo.getParticipantId());
                videoCell.setSourceID(videoInfo.getDataSourceID());
                mVideoViews.add(videoCell);
                CellStateView cellState = new CellStateView(mContext, videoInfo.getRemoteName());
                cellState.setMuteAudio(videoInfo.isAudioMute());
                cellState.setVideoMute(videoInfo.isVideoMute(), videoInfo.getVideoMuteReason());
                cellState.setNoVideMute(isNoVideoState(videoInfo), videoInfo.getLayoutVideoState(),
                        videoInfo.getVideoMuteReason());
                cellState.setmProfileName(videoInfo.getRemoteName());
                cellState.setContent(videoInfo.isContent());

                mCellStateViews.add(cellState);
                addView(videoCell);
                addView(cellState);
            }
        }

        // The last content overlay wins, and only when more than one cell exists; for example,
        // cells [A, B(content)] set the request to 1.
        for (int i = 0; i < mCellStateViews.size(); i++) {
            if (mCellStateViews.get(i).isContent()) {
                if (mCellStateViews.size() > 1) {
                    this.nemoDualStateNum = i;
                }
            }
        }
        // Posts the remote redraw runnable, which then keeps reposting itself, and schedules a new
        // layout.
        requestRender();
        requestLayout();
    }

    /**
     * Clears both lists and every pending runnable, local and remote; the child views stay
     * attached.
     */
    public void destroy() {
        destroyDrawingCache();
        mVideoViews.clear();
        mCellStateViews.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops only the remote loop; the local loop keeps running.
     */
    public void stopRender() {
        handler.removeCallbacks(drawVideoFrameRunnable);
    }

    private void requestRender() {
        handler.postDelayed(drawVideoFrameRunnable, 66);
    }

    /**
     * Any pending local runnable is removed first, so repeated calls keep a single local loop.
     */
    public void requestLocalFrame() {
        handler.removeCallbacks(drawLocalVideoFrameRunnable);
        requestLocalVideoRender();
    }

    public void stopLocalFrameRender() {
        handler.removeCallbacks(drawLocalVideoFrameRunnable);
    }

    private void requestLocalVideoRender() {
        handler.postDelayed(drawLocalVideoFrameRunnable, 66);
    }

    /**
     * Each child is measured unconstrained at the parent's size; its real bounds come only from
     * onLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        }
    }

    public void setPresenter(LinkVideoPresenter presenter) {
        this.presenter = presenter;
    }
}
