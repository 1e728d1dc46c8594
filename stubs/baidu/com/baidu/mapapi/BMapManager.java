/* Stand-in for Baidu's map SDK, which no registry serves; the app only declares a field of this type. */
package com.baidu.mapapi;

public class BMapManager {
}
