/*
 * Keeps the login person id, social id, password and remember flag in the private "LoginInfo"
 * preferences, with a copy held in fields. The constructor fills the fields from the stored
 * values, and save writes both. The getters read only the fields, so a save made through another
 * instance is not seen until this one is rebuilt.
 */
package com.mc.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mc.bean.LoginInfo;

public class LoginInfoUtils {
	public Context context;
	
	private String sPersonId;
	private String sSocialId;
	private String sPassword; 
	private Boolean sIsRemember;
	
	public LoginInfoUtils(Context context){
		this.context = context;
		this.sPersonId = "";
		this.sSocialId = "";
		this.sPassword = "";
		this.sIsRemember = false;
		// The defaults above are replaced at once by stored values; missing keys give "" and
		// false.
		setLoginInfo(getLoginInfo());
	}
	
	/**
	 * Reads the preferences afresh on each call without touching the cached fields.
	 */
	public LoginInfo getLoginInfo(){
		LoginInfo bean = new LoginInfo();
		SharedPreferences preferences = context.getSharedPreferences("LoginInfo",Context.MODE_PRIVATE);
		bean.setPersonId(preferences.getString("PersonId", ""));
		bean.setSocialId(preferences.getString("SocialId", ""));
		bean.setRemember(preferences.getBoolean("IsRemember", false));
		bean.setPassword(preferences.getString("Password", ""));
		return bean;
	}
	
	public void setLoginInfo(LoginInfo bean){
		this.sPersonId = bean.getPersonId();
		this.sSocialId = bean.getSocialId();
		this.sPassword = bean.getPassword();
		this.sIsRemember = bean.isRemember();
	}
	
	/**
	 * Updates the fields first, then writes the same four values under the keys that getLoginInfo
	 * reads.
	 */
	public void save(String personId, String socialId, String passWord, boolean isRemember) {
		SharedPreferences preferences = context.getSharedPreferences("LoginInfo",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();  
		//保存到成员变量
		sPersonId = personId;
		sSocialId = socialId;
		sPassword = passWord;
		sIsRemember = isRemember;
		//保存到文件
		editor.putString("PersonId", personId);
		editor.putString("SocialId", socialId);
		editor.putString("Password", passWord);
		editor.putBoolean("IsRemember", isRemember);
		// commit writes synchronously on the calling thread, so the values are on disk when save
		// returns.
		editor.commit(); 
	}

	public String getsPersonId() {
		return sPersonId;
	}

	public String getsSocialId() {
		return sSocialId;
	}

	public String getPassword() {
		return sPassword;
	}

	public Boolean getIsRemember() {
		return sIsRemember;
	}
	
	
}
