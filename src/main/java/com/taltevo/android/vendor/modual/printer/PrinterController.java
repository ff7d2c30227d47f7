/*
 * Drives receipt printing over Bluetooth. A lazily created shared controller stores an order as
 * JSON and checks that Bluetooth is on. It then either starts WorkService and opens
 * ChoosePrinterActivity, or calls verify, which prints at once when the work thread reports a
 * connection. printOrder parses the JSON into OrderInfo and sends it section by section through
 * PrinterUtil. A Bluetooth state receiver and a ten-minute CountDownTimer share the same teardown:
 * disconnect, stop WorkService, drop the shared instance and unregister the receiver. init must
 * run before printOrder, because printOrder reads the mJsonData and mContext that init sets.
 */
package com.taltevo.android.vendor.modual.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.printer.common.WorkService;
import com.taltevo.android.vendor.modual.printer.model.BuyerInfo;
import com.taltevo.android.vendor.modual.printer.model.DeliverFee;
import com.taltevo.android.vendor.modual.printer.model.DiscountDetails;
import com.taltevo.android.vendor.modual.printer.model.OrderDetails;
import com.taltevo.android.vendor.modual.printer.model.OrderInfo;
import com.taltevo.android.vendor.modual.printer.model.OrderItem;
import com.taltevo.android.vendor.modual.printer.model.PaymentMethod;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

public class PrinterController {
    /**
     * Set back to null by the STATE_OFF handling and by the timer's onFinish, so the next
     * getInstance builds a fresh controller with no JSON, context or timer.
     */
    private static PrinterController instance;
    private Context mContext;
    /**
     * Raw order JSON kept between init and printOrder; on a fresh instance it is null, and
     * printOrder then only shows a toast.
     */
    public String mJsonData;

    private final int DISCONNECT_TIME = 10 * 60 * 1000;//断开连接时间 10分钟
    private final int TICK_TIME = 10 * 1000;//回调 10秒
    /**
     * Built once by startCountDown and restarted on every print; set back to null when it finishes
     * or when Bluetooth turns off.
     */
    private CountDownTimer mCountDownTimer;

    private PrinterController() {
    }

    public static PrinterController getInstance() {
        if (instance == null) {
            instance = new PrinterController();
        }
        return instance;
    }


