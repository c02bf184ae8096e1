/*
 * Handles a tap on a city row. Rows before the current level close the screen. Other rows either
 * load the next level on a worker thread or, at level 2, return every chosen city to the caller.
 * The progress dialog is shown before each branch and dismissed after it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrador.client2783702.view.WeShopSelectCityView;

final class CityClickListener implements View.OnClickListener {
    final CityListAdapter owner;
    final int position;

    CityClickListener(CityListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WeShopSelectCityView.getProgressDialog(owner.cityView).show();

        // Positions below the level count as going back. For example, at level 2, tapping row 0
        // finishes with result 10001, and tapping row 1 finishes with no result set.
        if (position < WeShopSelectCityView.getLevel(owner.cityView)) {
            if (position == 1) {
                WeShopSelectCityView.getActivity(owner.cityView).finish();
            } else if (position == 0) {
                if (WeShopSelectCityView.getLevel(owner.cityView) == 2) {
                    WeShopSelectCityView.getActivity(owner.cityView).setResult(10001);
                }

                WeShopSelectCityView.getActivity(owner.cityView).finish();
            }
        } else {
            if (WeShopSelectCityView.getLevel(owner.cityView) < 2) {
                // 不是最后一级，进行下一步
                new Thread(new CityLoadTask(this)).start();
            } else {
                // At level 2 the tapped city joins the chosen list, which is sent under "preCity"
                // with result 10000.
                WeShopSelectCityView.getPreCities(owner.cityView).add(owner.cities.get(position));
                // 最后一级
                // 用Intent传递数据
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(owner.cityView));

                intent.putExtras(bundle);
                // 设置结果并关闭Activity
                WeShopSelectCityView.getActivity(owner.cityView).setResult(10000,
                        intent);

                WeShopSelectCityView.getActivity(owner.cityView).finish();
            }
        }

        WeShopSelectCityView.getProgressDialog(owner.cityView).dismiss();
    }
}
