/*
 * Switches a text view among three text colors, for the normal, held and disabled states, driven
 * by touch events and setEnabled. The constructors read the pressed and disabled colors and take
 * the current text color as the normal one. updateTextColor applies a color only when the tracked
 * state changes. onTouchEvent fires performClick on a release inside the view.
 */
package com.galmetra.android.mc.comp.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * 个别view 的按下态、正常态和不可用态的文字的颜色不一样
 * 详见attrs.xml
 */

public class TbcTextView extends TextView {
    private int textTouchColor;
    private int textColor;
    private int textDisableColor;

    /**
     * Last applied state. Starting at NORMAL matches the color already shown, so the constructor's
     * NORMAL update changes nothing.
     */
    private State currentState= State.NORMAL;

    public TbcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TbcTextView);
        // Both extra colors fall back to -1 when the attribute is absent.
        textTouchColor=tArray.getColor(R.styleable.TbcTextView_textTouchColor, -1);
        textDisableColor=tArray.getColor(R.styleable.TbcTextView_disableTextTouchColor, -1);
        textColor =getCurrentTextColor();
        tArray.recycle();

        if(!isEnabled()){
            updateTextColor(State.DISNABLEED);
        }else{
            updateTextColor(State.NORMAL);
        }
    }
    public TbcTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing defStyle lets the two extra colors come from that style when the XML omits them.
        final TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.TbcTextView, defStyle, 0);
        textTouchColor=tArray.getColor(R.styleable.TbcTextView_textTouchColor, -1);
        textDisableColor=tArray.getColor(R.styleable.TbcTextView_disableTextTouchColor, -1);
        textColor =getCurrentTextColor();
        tArray.recycle();
    }
    public TbcTextView(Context context) {
        this(context, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Every constructor sets the three colors, so switching state shows the matching color.
        super.setEnabled(enabled);
        if(enabled){
            updateTextColor(State.NORMAL);
        }else{
            updateTextColor(State.DISNABLEED);
        }
    }

    private void updateTextColor(final State s){
        // Skipping equal states avoids resetting the color on repeated events. For example, DOWN
        // sets the touch color once, and a later UP returns to textColor.
        if(currentState!=s){
            if(s==State.PRESSED){
                setTextColor(textTouchColor);
            }else if(s==State.DISNABLEED){
                setTextColor(textDisableColor);
            }else if(s==State.NORMAL){
                setTextColor(textColor);
            }
            currentState=s;
        }
    }

    public static boolean isClick(final MotionEvent ev,final View view){
        if(ev.getX()>0&&ev.getY()>0&&
                ev.getX()<view.getWidth()&&ev.getY()<view.getHeight()){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // A disabled view still consumes every event, so it neither clicks nor passes the touch
        // on, and the disabled color is applied again.
        if(!isEnabled()){
            updateTextColor(State.DISNABLEED);
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateTextColor(State.PRESSED);
                break;
            case MotionEvent.ACTION_UP:
                updateTextColor(State.NORMAL);
                // As in TbcDrawableTextView, a touch on the left or top edge at coordinate 0 is
                // outside.
                if(isClick(ev,this)){
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                updateTextColor(State.NORMAL);
                break;
            default:
                break;
        }
        return true;
    }
    private enum State{
        // 正常态 按下态 不可用态
        NORMAL,PRESSED,DISNABLEED
    }
}
