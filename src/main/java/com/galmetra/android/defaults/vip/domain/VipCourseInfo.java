/*
 * Serializable VIP course entry with goods, order item and code item ids, plus a title, picture
 * and introduction, each with a getter and a setter. orderItemId and codeItemId are the pair that
 * VipCourseService.removeGoodsBySelf sends, so both must survive whenever an entry is passed
 * along. Being Serializable lets an entry travel in an Intent extra or a Bundle.
 */
package com.galmetra.android.defaults.vip.domain;

import java.io.Serializable;

/** VIP课程 */
public class VipCourseInfo implements Serializable {
    private String goodsId;
    private String orderItemId;
    private String codeItemId;
    private String goodsTitle;
    private String goodsPic;
    private String introduce;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getCodeItemId() {
        return codeItemId;
    }

    public void setCodeItemId(String codeItemId) {
        this.codeItemId = codeItemId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
