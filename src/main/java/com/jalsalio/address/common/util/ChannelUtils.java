/*
 * Maps a Wi-Fi frequency in MHz to its channel number, picking the band first with getRange.
 */
package com.jalsalio.address.common.util;

import com.jalsalio.address.data.bean.ChannelInfo;

public class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * The Wi-Fi channel of a frequency in MHz; -1 outside the 2.4 GHz and 5 GHz bands.
     */
    public static int getChannel(int frequency) {
        ChannelInfo.Ranges range = getRange(frequency);
        if (range == null) {
            return -1;
        }
        switch (range) {
            case Channel_2G:
                // 2437 gives (2437-2407)/5 = 6; 2484 is channel 14, off the 5 MHz grid.
                return frequency == 2484 ? 14 : (frequency - 2407) / 5;
            default:
                // 5180 gives (5180-5000)/5 = 36; the band's range spans channels 32 to 177.
                return (frequency - 5000) / 5;
        }
    }

    private static ChannelInfo.Ranges getRange(int frequency) {
        if (frequency >= 2412 && frequency <= 2484) {
            return ChannelInfo.Ranges.Channel_2G;
        }
        if (frequency >= 5160 && frequency <= 5885) {
            return ChannelInfo.Ranges.Channel_5G;
        }
        return null;
    }
}
