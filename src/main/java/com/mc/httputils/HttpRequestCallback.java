/*
 * One-method callback through which HttpRequest hands over the response body, or null on failure.
 */
package com.mc.httputils;

public interface HttpRequestCallback<T> {
	public void onResult(T result);
}
