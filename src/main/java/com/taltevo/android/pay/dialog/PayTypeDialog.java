/*
 * Lists the PayMethodDTO payment methods passed to the constructor and hands a tapped method to
 * the OnItemClickListener. It reuses the pay-style layout in a centered window that is the display
 * width minus 60dp. A null or empty list shows the empty layout instead of the list. The close
 * button and outside taps only dismiss the dialog and leave the host activity open.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevo.android.pay.adapter.PayTypeAdapter;
import com.taltevo.android.sdk.pay.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PayTypeDialog extends Dialog {

    private Activity mContext;
    private Window mWindow;

    private ListView mListView;
    private ImageView mIvClose;
    private View mLayoutFailed;
    private View mLayoutEmpty;
    private List<PayMethodDTO> payMethods;

    public PayTypeDialog(Activity context, List<PayMethodDTO> payMethods) {
        super(context);
        this.mContext = context;
        this.payMethods = payMethods;
        // initViews runs before initListeners because the listeners need the views it looks up.
        initViews();
        initListeners();
    }

    private void initViews() {
        mWindow = getWindow();
        // Must come before setContentView, which Android requires for feature requests.
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.zl_new_pay_dialog);
        mWindow.setWindowAnimations(R.style.PayTypeDialog);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // For example, on a 1080px-wide screen where 60dp is 180px, the dialog is 900px wide.
        params.width = DensityUtils.displayWidth(mContext) - DensityUtils.dp2px(mContext, 60);
        params.gravity = Gravity.CENTER;
        mWindow.setAttributes(params);
        setCanceledOnTouchOutside(true);

        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mListView = (ListView) findViewById(R.id.listview);
        mLayoutFailed = findViewById(R.id.layout_load_failed);
        mLayoutEmpty = findViewById(R.id.layout_load_empty);

        // With no methods the list gets no adapter. The failed layout is hidden in both branches,
        // because the data is already in hand when the dialog is built.
        if (CollectionUtils.isEmpty(payMethods)) {
            mLayoutFailed.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mListView.setAdapter(new PayTypeAdapter(mContext, payMethods));
            mLayoutFailed.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        mIvClose.setOnClickListener(mMildClickListener);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    public interface OnItemClickListener {
        void onItemClick(PayMethodDTO payMethodDTO);
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast requires the PayTypeAdapter's items to be PayMethodDTO instances.
            PayMethodDTO obj = (PayMethodDTO) parent.getItemAtPosition(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(obj);
            }
        }
    };

    /**
     * This is null until setOnItemClickListener is called. Taps before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only dismisses. Unlike the account dialog, it does not finish the activity.
            if (v.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };
}
