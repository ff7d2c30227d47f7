/*
 * Defines the aclink messages and enums on the Protocol Buffers lite runtime. A top-level
 * AclinkMessage carries an expiry time, an AclinkErrorCode and at most one payload: DeviceInfo,
 * FirmwareUpgradeRequest, FirmwareUpgradeResponse or LogInfo, where a LogInfo in turn holds a list
 * of SingleLog records. Each message keeps its fields private, exposes getters through an
 * OrBuilder interface, and is changed only through its Builder, which copies the instance before a
 * write when needed so that messages already built keep their values. Encoding runs through
 * writeTo and getSerializedSize, which skip every field still at its default value. Decoding runs
 * through the MERGE_FROM_STREAM branch of dynamicMethod, reached by a parser that each class
 * creates lazily from its shared, frozen default instance. Enum fields are stored as raw ints, so
 * numbers that match no known constant survive a parse and are written back unchanged.
 */
package com.taltevo.android.aclink.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message, builder and enum types; the private
 * constructor keeps it from being instantiated.
 */
public final class AclinkProtos {
    private AclinkProtos() {}

    /**
     * There is nothing to register because no message here declares extensions. A registry passed
     * to any parseFrom overload is only handed on to nested readMessage calls.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code aclink.AclinkErrorCode}
     */
    public enum AclinkErrorCode
            implements Internal.EnumLite {
        /**
         * <pre>
         *未定义
         * </pre>
         *
         * <code>AC_NONE = 0;</code>
         */
        AC_NONE(0),
        /**
         * <code>AC_OK = 1;</code>
         */
        AC_OK(1),
        /**
         * <pre>
         *通用错误
         * </pre>
         *
         * <code>AC_ERROR_COMMON = 2;</code>
         */
        AC_ERROR_COMMON(2),
        /**
         * <pre>
         *无效消息类型
         * </pre>
         *
         * <code>AC_ERROR_CMDID_INVALID = 3;</code>
         */
        AC_ERROR_CMDID_INVALID(3),
        /**
         * <code>AC_ERROR_PB_DECODE_FAIL = 4;</code>
         */
        AC_ERROR_PB_DECODE_FAIL(4),
        /**
         * <code>AC_ERROR_DATA_FIELD_INVALID = 5;</code>
         */
        AC_ERROR_DATA_FIELD_INVALID(5),
        /**
         * <code>AC_ERROR_EXPIRED_TIME_INVALID = 6;</code>
         */
        AC_ERROR_EXPIRED_TIME_INVALID(6),
        /**
         * <code>AC_ERROR_CRYPTOLOGY_FAIL = 7;</code>
         */
        AC_ERROR_CRYPTOLOGY_FAIL(7),
        /**
         * <code>AC_ERROR_ACTIVATION_STATE_INVALID = 8;</code>
         */
        AC_ERROR_ACTIVATION_STATE_INVALID(8),
        /**
         * <pre>
         **以下值依赖消息类型*
         * Open DOOR
         * 密钥校验
         * </pre>
         *
         * <code>AC_ERROR_OPENDOOR_KEY_INVALID = 512;</code>
         */
        AC_ERROR_OPENDOOR_KEY_INVALID(512),
        /**
         * <pre>
         *开门，信号类型
         * </pre>
         *
         * <code>AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID = 513;</code>
         */
        AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID(513),
        /**
         * <code>AC_ERROR_OPENDOOR_IMAGETIME_INVALID = 514;</code>
         */
        AC_ERROR_OPENDOOR_IMAGETIME_INVALID(514),
        /**
         * <pre>
         *上报错误消息，最大编号
         * </pre>
         *
         * <code>AC_ERROR_MAX_CODE = 65535;</code>
         */
        AC_ERROR_MAX_CODE(65535),
        /**
         * forNumber never returns UNRECOGNIZED. The message getters substitute it when the stored
         * number matches no constant, for example a stored 9 or 515. Its own number is -1, so
         * passing it to a set-by-enum method stores -1 rather than the number that was received;
         * the received number stays readable only through the matching *Value getter.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         *未定义
         * </pre>
         *
         * <code>AC_NONE = 0;</code>
         */
        public static final int AC_NONE_VALUE = 0;
        /**
         * <code>AC_OK = 1;</code>
         */
        public static final int AC_OK_VALUE = 1;
        /**
         * <pre>
         *通用错误
         * </pre>
         *
         * <code>AC_ERROR_COMMON = 2;</code>
         */
        public static final int AC_ERROR_COMMON_VALUE = 2;
        /**
         * <pre>
         *无效消息类型
         * </pre>
         *
         * <code>AC_ERROR_CMDID_INVALID = 3;</code>
         */
        public static final int AC_ERROR_CMDID_INVALID_VALUE = 3;
        /**
         * <code>AC_ERROR_PB_DECODE_FAIL = 4;</code>
         */
        public static final int AC_ERROR_PB_DECODE_FAIL_VALUE = 4;
        /**
         * <code>AC_ERROR_DATA_FIELD_INVALID = 5;</code>
         */
        public static final int AC_ERROR_DATA_FIELD_INVALID_VALUE = 5;
        /**
         * <code>AC_ERROR_EXPIRED_TIME_INVALID = 6;</code>
         */
        public static final int AC_ERROR_EXPIRED_TIME_INVALID_VALUE = 6;
        /**
         * <code>AC_ERROR_CRYPTOLOGY_FAIL = 7;</code>
         */
        public static final int AC_ERROR_CRYPTOLOGY_FAIL_VALUE = 7;
        /**
         * <code>AC_ERROR_ACTIVATION_STATE_INVALID = 8;</code>
         */
        public static final int AC_ERROR_ACTIVATION_STATE_INVALID_VALUE = 8;
        /**
         * <pre>
         **以下值依赖消息类型*
         * Open DOOR
         * 密钥校验
         * </pre>
         *
         * <code>AC_ERROR_OPENDOOR_KEY_INVALID = 512;</code>
         */
        public static final int AC_ERROR_OPENDOOR_KEY_INVALID_VALUE = 512;
        /**
         * <pre>
         *开门，信号类型
         * </pre>
         *
         * <code>AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID = 513;</code>
         */
        public static final int AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID_VALUE = 513;
        /**
         * <code>AC_ERROR_OPENDOOR_IMAGETIME_INVALID = 514;</code>
         */
        public static final int AC_ERROR_OPENDOOR_IMAGETIME_INVALID_VALUE = 514;
        /**
         * <pre>
         *上报错误消息，最大编号
         * </pre>
         *
         * <code>AC_ERROR_MAX_CODE = 65535;</code>
         */
        public static final int AC_ERROR_MAX_CODE_VALUE = 65535;


        /**
         * Returns the number fixed when the constant was created. For UNRECOGNIZED this is -1,
         * which forNumber does not map, so getNumber followed by forNumber on that constant gives
         * null rather than the constant back.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AclinkErrorCode valueOf(int value) {
            // Performs the same lookup as forNumber under the older name. It returns null for an
            // unmapped number, unlike the enum's built-in valueOf(String), which throws on an
            // unknown name.
            return forNumber(value);
        }

        /**
         * Uses an explicit switch because the numbers are sparse: 0 through 8, then a jump to 512
         * through 514, then 65535. Any other input, such as 9, 511 or -1, yields null, and the
         * message getters turn that null into UNRECOGNIZED. A new constant needs both an enum
         * entry and a case here; without the case, its number reads back as UNRECOGNIZED.
         */
        public static AclinkErrorCode forNumber(int value) {
            switch (value) {
                case 0: return AC_NONE;
                case 1: return AC_OK;
                case 2: return AC_ERROR_COMMON;
                case 3: return AC_ERROR_CMDID_INVALID;
                case 4: return AC_ERROR_PB_DECODE_FAIL;
                case 5: return AC_ERROR_DATA_FIELD_INVALID;
                case 6: return AC_ERROR_EXPIRED_TIME_INVALID;
                case 7: return AC_ERROR_CRYPTOLOGY_FAIL;
                case 8: return AC_ERROR_ACTIVATION_STATE_INVALID;
                case 512: return AC_ERROR_OPENDOOR_KEY_INVALID;
                case 513: return AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID;
                case 514: return AC_ERROR_OPENDOOR_IMAGETIME_INVALID;
                case 65535: return AC_ERROR_MAX_CODE;
                default: return null;
            }
        }

        /**
         * Gives the runtime a number-to-constant lookup without reflection. It delegates to
         * forNumber, so unknown numbers still produce null.
         */
        public static Internal.EnumLiteMap<AclinkErrorCode>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Created once when the enum class initializes and then shared. The anonymous class holds
         * no state of its own and only forwards to forNumber.
         */
        private static final Internal.EnumLiteMap<
                AclinkErrorCode> internalValueMap =
                new Internal.EnumLiteMap<AclinkErrorCode>() {
                    public AclinkErrorCode findValueByNumber(int number) {
                        return AclinkErrorCode.forNumber(number);
                    }
                };


        /**
         * Wire number of this constant. It is final, so each constant keeps the same number for
         * the life of the process.
         */
        private final int value;

        private AclinkErrorCode(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:aclink.AclinkErrorCode)
    }

