/*
 * Links VipCourseDetailView and VipCourseDetailModel. getGoodsInfo shows progress and builds the
 * request map; both callbacks hide the progress before passing the result or the error text to the
 * view.
 */
package com.galmetra.android.defaults.vip.detail;

import android.text.TextUtils;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.vip.domain.VipCourseDetailInfo;
import com.galmetra.android.defaults.vip.domain.VipCourseInfo;

import java.util.HashMap;
import java.util.Map;

public class VipCourseDetailPresenter extends BaseMVPPresenter<VipCourseDetailView, VipCourseDetailModel> {

    public VipCourseDetailPresenter(VipCourseDetailView view) {
        attachView(view);
    }

    @Override
    protected VipCourseDetailModel initModel() {
        return new VipCourseDetailModel(this);
    }

    /**
     * 获取课程详情
     */
    public void getGoodsInfo(VipCourseInfo entity) {
        mView.showProgress();
        // The map always holds goodsId plus exactly one other id: orderItemId when it is
        // non-empty, otherwise codeItemId. For example, an empty orderItemId sends goodsId and
        // codeItemId.
        Map<String, String> map = new HashMap<>(2);
        map.put("goodsId", entity.getGoodsId());
        if (!TextUtils.isEmpty(entity.getOrderItemId())) {
            // vip课程零单件购买订单关系id
            map.put("orderItemId", entity.getOrderItemId());
        } else {
            //代码项id(学分卷、学习包)
            map.put("codeItemId", entity.getCodeItemId());
        }

        mModel.getGoodsInfo(map);
    }

    public void getGoodsInfoFail(String error) {
        mView.hideProgress();
        mView.getGoodsInfoFail(error);
    }

    public void getGoodsInfoSuccess(VipCourseDetailInfo detailInfo) {
        mView.hideProgress();
        mView.getGoodsInfoSuccess(detailInfo);
    }
}
