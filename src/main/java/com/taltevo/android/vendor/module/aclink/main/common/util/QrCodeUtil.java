/*
 * Builds the payloads for door and elevator access QR codes from server-issued keys, mostly as
 * Base64 strings and in two variants as raw bytes. Each builder decodes the Base64 key and splices
 * it with fixed header bytes, a length field and time data from DataUtil, then re-encodes the
 * result. The time-limited door variants put start and end seconds and a padded checksum into a
 * 16-byte block and mask it with xorResult. Another variant appends seconds encrypted through
 * AESUtil by getAESEncryptCurTime. All methods are static and share no mutable state.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.support.qrcode.Base64;
import com.taltevo.android.utils.AESUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.lingyun.qr.handler.QRUtils;

import org.apache.commons.lang.ArrayUtils;

import timber.log.Timber;

public class QrCodeUtil {

    /**
     * Log tag used by createLinglingQrCode and xorResult; the other methods log without it.
     */
    private static final String TAG = QrCodeUtil.class.getSimpleName();

    /**
     * 初始化二维码库（加载默认配置）
     */
    public static void init(){
        // Delegates to the QR library's own default configuration loading; nothing in this class
        // checks whether it has run.
        QRUtils.loadConfig();
    }

    /**
     * 生成凌灵二维码
     * @param key
     * @return
     */
    public static String createLinglingQrCode(QrKey key){
        // Starts empty so the fallback id below applies when the key has none.
        String linglingId = "";
        // Stays null when key is null or the library call throws, so callers get null for both.
        String code = null;
        if (key != null) {
            // The key's timeout is divided by 60 and truncated, then clamped to 1..4095; for
            // example 300 gives 5, 30 gives 0 and is raised to 1, and 300000 gives 5000 and is
            // capped at 4095.
            int qrTimeout = (int) (key.getQrTimeout()/60);
            if(qrTimeout < 1) {
                qrTimeout = 1;
            }else if(qrTimeout >= 4095) {
                qrTimeout = 4095;
            };
            try {
                if(!TextUtils.isEmpty(key.getLinglingId())){
                    linglingId = key.getLinglingId();
                }else{
                    // A fixed id is used when the key's id is null or empty, because
                    // TextUtils.isEmpty covers both cases.
                    linglingId = "03e80003e8";
                }
                // The storey value is truncated to int before it is passed to the library.
                int authFloor = (int)key.getAuthStorey();
                code = QRUtils.createElevatorControlQR(
                        linglingId,
                        key.getKeys(),
                        key.getStoreyAuthList(),
                        qrTimeout,
                        authFloor,
                        key.getAuthLevel(),
                        key.getQrCodeKey(),
                        -3);

            } catch (Exception e) {
                // Failures are only logged, and the method falls through to return null.
                Timber.e(TAG,e.toString());
            }
        }
        return code;
    }

    /**
     * 为微更2.0生成二维码
     * @param weiGenKey ： 微更id + passwd
     * @param startTime ：服务器的 startTime
     * @param endTime ： 服务器的 endTime
     * @return
     */
    public static String createWeiGenV2QrCode(String weiGenKey, long startTime, long endTime){
        //base64 decode
        byte[] encodeBytes = Base64.decode(weiGenKey, Base64.NO_WRAP);

        //alter... startTime & endTime...
        Timber.d(startTime + "," + endTime);
        // Millisecond timestamps become whole seconds and are cast to int before conversion; for
        // example 10500 ms becomes 10.
        byte[] startTimeBytes = DataUtil.intToByteArrayLittleEndian((int)(startTime / 1000));
        byte[] endTimeBytes = DataUtil.intToByteArrayLittleEndian((int)(endTime / 1000));
        // The device clock at call time is the third input to the encryption step, so the output
        // changes from call to call.
        byte[] sysTimeBytes = DataUtil.intToByteArrayLittleEndian((int)(System.currentTimeMillis() / 1000));

        // Encrypts the start and end seconds followed by a fixed ASCII marker; this block is
        // appended after the decoded key.
        byte[] aes_encry_cur_time = getAESEncryptCurTime(startTimeBytes, endTimeBytes, sysTimeBytes);

        // Logging only; the null branch does not stop the concatenation below, which reads the
        // array's length.
        if(ArrayUtils.isNotEmpty(aes_encry_cur_time))
            Timber.d(ArrayUtils.toString(aes_encry_cur_time));
        else
            Timber.d("aes_encry_cur_time is null");

        // Final layout is the decoded key bytes followed directly by the encrypted block, with no
        // header or length field added here.
        byte[] reGrpBytes = new byte[encodeBytes.length + aes_encry_cur_time.length];
        System.arraycopy(encodeBytes, 0, reGrpBytes, 0, encodeBytes.length);
        System.arraycopy(aes_encry_cur_time, 0, reGrpBytes, encodeBytes.length, aes_encry_cur_time.length);

        Timber.d(ArrayUtils.toString(reGrpBytes));

        //base64 encode...
        try {
            // NO_WRAP keeps the output on one line, matching how the input was decoded.
            return Base64.encodeToString(reGrpBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            System.out.println("encrypt..exception.." + e.toString());
            return null;
        }
    }

    /**
     * The three null checks below only choose what to log; the arrays are read unconditionally
     * afterwards.
     */
    private static byte[] getAESEncryptCurTime(byte[] startTimeArr, byte[] endTimeArr, byte[] sysTimeArr) {

        if(ArrayUtils.isNotEmpty(startTimeArr))
            Timber.d(ArrayUtils.toString(startTimeArr));
        else
            Timber.d("startTimeArr is null");

        if(ArrayUtils.isNotEmpty(endTimeArr))
            Timber.d(ArrayUtils.toString(endTimeArr));
        else
            Timber.d("endTimeArr is null");

        if(ArrayUtils.isNotEmpty(sysTimeArr))
            Timber.d(ArrayUtils.toString(sysTimeArr));
        else
            Timber.d("qrTimeArr is null");

        // Fixed marker appended after the two timestamps inside the plaintext; its bytes come from
        // the platform default charset.
        byte[] welcome = "zuolinqr".getBytes();

        // Plaintext is start, then end, then the marker, with no separators; if each time array is
        // 4 bytes the total is 16.
        byte[] reGrpBytes = new byte[startTimeArr.length + endTimeArr.length + welcome.length];
        System.arraycopy(startTimeArr, 0, reGrpBytes, 0, startTimeArr.length);
        System.arraycopy(endTimeArr, 0, reGrpBytes, startTimeArr.length, endTimeArr.length);
        System.arraycopy(welcome, 0, reGrpBytes, startTimeArr.length + endTimeArr.length, welcome.length);

        try {
            // The current-time bytes go in as the first argument and the assembled bytes as the
            // second; CFB with NoPadding keeps the output the same length as the plaintext. Any
            // exception yields null.
            return AESUtil.encrypt(sysTimeArr, reGrpBytes, "AES/CFB/NoPadding");
        } catch (Exception e) {
            System.out.println("encrypt..exception.." + e.toString());
            return null;
        }
    }

    /**
     * 根据服务器返回的密钥创建二维码的数据
     * @param keyObj 密钥，base64模式
     * @return 返回字符串，base64模式
     */
    public static String createZlQrCode(String keyObj){
        byte[] keyBytes = null;
        String akey = null;
        if (keyObj != null) {
            try {
                // Layout built below: two fixed bytes, a two-byte length, the option bytes 08 00,
                // the decoded key, then the current time.
                byte[] shortBytes = new byte[]{0x00,0x01};
                byte[] optBytes = new byte[]{0x08,0x00};
                byte[] dataBytes = Base64.decode(keyObj, Base64.NO_WRAP);
                // The length counts only the option bytes and the key, not the header or the
                // trailing time; a 20-byte key gives 22.
                byte[] lengthBytes = DataUtil.shortToByteArray((short) (optBytes.length + dataBytes.length));
                // Current time in milliseconds from DataUtil.longToByte, placed last and not
                // covered by the length field.
                byte[] currentTimeBytes = DataUtil.longToByte(System.currentTimeMillis());
                keyBytes = new byte[shortBytes.length + lengthBytes.length + optBytes.length + dataBytes.length + currentTimeBytes.length];
                System.arraycopy(shortBytes, 0, keyBytes, 0, shortBytes.length);
                System.arraycopy(lengthBytes, 0, keyBytes, shortBytes.length, lengthBytes.length);
                System.arraycopy(optBytes, 0, keyBytes, shortBytes.length + lengthBytes.length, optBytes.length);
                System.arraycopy(dataBytes, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length, dataBytes.length);
                System.arraycopy(currentTimeBytes, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length + dataBytes.length, currentTimeBytes.length);
                // Any exception in decoding or copying leaves akey null.
                akey = Base64.encodeToString(keyBytes, Base64.NO_WRAP);

            } catch (Exception e) {
                Timber.e("createZlQrCode.."+e.toString());
            }
        }
        return akey;
    }

    /**
     * 根据服务器返回的密钥创建二维码的数据,时间段与校验和经异或处理
     * @param keyObj 密钥，base64模式
     *  @param limit 门禁期限
     * @return 返回字符串，base64模式
     */
    public static String createZlQrCodeForFlapDoor(String keyObj ,long limit){
        // When offline this only shows a toast and still builds the code, unlike
        // createZlQrCodeForFlapDoorWithoutBase64, which returns null.
        if (!TaltevoApp.getNetHelper().isConnected()) {
            ToastManager.show(TaltevoApp.getContext(), R.string.load_no_network);
        }
        byte[] keyBytes = null;
        String akey = null;
        long time = System.currentTimeMillis();
        try {
            byte[] shortBytes = new byte[]{0x00,0x01};
            // Option bytes 09 00 mark this layout, which differs from the 08 00 layout by carrying
            // a masked start and end time instead of a raw timestamp.
            byte[] optBytes = new byte[]{0x09,0x00};
            byte[] dataBytes = Base64.decode(keyObj, Base64.NO_WRAP);
            // Start and end are in seconds; with time 10000 ms and limit 5000 ms, start is 10 and
            // end is 15.
            byte[] startTime = DataUtil.intToByteArray((int) (time / 1000));
            byte[] endTime = DataUtil.intToByteArray((int) ((time + limit) / 1000));
            // The checksum covers only the two time arrays and fills the first two bytes of an
            // 8-byte block; if the conversion does not return exactly two bytes, the block stays
            // all zero.
            byte[] checkSum = DataUtil.shortToByteArray(CmdUtil.getCheckSum(startTime,endTime));
            byte[] checkSumEnd = new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
            if (checkSum != null && checkSum.length == 2) {
                checkSumEnd[0] = checkSum[0];
                checkSumEnd[1] = checkSum[1];
            }

            // Start, end and the padded checksum make the block passed to xorResult; it is masked
            // only if it is at least 16 bytes.
            byte[] timeAndChecksumBytes = new byte[startTime.length + endTime.length + checkSumEnd.length];
            System.arraycopy(startTime, 0, timeAndChecksumBytes, 0, startTime.length);
            System.arraycopy(endTime, 0, timeAndChecksumBytes, startTime.length, endTime.length);
            System.arraycopy(checkSumEnd, 0, timeAndChecksumBytes, startTime.length + endTime.length, checkSumEnd.length);
            byte[] timeAndChecksumBytesXor = xorResult(timeAndChecksumBytes);
            // The length counts the option bytes, the key and the masked block; a 20-byte key with
            // a 16-byte block gives 38.
            byte[] lengthBytes = DataUtil.shortToByteArray((short) (optBytes.length + dataBytes.length+timeAndChecksumBytesXor.length));

            keyBytes = new byte[shortBytes.length + lengthBytes.length + optBytes.length + dataBytes.length+timeAndChecksumBytesXor.length];
            System.arraycopy(shortBytes, 0, keyBytes, 0, shortBytes.length);
            System.arraycopy(lengthBytes, 0, keyBytes, shortBytes.length, lengthBytes.length);
            System.arraycopy(optBytes, 0, keyBytes, shortBytes.length + lengthBytes.length, optBytes.length);
            System.arraycopy(dataBytes, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length, dataBytes.length);
            System.arraycopy(timeAndChecksumBytesXor, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length + dataBytes.length, timeAndChecksumBytesXor.length);
            akey = Base64.encodeToString(keyBytes, Base64.NO_WRAP);

        } catch (Exception e) {
            Timber.e("createZlQrCodeForFlapDoor.."+e.toString());
            // Reset so a failure part way through always returns null rather than a partial
            // result.
            akey = null;
        }
        return akey;
    }

    /**
     * 根据服务器返回的密钥创建二维码的数据,不做base64编码
     * @param keyObj 密钥，base64模式
     * @return 返回字节数组
     */
    public static byte[] createZlQrCodeWithoutBase64(String keyObj){
        // Byte-for-byte the same layout as createZlQrCode, returned before Base64 encoding.
        byte[] keyBytes = null;
        if (keyObj != null) {
            try {
                byte[] shortBytes = new byte[]{0x00,0x01};
                byte[] optBytes = new byte[]{0x08,0x00};
                byte[] dataBytes = Base64.decode(keyObj, Base64.NO_WRAP);
                byte[] lengthBytes = DataUtil.shortToByteArray((short) (optBytes.length + dataBytes.length));
                byte[] currentTimeBytes = DataUtil.longToByte(System.currentTimeMillis());
                keyBytes = new byte[shortBytes.length + lengthBytes.length + optBytes.length + dataBytes.length + currentTimeBytes.length];
                System.arraycopy(shortBytes, 0, keyBytes, 0, shortBytes.length);
                System.arraycopy(lengthBytes, 0, keyBytes, shortBytes.length, lengthBytes.length);
                System.arraycopy(optBytes, 0, keyBytes, shortBytes.length + lengthBytes.length, optBytes.length);
                System.arraycopy(dataBytes, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length, dataBytes.length);
                System.arraycopy(currentTimeBytes, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length + dataBytes.length, currentTimeBytes.length);

            } catch (Exception e) {
                // Explicitly cleared so a failure after the allocation never returns a partly
                // filled array.
                keyBytes = null;
                Timber.e("createZlQrCode.."+e.toString());
            }
        }
        return keyBytes;
    }

    //门禁二维码转换：改写头部类型与长度，并追加起止时间
    public static String createZlQrCodeForFlapDoorNew(String keyObj ,long time,long limit){
        byte[] keyBytes = null;
        String akey = null;
        // No try block here; an input that decodes to fewer than 3 bytes throws
        // ArrayIndexOutOfBoundsException at the header rewrite.
        keyBytes = Base64.decode(keyObj, Base64.NO_WRAP);

        keyBytes[0] = (byte)0x03;
        // The length is the decoded size plus 5; for example 30 decoded bytes give 35.
        short Length = (short)(keyBytes.length+5);
        byte[] shortBytes = DataUtil.shortToByteArray(Length);
        keyBytes[1] = shortBytes[0];
        keyBytes[2] = shortBytes[1];
        // Start and end seconds follow the rewritten key without checksum or masking, despite the
        // array's name.
        byte[] startTime = DataUtil.intToByteArray((int) (time / 1000));
        byte[] endTime = DataUtil.intToByteArray((int) ((time + limit) / 1000));
        byte[] timeAndChecksumBytesXor = new byte[keyBytes.length + startTime.length + endTime.length];
        System.arraycopy(keyBytes, 0, timeAndChecksumBytesXor, 0, keyBytes.length);
        System.arraycopy(startTime, 0, timeAndChecksumBytesXor, keyBytes.length, startTime.length);
        System.arraycopy(endTime, 0, timeAndChecksumBytesXor, keyBytes.length+startTime.length, endTime.length);

        akey = Base64.encodeToString(timeAndChecksumBytesXor, Base64.NO_WRAP);
        return akey;
    }

    //二维码转换：返回的是追加起止时间后的数据，外层封装的结果未被使用
    public static String createQr(String qr, long time, long limit){
        byte[] keyBytes = null;
        String akey = null;
        // Logs the raw input under a fixed tag.
        Log.i("dddxxx","...createQr..222.."+qr);
        byte[] head = new byte[]{0x35, 0x31};
        byte[] data = new byte[]{0x01, 0x05, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] data2 = new byte[]{0x03, 0x08, 0x1f, 0x00, (byte)0xff, 0x00, 0x00, 0x00, 0x00,0x00};

        keyBytes = Base64.decode(qr, Base64.NO_WRAP);

        keyBytes[0] = (byte)0x03;
        short Length = (short)(keyBytes.length+5);
        byte[] shortBytes = DataUtil.shortToByteArray(Length);
        keyBytes[1] = shortBytes[0];
        keyBytes[2] = shortBytes[1];
        byte[] startTime = DataUtil.intToByteArray((int) (time / 1000));
        byte[] endTime = DataUtil.intToByteArray((int) ((time + limit) / 1000));
        byte[] timeAndChecksumBytesXor = new byte[keyBytes.length + startTime.length + endTime.length];
        System.arraycopy(keyBytes, 0, timeAndChecksumBytesXor, 0, keyBytes.length);
        System.arraycopy(startTime, 0, timeAndChecksumBytesXor, keyBytes.length, startTime.length);
        System.arraycopy(endTime, 0, timeAndChecksumBytesXor, keyBytes.length+startTime.length, endTime.length);

        PrintUtil.printArray("dddxxx...OpenDoor..333..", timeAndChecksumBytesXor);

        // Prefixes the combined data with 0x02 and a one-byte length; a length of 300 wraps to 44
        // in the cast.
        byte[] datatemp = new byte[timeAndChecksumBytesXor.length + 2];
        datatemp[0] = (byte)0x02;
        datatemp[1] = (byte)timeAndChecksumBytesXor.length;
        System.arraycopy(timeAndChecksumBytesXor, 0, datatemp, 2, timeAndChecksumBytesXor.length);

        // Builds head, data, data2 and the prefixed block in that order.
        keyBytes = new byte[head.length + data.length + data2.length + datatemp.length];
        System.arraycopy(head, 0, keyBytes, 0, head.length);
        System.arraycopy(data, 0, keyBytes, head.length, data.length);
        System.arraycopy(data2, 0, keyBytes, head.length + data.length, data2.length);
        System.arraycopy(datatemp, 0, keyBytes, head.length + data.length+ data2.length, datatemp.length);

        akey = Base64.encodeToString(timeAndChecksumBytesXor, Base64.NO_WRAP);

        return akey;
    }

    /**
     * 根据服务器返回的密钥创建二维码的数据,不做base64编码
     * @param keyObj 密钥，base64模式
     *  @param time 起始时间
     *  @param limit 门禁期限
     * @return 返回字节数组
     */
    public static byte[] createZlQrCodeForFlapDoorWithoutBase64( String keyObj ,long time,long limit){
        // Unlike the Base64 variant, this stops with null when there is no connection, after
        // telling the user.
        if (!TaltevoApp.getNetHelper().isConnected()) {
            ToastManager.show(TaltevoApp.getContext(), R.string.load_no_network);
            return null;
        }
        byte[] keyBytes = null;
        try {
            byte[] shortBytes = new byte[]{0x00,0x01};
            byte[] optBytes = new byte[]{0x09,0x00};
            // From here on, the bytes are identical to createZlQrCodeForFlapDoor except that the
            // caller supplies the start time.
            byte[] dataBytes = Base64.decode(keyObj, Base64.NO_WRAP);
            byte[] startTime = DataUtil.intToByteArray((int) (time / 1000));
            byte[] endTime = DataUtil.intToByteArray((int) ((time + limit) / 1000));
            byte[] checkSum = DataUtil.shortToByteArray(CmdUtil.getCheckSum(startTime,endTime));
            byte[] checkSumEnd = new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
            if (checkSum != null && checkSum.length == 2) {
                checkSumEnd[0] = checkSum[0];
                checkSumEnd[1] = checkSum[1];
            }

            byte[] timeAndChecksumBytes = new byte[startTime.length + endTime.length + checkSumEnd.length];
            System.arraycopy(startTime, 0, timeAndChecksumBytes, 0, startTime.length);
            System.arraycopy(endTime, 0, timeAndChecksumBytes, startTime.length, endTime.length);
            System.arraycopy(checkSumEnd, 0, timeAndChecksumBytes, startTime.length + endTime.length, checkSumEnd.length);
            byte[] timeAndChecksumBytesXor = xorResult(timeAndChecksumBytes);
            byte[] lengthBytes = DataUtil.shortToByteArray((short) (optBytes.length + dataBytes.length+timeAndChecksumBytesXor.length));

            keyBytes = new byte[shortBytes.length + lengthBytes.length + optBytes.length + dataBytes.length+timeAndChecksumBytesXor.length];
            System.arraycopy(shortBytes, 0, keyBytes, 0, shortBytes.length);
            System.arraycopy(lengthBytes, 0, keyBytes, shortBytes.length, lengthBytes.length);
            System.arraycopy(optBytes, 0, keyBytes, shortBytes.length + lengthBytes.length, optBytes.length);
            System.arraycopy(dataBytes, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length, dataBytes.length);
            System.arraycopy(timeAndChecksumBytesXor, 0, keyBytes, optBytes.length + shortBytes.length + lengthBytes.length + dataBytes.length, timeAndChecksumBytesXor.length);

        } catch (Exception e) {
            // Cleared so that any exception returns null, which callers cannot tell apart from the
            // offline case.
            keyBytes = null;
            Timber.e("createZlQrCodeForFlapDoor.."+e.toString());
        }
        return keyBytes;
    }

    /*
     * 将数据与固定字符串逐字节异或，返回新数组；数据或字符串不足16字节时原样返回
     *
     * @param data 传入的需要异或的数据
     */
    private static byte[] xorResult(byte[] data) {
        // Fixed 16-byte ASCII mask; XOR is its own inverse, so applying the mask twice restores
        // the input.
        String aphaString = "thisjustfortime!";
        byte[] dxor = aphaString.getBytes();
        // Logs the mask bytes on every call.
        PrintUtil.printArray(TAG + "xor", dxor);
        // Input that is null or shorter than 16 bytes is returned unchanged, as the same array and
        // not a copy.
        if(data == null || dxor == null || data.length < 16 || dxor.length < 16) {
            return data;
        }
        byte aResult[] = new byte[data.length];
        int i;
        // Each byte is XORed with the mask byte at the same index; a 16-byte block from the time
        // builders uses each mask byte once.
        for (i = 0; i < data.length; i++) {
            byte xorByte = (byte) (data[i] ^ dxor[i]);
            aResult[i] = xorByte;
        }

        return aResult;
    }
}
