/*
 * One result row of a person search, holding pid, name, group, psfznum and address as strings,
 * readable through getters only.
 */
package com.mc.bean;

public class SearchResultInfo {
	private String pid;
	private String pname;
	private String fgroup;
	private String psfznum;
	private String faddress;

	public String getPid() {
		return pid;
	}
	public String getPname() {
		return pname;
	}
	public String getFgroup() {
		return fgroup;
	}
	public String getPsfznum() {
		return psfznum;
	}
	public String getFaddress() {
		return faddress;
	}
}
