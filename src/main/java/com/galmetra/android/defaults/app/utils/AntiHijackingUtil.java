/*
 * Shows a delayed toast, built from the app_name and run_in_background strings, after an activity
 * pauses, unless the activity resumes first. onPause arms a task on one shared Timer and records
 * it. onResume disarms and drops the latest recorded task. A task that fires while still armed
 * shows the toast on the UI thread and removes itself from the list.
 */
package com.galmetra.android.defaults.app.utils;

import android.app.Activity;

import com.galmetra.android.defaults.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 防劫持服务工具
 *
 */
public class AntiHijackingUtil {

	private Timer timer = null;
	private List<MyTimerTask> tasks = null;
	private static AntiHijackingUtil anti_hijackingUtils;
	
	private AntiHijackingUtil() {
		this.tasks = new ArrayList<MyTimerTask>();
		timer = new Timer();
	}

	public static AntiHijackingUtil getInstance() {
		if (anti_hijackingUtils == null) {
			anti_hijackingUtils = new AntiHijackingUtil();
		}
		return anti_hijackingUtils;
	}

	public void onPause(Activity activity) {
		MyTimerTask task = new MyTimerTask(activity);
		this.tasks.add(task);
		// 1000*2 is 2000 ms, so a resume within two seconds suppresses the toast.
		this.timer.schedule(task, 1000*2);
	}

	public void onResume() {
		if (this.tasks.size() > 0) {
			// The task is disarmed by its flag rather than by TimerTask.cancel, so it still fires
			// later but does nothing.
			this.tasks.get(this.tasks.size() - 1).setCanRun(false);
			this.tasks.remove(this.tasks.size() - 1);
		}
	}

	class MyTimerTask extends TimerTask {

		private Activity activity;
		private boolean canRun = true;

		public MyTimerTask(Activity activity) {
			this.activity = activity;
		}

		public void setCanRun(boolean canRun) {
			this.canRun = canRun;
		}

		@Override
		public void run() {
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (canRun) {
						ActivityUtils.showShortToast(activity, ResourcesUtils.getString(R.string.app_name) + ResourcesUtils.getString(R.string.run_in_background));
						tasks.remove(MyTimerTask.this);
					}
				}
			});
		}
	}

}
