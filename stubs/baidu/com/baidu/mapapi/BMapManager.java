package com.baidu.mapapi;

/** Stand-in for Baidu's map SDK, which no registry serves; the app only declares a field of this type. */
public class BMapManager {
}
