package com.valrador.client2783702.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

import unnamed.ActivityResultListener;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;

/**
 * The area picker (action type 200005), one screen per level: 0 provinces, 1 cities, 2 districts.
 * It shows "cityListInfo" (the places picked on the earlier levels first, then the places to pick
 * from); "preCity" holds the picked ones. A pick at level 2 returns all three (result 10000 with
 * "preCity"), and each screen below passes that on; 10001 (back to the provinces) closes the level
 * below too.
 */
public class WeShopSelectCityView extends LinearLayout {

	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private int level;
	private ArrayList preCities;

	public WeShopSelectCityView(Context context) {
		super(context);
		inflate(context, R.layout.shop_city_list, this);
	}

	public final void bind(final BaseActivity activity) {
		this.activity = activity;
		this.progressDialog = LoadingDialog.create(activity);
		Intent intent = activity.getIntent();
		this.level = intent.getIntExtra("level", 0);
		this.preCities = intent.getParcelableArrayListExtra("preCity");
		if (this.preCities == null) {
			this.preCities = new ArrayList();
		}
		CityListResult result = (CityListResult) intent.getSerializableExtra("cityListInfo");
		((ListView) findViewById(R.id.citylist)).setAdapter(new CityListAdapter(this, activity, result.cities));
		activity.addResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 60234 && resultCode == 10000) {
					activity.setResult(10000, data);
					activity.finish();
				} else if (requestCode == 60234 && resultCode == 10001) {
					activity.finish();
				}
			}
		});
		activity.hideLoading();
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
