/*
 * Fetches pages of selectable courses for a list view, measures each course's cover image, and
 * binds each course into a reused row. updateData starts a worker thread that calls loadData,
 * which makes a blocking service call with page size 10 and sort name publishDate. For a non-empty
 * page, handleCourseData then downloads every cover to work out display sizes. The page, or null
 * when nothing came back, is sent to the base class handler with what set to 1 for a refresh and 0
 * for an appended page. getItemView and fillHolderWithData turn each course into a row, keeping
 * looked-up views in a ViewHolder tag.
 */
package com.galmetra.android.defaults.els.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.net.constants.AppErrorCode;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.api.ElsService;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * listView and itemList are inherited from BaseListViewAdapter and are used here as they are
 * given.
 */
public class ElsNewestAdapter extends BaseListViewAdapter<ElsCourseInfo> {

    private LayoutInflater mInflater;
    private Fragment mFragment;

    /**
     * The fragment must already be attached, because its activity supplies the context for the
     * inflater.
     */
    public ElsNewestAdapter(TbcListView listView, Fragment fragment) {
        super(listView);
        this.mInflater = LayoutInflater.from(fragment.getActivity());
        this.mFragment = fragment;
    }

    /**
     * When clearList is true, this is a refresh: the footer is taken off and the list shows its
     * loading state before the request starts. getPage(clearList) chooses which page to ask for.
     */
    @Override
    public void updateData(final boolean clearList) {
        if (clearList) {
            // The footer is removed only when one is attached.
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }

        // The service call and the image downloads both block, so they run off the main thread.
        // The result returns to the UI only through the handler message.
        new Thread(new Runnable() {
            public void run() {
                Page<ElsCourseInfo> newPage = loadData(getPage(clearList));

                // A missing page, missing rows or zero rows all become null, so the receiver gets
                // a null obj whenever nothing was loaded.
                if (newPage == null || newPage.getRows() == null || newPage.getRows().size() <= 0) {
                    newPage = null;
                } else {
                    List<ElsCourseInfo> courseList = newPage.getRows();
                    handleCourseData(courseList);
                }

                Message msg = Message.obtain();
                msg.obj = newPage;

                if (clearList) {
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }

                getLoadDataHandler().sendMessage(msg);
            }

        }).start();

    }

