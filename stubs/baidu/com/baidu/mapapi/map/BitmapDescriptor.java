/* Stand-in for Baidu's map SDK, which no registry serves: a marker image taken from a drawable. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
