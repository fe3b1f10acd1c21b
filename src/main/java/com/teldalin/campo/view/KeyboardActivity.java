/*
 * Shows a text editor prepared from the shared static g_InputBarData. A non-empty, trimmed answer
 * goes to that request's callback and closes the page. Back instead stores the raw text in
 * TemplateFragment and posts an event-bus event before closing.
 */
package com.teldalin.campo.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.teldalin.campo.CampoProcess;
import com.teldalin.campo.R;
import com.teldalin.campo.view.handler.bean.InputBarData;
import com.ixrarel.android.uiframwork.JUIBaseActivity;

import org.apache.cordova.CallbackContext;

/** The input page a page opens when its input bar is not shown on the page itself. */
public class KeyboardActivity extends JUIBaseActivity {
    /**
     * Set by whoever opens this page, before it starts. It is not cleared here, so it still holds
     * the last request after the page closes.
     */
    public static InputBarData g_InputBarData;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.campo_keyboard_activity);
        editText = (EditText) findViewById(R.id.detail_et);
        // When no request is set, the editor opens empty, with no hint and no length limit.
        if (g_InputBarData != null) {
            editText.setHint(g_InputBarData.hint);
            editText.setText(g_InputBarData.text);
            // A max of 0 or less means no limit; for example, max 20 stops typing at 20
            // characters.
            if (g_InputBarData.max > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(g_InputBarData.max)});
            }
        }
        findViewById(R.id.detail_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming, such as "   ", leaves the page open and
                // answers nothing.
                String text = editText.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                // obj is expected to be the page's CallbackContext, and it receives the trimmed
                // text.
                if (g_InputBarData != null && g_InputBarData.obj != null) {
                    ((CallbackContext) g_InputBarData.obj).success(text);
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The untrimmed text is handed back on Back, and the page callback gets no answer.
        TemplateFragment.g_static_text = editText.getText().toString();
        // Posted before super closes the page, with an empty payload and TemplateFragment's
        // hide-edit-text tag.
        CampoProcess.getInstanceof().getEventbus().post("", TemplateFragment.TAG_TAG_HIDEEDITTEXT);
        super.onBackPressed();
    }
}
