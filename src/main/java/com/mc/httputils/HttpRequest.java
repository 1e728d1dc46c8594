/*
 * Builds the full address from url and params, derives the cache file from it, and queues a Volley
 * StringRequest on the shared queue. The success path stores the body before delivering it, and
 * the error path reads the stored body back. setCache has to come before get, because get fixes
 * the cache file when it builds the request.
 */
package com.mc.httputils;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mc.util.MD5;
import com.mc.util.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET请求，结果在主线程交给回调，失败时为null；设置缓存目录后，失败时返回同一地址上次的结果
 */
public class HttpRequest {

	private Context context;
	private HttpRequestCallback<String> callback;
	private File cacheDir;

	public HttpRequest(Context context, HttpRequestCallback<String> callback) {
		this.context = context;
		this.callback = callback;
	}

	public void setCache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public void get(String url, String params, boolean shouldCache) {
		// When params is empty, no '?' is added and the url is used as it is.
		final String fullUrl = TextUtils.isEmpty(params) ? url : url + "?" + params;
		// 缓存文件名由完整地址得出
		final File cache = cacheDir == null ? null : new File(cacheDir, MD5.toMD5(fullUrl));
		StringRequest request = new StringRequest(fullUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (cache != null) {
					try {
						// A failed write is only logged, and the fresh response is still
						// delivered.
						Files.write(cache.toPath(), response.getBytes(StandardCharsets.UTF_8));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				callback.onResult(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				String cached = null;
				if (cache != null && cache.exists()) {
					try {
						cached = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// cached stays null when there is no cache directory, no file yet, or the read
				// fails.
				callback.onResult(cached);
			}
		});
		// This switches Volley's own HTTP cache, which is separate from the file cache above.
		request.setShouldCache(shouldCache);
		VolleyTool.getInstance(context).getmRequestQueue().add(request);
	}
}
