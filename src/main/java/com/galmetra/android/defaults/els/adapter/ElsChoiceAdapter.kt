/*
 * Binds the answer-option rows of one question. The selection is kept as a bitmask in
 * question.userChoose, where bit n is the option at adapter position n. In exam-paper mode each
 * tap updates that mask and redraws the list. Otherwise each row's icon follows its own
 * item.userItem flag. An item's adapter position picks its icon from the two seven-entry lists, A
 * through G.
 */
package com.galmetra.android.defaults.els.adapter

import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.els.domain.ElsQuestion
import com.galmetra.android.defaults.els.domain.QuestionItem
import com.galmetra.lib.base.constant.CommonConstant

/**
 * The question object is shared with the caller, so mask changes made here are visible outside the
 * adapter.
 */
class ElsChoiceAdapter constructor(data: MutableList<QuestionItem>, val question: ElsQuestion, val showExamPaper: Boolean) : BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.els_tests_question_choice_item, data) {

    fun setUserAnswerIsRight(isRight: Boolean) {
    }

    companion object {

        const val TAG = "ElsChoiceAdapter"

        /**
         * 人工计算一个八位数，表明用户点击了第几个选项
         * 1为A，2为B，2^2为C，2^3为D，2^4为E，2^5为F，2^6为G,
         *
         */
        const val UN_SELECTED_MASK: Int = 0x00


        /**** 未点击,未选中的icon ****/
        val IdsUnselected = mutableListOf<Int>(
                R.drawable.choice_a_unselected,
                R.drawable.choice_b_unselected,
                R.drawable.choice_c_unselected,
                R.drawable.choice_d_unselected,
                R.drawable.choice_e_unselected,
                R.drawable.choice_f_unselected,
                R.drawable.choice_g_unselected)

        /**** 点击后选中的icon  ****/
        val IdsSelected = mutableListOf<Int>(
                R.drawable.choice_a_selected,
                R.drawable.choice_b_selected,
                R.drawable.choice_c_selected,
                R.drawable.choice_d_selected,
                R.drawable.choice_e_selected,
                R.drawable.choice_f_selected,
                R.drawable.choice_g_selected)
    }

    override fun convert(helper: BaseViewHolder, item: QuestionItem) {
        //Adapter的item位置
        val position = getItemPosition(item)

        if (CommonConstant.getDebugMode()) {
            Log.d(ElsChoiceAdapter.TAG, "convert position:" + position)
        }

        val itemView = helper.itemView

        val tvAnswer = itemView.findViewById<AppCompatTextView>(R.id.tvAnswer)
        val ivAnswer = itemView.findViewById<ImageView>(R.id.ivAnswer)

        // 设置内容
        tvAnswer.text = item.content

        if (showExamPaper) {
            // Tests the option's bit: position 2 gives mask 4, and with userChoose 5 (A and C) 5
            // and 4 = 4, so the option shows as selected.
            if(((1 shl getItemPosition(item)) and question.userChoose)>0){
                ivAnswer.setImageResource(IdsSelected[position])
            }
            else{
                ivAnswer.setImageResource(IdsUnselected[position])
            }
            itemView.setOnClickListener {
                //如果是多选
                if(question.itemType == "MULTIPLE"){
                    // Multiple choice toggles only this bit, for example 5 xor 2 = 7, which adds
                    // B.
                    question.userChoose = (1 shl position)  xor question.userChoose
                }
                //单选,判断题
                else{
                    // Single choice first keeps only the tapped bit. The xor on the next line then
                    // clears it if it was set or makes it the sole selection. For example, with
                    // userChoose 5, tapping position 1 gives 0, then 2; tapping position 0 gives
                    // 1, then 0.
                    question.userChoose = (1 shl position) and question.userChoose
                    question.userChoose = 1 shl position xor question.userChoose
                }
                Log.d(ElsChoiceAdapter.TAG, "${question.itemType},after click: question.userChoose:" + question.userChoose)
                // The whole list is refreshed because in single choice other rows' icons may
                // change too.
                this.notifyDataSetChanged()
            }
        }
        else if(item.userItem){
            // Outside exam-paper mode the mask is ignored and only the item's own userItem flag
            // decides the icon.
            ivAnswer.setImageResource(IdsSelected[position])
        }
        else {
            ivAnswer.setImageResource(IdsUnselected[position])
        }
    }
}
