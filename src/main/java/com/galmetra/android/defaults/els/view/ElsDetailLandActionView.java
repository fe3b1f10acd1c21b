/*
 * Overlay for the landscape player with a replay button and a play-next button. Every constructor
 * calls init, which inflates the layout into this view and wires both buttons to the optional
 * OnActionClickListener. showView and hideView toggle visibility. setPlayNextStatus switches the
 * play-next button between enabled and disabled, changing its text colour and top icon to match.
 */
package com.galmetra.android.defaults.els.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.lib.base.utils.ResUtils;

public class ElsDetailLandActionView extends RelativeLayout {

    private OnActionClickListener onActionClickListener;

    private TextView mReplayTv;
    private TextView mPlayNextTv;

    public ElsDetailLandActionView(Context context) {
        super(context);
        init();
    }

    public ElsDetailLandActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ElsDetailLandActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Because attachToRoot is true, inflate returns this view itself, so the lookups below
        // search the inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.els_detail_land_action_view,
                this, true);

        mReplayTv = contentView.findViewById(R.id.els_detail_land_action_re_play_tv);
        mPlayNextTv = contentView.findViewById(R.id.els_detail_land_action_play_next_tv);

        mReplayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; while it is null, taps are ignored.
                if(onActionClickListener != null) {
                    onActionClickListener.onReplay();
                }
            }
        });
        mPlayNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onActionClickListener != null) {
                    onActionClickListener.onPlayNext();
                }
            }
        });
    }

    public void showView() {
        setVisibility(View.VISIBLE);
    }

    public void hideView() {
        // Only a VISIBLE view becomes GONE; an INVISIBLE one is left as it is.
        if(getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Enabled gives white text and the els_play_next_land icon; disabled gives the
     * els_button_enable colour and the els_play_next_land_enable icon. The icon is placed above
     * the text at its intrinsic size.
     */
    public void setPlayNextStatus(boolean enable) {
        mPlayNextTv.setEnabled(enable);
        int tvColor = ResUtils.INSTANCE.getColor(enable ? R.color.white : R.color.els_button_enable);
        mPlayNextTv.setTextColor(tvColor);

        int id = enable ? R.drawable.els_play_next_land : R.drawable.els_play_next_land_enable;
        Drawable drawable = ResUtils.INSTANCE.getDrawable(id);
        mPlayNextTv.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {

        void onReplay();

        void onPlayNext();
    }
}
