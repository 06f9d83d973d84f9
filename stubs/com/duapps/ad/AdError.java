/*
 * Stand-in for the DU ad SDK's AdError, which no registry here serves.
 */
package com.duapps.ad;

public class AdError {

    public static final AdError NO_FILL_ERROR = new AdError();
}
