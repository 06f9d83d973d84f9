/*
 * Groups an enum whose two constants name the signal frequency bands.
 */
package com.jalsalio.address.data.bean;

public class ChannelInfo {
    //信号频率段
    public enum Ranges {
        Channel_2G,
        Channel_5G
    }
}
