/*
 * Stand-in for Baidu's map SDK listener (com.baidu.mapapi), which no package registry serves: the
 * interface through which the map engine reports its network and key state.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
