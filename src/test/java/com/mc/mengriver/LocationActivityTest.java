/*
 * Opens LocationActivity with an address extra and waits for the geocode answer. A known address
 * must centre the map on fixed coordinates with one marker. An unknown one must only toast and
 * leave the map without markers.
 */
package com.mc.mengriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The family's address on the map. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

	static LocationActivity map(String address) {
		return Robolectric.buildActivity(LocationActivity.class, new Intent().putExtra("address", address)).setup().get();
	}

	@Test
	public void knownAddressIsCentredAndMarked() throws Exception {
		final BaiduMap map = ((MapView) map("万绥村2组3号").findViewById(R.id.bmapView)).getMap();
		// The condition holds once the geocode result has given the map a target.
		Phone.settle(() -> map.getMapStatus().target != null);
		// The tolerance of 1e-9 means the centre must match the geocoder's point exactly.
		assertEquals(31.9466, map.getMapStatus().target.latitude, 1e-9);
		assertEquals(119.8287, map.getMapStatus().target.longitude, 1e-9);
		assertEquals(1, map.getMarkers().size());
	}

	@Test
	public void unknownAddressGivesToast() throws Exception {
		final BaiduMap map = ((MapView) map("火星1号").findViewById(R.id.bmapView)).getMap();
		Phone.settle(() -> "抱歉，未能找到该地址".equals(ShadowToast.getTextOfLatestToast()));
		// The failure path returns before clear and addOverlay, so no marker is placed.
		assertTrue(map.getMarkers().isEmpty());
	}
}
