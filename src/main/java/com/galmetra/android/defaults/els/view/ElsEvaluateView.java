/*
 * View contract for course evaluation: shows the paper's questions in a list, reports a successful
 * submit with its result, reports load and submit failures separately, and shows progress.
 */
package com.galmetra.android.defaults.els.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.els.domain.OpenCoursePaper;
import com.galmetra.android.defaults.els.domain.OpenCoursePaperSubmitResult;

public interface ElsEvaluateView extends BaseMVPView {

    void showRecycleViewList(OpenCoursePaper paper);

    void submitSuccess(OpenCoursePaperSubmitResult submitRstPaper);

    void loadDataFailed(String msg);

    void submitFailed(String msg);

    void showProgress();

    void hideProgress();
}
