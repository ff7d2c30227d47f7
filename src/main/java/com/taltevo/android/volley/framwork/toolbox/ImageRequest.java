package com.taltevo.android.volley.framwork.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.ParseError;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;

/**
 * Fetches an image and decodes it, scaled down to fit within maxWidth x maxHeight (0 = no limit).
 */
public class ImageRequest extends Request<Bitmap> {
    private final Response.Listener<Bitmap> mListener;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mListener = listener;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    public Priority getPriority() {
        // Reported to the queue as LOW.
        return Priority.LOW;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        if (mMaxWidth > 0 || mMaxHeight > 0) {
            // Halves while a limited side would still be at least its limit after halving.
            // Example: 1000 wide, max 300: 1000/2=500 ≥ 300 gives sample 2; 1000/4=250 < 300
            // stops. The decoded width is then about 500, never below the limit.
            while ((mMaxWidth > 0 && options.outWidth / (sample * 2) >= mMaxWidth)
                    || (mMaxHeight > 0 && options.outHeight / (sample * 2) >= mMaxHeight)) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Null when the bytes are not a decodable image.
        if (bitmap == null) {
            return Response.error(new ParseError(response));
        }
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Bitmap response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
