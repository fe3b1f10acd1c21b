/*
 * Shows a list of course chapter items as child rows of a LinearLayout, with no adapter. setDatas
 * stores the items and a flag, then calls notifyDataSetChanged, which removes all rows and
 * inflates one per item through getView. Each row shows a "(n)" number, the resource title and a
 * status icon, coloured by finish status and selection. Each row is also collected in viewList. A
 * tap on a row first recolours every collected row through initBg, then passes the tapped position
 * to the OnItemClickListener.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.domain.ElsCourseChapterItem;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChildListView extends LinearLayout {

    /**
     * Backing list for the rows; setDatas never leaves it null, and getView reads from it by
     * index.
     */
    private List<ElsCourseChapterItem> mDatas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * When true, getView hides the status icon for items with a non-empty finish status, including
     * COMPLETED ones.
     */
    private boolean isChildSuccess;
    /**
     * Each row view built by notifyDataSetChanged is added here; initBg walks this list to
     * recolour the row texts.
     */
    private List<View> viewList = new ArrayList<>();
    public int viewType = 0;

    public ChildListView(Context context) {
        super(context);
    }

    public ChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list becomes an empty one, so the rebuild shows no rows instead of failing.
     */
    public void setDatas(List<ElsCourseChapterItem> datas,boolean isChildSuccess) {

        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.isChildSuccess = isChildSuccess;

        mDatas = datas;
        // Both fields are set first because getView reads mDatas and isChildSuccess while the rows
        // are rebuilt.
        notifyDataSetChanged();
    }

    /**
     * 设置listview的adapter，刷新展示数据
     */
    public void notifyDataSetChanged() {

        // 清空listview
        removeAllViews();

        // 数据为空不展示
        if (mDatas == null || mDatas.size() == 0) {
            // The earlier removeAllViews has already cleared the old rows, so an empty list leaves
            // the view blank.
            return;
        }

        // item填充父view的宽，自适应高
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        // 循环添加listview的item
        for (int i = 0; i < mDatas.size(); i++) {

            // 数据的填充
            View view = getView(i);

            // Recorded so a later click can reset this row's text colours through initBg.
            viewList.add(view);

            // 外布局非空检测
            Objects.requireNonNull(view, "listview item layout is null, please check getView()...");

            // Inserting at index i keeps row order equal to list order; every row fills the parent
            // width and wraps its content height.
            addView(view, i, layoutParams);
        }
    }

    /**
     * getView 子view具体填充数据
     */
    private View getView(final int i) {

        /**
         * 初始化布局
         */
        if (inflater == null) {
            // Created on first use and then reused for every later row.
            inflater = LayoutInflater.from(getContext());
        }

        // Inflated with no parent; its layout params come later from addView in
        // notifyDataSetChanged.
        View inflate = inflater.inflate(R.layout.els_child_list_item, null, false);

        TextView elsExpandableChildChapterNumber = inflate.findViewById(R.id.els_expandable_child_chapter_number);
        TextView elsExpandableChildChapterName = inflate.findViewById(R.id.els_expandable_child_chapter_name);
        ImageView elsExpandableChildChapterStatus = inflate.findViewById(R.id.els_expandable_child_chapter_status);
        // Numbers start at 1, so the item at index 0 shows "(1)" and index 4 shows "(5)".
        elsExpandableChildChapterNumber.setText("(" + (i+1) + ")");
        elsExpandableChildChapterName.setText(mDatas.get(i).getResourceTitle());

        String finishStatus = mDatas.get(i).getFinishStatus();
        // Three cases: COMPLETED gives praise_item text and a visible els_ok icon; any other
        // non-empty status gives grey text and a hidden icon; an empty status also gives grey text
        // and a hidden icon.
        if(StringUtils.isNotEmpty(finishStatus)){
            if(finishStatus.equals("COMPLETED")){
                elsExpandableChildChapterNumber.setTextColor(MainApplication.getContext().getResources().getColor(R.color.praise_item));
                elsExpandableChildChapterName.setTextColor(MainApplication.getContext().getResources().getColor(R.color.praise_item));
                elsExpandableChildChapterStatus.setVisibility(View.VISIBLE);
                elsExpandableChildChapterStatus.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.els_ok));
            }else{
                elsExpandableChildChapterNumber.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_666666));
                elsExpandableChildChapterName.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_666666));
                elsExpandableChildChapterStatus.setVisibility(View.INVISIBLE);
            }
            // This check only runs for a non-empty status, so it can hide an icon the COMPLETED
            // branch just made visible.
            if(isChildSuccess){
                elsExpandableChildChapterStatus.setVisibility(View.INVISIBLE);
            }
        }else{
            elsExpandableChildChapterNumber.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_666666));
            elsExpandableChildChapterName.setTextColor(MainApplication.getContext().getResources().getColor(R.color.color_666666));
            elsExpandableChildChapterStatus.setVisibility(View.INVISIBLE);
        }

        // Runs last, so a selected item's number and name take themeColor over any status colour;
        // the icon is left as set above.
        if(mDatas.get(i).isSelected()){
            elsExpandableChildChapterNumber.setTextColor(MainApplication.getContext().getResources().getColor(R.color.themeColor));
            elsExpandableChildChapterName.setTextColor(MainApplication.getContext().getResources().getColor(R.color.themeColor));
        }

        // The final index i is captured, so each listener reports its own row's position.
        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recolouring happens before the callback, so the listener sees every tracked row
                // already reset and can restyle after that.
                initBg();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });

        return inflate;
    }

    /** 控制颜色切换*/
    private void initBg(){
        // Sets only the number and name of each tracked row to praise_item; status icons and
        // selection state are not touched.
        for(View inflate : viewList){
            TextView elsExpandableChildChapterNumber = inflate.findViewById(R.id.els_expandable_child_chapter_number);
            TextView elsExpandableChildChapterName = inflate.findViewById(R.id.els_expandable_child_chapter_name);
            elsExpandableChildChapterName.setTextColor(MainApplication.getContext().getResources().getColor(R.color.praise_item));
            elsExpandableChildChapterNumber.setTextColor(MainApplication.getContext().getResources().getColor(R.color.praise_item));
        }
    }

    /**
     * adapter中view的监听回调
     */
    public interface OnItemClickListener {
        /**
         * position is the zero-based index into the list given to setDatas.
         */
        void onItemClick(View view, int position);
    }
}
