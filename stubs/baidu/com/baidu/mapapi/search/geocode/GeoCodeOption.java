/* Stand-in for Baidu's map SDK, which no registry serves: what to geocode. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

	String address;

	public GeoCodeOption address(String address) {
		this.address = address;
		return this;
	}
}
