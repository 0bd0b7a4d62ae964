/*
 * Stand-in for the IRext decoding library (net.irext.decode.sdk, not served by the registries here;
 * see README). The state of an air conditioner that a frame is built from.
 */
package net.irext.decode.sdk.bean;

public class ACStatus {
    /** Constants.ACPower */
    public int acPower;
    /** Constants.ACMode */
    public int acMode;
    /** Constants.ACTemperature: degrees less 16 */
    public int acTemp;
    /** 0 auto, 1 low, 2 medium, 3 high */
    public int acWindSpeed;
    /** 0 auto, 1 vertical, 2 horizontal */
    public int acWindDir;
}
