/*
 * Eagerly built singleton over a cached thread pool. Each execute call runs the request's blocking
 * lookup on a pool thread, then posts the result, null included, to the main looper, where the
 * request's own callback gets it.
 */
package com.jalsalio.address.common.net;

import android.os.Handler;
import android.os.Looper;

import com.jalsalio.address.common.net.request.lookup.IpLookupRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs lookups off the main thread and hands each result back on the main thread.
 */
public class IpFetcher {

    private static IpFetcher instance = new IpFetcher();

    /**
     * Makes threads as needed and reuses idle ones, so several lookups can run at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static IpFetcher getInstance() {
        return instance;
    }

    private IpFetcher() {
    }

    public void execute(final IpLookupRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String result = request.execute();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        request.getCallback().onResult(result);
                    }
                });
            }
        });
    }
}
