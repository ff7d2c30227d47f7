package com.taltevo.android.vendor.modual.printer.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * The printer connection's own thread: it connects to a Bluetooth receipt printer over the serial
 * port profile and turns print commands into ESC/POS bytes. Commands are queued, so callers on the
 * main thread never block on the socket.
 * <p>
 * Commands and their Bundle parameters:
 * CMD_POS_STEXTOUT prints strpara1 in the encoding strpara2, at x position intpara1, intpara2 and
 * intpara3 times as wide and as high as normal (0 is normal), in font intpara4, with the style bits
 * intpara5 (0x08 bold, 0x80 underline); CMD_POS_SALIGN aligns the following lines (intpara1: 0
 * left, 1 centre, 2 right); CMD_POS_SETMOTIONUNIT sets the horizontal and vertical motion units
 * intpara1 and intpara2.
 */
public class WorkThread extends HandlerThread {

    private static final String TAG = "WorkThread";

    public static final int CMD_POS_STEXTOUT = 100110;
    public static final int CMD_POS_SALIGN = 100112;
    public static final int CMD_POS_SETMOTIONUNIT = 100118;
    private static final int CMD_CONNECT = 1;
    private static final int CMD_DISCONNECT = 2;

    /**
     * The well-known serial port profile UUID that RFCOMM receipt printers advertise.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Handler handler;
    /**
     * Written only on this thread but read by isConnected and getConnectedAddress from other
     * threads, hence volatile.
     */
    private volatile BluetoothSocket socket;
    private volatile OutputStream output;
    private volatile String connectedAddress;

    public WorkThread() {
        super(TAG);
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Guards against a null bundle, so doConnect and toBytes never get one.
                Bundle data = msg.getData() == null ? new Bundle() : msg.getData();
                switch (msg.what) {
                    case CMD_CONNECT:
                        doConnect(data.getString("address"));
                        break;
                    case CMD_DISCONNECT:
                        doDisconnect();
                        break;
                    default:
                        // Every other what is taken as a print command; an unknown one gives null
                        // bytes, which write drops.
                        write(toBytes(msg.what, data));
                        break;
                }
            }
        };
    }

    private Handler handler() {
        // The handler exists once the looper is prepared; a command sent right after start waits.
        while (handler == null && isAlive()) {
            Thread.yield();
        }
        // This is null only if the thread ended before its looper was ready; send then drops the
        // command.
        return handler;
    }

    public boolean isConnected() {
        // Both fields are set only after a connect succeeds, and doDisconnect clears them
        // together.
        return socket != null && output != null;
    }

    public String getConnectedAddress() {
        return connectedAddress;
    }

    /** Connects to the printer with this Bluetooth address, dropping any earlier connection. */
    public void connectBt(String address) {
        Bundle data = new Bundle();
        data.putString("address", address);
        send(CMD_CONNECT, data);
    }

    public void disconnectBt() {
        send(CMD_DISCONNECT, new Bundle());
    }

    public void handleCmd(int cmd, Bundle data) {
        // The bundle is copied, so later changes to the caller's bundle do not reach the queued
        // command.
        send(cmd, data == null ? new Bundle() : new Bundle(data));
    }

    private void send(int what, Bundle data) {
        Handler h = handler();
        if (h == null) {
            return;
        }
        Message message = h.obtainMessage(what);
        message.setData(data);
        h.sendMessage(message);
    }

    private void doConnect(String address) {
        // The old connection is dropped first, so a bad or failed new address leaves no
        // connection, not the old one.
        doDisconnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            adapter.cancelDiscovery();
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // This blocks this thread until the connect succeeds or fails; queued print commands
            // wait behind it.
            s.connect();
            // The fields are set only after connect returns, so isConnected never reports a socket
            // that is still connecting.
            socket = s;
            output = s.getOutputStream();
            connectedAddress = address;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "connect to " + address + " failed", e);
            // Clears any field already set before the failure, such as socket when getOutputStream
            // throws.
            doDisconnect();
        }
    }

    private void doDisconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
        }
        socket = null;
        output = null;
        connectedAddress = null;
    }

    private void write(byte[] bytes) {
        // Commands that arrive while unconnected are dropped, not kept for later.
        if (bytes == null || output == null) {
            return;
        }
        try {
            output.write(bytes);
            output.flush();
        } catch (IOException e) {
            Log.w(TAG, "write failed", e);
            // After a failed write isConnected is false; later output needs connectBt again.
            doDisconnect();
        }
    }

    /** The ESC/POS bytes of one command, or null for an unknown command. */
    static byte[] toBytes(int cmd, Bundle data) {
        switch (cmd) {
            case CMD_POS_SALIGN:
                // ESC a n. An out-of-range value is pinned: intpara1 5 sends 2 (right).
                return new byte[]{0x1b, 0x61, (byte) clamp(data.getInt("intpara1"), 0, 2)};
            case CMD_POS_SETMOTIONUNIT:
                // GS P x y. Each value keeps only its low byte: 300 sends 0x2c.
                return new byte[]{0x1d, 0x50, (byte) data.getInt("intpara1"), (byte) data.getInt("intpara2")};
            case CMD_POS_STEXTOUT:
                return textOut(data);
            default:
                Log.w(TAG, "unknown command " + cmd);
                return null;
        }
    }

    private static byte[] textOut(Bundle data) {
        String text = data.getString("strpara1");
        if (text == null) {
            return null;
        }
        // Without strpara2 the text is encoded as GBK; an encoding name Java does not know falls
        // back to the platform default charset.
        String encoding = data.getString("strpara2", "GBK");
        byte[] textBytes;
        try {
            textBytes = text.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            textBytes = text.getBytes();
        }
        // ESC $ takes the position low byte first: x 300 gives 0x2c then 0x01; a negative x
        // becomes 0.
        int x = Math.max(0, data.getInt("intpara1"));
        // GS ! packs width into the high nibble and height into the low one: width 1 and height 1
        // give 0x11, double size.
        int width = clamp(data.getInt("intpara2"), 0, 7);
        int height = clamp(data.getInt("intpara3"), 0, 7);
        int font = clamp(data.getInt("intpara4"), 0, 1);
        int style = data.getInt("intpara5");
        // The settings go before the text so they apply to it.
        byte[] head = {
                0x1b, 0x24, (byte) (x & 0xff), (byte) ((x >> 8) & 0xff),  // absolute x position
                0x1d, 0x21, (byte) ((width << 4) | height),               // character size
                0x1b, 0x4d, (byte) font,                                   // font
                0x1b, 0x45, (byte) ((style & 0x08) != 0 ? 1 : 0),          // bold
                0x1b, 0x2d, (byte) ((style & 0x80) != 0 ? 1 : 0)           // underline
        };
        byte[] out = new byte[head.length + textBytes.length];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(textBytes, 0, out, head.length, textBytes.length);
        return out;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Closes the connection and ends the thread. */
    public void quitThread() {
        doDisconnect();
        // quitSafely still runs commands already queued, but print commands find no output after
        // doDisconnect and are dropped.
        quitSafely();
    }
}
