/*
 * Classifies a scanned device as a new- or old-protocol access device from its scan record,
 * setting its version, its new flag and, for new devices, a name read from the record.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.taltevo.ble.data.BleDevice;

import java.nio.charset.StandardCharsets;

public class AclinkUtil {
    public static boolean isAclink(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getScanRecord() == null || bleDevice.getScanRecord().length == 0) {
            return false;
        }

        //1005ACAC[0x16+41bytes?][版本]

        byte[] scanRecords = bleDevice.getScanRecord();

        if (scanRecords.length >= 25 && ((int) (scanRecords[5]) & 0xFF) == 0xac && ((int) (scanRecords[6]) & 0xFF) == 0xac) {//new

            byte[] versionTemp = new byte[4];
            System.arraycopy(scanRecords, 21, versionTemp, 0, 4);
            bleDevice.setVersion(((int) (versionTemp[0]) & 0xFF) + "." + ((int) (versionTemp[1]) & 0xFF)
                    + "." + ((int) (versionTemp[2]) & 0xFF) + "." + ((int) (versionTemp[3]) & 0xFF));
            bleDevice.setName(deviceName(scanRecords));
            bleDevice.setNew(true);
            Log.i("scan...", bleDevice.getMac() + "...." + bleDevice.getName());
            return true;
        }

        String scanRecord = DataUtil.reverseByteArrayToString(scanRecords);
        String uuid = "8D96A006-0001-64C2-0001-9ACC4838521C";

        uuid = uuid.replace("-", "");
        if (null != scanRecord && scanRecord.contains(uuid)) {
            //take out manufacture information

            byte[] versionTemp = DataUtil.parseVersion(scanRecords);
            bleDevice.setVersion(((int) (versionTemp[0]) & 0xFF) + "." + ((int) (versionTemp[1]) & 0xFF)
                    + "." + ((int) (versionTemp[2]) & 0xFF) + "." + ((int) (versionTemp[3]) & 0xFF));
            bleDevice.setNew(false);
            return true;
        }
        return false;
    }

    /**
     * Takes up to 26 bytes from offset 35, so a 50-byte record yields bytes 35–49, decodes them as
     * UTF-8 and strips NULs; returns null when the record has 35 bytes or fewer.
     */
    public static String deviceName(byte[] scanRecords) {
        if (scanRecords != null && scanRecords.length > 35) {
            byte[] nameTemp = new byte[Math.min(26, scanRecords.length - 35)];
            System.arraycopy(scanRecords, 35, nameTemp, 0, nameTemp.length);
            String nameStr = new String(nameTemp, StandardCharsets.UTF_8);
            if (!TextUtils.isEmpty(nameStr)) {
                return nameStr.replaceAll("[\0]+", "");
            }
        }
        return null;
    }
}
