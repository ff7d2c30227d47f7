package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.util.Base64;

import com.taltevo.android.utils.AESUtil;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Messages for locks of the old protocol (service 8D96A006). A session starts with command 7:
 * the phone sends a fresh RSA public key, the lock answers with an AES key encrypted with it,
 * and the commands that follow (open door 8, long open 9, Wi-Fi 0x0b, set time 5, get time 0x0e)
 * carry their server-made payload encrypted with that AES key. Activation (1) and the server key
 * (2) go before any session. Reply data goes to the caller as Base64.
 * <p>
 * The lock's specification is not in the project. The frame used here is the one the tree's own
 * code writes for these locks' QR codes (QrCodeUtil.createZlQrCode, where 0x08 is open door and
 * 0x09 long open as here): [0x00 0x01][length of the rest, big-endian][command][0x00][data]; a
 * reply puts its status (0 = success) where the request has 0x00. The AES mode is the one
 * QrCodeUtil uses ("AES/CFB/NoPadding"); the RSA key size and padding are the JDK defaults.
 * A real lock is likely to refuse these frames.
 */
public class AclinkCmd {

    public static final byte CMD_ACTIVE = 0x01;
    public static final byte CMD_SERVER_KEY = 0x02;
    public static final byte CMD_SET_TIME = 0x05;
    public static final byte CMD_SESSION_KEY = 0x07;
    public static final byte CMD_OPEN_DOOR = 0x08;
    public static final byte CMD_OPEN_DOOR_V2 = 0x09;
    public static final byte CMD_WIFI = 0x0b;
    public static final byte CMD_GET_TIME = 0x0e;

    private static final byte[] VERSION = {0x00, 0x01};
    private static final int HEADER_LENGTH = 4;
    private static final String AES_TRANSFORMATION = "AES/CFB/NoPadding";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int RSA_KEY_SIZE = 1024;

    /** Keys of the current session (encoded forms); cleared when the lock disconnects. */
    public static byte[] CMD_7_PubKey;
    /**
     * PKCS#8 encoding, because rsaDecrypt rebuilds the key with PKCS8EncodedKeySpec. All three
     * keys are static, so only one session exists at a time.
     */
    public static byte[] CMD_7_PriKey;
    public static byte[] CMD_7_AesKey;

    /**
     * Holds the bytes of a reply that has not fully arrived, across notifications. It is shared by
     * all callers, so parseMsg is synchronized.
     */
    private static final ByteArrayOutputStream sPending = new ByteArrayOutputStream();

    /** Receives each complete reply frame. */
    public interface ParseCallback {
        void onMessage(byte[] data);
    }

    private AclinkCmd() {
    }

    public static byte[][] cmd_Active() {
        return build(CMD_ACTIVE, new byte[0]);
    }

    /** The server's key for this lock (Base64), as the server encrypted it. */
    public static byte[][] setServerKeyCmd(String keyEnc) {
        return build(CMD_SERVER_KEY, AclinkNewCmd.payload(keyEnc));
    }

