/*
 * Helpers for launching another installed app, testing whether a package is installed, checking
 * for running tasks of this app, detecting large screens and restarting this app. Installation is
 * judged by PackageManager.getPackageInfo. Launching resolves the package's launcher activity and
 * starts it by explicit component. Running state comes from ActivityManager.getRunningTasks.
 */
package com.galmetra.android.defaults.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;

/**
 * 打开应用
 *
 */
public class ApplicationUtil {

	public static void openApp(String packageName, Context context) {

		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			// 获取指定包名的信息
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException ignored) {

		}
		// getPackageInfo threw NameNotFoundException, so the package is not installed and nothing
		// is started.
		if (packageInfo == null) {
			return;
		}
		// 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(packageInfo.packageName);

		// 通过getPackageManager()的queryIntentActivities方法遍历
		List<ResolveInfo> resolveInfoList = packageManager
				.queryIntentActivities(resolveIntent, 0);

		// If the package has several launcher activities, only the first is used; an empty list
		// starts nothing.
		ResolveInfo resolveInfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
		if (resolveInfo != null) {
			// 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
			String className = resolveInfo.activityInfo.name;
			// LAUNCHER Intent
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);

			// 设置ComponentName参数1:packagename参数2:MainActivity路径
			ComponentName cn = new ComponentName(packageName, className);

			// The explicit component targets exactly that activity instead of letting the system
			// choose one.
			intent.setComponent(cn);
			context.startActivity(intent);
		}
	}

	/**
	 * 判断应用是否安装
	 * 
	 * @param packageName
	 *            应用包名
	 * @return true:安装false:未安装
	 */
	public static boolean isExistApp(String packageName, Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			// 获取指定包名的信息
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 判断应用是否在前台运行
	 * 
	 * @return true:在前台运行 false:不在前台运行
	 */
	public static boolean isRunningApp(Context context) {
		// 判断len个任务栈之内是否有本应用的任务
		int len = 100;
		// 获取正在运行的task而且返回len个task在list对象中
		ActivityManager am = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(len);
		String packageName = CC.getApplication().getPackageName();
		// 遍历list 获取包名 以及判断最上层的包名 和 栈底的包名
		for (ActivityManager.RunningTaskInfo runningTaskInfo : list) {

			// Any of up to 100 returned tasks counts, not only the first, provided both its top
			// and base activities are in this app's package.
			if (runningTaskInfo.topActivity.getPackageName().equals(
					packageName) && runningTaskInfo.baseActivity.getPackageName().equals(
					packageName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否在运行当前app
	 */
	public static boolean isCurrentAppRunning(Context context) {
		// This also requires a non-empty session id from MainApplication.
		return isRunningApp(context)
				&& StringUtils.isNotEmpty(MainApplication.getSessionId());
	}

	/**
	 * 检查当前系统是否为pad
	 */
	public static boolean isPad(Context context) {
		// Keeps only the size bits and compares them with LARGE, so LARGE and XLARGE screens give
		// true while SMALL and NORMAL give false.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static void restartApplication(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Marks the launch intent with the extra "restart" = true; FLAG_ACTIVITY_CLEAR_TOP
		// finishes the activities above an existing instance of the launch activity.
		intent.putExtra("restart", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
