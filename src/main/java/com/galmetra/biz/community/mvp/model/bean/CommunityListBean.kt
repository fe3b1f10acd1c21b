/*
 * A page of community posts; rows stays null until it is filled.
 */
package com.galmetra.biz.community.mvp.model.bean

import com.galmetra.lib.base.bean.PageBean

class CommunityListBean : PageBean() {
    var rows: List<WorkmateCircleItem>? = null
}
