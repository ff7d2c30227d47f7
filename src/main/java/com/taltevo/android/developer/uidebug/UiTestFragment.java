package com.taltevo.android.developer.uidebug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;

public class UiTestFragment extends BaseFragment implements UiProgress.Callback {

    /**
     * Delay in milliseconds between showing loading and moving to the next state. The value 3000
     * gives a three-second loading phase for every status case and for every retry callback.
     */
    public static final long mDelayMillis = 3000;
    /**
     * Argument keys read in onCreate. A missing key falls back to 0, and for the status that means
     * init changes nothing after the initial loading call.
     */
    public static final String UI_STATUS = "ui_status";
    public static final String UI_THEME = "ui_theme";

    private UiProgress mProgress;
    private FrameLayout mRootContainer;

    /**
     * Selects the switch case in init. Values outside 2 to 16 leave the overlay in the loading
     * state set by onCreateView.
     */
    private int mStatus;
    /**
     * Passed unchanged to the UiProgress constructor.
     */
    private int mTheme;

    public UiTestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        mStatus = bundle.getInt(UI_STATUS, 0);
        mTheme = bundle.getInt(UI_THEME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ui_test, container, false);
        mRootContainer = (FrameLayout) view.findViewById(R.id.root_container);
        FrameLayout contentContainer = (FrameLayout) view.findViewById(R.id.content_container);

        mProgress = new UiProgress(getContext(), mTheme, this);
        // Both containers and View.GONE go to attach before any state call. loading is then called
        // at once, so statuses 0, 1 and unknown values still show the loading state.
        mProgress.attach(mRootContainer, contentContainer, View.GONE);
        mProgress.loading();

        // init must run after mRootContainer is assigned, because every delayed case posts its
        // runnable through that view.
        init();
        return view;
    }

    private void init() {
        // Each case from 2 to 16 follows one pattern: call loading, then call one UiProgress
        // method after mDelayMillis. For example, status 11 shows loading for 3000 ms and then
        // error.
        switch (mStatus) {
            // Cases 0 and 1 add nothing to the loading state already set in onCreateView.
            case 0:
                //默认
                break;
            case 1:
                break;
            case 2:
                //暂时还没有内容,这是一段很长的内容，暂时还没有内容,这是一段很长的内容
                mProgress.loading();
                // loading was already called in onCreateView, so the visible change only comes
                // when this runnable fires. postDelayed runs it on the view's UI thread after 3000
                // ms.
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.loadingSuccessButEmpty("暂时还没有内容,这是一段很长的内容，暂时还没有内容,这是一段很长的内容");
                    }
                }, mDelayMillis);
                break;
            case 3:
                //短文字无按钮
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.loadingSuccessButEmpty("暂时还没有内容");
                    }
                }, mDelayMillis);
                break;
            case 4:
                //多行内容，无按钮
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This four-argument form is given -1, a title, a body and an empty button
                        // label. Cases 8 and 9 use the same form with the retry string as the
                        // label.
                        mProgress.loadingSuccessButEmpty(-1,
                                "这是一个标题",
                                "1.这是内容随便\n2.这是内容随便什么文字\n3.这是内容么文字吧\n1.便什么文字吧", "");
                    }
                }, mDelayMillis);
                break;
            case 5:
                //单行内容，无按钮
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.loadingSuccessButEmpty(-1,
                                "这是一个标题",
                                "这是内容随便什么文字吧", "");
                    }
                }, mDelayMillis);
                break;
            case 6:
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The three-argument form has no title string: cases 6 and 7 pass -1, the
                        // body text and the retry string.
                        mProgress.loadingSuccessButEmpty(-1,
                                "这是内容随便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                //单行内容，有按钮
                break;
            case 7:
                //多行内容，无标题，有按钮
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.loadingSuccessButEmpty(-1,
                                "1.这是内容随便\n2.这是内容随便什么文字\n3.这是内容么文字吧\n1.便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            case 8:
                //单行内容，有按钮
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.loadingSuccessButEmpty(-1,
                                "这是一个标题",
                                "这是内容随便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            case 9:
                //多行内容，有按钮
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.loadingSuccessButEmpty(-1,
                                "这是一个标题",
                                "1.这是内容随便\n2.这是内容随便什么文字\n3.这是内容么文字吧\n1.便什么文字吧", mRootContainer.getContext().getString(R.string.button_retry));
                    }
                }, mDelayMillis);
                break;
            case 10:
                //加载成功
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Case 10 goes straight from loading to the success state, with no empty
                        // or error message in between.
                        mProgress.loadingSuccess();
                    }
                }, mDelayMillis);
                break;
            case 11:
                //加载出错
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.error();
                    }
                }, mDelayMillis);
                break;
            case 12:
                //网络异常
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.networkblocked();
                    }
                }, mDelayMillis);
                break;
            case 13:
                //无网络
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.networkNo();
                    }
                }, mDelayMillis);
                break;
            case 14:
                //敬请期待
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.toBeContinued();
                    }
                }, mDelayMillis);
                break;
            case 15:
                //应用版本更新通知
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.updateVersion();
                    }
                }, mDelayMillis);
                break;
            case 16:
                //接口异常提示
                mProgress.loading();
                mRootContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.apiError();
                    }
                }, mDelayMillis);
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Answers a retry from the empty state by showing loading again and reporting success
        // after 3000 ms, so such a retry always ends in the success state.
        mProgress.loading();
        mRootContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress.loadingSuccess();
            }
        }, mDelayMillis);
    }

    @Override
    public void todoAfterError() {
        mProgress.loading();
        mRootContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress.loadingSuccess();
            }
        }, mDelayMillis);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Same loading-then-success sequence as the other two callbacks, here for a retry from the
        // network-blocked state.
        mProgress.loading();
        mRootContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress.loadingSuccess();
            }
        }, mDelayMillis);
    }
}
