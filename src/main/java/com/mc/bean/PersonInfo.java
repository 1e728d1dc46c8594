/*
 * Plain holder for one family member's fields. The search adapter fills a list of these from
 * member JSON with Gson, which matches JSON keys to these field names.
 */
package com.mc.bean;

public class PersonInfo {
	private String pid;
	private String pname;
	private String fid;
	private String psfznum;
	private String pssnum;
	private String pphone;
	private String prelation;
	/**
	 * Gson uses field names as declared, so this field and Ppolistics expect capitalised keys in
	 * the JSON, while their accessors are named getPphoto and getPpolistics.
	 */
	private String Pphoto;
	private String Ppolistics;
	private String healthtype;//状况类别
	private String severetype;//重大疾病类别
	private String disabilitytype;//残疾类型
	private String pmarrstate;//婚姻状态
	
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getPname() {
		return pname;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getPsfznum() {
		return psfznum;
	}
	public void setPsfznum(String psfznum) {
		this.psfznum = psfznum;
	}
	public String getPssnum() {
		return pssnum;
	}
	public void setPssnum(String pssnum) {
		this.pssnum = pssnum;
	}
	public String getPphone() {
		return pphone;
	}
	public void setPphone(String pphone) {
		this.pphone = pphone;
	}
	public String getPrelation() {
		return prelation;
	}
	public void setPrelation(String prelation) {
		this.prelation = prelation;
	}
	public String getPphoto() {
		return Pphoto;
	}
	/**
	 * Assigns without this because the parameter name differs from the field's capitalised name.
	 */
	public void setPphoto(String pphoto) {
		Pphoto = pphoto;
	}
	public String getPpolistics() {
		return Ppolistics;
	}
	public void setPpolistics(String ppolistics) {
		Ppolistics = ppolistics;
	}
	public String getHealthtype() {
		return healthtype;
	}
	public void setHealthtype(String healthtype) {
		this.healthtype = healthtype;
	}
	public String getSeveretype() {
		return severetype;
	}
	public void setSeveretype(String severetype) {
		this.severetype = severetype;
	}
	public String getDisabilitytype() {
		return disabilitytype;
	}
	public void setDisabilitytype(String disabilitytype) {
		this.disabilitytype = disabilitytype;
	}
	public String getPmarrstate() {
		return pmarrstate;
	}
	public void setPmarrstate(String pmarrstate) {
		this.pmarrstate = pmarrstate;
	}
	
}
