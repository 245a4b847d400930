/*
 * Gives fixed answers to build-flavor checks: every boolean query returns false and getChannelName
 * returns "base_hd", so callers such as the Huawei branch of the login screen take their default
 * paths.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;

public class FlavorUtil {
	public static boolean isNoNetPadSP(Context context){
		return false;
	}

	public static boolean isHuaWei(){
		return false;
	}

	/**
	 * 是否是国外版本华为
	 */
	public static boolean isOverSeasHuaWei(){
		// Returning false makes callers pick HUAWEI_APP_ID over OVERSEAS_HUAWEI_APP_ID.
		return false;
	}

	/**
	 * 是否是国外版本华为或者国内版本华为
	 * @return True 是
	 */
	public static boolean isHuaWeiOrOverSeasHuaWei(){
		return false;
	}



	public static boolean isOther(){
		return false;
	}
	/**
	 * 是否是集成版
	 * @return True 是
	 */
	public static boolean isIntegrated() {
		return false;
	}
	/**
	 * 获取渠道名称
	 */
	public static String getChannelName() {
		return "base_hd";
	}

	public static boolean isPadSP() {
		return false;
	}

	public static boolean isGoogleHd() {
		return false;
	}

	public static boolean isGoogle() {
		return false;
	}
}
