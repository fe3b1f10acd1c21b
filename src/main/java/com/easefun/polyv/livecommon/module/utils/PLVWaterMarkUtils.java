/*
 * Overlays the signed-in user's employee code and name as a text drawable on a view's background,
 * gated by a stored preference flag.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.view.View;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.markView.WaterMarkDrawable;
import com.plv.thirdpart.blankj.utilcode.util.SizeUtils;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;

/**
 * 添加水印工具类
 */
public class PLVWaterMarkUtils {

    /**
     * 给视图添加工号、姓名水印
     */
    public static void addMark(View view) {
        // Both the preference flag (off by default) and logged-in user info are required;
        // otherwise the view's background is left untouched.
        if(TbcSPUtils.getSP().getBoolean("enable_live_water_mark", false)
                && GlobalData.getInstance().getUserInfo() != null) {
            WaterMarkDrawable waterMarkDrawable = new WaterMarkDrawable(GlobalData.getInstance().getUserInfo().getEmployeeCode()
                    + ": " + GlobalData.getInstance().getUserInfo().getUserName(),
                    ResUtils.INSTANCE.getColor(R.color.transparent_alpha_50), SizeUtils.dp2px(15),
                    ResUtils.INSTANCE.getColor(R.color.transparent));
            // The stored alpha is a 0–1 fraction scaled to 0–255; the default 0.5 gives (int)
            // 127.5 = 127.
            waterMarkDrawable.setAlpha(
                    (int) (255 * TbcSPUtils.getSP().getFloat("live_water_mark_alpha", 0.5f)));
            view.setBackground(waterMarkDrawable);
        }
    }

}
