/* Stand-in for Baidu's map SDK, which no registry serves: a plain map area, with a grid, and its markers at their points
 * around the centre (one pixel for about a metre). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

	private static final double PIXELS_PER_DEGREE = 100000;
	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Empty in this stub, like onPause; Baidu's MapView resumes and pauses the map's rendering
	 * here.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xDC));
		paint.setColor(Color.rgb(0xC8, 0xD4, 0xBC));
		for (int i = 0; i < getWidth(); i += 80) {
			canvas.drawLine(i, 0, i, getHeight(), paint);
		}
		for (int i = 0; i < getHeight(); i += 80) {
			canvas.drawLine(0, i, getWidth(), i, paint);
		}
		LatLng centre = map.getMapStatus().target;
		for (MarkerOptions marker : map.getMarkers()) {
			Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.getIcon().resourceId);
			float x = getWidth() / 2f, y = getHeight() / 2f;
			if (centre != null) {
				x += (float) ((marker.getPosition().longitude - centre.longitude) * PIXELS_PER_DEGREE);
				y -= (float) ((marker.getPosition().latitude - centre.latitude) * PIXELS_PER_DEGREE);
			}
			canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
		}
	}
}
