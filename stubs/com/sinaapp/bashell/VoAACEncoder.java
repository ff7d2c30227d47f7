// Stand-in for VoAACEncoder (com.sinaapp.bashell): a vendor jar with a native (JNI) VisualOn AAC
// encoder, not on Maven Central and not loadable on the JVM. This one encodes with Android's
// MediaCodec AAC-LC encoder instead. Written from the app's callers.
package com.sinaapp.bashell;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes 16-bit PCM to AAC-LC: Init once, Enc for each PCM buffer (returns the AAC frames ready so
 * far, each with an ADTS header when adts was set), Uninit at the end.
 */
public class VoAACEncoder {

    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    private MediaCodec codec;
    private boolean adts;
    private int sampleRateIndex;
    private int channels;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    /** Returns 0 when the encoder runs, -1 when none could be made. */
    public int Init(int sampleRate, int bitRate, short channels, short adts) {
        this.adts = adts != 0;
        this.channels = channels;
        this.sampleRateIndex = 11;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                sampleRateIndex = i;
            }
        }
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            return 0;
        } catch (Exception e) {
            codec = null;
            return -1;
        }
    }

    /** Feeds PCM bytes; returns the AAC data the encoder has ready (possibly empty). */
    public byte[] Enc(byte[] pcm) {
        if (codec == null || pcm == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            int inIndex = codec.dequeueInputBuffer(10000);
            if (inIndex >= 0) {
                ByteBuffer input = codec.getInputBuffer(inIndex);
                input.clear();
                int length = Math.min(pcm.length, input.remaining());
                input.put(pcm, 0, length);
                codec.queueInputBuffer(inIndex, 0, length, System.nanoTime() / 1000, 0);
            }
            int outIndex = codec.dequeueOutputBuffer(info, 0);
            while (outIndex >= 0 || outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (outIndex >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer output = codec.getOutputBuffer(outIndex);
                        output.position(info.offset);
                        output.limit(info.offset + info.size);
                        byte[] frame = new byte[info.size];
                        output.get(frame);
                        if (adts) {
                            out.write(adtsHeader(frame.length + 7));
                        }
                        out.write(frame);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                }
                outIndex = codec.dequeueOutputBuffer(info, 0);
            }
        } catch (Exception e) {
            return out.toByteArray();
        }
        return out.toByteArray();
    }

    public void Uninit() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception ignored) {
                // already stopped
            }
            codec.release();
            codec = null;
        }
    }

    /** The 7-byte ADTS header of an AAC-LC frame of packetLength bytes (header included). */
    private byte[] adtsHeader(int packetLength) {
        int profile = 2; // AAC LC
        byte[] header = new byte[7];
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF1;
        header[2] = (byte) (((profile - 1) << 6) + (sampleRateIndex << 2) + (channels >> 2));
        header[3] = (byte) (((channels & 3) << 6) + (packetLength >> 11));
        header[4] = (byte) ((packetLength & 0x7FF) >> 3);
        header[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        header[6] = (byte) 0xFC;
        return header;
    }
}
