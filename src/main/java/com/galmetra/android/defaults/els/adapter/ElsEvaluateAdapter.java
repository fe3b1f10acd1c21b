/*
 * A RecyclerView adapter that shows course-evaluation questions and gathers the user's answers.
 * Each question is either free text, single choice, multiple choice or true/false. Free-text
 * answers reach the shared answerItems list through an EditChangedListener attached during
 * binding. Choice answers reach it through click listeners on the AnswerListView. The counters
 * subCount and objectCount are kept alongside that list. checkAndsubmitEvaluate reads the rating
 * from the activity and runs several checks in a fixed order: required questions, then minimum
 * lengths, then objective questions, then subjective questions. Only after those does it call
 * presenter.submit. When hasAnswers is true, rows are read-only and nothing is recorded.
 */
package com.galmetra.android.defaults.els.adapter;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.dis.adapter.BaseRecycleViewAdapter;
import com.galmetra.android.defaults.els.adapter.viewHolder.ElsEvaluateViewHolder;
import com.galmetra.android.defaults.els.domain.OpenCourseAnswerItem;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestion;
import com.galmetra.android.defaults.els.domain.OpenCourseQuestionItem;
import com.galmetra.android.defaults.els.presenter.ElsEvaluatePresenter;
import com.galmetra.android.defaults.els.ui.detail.index.ElsEvaluateActivity;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.els.util.StudyLogUtils;
import com.galmetra.android.defaults.els.widget.AnswerListView;
import com.galmetra.android.defaults.els.widget.TbcShowDialog;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Each position in the inherited datas list is one OpenCourseQuestion. getItemType turns its type
 * string into the codes 1 to 4 that the binding, counting and validation code all branch on.
 */
public class ElsEvaluateAdapter extends BaseRecycleViewAdapter<OpenCourseQuestion, RecyclerView.ViewHolder> {
    private ElsEvaluatePresenter presenter;
    private String courseId;
    private ElsEvaluateActivity activity;
    private List<TextView> textViews = new ArrayList<>();
    /**
     * The answers collected so far, shared by every bound row. A text question has at most one
     * entry here. A multiple-choice question has one entry per selected option.
     */
    private List<OpenCourseAnswerItem> answerItems = new ArrayList<>();
    private List<OpenCourseAnswerItem> answers = new ArrayList<>();
    /**
     * Filled by getMustSubCount with the ids of required questions and never cleared, so ids from
     * earlier calls stay in the set.
     */
    Set<String> mustAnswerQuestionIds = new HashSet<>();
    private int mMustCount = 0;
    /**
     * Overwritten from the activity's rating bar on each submit attempt. A value of 0 blocks
     * submission.
     */
    private float score = 0;
    /**
     * Number of text questions that currently have a recorded answer. It is compared against
     * getTotalSubCount before submitting.
     */
    private int subCount = 0;
    /**
     * Raised and lowered only by the single-choice and true/false click handling.
     */
    private int objectCount = 0;
    private int multiCountr = 0;
    /**
     * True when the user's earlier answers are being shown. Rows are then filled from question
     * data, and no listeners are attached.
     */
    private boolean hasAnswers;
    /**
     * Upper bound on the counted text length. It is enforced in afterTextChanged and shown as the
     * denominator of the counter label.
     */
    private int maxCount = 1300;

