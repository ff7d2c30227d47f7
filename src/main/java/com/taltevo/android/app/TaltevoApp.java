package com.taltevo.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.baidu.mapapi.SDKInitializer;
import com.taltevo.android.R;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.provider.CacheDBHelper;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.Controller;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.BaseLibEventBusIndex;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.MessageManager;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.sdk.message.core.ClientController;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.sdk.widget.CustomToast;
import com.taltevo.android.sdk.widget.refresh.RefreshConstant;
import com.taltevo.android.sdk.widget.refresh.SmartRefreshFooter;
import com.taltevo.android.sdk.widget.refresh.SmartRefreshHeader;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.statistics.StatisticsIntentService;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.CrashHandler;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.utils.OSUtils;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.android.volley.VolleyTrigger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;
import org.greenrobot.eventbus.EventBus;

public class TaltevoApp extends ModuleApplication implements BootstrapNotifier {

	public static final String TAG = TaltevoApp.class.getSimpleName();
	private HashMap<OnAppListener, Void> mAppListener = new HashMap<>();
	private WeakHashMap<OnAppListener, Void> mWeakAppListener = new WeakHashMap<>();
	private int activityCount = 0;
	
	private ClientController clientController;
	private NetHelper mNetHelper;
	private ThreadPool mThreadPool;
	private PlayVoice mPlayVoice;
	private static TaltevoApp mTaltevoApp;
	private WeakReference<Activity> mLastPausedActivity;
	private static Resources mResources;

