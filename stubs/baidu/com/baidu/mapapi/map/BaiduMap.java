/* Stand-in for Baidu's map SDK, which no registry serves: keeps the centre and the markers that it is given and has its
 * MapView draw them. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private final MapView view;
	private MapStatus status = new MapStatus(null);
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapStatus(MapStatusUpdate update) {
		status = new MapStatus(update.target);
		view.invalidate();
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void addOverlay(MarkerOptions options) {
		markers.add(options);
		view.invalidate();
	}

	public void clear() {
		markers.clear();
		view.invalidate();
	}

	/** The stand-in's own: the markers on the map, for MapView and checks. */
	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
