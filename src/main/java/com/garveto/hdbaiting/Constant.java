/*
 * Sign-in app IDs for Sina, QQ and Huawei; the Huawei login link stores HUAWEI_APP_ID as the
 * fragment's appid.
 */
package com.garveto.hdbaiting;

public class Constant {
    public static final String HD_SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String HD_QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    public static final String OVERSEAS_HUAWEI_APP_ID = "YOUR_OVERSEAS_HUAWEI_APP_ID";
}
