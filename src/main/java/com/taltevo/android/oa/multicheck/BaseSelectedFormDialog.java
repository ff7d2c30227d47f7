/*
 * Shows a bottom-anchored dialog listing already-selected items through an adapter that each
 * subclass supplies, with a title giving their count. The constructor builds the window and views,
 * then passes the caller's list to createAdapter. Every data-set change the adapter reports
 * re-runs initHeight. initHeight refreshes the count, dismisses the dialog once the list is empty,
 * and otherwise sizes the list between half and two thirds of the screen height after layout.
 * Tapping the close icon or the background dismisses the dialog.
 */
package com.taltevo.android.oa.multicheck;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public abstract class BaseSelectedFormDialog<Selected> extends Dialog {

    /**
     * Holds the caller's list reference and hands it unchanged to the adapter; initHeight reads
     * its size, so the count follows changes made to that same list.
     */
    private List<Selected> list = new ArrayList<>();
    private ListView listView;
    private BaseListSelectedAdapter<Selected> adapter;
    private TextView tvTitle;

    /**
     * Any change notification from the adapter re-runs initHeight, which refreshes the count, the
     * height and the auto-dismiss.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // 修改高度
            initHeight();
        }
    };

    /**
     * One listener is shared by the close icon and the background layout, so a click on either
     * dismisses the dialog.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            dismiss();
        }
    };

    /**
     * The list must be stored before init runs, because init passes it to createAdapter.
     */
    public BaseSelectedFormDialog(Context context, List<Selected> list) {
        super(context);
        this.list = list;
        init();
    }

    /**
     * requestFeature has to come before setContentView, which Android requires; findViewById works
     * only after the content is set, setListener needs the adapter already built, and initHeight
     * runs last because it uses tvTitle and listView.
     */
    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_form_multi_selected_list);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        // The transparent window background lets the layout's own background show, and it fills
        // the full display width at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.displayWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        listView = (ListView) findViewById(R.id.list_view);
        adapter = createAdapter(getContext(), list);
        listView.setAdapter(adapter);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        setListener();
        initHeight();
    }

    /**
     * Runs from the base constructor, before subclass fields are initialized, so implementations
     * should use only their arguments.
     */
    protected abstract BaseListSelectedAdapter<Selected> createAdapter(Context context, List<Selected> list);

    private void setListener() {
        findViewById(R.id.ic_close).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_bg).setOnClickListener(mildClickListener);
        adapter.registerDataSetObserver(dataSetObserver);
    }

    /**
     * For example, on a 1920-pixel-high display the bounds are 960 and 1280; 5 rows of 150 pixels
     * give 750, which is raised to 960, and 10 rows give 1500, which is capped at 1280.
     */
    private void initHeight() {
        // 设置选中数量
        tvTitle.setText(getContext().getString(R.string.multi_form_selected_count, list.size()));

        // An empty list closes the dialog and returns before any pre-draw listener is added, so no
        // sizing is attempted.
        if (CollectionUtils.isEmpty(list)) {
            dismiss();
            return;
        }

        // 最小高度为屏幕高度 1/2
        // 最大高度为屏幕高度 2/3
        listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so it runs once per initHeight call; otherwise the
                // relayout triggered by setLayoutParams would run it again before every frame.
                listView.getViewTreeObserver().removeOnPreDrawListener(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                int minHeight = DensityUtils.displayHeight(getContext()) / 2;
                int maxHeight = DensityUtils.displayHeight(getContext()) * 2 / 3;
                // Estimates the total height by assuming every row is as tall as the first child
                // currently laid out.
                int realHeight = listView.getChildAt(0).getHeight() * list.size();
                layoutParams.height = Math.max(minHeight, Math.min(maxHeight, realHeight));
                listView.setLayoutParams(layoutParams);
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }
}
