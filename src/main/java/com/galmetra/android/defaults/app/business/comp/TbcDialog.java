/*
 * Builds a dialog with an optional title, an optional body and an optional row of buttons, each
 * filled from strings or resource ids. Everything is configured in the constructor on a view
 * inflated there, before the dialog is shown. onCreate then attaches that view and sets the window
 * width to the screen width divided by 1.25. Builder collects the values and picks one of two
 * themes by the shadow flag. A button press is reported to BtnSelectListener with the label, the
 * button's index within its own list and the dialog.
 */
package com.galmetra.android.defaults.app.business.comp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.mc.util.DensityUtils;

/**
 * dialog
 */
public class TbcDialog extends Dialog {
    
    /**
     * Used to create buttons and dividers at runtime and to measure the screen width.
     */
    private Context mContext;
    
    /**
     * Inflated once without a parent; every lookup goes through it because setContentView happens
     * only in onCreate.
     */
    private View dialogView;
    
    private String mTitle;
    
    /**
     * Zero means no resource id was given.
     */
    private int mTitleResId;
    
    private String mContent;
    
    private int mContentResId;
    
    /**
     * String buttons are added first, then resource-id buttons; either or both arrays may be set.
     */
    private String[] mBtnTextList;
    
    private int[] mBtnTextResIdList;
    
    private BtnSelectListener mBtnSelectListener;
    
    public TbcDialog(Context context, int themeResId, String title, int titleRedId, String content, int contentResId,
    		String[] btnTextList, int[] btnTextResIdList, BtnSelectListener listener) {
        super(context, themeResId);
        mContext = context;
        mTitle = title;
        mTitleResId = titleRedId;
        mContent = content;
        mContentResId = contentResId;
        mBtnTextList = btnTextList;
        mBtnTextResIdList = btnTextResIdList;
        mBtnSelectListener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(com.galmetra.android.defaults.R.layout.app_dialog, null);
        // Runs before onCreate, so the views are set up while dialogView is still detached.
        initComponents();
    }
    
    /**
     *    initComponents 初始化全部组件
     */
    private void initComponents() {
        setTitle(mTitle, mTitleResId);
        setContent(mContent, mContentResId);
        setButtons(mBtnTextList, mBtnTextResIdList, mBtnSelectListener);
    }
    
