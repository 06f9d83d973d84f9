package com.jalsalio.address.common.net.request.lookup;

import com.jalsalio.address.common.exception.HttpErrorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the lookup service for the external address: the body of its answer, trimmed.
 */
public class IpLookupRequest {

    /**
     * The system property that points the lookup at another service.
     */
    public static final String LOOKUP_URL_PROPERTY = "ip.lookup.url";
    private static final String DEFAULT_LOOKUP_URL = "https://api.ipify.org";
    private static final int TIMEOUT_MS = 5000;

    private final ResultCallback<String> callback;

    public IpLookupRequest(ResultCallback<String> callback) {
        this.callback = callback;
    }

    public ResultCallback<String> getCallback() {
        return callback;
    }

    /**
     * Runs the lookup on the calling thread; null when it fails or gets no answer in time.
     */
    public String execute() {
        try {
            // The property is read on every call, so it can change between lookups. When it is
            // unset, the default service is used.
            return lookup(System.getProperty(LOOKUP_URL_PROPERTY, DEFAULT_LOOKUP_URL));
        } catch (IOException | HttpErrorException e) {
            return null;
        }
    }

    private String lookup(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Timeouts must be set before getResponseCode opens the connection. Connecting and
            // each read are capped at 5 s apiece.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // Any status outside 2xx counts as a failure, so the caller gets null rather than an
            // error page.
            if (code < 200 || code > 299) {
                throw new HttpErrorException();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            in.close();
            // The whole body is read, then trimmed, so a trailing newline from the service is
            // dropped.
            return body.toString("UTF-8").trim();
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }
}