	// 添加静态代码块
	static {
		/**
		 * 启用资源中的矢量图（Vector）兼容
		 */
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
			@Override
			public void initialize(Context context, RefreshLayout layout) {
				//全局设置（优先级最低）
				layout.setEnableAutoLoadMore(true);//开启这行（或者 enableAutoLoadMore="true"），并且加载的Footer是FalsifyFooter这样的不主动触发加载的Footer的时候，就会自动滑动到底部时自动触发加载了
				layout.setEnableOverScrollDrag(false);//禁止越界拖动
				layout.setEnableOverScrollBounce(true);//开启越界回弹功能
				layout.setEnableLoadMoreWhenContentNotFull(false);//上拉加载时内容不满一页不能上拉
				layout.setEnableScrollContentWhenRefreshed(true);//刷新完成时平缓让列表滚动到底部
				layout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载结束之后Footer跟随内容
				layout.setReboundDuration(RefreshConstant.ANIM_DURATION_LONG);//手指松开动画结束时长
				layout.setHeaderMaxDragRate(3F);//Header最大拖动高度比率
				layout.setFooterMaxDragRate(1F);//Footer最大拖动高度比率
			}
		});

		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				return new SmartRefreshHeader(context);
			}
		});

		SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
			@Override
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				return new SmartRefreshFooter(context);
			}
		});
	}

	@Override
	public void onCreate(Application application, BaseConfig baseConfig) {
		super.onCreate(application, baseConfig);
		mTaltevoApp = this;

		MMKV.initialize(application);
		CrashHandler.getInstance().init(mContext);
		StaticUtils.init(mContext);
		CacheDBHelper.getInstance(mContext);
		MessageManager.init();
		mThreadPool = new ThreadPool();

		/**
		 * 初始化百度地图
		 */
		SDKInitializer.initialize(mContext);

		// 初始化Volley
		initializeVolley();

		EventBus.builder()
				.addIndex(new BaseLibEventBusIndex())
				.throwSubscriberException(mBaseConfig.isDebug())
				.installDefaultEventBus();

		registerActivityLifecycleCallbacks();

		/**
		 * 获取用户信息
		 */
		GetUserInfoService.startService(mContext);

		ZlPayManager.getInstance().init(mBaseConfig.getRealm(), StaticUtils.getPayServerBase(), mBaseConfig.getZlPayStyle(), mBaseConfig.getZlPayRecord(), mBaseConfig.getApplicationId()).setDebuggable(mBaseConfig.isDebug());

		CrashMonitorManager.init(mContext);

		if (mBaseConfig.isSupportBeacon())
			initBeaconManager();

		Stash.init(mContext);

		try {
			QbSdk.initX5Environment(mContext, null);
		} catch (Exception e) {

		}
		ZlPushManager.init();

		StatisticsIntentService.startService(getContext(), 0);
	}

	@Override
	public Context getApplicationContext() {
		return mContext;
	}

	// 设置beacon相关
	private void initBeaconManager() {
		BeaconManager beaconManager = BeaconManager.getInstanceForApplication(mContext);
		beaconManager.getBeaconParsers().clear();
		beaconManager.getBeaconParsers().add(new BeaconParser().
				setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
		Region region = new Region("all-region-beacon", null, null, null);
		new RegionBootstrap(this, region);
		new BackgroundPowerSaver(mContext);
	}

	public static void initializeVolley() {
		NetStateHelper helper = new NetStateHelper(getContext());
		helper.resume();
		VolleyTrigger.initialize(getContext(),
				StaticUtils.getServerBase(),
				mBaseConfig.getPrefix(),
				CacheUtil.generateCacheDir(getContext()), helper);
		VolleyTrigger.setUserAgent(StaticUtils.getUserAgent());
		VolleyTrigger.setDeviceId(StaticUtils.getIMEI());
		VolleyTrigger.setLogWriteOutPath(Controller.OUT_PATH_LOG);
		if (ELog.isLoggable()) {
			VolleyTrigger.setDebuggable(ELog.isNetworkLoggable());
		} else {
			VolleyTrigger.setDebuggable(false);
		}
	}

	public static ClientController getClientController() {
		if(TaltevoApp.getInstance().clientController == null) {
			synchronized(TaltevoApp.class) {
				if(TaltevoApp.getInstance().clientController == null) {
					TaltevoApp.getInstance().clientController = new ClientController(TaltevoApp.getContext());
				}
			}
		}

		return TaltevoApp.getInstance().clientController;
	}

	public static UserMessageApp getUserMessageApp() {
		return MessageManager.mUserMessageApp;
	}

	public static PlayVoice getPlayVoice() {
		if (TaltevoApp.getInstance().mPlayVoice == null) {
			synchronized (TaltevoApp.class) {
				if(TaltevoApp.getInstance().mPlayVoice == null) {
					TaltevoApp.getInstance().mPlayVoice = new PlayVoice(TaltevoApp.getContext(),
							FileManager.getVoiceFileDir(TaltevoApp.getContext()).getAbsolutePath());
				}
			}
		}

		return TaltevoApp.getInstance().mPlayVoice;
	}

	@Override
	public void onTerminate() {

		showUnreadMsgBadge();

		CacheDBHelper.destroyInstance();

		// 终止app时调用
		super.onTerminate();
	}

	public static TaltevoApp getInstance() {
		if (mTaltevoApp == null) {
			synchronized (TaltevoApp.class) {
				if(mTaltevoApp == null) {
					mTaltevoApp = new TaltevoApp();
				}
			}
		}

		return mTaltevoApp;
	}

	public static BaseConfig getBaseConfig() {
		return mBaseConfig;
	}

	public static NetHelper getNetHelper() {
		if(TaltevoApp.getInstance().mNetHelper == null) {
			synchronized(TaltevoApp.class) {
				if(TaltevoApp.getInstance().mNetHelper == null) {
					TaltevoApp.getInstance().mNetHelper = new NetHelper(TaltevoApp.getContext());
					TaltevoApp.getInstance().mNetHelper.resume();
				}
			}
		}

		return TaltevoApp.getInstance().mNetHelper;
	}

	public static ThreadPool getThreadPool() {
		return TaltevoApp.getInstance().mThreadPool;
	}

	public WeakReference<Activity> getLastPausedActivity() {
		return mLastPausedActivity;
	}

	/**
     * 手动请求查询消息
	 */
	public static void getMessageManual() {
		if (MessageApp.getMessageReceiver() != null)
			MessageApp.getMessageReceiver().onRequireQueryMessage(1L);
	}

	public static Resources getResources() {
		if (mResources == null) {
			synchronized (TaltevoApp.class) {
				if (mResources == null ) {
					mResources = mContext.getResources();
				}
			}
		}
		return mResources;
	}

	public static void addOnAppListener(final OnAppListener listener) {
		if(listener != null) {
			TaltevoApp.getInstance().mAppListener.put(listener, null);
		}
	}

	public static void removeOnAppListener(final OnAppListener listener) {
		if(listener != null) {
			TaltevoApp.getInstance().mAppListener.remove(listener);
		}
	}

	public static void addOnWeakAppListener(final OnAppListener listener) {
		if(listener != null) {
			TaltevoApp.getInstance().mWeakAppListener.put(listener, null);
		}
	}

	public void showUnreadMsgBadge() {
		if (ShortcutBadger.isBadgeCounterSupported(getContext())) {
			//更新桌面图标角标未读数
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (LocalPreferences.isLoggedIn(getContext())) {
						int count1 = getUserMessageApp().getUnreadCount();
						int count2 = getUserMessageApp().getUnreadCountWithoutMuteNotice();
						if (count2 == 0) {
							if (count1 == 0) {
								ShortcutBadger.removeCount(ModuleApplication.getContext());
							} else {
								ShortcutBadger.applyCount(ModuleApplication.getContext(), count1);
							}
						} else {
							ShortcutBadger.applyCount(ModuleApplication.getContext(), count2);
						}
					} else {
						ShortcutBadger.removeCount(getContext());
					}
				}
			}).start();
		}
	}


	private void registerActivityLifecycleCallbacks() {
		mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(Activity activity) {
				if(activityCount == 0) {
					if(mAppListener != null) {
						Set<OnAppListener> keys = mAppListener.keySet();
						Iterator ir = keys.iterator();
						while (ir.hasNext()) {
							OnAppListener onAppListener = (OnAppListener) ir.next();
							onAppListener.onBackgroundToForeground();
						}
					}

					if(mWeakAppListener != null) {
						Set<OnAppListener> keys = mWeakAppListener.keySet();
						Iterator ir = keys.iterator();
						while (ir.hasNext()) {
							OnAppListener onAppListener = (OnAppListener) ir.next();
							onAppListener.onBackgroundToForeground();
						}
					}
				}
				activityCount++;
			}

			@Override
			public void onActivityResumed(Activity activity) {

			}

			@Override
			public void onActivityPaused(Activity activity) {
				mLastPausedActivity = new WeakReference<Activity>(activity);
			}

			@Override
			public void onActivityStopped(Activity activity) {
				activityCount--;
				if(activityCount == 0) {
					if (OSUtils.isMIUI()) {
						if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mContext)) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
							try {
								CustomToast.makeText(mContext, mContext.getString(R.string.app_run_in_background), Toast.LENGTH_SHORT).show();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
						}
					} else {
						ToastManager.show(mContext, R.string.app_run_in_background);
					}

					if(mAppListener != null) {
						Set<OnAppListener> keys = mAppListener.keySet();
						Iterator ir = keys.iterator();
						while (ir.hasNext()) {
							OnAppListener onAppListener = (OnAppListener) ir.next();
							onAppListener.onForegroundToBackground();
						}
					}

					if(mWeakAppListener != null) {
						Set<OnAppListener> keys = mWeakAppListener.keySet();
						Iterator ir = keys.iterator();
						while (ir.hasNext()) {
							OnAppListener onAppListener = (OnAppListener) ir.next();
							onAppListener.onForegroundToBackground();
						}
					}
				}
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {

			}
		});
	}

	public interface OnAppListener {
		void onBackgroundToForeground();
		void onForegroundToBackground();
	}

	@Override
	public void didDetermineStateForRegion(int i, Region region) {

	}

	@Override
	public void didEnterRegion(Region region) {

	}

	@Override
	public void didExitRegion(Region region) {

	}
}
