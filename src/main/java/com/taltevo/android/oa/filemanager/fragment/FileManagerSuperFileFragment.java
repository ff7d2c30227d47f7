/*
 * Shows a local file in a SuperFileView backed by the X5 core from QbSdk, with a UiProgress
 * overlay for loading and error states. init attaches the overlay, hooks the viewer's path request
 * and status callbacks, and registers layout listeners that strip menu and selection views and
 * block long presses; it then calls checkX5CodeInited. If the core is ready the viewer is shown at
 * once; otherwise initialization starts and its callback shows the viewer, or, when the fragment
 * is stopped, sets isPendingShow so that onStart shows it. The error overlay's retry reruns the
 * check, and onDestroyView tells the viewer to stop displaying.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.widget.SuperFileView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;

public class FileManagerSuperFileFragment
    extends BaseFragment
    implements UiProgress.Callback {
    private static final String TAG = FileManagerSuperFileFragment.class.getSimpleName();


    private String filePath;    //文件路径
    private FrameLayout mFlConatiner;

    private UiProgress mProgress;

    private SuperFileView mSuperFileView;

    /**
     * True between onStart and onStop; decides whether an init callback may show the viewer
     * immediately.
     */
    private boolean isShowFileView;       //是否该显示文件预览视图

    /**
     * Cleared each time the viewer is shown, so one pending initialization leads to at most one
     * deferred show.
     */
    private boolean isPendingShow;        //内核在停止期间初始化完成，待恢复时显示

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_filemanager_super_file, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the "path" key that newInstance writes; this relies on the arguments having been
        // set.
        filePath = getArguments().getString("path");
        init();
    }

    public static FileManagerSuperFileFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        FileManagerSuperFileFragment fragment = new FileManagerSuperFileFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void init() {

        File file = new File(filePath);
        // The title is set only when the path names an existing regular file; displaying is
        // attempted either way.
        if (file.exists() && file.isFile()) {
            setTitle(file.getName());
        }

        mFlConatiner = (FrameLayout) findViewById(R.id.fl_container);

        mSuperFileView = (SuperFileView) findViewById(R.id.filemanager_sfv_superfileview);
        mProgress = new UiProgress(getContext(), this);
        // mProgress stays null until this point, which is why the loading helpers check it before
        // use.
        mProgress.attach(mFlConatiner, null);


        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            // Last status code that matched 5045, 19 or 12; once it holds 12, a later 19 no longer
            // schedules the error page.
            private int code;

            @Override
            public void onGetFilePath(SuperFileView mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }

            @Override
            public void onCallBackAction(Integer integer, Object canvas, Object ex) {
                //加载中
                if (integer != null && integer == 5045) {
                    code = integer;
                    mProgress.loading();
                }
                //19：文件无法预览，延迟显示错误页
                if(code!=12 && (integer != null && integer == 19)){
                    code = integer;
                    mSuperFileView.postDelayed(viewerError,1000);
                }
                if (integer != null && integer == 12) {
                    code = integer;
                    mSuperFileView.removeCallbacks(viewerError);
                    mProgress.loadingSuccess();
                }

            }
        });

        // Global layout listeners fire on every layout pass, so these settings are reapplied
        // whenever the viewer rebuilds its child views.
        mSuperFileView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //为了是解决腾讯文件内核的 长按问题
                mSuperFileView.setLongClickable(false);
                // The installed listener consumes each long press by returning true.
                mSuperFileView.setOnLongClickListener(mOnLongClickListener);
            }
        });

        mSuperFileView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //这里是控制腾讯文档的UI，屏蔽掉了不需要的一部分view,只剩文档内容
                ViewGroup container = mSuperFileView;
                // Walks the whole view subtree on every layout pass.
                controlView(container);

            }
        });

        checkX5CodeInited();


    }

    //检测X5内核是否初始化完成
    private void checkX5CodeInited() {
        // When the core is already ready the viewer is shown directly, without consulting
        // isShowFileView.
        if (QbSdk.isTbsCoreInited()) {
            isPendingShow = false;
            loadingSuc();
            mSuperFileView.show();
        } else {
            loading("初始化X5内核中...");
            try {
                //允许在非WiFi网络下下载内核
                QbSdk.setDownloadWithoutWifi(true);
                QbSdk.initX5Environment(getContext(), new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                        Log.e("QbSdk", "onCoreInitFinished: ");

                    }

                    @Override
                    public void onViewInitFinished(boolean isSuc) {
                        Log.e("QbSdk", "onViewInitFinished: " + isSuc);
                        if (isSuc) {
                            loadingSuc();
                            if (mSuperFileView != null && isShowFileView) {
                                mSuperFileView.show();
                            } else {
                                isPendingShow = true;
                            }
                        } else {
                            loadingError();
                        }
                    }
                });

                // These callbacks only keep the loading overlay up while the core downloads and
                // installs.
                QbSdk.setTbsListener(new TbsListener() {
                    @Override
                    public void onDownloadFinish(int i) {
                        loading("下载完成,安装中...");
                    }

                    @Override
                    public void onInstallFinish(int i) {
                        loading("安装完成");
                    }

                    @Override
                    public void onDownloadProgress(int i) {
                        loading("正在下载中...");
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowFileView = true;
        // Consumes the flag left by an init callback that arrived while the fragment was stopped.
        if (isPendingShow && mSuperFileView != null) {
            isPendingShow = false;
            mSuperFileView.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowFileView = false;
    }

    private void loadingError() {
        if (mProgress != null) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "腾讯X5内核初始化失败", "重试");
        }
    }

    private void loadingSuc() {
        if (mProgress != null) {
            mProgress.loadingSuccess();
        }
    }

    private void loading(String progressText) {
        if (mProgress != null) {
            mProgress.loading();
        }
    }

    private void controlView(ViewGroup container) {
        // Depth-first: each ViewGroup child is recursed into before its own class name is checked.
        // Matching uses exact class names, and every visited view gets a transparent background
        // whether or not it matched.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = container.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                controlView((ViewGroup) childAt);
            }
            String tag = childAt.getClass().getName();
            if ("com.tencent.mtt.external.reader.internal.menuConfig.MenuView".equals(tag)) {
                //屏蔽掉文档的悬浮菜单UI
                childAt.setVisibility(View.GONE);
            }
            if ("com.tencent.mtt.external.reader.internal.QBSelectView".equals(tag)) {
                //屏蔽掉选择视图，避免被误点击
                childAt.setVisibility(View.GONE);
            }
            //统一背景色为透明
            childAt.setBackgroundResource(R.color.bg_transparent);
        }

    }

    /**
     * Posted with a one-second delay for status 19 and cancelled by status 12.
     */
    private Runnable viewerError = new Runnable() {
        @Override
        public void run() {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "文件无法预览", null);
        }
    };

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            //为了是解决腾讯文件内核的 长按问题
            return true;
        }
    };

    //获取Fragment传过来的文件路径，并且显示文件
    private void getFilePathAndShowFile(SuperFileView mSuperFileView) {
        // Called when SuperFileView requests its file; the File is rebuilt from the argument path
        // on each request.
        File file = new File(filePath);
        mSuperFileView.displayFile(file);

    }

    @Override
    public void todoAfterError() {
        // Retry from the error overlay restarts the readiness check and, if the core is not ready,
        // its initialization.
        checkX5CodeInited();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }
}