    /**
     * hasAnswers is a Boolean that is unboxed into the primitive field.
     */
    public ElsEvaluateAdapter (ElsEvaluatePresenter presenter,String courseId,ElsEvaluateActivity context,Boolean hasAnswers) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.activity = context;
        this.hasAnswers = hasAnswers;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, which holds both the text-entry area and the choice list.
        // Binding shows one of them and hides the other.
        return new ElsEvaluateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.els_evaluation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int circlePosition) {
        final ElsEvaluateViewHolder elsEvaluateViewHolder = (ElsEvaluateViewHolder) holder;
        //题目对象
        final OpenCourseQuestion question = (OpenCourseQuestion) datas.get(circlePosition);
        final List<OpenCourseQuestionItem> questionItems = question.getQuestionItems();
        final int type = getItemType(question);
        boolean required = question.isRequired();
        int minimal = question.getMinimal();
        // The holder keeps the display order so the text listener can copy it into the answer
        // item. The minimum-length toast later reports that order.
        elsEvaluateViewHolder.showOrder = question.getShowOrder();

        // The prefix is built as "[label]  " and gets "* " added for required questions. A
        // required single-choice question at position 2 therefore reads "[label]  * 3.content",
        // with the whole prefix in red.
        String mustStr = "";
        if (type == 1) {
            elsEvaluateViewHolder.els_evaluate_question_type.setText(ResourcesUtils.getString(R.string.els_evaluate_answer));
            mustStr = "[" + ResourcesUtils.getString(R.string.els_evaluate_answer) + "]  ";
        } else if(type == 2) {
            elsEvaluateViewHolder.els_evaluate_question_type.setText(ResourcesUtils.getString(R.string.single_exam));
            mustStr = "[" + ResourcesUtils.getString(R.string.single_exam) + "]  ";
        } else if(type == 3) {
            elsEvaluateViewHolder.els_evaluate_question_type.setText(ResourcesUtils.getString(R.string.multi_exam));
            mustStr = "[" + ResourcesUtils.getString(R.string.multi_exam) + "]  ";
            multiCountr++;
        } else if (type == 4) {
            mustStr = "[" + ResourcesUtils.getString(R.string.true_false_exam) + "]  ";
            elsEvaluateViewHolder.els_evaluate_question_type.setText(ResourcesUtils.getString(R.string.true_false_exam));
        }
        if (required) {
            mustStr += "* ";
        }
        // A positive minimum is kept on the holder so afterTextChanged can store it on the answer
        // item. The hint then names that minimum.
        if (minimal > 0) {
            elsEvaluateViewHolder.minimum = minimal;
            elsEvaluateViewHolder.els_evaluate_edit_text.setHint(ResUtils.INSTANCE.getString(R.string.els_edit_minimum_text_limit, minimal));
        } else {
            elsEvaluateViewHolder.minimum = 0;
            elsEvaluateViewHolder.els_evaluate_edit_text.setHint(ResUtils.INSTANCE.getString(R.string.els_edit_hink));
        }
        // The separate type label is set but then hidden, so the type appears only as the red
        // prefix inside the question text.
        elsEvaluateViewHolder.els_evaluate_question_type.setVisibility(View.GONE);
        SpannableStringBuilder questionText = new SpannableStringBuilder();
        // Opaque red in ARGB. The span covers the prefix only, not the numbered content.
        ForegroundColorSpan fcs = new ForegroundColorSpan(0xffff0000);
        SpannableString spannableString = new SpannableString(mustStr);
        spannableString.setSpan(fcs, 0, spannableString.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        questionText.append(spannableString);
        // Numbering is the adapter position plus one, not the question's showOrder.
        questionText.append((circlePosition + 1) + "." + question.getContent());
        elsEvaluateViewHolder.els_evaluate_question.setText(questionText);
        //答案对象
        final OpenCourseAnswerItem answerItem = new OpenCourseAnswerItem();
        final EditChangedListener textWatcher = new EditChangedListener(answerItem,elsEvaluateViewHolder);
        // The watcher is kept in the EditText's tag, which is how a later bind of this recycled
        // view can find and detach it.
        Object oldWatcher = elsEvaluateViewHolder.els_evaluate_edit_text.getTag();
        if (oldWatcher instanceof TextWatcher) {
            elsEvaluateViewHolder.els_evaluate_edit_text.removeTextChangedListener((TextWatcher) oldWatcher);
            elsEvaluateViewHolder.els_evaluate_edit_text.setTag(null);
        }
        // Text (type 1) question: the choice list is hidden and the input area and its length
        // counter are shown.
        if (type == 1) {
            answerItem.setQuestionId(question.getQuestionId());
            //主观题
            elsEvaluateViewHolder.els_evaluate_answer.setVisibility(View.GONE);
            elsEvaluateViewHolder.els_evaluate_ll_edit_text_parent.setVisibility(View.VISIBLE);
            configCount(elsEvaluateViewHolder);
            // In read-only mode the saved answer is displayed and the field is made unfocusable.
            // The counter is refreshed again so it reflects the displayed text.
            if (hasAnswers) {
                elsEvaluateViewHolder.els_evaluate_edit_text.setText(question.getUserAnswer());
                elsEvaluateViewHolder.els_evaluate_edit_text.setFocusable(false);
                configCount(elsEvaluateViewHolder);
            } else {
                elsEvaluateViewHolder.els_evaluate_edit_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        elsEvaluateViewHolder.els_evaluate_edit_text.requestFocus();
                    }
                });
                // Storing the watcher as the tag lets the next bind remove it. No watcher is
                // attached in read-only mode, so saved answers are never copied into answerItems.
                elsEvaluateViewHolder.els_evaluate_edit_text.addTextChangedListener(textWatcher);
                elsEvaluateViewHolder.els_evaluate_edit_text.setTag(textWatcher);
            }
        } else {
            //客观题
            elsEvaluateViewHolder.els_evaluate_answer.setDatas(question.getQuestionItems());
            // Any other type, including an unrecognized one (0), is shown as a choice list built
            // from the question's items.
            elsEvaluateViewHolder.els_evaluate_answer.setVisibility(View.VISIBLE);
            elsEvaluateViewHolder.els_evaluate_ll_edit_text_parent.setVisibility(View.GONE);
            if (!hasAnswers) {
                elsEvaluateViewHolder.els_evaluate_answer.setOnItemClickListener(new AnswerListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String indentify) {
                        TextView view1 = view.findViewById(R.id.els_evaluate_choice_item_index_tv);
                        // A new item is made for every click, carrying the question id, the
                        // clicked option's itemId and its identifier.
                        OpenCourseAnswerItem answerItem = new OpenCourseAnswerItem();
                        answerItem.setQuestionId(question.getQuestionId());
                        boolean isUpdate = false;
                        //选择题
                        if (type == 3) {//多选题，支持多选的answerItem有唯一性，同一questionId，有两个answer item，有两个answer
                            // Multiple choice: the tapped option is highlighted first. It is
                            // un-highlighted again if it turns out to be a second tap on an option
                            // that is already selected.
                            ElsNativeUtil.checkElsEvaluateChoiceBg(view1, true);
                            // A match needs both the same question id and the same identifier.
                            // Removing it and returning toggles that one option off and leaves the
                            // question's other selections in place.
                            if (ListUtil.isNotEmptyList(answerItems)) {
                                for (int i = 0; i < answerItems.size(); i++) {
                                    if (answerItems.get(i).getQuestionId().equals(question.getQuestionId())) {
                                        if (answerItems.get(i).getIndentify().equals(indentify)) {
                                            // 再次点击已选中的选项即取消选择
                                            answerItems.remove(i);
                                            ElsNativeUtil.checkElsEvaluateChoiceBg(view1, false);
                                            return;
                                        }
                                    }
                                }

                            }
                            isUpdate = true;
                        } else {
                            // Single choice and true/false: any earlier selection for this
                            // question is removed before the new one is added, so the list holds
                            // at most one entry per such question.
                            if (ListUtil.isNotEmptyList(answerItems)) {
                                for (int i = 0; i < answerItems.size(); i++) {
                                    if (answerItems.get(i).getQuestionId().equals(question.getQuestionId())) {
                                        // Assumes identifiers start with a lowercase letter that
                                        // names the row. For example, "c" is 99, so 99 − 97 gives
                                        // index 2, the third child row, whose highlight is
                                        // cleared.
                                        int index =  (int)answerItems.get(i).getIndentify().charAt(0) - 97;
                                        LogUtil.debug("index----------->",answerItems.get(i).getIndentify() + index);
                                        TextView otherClickTv = (TextView)elsEvaluateViewHolder.els_evaluate_answer.getChildAt(index).findViewById(R.id.els_evaluate_choice_item_index_tv);
                                        ElsNativeUtil.checkElsEvaluateChoiceBg(otherClickTv, false);
                                        answerItems.remove(i);
                                        // The decrement here is balanced by the increment below.
                                        // Changing an answer therefore leaves objectCount
                                        // unchanged, and only a first answer raises it by one.
                                        objectCount--;
                                        break;
                                    }
                                }
                            }

                            objectCount++;
                            isUpdate = true;
                            ElsNativeUtil.checkElsEvaluateChoiceBg(view1, true);
                        }
                        // Reached for every click that is not a toggle-off. The chosen option is
                        // marked selected on the question model as well as being recorded.
                        if (isUpdate) {
                            answerItem.setAnswer(questionItems.get(position).getItemId());
                            answerItem.setIndentify(indentify);
                            datas.get(circlePosition).getQuestionItems().get(position).setSelected(true);
                            answerItems.add(answerItem);
                        }
                    }
                });
            }
        }
    }


    //    事件结束再请求提交
    public void checkAndsubmitEvaluate() {
        // Rapid repeat taps are dropped before anything is logged or validated.
        if (TbcFastClickUtil.isFastDoubleClick()) {
            return;
        }
        StudyLogUtils.saveStudyLog("SUBMIT_COURSE_EVALUATION");
        // The rating is read at submit time, so a rating set after answering still counts.
        score = activity.getEls_rating_bar();
        if (score == 0) {
            ActivityUtils.showMiddleLongToast(activity, activity.getString(R.string.reward_rating));
            return;
        } else {
            StudyLogUtils.saveStudyLog("SUBMIT_COURSE_POINT");
        }
        //获取所有的客观题数量
        final int totalObjectCount = getTotalObjectCount();
//        设置所有一级品类的，服务器返回的必做标签
        mMustCount = getMustSubCount();
//        必做实际完成的个数
        int mustAnswer = 0;
//        获取客观题ids
        Set<String> objectSet = new HashSet<>();
//        获取所有的回答的答案的列表ids
        Set<String> setIds = new HashSet<>();
        // objectSet collects only ids of items that have an identifier, which are choice answers.
        // setIds collects the ids of every answered question, text or choice.
        if (ListUtil.isNotEmptyList(answerItems)) {
            for (int i = 0; i < answerItems.size(); i++) {
//                只有带选项标识的answerItem才算客观题答案
                if (answerItems.get(i).getIndentify() != null) {
                    objectSet.add(answerItems.get(i).getQuestionId());
                }
                setIds.add(answerItems.get(i).getQuestionId());
            }
        }
        // The required-and-answered count is the size of the intersection. For example, if
        // questions A, B and C are required and answers exist for A, C and D, the result is 2, so
        // with 3 required the delta is 1.
        if (!mustAnswerQuestionIds.isEmpty()) {
            Set retains = new HashSet<>();
            retains.addAll(mustAnswerQuestionIds);
            retains.retainAll(setIds);
            if (!retains.isEmpty()) {
                mustAnswer = retains.size();
            }
        }
        // Any unanswered required question stops submission with a dialog. Minimum-length and
        // completeness checks only run once this passes.
        int delta = mMustCount - mustAnswer;
        if (delta > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            ForegroundColorSpan fcs = new ForegroundColorSpan(0xffff0000);
            SpannableString spannableString = new SpannableString(activity.getString(R.string.els_have_must_answer,String.valueOf(delta)));
            // The first occurrence of the number's digits in the formatted message is found and
            // coloured red.
            int index = spannableString.toString().indexOf(String.valueOf(delta));
            spannableString.setSpan(fcs, index, index + String.valueOf(delta).length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            // The dialog's content view is given the spannable so the colour shows. Both buttons
            // only dismiss it, so this check blocks submission outright.
            final TbcShowDialog tbcShowDialog = new TbcShowDialog(activity,spannableStringBuilder.toString(), activity.getString(R.string.ok));
            tbcShowDialog.show();
            tbcShowDialog.disContentI.setText(spannableStringBuilder);
            tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                }
            });
            tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                }
            });
            return;
        }
