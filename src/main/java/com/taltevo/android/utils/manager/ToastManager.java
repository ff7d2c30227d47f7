/*
 * Shows toasts through one shared Toast that is created and updated on the main thread. Every
 * public variant ends in the private show, which posts to a main-looper Handler; if a toast is
 * still live, only its text is replaced. A delayed runnable cancels and clears the shared toast 2
 * or 3.5 seconds after it is created, so the next call builds a fresh one. Reads and writes of the
 * shared toast take the class lock.
 */
package com.taltevo.android.utils.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastManager 
{
	private static Handler mHandler;
	private static Toast mToast;
	/**
	 * Clearing mToast lets the next call create a new Toast with its own duration and cancel
	 * timer.
	 */
	private static Runnable mCancelToastRunnable = new Runnable()
	{
		@Override
		public void run() {
			if(mToast != null) {
                synchronized (ToastManager.class) {
                    mToast.cancel();
                    mToast = null;
                }
			}
		}
	};
	
	/**
	 * 显示短时间提示
	 * @param context
	 * @param resId
	 */
	public static void show(Context context, int resId)
	{
		showToastShort(context, resId);
	}
	
	/**
	 * 显示短时间提示
	 * @param context
	 * @param text
	 */
	public static void show(Context context, String text)
	{
		showToastShort(context, text);
	}


    private static void show(final Context context, final CharSequence text, final int duration) {
        if (context == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Posting runs the Toast calls on the main thread even when show is called from a
        // background thread.
        mHandler.post(() -> {
            try {
                synchronized (ToastManager.class) {

                    if (mToast == null) {
                        mToast = Toast.makeText(context.getApplicationContext(), text, duration);

                        // The cancel timer starts only when a toast is created, so an update
                        // reuses it; for example, a long toast updated 3 seconds after creation is
                        // cancelled 0.5 seconds later.
                        int delayTime = 2000;
                        if (duration == Toast.LENGTH_LONG) {
                            delayTime = 3500;
                        }
                        mHandler.postDelayed(mCancelToastRunnable, delayTime);
                    } else {
                        // Reuse keeps the first call's duration; only the text changes.
                        mToast.setText(text);
                    }
                    mToast.show();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

	/**
	 * 显示短时间提示
	 * @param context
	 * @param resId
	 */
    public static void showToastShort(Context context, int resId)
    {
        // The resource is resolved with getText, so any styling in the string resource is kept.
        show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }
    
    /**
     * 显示短时间提示
     * @param context
     * @param text
     */
    public static void showToastShort(Context context, String text)
    {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时间提示
     * @param context
     * @param resId
     */
    public static void showToastLong(Context context, int resId)
    {
        show(context, context.getResources().getText(resId), Toast.LENGTH_LONG);
    }
    
    /**
     * 显示长时间提示
     * @param context
     * @param text
     */
    public static void showToastLong(Context context, String text)
    {
        show(context, text, Toast.LENGTH_LONG);
    }
    
    /**
     * 显示短时间提示
     * @param context
     * @param text
     */
    public static void toast(Context context, String text)
    {
    	showToastShort(context, text);
    }
    
    /**
     * 显示短时间提示
     * @param context
     * @param resid
     */
    public static void toast(Context context, int resid)
    {
    	showToastShort(context, resid);
    }
  			
}
