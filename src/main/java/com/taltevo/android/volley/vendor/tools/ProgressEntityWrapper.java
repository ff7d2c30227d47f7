package com.taltevo.android.volley.vendor.tools;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps an entity so that writing it reports the bytes sent so far to a listener.
 */
public class ProgressEntityWrapper extends HttpEntityWrapper {

    public interface ProgressListener {
        void progress(long transferred);
    }

    private final ProgressListener listener;
    /**
     * Only kept for getTotalBytes. The listener gets raw byte counts, not a fraction.
     */
    private final long totalBytes;

    public ProgressEntityWrapper(HttpEntity entity, ProgressListener listener, long totalBytes) {
        super(entity);
        this.listener = listener;
        this.totalBytes = totalBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // A new counter on every writeTo, so a repeated write starts again from zero.
        super.writeTo(new CountingOutputStream(outstream, listener));
    }

    /**
     * Overriding the array write passes whole buffers through in one call; FilterOutputStream's
     * default would write byte by byte through write(int).
     */
    static class CountingOutputStream extends FilterOutputStream {
        private final ProgressListener listener;
        private long transferred;

        CountingOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            // Counted only after the wrapped write returns. The listener runs on the writing
            // thread.
            transferred += len;
            if (listener != null) {
                listener.progress(transferred);
            }
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            transferred++;
            if (listener != null) {
                listener.progress(transferred);
            }
        }
    }
}
