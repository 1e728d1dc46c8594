/*
 * Answer of a version check: the version number, a text describing the update and the package
 * download address, all strings.
 */
package com.mc.bean;

public class UpdateBean {
	private String versionNumber;
	private String updateContent;
	private String apkUrl;

	public String getVersionNumber() {
		return versionNumber;
	}
	public String getUpdateContent() {
		return updateContent;
	}
	public String getApkUrl() {
		return apkUrl;
	}
}
