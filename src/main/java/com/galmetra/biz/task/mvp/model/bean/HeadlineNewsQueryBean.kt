/*
 * Pairs the paging parameters with a channel id, which together describe one headline news query.
 */
package com.galmetra.biz.task.mvp.model.bean

import com.galmetra.lib.base.bean.PageBean

data class HeadlineNewsQueryBean(val page: PageBean, val channelId: String)
