/*
 * Stores and queries articles in the article table through DBOpenHelper, mapping each row to an
 * ArticleBean. isread is kept as text: updateRecord and updateAllRecord write "1", and
 * getUnreadArticles selects rows equal to "0", so only rows saved with "0" count as unread. Ids
 * are read back as strings from the integer article_id column.
 */
package com.mc.dbutil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mc.bean.ArticleBean;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {

	private DBOpenHelper dbHelper;

	public DBUtil(Context context) {
		dbHelper = new DBOpenHelper(context);
	}
	
	public void saveArticle(ArticleBean article){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Leaves out article_id so SQLite assigns the next autoincrement key; any id on the bean
		// is not stored.
		db.execSQL("insert into article (title,time,content,isread) values(?,?,?,?)",new Object[]{article.getTitle(),article.getDatetime(),article.getContent(),article.getIsRead()});
	}
	
	
	public List<ArticleBean> getAllArticles(){
		List<ArticleBean> articleList = new ArrayList<ArticleBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Columns are found by name, so their order in the table does not affect the mapping.
		Cursor cursor = db.rawQuery("select * from article",null);
		if(cursor != null){
			while(cursor.moveToNext()){
				String _id = cursor.getString(cursor.getColumnIndex("article_id"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String datetime = cursor.getString(cursor.getColumnIndex("time"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				String isread = cursor.getString(cursor.getColumnIndex("isread"));
				ArticleBean article = new ArticleBean();
				article.set_id(_id);
				article.setTitle(title);
				article.setDatetime(datetime);
				article.setContent(content);
				article.setIsRead(isread);
				articleList.add(article);
			}
			cursor.close();
			return articleList;
		}
		return articleList;
	}
	
	public void delete(String _id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from article where article_id = ?",new Object[]{_id});
	}
	
	public void updateRecord(String _id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("update article set isread = ? where article_id = ?",new Object[]{"1",_id});
		// Closes the connection after the update; saveArticle and delete leave theirs open.
		db.close();
	}
	
	
	public void updateAllRecord(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("update article set isread = ?",new Object[]{"1"});
		db.close();
	}
	
	
	public List<ArticleBean> getUnreadArticles(){
		List<ArticleBean> unreadarticleList = new ArrayList<ArticleBean>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Only an exact "0" matches; a row saved with null or any other value is not returned.
		Cursor cursor = db.rawQuery("select * from article where isread = ?",new String[]{"0"});
		if(cursor != null){
			while(cursor.moveToNext()){
				String _id = cursor.getString(cursor.getColumnIndex("article_id"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String datetime = cursor.getString(cursor.getColumnIndex("time"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				String isread = cursor.getString(cursor.getColumnIndex("isread"));
				ArticleBean article = new ArticleBean();
				article.set_id(_id);
				article.setTitle(title);
				article.setDatetime(datetime);
				article.setContent(content);
				article.setIsRead(isread);
				unreadarticleList.add(article);
			}
			cursor.close();
			return unreadarticleList;
		}
		return unreadarticleList;
	}
}
