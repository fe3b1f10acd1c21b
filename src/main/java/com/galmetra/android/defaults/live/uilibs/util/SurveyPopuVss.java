/*
 * Full-screen popup that hosts a SurveyView web page under a title bar. loadView sets the title
 * and starts loading the URL, setListener passes page events straight to the SurveyView, and show
 * centers the popup over the given view's window. The close button only dismisses; any reaction to
 * page events is left to the listener.
 */
package com.galmetra.android.defaults.live.uilibs.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * H5 问卷弹窗
 */
public class SurveyPopuVss extends PopupWindow {
    private final TextView tvTitle;
    private final SurveyView surveyView;

    public SurveyPopuVss(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.live_survey_popu_vss, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        tvTitle = view.findViewById(R.id.live_survey_vss_title);
        surveyView = view.findViewById(R.id.live_survey_vss_web);
        view.findViewById(R.id.live_survey_vss_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(SurveyView.EventListener listener) {
        surveyView.setListener(listener);
    }

    public void loadView(String url, String title) {
        tvTitle.setText(title);
        // The web view already exists once the constructor has run, so the URL can be loaded
        // before or after show.
        surveyView.loadUrl(url);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
