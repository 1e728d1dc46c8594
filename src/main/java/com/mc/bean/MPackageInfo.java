/*
 * Reads this app's PackageInfo once, at construction, and exposes its version code, version name
 * and package name through getters.
 */
package com.mc.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class MPackageInfo {
	
	private Context context;
	private PackageInfo packageInfo;
	
	public MPackageInfo(Context context){
		this.context=context;
		this.packageInfo=getAppPackageInfo();
	}
	
	/**
	 * 获取当前应用的PackageInfo
	 * @return PackageInfo
	 */
	public PackageInfo getAppPackageInfo(){
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = new PackageInfo();

		// If the lookup fails, the empty PackageInfo created above is returned, so the getters
		// give 0 or null instead of throwing.
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}
	
	public int getVersionCode(){
		return packageInfo.versionCode;
	}
	
	public String getVersionName(){
		return packageInfo.versionName;
	}
	
	public String getPackageName (){
		return packageInfo.packageName;
	}
}
