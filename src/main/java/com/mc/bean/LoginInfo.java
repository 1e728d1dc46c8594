/*
 * Carries what a login needs: person id, social id, password and whether to remember them. The
 * three ids are plain strings with no checks, and only remember is typed.
 */
package com.mc.bean;

public class LoginInfo {
	private String personId;
	private String socialId;
	private String password;
	/**
	 * Stays false until set.
	 */
	private boolean remember;

	public String getPersonId() {
		return personId;
	}
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	public String getSocialId() {
		return socialId;
	}
	public void setSocialId(String socialId) {
		this.socialId = socialId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public boolean isRemember() {
		return remember;
	}
	public void setRemember(boolean remember) {
		this.remember = remember;
	}
}
