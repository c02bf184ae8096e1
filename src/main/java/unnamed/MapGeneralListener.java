/*
 * Receives map status callbacks through MKGeneralListener. It logs each error code and warns the
 * user with a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;

public final class MapGeneralListener implements MKGeneralListener {

    @Override
    public final void onGetNetworkState(int iError) {
        // Every network-state callback shows the warning, whatever the code.
        ImageUtils.log("MyGeneralListener",
                "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ImageUtils.log("MyGeneralListener",
                "onGetPermissionState error is " + iError);
        // Only an error code of 0 shows the warning and sets mapPermissionGranted to false on the
        // application; other codes are only logged.
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG)
                    .show();
            MyApplication.instance.mapPermissionGranted = false;
        }
    }

}