    /**
     * 获取封面图的高度
     */
    private void handleCourseData(List<ElsCourseInfo> courseList) {
        // Each cover is fetched and decoded in full, one course after another, to read its pixel
        // size. If any step throws, such as a bad URL or a null bitmap from a failed decode, the
        // exception is caught for that course. That course keeps its previous sizes and the loop
        // moves on to the next one.
        for (ElsCourseInfo courseV2 : courseList) {
            try {
                // 返回原生高度
                URL url = new URL(courseV2.getCoverImgUrl());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);

                // Pixel sizes are converted to dp before the ratio is taken.
                float value = SizeUtils.px2dp(bitmap.getHeight());
                float valueWidth = SizeUtils.px2dp(bitmap.getWidth());
                courseV2.setCoverRealHeight(value);
                courseV2.setCoverRealWidth(valueWidth);

                //计算图片缩放的比例(高度换算为高，宽度换算为宽)
                float ratio = 0;
                float coverHeight = 0;
                float coverWidth = 0;

                // A zero height or width skips the sizing, which also keeps the division below
                // from dividing by zero.
                if (value != 0 && valueWidth != 0) {
                    ratio = valueWidth / value;
                    // Wide images get width 135; tall ones get height 75. Example: 200x100 dp
                    // gives ratio 2, width 135 and height 67.5. Then 100x200 gives ratio 0.5,
                    // height 75 and width 75/0.5 = 150.
                    if (ratio >= 1) {
                        coverWidth = 135;
                        coverHeight = coverWidth / ratio;
                    } else {
                        coverHeight = 75f;
                        coverWidth = coverHeight / ratio;
                    }

                    // The height is raised to at least 75 and the width is scaled by the same
                    // factor. Example: for height 67.5 the scale is 75/67.5 ≈ 1.11, so width 135
                    // becomes 150. A height of exactly 75 gives scale 1.
                    if (coverHeight <= 75) {
                        float scale = 75f / coverHeight;
                        coverWidth *= scale;
                        coverHeight = 75f;
                    }

                    // The casts to int truncate the fractions, so 67.5 would become 67.
                    courseV2.setCoverHeight( (int) coverHeight);
                    courseV2.setCoverWidth(((int) coverWidth));

                    input.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * The passed page object is changed in place to page size 10 and sort name publishDate.
     * execute() blocks, which is why updateData calls this from its worker thread. A page is
     * returned only for a SUCCESS code with at least one row. A null body, another code (logged
     * with the server message) or an exception (logged) all return null.
     */
    @Override
    public Page<ElsCourseInfo> loadData(Page<ElsCourseInfo> page) {
        Page<ElsCourseInfo> returnPage = null;

        page.setPageSize(10);
        page.setSortName("publishDate");

        try {
            ResponseModel<Page<ElsCourseInfo>> responseInfo = ServiceManager.getCallService(ElsService.class)
                    .listMyCanSelectCourse(page, null, null).execute().body();
            if (responseInfo != null) {
                if (responseInfo.getCode() == AppErrorCode.SUCCESS) {
                    Page<ElsCourseInfo> pageResult = responseInfo.getResult();

                    if (pageResult != null && pageResult.getRows() != null && pageResult.getRows().size() > 0) {
                        returnPage = pageResult;
                    }

                } else {
                    LogUtil.debug("查询课程中心最新课程，接口为：course/listMyCanSelectCourse", responseInfo.getMsg());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("获取最新课程列表失败，接口为：listMyCanSelectCourse", e);
        }

        return returnPage;
    }

    /**
     * A row is inflated against parent without attaching it. Its ViewHolder is stored as the tag,
     * so recycled rows skip the findViewById lookups.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.els_courses_item_new, parent, false);
            holder = new ViewHolder();
            holder.courseName = (TextView) convertView.findViewById(R.id.native_course_name);
            holder.courseAuthor = (TextView) convertView.findViewById(R.id.native_course_author);
            holder.studyNumber = (TextView) convertView
                    .findViewById(R.id.els_study_number);
            holder.courseTip = (RelativeLayout) convertView
                    .findViewById(R.id.els_course_tip);
            holder.courseCover = (ImageView) convertView
                    .findViewById(R.id.native_course_cover);
            holder.selectText = (TextView) convertView.findViewById(R.id.els_have_select_text);
            holder.praiseCount = (TextView) convertView
                    .findViewById(R.id.els_praise_number);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position indexes the inherited itemList directly.
        fillHolderWithData(holder, itemList.get(position));
        return convertView;
    }


    private void fillHolderWithData(final ViewHolder viewHolder,
                                    final ElsCourseInfo elsCourseInfo) {
        viewHolder.courseName.setText(elsCourseInfo.getCourseTitle());

        // A blank teacher name shows the placeholder text instead.
        if (StringUtils.isBlank(elsCourseInfo.getTeacher())) {
            viewHolder.courseAuthor.setText(ResourcesUtils.getString(R.string.els_teacher_null));
        } else
            viewHolder.courseAuthor.setText(elsCourseInfo.getTeacher());

        viewHolder.studyNumber.setText(String.valueOf(elsCourseInfo
                .getSelectCount()));
        // A null praise count is shown as "0" rather than "null".
        if (elsCourseInfo.getPraiseCount() != null) {
            viewHolder.praiseCount
                    .setText(String.valueOf(elsCourseInfo.getPraiseCount()));
        } else {
            viewHolder.praiseCount
                    .setText("0");

        }

        // The tip stays hidden only when the terminal text contains "ANDROID" exactly, matching
        // case. A null or empty terminal shows it.
        if (!StringUtils.isEmpty(elsCourseInfo.getTerminal()) && elsCourseInfo.getTerminal().contains("ANDROID")) {
            viewHolder.courseTip.setVisibility(View.GONE);
        } else {
            viewHolder.courseTip.setVisibility(View.VISIBLE);
        }
        ImageLoader.setRoundCornerCoverImage(viewHolder.courseCover,
                elsCourseInfo.getCoverImgUrl(), R.drawable.els_cover_default_transverse_img);

        // A null course status shows no label; the three listed statuses show the "selected"
        // label.
        if ("SELECTED".equals(elsCourseInfo.getCourseStatus()) || "FINISHED".equals(elsCourseInfo.getCourseStatus()) || "IN_PROGESS".equals(elsCourseInfo.getCourseStatus())) {
            viewHolder.selectText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectText.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing here.
     */
    @Override
    protected void updateMainView(Message msg) {

    }

    /**
     * Holds the row's views after the first lookup. The adapter fills them again on every bind.
     */
    private static class ViewHolder {
        TextView courseName;
        TextView courseAuthor;
        TextView studyNumber;

        ImageView courseCover;
        RelativeLayout courseTip;
        TextView selectText;
        TextView praiseCount;
    }
}