    /** Starts a session: a new RSA key pair, whose public key goes to the lock. */
    public static byte[][] cmd_7() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Each call makes a new pair, so an answer to an earlier command 7 no longer decrypts
            // with CMD_7_PriKey.
            generator.initialize(RSA_KEY_SIZE);
            KeyPair pair = generator.generateKeyPair();
            CMD_7_PubKey = pair.getPublic().getEncoded();
            CMD_7_PriKey = pair.getPrivate().getEncoded();
            // Cleared so the previous session's AES key is never paired with the new RSA keys.
            CMD_7_AesKey = null;
            return build(CMD_SESSION_KEY, CMD_7_PubKey);
        } catch (Exception e) {
            // Callers get null instead of a frame when RSA is unavailable, so they must check
            // before writing.
            return null;
        }
    }

    public static byte[][] cmd_8(String encStr, byte[] aesKey) {
        return buildEncrypted(CMD_OPEN_DOOR, AclinkNewCmd.payload(encStr), aesKey);
    }

    public static byte[][] cmd_9(String encStr, byte[] aesKey) {
        return buildEncrypted(CMD_OPEN_DOOR_V2, AclinkNewCmd.payload(encStr), aesKey);
    }

    public static byte[][] cmd_wifi(String wifi, byte[] aesKey) {
        return buildEncrypted(CMD_WIFI, AclinkNewCmd.payload(wifi), aesKey);
    }

    /**
     * time in milliseconds since the epoch (decimal text), sent as 4-byte big-endian seconds like
     * the times in the lock's QR codes; other text goes as the server's Base64 payload.
     */
    public static byte[][] cmd_set_time(String time, byte[] aesKey) {
        byte[] data;
        try {
            // Example: "1700000000000" gives 1700000000 seconds, sent as 65 53 F1 00. The int cast
            // wraps for seconds above Integer.MAX_VALUE.
            data = DataUtil.intToByteArray((int) (Long.parseLong(time.trim()) / 1000));
        } catch (NumberFormatException | NullPointerException e) {
            // A null time also lands here, and payload(null) gives empty data, which
            // buildEncrypted sends unencrypted.
            data = AclinkNewCmd.payload(time);
        }
        return buildEncrypted(CMD_SET_TIME, data, aesKey);
    }

    public static byte[][] cmd_get_time(byte[] aesKey) {
        return buildEncrypted(CMD_GET_TIME, new byte[0], aesKey);
    }

    /** Joins notifications into whole frames (header plus declared length), one callback each. */
    public static synchronized void parseMsg(byte[] data, ParseCallback cb) {
        if (data == null || data.length == 0) {
            return;
        }
        sPending.write(data, 0, data.length);
        byte[] buf = sPending.toByteArray();
        int offset = 0;
        // The 2-byte length counts the command and status bytes and the data.
        while (buf.length - offset >= HEADER_LENGTH) {
            // Example: a header of 00 01 00 03 means three more bytes (command, status and one
            // data byte), so the frame is 7 bytes.
            int length = ((buf[offset + 2] & 0xFF) << 8) | (buf[offset + 3] & 0xFF);
            int end = offset + HEADER_LENGTH + length;
            if (end > buf.length) {
                // The frame is not complete yet; it stays in sPending for the next notification.
                break;
            }
            byte[] frame = Arrays.copyOfRange(buf, offset, end);
            offset = end;
            if (cb != null) {
                cb.onMessage(frame);
            }
        }
        sPending.reset();
        // Only the unread tail is kept, so a partial frame continues with the next call.
        sPending.write(buf, offset, buf.length - offset);
    }

    /**
     * Reads one reply frame: command, status and data as Base64. A successful session reply (7)
     * is decrypted with the session's private key into CMD_7_AesKey before the callback; the
     * caller then sends the pending command with it.
     */
    public static void readCmd(byte[] data, AclinkController.ReadCallback cb) {
        if (data == null || data.length < HEADER_LENGTH + 1) {
            return;
        }
        byte code = data[HEADER_LENGTH];
        // A frame without a status byte reads as status 0, that is, success.
        int status = data.length > HEADER_LENGTH + 1 ? data[HEADER_LENGTH + 1] & 0xFF : 0;
        byte[] body = data.length > HEADER_LENGTH + 2
                ? Arrays.copyOfRange(data, HEADER_LENGTH + 2, data.length) : new byte[0];
        if (code == CMD_SESSION_KEY && status == 0 && CMD_7_PriKey != null && body.length > 0) {
            // rsaDecrypt returns null on any failure, which leaves no session key.
            CMD_7_AesKey = rsaDecrypt(body, CMD_7_PriKey);
        }
        if (cb != null) {
            cb.readCallback(code, status, Base64.encodeToString(body, Base64.NO_WRAP));
        }
    }

    private static byte[] rsaDecrypt(byte[] data, byte[] privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** Without a session key the data goes as it is; a key the cipher refuses gives no message. */
    private static byte[][] buildEncrypted(byte cmd, byte[] data, byte[] aesKey) {
        // Empty data goes as it is even with a key, as for get time.
        if (aesKey == null || data.length == 0) {
            return build(cmd, data);
        }
        try {
            return build(cmd, AESUtil.encrypt(data, aesKey, AES_TRANSFORMATION));
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[][] build(byte cmd, byte[] data) {
        // The length counts the command and status bytes. For example, 3 data bytes give 00 05 and
        // a 9-byte frame. Data longer than 65533 bytes does not fit.
        byte[] length = DataUtil.shortToByteArray((short) (2 + data.length));
        byte[] frame = new byte[HEADER_LENGTH + 2 + data.length];
        frame[0] = VERSION[0];
        frame[1] = VERSION[1];
        frame[2] = length[0];
        frame[3] = length[1];
        frame[4] = cmd;
        frame[5] = 0x00;
        System.arraycopy(data, 0, frame, HEADER_LENGTH + 2, data.length);
        return new byte[][]{frame};
    }
}
