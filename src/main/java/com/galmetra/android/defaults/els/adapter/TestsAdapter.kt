/*
 * Binds each exam question to a list row with a nested list of its choices. Until
 * showQuestionAnswerAnalysis supplies answer infos, each row shows only the question's own choices
 * with showExamPaper set to true. After that call, each row shows the choices from the matching
 * answer info, followed by a footer with the right-answer letters, optional analysis text and a
 * check or cross icon. Answer infos are matched to questions by adapter position, so both lists
 * must be in the same order.
 */
package com.galmetra.android.defaults.els.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmetra.android.defaults.R
import com.galmetra.android.defaults.els.domain.ElsQuestion
import com.galmetra.android.defaults.els.domain.ElsTestsUserAnswerInfo
import com.galmetra.android.defaults.els.domain.QuestionItem
import com.galmetra.android.defaults.els.domain.TestInfo
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.utils.ResUtils

/**
 * @Description 考试题列表适配器
 */
class TestsAdapter(data: MutableList<ElsQuestion>, val mContext: Context, val testInfo: TestInfo) :
    BaseQuickAdapter<ElsQuestion, BaseViewHolder>(R.layout.els_tests_item_layout, data = data){

    /**
     * Null or empty means exam mode. Otherwise it is read at each question's adapter position, so
     * it needs at least one entry per question.
     */
    var mAnswerInfos:List<ElsTestsUserAnswerInfo>? = null

    companion object{

        const val TAG: String = "TestsAdapter"

        /**
         * Maps an itemType to the localized label appended after the question text; an unlisted
         * type adds an empty suffix.
         */
        val questionType = mapOf("SINGLE" to ResUtils.getString(R.string.els_single_choice),
            "MULTIPLE" to ResUtils.getString(R.string.els_multiple_choice),
            "TRUE_FALSE" to  ResUtils.getString(R.string.els_judgement))

        /**
         * Turns a zero-based choice position into its letter, e.g. index 2 becomes C; only
         * positions 0 to 6 have entries.
         */
        val indexToCharacter = mapOf(0 to "A",1 to "B",2 to "C",3 to "D",4 to "E",5 to "F",6 to "G")
    }
    override fun convert(holder: BaseViewHolder, item: ElsQuestion) {
        // The same position numbers the question and selects its answer info in review mode.
        val index = getItemPosition(item)

        holder.itemView.run {
            findViewById<TextView>(R.id.tvQuestionName).also {

                // For position 0, content X and type SINGLE, this builds "1.X" in dark gray and
                // then the single-choice label in light gray.
                it.text = SpanUtils().append((getItemPosition(item) + 1).toString())
                    .append(".")
                    .append(item.content)
                    .setForegroundColor(ResUtils.getColor(R.color.els_color_333333))
                    .append(questionType[item.itemType]?:"")
                    .setForegroundColor(ResUtils.getColor(R.color.els_color_999999)).create()


            }

            findViewById<RecyclerView>(R.id.rvChoice).also {

                // Set on every bind, before either branch below attaches an adapter.
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            }.also {

                // Without user answers the choices stay interactive; otherwise show the answer analysis
                if (null == mAnswerInfos || mAnswerInfos!!.size <= 0) {
                    // Exam mode builds the choices from the question's own items.
                    it.adapter = ElsChoiceAdapter(item.questionItems as MutableList<QuestionItem>,question = item,showExamPaper = true)
                } else {

                    // Review mode builds the choices from the answer info's items at the same
                    // index, not from the question.
                    val elsChoiceAdapter = ElsChoiceAdapter(mAnswerInfos!![index].questionItems as MutableList<QuestionItem>,question = item,showExamPaper = false)
                    // Inflated without a parent, because it is attached later as the choice
                    // adapter's footer.
                    val elsQuestionOptionView = LayoutInflater.from(this@TestsAdapter.mContext).inflate(R.layout.els_tests_answer_analysis,null,false)
                    var isAnswerRight = true
                    val answer = StringBuilder()
                    mAnswerInfos?.let {
                        // Counts choice positions so that each right option can be given its
                        // letter.
                        var i = 0
                        it[index].questionItems.forEach{
                            // Right options at positions 0 and 2 produce the text "AC".
                            if (it.rightAnswer){
                                answer.append(indexToCharacter[i])
                            }
                            i++
                            if ( it.rightAnswer != it.userItem) {
                                isAnswerRight = false
                            }
                        }

                        elsQuestionOptionView.findViewById<TextView>(R.id.tvRightAnswer).text =  ResUtils.getString(R.string.els_right_answer, answer.toString())
                        // The analysis is filled in only when the test enables it; otherwise that
                        // view is hidden.
                        if (testInfo.answerAnalysis){

                            elsQuestionOptionView.findViewById<TextView>(R.id.tvAnswerAnalysis).text = SpanUtils()
                                .append(ResUtils.getString(R.string.els_analysis))
                                .setForegroundColor(ResUtils.getColor(R.color.color_1DBB22))
                                .append(it[index].questionAnalysis)
                                .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                                .create()
                        }else{
                            elsQuestionOptionView.findViewById<TextView>(R.id.tvAnswerAnalysis).visibility = View.GONE
                        }
                        if (isAnswerRight) elsQuestionOptionView.findViewById<ImageView>(R.id.ivcheckmark).setImageResource(R.drawable.els_ic_checkmark) else elsQuestionOptionView.findViewById<ImageView>(R.id.ivcheckmark).setImageResource(R.drawable.els_ic_cross)

                        elsChoiceAdapter.addFooterView(elsQuestionOptionView)
                    }
                    it.adapter = elsChoiceAdapter
                }

            }

        }

        if (CommonConstant.debugMode)Log.d(TAG,"choice size:${item.questionItems.size}")
    }

    /**
     * Switches every row to review mode; notifyDataSetChanged makes each visible row rebind and
     * rebuild its choice adapter.
     */
    fun showQuestionAnswerAnalysis(userAnswerInfos:List<ElsTestsUserAnswerInfo>){

        mAnswerInfos = userAnswerInfos
        notifyDataSetChanged()
    }

}
