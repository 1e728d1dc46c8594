/* Stand-in for Baidu's map SDK, which no registry serves; the stand-in does no reverse geocoding. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
