/*
 * Presenter for the resource index screen. Each request method hands the work to ResIndexModel,
 * which later calls back one success or failure method for that section. Every callback first
 * returns if the view is null, and otherwise shows or hides its section on ResIndexView. Most
 * sections appear only when the list is non-empty and a gate passes. For three sections that gate
 * is an app code found by MobileAppUtil, and for live it is the LIVE function flag. Failure
 * handling differs by section: the recommended section hides without a message, and open apps
 * shows a message without hiding anything.
 */
package com.galmetra.android.defaults.res.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.res.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.res.model.ResIndexModel;
import com.galmetra.android.defaults.res.view.ResIndexView;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

import java.util.List;

/**
 * mView and mModel are not declared here, so they come from BaseMVPPresenter. mView is checked for
 * null in every callback.
 */
public class ResIndexPresenter extends BaseMVPPresenter<ResIndexView,ResIndexModel> {

    public ResIndexPresenter(ResIndexView resIndexView){
        // Attaches the view at construction. initModel supplies the model and passes in this
        // presenter as its callback target.
        attachView(resIndexView);
    }

    @Override
    protected ResIndexModel initModel() {
        return new ResIndexModel(this);
    }


    //=========================================最新课程===============================================

    public void getLatestCourseInfo(){
        // Only starts the request; the result arrives later in getLatestCoursesSuccess or
        // getLatestCoursesFailed.
        mModel.getLatestCourseList();
    }

    public void getLatestCoursesFailed(AppErrorInfo appErrorInfo) {
        // Returns when no view is attached, so a result that arrives late does not touch a missing
        // view.
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
        mView.hideLatestCoursesList();
    }

    public void getLatestCoursesSuccess(List<LatestCourseInfo> elsCourseInfos) {
        if (mView == null) {
            return;
        }
        // Both checks must pass to show the list. For example, 4 courses with no "up_my_course"
        // app present still hide the section, and so does an empty list.
        if(ListUtil.isNotEmptyList(elsCourseInfos) && MobileAppUtil.appIsExistByAppCode("up_my_course")) {
            mView.showLatestCoursesList(elsCourseInfos);
        }else{
            mView.hideLatestCoursesList();
        }
    }


    //================================推荐课程===================================================
    //获取推荐课程
    public void getRecommendCourseInfo(){
        mModel.getRecommendCourseInfo();
    }

    public void getRecommendCourseFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }
        // Unlike the other sections, a recommended-course failure hides the list without showing
        // an error message.
        mView.hideRecommendCoursesList();
    }

    public void getRecommendCourseSuccess(List<LatestCourseInfo> elsCourseInfos) {
        if (mView == null) {
            return;
        }
        // No app-code gate here, so a non-empty list alone is enough to show the section.
        if(ListUtil.isNotEmptyList(elsCourseInfos)) {
            mView.showRecommendCoursesList(elsCourseInfos);
        }else{
            mView.hideRecommendCoursesList();
        }
    }

    //=========================================最新课程专题===============================================
    public  void getLatesCourseSubjectInfo(){
        mModel.getLatestSubjectList();
    }

    public void getLatestSubjectListFailed(AppErrorInfo appErrorInfo){
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
        mView.hideLatesCourseSubjectInfos();

    }

    public void getLatestSubjectListSuccess( List<CourseSubjectInfo> subjectInfos){
        if (mView == null) {
            return;
        }
        // Shown only when subjects exist and the "els_subject_manage" app is present; otherwise
        // hidden.
        if(ListUtil.isNotEmptyList(subjectInfos) && MobileAppUtil.appIsExistByAppCode("els_subject_manage")) {
            mView.showLatesCourseSubjectInfos(subjectInfos);
        }else{
            mView.hideLatesCourseSubjectInfos();
        }
    }

    //=========================================最新点和面信息===============================================
    public  void getLatesKmKDatainfo(){
        mModel.getLatesKmKDatainfo();
    }

    public void getLatesKmFailed(AppErrorInfo appErrorInfo){
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
        mView.hideLatestKMList();

    }

    /**
     * Shows the km list only when it is non-empty and the "km_user" app is present; otherwise
     * hides it.
     */
    public void getgetLatesKmSuccess(List<KmKnowledgeDetail> kmKnowledgeDetails){
        if (mView == null) {
            return;
        }
        if(ListUtil.isNotEmptyList(kmKnowledgeDetails) && MobileAppUtil.appIsExistByAppCode("km_user")) {
            mView.showLatestKMList(kmKnowledgeDetails);
        }else{
            mView.hideLatestKMList();
        }
    }


    //=========================================最新直播===============================================

    public  void getLatesLiveinfo(){
        mModel.getLatesLiveinfo();
    }

    public void getLatesLiveinfoFailed(AppErrorInfo appErrorInfo){
        if (mView == null) {
            return;
        }
        mView.showErrorMessage(appErrorInfo);
        mView.hideLatestLiveList();

    }

    public void getLatesLiveinfoSuccess(List<PelvaDorActivityInfo> pelvaDorActivityInfos){
        if (mView == null) {
            return;
        }
        // The live section is gated by the LIVE released-function flag instead of an app code.
        if(ListUtil.isNotEmptyList(pelvaDorActivityInfos) && FunctionReleaseUtils.isReleaseFunction(FunctionName.LIVE)) {
            mView.showLatestLiveList(pelvaDorActivityInfos);
        } else {
            mView.hideLatestLiveList();
        }
    }



    //=========================================开放应用===============================================
    /**
     * 获取各个开放应用
     */
    public void getListOpenMobileApps() {
        mModel.getListOpenMobileApps();
    }

    public void getListOpenMobileAppsFailed(AppErrorInfo appErrorInfo) {
        if (mView == null) {
            return;
        }

        // Only an error message is shown and nothing is hidden, so apps already on screen stay
        // visible.
        mView.showErrorMessage(appErrorInfo);
    }

    public void getListOpenMobileAppsSuccess(List<MobileApp> openMobileApps) {
        if (mView == null) {
            return;
        }
        // An empty or null list makes no view call, so the view keeps whatever it showed before.
        if (ListUtil.isNotEmptyList(openMobileApps)) {
            mView.showOpenMobileApp(openMobileApps);
        }
    }
}
