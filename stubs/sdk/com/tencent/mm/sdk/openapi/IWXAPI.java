// Stand-in for the WeChat open SDK's IWXAPI (libammsdk, com.tencent.mm.sdk.openapi), which no
// registry serves: only the member the app calls. The app only asks whether WeChat is installed
// before it shares to WeChat; no stand-in instance exists, so the app treats WeChat as not checked.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();
}
