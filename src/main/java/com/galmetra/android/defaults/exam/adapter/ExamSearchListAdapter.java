/*
 * Lists exam search results in a paged TbcListView with the same row content as the exam index
 * list. updateData loads a page off the main thread through the registered onLoadListener and
 * posts the result to the base class's handler. getItemView then binds rows from the base class's
 * itemList. Without a listener every load yields null. Passed exams are always green here,
 * whatever the hidden pass condition, and a score that fails the display rule is blanked instead
 * of hidden.
 */
package com.galmetra.android.defaults.exam.adapter;

import android.content.Context;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.exam.domain.ExamInfoNew;
import com.galmetra.android.defaults.exam.util.ExamUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.android.mc.comp.listview.Page;
import com.galmetra.android.mc.comp.listview.TbcListView;
import com.galmetra.android.mc.util.DateUtil;
import com.galmetra.lib.base.utils.ResUtils;

public class ExamSearchListAdapter extends BaseListViewAdapter<ExamInfoNew> {
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	/**
	 * This supplies the pages and is set through setOnLoadListener.
	 */
	private onLoadListener onLoadListener;


    /**
     * The list view goes to the base class, and the context is used only to get the inflater for
     * rows.
     */
    public ExamSearchListAdapter(TbcListView listView, Context context) {
        super(listView);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void updateData(final boolean isNeedClean) {

        // A fresh load first drops the footer view and switches the list to its loading state
        // before the request starts.
        if(isNeedClean){
            //移除脚布
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listView.footerView);
            }
            listView.updateState(TbcListView.State.LOADING);
        }
        // The loading call may block, so it runs on a new thread and hands its page back only
        // through a Message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Page<ExamInfoNew> page = loadData(getPage(isNeedClean));
                //判断是否获取到数据
                if(page == null || page.getRows() == null || page.getRows().size() <= 0){
                    page = null;
                }

                Message msg = Message.obtain();
                msg.obj = page;
                // what is 1 for a fresh load and 0 for an appended page, with the page itself in
                // obj.
                msg.what = isNeedClean?1:0;
                getLoadDataHandler().sendMessage(msg);
            }
        }).start();

    }

	@Override
	public Page<ExamInfoNew> loadData(Page<ExamInfoNew> page) {
		Page<ExamInfoNew> resultpage = null;
		try {
			if (onLoadListener == null) {
				return null;
			}
			resultpage = onLoadListener.onLoad(page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultpage;
	}
	@Override
	protected void updateMainView(Message msg) {

	}
	@Override
	protected View getItemView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its views looked up, and reused rows read the holder
        // from their tag.
        if(convertView == null){
			convertView = mLayoutInflater.inflate(R.layout.exam_search_list_item, null);
			holder = initViewHolder(convertView);
	        convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
		/* 赋值 */
        setItemComponent(index, holder);
        return convertView;
	}
	private void setItemComponent(final int index, ViewHolder viewHolder) {
		// index reads the base class's itemList, and a null entry leaves the recycled row
		// unchanged.
		ExamInfoNew tempItem = itemList.get(index);
		if (tempItem != null) {
			viewHolder.nameTv.setText(tempItem.getExamName());
			String starTime = DateUtil.formatDate(tempItem.getStartTime(), "yyyy-MM-dd HH:mm");
			String endTime = DateUtil.formatDate(tempItem.getEndTime(), "yyyy-MM-dd HH:mm");
			viewHolder.durationTimeTv.setText(ResourcesUtils.getString(R.string.exam_time)
					+ ResourcesUtils.getString(R.string.exam_duration_time, starTime, endTime));

			String state = tempItem.getExamStatus();
			viewHolder.progressTv.setText(ExamUtil.getStateName(state));
			// pass joins the green group here, and the score takes the status color only when the
			// mark is above zero.
			if ("enterexam".equals(state) || "ongoing".equals(state)
					|| "judging".equals(state) || "pass".equals(state) ) {
				viewHolder.progressTv.setTextColor(ResourcesUtils.getColor(R.color.exam_green_color));
				if (tempItem.getMark() > 0) {
					viewHolder.pointsTv.setTextColor(ResourcesUtils.getColor(R.color.exam_green_color));
				}
			} else if("notpass".equals(state) || "nopass".equals(state) || "notstart".equals(state)){
				viewHolder.progressTv.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
				if (tempItem.getMark() > 0) {
					viewHolder.pointsTv.setTextColor(ResourcesUtils.getColor(R.color.exam_red_color));
				}
			} else  {
				viewHolder.progressTv.setTextColor(ResourcesUtils.getColor(R.color.app_hint_text_color));
			}

			if (StringUtils.isNotEmpty(tempItem.getCertName())) {
				viewHolder.certificateTv.setText(ResourcesUtils.getString(R.string.exam_award_cert) + tempItem.getCertName());
			} else {
				viewHolder.certificateTv.setText(ResourcesUtils.getString(R.string.exam_award_cert) + ResourcesUtils.getString(R.string.els_teacher_null));
			}
			// Same score rule as the index adapter; when the rule fails the score text is
			// cleared so a recycled row shows no earlier score.
			if ((tempItem.getMark() > 0 && tempItem.getExamStatus().compareTo("judging") != 0)
					|| (tempItem.getMark() == 0 && tempItem.getExamStatus().compareTo("notpass") == 0)) {
				// The value is set at 25sp and the unit at 12sp, matching the index list.
				SpannableStringBuilder builder = new SpanUtils()
						.append(String.valueOf(tempItem.getMark())).setFontSize(25, true)
						.append(ResUtils.INSTANCE.getString(R.string.exam_score_unit)).setFontSize(12, true).create();
                viewHolder.pointsTv.setText(builder);
			} else {
				viewHolder.pointsTv.setText("");
			}
			
			// A null face-detection flag counts as false and removes the marker from the layout.
			if(tempItem.getFaceDetectionExam()!=null&&tempItem.getFaceDetectionExam()){
                viewHolder.faceTv.setVisibility(View.VISIBLE);
			}else{
                viewHolder.faceTv.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * ViewHolder内部类
	 */
	private class ViewHolder {
		View dividerLine;
		LinearLayout itemLayout;
		TextView nameTv;
		TextView progressTv;
		TextView durationTimeTv;
		TextView certificateTv;
		TextView pointsTv;
		TextView faceTv;
	}
	
	/**
	 * This reads the index list's view ids, so exam_search_list_item must declare them, since an
	 * id that is not found leaves its field null.
	 */
	private ViewHolder initViewHolder(View view){
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.pointsTv = (TextView)view.findViewById(R.id.exam_index_list_points_tv);
		viewHolder.faceTv = (TextView) view.findViewById(R.id.exam_index_list_item_face_tv);
		viewHolder.certificateTv = (TextView) view.findViewById(R.id.exam_index_list_item_certificate_tv);
		viewHolder.nameTv = (TextView) view.findViewById(R.id.exam_index_list_item_name_tv);
		viewHolder.durationTimeTv = (TextView) view.findViewById(R.id.exam_index_list_item_duration_time_tv);
		viewHolder.progressTv = (TextView) view.findViewById(R.id.exam_index_list_item_progress_tv);
		viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.exam_index_list_item_layout);
		return viewHolder;
	}
	public void setOnLoadListener(onLoadListener listener) {
		onLoadListener = listener;
	}
	/**
	 * onLoad may throw, and loadData turns any exception into a null page.
	 */
	public interface onLoadListener {
		Page<ExamInfoNew> onLoad(Page<ExamInfoNew> page) throws Exception;
	}

}