    /**
     * A null context or null data returns before anything changes, so the previous JSON, context
     * and receiver registration stay as they were.
     */
    public void init(Context context, String data) {
        if (context == null) {
            return;
        }
        if (data == null) {
            return;
        }
        mJsonData = data;
        // Unregistering before mContext is replaced removes the receiver from the context the
        // previous init registered it on; on the first call mContext is null and this does
        // nothing.
        unregisterBtReceiver();
        mContext = context;
        // A null default adapter means the device has no Bluetooth: a toast is shown, and on this
        // path alone no receiver is registered.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastManager.showToastShort(mContext, "不支持蓝牙功能");
            return;
        }
        // With Bluetooth off, the dialog only asks the system to enable it; the follow-up work
        // runs in btStateBroadcastReceiver on STATE_ON, which restarts WorkService and opens the
        // chooser.
        if (bluetoothAdapter.isEnabled() == false) {
            new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title_hint)
                    .setMessage("您尚未打开蓝牙功能，请打开")
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Cancel undoes the registration made at the end of init, so turning
                            // Bluetooth on later no longer opens the chooser.
                            unregisterBtReceiver();
                        }
                    })
                    .setPositiveButton("去打开", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            mContext.startActivity(intent);
                        }
                    }).create().show();
        } else {
            // With no work thread yet, the service is started and the chooser opened; otherwise
            // verify chooses between printing now and reconnecting.
            if (WorkService.workThread == null) {
                Intent intent = new Intent(mContext, WorkService.class);
                mContext.startService(intent);
                ChoosePrinterActivity.actionActivity(mContext);
            } else {
                verify();
            }
        }
        // Reached on every path after the adapter check, including Bluetooth off, because the
        // STATE_ON handling depends on this receiver. It is unregistered on the next init, on
        // cancel, on Bluetooth OFF and by the timer's onFinish.
        mContext.registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }


    /**
     * Every PrinterUtil print call goes through WorkService.workThread, so a work thread must
     * exist before this runs.
     */
    public void printOrder() {
        if (TextUtils.isEmpty(mJsonData)) {
            ToastManager.showToastShort(mContext, "打印数据不能为空");
            return;
        }
        // Each print restarts the ten-minute countdown, so the disconnect in onFinish comes ten
        // minutes after the last print, not the first.
        startCountDown();
        // When parsing gives null, only the countdown has been started and nothing is printed.
        OrderInfo orderInfo = GsonHelper.fromJson(mJsonData, OrderInfo.class);
        if (orderInfo != null) {
            String shopName = orderInfo.getShopName();//店家名
            String shopContact = orderInfo.getShopContact();//店铺联系电话
            String orderNo = orderInfo.getOrderNo();//订单号
            String orderTime = orderInfo.getOrderTime();//下单时间
            List<OrderDetails> orderDetalis = orderInfo.getOrderContent();    //订单内容
            DeliverFee deliverFee = orderInfo.getDeliverFee();//配送费
            List<DiscountDetails> discounts = orderInfo.getDiscounts();//优惠
            PaymentMethod payMent = orderInfo.getPayment();//支付方式
            BuyerInfo buyerInfo = orderInfo.getBuyer();//顾客信息
            String note = orderInfo.getNote();//备注
            if (!TextUtils.isEmpty(shopName)) {
                PrinterUtil.printTitle(shopName + "\n\n");
            }
            if (!TextUtils.isEmpty(shopContact)) {
                PrinterUtil.printContentMiddle(shopContact + "\n");
            }
            // Dash rules are 32 characters, matching PrinterUtil's 32-column line; a null order
            // number or time still prints an empty line.
            String head = "--------------------------------\n";
            head += (orderNo == null ? "" : orderNo) + "\n";
            head += (orderTime == null ? "" : orderTime) + "\n";
            PrinterUtil.printContent(head);
            if (orderDetalis != null) {
                for (int i = 0; i < orderDetalis.size(); i++) {
                    OrderDetails orderDetails = orderDetalis.get(i);
                    if (orderDetails != null) {
                        PrinterUtil.printContent("--------------------------------\n");
                        String orderName = orderDetails.getName();
                        if (!TextUtils.isEmpty(orderName)) {
                            PrinterUtil.printHighlightedContent(orderName + "\n");
                        }
                        List<OrderItem> orderItems = orderDetails.getItems();
                        // Each item becomes one or more 32-column lines from splicingTwoNum, with
                        // quantity and price on the first line, and the whole group goes out in
                        // one printContent call.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int j = 0; j < orderItems.size(); j++) {
                            OrderItem orderItem = orderItems.get(j);
                            stringBuffer.append(PrinterUtil.splicingTwoNum(orderItem.getContent(), orderItem.getAmount(), orderItem.getMoney()));
                        }
                        PrinterUtil.printContent(stringBuffer.toString());
                    }
                }
            }
            // Delivery fee and discount lines are collected first so the rule above them prints
            // only when at least one line exists; each discount gets a leading minus, e.g. money 5
            // prints as -5 at the right edge.
            StringBuffer stringBuffer = new StringBuffer();
            if (deliverFee != null) {
                String deliverF = PrinterUtil.splicingNum(deliverFee.getName(), deliverFee.getMoney());
                stringBuffer.append(deliverF);
            }
            if (discounts != null) {
                for (int i = 0; i < discounts.size(); i++) {
                    DiscountDetails discountDetails = discounts.get(i);
                    String dis = PrinterUtil.splicingNum(discountDetails.getDiscountContent(), "-" + discountDetails.getMoney());
                    stringBuffer.append(dis);
                }
            }
            String discountStr = stringBuffer.toString();
            if (!TextUtils.isEmpty(discountStr)) {
                PrinterUtil.printContent("--------------------------------\n");
                PrinterUtil.printContent(discountStr);
            }
            // splicingNum returns null for an empty method name, which isEmpty treats as empty, so
            // no payment section is printed then.
            if (payMent != null) {
                String payStr = PrinterUtil.splicingNum(payMent.getMethod(), payMent.getMoney());
                if (!TextUtils.isEmpty(payStr)) {
                    PrinterUtil.printContent("--------------------------------\n");
                    PrinterUtil.printHighlightedContent(payStr);
                }
            }
            // This buffer is reused: it first holds name and phone, is then replaced by the
            // address, and finally gets the note appended so address and note go out in one call.
            StringBuffer buyer = new StringBuffer();
            if (buyerInfo != null) {
                String buyerN = buyerInfo.getName();
                String buyerPhone = buyerInfo.getPhone();
                buyerN = buyerN == null ? "" : buyerN;
                buyerPhone = buyerPhone == null ? "" : buyerPhone;
                // A missing name or phone becomes an empty string, so with buyerInfo present this
                // line holds at least four spaces and a newline.
                buyer.append(buyerN + "    " + buyerPhone).append("\n");
                if (!TextUtils.isEmpty(buyer.toString())) {
                    PrinterUtil.printHighlightedBigContent(buyer.toString() + "\n");
                }

                String buyerAddress = buyerInfo.getAddress();
                buyer = new StringBuffer();
                if (!TextUtils.isEmpty(buyerAddress)) {
                    buyer.append(buyerAddress + "\n");
                }
            }
            // Trailing newlines are appended on both branches, so the last call sends blank lines
            // even with no buyer and no note.
            if (!TextUtils.isEmpty(note)) {
                buyer.append("--------------------------------\n").append(note).append("\n\n\n");
                PrinterUtil.printContent(buyer.toString());
            } else {
                PrinterUtil.printContent(buyer.toString() + "\n\n");
            }
        }
    }


    /**
     * A missing EXTRA_STATE reads as 0, which matches no case and is ignored, as are both TURNING
     * states.
     */
    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                // WorkService is stopped first when a work thread exists, then started again; the
                // chooser is launched only while ChoosePrinterActivity.instance is null.
                case BluetoothAdapter.STATE_ON:
                    if (WorkService.workThread != null) {
                        mContext.stopService(new Intent(mContext, WorkService.class));
                    }
                    mContext.startService(new Intent(mContext, WorkService.class));
                    //开启蓝牙设备选择界面
                    if (ChoosePrinterActivity.instance == null)
                        ChoosePrinterActivity.actionActivity(mContext);
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                // Same teardown as the timer's onFinish, plus cancelling the timer so onFinish
                // cannot run later against a stopped service.
                case BluetoothAdapter.STATE_OFF:
                    if (WorkService.workThread != null && WorkService.workThread.isConnected()) {
                        WorkService.workThread.disconnectBt();
                    }
                    mContext.stopService(new Intent(mContext, WorkService.class));
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    mCountDownTimer = null;
                    // Clearing instance makes the next getInstance create a new controller; this
                    // object still unregisters its receiver below.
                    instance = null;
                    unregisterBtReceiver();
                    break;
            }

        }
    };


    /**
     * Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
     * registered; catching it lets this run whether or not a registration is active.
     */
    private void unregisterBtReceiver() {
        if (mContext == null) {
            return;
        }
        try {
            mContext.unregisterReceiver(btStateBroadcastReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    //验证逻辑
    private void verify() {
        // Called only from init when WorkService.workThread is non-null; if not connected, the
        // service is stopped and started again before the chooser opens.
        if (WorkService.workThread.isConnected()) {
            ToastManager.showToastShort(mContext, "已连接设备,直接打印");
            printOrder();
        } else {
            mContext.stopService(new Intent(mContext, WorkService.class));
            mContext.startService(new Intent(mContext, WorkService.class));
            ChoosePrinterActivity.actionActivity(mContext);
        }
    }

    /**
     * The timer is built once and reused; cancel before start makes a repeat call restart the full
     * ten minutes instead of stacking another run.
     */
    private void startCountDown() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(DISCONNECT_TIME, TICK_TIME) {
                // Ticks arrive every ten seconds but do nothing; only onFinish acts.
                @Override
                public void onTick(long l) {

                }

                // Uses its own try rather than unregisterBtReceiver, and also prints the stack
                // trace of any other exception so it does not escape the timer callback.
                @Override
                public void onFinish() {
                    if (WorkService.workThread != null && WorkService.workThread.isConnected()) {
                        WorkService.workThread.disconnectBt();
                    }
                    mContext.stopService(new Intent(mContext, WorkService.class));
                    mCountDownTimer = null;
                    instance = null;
                    try {
                        mContext.unregisterReceiver(btStateBroadcastReceiver);
                    } catch (IllegalArgumentException e) {
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }
}