    /**
     * <pre>
     *开门类型
     * </pre>
     *
     * Protobuf enum {@code aclink.OpenDoorType}
     */
    public enum OpenDoorType
            implements Internal.EnumLite {
        /**
         * <pre>
         *未定义
         * </pre>
         *
         * <code>OPEN_TYPE_NONE = 0;</code>
         */
        OPEN_TYPE_NONE(0),
        /**
         * <pre>
         *物理按钮
         * </pre>
         *
         * <code>OPEN_TYPE_BUTTON_PRESSED = 1;</code>
         */
        OPEN_TYPE_BUTTON_PRESSED(1),
        /**
         * <pre>
         *手机蓝牙开门
         * </pre>
         *
         * <code>OPEN_TYPE_BLE_CHANNEL = 2;</code>
         */
        OPEN_TYPE_BLE_CHANNEL(2),
        /**
         * <pre>
         *手机APP 扫二维码开门
         * </pre>
         *
         * <code>OPEN_TYPE_QR_CHANNEL = 3;</code>
         */
        OPEN_TYPE_QR_CHANNEL(3),
        /**
         * <pre>
         *服务器远程开门
         * </pre>
         *
         * <code>OPEN_TYPE_SERVER_CHANNEL = 4;</code>
         */
        OPEN_TYPE_SERVER_CHANNEL(4),
        /**
         * As in the other enums, this constant appears only when a stored open-door type matches
         * none of the numbers 0 through 4. Its getNumber of -1 must not be used to rebuild the
         * original value; read the raw int through getOpenDoorTypeValue instead.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         *未定义
         * </pre>
         *
         * <code>OPEN_TYPE_NONE = 0;</code>
         */
        public static final int OPEN_TYPE_NONE_VALUE = 0;
        /**
         * <pre>
         *物理按钮
         * </pre>
         *
         * <code>OPEN_TYPE_BUTTON_PRESSED = 1;</code>
         */
        public static final int OPEN_TYPE_BUTTON_PRESSED_VALUE = 1;
        /**
         * <pre>
         *手机蓝牙开门
         * </pre>
         *
         * <code>OPEN_TYPE_BLE_CHANNEL = 2;</code>
         */
        public static final int OPEN_TYPE_BLE_CHANNEL_VALUE = 2;
        /**
         * <pre>
         *手机APP 扫二维码开门
         * </pre>
         *
         * <code>OPEN_TYPE_QR_CHANNEL = 3;</code>
         */
        public static final int OPEN_TYPE_QR_CHANNEL_VALUE = 3;
        /**
         * <pre>
         *服务器远程开门
         * </pre>
         *
         * <code>OPEN_TYPE_SERVER_CHANNEL = 4;</code>
         */
        public static final int OPEN_TYPE_SERVER_CHANNEL_VALUE = 4;


        /**
         * Returns the wire number given to the constructor; OPEN_TYPE_NONE is 0, the value that
         * SingleLog's writeTo treats as absent.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static OpenDoorType valueOf(int value) {
            // This is an alias for forNumber and, like it, returns null for an unknown number
            // instead of throwing.
            return forNumber(value);
        }

        /**
         * Covers only the contiguous range 0 to 4. For example, 5 or -1 returns null, which
         * SingleLog.getOpenDoorType turns into UNRECOGNIZED while keeping the raw number in its
         * field.
         */
        public static OpenDoorType forNumber(int value) {
            switch (value) {
                case 0: return OPEN_TYPE_NONE;
                case 1: return OPEN_TYPE_BUTTON_PRESSED;
                case 2: return OPEN_TYPE_BLE_CHANNEL;
                case 3: return OPEN_TYPE_QR_CHANNEL;
                case 4: return OPEN_TYPE_SERVER_CHANNEL;
                default: return null;
            }
        }

        /**
         * Number lookup for the runtime, backed by forNumber, so its result for unknown numbers is
         * also null.
         */
        public static Internal.EnumLiteMap<OpenDoorType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Stateless shared lookup that is built once at class initialization.
         */
        private static final Internal.EnumLiteMap<
                OpenDoorType> internalValueMap =
                new Internal.EnumLiteMap<OpenDoorType>() {
                    public OpenDoorType findValueByNumber(int number) {
                        return OpenDoorType.forNumber(number);
                    }
                };


        /**
         * Per-constant wire number; it is immutable once the constant exists.
         */
        private final int value;

        private OpenDoorType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:aclink.OpenDoorType)
    }

    /**
     * Protobuf enum {@code aclink.FirmwareType}
     */
    public enum FirmwareType
            implements Internal.EnumLite {
        /**
         * <pre>
         *未定义
         * </pre>
         *
         * <code>FIMRWARE_NONE = 0;</code>
         */
        FIMRWARE_NONE(0),
        /**
         * <code>FIRMWARE_WIFI_APP = 1;</code>
         */
        FIRMWARE_WIFI_APP(1),
        /**
         * <code>FIRMWARE_WIFI_SYSTEM = 2;</code>
         */
        FIRMWARE_WIFI_SYSTEM(2),
        /**
         * <code>FIRMWARE_BLE_APP = 3;</code>
         */
        FIRMWARE_BLE_APP(3),
        /**
         * Returned by FirmwareUpgradeRequest.getFirmwareType when the stored number is outside 0
         * to 3. The raw number is kept and is still written back, because writeTo uses the stored
         * int, not this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         *未定义
         * </pre>
         *
         * <code>FIMRWARE_NONE = 0;</code>
         */
        public static final int FIMRWARE_NONE_VALUE = 0;
        /**
         * <code>FIRMWARE_WIFI_APP = 1;</code>
         */
        public static final int FIRMWARE_WIFI_APP_VALUE = 1;
        /**
         * <code>FIRMWARE_WIFI_SYSTEM = 2;</code>
         */
        public static final int FIRMWARE_WIFI_SYSTEM_VALUE = 2;
        /**
         * <code>FIRMWARE_BLE_APP = 3;</code>
         */
        public static final int FIRMWARE_BLE_APP_VALUE = 3;


        /**
         * The zero-numbered constant, FIMRWARE_NONE, is the one that FirmwareUpgradeRequest treats
         * as absent; any other number, known or not, is written out.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FirmwareType valueOf(int value) {
            // Old-style alias for forNumber, with the same null result for an unmapped number.
            return forNumber(value);
        }

        /**
         * Maps 0 to 3 onto the four constants and everything else to null; for example,
         * forNumber(4) is null, so a firmware_type of 4 on the wire reads back as UNRECOGNIZED.
         */
        public static FirmwareType forNumber(int value) {
            switch (value) {
                case 0: return FIMRWARE_NONE;
                case 1: return FIRMWARE_WIFI_APP;
                case 2: return FIRMWARE_WIFI_SYSTEM;
                case 3: return FIRMWARE_BLE_APP;
                default: return null;
            }
        }

        /**
         * Exposes forNumber to the runtime as an EnumLiteMap.
         */
        public static Internal.EnumLiteMap<FirmwareType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * One stateless instance, shared for the life of the class, that simply delegates to
         * forNumber.
         */
        private static final Internal.EnumLiteMap<
                FirmwareType> internalValueMap =
                new Internal.EnumLiteMap<FirmwareType>() {
                    public FirmwareType findValueByNumber(int number) {
                        return FirmwareType.forNumber(number);
                    }
                };


        /**
         * Wire number for the constant, set once in the constructor below.
         */
        private final int value;

        private FirmwareType(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:aclink.FirmwareType)
    }

    /**
     * Protobuf type {@code aclink.DeviceInfo}
     */
    public static final class DeviceInfo extends
            GeneratedMessageLite<
                    DeviceInfo, DeviceInfo.Builder> implements
            // @@protoc_insertion_point(message_implements:aclink.DeviceInfo)
            DeviceInfoOrBuilder {
        /**
         * Holds a device's attributes in one message: a fixed32 time, identifiers and keys as raw
         * bytes, two uint32 signal durations, version strings and Wi-Fi settings. The constructor
         * starts every bytes field at ByteString.EMPTY so none is ever null. writeTo and
         * getSerializedSize call isEmpty on each without a null check, and the setters throw on
         * null to keep this rule. The int and boolean fields rely on Java's 0 and false defaults,
         * which are also the values the encoder skips.
         */
        private DeviceInfo() {
            deviceName_ = ByteString.EMPTY;
            alid_ = ByteString.EMPTY;
            rsaPublicKey_ = ByteString.EMPTY;
            bleMac_ = ByteString.EMPTY;
            wsServerUrl_ = ByteString.EMPTY;
            bleAppVersion_ = ByteString.EMPTY;
            wifiAppVersion_ = ByteString.EMPTY;
            wifiSystemVersion_ = ByteString.EMPTY;
            wifiGatewaySsid_ = ByteString.EMPTY;
            wifiGatewayPassword_ = ByteString.EMPTY;
            wifiSelfSsid_ = ByteString.EMPTY;
            wifiSelfPassword_ = ByteString.EMPTY;
            wsAesKey_ = ByteString.EMPTY;
        }
        /**
         * Field numbers are public so that callers can recognize tags or build field masks without
         * hard-coding the literals.
         */
        public static final int CURRENT_TIME_FIELD_NUMBER = 1;
        /**
         * Encoded as fixed32, so it always takes four bytes after its one-byte tag, whatever its
         * value. Java has no unsigned int, so values above 2,147,483,647 read back as negative;
         * 4,000,000,000 arrives as -294,967,296 and needs Integer.toUnsignedLong to recover.
         */
        private int currentTime_;
        /**
         * <code>fixed32 current_time = 1;</code>
         */
        @Override
        public int getCurrentTime() {
            return currentTime_;
        }
        /**
         * <code>fixed32 current_time = 1;</code>
         */
        private void setCurrentTime(int value) {

            // There is no range check, and 0 cannot be told apart from unset, because writeTo
            // omits a zero current_time entirely.
            currentTime_ = value;
        }
        /**
         * <code>fixed32 current_time = 1;</code>
         */
        private void clearCurrentTime() {

            // Resetting to 0 removes the field from the encoded output, which gives the same bytes
            // as never having set it.
            currentTime_ = 0;
        }

        public static final int DEVICE_NAME_FIELD_NUMBER = 2;
        /**
         * Kept as raw bytes rather than a String, so no charset is applied when writing or
         * reading; decoding it into text is left to the caller.
         */
        private ByteString deviceName_;
        /**
         * <code>bytes device_name = 2;</code>
         */
        @Override
        public ByteString getDeviceName() {
            // Returns the stored ByteString itself. ByteString is immutable, so handing out the
            // reference does not let callers change this message.
            return deviceName_;
        }
        /**
         * <code>bytes device_name = 2;</code>
         */
        private void setDeviceName(ByteString value) {
            // Rejecting null here keeps the non-null rule that writeTo depends on; a null would
            // otherwise show up later as a NullPointerException from isEmpty during serialization.
            if (value == null) {
                throw new NullPointerException();
            }

            deviceName_ = value;
        }
        /**
         * <code>bytes device_name = 2;</code>
         */
        private void clearDeviceName() {

            // Copies the value from the default instance, which its constructor set to
            // ByteString.EMPTY. Clearing therefore restores the exact reference that the VISIT
            // branch uses to test presence.
            deviceName_ = getDefaultInstance().getDeviceName();
        }

        public static final int ALID_FIELD_NUMBER = 3;
        /**
         * Opaque identifier bytes that are written only when non-empty; no length or format is
         * enforced by this class.
         */
        private ByteString alid_;
        /**
         * <code>bytes alid = 3;</code>
         */
        @Override
        public ByteString getAlid() {
            return alid_;
        }
        /**
         * <code>bytes alid = 3;</code>
         */
        private void setAlid(ByteString value) {
            // The null guard exists for the same reason as in setDeviceName: later encoding calls
            // isEmpty on this field.
            if (value == null) {
                throw new NullPointerException();
            }

            alid_ = value;
        }
        /**
         * <code>bytes alid = 3;</code>
         */
        private void clearAlid() {

            // Puts back ByteString.EMPTY from the default instance, so the field is omitted from
            // output and counts as absent when merging.
            alid_ = getDefaultInstance().getAlid();
        }

        public static final int RSA_PUBLIC_KEY_FIELD_NUMBER = 4;
        /**
         * Key material carried as uninterpreted bytes; this class never parses it or checks its
         * size, and an empty value is simply not written.
         */
        private ByteString rsaPublicKey_;
        /**
         * <code>bytes rsa_public_key = 4;</code>
         */
        @Override
        public ByteString getRsaPublicKey() {
            return rsaPublicKey_;
        }
        /**
         * <code>bytes rsa_public_key = 4;</code>
         */
        private void setRsaPublicKey(ByteString value) {
            // A null key is refused up front, so writeTo can call isEmpty on this field without a
            // check of its own.
            if (value == null) {
                throw new NullPointerException();
            }

            rsaPublicKey_ = value;
        }
        /**
         * <code>bytes rsa_public_key = 4;</code>
         */
        private void clearRsaPublicKey() {

            // Restores the shared empty ByteString, after which the key is dropped from the
            // encoded form.
            rsaPublicKey_ = getDefaultInstance().getRsaPublicKey();
        }

        public static final int BLE_MAC_FIELD_NUMBER = 5;
        /**
         * MAC bytes stored exactly as given; no length or separator format is imposed here.
         */
        private ByteString bleMac_;
        /**
         * <code>bytes ble_mac = 5;</code>
         */
        @Override
        public ByteString getBleMac() {
            return bleMac_;
        }
        /**
         * <code>bytes ble_mac = 5;</code>
         */
        private void setBleMac(ByteString value) {
            // The null check keeps the field non-null for the encoder.
            if (value == null) {
                throw new NullPointerException();
            }

            bleMac_ = value;
        }
        /**
         * <code>bytes ble_mac = 5;</code>
         */
        private void clearBleMac() {

            // Clearing returns the field to ByteString.EMPTY, so it is left out when the message
            // is encoded.
            bleMac_ = getDefaultInstance().getBleMac();
        }

        public static final int WS_SERVER_URL_FIELD_NUMBER = 6;
        /**
         * Stored as bytes, not as a parsed URL, so no validation happens on either set or parse.
         */
        private ByteString wsServerUrl_;
        /**
         * <code>bytes ws_server_url = 6;</code>
         */
        @Override
        public ByteString getWsServerUrl() {
            return wsServerUrl_;
        }
        /**
         * <code>bytes ws_server_url = 6;</code>
         */
        private void setWsServerUrl(ByteString value) {
            // As with the other bytes setters, null is refused, while an empty ByteString is
            // allowed and simply means that nothing is written.
            if (value == null) {
                throw new NullPointerException();
            }

            wsServerUrl_ = value;
        }
        /**
         * <code>bytes ws_server_url = 6;</code>
         */
        private void clearWsServerUrl() {

            // Reverts to the default instance's empty value.
            wsServerUrl_ = getDefaultInstance().getWsServerUrl();
        }

        public static final int SIGNAL1_DURATION_TIME_FIELD_NUMBER = 7;
        /**
         * Encoded as a uint32 varint, so small values stay short: 500 takes two bytes after the
         * one-byte tag. A negative Java int is treated as unsigned and takes five bytes.
         */
        private int signal1DurationTime_;
        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal1_duration_time = 7;</code>
         */
        @Override
        public int getSignal1DurationTime() {
            return signal1DurationTime_;
        }
        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal1_duration_time = 7;</code>
         */
        private void setSignal1DurationTime(int value) {

            // Accepts any int, with no lower or upper bound and no link to signal2DurationTime_.
            signal1DurationTime_ = value;
        }
        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal1_duration_time = 7;</code>
         */
        private void clearSignal1DurationTime() {

            // Back to 0, which writeTo skips.
            signal1DurationTime_ = 0;
        }

        public static final int SIGNAL2_DURATION_TIME_FIELD_NUMBER = 8;
        /**
         * Encoded exactly like signal1DurationTime_ but under field 8. The two values are
         * independent and are never checked against each other.
         */
        private int signal2DurationTime_;
        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal2_duration_time = 8;</code>
         */
        @Override
        public int getSignal2DurationTime() {
            return signal2DurationTime_;
        }
        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal2_duration_time = 8;</code>
         */
        private void setSignal2DurationTime(int value) {

            // Any int is stored as is; above 2,147,483,647 on the wire, it shows up here as a
            // negative number.
            signal2DurationTime_ = value;
        }
        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal2_duration_time = 8;</code>
         */
        private void clearSignal2DurationTime() {

            // Setting it back to 0 leaves it out of the output.
            signal2DurationTime_ = 0;
        }

        public static final int BLE_APP_VERSION_FIELD_NUMBER = 9;
        /**
         * One of three version fields stored as raw bytes; nothing compares or parses versions in
         * this class.
         */
        private ByteString bleAppVersion_;
        /**
         * <code>bytes ble_app_version = 9;</code>
         */
        @Override
        public ByteString getBleAppVersion() {
            return bleAppVersion_;
        }
        /**
         * <code>bytes ble_app_version = 9;</code>
         */
        private void setBleAppVersion(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is refused, while an empty value is allowed and means absent.
            bleAppVersion_ = value;
        }
        /**
         * <code>bytes ble_app_version = 9;</code>
         */
        private void clearBleAppVersion() {

            // Restores ByteString.EMPTY.
            bleAppVersion_ = getDefaultInstance().getBleAppVersion();
        }

        public static final int WIFI_APP_VERSION_FIELD_NUMBER = 10;
        /**
         * Stored and encoded like bleAppVersion_, but under field 10.
         */
        private ByteString wifiAppVersion_;
        /**
         * <code>bytes wifi_app_version = 10;</code>
         */
        @Override
        public ByteString getWifiAppVersion() {
            return wifiAppVersion_;
        }
        /**
         * <code>bytes wifi_app_version = 10;</code>
         */
        private void setWifiAppVersion(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Same null rule as the other bytes setters.
            wifiAppVersion_ = value;
        }
        /**
         * <code>bytes wifi_app_version = 10;</code>
         */
        private void clearWifiAppVersion() {

            // Restores the shared empty value.
            wifiAppVersion_ = getDefaultInstance().getWifiAppVersion();
        }

        public static final int WIFI_SYSTEM_VERSION_FIELD_NUMBER = 11;
        /**
         * Encoded under field 11 with a one-byte tag; this is the last version field.
         */
        private ByteString wifiSystemVersion_;
        /**
         * <code>bytes wifi_system_version = 11;</code>
         */
        @Override
        public ByteString getWifiSystemVersion() {
            return wifiSystemVersion_;
        }
        /**
         * <code>bytes wifi_system_version = 11;</code>
         */
        private void setWifiSystemVersion(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Replaces the stored reference; ByteString is immutable, so no defensive copy is
            // needed.
            wifiSystemVersion_ = value;
        }
        /**
         * <code>bytes wifi_system_version = 11;</code>
         */
        private void clearWifiSystemVersion() {

            // Clears back to the default empty bytes.
            wifiSystemVersion_ = getDefaultInstance().getWifiSystemVersion();
        }

        public static final int WIFI_GATEWAY_ENABLE_FIELD_NUMBER = 12;
        /**
         * Only true goes on the wire, because false is the default and is skipped. A receiver
         * therefore cannot tell an explicit false from a missing field.
         */
        private boolean wifiGatewayEnable_;
        /**
         * <pre>
         *wifi 中继是否开启
         * </pre>
         *
         * <code>bool wifi_gateway_enable = 12;</code>
         */
        @Override
        public boolean getWifiGatewayEnable() {
            return wifiGatewayEnable_;
        }
        /**
         * <pre>
         *wifi 中继是否开启
         * </pre>
         *
         * <code>bool wifi_gateway_enable = 12;</code>
         */
        private void setWifiGatewayEnable(boolean value) {

            // Stores the flag as is; setting false has the same encoded effect as clearing.
            wifiGatewayEnable_ = value;
        }
        /**
         * <pre>
         *wifi 中继是否开启
         * </pre>
         *
         * <code>bool wifi_gateway_enable = 12;</code>
         */
        private void clearWifiGatewayEnable() {

            // Resets to false, the value writeTo leaves out.
            wifiGatewayEnable_ = false;
        }

        public static final int WIFI_GATEWAY_SSID_FIELD_NUMBER = 13;
        /**
         * Opaque SSID bytes, written only when non-empty; no character set is assumed.
         */
        private ByteString wifiGatewaySsid_;
        /**
         * <code>bytes wifi_gateway_ssid = 13;</code>
         */
        @Override
        public ByteString getWifiGatewaySsid() {
            return wifiGatewaySsid_;
        }
        /**
         * <code>bytes wifi_gateway_ssid = 13;</code>
         */
        private void setWifiGatewaySsid(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The value must be non-null; an empty ByteString is allowed and means no SSID is
            // sent.
            wifiGatewaySsid_ = value;
        }
        /**
         * <code>bytes wifi_gateway_ssid = 13;</code>
         */
        private void clearWifiGatewaySsid() {

            // Returns to ByteString.EMPTY.
            wifiGatewaySsid_ = getDefaultInstance().getWifiGatewaySsid();
        }

        public static final int WIFI_GATEWAY_PASSWORD_FIELD_NUMBER = 14;
        /**
         * Password bytes carried as given, with no length rule in this class.
         */
        private ByteString wifiGatewayPassword_;
        /**
         * <code>bytes wifi_gateway_password = 14;</code>
         */
        @Override
        public ByteString getWifiGatewayPassword() {
            return wifiGatewayPassword_;
        }
        /**
         * <code>bytes wifi_gateway_password = 14;</code>
         */
        private void setWifiGatewayPassword(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored by reference after the null check above.
            wifiGatewayPassword_ = value;
        }
        /**
         * <code>bytes wifi_gateway_password = 14;</code>
         */
        private void clearWifiGatewayPassword() {

            // After clearing, the field no longer appears in the encoded output.
            wifiGatewayPassword_ = getDefaultInstance().getWifiGatewayPassword();
        }

        public static final int WIFI_SELF_ENABLE_FIELD_NUMBER = 16;
        /**
         * Uses field number 16 instead of 15. Numbers 16 and above need a two-byte tag, so this
         * boolean costs three bytes when true, against two for wifi_gateway_enable.
         */
        private boolean wifiSelfEnable_;
        /**
         * <pre>
         *局域网直接连接wifi
         * </pre>
         *
         * <code>bool wifi_self_enable = 16;</code>
         */
        @Override
        public boolean getWifiSelfEnable() {
            return wifiSelfEnable_;
        }
        /**
         * <pre>
         *局域网直接连接wifi
         * </pre>
         *
         * <code>bool wifi_self_enable = 16;</code>
         */
        private void setWifiSelfEnable(boolean value) {

            // Stores the flag; false is left out of the output.
            wifiSelfEnable_ = value;
        }
        /**
         * <pre>
         *局域网直接连接wifi
         * </pre>
         *
         * <code>bool wifi_self_enable = 16;</code>
         */
        private void clearWifiSelfEnable() {

            // Reset to false, which is the same as absent on the wire.
            wifiSelfEnable_ = false;
        }

        public static final int WIFI_SELF_SSID_FIELD_NUMBER = 17;
        /**
         * Field 17 also needs a two-byte tag (138), so a non-empty value costs two tag bytes plus
         * the length prefix plus the data.
         */
        private ByteString wifiSelfSsid_;
        /**
         * <code>bytes wifi_self_ssid = 17;</code>
         */
        @Override
        public ByteString getWifiSelfSsid() {
            return wifiSelfSsid_;
        }

        public static final int WIFI_SELF_PASSWORD_FIELD_NUMBER = 18;
        /**
         * Written under field 18 with the two-byte tag 146 when non-empty.
         */
        private ByteString wifiSelfPassword_;
        /**
         * <code>bytes wifi_self_password = 18;</code>
         */
        @Override
        public ByteString getWifiSelfPassword() {
            return wifiSelfPassword_;
        }
        /**
         * <code>bytes wifi_self_password = 18;</code>
         */
        private void setWifiSelfPassword(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as is after refusing null.
            wifiSelfPassword_ = value;
        }
        /**
         * <code>bytes wifi_self_password = 18;</code>
         */
        private void clearWifiSelfPassword() {

            // Restores the shared empty value, which removes the field from output.
            wifiSelfPassword_ = getDefaultInstance().getWifiSelfPassword();
        }

        public static final int WS_AES_KEY_FIELD_NUMBER = 19;
        /**
         * Key bytes passed through untouched: this class checks neither their length nor their
         * content, so any key size is carried.
         */
        private ByteString wsAesKey_;
        /**
         * <code>bytes ws_aes_key = 19;</code>
         */
        @Override
        public ByteString getWsAesKey() {
            return wsAesKey_;
        }
        /**
         * <code>bytes ws_aes_key = 19;</code>
         */
        private void setWsAesKey(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Only null is refused; any byte length, including zero, is accepted.
            wsAesKey_ = value;
        }
        /**
         * <code>bytes ws_aes_key = 19;</code>
         */
        private void clearWsAesKey() {

            // Resets to ByteString.EMPTY, so no key is sent.
            wsAesKey_ = getDefaultInstance().getWsAesKey();
        }

        /**
         * Writes the fields in ascending number order and skips each one still at its default (0,
         * false or empty), which lets a parser rebuild the defaults for anything absent. Each
         * condition here must match the one in getSerializedSize. An enclosing AclinkMessage
         * writes this message's size as a length prefix before calling writeTo, so a mismatch
         * would misalign the bytes that follow.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes tag 13, that is (1 << 3) | 5, followed by four little-endian bytes.
            if (currentTime_ != 0) {
                output.writeFixed32(1, currentTime_);
            }
            // Each bytes field is written as its tag, then a varint length, then the raw bytes.
            if (!deviceName_.isEmpty()) {
                output.writeBytes(2, deviceName_);
            }
            if (!alid_.isEmpty()) {
                output.writeBytes(3, alid_);
            }
            if (!rsaPublicKey_.isEmpty()) {
                output.writeBytes(4, rsaPublicKey_);
            }
            if (!bleMac_.isEmpty()) {
                output.writeBytes(5, bleMac_);
            }
            if (!wsServerUrl_.isEmpty()) {
                output.writeBytes(6, wsServerUrl_);
            }
            // Encoded as a varint: tag 56, then one to five bytes depending on the unsigned value.
            if (signal1DurationTime_ != 0) {
                output.writeUInt32(7, signal1DurationTime_);
            }
            if (signal2DurationTime_ != 0) {
                output.writeUInt32(8, signal2DurationTime_);
            }
            if (!bleAppVersion_.isEmpty()) {
                output.writeBytes(9, bleAppVersion_);
            }
            if (!wifiAppVersion_.isEmpty()) {
                output.writeBytes(10, wifiAppVersion_);
            }
            if (!wifiSystemVersion_.isEmpty()) {
                output.writeBytes(11, wifiSystemVersion_);
            }
            // Comparing with false is simply a test for true; only true is emitted, as tag 96
            // followed by the byte 1.
            if (wifiGatewayEnable_ != false) {
                output.writeBool(12, wifiGatewayEnable_);
            }
            if (!wifiGatewaySsid_.isEmpty()) {
                output.writeBytes(13, wifiGatewaySsid_);
            }
            if (!wifiGatewayPassword_.isEmpty()) {
                output.writeBytes(14, wifiGatewayPassword_);
            }
            // The tag for field 16 is 128, which takes two varint bytes (0x80 0x01).
            if (wifiSelfEnable_ != false) {
                output.writeBool(16, wifiSelfEnable_);
            }
            // Tags for fields 17 to 19 (138, 146 and 154) each take two bytes.
            if (!wifiSelfSsid_.isEmpty()) {
                output.writeBytes(17, wifiSelfSsid_);
            }
            if (!wifiSelfPassword_.isEmpty()) {
                output.writeBytes(18, wifiSelfPassword_);
            }
            if (!wsAesKey_.isEmpty()) {
                output.writeBytes(19, wsAesKey_);
            }
        }

        /**
         * Sums the encoded length of each field that writeTo would write and caches the result in
         * memoizedSerializedSize, where -1 means not yet computed. The cache stays valid because a
         * built message is not changed afterwards; builders work on their own instance and copy it
         * before changing it again. Example: current_time=1 plus a 3-byte device_name gives (1+4)
         * + (1+1+3) = 10.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached size is returned at once; a fresh instance always starts at -1, so the
            // first call does the work.
            if (size != -1) return size;

            size = 0;
            if (currentTime_ != 0) {
                // One tag byte plus four fixed bytes, so this always adds 5.
                size += CodedOutputStream
                        .computeFixed32Size(1, currentTime_);
            }
            if (!deviceName_.isEmpty()) {
                // Adds one tag byte, the varint length and the data; a 200-byte name costs 1 + 2 +
                // 200 = 203, because 200 needs two varint bytes.
                size += CodedOutputStream
                        .computeBytesSize(2, deviceName_);
            }
            if (!alid_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(3, alid_);
            }
            if (!rsaPublicKey_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(4, rsaPublicKey_);
            }
            if (!bleMac_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(5, bleMac_);
            }
            if (!wsServerUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(6, wsServerUrl_);
            }
            if (signal1DurationTime_ != 0) {
                // Example: a duration of 300 adds 1 + 2 = 3 bytes; a negative int adds 1 + 5 = 6.
                size += CodedOutputStream
                        .computeUInt32Size(7, signal1DurationTime_);
            }
            if (signal2DurationTime_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(8, signal2DurationTime_);
            }
            if (!bleAppVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(9, bleAppVersion_);
            }
            if (!wifiAppVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(10, wifiAppVersion_);
            }
            if (!wifiSystemVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(11, wifiSystemVersion_);
            }
            if (wifiGatewayEnable_ != false) {
                // Always adds 2 bytes: one for the tag and one for the value.
                size += CodedOutputStream
                        .computeBoolSize(12, wifiGatewayEnable_);
            }
            if (!wifiGatewaySsid_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(13, wifiGatewaySsid_);
            }
            if (!wifiGatewayPassword_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(14, wifiGatewayPassword_);
            }
            if (wifiSelfEnable_ != false) {
                // Adds 3 bytes: the two-byte tag for field 16 plus one value byte.
                size += CodedOutputStream
                        .computeBoolSize(16, wifiSelfEnable_);
            }
            if (!wifiSelfSsid_.isEmpty()) {
                // Fields 17 and up pay two tag bytes, so a 10-byte SSID adds 2 + 1 + 10 = 13.
                size += CodedOutputStream
                        .computeBytesSize(17, wifiSelfSsid_);
            }
            if (!wifiSelfPassword_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(18, wifiSelfPassword_);
            }
            if (!wsAesKey_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(19, wsAesKey_);
            }
            // Stored before returning, so a writeTo that follows, or the length prefix in an
            // enclosing message, reuses the same number.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one complete buffer into a new, immutable DeviceInfo through the shared default
         * instance. Malformed input raises InvalidProtocolBufferException, and fields absent from
         * the buffer keep their defaults.
         */
        public static DeviceInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is only passed along, because this schema defines no extensions to look up.
         */
        public static DeviceInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Same as the ByteString form, but reads directly from the array; the whole array must be
         * exactly one message.
         */
        public static DeviceInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry, which has no effect here because nothing is registered.
         */
        public static DeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads until the stream ends and treats everything as one message. Without framing, any
         * bytes that follow in the stream would be read as more fields.
         */
        public static DeviceInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry; reading still consumes the stream to its end.
         */
        public static DeviceInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * written one after another with length prefixes can be read back from one stream.
         */
        public static DeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed read with a registry, which the parse only passes along here.
         */
        public static DeviceInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from an existing CodedInputStream, which lets a caller reuse one reader and its
         * limits across several calls.
         */
        public static DeviceInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with a registry; the registry reaches no extension fields in this
         * message.
         */
        public static DeviceInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default instance, so every field begins at its zero, false or empty
         * value.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype by merging it into a fresh builder. Every non-default field of
         * prototype is taken, and the rest are defaults on both sides, so the builder ends up
         * equal to prototype.
         */
        public static Builder newBuilder(DeviceInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code aclink.DeviceInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceInfo, Builder> implements
                // @@protoc_insertion_point(builder_implements:aclink.DeviceInfo)
                DeviceInfoOrBuilder {
            /**
             * Gives the library the shared default instance as the template for this builder's
             * message type; the default itself is frozen and is not what the builder writes into.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>fixed32 current_time = 1;</code>
             */
            @Override
            public int getCurrentTime() {
                // Reads straight from the builder's current instance, so it reflects every set
                // made so far without building.
                return instance.getCurrentTime();
            }
            /**
             * <code>fixed32 current_time = 1;</code>
             */
            public Builder setCurrentTime(int value) {
                // copyOnWrite makes a private copy first if the current instance was already
                // handed out by build(), so a message built earlier keeps its old value.
                copyOnWrite();
                instance.setCurrentTime(value);
                // Returns the same builder so that calls can be chained.
                return this;
            }
            /**
             * <code>fixed32 current_time = 1;</code>
             */
            public Builder clearCurrentTime() {
                // Copies if needed, then resets the field to 0, so a message built earlier still
                // shows the old time.
                copyOnWrite();
                instance.clearCurrentTime();
                return this;
            }

            /**
             * <code>bytes device_name = 2;</code>
             */
            @Override
            public ByteString getDeviceName() {
                return instance.getDeviceName();
            }
            /**
             * <code>bytes device_name = 2;</code>
             */
            public Builder setDeviceName(ByteString value) {
                // If the value is null, the instance setter throws after copyOnWrite has run; the
                // builder may then hold a fresh copy, but no field has changed.
                copyOnWrite();
                instance.setDeviceName(value);
                return this;
            }
            /**
             * <code>bytes device_name = 2;</code>
             */
            public Builder clearDeviceName() {
                // Clearing goes through the same copy step, so earlier built messages keep their
                // name.
                copyOnWrite();
                instance.clearDeviceName();
                return this;
            }

            /**
             * <code>bytes alid = 3;</code>
             */
            @Override
            public ByteString getAlid() {
                return instance.getAlid();
            }
            /**
             * <code>bytes alid = 3;</code>
             */
            public Builder setAlid(ByteString value) {
                // Delegates to the private setter, which refuses null.
                copyOnWrite();
                instance.setAlid(value);
                return this;
            }
            /**
             * <code>bytes alid = 3;</code>
             */
            public Builder clearAlid() {
                // Restores the empty value on a copy, never on a message already built.
                copyOnWrite();
                instance.clearAlid();
                return this;
            }

            /**
             * <code>bytes rsa_public_key = 4;</code>
             */
            @Override
            public ByteString getRsaPublicKey() {
                return instance.getRsaPublicKey();
            }
            /**
             * <code>bytes rsa_public_key = 4;</code>
             */
            public Builder setRsaPublicKey(ByteString value) {
                // A null key fails in the instance setter after the copy has been made.
                copyOnWrite();
                instance.setRsaPublicKey(value);
                return this;
            }
            /**
             * <code>bytes rsa_public_key = 4;</code>
             */
            public Builder clearRsaPublicKey() {
                // Empties the key on the builder's own instance only.
                copyOnWrite();
                instance.clearRsaPublicKey();
                return this;
            }

            /**
             * <code>bytes ble_mac = 5;</code>
             */
            @Override
            public ByteString getBleMac() {
                return instance.getBleMac();
            }
            /**
             * <code>bytes ble_mac = 5;</code>
             */
            public Builder setBleMac(ByteString value) {
                // Follows the same copy-then-set pattern as every setter in this builder.
                copyOnWrite();
                instance.setBleMac(value);
                return this;
            }
            /**
             * <code>bytes ble_mac = 5;</code>
             */
            public Builder clearBleMac() {
                // Resets the MAC bytes to empty on a private instance.
                copyOnWrite();
                instance.clearBleMac();
                return this;
            }

            /**
             * <code>bytes ws_server_url = 6;</code>
             */
            @Override
            public ByteString getWsServerUrl() {
                return instance.getWsServerUrl();
            }
            /**
             * <code>bytes ws_server_url = 6;</code>
             */
            public Builder setWsServerUrl(ByteString value) {
                // The URL is stored by reference; ByteString's immutability makes a copy
                // unnecessary.
                copyOnWrite();
                instance.setWsServerUrl(value);
                return this;
            }
            /**
             * <code>bytes ws_server_url = 6;</code>
             */
            public Builder clearWsServerUrl() {
                // After this call, build() produces a message without field 6.
                copyOnWrite();
                instance.clearWsServerUrl();
                return this;
            }

            /**
             * <pre>
             *开门信号持续时间
             * </pre>
             *
             * <code>uint32 signal1_duration_time = 7;</code>
             */
            @Override
            public int getSignal1DurationTime() {
                return instance.getSignal1DurationTime();
            }
            /**
             * <pre>
             *开门信号持续时间
             * </pre>
             *
             * <code>uint32 signal1_duration_time = 7;</code>
             */
            public Builder setSignal1DurationTime(int value) {
                // Any int is accepted; there is no range check on the way in.
                copyOnWrite();
                instance.setSignal1DurationTime(value);
                return this;
            }
            /**
             * <pre>
             *开门信号持续时间
             * </pre>
             *
             * <code>uint32 signal1_duration_time = 7;</code>
             */
            public Builder clearSignal1DurationTime() {
                // Resets to 0, which drops the field from the next build's encoding.
                copyOnWrite();
                instance.clearSignal1DurationTime();
                return this;
            }

            /**
             * <pre>
             *开门信号持续时间
             * </pre>
             *
             * <code>uint32 signal2_duration_time = 8;</code>
             */
            @Override
            public int getSignal2DurationTime() {
                return instance.getSignal2DurationTime();
            }
            /**
             * <pre>
             *开门信号持续时间
             * </pre>
             *
             * <code>uint32 signal2_duration_time = 8;</code>
             */
            public Builder setSignal2DurationTime(int value) {
                // Independent of signal1; setting one never touches the other.
                copyOnWrite();
                instance.setSignal2DurationTime(value);
                return this;
            }
            /**
             * <pre>
             *开门信号持续时间
             * </pre>
             *
             * <code>uint32 signal2_duration_time = 8;</code>
             */
            public Builder clearSignal2DurationTime() {
                // Returns the value to 0 on the builder's copy.
                copyOnWrite();
                instance.clearSignal2DurationTime();
                return this;
            }

            /**
             * <code>bytes ble_app_version = 9;</code>
             */
            @Override
            public ByteString getBleAppVersion() {
                return instance.getBleAppVersion();
            }
            /**
             * <code>bytes ble_app_version = 9;</code>
             */
            public Builder setBleAppVersion(ByteString value) {
                // Null is refused by the instance setter after the copy.
                copyOnWrite();
                instance.setBleAppVersion(value);
                return this;
            }
            /**
             * <code>bytes ble_app_version = 9;</code>
             */
            public Builder clearBleAppVersion() {
                // Clears only this builder's instance.
                copyOnWrite();
                instance.clearBleAppVersion();
                return this;
            }

            /**
             * <code>bytes wifi_app_version = 10;</code>
             */
            @Override
            public ByteString getWifiAppVersion() {
                return instance.getWifiAppVersion();
            }
            /**
             * <code>bytes wifi_app_version = 10;</code>
             */
            public Builder setWifiAppVersion(ByteString value) {
                // Same copy-on-write path as the other bytes setters.
                copyOnWrite();
                instance.setWifiAppVersion(value);
                return this;
            }
            /**
             * <code>bytes wifi_app_version = 10;</code>
             */
            public Builder clearWifiAppVersion() {
                // The cleared field is omitted from the next encoding.
                copyOnWrite();
                instance.clearWifiAppVersion();
                return this;
            }

            /**
             * <code>bytes wifi_system_version = 11;</code>
             */
            @Override
            public ByteString getWifiSystemVersion() {
                return instance.getWifiSystemVersion();
            }
            /**
             * <code>bytes wifi_system_version = 11;</code>
             */
            public Builder setWifiSystemVersion(ByteString value) {
                // The version bytes are stored as is, with no parsing.
                copyOnWrite();
                instance.setWifiSystemVersion(value);
                return this;
            }
            /**
             * <code>bytes wifi_system_version = 11;</code>
             */
            public Builder clearWifiSystemVersion() {
                // Resets to the shared empty bytes.
                copyOnWrite();
                instance.clearWifiSystemVersion();
                return this;
            }

            /**
             * <pre>
             *wifi 中继是否开启
             * </pre>
             *
             * <code>bool wifi_gateway_enable = 12;</code>
             */
            @Override
            public boolean getWifiGatewayEnable() {
                return instance.getWifiGatewayEnable();
            }
            /**
             * <pre>
             *wifi 中继是否开启
             * </pre>
             *
             * <code>bool wifi_gateway_enable = 12;</code>
             */
            public Builder setWifiGatewayEnable(boolean value) {
                // Setting false is equivalent to clearing as far as the wire is concerned.
                copyOnWrite();
                instance.setWifiGatewayEnable(value);
                return this;
            }
            /**
             * <pre>
             *wifi 中继是否开启
             * </pre>
             *
             * <code>bool wifi_gateway_enable = 12;</code>
             */
            public Builder clearWifiGatewayEnable() {
                // Resets the flag to false on the builder's copy.
                copyOnWrite();
                instance.clearWifiGatewayEnable();
                return this;
            }

            /**
             * <code>bytes wifi_gateway_ssid = 13;</code>
             */
            @Override
            public ByteString getWifiGatewaySsid() {
                return instance.getWifiGatewaySsid();
            }
            /**
             * <code>bytes wifi_gateway_ssid = 13;</code>
             */
            public Builder setWifiGatewaySsid(ByteString value) {
                // Stores the SSID bytes after the copy step; null is refused.
                copyOnWrite();
                instance.setWifiGatewaySsid(value);
                return this;
            }
            /**
             * <code>bytes wifi_gateway_ssid = 13;</code>
             */
            public Builder clearWifiGatewaySsid() {
                // After clearing, field 13 is left out.
                copyOnWrite();
                instance.clearWifiGatewaySsid();
                return this;
            }

            /**
             * <code>bytes wifi_gateway_password = 14;</code>
             */
            @Override
            public ByteString getWifiGatewayPassword() {
                return instance.getWifiGatewayPassword();
            }
            /**
             * <code>bytes wifi_gateway_password = 14;</code>
             */
            public Builder setWifiGatewayPassword(ByteString value) {
                // The password bytes are stored by reference after the null check.
                copyOnWrite();
                instance.setWifiGatewayPassword(value);
                return this;
            }
            /**
             * <code>bytes wifi_gateway_password = 14;</code>
             */
            public Builder clearWifiGatewayPassword() {
                // Restores the empty password on the builder's instance.
                copyOnWrite();
                instance.clearWifiGatewayPassword();
                return this;
            }

            /**
             * <pre>
             *局域网直接连接wifi
             * </pre>
             *
             * <code>bool wifi_self_enable = 16;</code>
             */
            @Override
            public boolean getWifiSelfEnable() {
                return instance.getWifiSelfEnable();
            }
            /**
             * <pre>
             *局域网直接连接wifi
             * </pre>
             *
             * <code>bool wifi_self_enable = 16;</code>
             */
            public Builder setWifiSelfEnable(boolean value) {
                // Like the other boolean, only a true value is emitted.
                copyOnWrite();
                instance.setWifiSelfEnable(value);
                return this;
            }
            /**
             * <pre>
             *局域网直接连接wifi
             * </pre>
             *
             * <code>bool wifi_self_enable = 16;</code>
             */
            public Builder clearWifiSelfEnable() {
                // Back to false on the copy.
                copyOnWrite();
                instance.clearWifiSelfEnable();
                return this;
            }

            /**
             * <code>bytes wifi_self_ssid = 17;</code>
             */
            @Override
            public ByteString getWifiSelfSsid() {
                // Reads the current value from the builder's instance, which is empty unless
                // parsing or merging filled it.
                return instance.getWifiSelfSsid();
            }
            /**
             * <code>bytes wifi_self_password = 18;</code>
             */
            @Override
            public ByteString getWifiSelfPassword() {
                // Reads through to the instance without copying.
                return instance.getWifiSelfPassword();
            }
            /**
             * <code>bytes wifi_self_password = 18;</code>
             */
            public Builder setWifiSelfPassword(ByteString value) {
                // Copies if needed, then stores the bytes; null throws.
                copyOnWrite();
                instance.setWifiSelfPassword(value);
                return this;
            }
            /**
             * <code>bytes wifi_self_password = 18;</code>
             */
            public Builder clearWifiSelfPassword() {
                // Empties field 18 on the builder's instance.
                copyOnWrite();
                instance.clearWifiSelfPassword();
                return this;
            }

            /**
             * <code>bytes ws_aes_key = 19;</code>
             */
            @Override
            public ByteString getWsAesKey() {
                // Returns the key currently held by the builder, which is ByteString.EMPTY if it
                // was never set.
                return instance.getWsAesKey();
            }
            /**
             * <code>bytes ws_aes_key = 19;</code>
             */
            public Builder setWsAesKey(ByteString value) {
                // Stores the key bytes after the copy step.
                copyOnWrite();
                instance.setWsAesKey(value);
                return this;
            }
            /**
             * <code>bytes ws_aes_key = 19;</code>
             */
            public Builder clearWsAesKey() {
                // Clears the key so that the next build omits field 19.
                copyOnWrite();
                instance.clearWsAesKey();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:aclink.DeviceInfo)
        }
        /**
         * Single entry point the lite runtime calls for each per-type operation, dispatching on
         * MethodToInvoke instead of using reflection. It creates instances and builders, freezes,
         * visits fields for merging and comparison, parses from a stream, and hands out the
         * default instance and parser. Any request not listed throws
         * UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with every field at its default; builders and parsing start
                    // from such an instance.
                    return new DeviceInfo();
                }
                case IS_INITIALIZED: {
                    // Any non-null return reports the message as initialized. proto3 fields cannot
                    // be required, so there is nothing to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields to freeze, so this does nothing; the
                    // fields can only change through the private setters, which only the Builder
                    // calls.
                    return null;
                }
                case NEW_BUILDER: {
                    // Creates a builder around this type's default instance.
                    return new Builder();
                }
                // Applies the visitor to each field in turn, passing whether this message and
                // other hold a non-default value. With the merge visitor, a non-default value in
                // other replaces this one and a default leaves this one alone. Example: if
                // this.bleMac_ holds 6 bytes and other.bleMac_ is EMPTY, the 6 bytes stay.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DeviceInfo other = (DeviceInfo) arg1;
                    // Presence for int fields is nonzero, so other's current_time of 0 never
                    // overwrites.
                    currentTime_ = visitor.visitInt(currentTime_ != 0, currentTime_,
                            other.currentTime_ != 0, other.currentTime_);
                    // Presence for bytes fields is tested by reference against ByteString.EMPTY,
                    // the instance that the constructor and the clear methods install, not by
                    // calling isEmpty.
                    deviceName_ = visitor.visitByteString(deviceName_ != ByteString.EMPTY, deviceName_,
                            other.deviceName_ != ByteString.EMPTY, other.deviceName_);
                    alid_ = visitor.visitByteString(alid_ != ByteString.EMPTY, alid_,
                            other.alid_ != ByteString.EMPTY, other.alid_);
                    rsaPublicKey_ = visitor.visitByteString(rsaPublicKey_ != ByteString.EMPTY, rsaPublicKey_,
                            other.rsaPublicKey_ != ByteString.EMPTY, other.rsaPublicKey_);
                    bleMac_ = visitor.visitByteString(bleMac_ != ByteString.EMPTY, bleMac_,
                            other.bleMac_ != ByteString.EMPTY, other.bleMac_);
                    wsServerUrl_ = visitor.visitByteString(wsServerUrl_ != ByteString.EMPTY, wsServerUrl_,
                            other.wsServerUrl_ != ByteString.EMPTY, other.wsServerUrl_);
                    signal1DurationTime_ = visitor.visitInt(signal1DurationTime_ != 0, signal1DurationTime_,
                            other.signal1DurationTime_ != 0, other.signal1DurationTime_);
                    signal2DurationTime_ = visitor.visitInt(signal2DurationTime_ != 0, signal2DurationTime_,
                            other.signal2DurationTime_ != 0, other.signal2DurationTime_);
                    bleAppVersion_ = visitor.visitByteString(bleAppVersion_ != ByteString.EMPTY, bleAppVersion_,
                            other.bleAppVersion_ != ByteString.EMPTY, other.bleAppVersion_);
                    wifiAppVersion_ = visitor.visitByteString(wifiAppVersion_ != ByteString.EMPTY, wifiAppVersion_,
                            other.wifiAppVersion_ != ByteString.EMPTY, other.wifiAppVersion_);
                    wifiSystemVersion_ = visitor.visitByteString(wifiSystemVersion_ != ByteString.EMPTY, wifiSystemVersion_,
                            other.wifiSystemVersion_ != ByteString.EMPTY, other.wifiSystemVersion_);
                    // A boolean passes its own value as its presence flag, so only a true in other
                    // can overwrite; a false in other never turns this flag off.
                    wifiGatewayEnable_ = visitor.visitBoolean(wifiGatewayEnable_, wifiGatewayEnable_,
                            other.wifiGatewayEnable_, other.wifiGatewayEnable_);
                    wifiGatewaySsid_ = visitor.visitByteString(wifiGatewaySsid_ != ByteString.EMPTY, wifiGatewaySsid_,
                            other.wifiGatewaySsid_ != ByteString.EMPTY, other.wifiGatewaySsid_);
                    wifiGatewayPassword_ = visitor.visitByteString(wifiGatewayPassword_ != ByteString.EMPTY, wifiGatewayPassword_,
                            other.wifiGatewayPassword_ != ByteString.EMPTY, other.wifiGatewayPassword_);
                    wifiSelfEnable_ = visitor.visitBoolean(wifiSelfEnable_, wifiSelfEnable_,
                            other.wifiSelfEnable_, other.wifiSelfEnable_);
                    wifiSelfSsid_ = visitor.visitByteString(wifiSelfSsid_ != ByteString.EMPTY, wifiSelfSsid_,
                            other.wifiSelfSsid_ != ByteString.EMPTY, other.wifiSelfSsid_);
                    wifiSelfPassword_ = visitor.visitByteString(wifiSelfPassword_ != ByteString.EMPTY, wifiSelfPassword_,
                            other.wifiSelfPassword_ != ByteString.EMPTY, other.wifiSelfPassword_);
                    wsAesKey_ = visitor.visitByteString(wsAesKey_ != ByteString.EMPTY, wsAesKey_,
                            other.wsAesKey_ != ByteString.EMPTY, other.wsAesKey_);
                    return this;
                }
                // Reads tags until readTag returns 0 at the end of input, assigning each known
                // field and skipping all others. Each tag is (field number << 3) | wire type; for
                // example, field 1 as fixed32 (type 5) gives 13 and field 2 as bytes (type 2)
                // gives 18. A field seen twice keeps the value read last.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            // 0 is never a valid tag, so the reader returns it to signal that the
                            // input is used up.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Skips unknown fields and fields that arrive with the wrong
                                    // wire type without keeping them; for example, a current_time
                                    // sent as a varint has tag 8, not 13, and is dropped.
                                    // skipField returns false only for an end-group tag, which
                                    // ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 13: {

                                    // Tag 13 = (1 << 3) | 5; four little-endian bytes follow.
                                    currentTime_ = input.readFixed32();
                                    break;
                                }
                                case 18: {

                                    // Tag 18 = (2 << 3) | 2. readBytes returns an immutable
                                    // ByteString that is empty, never null, for a zero length, so
                                    // the non-null rule holds after parsing.
                                    deviceName_ = input.readBytes();
                                    break;
                                }
                                case 26: {

                                    // Tag 26 = (3 << 3) | 2.
                                    alid_ = input.readBytes();
                                    break;
                                }
                                case 34: {

                                    // Tag 34 = (4 << 3) | 2.
                                    rsaPublicKey_ = input.readBytes();
                                    break;
                                }
                                case 42: {

                                    // Tag 42 = (5 << 3) | 2.
                                    bleMac_ = input.readBytes();
                                    break;
                                }
                                case 50: {

                                    // Tag 50 = (6 << 3) | 2.
                                    wsServerUrl_ = input.readBytes();
                                    break;
                                }
                                case 56: {

                                    // Tag 56 = (7 << 3) | 0, a varint read as unsigned into a Java
                                    // int.
                                    signal1DurationTime_ = input.readUInt32();
                                    break;
                                }
                                case 64: {

                                    // Tag 64 = (8 << 3) | 0.
                                    signal2DurationTime_ = input.readUInt32();
                                    break;
                                }
                                case 74: {

                                    // Tag 74 = (9 << 3) | 2.
                                    bleAppVersion_ = input.readBytes();
                                    break;
                                }
                                case 82: {

                                    // Tag 82 = (10 << 3) | 2.
                                    wifiAppVersion_ = input.readBytes();
                                    break;
                                }
                                case 90: {

                                    // Tag 90 = (11 << 3) | 2.
                                    wifiSystemVersion_ = input.readBytes();
                                    break;
                                }
                                case 96: {

                                    // Tag 96 = (12 << 3) | 0; any nonzero varint reads as true.
                                    wifiGatewayEnable_ = input.readBool();
                                    break;
                                }
                                case 106: {

                                    // Tag 106 = (13 << 3) | 2.
                                    wifiGatewaySsid_ = input.readBytes();
                                    break;
                                }
                                case 114: {

                                    // Tag 114 = (14 << 3) | 2, the last tag that fits in one
                                    // varint byte.
                                    wifiGatewayPassword_ = input.readBytes();
                                    break;
                                }
                                // Field 16 pushes the tag past one varint byte: (16 << 3) | 0 =
                                // 128. Field 15 is absent, so such tags fall to the
                                // default skip.
                                case 128: {

                                    wifiSelfEnable_ = input.readBool();
                                    break;
                                }
                                case 138: {

                                    // Tag 138 = (17 << 3) | 2.
                                    wifiSelfSsid_ = input.readBytes();
                                    break;
                                }
                                case 146: {

                                    // Tag 146 = (18 << 3) | 2.
                                    wifiSelfPassword_ = input.readBytes();
                                    break;
                                }
                                case 154: {

                                    // Tag 154 = (19 << 3) | 2.
                                    wsAesKey_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in a RuntimeException to get through dynamicMethod's signature,
                        // with the partly filled message attached; the runtime's parse methods
                        // unwrap it and rethrow the InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IO failure is converted into InvalidProtocolBufferException
                        // first, so every parse error reaches callers as the same type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also the value returned once a stream merge finishes, since control falls
                    // into this case.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy initialization: the volatile PARSER is read once without
                    // a lock and again under the class lock, so concurrent first calls create only
                    // one parser.
                    if (PARSER == null) {    synchronized (DeviceInfo.class) {
                        if (PARSER == null) {
                            // The parser builds each result by making a fresh instance from
                            // DEFAULT_INSTANCE and merging the input into it.
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value that no case above handles.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:aclink.DeviceInfo)
        private static final DeviceInfo DEFAULT_INSTANCE;
        static {
            // Built and frozen while the class initializes, so every reader shares one default
            // that cannot change.
            DeviceInfo defaultInstance = new DeviceInfo();
            DEFAULT_INSTANCE = defaultInstance;
            // Runs the MAKE_IMMUTABLE branch for this type after the static field is assigned.
            defaultInstance.makeImmutable();
        }

        /**
         * The same object is returned each time; AclinkMessage.getDeviceInfo also returns it when
         * no DeviceInfo payload is set.
         */
        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Written once under the class lock and read without a lock; volatile makes the fully
         * built parser visible to other threads.
         */
        private static volatile Parser<DeviceInfo> PARSER;

        /**
         * Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so creates
         * the parser on first use.
         */
        public static Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by DeviceInfo and its Builder, so code that only reads fields can
     * accept either one without building first.
     */
    public interface DeviceInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:aclink.DeviceInfo)
            MessageLiteOrBuilder {

        /**
         * <code>fixed32 current_time = 1;</code>
         */
        int getCurrentTime();

        /**
         * <code>bytes device_name = 2;</code>
         */
        ByteString getDeviceName();

        /**
         * <code>bytes alid = 3;</code>
         */
        ByteString getAlid();

        /**
         * <code>bytes rsa_public_key = 4;</code>
         */
        ByteString getRsaPublicKey();

        /**
         * <code>bytes ble_mac = 5;</code>
         */
        ByteString getBleMac();

        /**
         * <code>bytes ws_server_url = 6;</code>
         */
        ByteString getWsServerUrl();

        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal1_duration_time = 7;</code>
         */
        int getSignal1DurationTime();

        /**
         * <pre>
         *开门信号持续时间
         * </pre>
         *
         * <code>uint32 signal2_duration_time = 8;</code>
         */
        int getSignal2DurationTime();

        /**
         * <code>bytes ble_app_version = 9;</code>
         */
        ByteString getBleAppVersion();

        /**
         * <code>bytes wifi_app_version = 10;</code>
         */
        ByteString getWifiAppVersion();

        /**
         * <code>bytes wifi_system_version = 11;</code>
         */
        ByteString getWifiSystemVersion();

        /**
         * <pre>
         *wifi 中继是否开启
         * </pre>
         *
         * <code>bool wifi_gateway_enable = 12;</code>
         */
        boolean getWifiGatewayEnable();

        /**
         * <code>bytes wifi_gateway_ssid = 13;</code>
         */
        ByteString getWifiGatewaySsid();

        /**
         * <code>bytes wifi_gateway_password = 14;</code>
         */
        ByteString getWifiGatewayPassword();

        /**
         * <pre>
         *局域网直接连接wifi
         * </pre>
         *
         * <code>bool wifi_self_enable = 16;</code>
         */
        boolean getWifiSelfEnable();

        /**
         * <code>bytes wifi_self_ssid = 17;</code>
         */
        ByteString getWifiSelfSsid();

        /**
         * <code>bytes wifi_self_password = 18;</code>
         */
        ByteString getWifiSelfPassword();

        /**
         * <code>bytes ws_aes_key = 19;</code>
         */
        ByteString getWsAesKey();
    }

    /**
     * <pre>
     *固件升级消息类型
     * </pre>
     *
     * Protobuf type {@code aclink.FirmwareUpgradeRequest}
     */
    public static final class FirmwareUpgradeRequest extends
            GeneratedMessageLite<
                    FirmwareUpgradeRequest, FirmwareUpgradeRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:aclink.FirmwareUpgradeRequest)
            FirmwareUpgradeRequestOrBuilder {
        /**
         * Sets the enum field explicitly to 0, the number of FIMRWARE_NONE, and the three bytes
         * fields to ByteString.EMPTY; writeTo treats all of these as absent.
         */
        private FirmwareUpgradeRequest() {
            firmwareType_ = 0;
            firmwareUrl_ = ByteString.EMPTY;
            firmwareVersion_ = ByteString.EMPTY;
            firmwareHashMd5_ = ByteString.EMPTY;
        }
        public static final int NEED_UPGRADE_FIELD_NUMBER = 1;
        /**
         * A proto3 boolean: only true is encoded, as tag 8 and one byte, so false and unset look
         * the same to a receiver.
         */
        private boolean needUpgrade_;
        /**
         * <code>bool need_upgrade = 1;</code>
         */
        @Override
        public boolean getNeedUpgrade() {
            return needUpgrade_;
        }
        /**
         * <code>bool need_upgrade = 1;</code>
         */
        private void setNeedUpgrade(boolean value) {

            // Stores the flag as given; setting false has the same encoded effect as clearing.
            needUpgrade_ = value;
        }
        /**
         * <code>bool need_upgrade = 1;</code>
         */
        private void clearNeedUpgrade() {

            // Resets to false, which writeTo skips.
            needUpgrade_ = false;
        }

        public static final int FIRMWARE_TYPE_FIELD_NUMBER = 2;
        /**
         * Holds the raw enum number rather than a constant, so a number this code does not know,
         * say 7, is kept and written back unchanged instead of being lost.
         */
        private int firmwareType_;
        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        @Override
        public int getFirmwareTypeValue() {
            // Returns the stored number even when it matches no FirmwareType constant.
            return firmwareType_;
        }
        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        @Override
        public FirmwareType getFirmwareType() {
            // Runs the stored number through forNumber and substitutes UNRECOGNIZED for null, so
            // this getter never returns null. Example: a stored 3 gives FIRMWARE_BLE_APP, while a
            // stored 7 gives UNRECOGNIZED and getFirmwareTypeValue still returns 7.
            FirmwareType result = FirmwareType.forNumber(firmwareType_);
            return result == null ? FirmwareType.UNRECOGNIZED : result;
        }
        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        private void setFirmwareTypeValue(int value) {
            // Accepts any int without checking it against the known constants; this is the way to
            // store a number outside 0 to 3 on purpose.
            firmwareType_ = value;
        }
        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        private void setFirmwareType(FirmwareType value) {
            // Null is refused because there is no number to store for it.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number; passing UNRECOGNIZED stores -1, which writeTo encodes
            // as a ten-byte sign-extended varint.
            firmwareType_ = value.getNumber();
        }
        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        private void clearFirmwareType() {

            // Back to FIMRWARE_NONE's number, 0, which is left out of the output.
            firmwareType_ = 0;
        }

        public static final int FIRMWARE_URL_FIELD_NUMBER = 3;
        /**
         * The download location, kept as raw bytes; nothing here checks that it is a URL.
         */
        private ByteString firmwareUrl_;
        /**
         * <code>bytes firmware_url = 3;</code>
         */
        @Override
        public ByteString getFirmwareUrl() {
            return firmwareUrl_;
        }
        /**
         * <code>bytes firmware_url = 3;</code>
         */
        private void setFirmwareUrl(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored after the null check; an empty value means field 3 is not written.
            firmwareUrl_ = value;
        }
        /**
         * <code>bytes firmware_url = 3;</code>
         */
        private void clearFirmwareUrl() {

            // Returns to ByteString.EMPTY from the default instance.
            firmwareUrl_ = getDefaultInstance().getFirmwareUrl();
        }

        public static final int FIRMWARE_VERSION_FIELD_NUMBER = 4;
        /**
         * Version bytes carried without parsing or comparison.
         */
        private ByteString firmwareVersion_;
        /**
         * <code>bytes firmware_version = 4;</code>
         */
        @Override
        public ByteString getFirmwareVersion() {
            return firmwareVersion_;
        }
        /**
         * <code>bytes firmware_version = 4;</code>
         */
        private void setFirmwareVersion(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null ByteString is accepted.
            firmwareVersion_ = value;
        }
        /**
         * <code>bytes firmware_version = 4;</code>
         */
        private void clearFirmwareVersion() {

            // Restores the empty default, so field 4 is omitted.
            firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
        }

        public static final int FIRMWARE_HASH_MD5_FIELD_NUMBER = 5;
        /**
         * Digest bytes carried as given; this class neither computes a digest nor checks the
         * value's length.
         */
        private ByteString firmwareHashMd5_;
        /**
         * <code>bytes firmware_hash_md5 = 5;</code>
         */
        @Override
        public ByteString getFirmwareHashMd5() {
            return firmwareHashMd5_;
        }
        /**
         * <code>bytes firmware_hash_md5 = 5;</code>
         */
        private void setFirmwareHashMd5(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the bytes by reference after refusing null.
            firmwareHashMd5_ = value;
        }
        /**
         * <code>bytes firmware_hash_md5 = 5;</code>
         */
        private void clearFirmwareHashMd5() {

            // Resets to the shared empty bytes.
            firmwareHashMd5_ = getDefaultInstance().getFirmwareHashMd5();
        }

        /**
         * Follows the same default-skipping order as DeviceInfo. The enum field is compared with
         * FIMRWARE_NONE's number, 0, so every other stored number is written, including unknown
         * ones.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (needUpgrade_ != false) {
                output.writeBool(1, needUpgrade_);
            }
            // Checking the raw int rather than the constant keeps unknown numbers on the wire.
            if (firmwareType_ != FirmwareType.FIMRWARE_NONE.getNumber()) {
                output.writeEnum(2, firmwareType_);
            }
            if (!firmwareUrl_.isEmpty()) {
                output.writeBytes(3, firmwareUrl_);
            }
            if (!firmwareVersion_.isEmpty()) {
                output.writeBytes(4, firmwareVersion_);
            }
            if (!firmwareHashMd5_.isEmpty()) {
                output.writeBytes(5, firmwareHashMd5_);
            }
        }

        /**
         * Same caching scheme as the other messages. Example: need_upgrade=true,
         * firmware_type=FIRMWARE_WIFI_APP and a 32-byte URL add up to 2 + 2 + (1+1+32) = 38 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (needUpgrade_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(1, needUpgrade_);
            }
            // computeEnumSize treats the number as a signed int32, so -1 would count 1 + 10 bytes.
            if (firmwareType_ != FirmwareType.FIMRWARE_NONE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, firmwareType_);
            }
            if (!firmwareUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(3, firmwareUrl_);
            }
            if (!firmwareVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(4, firmwareVersion_);
            }
            if (!firmwareHashMd5_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(5, firmwareHashMd5_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Decodes one complete buffer into an immutable FirmwareUpgradeRequest; absent fields read
         * as defaults.
         */
        public static FirmwareUpgradeRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed along but finds no extensions.
         */
        public static FirmwareUpgradeRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Whole-array parse; trailing bytes are read as more fields, not ignored.
         */
        public static FirmwareUpgradeRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with an unused registry.
         */
        public static FirmwareUpgradeRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as one message.
         */
        public static FirmwareUpgradeRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry.
         */
        public static FirmwareUpgradeRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads the varint length first, so it stops after one message and leaves the rest of the
         * stream unread.
         */
        public static FirmwareUpgradeRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with a registry.
         */
        public static FirmwareUpgradeRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a caller-supplied reader.
         */
        public static FirmwareUpgradeRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Same, with the registry passed through.
         */
        public static FirmwareUpgradeRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with need_upgrade false, firmware_type 0 and empty bytes.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges prototype into a fresh builder, which yields a field-for-field copy.
         */
        public static Builder newBuilder(FirmwareUpgradeRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *固件升级消息类型
         * </pre>
         *
         * Protobuf type {@code aclink.FirmwareUpgradeRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FirmwareUpgradeRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:aclink.FirmwareUpgradeRequest)
                FirmwareUpgradeRequestOrBuilder {
            /**
             * Registers the default instance as this builder's template.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bool need_upgrade = 1;</code>
             */
            @Override
            public boolean getNeedUpgrade() {
                // Reads through to the builder's current instance.
                return instance.getNeedUpgrade();
            }
            /**
             * <code>bool need_upgrade = 1;</code>
             */
            public Builder setNeedUpgrade(boolean value) {
                // Copies the instance first if a built message still shares it, then stores the
                // flag.
                copyOnWrite();
                instance.setNeedUpgrade(value);
                return this;
            }
            /**
             * <code>bool need_upgrade = 1;</code>
             */
            public Builder clearNeedUpgrade() {
                // Resets to false on a private copy.
                copyOnWrite();
                instance.clearNeedUpgrade();
                return this;
            }

            /**
             * <code>.aclink.FirmwareType firmware_type = 2;</code>
             */
            @Override
            public int getFirmwareTypeValue() {
                // Returns the raw stored number, which may match no constant.
                return instance.getFirmwareTypeValue();
            }
            /**
             * <code>.aclink.FirmwareType firmware_type = 2;</code>
             */
            public Builder setFirmwareTypeValue(int value) {
                // Lets a caller store any number, known or not, through the builder.
                copyOnWrite();
                instance.setFirmwareTypeValue(value);
                return this;
            }
            /**
             * <code>.aclink.FirmwareType firmware_type = 2;</code>
             */
            @Override
            public FirmwareType getFirmwareType() {
                // Same null-free mapping as the message getter, returning UNRECOGNIZED for unknown
                // numbers.
                return instance.getFirmwareType();
            }
            /**
             * <code>.aclink.FirmwareType firmware_type = 2;</code>
             */
            public Builder setFirmwareType(FirmwareType value) {
                // A null value throws inside the instance setter, after the copy step has run.
                copyOnWrite();
                instance.setFirmwareType(value);
                return this;
            }
            /**
             * <code>.aclink.FirmwareType firmware_type = 2;</code>
             */
            public Builder clearFirmwareType() {
                // Returns firmware_type to 0 on the builder's instance.
                copyOnWrite();
                instance.clearFirmwareType();
                return this;
            }

            /**
             * <code>bytes firmware_url = 3;</code>
             */
            @Override
            public ByteString getFirmwareUrl() {
                // Reads the URL bytes without copying.
                return instance.getFirmwareUrl();
            }
            /**
             * <code>bytes firmware_url = 3;</code>
             */
            public Builder setFirmwareUrl(ByteString value) {
                // Copies if needed, then stores the URL.
                copyOnWrite();
                instance.setFirmwareUrl(value);
                return this;
            }
            /**
             * <code>bytes firmware_url = 3;</code>
             */
            public Builder clearFirmwareUrl() {
                // Empties the URL on the builder's copy.
                copyOnWrite();
                instance.clearFirmwareUrl();
                return this;
            }

            /**
             * <code>bytes firmware_version = 4;</code>
             */
            @Override
            public ByteString getFirmwareVersion() {
                // Returns the version bytes currently set.
                return instance.getFirmwareVersion();
            }
            /**
             * <code>bytes firmware_version = 4;</code>
             */
            public Builder setFirmwareVersion(ByteString value) {
                // Stores the version after the copy step.
                copyOnWrite();
                instance.setFirmwareVersion(value);
                return this;
            }
            /**
             * <code>bytes firmware_version = 4;</code>
             */
            public Builder clearFirmwareVersion() {
                // Clears field 4 on the private instance.
                copyOnWrite();
                instance.clearFirmwareVersion();
                return this;
            }

            /**
             * <code>bytes firmware_hash_md5 = 5;</code>
             */
            @Override
            public ByteString getFirmwareHashMd5() {
                // Returns the digest bytes currently set.
                return instance.getFirmwareHashMd5();
            }
            /**
             * <code>bytes firmware_hash_md5 = 5;</code>
             */
            public Builder setFirmwareHashMd5(ByteString value) {
                // Stores the digest after the copy step; null throws.
                copyOnWrite();
                instance.setFirmwareHashMd5(value);
                return this;
            }
            /**
             * <code>bytes firmware_hash_md5 = 5;</code>
             */
            public Builder clearFirmwareHashMd5() {
                // Empties field 5 on the builder's instance.
                copyOnWrite();
                instance.clearFirmwareHashMd5();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:aclink.FirmwareUpgradeRequest)
        }
        /**
         * Per-type dispatcher for the runtime, with the same set of cases as DeviceInfo's.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with all five fields at their defaults.
                    return new FirmwareUpgradeRequest();
                }
                case IS_INITIALIZED: {
                    // Always reports the message as initialized, since no field is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No list fields, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    // New builder for this message type.
                    return new Builder();
                }
                // Field-by-field visit, used for merging among other operations; each field keeps
                // this message's value unless other holds a non-default one.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FirmwareUpgradeRequest other = (FirmwareUpgradeRequest) arg1;
                    // Only a true need_upgrade in other can overwrite; a false in other leaves
                    // this flag as it is.
                    needUpgrade_ = visitor.visitBoolean(needUpgrade_, needUpgrade_,
                            other.needUpgrade_, other.needUpgrade_);
                    // Enum presence is a nonzero number, so FIMRWARE_NONE in other never
                    // overwrites, while an unknown number such as 7 does.
                    firmwareType_ = visitor.visitInt(firmwareType_ != 0, firmwareType_,
                            other.firmwareType_ != 0, other.firmwareType_);
                    // As in DeviceInfo, bytes presence is tested by reference against
                    // ByteString.EMPTY.
                    firmwareUrl_ = visitor.visitByteString(firmwareUrl_ != ByteString.EMPTY, firmwareUrl_,
                            other.firmwareUrl_ != ByteString.EMPTY, other.firmwareUrl_);
                    firmwareVersion_ = visitor.visitByteString(firmwareVersion_ != ByteString.EMPTY, firmwareVersion_,
                            other.firmwareVersion_ != ByteString.EMPTY, other.firmwareVersion_);
                    firmwareHashMd5_ = visitor.visitByteString(firmwareHashMd5_ != ByteString.EMPTY, firmwareHashMd5_,
                            other.firmwareHashMd5_ != ByteString.EMPTY, other.firmwareHashMd5_);
                    return this;
                }
                // Reads tags 8, 16, 26, 34 and 42, which are fields 1 to 5 with wire types varint,
                // varint, bytes, bytes and bytes; everything else is skipped.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8 = (1 << 3) | 0; any nonzero varint is true.
                                    needUpgrade_ = input.readBool();
                                    break;
                                }
                                case 16: {
                                    // Tag 16 = (2 << 3) | 0. readEnum returns the raw int without
                                    // checking it, so unknown numbers are stored as read and
                                    // appear as UNRECOGNIZED only through getFirmwareType.
                                    int rawValue = input.readEnum();

                                    firmwareType_ = rawValue;
                                    break;
                                }
                                case 26: {

                                    // Tag 26 = (3 << 3) | 2.
                                    firmwareUrl_ = input.readBytes();
                                    break;
                                }
                                case 34: {

                                    // Tag 34 = (4 << 3) | 2.
                                    firmwareVersion_ = input.readBytes();
                                    break;
                                }
                                case 42: {

                                    // Tag 42 = (5 << 3) | 2.
                                    firmwareHashMd5_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the partial message inside a RuntimeException, which the runtime
                        // unwraps into the checked exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Turns other IO failures into InvalidProtocolBufferException so that
                        // callers see one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also the return value after a stream merge, which falls into this case.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy creation under the class lock, checked again inside the lock so that
                    // only one parser is made.
                    if (PARSER == null) {    synchronized (FirmwareUpgradeRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached only for an unhandled operation.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:aclink.FirmwareUpgradeRequest)
        private static final FirmwareUpgradeRequest DEFAULT_INSTANCE;
        static {
            // Created and frozen once when the class initializes.
            FirmwareUpgradeRequest defaultInstance = new FirmwareUpgradeRequest();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * The shared immutable default, which AclinkMessage.getFirmwareUpgradeRequest returns when
         * another payload is set.
         */
        public static FirmwareUpgradeRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile, so a parser created under the lock is seen fully built by other threads.
         */
        private static volatile Parser<FirmwareUpgradeRequest> PARSER;

        /**
         * Returns the lazily created parser through getParserForType.
         */
        public static Parser<FirmwareUpgradeRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Exposes the enum field both as a raw number and as a constant, because the two differ when
     * the stored number is unknown.
     */
    public interface FirmwareUpgradeRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:aclink.FirmwareUpgradeRequest)
            MessageLiteOrBuilder {

        /**
         * <code>bool need_upgrade = 1;</code>
         */
        boolean getNeedUpgrade();

        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        int getFirmwareTypeValue();
        /**
         * <code>.aclink.FirmwareType firmware_type = 2;</code>
         */
        FirmwareType getFirmwareType();

        /**
         * <code>bytes firmware_url = 3;</code>
         */
        ByteString getFirmwareUrl();

        /**
         * <code>bytes firmware_version = 4;</code>
         */
        ByteString getFirmwareVersion();

        /**
         * <code>bytes firmware_hash_md5 = 5;</code>
         */
        ByteString getFirmwareHashMd5();
    }

    /**
     * Protobuf type {@code aclink.FirmwareUpgradeResponse}
     */
    public static final class FirmwareUpgradeResponse extends
            GeneratedMessageLite<
                    FirmwareUpgradeResponse, FirmwareUpgradeResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:aclink.FirmwareUpgradeResponse)
            FirmwareUpgradeResponseOrBuilder {
        /**
         * Carries no fields at all; AclinkMessage can still select it as payload case 10, which
         * sends a tag and an empty body.
         */
        private FirmwareUpgradeResponse() {
        }

        /**
         * Writes nothing, so the encoded form is zero bytes; inside AclinkMessage it still costs
         * the tag 82 and a zero length.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
        }

        /**
         * Always 0 once computed; the cache check only avoids repeating that trivial sum.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Any well-formed input parses to an empty message, because every field in it is skipped.
         */
        public static FirmwareUpgradeResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry form, which has no effect here.
         */
        public static FirmwareUpgradeResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Array form; a zero-length array is a valid encoding.
         */
        public static FirmwareUpgradeResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry.
         */
        public static FirmwareUpgradeResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads and discards the whole stream's fields.
         */
        public static FirmwareUpgradeResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry.
         */
        public static FirmwareUpgradeResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix, which is 0 for this message when it was written by this code, and
         * then that many bytes.
         */
        public static FirmwareUpgradeResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with a registry.
         */
        public static FirmwareUpgradeResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from a caller's CodedInputStream until the end of input.
         */
        public static FirmwareUpgradeResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Same, with a registry.
         */
        public static FirmwareUpgradeResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * A builder for a message with nothing to set; build() returns an empty message.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype, which amounts to nothing, since there are no fields.
         */
        public static Builder newBuilder(FirmwareUpgradeResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code aclink.FirmwareUpgradeResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FirmwareUpgradeResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:aclink.FirmwareUpgradeResponse)
                FirmwareUpgradeResponseOrBuilder {
            /**
             * Only ties the builder to the default instance; there are no setters.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }



            // @@protoc_insertion_point(builder_scope:aclink.FirmwareUpgradeResponse)
        }
        /**
         * Dispatcher with the same cases as the other messages, each trivial here.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh empty instance.
                    return new FirmwareUpgradeResponse();
                }
                case IS_INITIALIZED: {
                    // Always initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    // New, empty builder.
                    return new Builder();
                }
                // There are no fields to visit, so any merge or comparison leaves this message
                // unchanged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FirmwareUpgradeResponse other = (FirmwareUpgradeResponse) arg1;
                    return this;
                }
                // Every tag other than 0 falls to the default branch and is skipped, so input
                // carrying any fields still parses to an empty message.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message to the exception before wrapping it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other IO errors into the protocol exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                case GET_DEFAULT_INSTANCE: {
                    // Returned after parsing, by falling through from the merge case.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Creates the parser once under the class lock.
                    if (PARSER == null) {    synchronized (FirmwareUpgradeResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unhandled operations end here.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:aclink.FirmwareUpgradeResponse)
        private static final FirmwareUpgradeResponse DEFAULT_INSTANCE;
        static {
            // Shared frozen default, created when the class initializes.
            FirmwareUpgradeResponse defaultInstance = new FirmwareUpgradeResponse();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * The default that AclinkMessage.getFirmwareUpgradeResponse returns when this payload is
         * not the current one.
         */
        public static FirmwareUpgradeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile parser reference that is set once.
         */
        private static volatile Parser<FirmwareUpgradeResponse> PARSER;

        /**
         * Lazily created parser for this message.
         */
        public static Parser<FirmwareUpgradeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Declares nothing beyond the base interface, since the message has no fields.
     */
    public interface FirmwareUpgradeResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:aclink.FirmwareUpgradeResponse)
            MessageLiteOrBuilder {
    }

    /**
     * Protobuf type {@code aclink.LogInfo}
     */
    public static final class LogInfo extends
            GeneratedMessageLite<
                    LogInfo, LogInfo.Builder> implements
            // @@protoc_insertion_point(message_implements:aclink.LogInfo)
            LogInfoOrBuilder {
        /**
         * Holds a list of SingleLog records plus three uint32 values: a beginning and ending log
         * id and a page number. The list starts as the library's shared empty list, which cannot
         * be modified; the first add or set copies it through ensureLogListIsMutable, so no two
         * LogInfo instances ever write into the same list.
         */
        private LogInfo() {
            logList_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int LOG_LIST_FIELD_NUMBER = 1;
        /**
         * The repeated field itself; after MAKE_IMMUTABLE it is frozen, and any later change goes
         * to a copy.
         */
        private Internal.ProtobufList<SingleLog> logList_;
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        @Override
        public List<SingleLog> getLogListList() {
            // Returns the list itself without wrapping it; on a built message it has been frozen,
            // so callers cannot change it through this reference.
            return logList_;
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        public List<? extends SingleLogOrBuilder>
        getLogListOrBuilderList() {
            // Returns the same list seen through the OrBuilder type; SingleLog implements
            // SingleLogOrBuilder, so no conversion is needed.
            return logList_;
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        @Override
        public int getLogListCount() {
            // Number of records currently held; 0 for a message that was parsed without any tag-10
            // entries.
            return logList_.size();
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        @Override
        public SingleLog getLogList(int index) {
            // Throws IndexOutOfBoundsException for an index below 0 or at or beyond
            // getLogListCount(); unlike the scalar getters, it never falls back to a default.
            return logList_.get(index);
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        public SingleLogOrBuilder getLogListOrBuilder(
                int index) {
            // Same element as getLogList, typed as the read-only interface.
            return logList_.get(index);
        }
        /**
         * isModifiable is false both for the shared empty list and for a list frozen by
         * makeImmutable. In either case a mutable copy replaces it before the write, and the
         * original is left untouched for anyone else who holds it.
         */
        private void ensureLogListIsMutable() {
            if (!logList_.isModifiable()) {
                logList_ =
                        GeneratedMessageLite.mutableCopy(logList_);
            }
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void setLogList(
                int index, SingleLog value) {
            // A null element is refused before anything is copied.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLogListIsMutable();
            // List.set replaces an existing slot, so the index must already exist; index 0 on an
            // empty list throws.
            logList_.set(index, value);
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void setLogList(
                int index, SingleLog.Builder builderForValue) {
            // Builds the value at call time; later changes to builderForValue do not reach this
            // list.
            ensureLogListIsMutable();
            logList_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void addLogList(SingleLog value) {
            // Null is refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLogListIsMutable();
            // Appends at the end, after the copy if one is needed.
            logList_.add(value);
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void addLogList(
                int index, SingleLog value) {
            // Null check first, so a failed call leaves the list unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLogListIsMutable();
            // Inserts before index and shifts later entries; an index equal to the current size
            // appends.
            logList_.add(index, value);
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void addLogList(
                SingleLog.Builder builderForValue) {
            ensureLogListIsMutable();
            // Appends a snapshot built from the given builder.
            logList_.add(builderForValue.build());
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void addLogList(
                int index, SingleLog.Builder builderForValue) {
            ensureLogListIsMutable();
            // Inserts a built snapshot at index with the same bounds as addLogList(int,
            // SingleLog).
            logList_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void addAllLogList(
                Iterable<? extends SingleLog> values) {
            // Makes sure the list is writable before the bulk add.
            ensureLogListIsMutable();
            // Appends every element in iteration order through the library helper.
            AbstractMessageLite.addAll(
                    values, logList_);
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void clearLogList() {
            // Swaps in the shared empty list instead of clearing in place, so a list that another
            // instance may still reference is never written to.
            logList_ = emptyProtobufList();
        }
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        private void removeLogList(int index) {
            // Copies if needed, then removes the entry and shifts later ones down; an index out of
            // range throws.
            ensureLogListIsMutable();
            logList_.remove(index);
        }

        public static final int LOG_ID_BEGIN_FIELD_NUMBER = 2;
        /**
         * uint32 varint, skipped when 0; no rule in this class ties it to logIdEnd_ or to the ids
         * inside logList_.
         */
        private int logIdBegin_;
        /**
         * <code>uint32 log_id_begin = 2;</code>
         */
        @Override
        public int getLogIdBegin() {
            return logIdBegin_;
        }
        /**
         * <code>uint32 log_id_begin = 2;</code>
         */
        private void setLogIdBegin(int value) {

            // Stores any int without checking it against logIdEnd_.
            logIdBegin_ = value;
        }
        /**
         * <code>uint32 log_id_begin = 2;</code>
         */
        private void clearLogIdBegin() {

            // Resets to 0, which drops field 2.
            logIdBegin_ = 0;
        }

        public static final int LOG_ID_END_FIELD_NUMBER = 3;
        /**
         * Encoded like logIdBegin_ but under field 3; the class does not require it to be greater
         * than or equal to the beginning.
         */
        private int logIdEnd_;
        /**
         * <code>uint32 log_id_end = 3;</code>
         */
        @Override
        public int getLogIdEnd() {
            return logIdEnd_;
        }
        /**
         * <code>uint32 log_id_end = 3;</code>
         */
        private void setLogIdEnd(int value) {

            // Stored as given.
            logIdEnd_ = value;
        }
        /**
         * <code>uint32 log_id_end = 3;</code>
         */
        private void clearLogIdEnd() {

            // Back to 0, which is not written.
            logIdEnd_ = 0;
        }

        public static final int LOG_PAGE_NUMBER_FIELD_NUMBER = 4;
        /**
         * uint32 page counter, written only when nonzero, so page 0 and an unset page encode the
         * same way.
         */
        private int logPageNumber_;
        /**
         * <code>uint32 log_page_number = 4;</code>
         */
        @Override
        public int getLogPageNumber() {
            return logPageNumber_;
        }
        /**
         * <code>uint32 log_page_number = 4;</code>
         */
        private void setLogPageNumber(int value) {

            // Any int is accepted.
            logPageNumber_ = value;
        }
        /**
         * <code>uint32 log_page_number = 4;</code>
         */
        private void clearLogPageNumber() {

            // Resets to 0.
            logPageNumber_ = 0;
        }

        /**
         * Writes each SingleLog as its own length-delimited field-1 entry, in list order; message
         * fields are not packed into one block. Each entry's length prefix comes from that
         * record's cached getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty list writes nothing for field 1.
            for (int i = 0; i < logList_.size(); i++) {
                output.writeMessage(1, logList_.get(i));
            }
            if (logIdBegin_ != 0) {
                output.writeUInt32(2, logIdBegin_);
            }
            if (logIdEnd_ != 0) {
                output.writeUInt32(3, logIdEnd_);
            }
            if (logPageNumber_ != 0) {
                output.writeUInt32(4, logPageNumber_);
            }
        }

        /**
         * Same caching scheme as the other messages. Example: two SingleLog entries of 8 bytes
         * each plus log_id_begin=1 give 2 × (1+1+8) + 2 = 22 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each entry costs its tag, its varint length and its body, so this loop must stay in
            // step with the one in writeTo.
            for (int i = 0; i < logList_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, logList_.get(i));
            }
            if (logIdBegin_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, logIdBegin_);
            }
            if (logIdEnd_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, logIdEnd_);
            }
            if (logPageNumber_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, logPageNumber_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Decodes a full buffer; each tag-10 entry becomes one SingleLog in the list.
         */
        public static LogInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry form, which is passed to each nested SingleLog read.
         */
        public static LogInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Whole-array parse.
         */
        public static LogInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry.
         */
        public static LogInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end.
         */
        public static LogInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry.
         */
        public static LogInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix and then exactly that many bytes.
         */
        public static LogInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with a registry.
         */
        public static LogInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a caller-supplied reader.
         */
        public static LogInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Same, with a registry.
         */
        public static LogInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder holding an empty list and zeros.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype; merging appends its records into the empty list, so the order is kept.
         */
        public static Builder newBuilder(LogInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code aclink.LogInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LogInfo, Builder> implements
                // @@protoc_insertion_point(builder_implements:aclink.LogInfo)
                LogInfoOrBuilder {
            /**
             * Binds the builder to this type's default instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            @Override
            public List<SingleLog> getLogListList() {
                // Wrapped as unmodifiable so that a caller cannot change the list without going
                // through copyOnWrite and thereby alter a message already built from this builder.
                return Collections.unmodifiableList(
                        instance.getLogListList());
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            @Override
            public int getLogListCount() {
                // Count read straight from the current instance.
                return instance.getLogListCount();
            }/**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            @Override
            public SingleLog getLogList(int index) {
                // Indexed read with the same bounds rule as the message getter.
                return instance.getLogList(index);
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder setLogList(
                    int index, SingleLog value) {
                // Copies the instance if it was built, then replaces the element at index.
                copyOnWrite();
                instance.setLogList(index, value);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder setLogList(
                    int index, SingleLog.Builder builderForValue) {
                // Builds the given builder's value and stores it at index.
                copyOnWrite();
                instance.setLogList(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder addLogList(SingleLog value) {
                // Appends one record to the builder's own list.
                copyOnWrite();
                instance.addLogList(value);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder addLogList(
                    int index, SingleLog value) {
                // Inserts at index, shifting later records.
                copyOnWrite();
                instance.addLogList(index, value);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder addLogList(
                    SingleLog.Builder builderForValue) {
                // Appends a snapshot of builderForValue.
                copyOnWrite();
                instance.addLogList(builderForValue);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder addLogList(
                    int index, SingleLog.Builder builderForValue) {
                // Inserts a snapshot of builderForValue at index.
                copyOnWrite();
                instance.addLogList(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder addAllLogList(
                    Iterable<? extends SingleLog> values) {
                // Bulk-appends values after the copy step.
                copyOnWrite();
                instance.addAllLogList(values);
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder clearLogList() {
                // Replaces the list with the shared empty one; messages built earlier keep their
                // records.
                copyOnWrite();
                instance.clearLogList();
                return this;
            }
            /**
             * <code>repeated .aclink.SingleLog log_list = 1;</code>
             */
            public Builder removeLogList(int index) {
                // Removes the record at index from the builder's copy.
                copyOnWrite();
                instance.removeLogList(index);
                return this;
            }

            /**
             * <code>uint32 log_id_begin = 2;</code>
             */
            @Override
            public int getLogIdBegin() {
                // Reads through to the current instance.
                return instance.getLogIdBegin();
            }
            /**
             * <code>uint32 log_id_begin = 2;</code>
             */
            public Builder setLogIdBegin(int value) {
                // Copies if needed, then stores the value.
                copyOnWrite();
                instance.setLogIdBegin(value);
                return this;
            }
            /**
             * <code>uint32 log_id_begin = 2;</code>
             */
            public Builder clearLogIdBegin() {
                // Resets to 0 on the builder's instance.
                copyOnWrite();
                instance.clearLogIdBegin();
                return this;
            }

            /**
             * <code>uint32 log_id_end = 3;</code>
             */
            @Override
            public int getLogIdEnd() {
                // Current end id from the instance.
                return instance.getLogIdEnd();
            }
            /**
             * <code>uint32 log_id_end = 3;</code>
             */
            public Builder setLogIdEnd(int value) {
                // Stores the end id after the copy step.
                copyOnWrite();
                instance.setLogIdEnd(value);
                return this;
            }
            /**
             * <code>uint32 log_id_end = 3;</code>
             */
            public Builder clearLogIdEnd() {
                // Resets the end id to 0.
                copyOnWrite();
                instance.clearLogIdEnd();
                return this;
            }

            /**
             * <code>uint32 log_page_number = 4;</code>
             */
            @Override
            public int getLogPageNumber() {
                // Current page number.
                return instance.getLogPageNumber();
            }
            /**
             * <code>uint32 log_page_number = 4;</code>
             */
            public Builder setLogPageNumber(int value) {
                // Stores the page number after the copy step.
                copyOnWrite();
                instance.setLogPageNumber(value);
                return this;
            }
            /**
             * <code>uint32 log_page_number = 4;</code>
             */
            public Builder clearLogPageNumber() {
                // Resets the page number to 0.
                copyOnWrite();
                instance.clearLogPageNumber();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:aclink.LogInfo)
        }
        /**
         * Dispatcher for LogInfo; it differs from the others only in freezing the list and in how
         * the list merges.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with the shared empty list and zeros.
                    return new LogInfo();
                }
                case IS_INITIALIZED: {
                    // No required fields, so the message is always initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so that a built message hands out a list that cannot
                    // change; later builder edits copy it through ensureLogListIsMutable.
                    logList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // New builder for LogInfo.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    LogInfo other = (LogInfo) arg1;
                    // The merge visitor appends other's records after this one's instead of
                    // replacing them: merging a two-record list into a three-record list gives
                    // five.
                    logList_= visitor.visitList(logList_, other.logList_);
                    // Scalars keep the usual rule that a nonzero value in other wins.
                    logIdBegin_ = visitor.visitInt(logIdBegin_ != 0, logIdBegin_,
                            other.logIdBegin_ != 0, other.logIdBegin_);
                    logIdEnd_ = visitor.visitInt(logIdEnd_ != 0, logIdEnd_,
                            other.logIdEnd_ != 0, other.logIdEnd_);
                    logPageNumber_ = visitor.visitInt(logPageNumber_ != 0, logPageNumber_,
                            other.logPageNumber_ != 0, other.logPageNumber_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags 10, 16, 24 and 32, which are fields 1 to 4; field 1 may occur many
                // times and accumulates.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Each tag 10 carries one SingleLog; the list is copied first
                                    // if it is still the shared empty list or a frozen one.
                                    if (!logList_.isModifiable()) {
                                        logList_ =
                                                GeneratedMessageLite.mutableCopy(logList_);
                                    }
                                    // readMessage reads the length prefix and parses exactly that
                                    // many bytes with SingleLog's parser, so three tag-10 entries
                                    // become a list of three records in wire order.
                                    logList_.add(
                                            input.readMessage(SingleLog.parser(), extensionRegistry));
                                    break;
                                }
                                case 16: {

                                    // Tag 16 = (2 << 3) | 0.
                                    logIdBegin_ = input.readUInt32();
                                    break;
                                }
                                case 24: {

                                    // Tag 24 = (3 << 3) | 0.
                                    logIdEnd_ = input.readUInt32();
                                    break;
                                }
                                case 32: {

                                    // Tag 32 = (4 << 3) | 0.
                                    logPageNumber_ = input.readUInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the protocol exception with the partly read message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other IO errors into InvalidProtocolBufferException.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                case GET_DEFAULT_INSTANCE: {
                    // Reached after a merge by falling through from the case above.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy, locked creation of the single parser.
                    if (PARSER == null) {    synchronized (LogInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unhandled operations throw.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:aclink.LogInfo)
        private static final LogInfo DEFAULT_INSTANCE;
        static {
            // The default instance, whose empty list is frozen by makeImmutable on the next line.
            LogInfo defaultInstance = new LogInfo();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * Returned by AclinkMessage.getLogInfo when no LogInfo payload is set.
         */
        public static LogInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that the lazily made parser is visible to all threads.
         */
        private static volatile Parser<LogInfo> PARSER;

        /**
         * Lazily created parser.
         */
        public static Parser<LogInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of the list and the three counters, shared by the message and its builder.
     */
    public interface LogInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:aclink.LogInfo)
            MessageLiteOrBuilder {

        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        List<SingleLog>
        getLogListList();
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        SingleLog getLogList(int index);
        /**
         * <code>repeated .aclink.SingleLog log_list = 1;</code>
         */
        int getLogListCount();

        /**
         * <code>uint32 log_id_begin = 2;</code>
         */
        int getLogIdBegin();

        /**
         * <code>uint32 log_id_end = 3;</code>
         */
        int getLogIdEnd();

        /**
         * <code>uint32 log_page_number = 4;</code>
         */
        int getLogPageNumber();
    }

    /**
     * <pre>
     *单条记录
     * </pre>
     *
     * Protobuf type {@code aclink.SingleLog}
     */
    public static final class SingleLog extends
            GeneratedMessageLite<
                    SingleLog, SingleLog.Builder> implements
            // @@protoc_insertion_point(message_implements:aclink.SingleLog)
            SingleLogOrBuilder {
        /**
         * One log record: an id, a uid, an open-door type, a fixed32 time, a reserved value and an
         * error code. Both enum fields are set to 0, the numbers of OPEN_TYPE_NONE and AC_NONE;
         * all other fields are plain ints with the default 0, so a fresh record encodes to zero
         * bytes.
         */
        private SingleLog() {
            openDoorType_ = 0;
            openDoorErrorCode_ = 0;
        }
        public static final int LOG_ID_FIELD_NUMBER = 1;
        /**
         * uint32 record id; 0 is not written.
         */
        private int logId_;
        /**
         * <code>uint32 log_id = 1;</code>
         */
        @Override
        public int getLogId() {
            return logId_;
        }
        /**
         * <code>uint32 log_id = 1;</code>
         */
        private void setLogId(int value) {

            // Any int is accepted.
            logId_ = value;
        }
        /**
         * <code>uint32 log_id = 1;</code>
         */
        private void clearLogId() {

            // Resets the id to 0.
            logId_ = 0;
        }

        public static final int UID_FIELD_NUMBER = 2;
        /**
         * uint32 value stored as given and written only when nonzero.
         */
        private int uid_;
        /**
         * <code>uint32 uid = 2;</code>
         */
        @Override
        public int getUid() {
            return uid_;
        }
        /**
         * <code>uint32 uid = 2;</code>
         */
        private void setUid(int value) {

            // Stored as given.
            uid_ = value;
        }
        /**
         * <code>uint32 uid = 2;</code>
         */
        private void clearUid() {

            // Resets to 0.
            uid_ = 0;
        }

        public static final int OPEN_DOOR_TYPE_FIELD_NUMBER = 3;
        /**
         * Raw OpenDoorType number; like the other enum fields, it keeps numbers that match no
         * constant.
         */
        private int openDoorType_;
        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        @Override
        public int getOpenDoorTypeValue() {
            // Raw stored number, possibly outside 0 to 4.
            return openDoorType_;
        }
        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        @Override
        public OpenDoorType getOpenDoorType() {
            // Returns the matching constant or UNRECOGNIZED, never null; for example, a stored 2
            // gives OPEN_TYPE_BLE_CHANNEL and a stored 9 gives UNRECOGNIZED.
            OpenDoorType result = OpenDoorType.forNumber(openDoorType_);
            return result == null ? OpenDoorType.UNRECOGNIZED : result;
        }
        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        private void setOpenDoorTypeValue(int value) {
            // Stores any number with no check.
            openDoorType_ = value;
        }
        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        private void setOpenDoorType(OpenDoorType value) {
            // Null is refused because it has no number.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number; UNRECOGNIZED would store -1.
            openDoorType_ = value.getNumber();
        }
        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        private void clearOpenDoorType() {

            // Resets to OPEN_TYPE_NONE's number, 0.
            openDoorType_ = 0;
        }

        public static final int OPEN_DOOR_TIME_FIELD_NUMBER = 4;
        /**
         * fixed32, so it always takes four bytes when nonzero, and values above 2,147,483,647 read
         * back negative, as with DeviceInfo's current time.
         */
        private int openDoorTime_;
        /**
         * <pre>
         *timestamp
         * </pre>
         *
         * <code>fixed32 open_door_time = 4;</code>
         */
        @Override
        public int getOpenDoorTime() {
            return openDoorTime_;
        }
        /**
         * <pre>
         *timestamp
         * </pre>
         *
         * <code>fixed32 open_door_time = 4;</code>
         */
        private void setOpenDoorTime(int value) {

            // Stored as given.
            openDoorTime_ = value;
        }
        /**
         * <pre>
         *timestamp
         * </pre>
         *
         * <code>fixed32 open_door_time = 4;</code>
         */
        private void clearOpenDoorTime() {

            // Resets to 0.
            openDoorTime_ = 0;
        }

        public static final int RESERVED_DATA_FIELD_NUMBER = 5;
        /**
         * uint32 value carried and round-tripped as is; nothing in this class reads or interprets
         * it.
         */
        private int reservedData_;
        /**
         * <code>uint32 reserved_data = 5;</code>
         */
        @Override
        public int getReservedData() {
            return reservedData_;
        }
        /**
         * <code>uint32 reserved_data = 5;</code>
         */
        private void setReservedData(int value) {

            // Stored as given.
            reservedData_ = value;
        }
        /**
         * <code>uint32 reserved_data = 5;</code>
         */
        private void clearReservedData() {

            // Resets to 0.
            reservedData_ = 0;
        }

        public static final int OPEN_DOOR_ERROR_CODE_FIELD_NUMBER = 6;
        /**
         * Raw AclinkErrorCode number; nonzero values are written, including numbers that match no
         * constant.
         */
        private int openDoorErrorCode_;
        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        @Override
        public int getOpenDoorErrorCodeValue() {
            // Raw stored number.
            return openDoorErrorCode_;
        }
        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        @Override
        public AclinkErrorCode getOpenDoorErrorCode() {
            // Example: a stored 513 maps to AC_ERROR_OPENDOOR_SIGNALTYPE_INVALID, while a stored
            // 600 maps to UNRECOGNIZED.
            AclinkErrorCode result = AclinkErrorCode.forNumber(openDoorErrorCode_);
            return result == null ? AclinkErrorCode.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        private void setOpenDoorErrorCodeValue(int value) {
            // Stores any number unchecked.
            openDoorErrorCode_ = value;
        }
        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        private void setOpenDoorErrorCode(AclinkErrorCode value) {
            // Null is refused.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number; AC_ERROR_MAX_CODE stores 65535.
            openDoorErrorCode_ = value.getNumber();
        }
        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        private void clearOpenDoorErrorCode() {

            // Resets to AC_NONE's number, 0.
            openDoorErrorCode_ = 0;
        }

        /**
         * Writes fields 1 to 6 in order, skipping zeros; the two enum fields are compared with the
         * numbers of their zero constants.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Tag 8, then a varint.
            if (logId_ != 0) {
                output.writeUInt32(1, logId_);
            }
            if (uid_ != 0) {
                output.writeUInt32(2, uid_);
            }
            if (openDoorType_ != OpenDoorType.OPEN_TYPE_NONE.getNumber()) {
                output.writeEnum(3, openDoorType_);
            }
            // Tag 37, then four fixed bytes.
            if (openDoorTime_ != 0) {
                output.writeFixed32(4, openDoorTime_);
            }
            if (reservedData_ != 0) {
                output.writeUInt32(5, reservedData_);
            }
            // An error code of 65535 takes three varint bytes after the tag.
            if (openDoorErrorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
                output.writeEnum(6, openDoorErrorCode_);
            }
        }

        /**
         * Example: log_id=1, uid=1, open_door_type=OPEN_TYPE_BLE_CHANNEL, a nonzero open_door_time
         * and the error code 512 give 2 + 2 + 2 + 5 + 3 = 14 bytes, since 512 needs two varint
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (logId_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, logId_);
            }
            if (uid_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, uid_);
            }
            if (openDoorType_ != OpenDoorType.OPEN_TYPE_NONE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, openDoorType_);
            }
            // Always 5 when present: one tag byte and four fixed bytes.
            if (openDoorTime_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(4, openDoorTime_);
            }
            if (reservedData_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, reservedData_);
            }
            if (openDoorErrorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(6, openDoorErrorCode_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses one complete record.
         */
        public static SingleLog parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Registry form, which finds no extensions.
         */
        public static SingleLog parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Whole-array parse.
         */
        public static SingleLog parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry.
         */
        public static SingleLog parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end.
         */
        public static SingleLog parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry.
         */
        public static SingleLog parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed record.
         */
        public static SingleLog parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with a registry.
         */
        public static SingleLog parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a caller-supplied reader.
         */
        public static SingleLog parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Same, with a registry.
         */
        public static SingleLog parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with every field at 0.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype by merging it into defaults.
         */
        public static Builder newBuilder(SingleLog prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <pre>
         *单条记录
         * </pre>
         *
         * Protobuf type {@code aclink.SingleLog}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SingleLog, Builder> implements
                // @@protoc_insertion_point(builder_implements:aclink.SingleLog)
                SingleLogOrBuilder {
            /**
             * Ties the builder to this type's default instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint32 log_id = 1;</code>
             */
            @Override
            public int getLogId() {
                // Reads through to the builder's instance.
                return instance.getLogId();
            }
            /**
             * <code>uint32 log_id = 1;</code>
             */
            public Builder setLogId(int value) {
                // Copies if needed, then stores the id.
                copyOnWrite();
                instance.setLogId(value);
                return this;
            }
            /**
             * <code>uint32 log_id = 1;</code>
             */
            public Builder clearLogId() {
                // Resets the id on the builder's copy.
                copyOnWrite();
                instance.clearLogId();
                return this;
            }

            /**
             * <code>uint32 uid = 2;</code>
             */
            @Override
            public int getUid() {
                // Current uid.
                return instance.getUid();
            }
            /**
             * <code>uint32 uid = 2;</code>
             */
            public Builder setUid(int value) {
                // Stores the uid after the copy step.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>uint32 uid = 2;</code>
             */
            public Builder clearUid() {
                // Resets the uid to 0.
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>.aclink.OpenDoorType open_door_type = 3;</code>
             */
            @Override
            public int getOpenDoorTypeValue() {
                // Raw stored open-door number.
                return instance.getOpenDoorTypeValue();
            }
            /**
             * <code>.aclink.OpenDoorType open_door_type = 3;</code>
             */
            public Builder setOpenDoorTypeValue(int value) {
                // Lets the caller set any number, known or not.
                copyOnWrite();
                instance.setOpenDoorTypeValue(value);
                return this;
            }
            /**
             * <code>.aclink.OpenDoorType open_door_type = 3;</code>
             */
            @Override
            public OpenDoorType getOpenDoorType() {
                // Returns the mapped constant, with UNRECOGNIZED for unknown numbers.
                return instance.getOpenDoorType();
            }
            /**
             * <code>.aclink.OpenDoorType open_door_type = 3;</code>
             */
            public Builder setOpenDoorType(OpenDoorType value) {
                // A null value throws in the instance setter after the copy.
                copyOnWrite();
                instance.setOpenDoorType(value);
                return this;
            }
            /**
             * <code>.aclink.OpenDoorType open_door_type = 3;</code>
             */
            public Builder clearOpenDoorType() {
                // Back to 0.
                copyOnWrite();
                instance.clearOpenDoorType();
                return this;
            }

            /**
             * <pre>
             *timestamp
             * </pre>
             *
             * <code>fixed32 open_door_time = 4;</code>
             */
            @Override
            public int getOpenDoorTime() {
                // Current fixed32 time as a signed Java int.
                return instance.getOpenDoorTime();
            }
            /**
             * <pre>
             *timestamp
             * </pre>
             *
             * <code>fixed32 open_door_time = 4;</code>
             */
            public Builder setOpenDoorTime(int value) {
                // Stores the time after the copy step.
                copyOnWrite();
                instance.setOpenDoorTime(value);
                return this;
            }
            /**
             * <pre>
             *timestamp
             * </pre>
             *
             * <code>fixed32 open_door_time = 4;</code>
             */
            public Builder clearOpenDoorTime() {
                // Resets the time to 0.
                copyOnWrite();
                instance.clearOpenDoorTime();
                return this;
            }

            /**
             * <code>uint32 reserved_data = 5;</code>
             */
            @Override
            public int getReservedData() {
                // Current reserved value.
                return instance.getReservedData();
            }
            /**
             * <code>uint32 reserved_data = 5;</code>
             */
            public Builder setReservedData(int value) {
                // Stores it after the copy step.
                copyOnWrite();
                instance.setReservedData(value);
                return this;
            }
            /**
             * <code>uint32 reserved_data = 5;</code>
             */
            public Builder clearReservedData() {
                // Resets it to 0.
                copyOnWrite();
                instance.clearReservedData();
                return this;
            }

            /**
             * <pre>
             *上报错误
             * </pre>
             *
             * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
             */
            @Override
            public int getOpenDoorErrorCodeValue() {
                // Raw stored error number.
                return instance.getOpenDoorErrorCodeValue();
            }
            /**
             * <pre>
             *上报错误
             * </pre>
             *
             * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
             */
            public Builder setOpenDoorErrorCodeValue(int value) {
                // Stores any error number unchecked.
                copyOnWrite();
                instance.setOpenDoorErrorCodeValue(value);
                return this;
            }
            /**
             * <pre>
             *上报错误
             * </pre>
             *
             * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
             */
            @Override
            public AclinkErrorCode getOpenDoorErrorCode() {
                // Mapped constant or UNRECOGNIZED.
                return instance.getOpenDoorErrorCode();
            }
            /**
             * <pre>
             *上报错误
             * </pre>
             *
             * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
             */
            public Builder setOpenDoorErrorCode(AclinkErrorCode value) {
                // A null value throws after the copy step.
                copyOnWrite();
                instance.setOpenDoorErrorCode(value);
                return this;
            }
            /**
             * <pre>
             *上报错误
             * </pre>
             *
             * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
             */
            public Builder clearOpenDoorErrorCode() {
                // Resets to AC_NONE's number, 0.
                copyOnWrite();
                instance.clearOpenDoorErrorCode();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:aclink.SingleLog)
        }
        /**
         * Dispatcher for SingleLog, following the same pattern as the other scalar-only messages.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh record with all fields at 0.
                    return new SingleLog();
                }
                case IS_INITIALIZED: {
                    // Always initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No lists to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    // New builder for a record.
                    return new Builder();
                }
                // Each field keeps this record's value unless other holds a nonzero one; the enum
                // fields use the same nonzero test on their raw numbers.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SingleLog other = (SingleLog) arg1;
                    logId_ = visitor.visitInt(logId_ != 0, logId_,
                            other.logId_ != 0, other.logId_);
                    uid_ = visitor.visitInt(uid_ != 0, uid_,
                            other.uid_ != 0, other.uid_);
                    openDoorType_ = visitor.visitInt(openDoorType_ != 0, openDoorType_,
                            other.openDoorType_ != 0, other.openDoorType_);
                    openDoorTime_ = visitor.visitInt(openDoorTime_ != 0, openDoorTime_,
                            other.openDoorTime_ != 0, other.openDoorTime_);
                    reservedData_ = visitor.visitInt(reservedData_ != 0, reservedData_,
                            other.reservedData_ != 0, other.reservedData_);
                    openDoorErrorCode_ = visitor.visitInt(openDoorErrorCode_ != 0, openDoorErrorCode_,
                            other.openDoorErrorCode_ != 0, other.openDoorErrorCode_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tags 8, 16, 24, 37, 40 and 48 for fields 1 to 6; every other tag is
                // skipped.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    // Tag 8 = (1 << 3) | 0.
                                    logId_ = input.readUInt32();
                                    break;
                                }
                                case 16: {

                                    // Tag 16 = (2 << 3) | 0.
                                    uid_ = input.readUInt32();
                                    break;
                                }
                                case 24: {
                                    // Tag 24 = (3 << 3) | 0; the raw number is stored without
                                    // being checked.
                                    int rawValue = input.readEnum();

                                    openDoorType_ = rawValue;
                                    break;
                                }
                                case 37: {

                                    // Tag 37 = (4 << 3) | 5, a fixed32.
                                    openDoorTime_ = input.readFixed32();
                                    break;
                                }
                                case 40: {

                                    // Tag 40 = (5 << 3) | 0.
                                    reservedData_ = input.readUInt32();
                                    break;
                                }
                                case 48: {
                                    // Tag 48 = (6 << 3) | 0; unknown error numbers are kept as
                                    // read.
                                    int rawValue = input.readEnum();

                                    openDoorErrorCode_ = rawValue;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the protocol exception with the partial record attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other IO errors into the protocol exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                case GET_DEFAULT_INSTANCE: {
                    // Reached after a merge by falling through.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // One parser, created lazily under the class lock.
                    if (PARSER == null) {    synchronized (SingleLog.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unhandled operations throw.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:aclink.SingleLog)
        private static final SingleLog DEFAULT_INSTANCE;
        static {
            // Shared frozen default record.
            SingleLog defaultInstance = new SingleLog();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * The all-zero record shared by every caller.
         */
        public static SingleLog getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile holder for the lazily created parser.
         */
        private static volatile Parser<SingleLog> PARSER;

        /**
         * Lazily created parser, which LogInfo also uses for each nested record.
         */
        public static Parser<SingleLog> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of a record; the enum fields appear both as raw numbers and as constants.
     */
    public interface SingleLogOrBuilder extends
            // @@protoc_insertion_point(interface_extends:aclink.SingleLog)
            MessageLiteOrBuilder {

        /**
         * <code>uint32 log_id = 1;</code>
         */
        int getLogId();

        /**
         * <code>uint32 uid = 2;</code>
         */
        int getUid();

        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        int getOpenDoorTypeValue();
        /**
         * <code>.aclink.OpenDoorType open_door_type = 3;</code>
         */
        OpenDoorType getOpenDoorType();

        /**
         * <pre>
         *timestamp
         * </pre>
         *
         * <code>fixed32 open_door_time = 4;</code>
         */
        int getOpenDoorTime();

        /**
         * <code>uint32 reserved_data = 5;</code>
         */
        int getReservedData();

        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        int getOpenDoorErrorCodeValue();
        /**
         * <pre>
         *上报错误
         * </pre>
         *
         * <code>.aclink.AclinkErrorCode open_door_error_code = 6;</code>
         */
        AclinkErrorCode getOpenDoorErrorCode();
    }

    /**
     * Protobuf type {@code aclink.AclinkMessage}
     */
    public static final class AclinkMessage extends
            GeneratedMessageLite<
                    AclinkMessage, AclinkMessage.Builder> implements
            // @@protoc_insertion_point(message_implements:aclink.AclinkMessage)
            AclinkMessageOrBuilder {
        /**
         * Top-level message: an expiry time and an error code, plus at most one payload.
         * errorCode_ starts at 0 (AC_NONE), which writeTo skips; the payload starts with case 0
         * and a null object.
         */
        private AclinkMessage() {
            errorCode_ = 0;
        }
        /**
         * Field number of the payload currently held in msgPayload_, or 0 when there is none.
         * Every getter, writeTo and getSerializedSize branches on it, so it must always agree with
         * the runtime type of msgPayload_.
         */
        private int msgPayloadCase_ = 0;
        /**
         * Holds exactly one of DeviceInfo, FirmwareUpgradeRequest, FirmwareUpgradeResponse or
         * LogInfo, cast according to msgPayloadCase_; it is null whenever the case is 0.
         */
        private Object msgPayload_;
        /**
         * Names the payload choices by their wire field numbers, 5, 9, 10 and 11, with 0 meaning
         * that no payload is set.
         */
        public enum MsgPayloadCase
                implements Internal.EnumLite {
            DEVICE_INFO(5),
            FIRMWARE_UPGRADE_REQUEST(9),
            FIRMWARE_UPGRADE_RESPONSE(10),
            LOG_INFO(11),
            MSGPAYLOAD_NOT_SET(0);
            private final int value;
            private MsgPayloadCase(int value) {
                this.value = value;
            }
            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static MsgPayloadCase valueOf(int value) {
                // Alias for forNumber, returning null for any number it does not know.
                return forNumber(value);
            }

            /**
             * Any number other than 0, 5, 9, 10 or 11, for example 1 or 6, returns null.
             */
            public static MsgPayloadCase forNumber(int value) {
                switch (value) {
                    case 5: return DEVICE_INFO;
                    case 9: return FIRMWARE_UPGRADE_REQUEST;
                    case 10: return FIRMWARE_UPGRADE_RESPONSE;
                    case 11: return LOG_INFO;
                    case 0: return MSGPAYLOAD_NOT_SET;
                    default: return null;
                }
            }
            /**
             * The field number of this case, or 0 for MSGPAYLOAD_NOT_SET.
             */
            public int getNumber() {
                return this.value;
            }
        };

        /**
         * Does not return null here, because within this class msgPayloadCase_ is only ever
         * assigned 0, 5, 9, 10 or 11.
         */
        @Override
        public MsgPayloadCase
        getMsgPayloadCase() {
            return MsgPayloadCase.forNumber(
                    msgPayloadCase_);
        }

        /**
         * Resets the case and the object together, so afterwards every payload getter returns its
         * type's default instance.
         */
        private void clearMsgPayload() {
            msgPayloadCase_ = 0;
            msgPayload_ = null;
        }

        public static final int EXPIRED_TIME_FIELD_NUMBER = 1;
        /**
         * fixed32, written only when nonzero; like the other fixed32 fields, large unsigned values
         * read back negative.
         */
        private int expiredTime_;
        /**
         * <code>fixed32 expired_time = 1;</code>
         */
        @Override
        public int getExpiredTime() {
            return expiredTime_;
        }
        /**
         * <code>fixed32 expired_time = 1;</code>
         */
        private void setExpiredTime(int value) {

            // Stored without any comparison to a clock.
            expiredTime_ = value;
        }
        /**
         * <code>fixed32 expired_time = 1;</code>
         */
        private void clearExpiredTime() {

            // Resets to 0, which removes field 1 from the output.
            expiredTime_ = 0;
        }

        public static final int ERROR_CODE_FIELD_NUMBER = 2;
        /**
         * Raw AclinkErrorCode number; 0 (AC_NONE) is skipped, and any other number, known or not,
         * is written.
         */
        private int errorCode_;
        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        @Override
        public int getErrorCodeValue() {
            // Raw number, which may match no constant.
            return errorCode_;
        }
        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        @Override
        public AclinkErrorCode getErrorCode() {
            // Maps through forNumber, using UNRECOGNIZED for unknown numbers; for example, 4 gives
            // AC_ERROR_PB_DECODE_FAIL.
            AclinkErrorCode result = AclinkErrorCode.forNumber(errorCode_);
            return result == null ? AclinkErrorCode.UNRECOGNIZED : result;
        }
        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        private void setErrorCodeValue(int value) {
            // Stores any number without checking it.
            errorCode_ = value;
        }
        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        private void setErrorCode(AclinkErrorCode value) {
            // Null is refused.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number.
            errorCode_ = value.getNumber();
        }
        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        private void clearErrorCode() {

            // Back to AC_NONE's number, 0.
            errorCode_ = 0;
        }

        /**
         * Field number of the DeviceInfo payload; it is also the value msgPayloadCase_ takes when
         * that payload is set.
         */
        public static final int DEVICE_INFO_FIELD_NUMBER = 5;
        /**
         * <code>.aclink.DeviceInfo device_info = 5;</code>
         */
        @Override
        public DeviceInfo getDeviceInfo() {
            // Returns the payload only when case 5 is current; otherwise it returns the default
            // DeviceInfo. A caller who needs to know whether a DeviceInfo was actually sent must
            // therefore check getMsgPayloadCase rather than the result.
            if (msgPayloadCase_ == 5) {
                return (DeviceInfo) msgPayload_;
            }
            return DeviceInfo.getDefaultInstance();
        }
        /**
         * <code>.aclink.DeviceInfo device_info = 5;</code>
         */
        private void setDeviceInfo(DeviceInfo value) {
            // Null is refused before the case changes, so a failed call keeps the old payload.
            if (value == null) {
                throw new NullPointerException();
            }
            // Setting the object and the case together replaces any other payload kind; setting a
            // DeviceInfo after a LogInfo discards the LogInfo.
            msgPayload_ = value;
            msgPayloadCase_ = 5;
        }
        /**
         * <code>.aclink.DeviceInfo device_info = 5;</code>
         */
        private void setDeviceInfo(
                DeviceInfo.Builder builderForValue) {
            // Stores a snapshot built from the builder; later builder changes do not reach this
            // message.
            msgPayload_ = builderForValue.build();
            msgPayloadCase_ = 5;
        }
        /**
         * <code>.aclink.DeviceInfo device_info = 5;</code>
         */
        private void mergeDeviceInfo(DeviceInfo value) {
            // Merges into the existing DeviceInfo only when that is already the payload and is not
            // the shared default; otherwise value simply becomes the payload. The merge follows
            // DeviceInfo's VISIT rules, so non-empty fields of value win and empty ones keep the
            // existing data.
            if (msgPayloadCase_ == 5 &&
                    msgPayload_ != DeviceInfo.getDefaultInstance()) {
                // buildPartial produces a new immutable DeviceInfo; the previous payload object is
                // left unchanged.
                msgPayload_ = DeviceInfo.newBuilder((DeviceInfo) msgPayload_)
                        .mergeFrom(value).buildPartial();
            } else {
                msgPayload_ = value;
            }
            msgPayloadCase_ = 5;
        }
        /**
         * <code>.aclink.DeviceInfo device_info = 5;</code>
         */
        private void clearDeviceInfo() {
            // Clears only when DeviceInfo is the current payload; called while a LogInfo is set,
            // it does nothing.
            if (msgPayloadCase_ == 5) {
                msgPayloadCase_ = 0;
                msgPayload_ = null;
            }
        }

        /**
         * Field and case number of the firmware upgrade request payload.
         */
        public static final int FIRMWARE_UPGRADE_REQUEST_FIELD_NUMBER = 9;
        /**
         * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
         */
        @Override
        public FirmwareUpgradeRequest getFirmwareUpgradeRequest() {
            // Returns the request if case 9 is current, and the default request otherwise.
            if (msgPayloadCase_ == 9) {
                return (FirmwareUpgradeRequest) msgPayload_;
            }
            return FirmwareUpgradeRequest.getDefaultInstance();
        }
        /**
         * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
         */
        private void setFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
            // Null is refused before any state changes.
            if (value == null) {
                throw new NullPointerException();
            }
            // Replaces whatever payload was set before.
            msgPayload_ = value;
            msgPayloadCase_ = 9;
        }
        /**
         * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
         */
        private void setFirmwareUpgradeRequest(
                FirmwareUpgradeRequest.Builder builderForValue) {
            // Stores a snapshot built from the given builder.
            msgPayload_ = builderForValue.build();
            msgPayloadCase_ = 9;
        }
        /**
         * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
         */
        private void mergeFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
            // Merges only into an existing, non-default request payload; otherwise value is stored
            // directly.
            if (msgPayloadCase_ == 9 &&
                    msgPayload_ != FirmwareUpgradeRequest.getDefaultInstance()) {
                // The merged result is a new object; the old payload stays as it was.
                msgPayload_ = FirmwareUpgradeRequest.newBuilder((FirmwareUpgradeRequest) msgPayload_)
                        .mergeFrom(value).buildPartial();
            } else {
                msgPayload_ = value;
            }
            msgPayloadCase_ = 9;
        }
        /**
         * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
         */
        private void clearFirmwareUpgradeRequest() {
            // Does nothing unless case 9 is current.
            if (msgPayloadCase_ == 9) {
                msgPayloadCase_ = 0;
                msgPayload_ = null;
            }
        }

        /**
         * Field and case number of the empty response payload.
         */
        public static final int FIRMWARE_UPGRADE_RESPONSE_FIELD_NUMBER = 10;
        /**
         * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
         */
        @Override
        public FirmwareUpgradeResponse getFirmwareUpgradeResponse() {
            // Returns the stored response when case 10 is current; since the message has no
            // fields, it always equals the default in content.
            if (msgPayloadCase_ == 10) {
                return (FirmwareUpgradeResponse) msgPayload_;
            }
            return FirmwareUpgradeResponse.getDefaultInstance();
        }
        /**
         * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
         */
        private void setFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
            // Null is refused.
            if (value == null) {
                throw new NullPointerException();
            }
            // Selects case 10, which costs two bytes on the wire: tag 82 and a zero length.
            msgPayload_ = value;
            msgPayloadCase_ = 10;
        }
        /**
         * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
         */
        private void setFirmwareUpgradeResponse(
                FirmwareUpgradeResponse.Builder builderForValue) {
            // Stores a snapshot built from the given builder.
            msgPayload_ = builderForValue.build();
            msgPayloadCase_ = 10;
        }
        /**
         * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
         */
        private void mergeFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
            // Same merge rule as the other payloads, though with no fields the result stays empty.
            if (msgPayloadCase_ == 10 &&
                    msgPayload_ != FirmwareUpgradeResponse.getDefaultInstance()) {
                msgPayload_ = FirmwareUpgradeResponse.newBuilder((FirmwareUpgradeResponse) msgPayload_)
                        .mergeFrom(value).buildPartial();
            } else {
                msgPayload_ = value;
            }
            msgPayloadCase_ = 10;
        }
        /**
         * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
         */
        private void clearFirmwareUpgradeResponse() {
            // Clears only when case 10 is current.
            if (msgPayloadCase_ == 10) {
                msgPayloadCase_ = 0;
                msgPayload_ = null;
            }
        }

        /**
         * Field and case number of the log payload.
         */
        public static final int LOG_INFO_FIELD_NUMBER = 11;
        /**
         * <code>.aclink.LogInfo log_info = 11;</code>
         */
        @Override
        public LogInfo getLogInfo() {
            // Returns the LogInfo when case 11 is current, and the default with an empty list
            // otherwise.
            if (msgPayloadCase_ == 11) {
                return (LogInfo) msgPayload_;
            }
            return LogInfo.getDefaultInstance();
        }
        /**
         * <code>.aclink.LogInfo log_info = 11;</code>
         */
        private void setLogInfo(LogInfo value) {
            // Null is refused.
            if (value == null) {
                throw new NullPointerException();
            }
            // Replaces any earlier payload with this LogInfo.
            msgPayload_ = value;
            msgPayloadCase_ = 11;
        }
        /**
         * <code>.aclink.LogInfo log_info = 11;</code>
         */
        private void setLogInfo(
                LogInfo.Builder builderForValue) {
            // Stores a snapshot built from the given builder.
            msgPayload_ = builderForValue.build();
            msgPayloadCase_ = 11;
        }
        /**
         * <code>.aclink.LogInfo log_info = 11;</code>
         */
        private void mergeLogInfo(LogInfo value) {
            // Merges into an existing, non-default LogInfo, which appends value's records after
            // the current ones; otherwise value becomes the payload.
            if (msgPayloadCase_ == 11 &&
                    msgPayload_ != LogInfo.getDefaultInstance()) {
                // Creates a new LogInfo holding the combined list; the old one is not changed.
                msgPayload_ = LogInfo.newBuilder((LogInfo) msgPayload_)
                        .mergeFrom(value).buildPartial();
            } else {
                msgPayload_ = value;
            }
            msgPayloadCase_ = 11;
        }
        /**
         * <code>.aclink.LogInfo log_info = 11;</code>
         */
        private void clearLogInfo() {
            // Does nothing unless case 11 is current.
            if (msgPayloadCase_ == 11) {
                msgPayloadCase_ = 0;
                msgPayload_ = null;
            }
        }

        /**
         * Writes the expiry and the error code when non-default, then the payload. Only one
         * payload branch can fire, because msgPayloadCase_ holds a single value; the payload is
         * written as a length-delimited nested message whose length comes from its cached size.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (expiredTime_ != 0) {
                output.writeFixed32(1, expiredTime_);
            }
            if (errorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
                output.writeEnum(2, errorCode_);
            }
            // Tag 42, the DeviceInfo's length, then its bytes.
            if (msgPayloadCase_ == 5) {
                output.writeMessage(5, (DeviceInfo) msgPayload_);
            }
            // Tag 74 followed by the request body.
            if (msgPayloadCase_ == 9) {
                output.writeMessage(9, (FirmwareUpgradeRequest) msgPayload_);
            }
            // Tag 82 followed by a zero length.
            if (msgPayloadCase_ == 10) {
                output.writeMessage(10, (FirmwareUpgradeResponse) msgPayload_);
            }
            // Tag 90 followed by the LogInfo body.
            if (msgPayloadCase_ == 11) {
                output.writeMessage(11, (LogInfo) msgPayload_);
            }
        }

        /**
         * Same caching scheme as the other messages. Example: a nonzero expired_time, the error
         * code AC_OK and an empty FirmwareUpgradeResponse payload give (1+4) + (1+1) + (1+1+0) = 9
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (expiredTime_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, expiredTime_);
            }
            if (errorCode_ != AclinkErrorCode.AC_NONE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, errorCode_);
            }
            // Nested size plus its tag and length prefix; this calls DeviceInfo.getSerializedSize,
            // which caches on the payload.
            if (msgPayloadCase_ == 5) {
                size += CodedOutputStream
                        .computeMessageSize(5, (DeviceInfo) msgPayload_);
            }
            if (msgPayloadCase_ == 9) {
                size += CodedOutputStream
                        .computeMessageSize(9, (FirmwareUpgradeRequest) msgPayload_);
            }
            if (msgPayloadCase_ == 10) {
                size += CodedOutputStream
                        .computeMessageSize(10, (FirmwareUpgradeResponse) msgPayload_);
            }
            if (msgPayloadCase_ == 11) {
                size += CodedOutputStream
                        .computeMessageSize(11, (LogInfo) msgPayload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Decodes one full top-level message, including whichever payload it carries.
         */
        public static AclinkMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed down to the nested payload reads.
         */
        public static AclinkMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Whole-array parse.
         */
        public static AclinkMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry.
         */
        public static AclinkMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message.
         */
        public static AclinkMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry.
         */
        public static AclinkMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed message and leaves the rest of the stream for later calls.
         */
        public static AclinkMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Length-prefixed form with a registry.
         */
        public static AclinkMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a caller-supplied reader.
         */
        public static AclinkMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Same, with a registry.
         */
        public static AclinkMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder with no payload, expiry 0 and AC_NONE.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype, payload and case included, through a merge into defaults.
         */
        public static Builder newBuilder(AclinkMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code aclink.AclinkMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AclinkMessage, Builder> implements
                // @@protoc_insertion_point(builder_implements:aclink.AclinkMessage)
                AclinkMessageOrBuilder {
            /**
             * Ties the builder to AclinkMessage's default instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reports which payload the builder currently holds.
             */
            @Override
            public MsgPayloadCase
            getMsgPayloadCase() {
                return instance.getMsgPayloadCase();
            }

            /**
             * Drops whatever payload is set, on a copy if the instance was already built.
             */
            public Builder clearMsgPayload() {
                copyOnWrite();
                instance.clearMsgPayload();
                return this;
            }


            /**
             * <code>fixed32 expired_time = 1;</code>
             */
            @Override
            public int getExpiredTime() {
                // Current expiry from the builder's instance.
                return instance.getExpiredTime();
            }
            /**
             * <code>fixed32 expired_time = 1;</code>
             */
            public Builder setExpiredTime(int value) {
                // Copies if needed, then stores the expiry.
                copyOnWrite();
                instance.setExpiredTime(value);
                return this;
            }
            /**
             * <code>fixed32 expired_time = 1;</code>
             */
            public Builder clearExpiredTime() {
                // Resets the expiry to 0.
                copyOnWrite();
                instance.clearExpiredTime();
                return this;
            }

            /**
             * <code>.aclink.AclinkErrorCode error_code = 2;</code>
             */
            @Override
            public int getErrorCodeValue() {
                // Raw stored error number.
                return instance.getErrorCodeValue();
            }
            /**
             * <code>.aclink.AclinkErrorCode error_code = 2;</code>
             */
            public Builder setErrorCodeValue(int value) {
                // Stores any error number.
                copyOnWrite();
                instance.setErrorCodeValue(value);
                return this;
            }
            /**
             * <code>.aclink.AclinkErrorCode error_code = 2;</code>
             */
            @Override
            public AclinkErrorCode getErrorCode() {
                // Mapped constant or UNRECOGNIZED.
                return instance.getErrorCode();
            }
            /**
             * <code>.aclink.AclinkErrorCode error_code = 2;</code>
             */
            public Builder setErrorCode(AclinkErrorCode value) {
                // Null throws after the copy step.
                copyOnWrite();
                instance.setErrorCode(value);
                return this;
            }
            /**
             * <code>.aclink.AclinkErrorCode error_code = 2;</code>
             */
            public Builder clearErrorCode() {
                // Resets to AC_NONE's number, 0.
                copyOnWrite();
                instance.clearErrorCode();
                return this;
            }

            /**
             * <code>.aclink.DeviceInfo device_info = 5;</code>
             */
            @Override
            public DeviceInfo getDeviceInfo() {
                // DeviceInfo payload, or the default if another case is set.
                return instance.getDeviceInfo();
            }
            /**
             * <code>.aclink.DeviceInfo device_info = 5;</code>
             */
            public Builder setDeviceInfo(DeviceInfo value) {
                // Replaces any current payload with value.
                copyOnWrite();
                instance.setDeviceInfo(value);
                return this;
            }
            /**
             * <code>.aclink.DeviceInfo device_info = 5;</code>
             */
            public Builder setDeviceInfo(
                    DeviceInfo.Builder builderForValue) {
                // Stores a built snapshot as the payload.
                copyOnWrite();
                instance.setDeviceInfo(builderForValue);
                return this;
            }
            /**
             * <code>.aclink.DeviceInfo device_info = 5;</code>
             */
            public Builder mergeDeviceInfo(DeviceInfo value) {
                // Merges into an existing DeviceInfo payload or sets value if none is present.
                copyOnWrite();
                instance.mergeDeviceInfo(value);
                return this;
            }
            /**
             * <code>.aclink.DeviceInfo device_info = 5;</code>
             */
            public Builder clearDeviceInfo() {
                // Has an effect only when DeviceInfo is the current payload.
                copyOnWrite();
                instance.clearDeviceInfo();
                return this;
            }

            /**
             * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
             */
            @Override
            public FirmwareUpgradeRequest getFirmwareUpgradeRequest() {
                // Request payload, or the default.
                return instance.getFirmwareUpgradeRequest();
            }
            /**
             * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
             */
            public Builder setFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
                // Replaces any current payload with the request.
                copyOnWrite();
                instance.setFirmwareUpgradeRequest(value);
                return this;
            }
            /**
             * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
             */
            public Builder setFirmwareUpgradeRequest(
                    FirmwareUpgradeRequest.Builder builderForValue) {
                // Stores a built snapshot of the request.
                copyOnWrite();
                instance.setFirmwareUpgradeRequest(builderForValue);
                return this;
            }
            /**
             * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
             */
            public Builder mergeFirmwareUpgradeRequest(FirmwareUpgradeRequest value) {
                // Merges or sets the request payload.
                copyOnWrite();
                instance.mergeFirmwareUpgradeRequest(value);
                return this;
            }
            /**
             * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
             */
            public Builder clearFirmwareUpgradeRequest() {
                // Has an effect only when case 9 is current.
                copyOnWrite();
                instance.clearFirmwareUpgradeRequest();
                return this;
            }

            /**
             * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
             */
            @Override
            public FirmwareUpgradeResponse getFirmwareUpgradeResponse() {
                // Response payload, or the default.
                return instance.getFirmwareUpgradeResponse();
            }
            /**
             * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
             */
            public Builder setFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
                // Selects the empty response as the payload.
                copyOnWrite();
                instance.setFirmwareUpgradeResponse(value);
                return this;
            }
            /**
             * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
             */
            public Builder setFirmwareUpgradeResponse(
                    FirmwareUpgradeResponse.Builder builderForValue) {
                // Stores a built response snapshot.
                copyOnWrite();
                instance.setFirmwareUpgradeResponse(builderForValue);
                return this;
            }
            /**
             * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
             */
            public Builder mergeFirmwareUpgradeResponse(FirmwareUpgradeResponse value) {
                // Merges or sets the response payload.
                copyOnWrite();
                instance.mergeFirmwareUpgradeResponse(value);
                return this;
            }
            /**
             * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
             */
            public Builder clearFirmwareUpgradeResponse() {
                // Has an effect only when case 10 is current.
                copyOnWrite();
                instance.clearFirmwareUpgradeResponse();
                return this;
            }

            /**
             * <code>.aclink.LogInfo log_info = 11;</code>
             */
            @Override
            public LogInfo getLogInfo() {
                // LogInfo payload, or the default with an empty list.
                return instance.getLogInfo();
            }
            /**
             * <code>.aclink.LogInfo log_info = 11;</code>
             */
            public Builder setLogInfo(LogInfo value) {
                // Replaces any current payload with the LogInfo.
                copyOnWrite();
                instance.setLogInfo(value);
                return this;
            }
            /**
             * <code>.aclink.LogInfo log_info = 11;</code>
             */
            public Builder setLogInfo(
                    LogInfo.Builder builderForValue) {
                // Stores a built LogInfo snapshot.
                copyOnWrite();
                instance.setLogInfo(builderForValue);
                return this;
            }
            /**
             * <code>.aclink.LogInfo log_info = 11;</code>
             */
            public Builder mergeLogInfo(LogInfo value) {
                // Appends value's records to an existing LogInfo payload, or sets value if none is
                // present.
                copyOnWrite();
                instance.mergeLogInfo(value);
                return this;
            }
            /**
             * <code>.aclink.LogInfo log_info = 11;</code>
             */
            public Builder clearLogInfo() {
                // Has an effect only when case 11 is current.
                copyOnWrite();
                instance.clearLogInfo();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:aclink.AclinkMessage)
        }
        /**
         * Dispatcher for the top-level message; VISIT and MERGE_FROM_STREAM also keep the payload
         * case in step with the payload object.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with case 0 and a null payload.
                    return new AclinkMessage();
                }
                case IS_INITIALIZED: {
                    // Always initialized, since proto3 has no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze here; the payload, if any, was frozen when it was built.
                    return null;
                }
                case NEW_BUILDER: {
                    // New builder for AclinkMessage.
                    return new Builder();
                }
                // Merges the scalars by the nonzero rule, then handles the payload according to
                // other's case.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AclinkMessage other = (AclinkMessage) arg1;
                    // A nonzero expiry in other wins.
                    expiredTime_ = visitor.visitInt(expiredTime_ != 0, expiredTime_,
                            other.expiredTime_ != 0, other.expiredTime_);
                    // Error code presence is a nonzero raw number, so AC_NONE in other never
                    // overwrites.
                    errorCode_ = visitor.visitInt(errorCode_ != 0, errorCode_,
                            other.errorCode_ != 0, other.errorCode_);
                    // Dispatch is on other's case. With the merge visitor, visitOneofMessage
                    // merges the two payloads when both hold the same kind and takes other's
                    // payload otherwise; for example, if this message holds a LogInfo and other a
                    // DeviceInfo, the result holds other's DeviceInfo.
                    switch (other.getMsgPayloadCase()) {
                        case DEVICE_INFO: {
                            msgPayload_ = visitor.visitOneofMessage(
                                    msgPayloadCase_ == 5,
                                    msgPayload_, other.msgPayload_);
                            break;
                        }
                        case FIRMWARE_UPGRADE_REQUEST: {
                            msgPayload_ = visitor.visitOneofMessage(
                                    msgPayloadCase_ == 9,
                                    msgPayload_, other.msgPayload_);
                            break;
                        }
                        case FIRMWARE_UPGRADE_RESPONSE: {
                            msgPayload_ = visitor.visitOneofMessage(
                                    msgPayloadCase_ == 10,
                                    msgPayload_, other.msgPayload_);
                            break;
                        }
                        case LOG_INFO: {
                            msgPayload_ = visitor.visitOneofMessage(
                                    msgPayloadCase_ == 11,
                                    msgPayload_, other.msgPayload_);
                            break;
                        }
                        // When other has no payload, this message keeps its own.
                        case MSGPAYLOAD_NOT_SET: {
                            visitor.visitOneofNotSet(msgPayloadCase_ != 0);
                            break;
                        }
                    }
                    // The case number is copied separately because visitOneofMessage returns only
                    // the object. Without this step the case would still name the old kind while
                    // msgPayload_ held the new one.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        int otherCase = other.msgPayloadCase_;
                        if (otherCase != 0) {
                            this.msgPayloadCase_ = otherCase;
                        }
                    }
                    return this;
                }
                // Reads tags 13, 16, 42, 74, 82 and 90 and skips all others; a payload tag both
                // fills msgPayload_ and sets the matching case.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 13: {

                                    // Tag 13 = (1 << 3) | 5, a fixed32.
                                    expiredTime_ = input.readFixed32();
                                    break;
                                }
                                case 16: {
                                    // Tag 16 = (2 << 3) | 0; the raw number is stored without
                                    // being checked.
                                    int rawValue = input.readEnum();

                                    errorCode_ = rawValue;
                                    break;
                                }
                                case 42: {
                                    // Tag 42 = (5 << 3) | 2. If a DeviceInfo is already the
                                    // payload, the new one is merged onto it, following the rule
                                    // that repeated occurrences of a message field merge; two
                                    // DeviceInfo fields in one stream therefore combine.
                                    DeviceInfo.Builder subBuilder = null;
                                    if (msgPayloadCase_ == 5) {
                                        subBuilder = ((DeviceInfo) msgPayload_).toBuilder();
                                    }
                                    // Reads the length prefix and parses exactly that many bytes
                                    // as a DeviceInfo.
                                    msgPayload_ =
                                            input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Fields present in the later occurrence win; fields
                                        // absent from it keep the earlier values.
                                        subBuilder.mergeFrom((DeviceInfo) msgPayload_);
                                        msgPayload_ = subBuilder.buildPartial();
                                    }
                                    // Set after reading, so a payload of another kind read earlier
                                    // is replaced: a stream with a LogInfo followed by a
                                    // DeviceInfo ends up holding only the DeviceInfo.
                                    msgPayloadCase_ = 5;
                                    break;
                                }
                                case 74: {
                                    // Tag 74 = (9 << 3) | 2; the same merge-or-replace handling as
                                    // for DeviceInfo.
                                    FirmwareUpgradeRequest.Builder subBuilder = null;
                                    if (msgPayloadCase_ == 9) {
                                        subBuilder = ((FirmwareUpgradeRequest) msgPayload_).toBuilder();
                                    }
                                    msgPayload_ =
                                            input.readMessage(FirmwareUpgradeRequest.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((FirmwareUpgradeRequest) msgPayload_);
                                        msgPayload_ = subBuilder.buildPartial();
                                    }
                                    msgPayloadCase_ = 9;
                                    break;
                                }
                                case 82: {
                                    // Tag 82 = (10 << 3) | 2; the body is read and all of its
                                    // fields are skipped.
                                    FirmwareUpgradeResponse.Builder subBuilder = null;
                                    if (msgPayloadCase_ == 10) {
                                        subBuilder = ((FirmwareUpgradeResponse) msgPayload_).toBuilder();
                                    }
                                    msgPayload_ =
                                            input.readMessage(FirmwareUpgradeResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((FirmwareUpgradeResponse) msgPayload_);
                                        msgPayload_ = subBuilder.buildPartial();
                                    }
                                    msgPayloadCase_ = 10;
                                    break;
                                }
                                case 90: {
                                    // Tag 90 = (11 << 3) | 2; a repeated LogInfo merges, so the
                                    // record lists of both occurrences are joined in order.
                                    LogInfo.Builder subBuilder = null;
                                    if (msgPayloadCase_ == 11) {
                                        subBuilder = ((LogInfo) msgPayload_).toBuilder();
                                    }
                                    msgPayload_ =
                                            input.readMessage(LogInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((LogInfo) msgPayload_);
                                        msgPayload_ = subBuilder.buildPartial();
                                    }
                                    msgPayloadCase_ = 11;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message and wraps the exception so it can leave
                        // dynamicMethod.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other IO errors into InvalidProtocolBufferException.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // Falls through to return the default instance.
                }
                case GET_DEFAULT_INSTANCE: {
                    // Returned after a merge by falling through.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Creates the parser once under the class lock.
                    if (PARSER == null) {    synchronized (AclinkMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unhandled operations throw.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:aclink.AclinkMessage)
        private static final AclinkMessage DEFAULT_INSTANCE;
        static {
            // Shared frozen default with no payload.
            AclinkMessage defaultInstance = new AclinkMessage();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        /**
         * The empty top-level message, which returns the default instance from every payload
         * getter.
         */
        public static AclinkMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile reference to the lazily created parser.
         */
        private static volatile Parser<AclinkMessage> PARSER;

        /**
         * Entry point for parsing through the Parser interface.
         */
        public static Parser<AclinkMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of the top-level message, shared by the message and its builder.
     */
    public interface AclinkMessageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:aclink.AclinkMessage)
            MessageLiteOrBuilder {

        /**
         * <code>fixed32 expired_time = 1;</code>
         */
        int getExpiredTime();

        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        int getErrorCodeValue();
        /**
         * <code>.aclink.AclinkErrorCode error_code = 2;</code>
         */
        AclinkErrorCode getErrorCode();

        /**
         * <code>.aclink.DeviceInfo device_info = 5;</code>
         */
        DeviceInfo getDeviceInfo();

        /**
         * <code>.aclink.FirmwareUpgradeRequest firmware_upgrade_request = 9;</code>
         */
        FirmwareUpgradeRequest getFirmwareUpgradeRequest();

        /**
         * <code>.aclink.FirmwareUpgradeResponse firmware_upgrade_response = 10;</code>
         */
        FirmwareUpgradeResponse getFirmwareUpgradeResponse();

        /**
         * <code>.aclink.LogInfo log_info = 11;</code>
         */
        LogInfo getLogInfo();

        /**
         * Tells readers which payload getter returns real data; the other payload getters return
         * their defaults.
         */
        AclinkMessage.MsgPayloadCase getMsgPayloadCase();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
