/*
 * Stand-in for Baidu's map SDK overlay base (com.baidu.mapapi.map.Overlay), which no package
 * registry serves: something drawn over a MapView.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
