/*
 * Shows a bottom-sheet menu that combines share targets with actions on the current item: collect,
 * like, download, remove and recommend. Each option reports one int code through
 * ItemSelectedListener. Share, download, remove and recommend close the dialog after reporting.
 * Collect and like keep it open, so the caller can flip their icons with setCollectBtnSelected and
 * setLikeBtnSelected. The views are looked up in onCreate, which runs on first show, so the
 * setters that touch views need the dialog shown first. WeChat entries follow a feature-release
 * check, and showByEndless hides a fixed subset afterwards.
 */
package com.galmetra.android.defaults.els.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

public class ElsMoreMenu extends Dialog {

    /**
     * Codes passed to itemSelected. The share codes 0 to 2 have the same values as
     * ElsShareDialog's, so one handler can decode both dialogs.
     */
    public static final int TSCIRCLE = 2;
    public static final int WXFRIEND = 0;
    public static final int WXCIRCLE = 1;
    public static final int COLLECT = 3;
    public static final int LIKE = 4;
    public static final int DOWNLOAD = 5;
    public static final int REMOVE = 6;

    public static final int RECOMMEND = 7;

    /**
     * These flags only mirror the last value given to the matching setter; tapping the buttons
     * does not change them.
     */
    private boolean collectIsSelected = false;
    private boolean likeIsSelected = false;

    public LinearLayout els_share_dialog_ts_circle;
    public LinearLayout els_share_dialog_wx_friend;
    public LinearLayout els_share_dialog_wx_circle;
    public LinearLayout els_more_menu_collect_btn;
    public LinearLayout els_more_menu_like_btn;
    public LinearLayout els_more_menu_download_btn;
    public LinearLayout els_more_menu_delete_btn;
    public LinearLayout els_shared_dialog_recommend;
    /**
     * May stay null with the one-argument constructor; every click handler checks for null before
     * calling it.
     */
    private ItemSelectedListener mItemSelectedListener;

    public Button els_share_dialog_cancel;

    private ImageView collectIcon;
    private ImageView likeIcon;
    private ImageView downloadIcon;
    private TextView tvRecommend;
    private Context mContext;


    public interface ItemSelectedListener {
        void itemSelected(int type);
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.mItemSelectedListener = itemSelectedListener;
    }

