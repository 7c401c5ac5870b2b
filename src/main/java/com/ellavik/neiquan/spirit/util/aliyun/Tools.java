/*
 * Static Android helpers for posting Runnables to a shared Handler, starting activities with
 * string extras, drawing bounded random integers and repeating one task at a fixed delay through a
 * second Handler. Both handlers and the single repeating-task slot are static state shared by all
 * callers.
 */
package com.ellavik.neiquan.spirit.util.aliyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ellavik.neiquan.spirit.MyApplication;

import java.util.Random;

public class Tools {
	private static Context context;
	private static TextView tv;
	private static Dialog ad;
	/**
	 * A Handler built with no arguments binds to the Looper of the thread that first loads Tools,
	 * so runOnUI reaches the main thread only if that thread is the main thread. msg.obj must be a
	 * Runnable.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Object task = msg.obj;
			if (task != null) {
				((Runnable) task).run();
			}
		}
	};

	public static void setContext(Context context) {
		Tools.context = context;
	}

	/**
	 * Returns MyApplication.applicationContext; the value stored by setContext is not read here.
	 */
	public static Context getContext() {
		return MyApplication.applicationContext;
	}

	public static Resources getResources() {
		return getContext().getResources();
	}

	public static String[] getStringArray(int rid) {
		return getResources().getStringArray(rid);
	}

	public static void runOnUI(Runnable task) {
		Message msg = handler.obtainMessage();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	/**
	 * Keys and values are paired by index, so values needs at least as many entries as keys. If
	 * either array is null, no extras are added.
	 */
	public static void goActivity(Context context, Class<? extends Activity> cls, String[] keys, String[] values) {
		Intent intent = new Intent(context, cls);
		if (keys != null && values != null) {
			for (int i = 0; i < keys.length; i++) {
				intent.putExtra(keys[i], values[i]);
			}
		}
		context.startActivity(intent);
	}

	/**
	 * max must be positive for nextInt. With min=5 and max=10, nextInt gives 0..9, the modulus by
	 * 6 gives 0..5, and adding min gives 5..10.
	 */
	public static int getRandom(int min, int max) {

		Random r = new Random();
		int ran = r.nextInt(max);
		ran = (ran % (max - min + 1) + min);
		return ran;
	}
	private static int delaytime;
	private static Handler handler2 = new Handler();
	private static Runnable run;
	/**
	 * Re-posts itself after every run, so the task repeats every delaytime ms until finishTask
	 * removes it.
	 */
	private static Runnable runnable = new Runnable() {
		public void run() {
			if (run != null) {
				run.run();
			}
			handler2.postDelayed(this, delaytime);
		}
	};

	/**
	 * The first run happens immediately (delay 0), and later runs follow every delayt ms. There is
	 * only one slot, so a new call replaces the stored task and delay.
	 */
	public static void startTask(Runnable r, int delayt) {
		run = r;
		delaytime = delayt;
		handler2.postDelayed(runnable, 0);
	}

	/**
	 * Removes the pending repost and clears the task, so the loop stops.
	 */
	public static void finishTask() {
		handler2.removeCallbacks(runnable);
		run = null;
	}
}
