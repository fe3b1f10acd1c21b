/*
 * Builds a dialog that shows a score and, when they are positive, the transAmount and coinAmount
 * values as one line of text, with each number colored red. The constructor rounds the three
 * numbers to at most two decimal places and stores them along with the cancel label. onCreate then
 * inflates the layout, and initView builds the styled text from those stored fields. Touches
 * outside the dialog do not dismiss it.
 */
package com.galmetra.android.defaults.els.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ElsSuccessDialog extends Dialog {

    /**
     * Label shown in the dis_content_del view; it is set once in initView.
     */
    private String         disCancel;

    private double         score;

    private double         transAmount;

    private double         coinAmount;
    public  TextView       deleteTv;

    public  ImageView      canDialog;

    public  TextView       disContentI;

    public ElsSuccessDialog(Context context, double score, Double transAmount,
                            Double coinAmount, String disCancel) {
        super(context, R.style.comment_dialog);
        this.disCancel = disCancel;
        // A null amount leaves the field at its default 0.0, which initView treats the same as
        // nothing to show.
        if (transAmount != null) {
            if (transAmount > 0) {
                // Counts the characters after the decimal point in the Double's string form, and
                // rounds only when there are more than two. For example, 2.718 becomes "2.718":
                // length 5, minus index 1, minus 1 gives 3, so it is reformatted.
                if((""+transAmount).length()-(""+transAmount).indexOf(".")-1>2){
                    // Locale.US keeps '.' as the separator so parseDouble can read the result, and
                    // parseDouble ignores the pattern's trailing space. So 2.718 formats to "2.72
                    // " and parses back to 2.72.
                    DecimalFormat df = new DecimalFormat("0.00 ", DecimalFormatSymbols.getInstance(Locale.US));
                    transAmount = Double.parseDouble(df.format(transAmount));
                }
            }
            this.transAmount = transAmount;
        }
        // coinAmount gets the same null and two-decimal handling as transAmount.
        if (coinAmount != null) {
            if (coinAmount > 0) {
                if((""+coinAmount).length()-(""+coinAmount).indexOf(".")-1>2){
                    DecimalFormat df = new DecimalFormat("0.00 ", DecimalFormatSymbols.getInstance(Locale.US));
                    coinAmount = Double.parseDouble(df.format(coinAmount));
                }
            }
            this.coinAmount = coinAmount;
        }
        // Zero and negative scores are stored as given; only positive ones go through the
        // two-decimal check.
        if (score > 0) {
            if((""+score).length()-(""+score).indexOf(".")-1>2){
                DecimalFormat df = new DecimalFormat("0.00 ", DecimalFormatSymbols.getInstance(Locale.US));
                score = Double.parseDouble(df.format(score));
            }
        }
        this.score = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.els_success_dialog);
        initView();
        // Applied after the views are built; from here on, taps outside the dialog do not close
        // it.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        disContentI = (TextView) findViewById(R.id.dis_content_content);
        deleteTv = (TextView) findViewById(R.id.dis_content_del);
        deleteTv.setText(disCancel);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // If all three values are exactly zero, the builder stays empty and the content view is
        // cleared. Otherwise the score text is always shown, even when the score itself is 0.
        if (score != 0 || transAmount != 0 || coinAmount != 0) {

            SpannableString score1 = new SpannableString(ResUtils.INSTANCE.getString(R.string.get_score,
                ElsNativeUtil.getScore(String.valueOf(score))));
            // Colors the first occurrence of the formatted score inside the localized get_score
            // string red; the span ends at that start plus the formatted length.
            score1.setSpan(new ForegroundColorSpan(Color.RED),
                score1.toString().indexOf(ElsNativeUtil.getScore(String.valueOf(score))),
                score1.toString().indexOf(ElsNativeUtil.getScore(String.valueOf(score)))
                        + ElsNativeUtil.getScore(String.valueOf(score)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(score1);
            // Each extra part is prefixed with an ideographic comma and appended only when
            // positive, so a negative amount is left out of the text.
            if (transAmount > 0) {
                builder.append("、");
                SpannableString score = new SpannableString(ElsNativeUtil.getScore(String.valueOf(transAmount)));
                score.setSpan(new ForegroundColorSpan(Color.RED), 0,
                    ElsNativeUtil.getScore(String.valueOf(transAmount)).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(score);
                // The label after the amount is the me_my_card_integrate string filled with
                // GlobalData's getCredit value.
                builder.append(ResUtils.INSTANCE.getString(R.string.me_my_card_integrate, GlobalData.getInstance()
                    .getCredit()));
            }
            if (coinAmount > 0) {
                builder.append("、");
                SpannableString coinAmount1 = new SpannableString(ElsNativeUtil.getScore(String.valueOf(coinAmount)));
                coinAmount1.setSpan(new ForegroundColorSpan(Color.RED), 0, ElsNativeUtil
                    .getScore(String.valueOf(coinAmount)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(coinAmount1);
                // The coin label is the dis_reward_dialog_coin string filled with GlobalData's
                // getCoinName value.
                builder.append(ResUtils.INSTANCE.getString(R.string.dis_reward_dialog_coin,
                    GlobalData.getInstance().getCoinName()));
            }
        }
        disContentI.setText(builder);
    }
}
