/*
 * Base fragment that puts off loading data until it is both resumed and shown to the user. The
 * view is inflated from the layout id that setContentView returns, then parseData and initViews
 * run in that order. Visibility comes from two sources, the resume state and setUserVisibleHint,
 * and both feed isCanLoadData. That method calls lazyLoad once per created view and onVisible
 * every time its checks pass, while onHide runs on pause and whenever the combined visibility
 * turns false.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.BaseFragment;

/**
 * 作用：fragment懒加载基类，重要
 */
public abstract class LazyloadFragment extends BaseFragment {

    private boolean isInitView = false;//是否已经进行了初始化操作
    private boolean isFirst;//是否是第一次可见，让懒加载只会执行一次,这里可以根据需求,在某些情况下切换Fragment重新进行数据的请求
    private boolean isVisible = false;//是否是可见的,这里作不可见暂不用做其他操作
    private boolean isResume = false;
    private boolean isVisibleToUser = false;

    /**
     * Protected so a subclass can turn lazy loading off before onViewCreated runs; setOpenLazyLoad
     * does the same from outside.
     */
    protected boolean isOpenLazyLoad = true;

    protected View rootView;

    /**
     * 填充你的布局
     *
     * @return
     */
    protected abstract int setContentView();

    /**
     * 初始化view 如注册eventbus 查找控件
     */
    protected abstract void initViews();

    protected abstract void parseData();

    /**
     * 懒加载时
     */
    protected abstract void lazyLoad();

    public abstract void onVisible();

    protected abstract void onHide();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseData();
        initViews();
        // Resetting isFirst here gives a recreated view its own lazyLoad. Because the visibility
        // flags start false, the call below loads at once only when lazy loading is turned off.
        isFirst = true;
        isInitView = true;
        isResume = false;
        isVisible = false;
        isCanLoadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Reuses the last hint. If setUserVisibleHint is never called, isVisibleToUser stays
        // false, so loading then depends only on isOpenLazyLoad being false.
        isVisible = isVisibleToUser;
        if (isVisible) {
            isCanLoadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        isVisible = false;
        onHide();
    }

    /**
     * 方法说明:这里还需要加上resume和userVisibleHint的状态设置
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        isVisible = isVisibleToUser && isResume;
        if (isVisible) {
            isCanLoadData();
        } else {
            // This branch does not check isInitView, so onHide may run before onViewCreated. A
            // hint of true that arrives while the fragment is paused also lands here.
            onHide();
        }
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }

        if (isVisible || !isOpenLazyLoad) {
            if (isFirst) {
                lazyLoad();
                isFirst = false;
            }

            onVisible();
        }
    }

    // ================================================== start getter and setter
    public boolean isFirst() {
        return isFirst;
    }

    public boolean visible() {
        return isVisible;
    }

    public void setOpenLazyLoad(boolean openLazyLoad) {
        isOpenLazyLoad = openLazyLoad;
    }
    // ================================================== end getter and setter
}
