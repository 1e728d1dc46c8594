package com.baidu.mapapi.search.geocode;

/** Stand-in for Baidu's map SDK, which no registry serves. */
public interface OnGetGeoCoderResultListener {

	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
