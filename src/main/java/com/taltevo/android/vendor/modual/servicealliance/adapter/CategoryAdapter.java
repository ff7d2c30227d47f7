/*
 * Backs a ListView-style widget with service-alliance categories, one row each, showing a logo and
 * a name. getView reuses the convert view when one is given and keeps a ViewHolder in the view's
 * tag, so repeated binds skip the findViewById lookups.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDTO;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter{
	private static final String TAG = CategoryAdapter.class.getSimpleName();

	/**
	 * The constructor replaces this initial list with the caller's list reference, so later
	 * changes the caller makes to that list show up here after a refresh.
	 */
	private ArrayList<ServiceAllianceCategoryDTO> mServiceAllianceCategoryDTOs = new ArrayList<ServiceAllianceCategoryDTO>();
	public CategoryAdapter(ArrayList<ServiceAllianceCategoryDTO> serviceAllianceCategoryDTOs) {
		mServiceAllianceCategoryDTOs = serviceAllianceCategoryDTOs;
	}

	@Override
	public int getCount() {
		return mServiceAllianceCategoryDTOs.size();
	}

	@Override
	public ServiceAllianceCategoryDTO getItem(int position) {
		return mServiceAllianceCategoryDTOs.get(position);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the item id, so ids are not stable when the list changes.
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.recycler_item_service_alliance_category, parent, false);
		}
		ViewHolder holder = getHolder(view);

		ServiceAllianceCategoryDTO item = getItem(position);
		holder.bindData(item);

		return view;
	}

	private CategoryAdapter.ViewHolder getHolder(View convertView) {
		// The holder is created on the first bind of a view and cached in its tag for reuse.
		CategoryAdapter.ViewHolder holder = (CategoryAdapter.ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new CategoryAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private NetworkImageView logo;
		private TextView title;

		public ViewHolder(View view) {
			super(view);
			logo = (NetworkImageView)view.findViewById(R.id.logo);
			// The logo is set up once per holder here rather than on every bind.
			logo.setConfig(new NetworkImageView.Config(1));
			title = (TextView)view.findViewById(R.id.title);
		}

		public void bindData(ServiceAllianceCategoryDTO item){
			// Long names get a smaller font: more than 6 characters uses size 14, otherwise 16.
			// For example, a 7-character name gets 14 and a 6-character name gets 16.
			if (!TextUtils.isEmpty(item.getName())) {
				title.setText(item.getName());
				if (item.getName().length() > 6) {
					title.setTextSize(14);
				} else {
					title.setTextSize(16);
				}
			}
			// Loads the logo URL into the image view, with default_bg as the fallback drawable.
			RequestManager.applyPortrait(logo,
					R.drawable.default_bg,
					item.getLogoUrl());
		}
	}
}
