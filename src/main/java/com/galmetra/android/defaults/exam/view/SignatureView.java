/*
 * Collects finger strokes into one Path, draws it on screen, and can render it onto a white
 * bitmap. Each touch event adds to the path and invalidates the view. The first move after
 * construction or clear sets the signed flag and notifies the listener once. clear resets the path
 * and the flag together, redraws, and then notifies the listener that the signature was cleared.
 */
package com.galmetra.android.defaults.exam.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 电子签名板：手指书写，取出签名图片
 */
public class SignatureView extends View {

    /**
     * The same stroke paint is used for on-screen drawing and for getBitmap, so both outputs
     * match: black, round caps, width 6.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds every stroke since the last clear. Each ACTION_DOWN starts a new subpath, so separate
     * strokes are never joined.
     */
    private final Path mPath = new Path();
    /**
     * Becomes true only on the first ACTION_MOVE, so a tap without movement does not count as
     * signed.
     */
    private boolean mSigned;
    private SignStatusListener mSignStatusListener;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6);
    }

    public void setSignStatusListener(SignStatusListener signStatusListener) {
        mSignStatusListener = signStatusListener;
    }

    /**
     * 是否已签名
     */
    public boolean beginSign() {
        // Returns the signed flag as it stands; it starts nothing.
        return mSigned;
    }

    public void clear() {
        mPath.reset();
        mSigned = false;
        invalidate();
        if (mSignStatusListener != null) {
            mSignStatusListener.onClearSign();
        }
    }

    public Bitmap getBitmap() {
        // Math.max keeps both sides at least 1, because Bitmap.createBitmap throws on zero width
        // or height, which is what a view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is fully transparent, so it is filled white first to give the
        // strokes a solid background.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                // The guard makes onSign fire once per signing session; later moves only extend
                // the path until clear resets the flag.
                if (!mSigned) {
                    mSigned = true;
                    if (mSignStatusListener != null) {
                        mSignStatusListener.onSign();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture after ACTION_DOWN, so this view goes on receiving the
        // MOVE events that draw the stroke.
        return true;
    }

    public interface SignStatusListener {
        void onSign();

        void onClearSign();
    }
}
