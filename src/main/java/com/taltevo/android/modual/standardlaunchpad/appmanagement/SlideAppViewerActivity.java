/*
 * Shows a read-only list of launchpad categories passed in as JSON intent extras, drawn by
 * SlideAppAdapter with an optional Navigator config. actionActivity serializes the categories and
 * config, and parseArguments deserializes them. initViews then removes apps with module id -10000,
 * drops categories that are null or had no apps, and hands the list to the adapter.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.standardlaunchpad.appmanagement.adapter.SlideAppAdapter;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Navigator;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class SlideAppViewerActivity extends BaseFragmentActivity{

	private List<LaunchPadCategoryDTO> mAppCategories;
	private DividerItemDecoration mDividerItemDecoration;
	private RecyclerView mRecyclerView;
	private SlideAppAdapter mAdapter;
	private Navigator mConfig;


	/**
	 * Either argument may be null; its extra is then omitted and the matching field stays null
	 * after parsing.
	 */
	public static void actionActivity(Context context, List<LaunchPadCategoryDTO> appShowList, Navigator config){
		Intent intent= new Intent(context,SlideAppViewerActivity.class);
		if (appShowList != null){
			intent.putExtra("appCategories", GsonHelper.toJson(appShowList));
		}
		if (config != null){
			intent.putExtra("config", GsonHelper.toJson(config));
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slide_app_viewer);

		parseArguments();
		initViews();
	}

	private void parseArguments() {

		if (getIntent() != null){
			final Bundle arguments = getIntent().getExtras();
			if (arguments != null){
				String extraCategories = arguments.getString("appCategories");
				String extraConfig = arguments.getString("config");
				if (!Utils.isNullString(extraCategories)){
					try {
						// A TypeToken is needed because List<LaunchPadCategoryDTO> loses its
						// element type at runtime. A parse failure is printed and leaves
						// mAppCategories null.
						Type typeCategories = new TypeToken<List<LaunchPadCategoryDTO>>() {}.getType();
						mAppCategories = (List<LaunchPadCategoryDTO>) GsonHelper.fromJson(extraCategories, typeCategories);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (!Utils.isNullString(extraConfig)){
					try {
						mConfig = GsonHelper.fromJson(extraConfig,Navigator.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void initViews() {
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		ColorDrawable margin = new ColorDrawable(ContextCompat.getColor(this,android.R.color.transparent));
		mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL,margin);
		mDividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_small));
		mRecyclerView.addItemDecoration(mDividerItemDecoration);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		// Null or empty categories are collected and removed after the loop. A category that
		// becomes empty only because its -10000 apps were removed stays in the list.
		if (mAppCategories != null){
			List<LaunchPadCategoryDTO> empty = new ArrayList<>();
			for (LaunchPadCategoryDTO dto : mAppCategories){
				if (dto == null || CollectionUtils.isEmpty(dto.getAppDtos()) ){
					empty.add(dto);
					continue;
				}
				List<AppDTO> removes = new ArrayList<>();
				for (AppDTO app : dto.getAppDtos()){
					if (app != null && app.getModuleId() !=null && app.getModuleId() == -10000l){
						removes.add(app);
					}
				}
				dto.getAppDtos().removeAll(removes);
			}
			mAppCategories.removeAll(empty);
		}
		// mAppCategories is null here if the extra was absent or failed to parse; mConfig is null
		// in the same cases.
		mAdapter = new SlideAppAdapter(this,mAppCategories);
		mAdapter.config(mConfig);
		mRecyclerView.setAdapter(mAdapter);
	}
}
