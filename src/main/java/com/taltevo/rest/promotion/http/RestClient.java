/*
 * Sends form or query-string HTTP requests to the base URL from RestClientSettings and turns each
 * JSON reply into a response object. The restCall overloads add appkey and a signature, then hand
 * off to rawCall, which builds the request, runs it on a shared pooled client and parses the body
 * with Gson. rawExecute builds requests the same way but returns the raw response. The client and
 * its context are created on first use and cleared by close, after which the next call creates
 * them again.
 */
package com.taltevo.rest.promotion.http;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.GsonJacksonDateAdapter;
import com.taltevo.util.GsonJacksonTimestampAdapter;
import com.taltevo.util.SignatureHelper;
import com.taltevo.util.SimpleConvertHelper;
import com.taltevo.util.StringHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(RestClient.class);

    private CloseableHttpClient httpClient;

    /**
     * Created together with httpClient and passed to every execute, so whatever state HttpClient
     * keeps in it carries across calls until close.
     */
    private HttpContext httpClientContext;

    /**
     * Read on each call for key, secret, URL and tag, so setSettings affects the next request
     * without reopening the client.
     */
    private RestClientSettings settings;

    private Gson gson;

    public RestClient(RestClientSettings settings) {
        this.settings = settings;

        // The two adapters decide how Date and Timestamp fields in reply JSON are read; other
        // types use Gson defaults. No connection is opened here.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new GsonJacksonDateAdapter());
        builder.registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter());
        this.gson = builder.create();
    }

    public <T extends RestResponseBase> T restCall(String method, String resourcePath, 
    		Object object, Class<?> responseClazz) {

        // Fills a fresh map from the object's values through StringHelper, then signs it via the
        // map overload.
        Map<String, String> params = new HashMap<String, String>();
        StringHelper.toStringMap((Object) null, object, params);
        
        return this.restCall(method, resourcePath, params, responseClazz);
    }

    public <T extends RestResponseBase> T restCall(String method, String resourcePath, 
    		Map<String, String> parameters, Class<?> responseClazz) {
        
    	if(parameters == null) {
            parameters = new HashMap<String, String>();
        }

        // appkey goes in before the signature is computed, so the signature covers it; the
        // signature entry is added afterwards and is not part of its own input. The caller's map
        // is changed in place, and a null map becomes an empty one that still gets both entries.
        parameters.put("appkey", settings.getAppKey());
        parameters.put("signature", SignatureHelper.computeSignature(parameters, settings.getAppSecret()));

        return this.rawCall(method, resourcePath, parameters, responseClazz);
    }

    public <T extends RestResponseBase> T rawCall(String method, String resourcePath, Object object, Class<?> responseClazz) {
        Map<String, String> params = new HashMap<String, String>();
        StringHelper.toStringMap((Object) null, object, params);
        
        return rawCall(method, resourcePath, params, responseClazz);
    }

    public <T extends RestResponseBase> T rawCall(String method, String resourcePath, 
    		Map<String, String> parameters, Class<?> responseClazz) {
        if(parameters == null) {
            parameters = new HashMap<String, String>();
        }

        CloseableHttpClient client = this.openHttpClient();
        String requestUrl = this.composeFullUri(resourcePath);
        CloseableHttpResponse response;
        try {
            // POST and PUT both go out as an HttpPost, so the wire method is POST for either; the
            // body is a UTF-8 form encoding of every parameter.
            if(method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")) {
                HttpPost request = new HttpPost(requestUrl);
                
                // Only this branch sets the systag header; other methods here and rawExecute send
                // none.
                request.setHeader("systag", settings.getSystemTag());

                List<NameValuePair> entityParams = new ArrayList<NameValuePair>();

                for(Entry<String, String> entry : parameters.entrySet()) {
                    entityParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }

                HttpEntity entity = new UrlEncodedFormEntity(entityParams, Consts.UTF_8);
                request.setEntity(entity);

                // The logged map includes appkey and signature.
                if(LOGGER.isDebugEnabled())
                    LOGGER.debug("REST call request, url={}, params={}", requestUrl, parameters);

                response = client.execute(request, this.httpClientContext);
            } else {

                // Any other method name is passed through as is, and since POST and PUT never
                // reach here, RequestBuilder puts the parameters on the query string.
                RequestBuilder requestBuilder = RequestBuilder.create(method).setUri(requestUrl);
                for(Entry<String, String> entry : parameters.entrySet()) {
                    requestBuilder.addParameter(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }

                HttpUriRequest request = requestBuilder.build();

                response = client.execute(request, this.httpClientContext);
            }

            try {
                // An IOException while reading the body is caught below and becomes a 502 result,
                // like a failed connection.
                String responseBody = EntityUtils.toString(response.getEntity());
                if(LOGGER.isDebugEnabled())
                    LOGGER.debug("REST call response, responseBody={}", responseBody);

                // Unchecked cast: responseClazz is not tied to T, so a mismatch surfaces as
                // ClassCastException at the caller. An empty body gives null, and malformed JSON
                // throws JsonSyntaxException, which neither catch handles.
                return (T) this.gson.fromJson(responseBody, responseClazz);
            } finally {
                response.close();
            }
        } catch (ClientProtocolException e) {
            // Protocol errors are logged and answered with a synthetic RestResponseBase of status
            // 400, converted into the requested class, instead of throwing.
            LOGGER.warn("REST call exception", e);
            return (T) SimpleConvertHelper.convert(new RestResponseBase("HTTP", 400, null), responseClazz);
        } catch (IOException e) {
            // IO failures such as timeouts or refused connections return status 502 the same way
            // but are not logged.
            return (T) SimpleConvertHelper.convert(new RestResponseBase("HTTP", 502, null), responseClazz);
        }
    }

    /**
     * Builds requests like rawCall but adds no systag header and does no JSON parsing; the caller
     * owns the returned response and must close it. Any protocol or IO error is logged and yields
     * null.
     */
    public CloseableHttpResponse rawExecute(String method, String resourcePath, Map<String, String> parameters) {
        if(parameters == null) {
            parameters = new HashMap<String, String>();
        }

        CloseableHttpClient client = this.openHttpClient();
        String requestUrl = this.composeFullUri(resourcePath);
        try {
            if(method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")) {
                HttpPost request = new HttpPost(requestUrl);

                List<NameValuePair> entityParams = new ArrayList<NameValuePair>();

                for(Entry<String, String> entry : parameters.entrySet()) {
                    entityParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }

                HttpEntity entity = new UrlEncodedFormEntity(entityParams, Consts.UTF_8);
                request.setEntity(entity);

                return client.execute(request, this.httpClientContext);
            } else {
                RequestBuilder requestBuilder = RequestBuilder.create(method).setUri(requestUrl);
                for(Entry<String, String> entry : parameters.entrySet()) {
                    requestBuilder.addParameter(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }

                HttpUriRequest request = requestBuilder.build();

                return client.execute(request, this.httpClientContext);
            }
        } catch (ClientProtocolException e) {
            LOGGER.warn("Unexpected exception", e);
        } catch (IOException e) {
            LOGGER.warn("Unexpected exception", e);
        }

        return null;
    }

    public void close() {
        this.closeHttpClient();
    }

    public RestClientSettings getSettings() {
        return settings;
    }

    public void setSettings(RestClientSettings settings) {
        this.settings = settings;
    }

    public String getAppKey() {
        return settings.getAppKey();
    }

    public String getSecretKey() {
        return settings.getAppSecret();
    }

    private String composeFullUri(String resourcePath) {
        String url = settings.getConnectUrl();
        // A null path returns the base URL unchanged, with no trailing slash added.
        if(resourcePath == null)
            return url;

        // Joins with exactly one slash: base "a/b" with path "/c" or "c" gives "a/b/c", as does
        // base "a/b/"; only one leading slash of the path is dropped.
        StringBuffer sb = new StringBuffer(url);
        if(!url.endsWith("/"))
            sb.append("/");

        if(resourcePath.startsWith("/"))
            sb.append(resourcePath.substring(1));
        else
            sb.append(resourcePath);

        return sb.toString();
    }

    private CloseableHttpClient openHttpClient() {
        if(this.isHttpClientOpen())
            return this.httpClient;

        // The 30000 ms limit applies to connecting, to socket reads and to waiting for a pooled
        // connection.
        int timeout = 30000;
        RequestConfig config = RequestConfig.custom().setSocketTimeout(timeout).setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout).build();

        PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
        // Up to 100 connections per route and 200 overall; further calls wait up to the timeout
        // above and then fail with an IOException, which rawCall reports as 502.
        cm.setDefaultMaxPerRoute(100);
        cm.setMaxTotal(200);

        this.httpClient = HttpClients.custom().setDefaultRequestConfig(config).setConnectionManager(cm).build();
        this.httpClientContext = HttpClientContext.create();

        if(this.httpClient != null)
            return this.httpClient;

        throw new RuntimeException("Unable to create HttpClient object");
    }

    private boolean isHttpClientOpen() {
        return this.httpClient != null;
    }

    private void closeHttpClient() {
        if(this.httpClient != null) {
            // The fields are cleared only after close succeeds; if it throws, they keep the old
            // client, which later calls reuse.
            try {
                this.httpClient.close();
                this.httpClient = null;
                this.httpClientContext = null;
            } catch (IOException e) {
                LOGGER.warn("Unalbe to close", e);
            }
        }
    }
}
