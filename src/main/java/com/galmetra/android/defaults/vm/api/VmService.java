package com.galmetra.android.defaults.vm.api;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.vm.domain.VmGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 视频会议接口
 */
public interface VmService {

    /**
     * 按日期分组的会议列表
     */
    @GET("vm/getMettingGroupList.do")
    Call<ResponseModel<List<VmGroup>>> getMeetingGroupListCall();
}
