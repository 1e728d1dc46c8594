/*
 * Read-only household record with getters and no setters. Every value is kept as a string, the
 * counts and numbers included, so callers format them themselves.
 */
package com.mc.bean;

/**
 * Gson-mapped household record; pernum is the member count and pname the householder.
 */
public class FamilyInfo {
	private String name;
	private String fgroup;
	private String fnum;
	private String pernum;
	private String pname;
	private String pphoto;
	private String pphone;
	private String faddress;

	public String getName() {
		return name;
	}
	public String getFgroup() {
		return fgroup;
	}
	public String getFnum() {
		return fnum;
	}
	public String getPernum() {
		return pernum;
	}
	public String getPname() {
		return pname;
	}
	public String getPphoto() {
		return pphoto;
	}
	public String getPphone() {
		return pphone;
	}
	public String getFaddress() {
		return faddress;
	}
}
