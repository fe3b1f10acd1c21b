/*
 * Shows one course item's detail page in an X5 web view, inside the host activity's frame. One of
 * two factories sets the arguments. initData, run in onCreate, then takes the course id, title and
 * page URL either straight from those arguments or from the TimeMicroCourse item at the given
 * position. onCreateView builds the title bar, the review button and the web view, which loads
 * that URL. The host activity's static instance and its isEndterDetails flag decide whether return
 * closes the activity or pops the back stack. The flag and the detail_fragment argument also
 * decide whether the review button shows. The lifecycle overrides pass pause and resume on to the
 * web view and release it on destroy.
 */
package com.galmetra.android.defaults.tmc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.x5.X5WebView;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.domain.TmcCourseSco;
import com.galmetra.android.defaults.tmc.domain.TmcMaterialInfo;
import com.galmetra.android.defaults.tmc.util.TmcUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

public class TmcCourseDetailFragment extends BackHandledFragment {

    /**
     * Course whose item list is indexed by position; it is only filled from the parcelable
     * argument, so it is null when the string factory was used.
     */
    private TimeMicroCourse timeMicroCourse;
    private int position;
    private String url;
    private String detail_fragment;
    private String courseId;
    private String title;
    private X5WebView webView;
    private FrameLayout videoview;

    public TmcCourseDetailFragment() {
    }

    /**
     * Factory for the course-item path: stores the course and the item index and leaves
     * detail_fragment unset, so initData reads null for it.
     */
    public static TmcCourseDetailFragment newInstance(TimeMicroCourse timeMicroCourse, int position) {
        TmcCourseDetailFragment myFragment = new TmcCourseDetailFragment();
        Bundle args = new Bundle();
        args.putInt("item_position", position);
        args.putParcelable("TimeMicroCourse", timeMicroCourse);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Factory for the direct-URL path; str must hold at least three values in the order course id,
     * course name, detail URL, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public static TmcCourseDetailFragment newInstance(String detail_fragment, String... str) {
        TmcCourseDetailFragment myFragment = new TmcCourseDetailFragment();
        Bundle args = new Bundle();
        args.putString("detail_fragment", detail_fragment);
        args.putString("courseId", str[0]);
        args.putString("courseName", str[1]);
        args.putString("detail_url", str[2]);
        myFragment.setArguments(args);
        return myFragment;
    }

    private boolean isExistView = false;

    /**
     * Blanks the page and pauses the web view, then returns false so the host's
     * onBackPressedSupport goes on with its own back-stack handling.
     */
    @Override
    public boolean onBackPressed() {
        webView.loadUrl("about:blank");
        webView.onPause();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so title and url are ready when the views are built.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tmc_detail_activity, null);
        initComponents(view);
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle arg = getArguments();
        timeMicroCourse = (TimeMicroCourse) arg.getParcelable("TimeMicroCourse");
        position = arg.getInt("item_position", 0);
        detail_fragment = arg.getString("detail_fragment", null);

        // In the detail path, id, name and URL come straight from the arguments and
        // timeMicroCourse may be null; otherwise all three come from the course.
        if (TmcUtil.isDetalFragment(detail_fragment)) {
            courseId = arg.getString("courseId");
            title = arg.getString("courseName");
            url = arg.getString("detail_url");

        } else {
            courseId = timeMicroCourse.getId();
            title = timeMicroCourse.getCourseTitle();
            // position indexes the course item list, and each item is cast to TmcCourseSco, so
            // position must be within the list size; the activity passes 0 for a single-item
            // course.
            TmcMaterialInfo materialInfo = ((TmcCourseSco) timeMicroCourse.getCourseItems().get(position)).getMaterialInfo();

            //获取详情的H5地址
            if (materialInfo != null) {
                // The link is built from the material's source type and ids; without material
                // info, url stays null.
                url = TmcUtil.getTmcLink(materialInfo.getSourceType(), timeMicroCourse.getId(),
                        timeMicroCourse.getCurrentItemId(), ((TmcCourseSco) timeMicroCourse.getCourseItems()
                                .get(position)).getResourceId(),
                        materialInfo.getMaterialId());
            }
        }
    }

    /**
     * 初始化组件
     *
     * @param view
     */
    private void initComponents(View view) {
        initTitle(view);
        initVideoView(view);
        initWebview(view);

    }

    /**
     * 初始化Title
     *
     * @param view
     */
    private void initTitle(View view) {
        TextView returnBtn = (TextView) view.findViewById(R.id.return_btn);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEndterDetails is true when the detail page was opened without the multitask
                // list first, so return closes the whole activity instead of popping back to the
                // list.
                if (TmcCourseMultitaskAndDetailsActivity.instance.isEndterDetails) {
                    getActivity().finish();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        TextView titleTv = (TextView) view.findViewById(R.id.tmc_detail_title_tv);
        titleTv.setText(title);

        TextView rightBtn = (TextView) view.findViewById(R.id.right_btn);
        isShowReviewBtn(rightBtn);
        //行动点评
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the review screen with the same course id and name, then finishes the
                // host, so back from the review does not land here.
                Intent intent = new Intent(getActivity(), TmcActionReviewActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("courseName", title);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * webview初始化,WebView
     */
    private void initWebview(View view) {
        webView = (X5WebView) view.findViewById(R.id.tmc_detail_webview);
        // Full-screen video: the web view is swapped out of its parent for the player view, both
        // are remembered, and they are swapped back on hide.
        webView.setWebChromeClient(new WebChromeClient() {
            private View myNormalView;
            private View myVideoView;
            private IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Looked up through the activity rather than the fragment's view; the cast needs
                // the found view to be a FrameLayout.
                FrameLayout normalView = (FrameLayout) getActivity().findViewById(R.id.tmc_detail_webview);

                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);

                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;

            }

            @Override
            public void onHideCustomView() {
                // The player is notified that its view is gone, then the callback is cleared so a
                // second hide does not call it again.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                // A null myVideoView means there was no earlier show, so there is nothing to swap
                // back.
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                    myVideoView = null;
                }

            }
        });
        // May be null on the course path when the item had no material info.
        webView.loadUrl(url);
    }

    // 是否显示行动点评按钮
    private void isShowReviewBtn(View rightBtn) {

        // From the review screen the button is hidden but keeps its space; otherwise it shows when
        // the page was entered directly or from "today_task", and is removed from the layout in
        // all other cases.
        if (StringUtils.isNotEmpty(detail_fragment) && detail_fragment.equals("activity_review")) {
            rightBtn.setVisibility(View.INVISIBLE);
            return;
        }

        if (TmcCourseMultitaskAndDetailsActivity.instance.isEndterDetails
                || (StringUtils.isNotEmpty(detail_fragment) && detail_fragment.equals("today_task"))) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化VideoView
     *
     * @param view
     */
    private void initVideoView(View view) {
        videoview = (FrameLayout) view.findViewById(R.id.tmc_video_view);
    }

    @Override
    public void onResume() {
        // webView is null if the view was never created.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is detached from its parent before destroy so the hierarchy no longer holds
            // it; then its children are removed and its resources released.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

}