//        字数限制提醒
        if (!answerItems.isEmpty()) {
            // Items are sorted by their own natural ordering before the scan. The first item below
            // its minimum produces the toast and stops submission.
            Collections.sort(answerItems);
            for (OpenCourseAnswerItem  in :answerItems){
                if (in.getMinimum() > 0 ){
                    // Length is counted by calculateLengthIgnoreCnOrEn, the same count the counter
                    // label shows.
                    if (calculateLengthIgnoreCnOrEn(in.getAnswer()) < in.getMinimum()){
                        ActivityUtils.showMiddleLongToast(activity, ResUtils.INSTANCE.getString(R.string.els_edit_minimum_text, in.getPosition()));
                        return;
                    }
                }
            }
        }
        // Every non-text question must have at least one choice answer. For example, 5 objective
        // questions with choices made in 4 of them gives a delta of 1, and the dialog blocks
        // submission.
        if ((totalObjectCount - objectSet.size()) > 0) {
            delta = totalObjectCount - objectSet.size();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            ForegroundColorSpan fcs = new ForegroundColorSpan(0xffff0000);
            SpannableString spannableString = new SpannableString(activity.getString(R.string.els_no_answer_objective,String.valueOf(delta)));
            spannableString.setSpan(fcs, spannableString.toString().indexOf(String.valueOf(delta)), spannableString.toString().indexOf(String.valueOf(delta)) + String.valueOf(delta).length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            final TbcShowDialog tbcShowDialog = new TbcShowDialog(activity,spannableStringBuilder.toString(), activity.getString(R.string.ok));
            tbcShowDialog.show();
            tbcShowDialog.disContentI.setText(spannableStringBuilder);
            tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                }
            });
            tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                }
            });
            return;
        }
        //点击主观题第一步弹出主观题未填完的，，，，
        int subjectCount = getTotalSubCount();
        // Unlike the earlier checks, the missing-subjective dialog allows continuing: its confirm
        // button submits anyway, and only the cancel button aborts.
        if (subjectCount - subCount > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            ForegroundColorSpan fcs = new ForegroundColorSpan(0xffff0000);
            delta = subjectCount - subCount;
            SpannableString spannableString = new SpannableString(activity.getString(R.string.els_no_answer_subjective,String.valueOf(delta)));
            spannableString.setSpan(fcs, spannableString.toString().indexOf(String.valueOf(delta)), spannableString.toString().indexOf(String.valueOf(delta)) + String.valueOf(delta).length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            final TbcShowDialog tbcShowDialog = new TbcShowDialog(activity,spannableStringBuilder.toString(), activity.getString(R.string.ok));
            tbcShowDialog.show();
            tbcShowDialog.disContentI.setText(spannableStringBuilder);
            tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();
                    // If nothing at all was answered, one empty-answer item per question is sent,
                    // so the submitted list is never empty.
                    if (ListUtil.isEmptyList(answerItems)) {
                        for (OpenCourseQuestion question : datas) {
                            OpenCourseAnswerItem answerItem = new OpenCourseAnswerItem();
                            answerItem.setAnswer("");
                            answerItem.setQuestionId(question.getQuestionId());
                            answerItems.add(answerItem);
                        }
                    }
                    //第一步开始请求
                    presenter.submit(courseId, score, answerItems);
                }
            });
            tbcShowDialog.canDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbcShowDialog.dismiss();

                }
            });
            return;
        }
        //开始下一步
        presenter.submit(courseId, score, answerItems);
    }


    /**
     * Removes duplicates by passing the list through a HashSet, using the items' equals and
     * hashCode. The same list is cleared, refilled and returned, and its order after this follows
     * the set's iteration order.
     */
    public static List removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Counts the text (type 1) questions in datas.
     */
    public int getTotalSubCount() {
        int subCount = 0;
        Iterator<OpenCourseQuestion> iterator = datas.iterator();
        while (iterator.hasNext()) {
            OpenCourseQuestion question = iterator.next();
            int itemType = getItemType(question);
            if (itemType == 1) {
                subCount ++;
            }
        }
        return subCount;
    }
    //获取必做的一级品类个数
    public int getMustSubCount() {
        // Counts required questions. It also adds their ids to mustAnswerQuestionIds, so it must
        // run before that set is intersected in checkAndsubmitEvaluate.
        int mCount = 0;
        Iterator<OpenCourseQuestion> iterator = datas.iterator();
        while (iterator.hasNext()) {
            OpenCourseQuestion question = iterator.next();
            if (question.isRequired()) {
                mustAnswerQuestionIds.add(question.getQuestionId());
                mCount ++;
            }
        }
        return mCount;
    }

    /**
     * Any question that is not type 1 counts as objective, including one whose type string matched
     * none of the known values.
     */
    public int getTotalObjectCount() {
        int objectCount = 0;
        Iterator<OpenCourseQuestion> iterator = datas.iterator();
        while (iterator.hasNext()) {
            OpenCourseQuestion question = iterator.next();
            int itemType = getItemType(question);
            if (itemType != 1) {
                objectCount ++;
            }
        }
        return objectCount;
    }

    /**
     * One instance per text-question bind. On every edit it writes the current text into its own
     * answer item and keeps answerItems and subCount in step with it.
     */
    class EditChangedListener implements TextWatcher {
        OpenCourseAnswerItem openCourseAnswerItem;

        private int editStart;
        private int editEnd;
        private ElsEvaluateViewHolder elsEvaluateViewHolder;

        public EditChangedListener(OpenCourseAnswerItem openCourseAnswerItem,ElsEvaluateViewHolder elsEvaluateViewHolder) {
            this.openCourseAnswerItem = openCourseAnswerItem;
            this.elsEvaluateViewHolder = elsEvaluateViewHolder;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection bounds are read before trimming, since the delete range is measured
            // back from the cursor.
            editStart = elsEvaluateViewHolder.els_evaluate_edit_text.getSelectionStart();
            editEnd = elsEvaluateViewHolder.els_evaluate_edit_text.getSelectionEnd();
            // This deletes, in one pass, the characters before the cursor that bring the counted
            // length above maxCount. Text pasted past the limit is trimmed from the cursor
            // backwards, not from the end.
            int excess = calculateLengthIgnoreCnOrEn(s.toString()) - maxCount;
            if (excess > 0) {
                s.delete(editStart - excess, editEnd);
            }

            // The counter label is refreshed after trimming, so it never shows the pre-trim
            // length.
            configCount(elsEvaluateViewHolder);

            // If this question already has an entry, subCount is lowered here and raised again at
            // the end, so repeated edits keep the count at one per answered question. A first edit
            // finds no entry and ends with +1.
            if (ListUtil.isNotEmptyList(answerItems)) {
                for (int i = 0; i < answerItems.size(); i++) {
                    if (answerItems.get(i).getQuestionId().equals(openCourseAnswerItem.getQuestionId())) {
                        subCount--;
                        break;
                    }
                }
            }
            // Minimum and display position are copied from the holder on each edit. The
            // minimum-length check reads them from the item and never looks at the row.
            openCourseAnswerItem.setMinimum(elsEvaluateViewHolder.minimum);
            openCourseAnswerItem.setPosition(elsEvaluateViewHolder.showOrder);
            openCourseAnswerItem.setAnswer(s.toString());
            answerItems.add(openCourseAnswerItem);
            // The same item instance is added on every keystroke, and this call collapses the
            // copies back into one entry.
            removeDuplicate(answerItems);
            removeEmptyStringItem();//去除编辑后完全删除文本产生的item
            subCount++;
        }
    }

    /**
     * Drops entries whose answer StringUtils.isEmpty treats as empty, such as a text item after
     * all of its text has been deleted.
     */
    private void removeEmptyStringItem(){
        if (ListUtil.isNotEmptyList(answerItems)) {
            for (int i = 0; i < answerItems.size(); i++) {
                if (StringUtils.isEmpty(answerItems.get(i).getAnswer())){
                    answerItems.remove(i);
                }
            }
        }
    }

    /**
     * Maps the type string to 1 for free text, 2 for single, 3 for multiple and 4 for true/false.
     * Any other string gives 0.
     */
    private int getItemType(OpenCourseQuestion openCourseQuestion) {
        int type = 0;
        if (openCourseQuestion.getItemType().equals("QUESTION_ANSWER")) {
            type = 1;
        } else if (openCourseQuestion.getItemType().equals("SINGLE")) {
            type = 2;
        } else if (openCourseQuestion.getItemType().equals("MULTIPLE")) {
            type = 3;
        } else if (openCourseQuestion.getItemType().equals("TRUE_FALSE")) {
            type = 4;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A null datas list is reported as zero rows.
        return datas == null ? 0 : datas.size();
    }

    private void configCount(ElsEvaluateViewHolder evaluateViewHolder) {

        // The label is shown as "count/1300", using the same counting as the trimming and minimum
        // checks.
        long inputLength = calculateLengthIgnoreCnOrEn(evaluateViewHolder.els_evaluate_edit_text.getText().toString());

        evaluateViewHolder.els_evaluate_id_tv_input.setText(inputLength + "/" + maxCount);
    }

    /**
     * Every character counts as one, whatever its script, so the result equals cs.length(). For
     * example, a two-letter Latin string plus one Chinese character gives 3.
     */
    private int calculateLengthIgnoreCnOrEn(CharSequence cs)  {
        int len = 0;
        for (int i = 0; i < cs.length(); i++) {
            len++;
        }
        return len;
    }
}
