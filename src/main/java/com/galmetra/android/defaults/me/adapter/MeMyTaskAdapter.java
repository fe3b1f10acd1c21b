/*
 * Shows a list of novice tasks in a RecyclerView. Each row has the task description, a coin reward
 * line and a go or finished button. setData replaces the adapter's own list and refreshes every
 * row. Each ViewHolder binds one task. Its button's selected state stands for completion. That
 * state sets the button label and blocks clicks on finished tasks. Clicks on unfinished tasks are
 * handed to NoviceTaskUtil.
 */
package com.galmetra.android.defaults.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.NoviceTask;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.GlobalData;

import java.util.ArrayList;
import java.util.List;

public class MeMyTaskAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list and never swaps the instance; setData copies the caller's items
     * into it.
     */
    private List<NoviceTask> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_novice_task_item, parent, false);
        return new NoviceTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only holders created by onCreateViewHolder are bound, and all of them are
        // NoviceTaskViewHolder.
        if (holder instanceof NoviceTaskViewHolder) {
            ((NoviceTaskViewHolder) holder).bind(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the whole list rather than appending; a null list throws in
     * addAll.
     */
    public void setData(List<NoviceTask> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public static class NoviceTaskViewHolder extends RecyclerView.ViewHolder {
        private TextView novice_task_content;
        private TextView novice_task_award;
        private TextView novice_task_goto;

        public NoviceTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            novice_task_content = itemView.findViewById(R.id.novice_task_content);
            novice_task_award = itemView.findViewById(R.id.novice_task_award);
            novice_task_goto = itemView.findViewById(R.id.novice_task_goto);
        }

        /**
         * A null task leaves the recycled row showing whatever it held before.
         */
        public void bind(final NoviceTask detail) {
            if (null == detail) {
                return;
            }
            novice_task_content.setText(detail.getTaskDescription());
            // The reward text fills the task's coin count and the global coin name into one format
            // string.
            novice_task_award.setText(ResourcesUtils.getString(R.string.novice_award_count, detail.getTaskCoin(), GlobalData.getInstance().getCoinName()));
            // A null task status counts as not finished. Otherwise the Boolean is unboxed into the
            // button's selected state.
            novice_task_goto.setSelected(null == detail.getAccountTaskStatus() ? false : detail.getAccountTaskStatus());
            novice_task_goto.setText(ResourcesUtils.getString(novice_task_goto.isSelected() ? R.string.novice_finish : R.string.novice_go));
            // The listener is set again on every bind, so it always captures the task currently
            // shown in this row.
            novice_task_goto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped during a fast double click and on finished tasks. They
                    // are also dropped below when the reward text is empty.
                    if (TbcFastClickUtil.isFastDoubleClick() || novice_task_goto.isSelected()) {
                        return;
                    }
                    if (StringUtils.isEmpty(novice_task_award.getText().toString())) {
                        return;
                    }
                    //跳转
                    NoviceTaskUtil.accomplishNoviceTask(v.getContext(), detail);

                }
            });
        }
    }
}
