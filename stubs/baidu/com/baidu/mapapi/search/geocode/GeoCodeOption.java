package com.baidu.mapapi.search.geocode;

/** Stand-in for Baidu's map SDK, which no registry serves: what to geocode. */
public class GeoCodeOption {

	String address;

	public GeoCodeOption address(String address) {
		this.address = address;
		return this;
	}
}
