/*
 * A page's input-bar request; KeyboardActivity reads hint, text and max from it and answers obj
 * with the text entered.
 */
package com.teldalin.campo.view.handler.bean;

public class InputBarData {
    /** "1": the bar shows on the page; otherwise a separate input page opens. */
    public String hideFlag;
    public String hint;
    public String text;
    public int operationType;
    public int max;
    public boolean isFocus;
    /** The page's CallbackContext. */
    public Object obj;
}
