/*
 * Lazily builds one shared holder of a Volley request queue and an image loader whose bitmaps sit
 * in a small in-memory LRU cache. getInstance is synchronized and keeps only the application
 * context, so any Activity may call it without being held. It also provides a directory under the
 * app cache path for stored API answers.
 */
package com.mc.httputils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.mc.util.FileUtils;

import java.io.File;

/**
 * 全应用共用一个请求队列和图片加载器
 */
public class VolleyTool {

	private static VolleyTool mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	private VolleyTool(Context context) {
		mRequestQueue = Volley.newRequestQueue(context);
		mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
			// sizeOf is not overridden, so the limit counts entries: at most 20 bitmaps, with the
			// least recently used dropped first.
			private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				return mCache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				mCache.put(url, bitmap);
			}
		});
	}

	public static synchronized VolleyTool getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new VolleyTool(context.getApplicationContext());
		}
		return mInstance;
	}

	public RequestQueue getmRequestQueue() {
		return mRequestQueue;
	}

	public ImageLoader getmImageLoader() {
		return mImageLoader;
	}

	/**
	 * 接口数据的缓存目录
	 */
	public File getStringCacheFile() {
		File file = new File(FileUtils.getCachePath(), "string");
		// mkdirs runs on every call so the directory exists even after the cache was cleared; its
		// result is ignored.
		file.mkdirs();
		return file;
	}
}
