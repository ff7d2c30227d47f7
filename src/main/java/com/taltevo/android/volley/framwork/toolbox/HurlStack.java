package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An HttpStack over HttpURLConnection.
 */
public class HurlStack implements HttpStack {

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    @Override
    public NetworkResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Start of the network time reported in the response. It covers connect, send and the full
        // read of the body.
        long start = System.currentTimeMillis();
        // Additional headers go in last, so they replace request headers with exactly the same
        // key. The HashMap compares keys case-sensitively.
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(request.getHeaders());
        if (additionalHeaders != null) {
            map.putAll(additionalHeaders);
        }
        URL parsedUrl = new URL(request.getUrl());
        // openConnection does not connect yet. Every setting below must come before
        // getResponseCode, which connects.
        HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
        // The same limit applies to connecting and to each read separately, so a slowly trickling
        // body can take longer than timeoutMs in total.
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Caching is off, so every call reaches the server.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : map.entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        try {
            setConnectionParametersForRequest(connection, request);
            // Sends the request, including any body written by setConnectionParametersForRequest,
            // and reads the status line.
            int responseCode = connection.getResponseCode();
            // HttpURLConnection returns -1 when the reply is not valid HTTP.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // Case-insensitive, so "content-type" and "Content-Type" find the same entry. For
            // repeated headers only the first value is kept. The status line has a null key and is
            // skipped.
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && header.getValue() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            byte[] data = new byte[0];
            // HEAD, 1xx, 204 and 304 replies carry no body by HTTP, so none is read. In that case
            // data stays an empty array, never null.
            if (request.getMethod() != Request.Method.HEAD
                    && !(100 <= responseCode && responseCode < 200)
                    && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                    && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                InputStream in;
                // For 4xx/5xx, getInputStream throws and the body is on the error stream instead.
                // The error stream may be null when there is no body.
                try {
                    in = connection.getInputStream();
                } catch (IOException e) {
                    in = connection.getErrorStream();
                }
                if (in != null) {
                    data = readFully(in);
                }
            }
            // The not-modified flag is true only for 304.
            return new NetworkResponse(responseCode, data, headers,
                    responseCode == HttpURLConnection.HTTP_NOT_MODIFIED,
                    System.currentTimeMillis() - start);
        } finally {
            // Runs on every path, including read failures.
            connection.disconnect();
        }
    }

    private static byte[] readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until end of stream. The stream is closed even when a read
            // throws.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    static void setConnectionParametersForRequest(HttpURLConnection connection, Request<?> request)
            throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            // With no body, no method is set, so HttpURLConnection's default GET is used. With a
            // body, the request is sent as POST.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    connection.setRequestMethod("POST");
                    addBody(connection, request, postBody);
                }
                break;
            case Request.Method.GET:
                connection.setRequestMethod("GET");
                break;
            case Request.Method.DELETE:
                connection.setRequestMethod("DELETE");
                break;
            case Request.Method.POST:
                connection.setRequestMethod("POST");
                addBodyIfExists(connection, request);
                break;
            case Request.Method.PUT:
                connection.setRequestMethod("PUT");
                addBodyIfExists(connection, request);
                break;
            case Request.Method.HEAD:
                connection.setRequestMethod("HEAD");
                break;
            case Request.Method.OPTIONS:
                connection.setRequestMethod("OPTIONS");
                break;
            case Request.Method.TRACE:
                connection.setRequestMethod("TRACE");
                break;
            case Request.Method.PATCH:
                // HttpURLConnection rejects "PATCH" as a request method. PATCH therefore goes out
                // as POST with an override header, and the server must honour that header.
                connection.setRequestMethod("POST");
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                addBodyIfExists(connection, request);
                break;
            default:
                // Unknown method numbers fail here, before anything is sent.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static void addBodyIfExists(HttpURLConnection connection, Request<?> request)
            throws IOException, AuthFailureError {
        byte[] body = request.getBody();
        if (body != null) {
            addBody(connection, request, body);
        }
    }

    private static void addBody(HttpURLConnection connection, Request<?> request, byte[] body)
            throws IOException {
        // setDoOutput must precede getOutputStream. A Content-Type already set from the headers is
        // kept; otherwise the request's body type is added.
        connection.setDoOutput(true);
        if (!connection.getRequestProperties().containsKey(HEADER_CONTENT_TYPE)) {
            connection.addRequestProperty(HEADER_CONTENT_TYPE, request.getBodyContentType());
        }
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        out.write(body);
        // Closing finishes the body before getResponseCode reads the reply.
        out.close();
    }
}