    public ElsMoreMenu(Context context, ItemSelectedListener mItemSelectedListener) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.mItemSelectedListener = mItemSelectedListener;
    }

    public ElsMoreMenu(Context context) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_detail_more_menu);
        initWindowParams();
        initView();
    }

    /**
     * show() comes first because the view fields are found in onCreate during the first show. The
     * hiding then overrides the WeChat feature check made in initView. The TS circle, collect,
     * like and recommend entries keep whatever visibility they had.
     */
    public void showByEndless() {
        show();

        els_share_dialog_wx_friend.setVisibility(View.GONE);
        els_share_dialog_wx_circle.setVisibility(View.GONE);
        els_more_menu_download_btn.setVisibility(View.GONE);
        els_more_menu_delete_btn.setVisibility(View.GONE);
    }

    /**
     * 初始化窗口参数
     */
    private void initWindowParams() {
        //获取Window对象
        Window window = getWindow();
        //设置窗口大小
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕信息
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The menu spans the full display width in pixels and sits at the bottom of the screen.
        layoutParams.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        // 设置动画
        window.setWindowAnimations(R.style.app_menu_bottom_enter_anim);
    }

    /**
     * 初始化视图对象和事件
     */
    private void initView() {
        els_share_dialog_ts_circle = findViewById(R.id.els_share_dialog_ts_circle);
        els_share_dialog_wx_friend = findViewById(R.id.els_share_dialog_wx_friend);
        els_share_dialog_wx_circle = findViewById(R.id.els_share_dialog_wx_circle);
        els_shared_dialog_recommend = findViewById(R.id.els_share_dialog_recommend);
        els_more_menu_collect_btn = findViewById(R.id.els_more_menu_collect_btn);

        // WeChat friend and circle entries appear only when the WECHAT_SHARE function is released;
        // otherwise they take no space.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_SHARE)) {
            els_share_dialog_wx_circle.setVisibility(View.VISIBLE);
            els_share_dialog_wx_friend.setVisibility(View.VISIBLE);
        }else {
            els_share_dialog_wx_circle.setVisibility(View.GONE);
            els_share_dialog_wx_friend.setVisibility(View.GONE);
        }

        els_more_menu_like_btn = findViewById(R.id.els_more_menu_like_btn);
        els_more_menu_download_btn = findViewById(R.id.els_more_menu_download_btn);
        els_more_menu_delete_btn = findViewById(R.id.els_more_menu_delete_btn);

        els_share_dialog_cancel = (Button) findViewById(R.id.els_share_dialog_cancel);

        collectIcon = (ImageView) findViewById(R.id.els_more_menu_collect_icon);
        likeIcon = (ImageView) findViewById(R.id.els_more_menu_like_icon);
        downloadIcon = (ImageView) findViewById(R.id.els_more_menu_download_icon);


        els_share_dialog_ts_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(TSCIRCLE);
                }
                dismiss();
            }
        });
        els_share_dialog_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(WXFRIEND);
                }
                dismiss();
            }
        });
        els_share_dialog_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(WXCIRCLE);
                }
                dismiss();
            }
        });
        // Collect does not dismiss, so the dialog stays open for the caller to update the icon.
        els_more_menu_collect_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(COLLECT);
                }
            }
        });
        // Like also keeps the dialog open, the same way as collect.
        els_more_menu_like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(LIKE);
                }
            }
        });
        // Reports DOWNLOAD whatever icon setDownloadStatus chose.
        els_more_menu_download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(DOWNLOAD);
                }
                dismiss();
            }
        });
        els_more_menu_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(REMOVE);
                }
                dismiss();
            }
        });
        els_shared_dialog_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.itemSelected(RECOMMEND);
                }
                dismiss();
            }
        });

        // Cancel closes the menu without notifying the listener.
        els_share_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // tvRecommend is only available after onCreate, so setRecommendBtnText needs the dialog
        // shown first.
        tvRecommend = findViewById(R.id.tvRecommend);
    }

    public boolean getCollectIsSelected() {
        return collectIsSelected;
    }

    /**
     * Swaps the icon, then records the state. For example, setCollectBtnSelected(true) shows the
     * selected drawable and makes getCollectIsSelected() return true.
     */
    public void setCollectBtnSelected(boolean isSelected) {
        if (isSelected) {
            collectIcon.setImageResource(R.drawable.els_menu_collect_btn_selected);
        } else {
            collectIcon.setImageResource(R.drawable.els_menu_collect_btn_normal);
        }
        collectIsSelected = isSelected;
    }

    public boolean getLikeIsSelected() {
        return likeIsSelected;
    }

    public void setLikeBtnSelected(boolean isSelected) {
        if (isSelected) {
            likeIcon.setImageResource(R.drawable.els_menu_like_btn_selected);
        } else {
            likeIcon.setImageResource(R.drawable.els_menu_like_btn_normal);
        }
        likeIsSelected = isSelected;
    }

    /**
     * Hidden means GONE, so the row leaves no gap in the layout.
     */
    public void setRemoveBtnVisible(boolean isVisible) {
        els_more_menu_delete_btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes only the icon between the enabled and disabled drawables; the button stays
     * clickable.
     */
    public void setDownloadStatus(boolean isDownload) {
        if (isDownload) {
            downloadIcon.setImageResource(R.drawable.els_menu_download_btn);
        } else {
            downloadIcon.setImageResource(R.drawable.els_menu_download_disabled_btn);
        }
    }

    /**
     * Only makes the recommend entry visible; nothing here hides it again.
     */
    public void setShowRecommondBtn(){
        els_shared_dialog_recommend.setVisibility(View.VISIBLE);
    }

    public void setRecommendBtnText(String text){
        tvRecommend.setText(text);
    }
}
