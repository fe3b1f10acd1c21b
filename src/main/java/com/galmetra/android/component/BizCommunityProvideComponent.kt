package com.galmetra.android.component

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.galmetra.lib.base.constant.MainAppConstant

/**
 * 企业圈模块向外部提供的调用入口
 * 九个动作的目标（FileUploadUtil、DisSearchTopicActivity、DisTopicDetailActivity、UgcAudioMicroMakeActivity
 * 尚未编入；MeCropImageActivity、NoviceTaskUtil 缺失），编入前一律回复 errorUnsupportedActionName。
 */
class BizCommunityProvideComponent : IComponent {

    override fun getName(): String = MainAppConstant.PROVIDE_NAME_COMMUNITY

    override fun onCall(cc: CC): Boolean {
        CC.sendCCResult(cc.callId, CCResult.errorUnsupportedActionName())
        return false
    }
}
