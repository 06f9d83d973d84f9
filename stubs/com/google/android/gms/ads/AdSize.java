/*
 * Stand-in for Google Mobile Ads' AdSize, which no registry here serves: a size in dp.
 */
package com.google.android.gms.ads;

public class AdSize {

    private final int height;

    /**
     * Width is dropped, unlike the real AdSize.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    int getHeight() {
        return height;
    }
}
