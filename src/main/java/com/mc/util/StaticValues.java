/*
 * Holds the server base addresses, read from system properties with built-in defaults, and the
 * page addresses built from them.
 */
package com.mc.util;

public class StaticValues {

	public static String HTTPURL = System.getProperty("mengriver.server", "http://server.example");
	public static String UPDATE_URL = System.getProperty("mengriver.update.server", "http://192.168.1.61:86");
	/**
	 * These are joined once when the class loads, so assigning HTTPURL afterwards does not change
	 * them.
	 */
	public static String LOGIN_ACTION = HTTPURL + "/Phone/Login.aspx";
	public static String GET_PICTURE = HTTPURL;
	public static String GET_FAMILYINFO_ACTION = HTTPURL
			+ "/Phone/FarmilyInfo.aspx";
	public static String GET_RESULT_ACTION = HTTPURL
			+ "/Phone/FarmilyInfo_search.aspx";
	public static String GET_PERSONINFO_ACTION = HTTPURL
			+ "/Phone/PersonInfo.aspx";
	public static String GetNewVersion_action = HTTPURL + "/Phone/getVersion.aspx";
	/**
	 * Only the version check is built on UPDATE_URL rather than HTTPURL.
	 */
	public static String CHECK_VERSION_ACTION = UPDATE_URL + "/Phone/Andorid_chk.aspx";
}
