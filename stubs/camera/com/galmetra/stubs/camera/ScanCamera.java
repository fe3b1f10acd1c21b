// Stands in for the device camera and its QR decoder on the scan screen: the host shows the camera a code by typing it
// into the preview (host step `type flQrcPreview <code>`), and the stand-in reports that code as decoded.
package com.galmetra.stubs.camera;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

public class ScanCamera {

    public interface Callback {
        void onDecoded(String code);
    }

    /** Starts the preview in the given frame; each code the camera sees goes to the callback. */
    public static void open(ViewGroup preview, Callback callback) {
        EditText seen = new EditText(preview.getContext());
        seen.setTextColor(Color.WHITE);
        seen.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // This runs after every change to the text, so text entered piece by piece reports
                // each partial string as a decoded code, unlike a camera decoder, which reports
                // only whole codes.
                if (s.length() > 0) callback.onDecoded(s.toString());
            }
        });
        preview.addView(seen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
