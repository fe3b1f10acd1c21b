/*
 * setMsg turns every occurrence of each face code in msg into an ImageSpan of its drawable, then
 * sets or appends the result. A null msg counts as empty, and faces must not be null.
 */
package com.ixrarel.android.uiframwork;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

/** An EditText that shows face codes of its text as their images. */
public class JVIEWEditText extends EditText {
    public JVIEWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMsg(String msg, boolean cursorToEnd, boolean append, HashMap<String, Drawable> faces) {
        SpannableString text = new SpannableString(msg == null ? "" : msg);
        for (Map.Entry<String, Drawable> face : faces.entrySet()) {
            Drawable d = face.getValue();
            // Each image is a square the size of the text, and one drawable serves all of its
            // spans.
            d.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
            // Searching resumes after each match, so for the key :) the text a:)b:) gets spans at
            // 1-3 and 4-6.
            for (int i = text.toString().indexOf(face.getKey()); i >= 0;
                 i = text.toString().indexOf(face.getKey(), i + face.getKey().length())) {
                text.setSpan(new ImageSpan(d), i, i + face.getKey().length(), 0);
            }
        }
        if (append) {
            append(text);
        } else {
            setText(text);
        }
        if (cursorToEnd) {
            setSelection(length());
        }
    }
}
