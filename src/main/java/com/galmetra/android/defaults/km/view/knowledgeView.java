/*
 * View contract for showing one knowledge detail. Errors go through showErrorMessage, which the
 * presenter calls on this view.
 */
package com.galmetra.android.defaults.km.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.km.domain.KmKnowledgeDetail;

public interface knowledgeView extends BaseMVPView {

    void showKnowledge(KmKnowledgeDetail kmKnowledgeDetail);
}
