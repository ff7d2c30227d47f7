package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标控件
 *
 */
public class BadgeDotView extends FrameLayout {

    private int offsetRight = 0;
    private int offsetTop = 0;
    private int offsetLeft = 0;
    private int offsetBottom = 0;

    private View targetView;
    private int count;

    private View viewDotFlag;
    private TextView tvUnreadCount;

    private DotMode dotMode = DotMode.DEFAULT;// 角标显示模式

    //角标样式
    public enum DotMode{
        DEFAULT, DEFAULT_NUM, EXACT, ELLIPSIS
    }

    public BadgeDotView(Context context) {
        super(context);
        init();
    }

    public BadgeDotView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dot,this,true);
        viewDotFlag = findViewById(R.id.view_dot_flag);
        tvUnreadCount = (TextView) findViewById(R.id.tv_unread_count);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.RIGHT));
    }

    /**
     * 设置角标数量
     *
     * @param count 角标数量
     */
    public void setCount(int count) {
        this.count = count;

        if (dotMode == DotMode.DEFAULT) {
            viewDotFlag.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            tvUnreadCount.setVisibility(View.GONE);
        } else {
            viewDotFlag.setVisibility(View.GONE);
            tvUnreadCount.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);

            tvUnreadCount.setMinWidth(dip2Px(count > 9 ? 29F : 19F));
            switch (dotMode) {
                case DEFAULT_NUM:
                    tvUnreadCount.setText(count > 99 ? "99+" : String.valueOf(count));
                    break;
                case EXACT:
                    tvUnreadCount.setText(String.valueOf(count));
                    break;
                case ELLIPSIS:
                    tvUnreadCount.setText(count > 99 ? "\u00b7 \u00b7 \u00b7" : String.valueOf(count));
                    break;
            }
        }
    }

    /**
     * 隐藏角标
     */
    public void hide() {
        viewDotFlag.setVisibility(View.GONE);
        tvUnreadCount.setVisibility(View.GONE);
    }

    /**
     * 获取角标数量
     */
    public int getCount() {
        return count;
    }

    /**
     * 设置角标显示模式
     */
    public void setDotMode(DotMode dotMode) {
        this.dotMode = null == dotMode ? DotMode.DEFAULT : dotMode;

        setCount(count);
    }

    /**
     * 设置偏移量  单位：dp
     */
    public void setOffset(int left, int top, int right, int bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;

        setTargetView(targetView);
    }

    public void setTargetView(final View target) {
        if (null == target) {
            return;
        }
        targetView = target;

        if (target.getParent() instanceof FrameLayout) {
            final FrameLayout container = (FrameLayout) target.getParent();
            if (container instanceof InnerContainer) {
                FrameLayout.LayoutParams lpContainer = (LayoutParams) container.getLayoutParams();
                lpContainer.leftMargin = dip2Px(offsetLeft);
                lpContainer.topMargin = dip2Px(offsetTop);
                lpContainer.rightMargin = dip2Px(offsetRight);
                lpContainer.bottomMargin = dip2Px(offsetBottom);
                container.setLayoutParams(lpContainer);
            } else {
                //移除all
                if (getParent() != null) {
                    FrameLayout allContainer = (FrameLayout) getParent();
                    allContainer.removeView(BadgeDotView.this);
                }

                final int index = container.indexOfChild(target);
                container.removeView(target);
                FrameLayout.LayoutParams targetParams = (LayoutParams) target.getLayoutParams();
                InnerContainer innerContainer = new InnerContainer(getContext());
                LayoutParams innerContainerParams = new LayoutParams(targetParams.width, targetParams.height);
                target.setLayoutParams(innerContainerParams);
                innerContainer.addView(target);

                FrameLayout.LayoutParams containerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerParams.leftMargin = dip2Px(offsetLeft);
                containerParams.topMargin = dip2Px(offsetTop);
                containerParams.rightMargin = dip2Px(offsetRight);
                containerParams.bottomMargin = dip2Px(offsetBottom);

                InnerContainer container1 = new InnerContainer(getContext());
                targetParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                targetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container1.setLayoutParams(targetParams);
                container.addView(container1, index, targetParams);
                container1.addView(innerContainer, containerParams);
                container1.addView(BadgeDotView.this);
            }

        } else {
            if (target.getParent() == null) {
                Log.e(getClass().getSimpleName(), "ParentView must FrameLayout");
            }
        }
    }

    private int dip2Px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private class InnerContainer extends FrameLayout {
        public InnerContainer(Context context) {
            super(context);
        }
    }
}
