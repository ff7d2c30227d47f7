package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Messages for locks of the new protocol (service 0000ACAC). The payload of every command is
 * prepared by the server (the "encrypted" Base64 text of its DoorMessage body) and goes to the
 * lock unchanged; replies carry the lock's status (an AclinkErrorCode number, 1 = AC_OK) and, for
 * GetMsg, an AclinkProtos.AclinkMessage, handed on as Base64.
 * <p>
 * The lock's specification is not in the project. The frame used here is the one the tree's own
 * code writes for this family (QrCodeUtil.createZlQrCodeForFlapDoorNew rewrites a server message
 * as type byte + 2-byte big-endian length): [command][length of the rest, big-endian][payload];
 * a reply is [command][length][status][data]. Command numbers are the ones AclinkController tags
 * its writes with and the screens check replies for. A real lock is likely to refuse these frames.
 */
public class AclinkNewCmd {

    public static final byte CMD_ACTIVE = 1;
    public static final byte CMD_OPEN_DOOR = 2;
    public static final byte CMD_OPEN_DOOR_V2 = 3;
    public static final byte CMD_SET_NAME = 8;
    public static final byte CMD_SET_SERVER_URL = 11;
    public static final byte CMD_SET_WIFI = 12;
    public static final byte CMD_GET_MSG = 15;

    /**
     * The command byte plus a 2-byte big-endian length. The length counts only the bytes after the
     * header.
     */
    private static final int HEADER_LENGTH = 3;

    /** Notifications of a reply that is not complete yet. */
    private static final ByteArrayOutputStream sPending = new ByteArrayOutputStream();

    /** Receives each complete reply frame. */
    public interface ParseCallback {
        void onMessage(byte[] data);
    }

    private AclinkNewCmd() {
    }

    public static byte[][] cmd_Active(String data) {
        return build(CMD_ACTIVE, data);
    }

    public static byte[][] cmd_opendoor(String data) {
        return build(CMD_OPEN_DOOR, data);
    }

    public static byte[][] cmd_opendoorV2(String data) {
        return build(CMD_OPEN_DOOR_V2, data);
    }

    public static byte[][] cmd_SetName(String data) {
        return build(CMD_SET_NAME, data);
    }

    public static byte[][] cmd_SetWifi(String data) {
        return build(CMD_SET_WIFI, data);
    }

    public static byte[][] cmd_SetServerUrl(String data) {
        return build(CMD_SET_SERVER_URL, data);
    }

    public static byte[][] cmd_GetMsg(String data) {
        return build(CMD_GET_MSG, data);
    }

    /**
     * Collects notifications until a whole frame (header plus its declared length) has arrived and
     * hands each whole frame to the callback; a frame may span several notifications and one
     * notification may end one frame and start the next.
     */
    public static synchronized void parseMsg(byte[] data, ParseCallback cb) {
        if (data == null || data.length == 0) {
            return;
        }
        sPending.write(data, 0, data.length);
        byte[] buf = sPending.toByteArray();
        int offset = 0;
        while (buf.length - offset >= HEADER_LENGTH) {
            // Example: 02 00 04 followed by four bytes is a 7-byte frame.
            int length = ((buf[offset + 1] & 0xFF) << 8) | (buf[offset + 2] & 0xFF);
            int end = offset + HEADER_LENGTH + length;
            if (end > buf.length) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(buf, offset, end);
            offset = end;
            if (cb != null) {
                cb.onMessage(frame);
            }
        }
        sPending.reset();
        // Only the unconsumed tail is kept, so the next notification continues a partial frame.
        sPending.write(buf, offset, buf.length - offset);
    }

    /**
     * Reads one reply frame: its command, the status byte (0 when the frame has none) and the rest
     * as Base64 ("" when there is none).
     */
    public static void readCmd(byte[] data, AclinkController.ReadCallback cb) {
        // With no callback nothing is parsed, since the result would go nowhere.
        if (data == null || data.length < 1 || cb == null) {
            return;
        }
        byte code = data[0];
        // The status sits right after the header. A header-only frame reads as 0, which is not
        // AC_OK (1).
        int status = data.length > HEADER_LENGTH ? data[HEADER_LENGTH] & 0xFF : 0;
        byte[] body = data.length > HEADER_LENGTH + 1
                ? Arrays.copyOfRange(data, HEADER_LENGTH + 1, data.length) : new byte[0];
        cb.readCallback(code, status, Base64.encodeToString(body, Base64.NO_WRAP));
    }

    private static byte[][] build(byte cmd, String data) {
        byte[] payload = payload(data);
        // Only the low 16 bits of the size are sent, so payloads of 65536 bytes or more do not
        // fit.
        byte[] length = DataUtil.shortToByteArray((short) payload.length);
        byte[] frame = new byte[HEADER_LENGTH + payload.length];
        frame[0] = cmd;
        frame[1] = length[0];
        frame[2] = length[1];
        System.arraycopy(payload, 0, frame, HEADER_LENGTH, payload.length);
        return new byte[][]{frame};
    }

    /** The server's Base64 text as bytes; text that is not Base64 goes as UTF-8. */
    static byte[] payload(String data) {
        // null and "" both give an empty payload and a frame with length 00 00.
        if (data == null || data.isEmpty()) {
            return new byte[0];
        }
        try {
            // Plain text that is also valid Base64, such as "abcd", is decoded rather than sent as
            // UTF-8.
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return data.getBytes(StandardCharsets.UTF_8);
        }
    }
}
