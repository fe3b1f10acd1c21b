/*
 * Shows a list of result items whose only data is a zero-based index, drawn as a one-based number
 * in each row of course_test_result_item_layout.
 */
package com.galmetra.android.defaults.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmetra.android.defaults.R;

import java.util.List;

public class ExerResultItemAdapter extends BaseQuickAdapter<ExerResultItemAdapter.ExerResultItemData, BaseViewHolder> {

  public ExerResultItemAdapter(List<ExerResultItemData> data) {
    super(R.layout.course_test_result_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ExerResultItemData item) {
    // Index 0 shows "1", and index 4 shows "5".
    helper.setText(R.id.tvCourseTestResultItem, String.valueOf(item.index + 1));
  }

  public static class ExerResultItemData implements Comparable<ExerResultItemData> {

    /**
     * The index is public and mutable, and it alone decides both the shown number and the sort
     * order.
     */
    public int index;

    public ExerResultItemData(int index) {
      this.index = index;
    }

    @Override
    public int compareTo(ExerResultItemData another) {
      // Items sort by ascending index, so comparing index 2 with 5 gives -3 and 2 comes first.
      return index - another.index;
    }
  }

}
