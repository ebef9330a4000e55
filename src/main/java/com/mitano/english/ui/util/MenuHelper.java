/*
 * Reads the car_brand raw JSON resource and parses it with Gson into a list of sort models for the
 * menu.
 */
package com.mitano.english.ui.util;

import android.content.Context;

import com.mitano.english.R;
import com.mitano.english.ui.model.SortListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MenuHelper {

	private Context context;

	public MenuHelper(Context context) {
		this.context = context;
	}

	/**
	 * 从json文件中获取品牌列表
	 * 
	 * @return List<SortListModel>
	 */

	public List<SortListModel> getBrandList() {
		String json = TestUtil.readTextFileFromRawResourceId(context,
				R.raw.car_brand);
		// The TypeToken subclass carries the full List<SortListModel> type, which Gson needs to
		// build the list elements as SortListModel.
		return new Gson().fromJson(json,
				new TypeToken<List<SortListModel>>() {
				}.getType());
	}

}
