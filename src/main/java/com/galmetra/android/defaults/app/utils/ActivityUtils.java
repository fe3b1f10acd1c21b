/*
 * Stateless static helpers for toasts, explicit activity starts, handing a URL to a viewer and
 * reading the top activity's class name. Every toast helper creates a Toast with Toast.makeText
 * and shows it at once. The centre and middle variants first call setGravity(Gravity.CENTER, 0,
 * 0).
 */
package com.galmetra.android.defaults.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

public class ActivityUtils {
	
	/**
	 * 提示用户一些信息的短方式
	 * 
	 * @param context
	 *            上下文
	 * @param text 显示的信息
	 */
	public static void showShortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 页面中间显示短信息
	 * */
	public static void showCenterShortToast(Context context, String text){
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		// Zero x and y offsets keep the toast exactly centred; showMiddleShortToast(Context,
		// String) behaves the same way.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * 提示用户一些信息的短方式
	 * 
	 * @param context
	 *            上下文
	 * @param redId
	 *            文字描述id
	 */
	public static void showShortToast(Context context, int redId) {
		// The int overloads load the text from a string resource, so the id must refer to one.
		Toast.makeText(context, redId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 提示用户一些信息的长方式
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            显示的信息
	 */
	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * 提示用户一些信息的长方式
	 * 
	 * @param context
	 *            上下文
	 * @param resId
	 *            文字描述id
	 */
	public static void showLongToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 提示中间显示信息
	 */
	public static void showMiddleShortToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * @param context	上下文
	 * @param resId		文字描述于资源中资源id
	 */
	public static void showMiddleShortToast(Context context, int resId) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public static void showMiddleLongToast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public static void showMiddleLongToast(Context context, int resId) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * 启动另外一个Activity
	 * @param from 当前的activity
	 * @param to 要跳转到的activity
	 */
	public  static void startActivity(Context from, Class to) {
		Intent intent = new Intent();
		// setClass makes an explicit intent, so only the named activity class can receive it.
		intent.setClass(from, to);
		from.startActivity(intent);
	}

	public static void downloadFile(Activity context, String url) {
		Uri uri = Uri.parse(url);
		// ACTION_VIEW passes the parsed URL to whichever activity handles it; this method itself
		// writes nothing to disk.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}
 
	/**
	 * 获取当前activity名
	 */
	public static String getCurrentActivityName(Context mcontext){
		
		ActivityManager am = (ActivityManager) mcontext.getSystemService(Activity.ACTIVITY_SERVICE);
		// Requests at most one task, the first one the system reports; get(0) has no size check,
		// so an empty list throws IndexOutOfBoundsException.
		List runningTaskInfos = am.getRunningTasks(1);
		// Returns the fully qualified class name of the activity on top of that task.
		String runningActivity = ((ActivityManager.RunningTaskInfo) runningTaskInfos.get(0)).topActivity.getClassName();
		return runningActivity;
	}

}
