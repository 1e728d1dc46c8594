/* Stand-in for Baidu's map SDK, which no registry serves: looks the address up in addresses.txt beside this class (the
 * server stand-in's household addresses, tab-separated with latitude and longitude) and answers on
 * the main thread, RESULT_NOT_FOUND for any other address. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean geocode(GeoCodeOption option) {
		final GeoCodeResult result = new GeoCodeResult(lookUp(option.address));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}

	private static LatLng lookUp(String address) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				GeoCoder.class.getResourceAsStream("addresses.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] cols = line.split("\t");
				if (cols.length == 3 && cols[0].equals(address)) {
					return new LatLng(Double.parseDouble(cols[1]), Double.parseDouble(cols[2]));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
