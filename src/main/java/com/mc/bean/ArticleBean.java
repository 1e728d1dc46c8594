/*
 * Holds one notice as strings: id, title, a display time, body and read flag. PushReceiver fills
 * it for each pushed message, and the list adapter shows its title and datetime.
 */
package com.mc.bean;

public class ArticleBean {
	private String _id;
	private String title;
	private String datetime;
	private String content;
	/**
	 * Read flag kept as text; a freshly pushed notice gets "0".
	 */
	private String isRead;

	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getIsRead() {
		return isRead;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
}
