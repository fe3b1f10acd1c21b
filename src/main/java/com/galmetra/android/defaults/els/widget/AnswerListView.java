/*
 * Shows a list of OpenCourseQuestionItem answer choices as child rows of this LinearLayout, and
 * rebuilds every row from scratch each time the data changes. setDatas stores the list and calls
 * notifyDataSetChanged. That method removes all children and adds one row per item, built by
 * getView. Each row shows a letter label and the item content, colours the label by the item's
 * selected flag, and reports taps to the optional OnItemClickListener with the position and
 * identifier.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestionItem;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AnswerListView extends LinearLayout {
    /**
     * Null until setDatas is called; notifyDataSetChanged treats null the same as an empty list.
     */
    private List<OpenCourseQuestionItem> mDatas;
    private OnItemClickListener onItemClickListener;
    public int viewType=0;
    /**
     * Created on the first getView call and reused for every row after that.
     */
    private LayoutInflater inflater;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String identifier);
    }

    public AnswerListView(Context context) {
        super(context);
    }

    public AnswerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setDatas(List<OpenCourseQuestionItem> mDatas) {
        // A null argument becomes an empty list, so the rebuild simply leaves the view with no
        // rows.
        this.mDatas = mDatas == null ? new ArrayList<OpenCourseQuestionItem>() : mDatas;
        notifyDataSetChanged();
    }

    /**
     * 这里默认会把所有的子控件都移除掉，再反复对其进行创建
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        // The old children are already gone at this point, so null or empty data leaves the view
        // blank.
        int count = (mDatas == null ? 0 : mDatas.size());
        if (count == 0) {
            return;
        }
        // One params object is shared by every row: each row fills the parent's width and wraps
        // its own height.
        LinearLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            // Throws NullPointerException with this message if getView ever returns null.
            Objects.requireNonNull(view, "listview item layout is null, please check getView()...");
            addView(view, i, params);
        }

    }

    private View getView(final int index) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // Passing this as parent with attachToRoot false resolves the row's layout params without
        // attaching it, because addView above attaches it at its index.
        View convertView = inflater.inflate(R.layout.els_evaluation_choice_item, this, false);
        final TextView evaluateChoiceItemIndexTv = convertView.findViewById(R.id.els_evaluate_choice_item_index_tv);
        final OpenCourseQuestionItem bean = mDatas.get(index);
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotEmpty(bean.getIdentifier())) {
            // Subtracting 32 turns a lower-case ASCII first letter into upper case, e.g.
            // identifier "b" (98) shows as "B" (66); only the first character is used.
            sb.append(Character.toChars(bean.getIdentifier().charAt(0) - 32));
        } else {
            // With no identifier, the label comes from the position: index 2 gives 'C' (67). The
            // bean is given identifier "c" (99), so clicks and later rebuilds report and show the
            // same letter.
            sb.append(Character.toChars(index + 65));
            bean.setIdentifier(String.valueOf(Character.toChars(index + 97)));
        }
        evaluateChoiceItemIndexTv.setText(sb.toString());
        TextView answerIndexTv = convertView.findViewById(R.id.commentTv);
        answerIndexTv.setText(bean.getContent());
        LinearLayout evaluateChoiceItemLayout = convertView.findViewById(R.id.els_evaluate_choice_item_layout);
        // index and bean are captured when the row is built, which stays correct because any data
        // change rebuilds every row.
        evaluateChoiceItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index, bean.getIdentifier());
                }
            }
        });

        // getSelected returns a Boolean, and null is treated as not selected.
        if (bean.getSelected() != null && bean.getSelected()) {
            ElsNativeUtil.checkElsEvaluateChoiceBg(evaluateChoiceItemIndexTv, true);
        } else {
            ElsNativeUtil.checkElsEvaluateChoiceBg(evaluateChoiceItemIndexTv, false);
        }
        return convertView;
    }
}
