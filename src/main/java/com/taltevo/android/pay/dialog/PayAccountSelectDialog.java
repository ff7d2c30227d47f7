/*
 * Shows the pay accounts it is given in a centered dialog and passes the account the user taps to
 * a registered OnItemClickListener. The constructor sets up the window and views, then wires the
 * listeners. The list is capped at five visible rows by adding up the heights of the rendered rows
 * just before the first draw. A null or empty list shows the load-failed layout instead. The back
 * key, a back press and the close button each dismiss the dialog and finish the host activity
 * unless it is already finishing.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.pay.adapter.PayAccountAdapter;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PayAccountSelectDialog extends Dialog {

    private Activity activity;

    private ListView listView;
    private ImageView ivClose;
    private View layoutFailed;
    private PayAccountAdapter adapter;
    private List<BusinessNameDTO> businessNameDTOS;

    /**
     * initViews must run before initListeners, because the listeners are attached to views that
     * initViews looks up.
     */
    public PayAccountSelectDialog(Activity activity, List<BusinessNameDTO> businessNameDTOS) {
        super(activity);
        this.activity = activity;
        this.businessNameDTOS = businessNameDTOS;
        initViews();
        initListeners();
    }

    private void initViews() {
        Window window = getWindow();
        // requestFeature has to come before setContentView, since Android rejects feature requests
        // after content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_select_pay_account);
        window.setWindowAnimations(R.style.PayTypeDialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The width leaves a 60dp margin in total. For example, on a 1080px-wide screen where 60dp
        // is 180px, the dialog is 900px wide.
        params.width = DensityUtils.displayWidth(activity) - DensityUtils.dp2px(activity, 60);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Touches outside the dialog do nothing, so only the close button or back can leave it.
        setCanceledOnTouchOutside(false);

        ivClose = (ImageView) findViewById(R.id.iv_close);
        listView = (ListView) findViewById(R.id.listview);
        layoutFailed = findViewById(R.id.layout_load_failed);
        adapter = new PayAccountAdapter(activity, businessNameDTOS);
        listView.setAdapter(adapter);
        // Runs after the adapter is set, so the pre-draw pass measures real rows.
        initListViewHeight();
        // Null and empty lists are treated alike. Either one shows the failed layout.
        if (CollectionUtils.isEmpty(businessNameDTOS)) {
            layoutFailed.setVisibility(View.VISIBLE);
        } else {
            layoutFailed.setVisibility(View.GONE);
        }

    }

    /**
     * 最多显示5项
     */
    private void initListViewHeight() {
        // With no accounts the ListView keeps the height set in the layout XML.
        if (CollectionUtils.isEmpty(businessNameDTOS)) {
            return;
        }
        // The cast requires the ListView's parent in the layout to be a LinearLayout. Any other
        // parent throws ClassCastException.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        if (businessNameDTOS.size() > 5) {
            // Row heights exist only after layout, so the cap is computed on the first pre-draw
            // rather than here.
            listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the measurement runs once. Otherwise
                    // every redraw would reset the params and trigger another layout.
                    listView.getViewTreeObserver().removeOnPreDrawListener(this);

                    int count = 5;
                    int height = 0;
                    // Adds up the heights of the first five laid-out rows. Five rows of 120px give
                    // a list height of 600px, and the remaining rows scroll.
                    for (int i = 0; i < count; i++) {
                        View childView = listView.getChildAt(i);
                        height += childView.getHeight();
                    }
                    params.height = height;
                    listView.setLayoutParams(params);
                    return true;
                }
            });
        } else {
            // With five or fewer rows the list wraps its content and shows every row.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(params);
        }
    }

    private void initListeners() {
        ivClose.setOnClickListener(mMildClickListener);
        listView.setOnItemClickListener(mOnMildItemClickListener);
    }

    @Override
    public void onBackPressed() {//点击返回键
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击手机上返回键（关闭左下角的虚拟）
        // event.getKeyCode 获取按下按钮的键值
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理一些返回的事件
     */
    private void onBack() {
        // The dismiss listener is cleared first so that a caller's OnDismissListener is not told
        // about a back-key exit.
        setOnDismissListener(null);
        dismiss();
        // The isFinishing check avoids calling finish again on an activity that is already
        // closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * This is null until setOnItemClickListener is called. Taps before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BusinessNameDTO dto);
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast requires the adapter's items to be BusinessNameDTO instances.
            BusinessNameDTO dto = (BusinessNameDTO) parent.getItemAtPosition(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(dto);
            }
        }
    };


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The close button dismisses and finishes the activity like onBack. Unlike onBack, it keeps
     * any OnDismissListener, so that listener is notified.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    };
}
