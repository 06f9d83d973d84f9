/*
 * Gets one result; IpFetcher calls it on the main thread.
 */
package com.jalsalio.address.common.net.request.lookup;

public interface ResultCallback<T> {

    void onResult(T result);
}
