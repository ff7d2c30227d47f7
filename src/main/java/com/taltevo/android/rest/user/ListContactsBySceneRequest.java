/*
 * Lists contacts for a scene and refreshes the contact cache off the calling thread. The task
 * converts SceneContactDTOs into Contacts and stores them under this request's api key. It then
 * reads the grouped map back from the cache, posts it on the default EventBus for subscribers of
 * Map<String, List<Contact>>, and saves the current time as the last refresh for this user.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ListContactsBySceneRequest extends RestRequestBase {

	public ListContactsBySceneRequest(Context context, ListContactsBySceneCommand cmd) {
		super(context, cmd);
		setApi("/ui/user/listContactsByScene");
		setResponseClazz(UserListContactsBySceneRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();
		// The response is read and cached inside the task, not on the thread that delivered the
		// result.
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

			@Override
			protected Object doInBackground(Object ref, Object... params) {
				UserListContactsBySceneRestResponse response = (UserListContactsBySceneRestResponse) ListContactsBySceneRequest.this.getRestResponse();
				ListContactBySceneRespose resp = response.getResponse();

				// With no payload, nothing is cached, no event is posted and no timestamp is
				// saved.
				if (null != resp) {
					List<SceneContactDTO> contacts = resp.getContacts();

					ContactCache.updateContactData(ListContactsBySceneRequest.this.getContext(),
							ListContactsBySceneRequest.this.getApiKey(), Contact.toContacts(contacts));

			        // 返回结果，使用EventBus
					Map<String, List<Contact>> dataMap = ContactCache.getDataMap(ListContactsBySceneRequest.this.getContext(),
							ListContactsBySceneRequest.this.getApiKey());
					// The map posted is the one read back from the cache, so subscribers get the
					// cache's grouping, not the raw list.
					EventBus.getDefault().post(dataMap);
                    // The key is the api key followed by the uid, so each user keeps a separate
                    // refresh time.
                    LocalPreferences
                            .saveLong(ListContactsBySceneRequest.this.getContext(),
                                    ListContactsBySceneRequest.this.getApiKey()
                                            + LocalPreferences.getUid(ListContactsBySceneRequest.this.getContext()),
                                    System.currentTimeMillis());
				}

				return null;
			}
		});
	}
}
