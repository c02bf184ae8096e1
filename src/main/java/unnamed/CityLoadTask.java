/*
 * Fetches the child cities of the tapped city off the UI thread, then opens the next selection
 * level, or shows a dialog when the request fails or returns no cities. It reads the listener's
 * adapter and position. It pushes the tapped city onto the view's shared chosen-city list and pops
 * it again, so this screen's list ends as it started. The progress dialog is dismissed on every
 * path, including exceptions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
    private CityClickListener click;

    CityLoadTask(CityClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        try {
            // 获取城市列表信息
            CityListResult result = AppUtils.loadCityList(
                    WeShopSelectCityView.getActivity(click.owner.cityView),
                    ((CityItem) click.owner.cities.get(click.position)).id);
            // 判断是否出错
            if (!result.status.success) {
                // 提示错误信息 (made on the UI thread: this one has no looper for a dialog)
                WeShopSelectCityView.getActivity(click.owner.cityView).runOnUiThread(new Runnable() { public void run() {
                new AlertDialog
                        .Builder(WeShopSelectCityView.getActivity(click.owner.cityView))
                        .setIcon(com.shemi.xiaoqingren.zch.R.drawable.icon32x32)
                        .setTitle(com.shemi.xiaoqingren.zch.R.string.prompt)
                        .setMessage(result.status.message)
                        .setNeutralButton(com.shemi.xiaoqingren.zch.R.string.close,
                                new CityLoadErrorCloseListener(CityLoadTask.this))
                        .show();
                }});
            } else {
                // A successful response may still hold no cities; that case shows the shoperror6
                // message instead of opening a level.
                if (result.hasCities) {
                    // 保存已选的城市信息
                    WeShopSelectCityView.getPreCities(click.owner.cityView).add(click.owner.cities.get(click.position));
                    // 传递城市列表信息
                    // 确定下一步的Activity
                    Intent intent = new Intent(
                            WeShopSelectCityView.getActivity(click.owner.cityView),
                            BaseActivity.class);
                    // 将数据存入内容包中
                    Bundle bundle = new Bundle();
                    // 将之前选择城市信息与现在刚选的城市信息合并
                    result.cities.addAll(0,
                            WeShopSelectCityView.getPreCities(click.owner.cityView));

                    // result.cities is now prefixed with every chosen city, including this one, so
                    // the next screen's list starts with them; it is sent along with the current
                    // level plus one.
                    bundle.putSerializable("cityListInfo", result);
                    bundle.putInt("level",
                            WeShopSelectCityView.getLevel(click.owner.cityView) + 1);
                    // The clone gives the bundle its own list, so removing the tapped city on the
                    // next line does not shrink what the next screen receives. The removal also
                    // leaves this screen's chosen list as it was before the tap.
                    bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(click.owner.cityView).clone());
                    // 将刚选择的城市信息删除
                    WeShopSelectCityView.getPreCities(click.owner.cityView).remove(WeShopSelectCityView.getPreCities(click.owner.cityView).size() - 1);
                    // 将内容包添加到Intent中
                    intent.putExtras(bundle);
                    // 启动新的Activity
                    // 创建操作对象
                    ActionItem action = new ActionItem();
                    action.type = 200005;

                    intent.putExtra("ActionItem", action);
                    // Started for a result under request code 60234, so the next level can report
                    // back to this activity.
                    WeShopSelectCityView.getActivity(click.owner.cityView).startActivityForResult(intent, 60234);
                } else {
                    // 错误提示框 (made on the UI thread, as above)
                    WeShopSelectCityView.getActivity(click.owner.cityView).runOnUiThread(new Runnable() { public void run() {
                    new AlertDialog
                            .Builder(WeShopSelectCityView.getActivity(click.owner.cityView))
                            .setIcon(com.shemi.xiaoqingren.zch.R.drawable.icon32x32)
                            .setTitle(com.shemi.xiaoqingren.zch.R.string.prompt)
                            .setMessage(com.shemi.xiaoqingren.zch.R.string.shoperror6)
                            .setNeutralButton(com.shemi.xiaoqingren.zch.R.string.close,
                                    new CityMissingCloseListener(CityLoadTask.this))
                            .show();
                    }});
                }
            }

            // Reached only when nothing threw; the catch below dismisses the dialog otherwise.
            WeShopSelectCityView.getProgressDialog(click.owner.cityView).dismiss();
        } catch (Exception exception) {
            // Any exception from the load or the intent setup ends here: the dialog is dismissed
            // and the trace is logged, with no message shown to the user.
            WeShopSelectCityView.getProgressDialog(click.owner.cityView).dismiss();
            // 输出异常日志
            exception.printStackTrace();
        }
    }
}