    /**
     * setTitle 设置标题
     * @param title 标题文本
     * @param titleResId 标题文本 res id
     */
    private void setTitle(String title, int titleResId) {
        RelativeLayout titleLayout = (RelativeLayout) dialogView.findViewById(R.id.app_dialog_title_layout);
        TextView mTitleText = (TextView) dialogView.findViewById(R.id.app_dialog_title_tv);
        // The title section is hidden only when both sources are absent; when both are given the
        // resource text wins because it is set second, e.g. title "A" with a nonzero id shows the
        // resource string.
        if (title == null && titleResId == 0) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            if (title != null) {
                mTitleText.setText(title);
            }
            
            if (titleResId != 0) {
                mTitleText.setText(titleResId);
            }
        }
    }
    
    /**
     * setContent 设置内容
     * @param content 文本
     * @param contentResId 文本 res id
     */
    private void setContent(String content, int contentResId) {
        TextView mContentText = (TextView) dialogView.findViewById(R.id.app_dialog_content_tv);
        // Same rule as the title: hidden only when both are absent, and the resource id overrides
        // the string when both are set.
        if (content == null && contentResId == 0) {
            mContentText.setVisibility(View.GONE);
        } else {
            mContentText.setVisibility(View.VISIBLE);
            if (content != null) {
                mContentText.setText(content);
            }
        
            if (contentResId != 0) {
                mContentText.setText(contentResId);
            }
        }
        
    }
    
    /**
     * setButtons 设置按钮
     * @param btnTextList     按钮文本列表
     * @param btnTextResIdList 资源id列表
     * @param btnSelectListener  监听器
     */
    private void setButtons(String[] btnTextList, int[] btnTextResIdList, final BtnSelectListener btnSelectListener) {
        LinearLayout btnLayout = (LinearLayout) dialogView.findViewById(R.id.app_dialog_btn_layout);
        // Hidden only when both arrays are null; an empty array keeps the row visible with no
        // buttons in it.
        if (btnTextList == null && btnTextResIdList == null) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            if (null != btnTextList) {
                // 添加按钮集合
                for (int i = 0; i < btnTextList.length; i++) {
                    final String btnText = btnTextList[i];
                    Button btn = new Button(mContext);
                    // Zero width with weight 1 splits the row equally, e.g. three buttons each
                    // take a third of the width left after the 2 px dividers.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    btn.setLayoutParams(lp);
                    btn.setGravity(Gravity.CENTER);
                    btn.setTextColor(ResourcesUtils.getColor(R.color.app_dialog_btn_text_color));
                    // The dimension is applied as raw pixels, so no further sp scaling happens
                    // here.
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimen(R.dimen.mc_sp_16));
                    btn.setBackgroundColor(ResourcesUtils.getColor(R.color.trans));
                    btn.setText(btnText);
                    btn.setClickable(true);
                    // Index within the string list only, starting at 0.
                    final int position = i;
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // String-list buttons do not dismiss the dialog themselves; the
                            // listener can do so through the dialog argument.
                            if (btnSelectListener != null) {
                                btnSelectListener.itemSelected(btnText, position, TbcDialog.this);
                            }
                        }
                    });
                    
                    btnLayout.addView(btn);
                    
                    // Dividers go only between buttons, so n buttons get n-1 dividers, each 2 px
                    // wide.
                    if (i != btnTextList.length - 1) {
                        View div = new View(mContext);
                        div.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
                        div.setBackgroundColor(ResourcesUtils.getColor(R.color.app_dialog_divider_color));
                        btnLayout.addView(div);
                    }
                }
                
            }
    
            // When both lists are set, no divider is placed between the last string button and the
            // first resource-id button.
            if (null != btnTextResIdList) {
                // 添加按钮集合
                for (int i = 0; i < btnTextResIdList.length; i++) {
                    final int resId = btnTextResIdList[i];
                    Button btn = new Button(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    btn.setLayoutParams(lp);
                    btn.setGravity(Gravity.CENTER);
                    btn.setTextColor(ResourcesUtils.getColor(R.color.app_dialog_btn_text_color));
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimen(R.dimen.mc_sp_16));
                    btn.setBackgroundColor(ResourcesUtils.getColor(R.color.trans));
                    // Positions restart at 0 for this list, so a string button and a resource-id
                    // button can report the same position.
                    btn.setText(resId);
                    btnLayout.addView(btn);
                    final int position = i;
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (btnSelectListener != null) {
                                // The label is resolved from the resource id again at click time
                                // for the listener.
                                btnSelectListener.itemSelected(ResourcesUtils.getString(resId), position, TbcDialog.this);
                            }
                            // Unlike string-list buttons, these dismiss the dialog after notifying
                            // the listener, even when no listener is set.
                            TbcDialog.this.dismiss();
                        }
                    });
                    
                    if (i != btnTextResIdList.length - 1) {
                        View div = new View(mContext);
                        div.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
                        div.setBackgroundColor(ResourcesUtils.getColor(R.color.app_dialog_divider_color));
                        btnLayout.addView(div);
                    }
                }
            }
            
        }
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 界面为屏幕的 1/1.25
        layoutParams.width = (int) (DensityUtils.getScreenWidth(mContext) / 1.25);
        window.setAttributes(layoutParams);
    }
    
    /**
     * Fields default to null or 0, which hides the matching section; context has to be set before
     * build because the constructor inflates through it.
     */
    public static final class Builder {
        
        private Context context;
        
        private String title;
        
        private int titleResId;
        
        private String content;
        
        private int contentResId;
        
        private String[] btnTextList;
        
        private int[] btnTextResIdList;
        
        private BtnSelectListener btnSelectListener;
        
        /**
         * Defaults to true, selecting the shadowed theme.
         */
        private boolean isShadowEnable = true;
        
        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }
    
        /**
         * setTitle 弹框提示标题
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    
        /**
         * setTitle 弹框提示标题
         * @param titleResId
         * @return
         */
        public Builder setTitle(int titleResId) {
            // If both setTitle variants are used, this resource id is the text shown.
            this.titleResId = titleResId;
            return this;
        }
    
        /**
         * setContent 弹框提示内容
         * @param content
         * @return
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }
    
        /**
         * setContent 弹框提示内容
         * @param contentResId
         * @return
         */
        public Builder setContent(int contentResId) {
            // If both setContent variants are used, this resource id is the text shown.
            this.contentResId = contentResId;
            return this;
        }

        public Builder setBtnList(String... btnText) {
            // Calling this again replaces the earlier string list; it does not affect a
            // resource-id list set by the other overload.
            this.btnTextList = btnText;
            return this;
        }

        public Builder setBtnList(int... btnTextResId) {
            this.btnTextResIdList = btnTextResId;
            return this;
        }

        public Builder setBtnSelectListener(BtnSelectListener btnSelectListener) {
            this.btnSelectListener = btnSelectListener;
            return this;
        }

        /**
         * 设置背景阴影，默认是true
         * @param shadowEnable
         * @return
         */
        public Builder setShadow(boolean shadowEnable)

        {
            this.isShadowEnable = shadowEnable;
            return this;
        }
    
        public TbcDialog build() {
            // The flag only selects between two styles; the dialog itself does not read it.
            int themeResId = isShadowEnable ? R.style.app_dialog_with_shadow_theme : R.style.app_dialog_no_shadow_theme;
            return new TbcDialog(context, themeResId, title, titleResId, content, contentResId,
                    btnTextList, btnTextResIdList, btnSelectListener);
        }
        
    }
    
    /**
     * Receives the button label, its index within its own list and the dialog, so the listener can
     * dismiss it.
     */
    public interface BtnSelectListener {
        /**
         *  itemSelected:
         * @param text 按钮文本
         * @param position 位置
         * @param dialog dialog
         */
        void itemSelected(String text, int position, Dialog dialog);
    }

}
