/*
 * Static helpers for the tiny-course screens: joining and splitting comma-separated tag lists,
 * trimming the hot tag list, mapping course type codes to labels and icons, building H5 page URLs
 * that carry the session id in the query and the route after '#', and checking whether every
 * course item is completed.
 */
package com.galmetra.android.defaults.tmc.util;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.domain.TmcCourseSco;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.constant.AppEnvConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @classpath com.galmetra.android.defaults.tmc.util.TmcUtil
 */
public class TmcUtil {

	/**
	 * list转String
	 *
	 * @param dataList 带转list
	 * @return String 返回String
	 */
	public static String listToString(List<String> dataList) {
		// Null gives null and an empty list gives "". Example: ["a","b"] becomes "a,b". A tag
		// containing a comma splits into two on the way back through stringToList.
		if (dataList == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		boolean flag = false;
		for (String string : dataList) {
			if (flag) {
				sb.append(",");
			} else {
				flag = true;
			}
			sb.append(string);
		}
		return sb.toString();
	}

	/**
	 * string转list
	 *
	 * @param data
	 * @return List<String> 返回list
	 */
	public static List<String> stringToList(String data) {
		// Always returns a new mutable list, empty when the input fails isNotEmpty. String.split
		// drops trailing empty pieces, so "a,b," gives [a, b] while ",a" gives ["", a].
		List<String> dat = new ArrayList<String>();
		if (StringUtils.isNotEmpty(data)) {
			String[] str = data.split(",");
			for (int i = 0; i < str.length; i++) {
				dat.add(str[i]);
			}
		}
		return dat;
	}

	/**
	 * @param dataList
	 * @return List<String>
	 * @describe 热门搜索标签超过10个时移除最后一个
	 */
	public static List<String> deleteViolationString(List<String> dataList) {
		// Mutates and returns the same list, removing at most one element per call: a list of 12
		// comes back with 11.
		if (ListUtil.isNotEmptyList(dataList)) {
			if (dataList.size() > 10) {
				dataList.remove(dataList.size() - 1);
			}
		}
		return dataList;
	}

	public static Map<String, String> getTmcCourseType() {
		// Builds a fresh map on each call. Keys match the codes handled by setTmcCourseIcon except
		// MOOC, which has an icon but no label here.
		Map<String, String> map = new HashMap<String, String>();
		map.put("MICRO_COURSE", ResourcesUtils.getString(R.string.tmc_micro_course));
		map.put("QUESTIONNAIRE", ResourcesUtils.getString(R.string.tmc_questionnaire));
		map.put("EVALUATION", ResourcesUtils.getString(R.string.tmc_evalutate));
		map.put("EXAM", ResourcesUtils.getString(R.string.tmc_exam));
		map.put("MICRO_WEBSITE", ResourcesUtils.getString(R.string.micro_website));
		map.put("COURSE_EVALUATE", ResourcesUtils.getString(R.string.tmc_course_assess));
		map.put("summary", ResourcesUtils.getString(R.string.tmc_course_summary));
		return map;
	}

	/**
	 * An unmatched or null type leaves the ImageView's current image unchanged.
	 */
	public static void setTmcCourseIcon(ImageView tmcIcon, String icontype) {

		if ("MICRO_COURSE".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_micro_course_icon);
		} else if ("QUESTIONNAIRE".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_course_qsm_icon);
		} else if ("EVALUATION".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_evaluate_icon);
		} else if ("MOOC".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_mook_icon);
		} else if ("EXAM".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_course_ems_icon);
		} else if ("MICRO_WEBSITE".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_course_website_icon);
		} else if ("COURSE_EVALUATE".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_course_evaluate);
		} else if ("summary".equals(icontype)) {
			tmcIcon.setImageResource(R.drawable.tmc_course_summary);
		}

	}

	public static void getCourseInfo(final FragmentActivity activity, String courseId) {
	}


	/**
	 * Needs at least four arguments or param[3] throws ArrayIndexOutOfBoundsException; extra ones
	 * are ignored and null ones append as "null". Example: ("1","2","3","4") yields a route of
	 * #/tiny_course/1/2/3/4.
	 */
	public static String setUrl(String... param) {
		StringBuilder sb = new StringBuilder();
		sb.append(GlobalH5UrlDefine.wxProtocol);
		sb.append(AppEnvConstants.INSTANCE.getHost());
		sb.append("/mobile/html/mobile/tmCourse.index.do?eln_session_id=");
		sb.append(MainApplication.getSessionId());
		sb.append("#/tiny_course/" + param[0]);
		sb.append("/" + param[1]);
		sb.append("/" + param[2]);
		sb.append("/" + param[3]);
		// 只记录 # 之后的部分，不把会话 id 写进日志
		LogUtil.debug("课程详情url----->", sb.substring(sb.indexOf("#")));
		return sb.toString();
	}

	public static String getTmcLink(String courseType, String courseId, String parentId, String scoId, String materialId) {
		StringBuilder sb = new StringBuilder();
		sb.append(GlobalH5UrlDefine.wxProtocol);
		sb.append(AppEnvConstants.INSTANCE.getHost());
		sb.append("/mobile/html/mobile/tmCourse.index.do?eln_session_id=");
		sb.append(MainApplication.getSessionId());
		sb.append("#");
		// Types without a branch here, such as COURSE_EVALUATE, MOOC or summary, get no route
		// prefix, so the route starts directly with /courseId.
		if ("EVALUATION".equals(courseType)) {
			sb.append("/sgwk/index/tiny_evaluate");
		} else if ("QUESTIONNAIRE".equals(courseType)) {
			sb.append("/sgwk/index/tiny_survey");
		} else if ("EXAM".equals(courseType)) {
			sb.append("/sgwk/index/tiny_exam");
		} else if ("MICRO_COURSE".equals(courseType)) {
			sb.append("/tiny_course");
		} else if ("MICRO_WEBSITE".equals(courseType)) {
			sb.append("/sgwk/website/micro_website");
		}

		sb.append("/" + courseId);
		sb.append("/" + parentId);
		sb.append("/" + scoId);
		sb.append("/" + materialId);
		// 只记录 # 之后的部分，不把会话 id 写进日志
		LogUtil.debug("时光微课各个类型详情url----->", sb.substring(sb.indexOf("#")));
		return sb.toString();
	}

	public static boolean isDetalFragment(String detail_fragment) {
		if (detail_fragment != null) {
			// Null-safe exact, case-sensitive match against "activity_review".
			return detail_fragment.equals("activity_review");
		} else {
			return false;
		}
	}

	public static boolean isCompleteAllCourse(TimeMicroCourse course) {
		boolean b = false;
		int num = 0;
		// Each item's status must be non-null or equals throws; a null course or item list also
		// throws.
		for (TmcCourseSco sco : course.getCourseItems()) {
			if (sco.getCompletedStatus().equals("COMPLETED")) {
				num++;
			}
		}
		// An empty item list gives 0 == 0 and counts as all completed.
		if (num == course.getCourseItems().size()) {
			b = true;
		}
		return b;
	}
}
