// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapPoi (not served): the stand-in map has no POI icons to tap. */
public class MapPoi {
}
