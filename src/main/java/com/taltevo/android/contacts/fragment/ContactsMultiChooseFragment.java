package com.taltevo.android.contacts.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The contact list of ContactsMultiChooseActivity: the scene's contacts from the cache (refreshed
 * from the server), with check boxes. Checking a contact adds it to the activity's picks and pick
 * bar; removing it from the bar unchecks it here. Contacts already in the group (the attach list)
 * can't be picked, and unregistered ones only when the activity allows it.
 */
public class ContactsMultiChooseFragment extends BaseFragment implements ContactWidget.OnItemListener,
        ContactsMultiChooseActivity.ContainerListener, ChangeNotifier.ContentListener {

    private ContactsMultiChooseActivity mActivity;
    private ContactWidget mContactWidget;
    private ChangeNotifier mNotifier;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mOrganizationId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be ContactsMultiChooseActivity, or this cast throws.
        mActivity = (ContactsMultiChooseActivity) getActivity();
        mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR_MULTICHOOSE);
        mContactWidget.setIndexBarVisibility(true);
        // Members already in the group cannot be picked.
        mContactWidget.setAttachList(mActivity.getAttachMemberIdList());
        mContactWidget.setOnItemListener(this);
        // Picks the activity already holds are checked again, so a recreated view keeps them.
        for (Contact contact : mActivity.getAddedMemberList()) {
            mContactWidget.checkContact(contact);
        }
        return mContactWidget.getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the activity's intent; 0 means no organization, and the command then names
        // none.
        mOrganizationId = mActivity.getIntent().getLongExtra("organizationId", 0);
        String title = mActivity.getActionBarTitle();
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        // Removed again in onDestroyView, as is the cache notifier.
        mActivity.addContactContainerListener(this);
        // A change to the contact cache reloads the list, so the server reply shows once it is
        // cached.
        mNotifier = new ChangeNotifier(mActivity, new Uri[]{CacheProvider.CacheUri.CONTACT}, this).register();
        // Cached contacts show first, then the server request refreshes them.
        loadFromCache();
        executeRequest(newRequest().call());
    }

    @Override
    public void onDestroyView() {
        mActivity.removeContactsContainerListener(this);
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        super.onDestroyView();
    }

    private ListContactsBySceneRequest newRequest() {
        ListContactsBySceneCommand command = new ListContactsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        if (mOrganizationId > 0) {
            command.setOrganizationId(mOrganizationId);
        }
        return new ListContactsBySceneRequest(mActivity, command);
    }

    /** Reads the cached contacts off the main thread and shows them on it. */
    private void loadFromCache() {
        // The cache entry is keyed by the request's api key, so this must be built from the same
        // command as the request.
        final String apiKey = newRequest().getApiKey();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mActivity) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                // Runs off the main thread; a null map leaves the list as it is.
                final Map<String, List<Contact>> map = ContactCache.getDataMap(mActivity, apiKey);
                if (map != null) {
                    mHandler.post(() -> {
                        // The fragment may have been removed before the post runs.
                        if (isAdded()) {
                            mContactWidget.setData(map);
                        }
                    });
                }
                return null;
            }
        });
    }

    @Override
    public void onContentDirty(Uri uri) {
        loadFromCache();
    }

    @Override
    public void onItemClick(int position, long id, Contact item) {
    }

    @Override
    public void onItemLongClick(int position, long id, Contact item) {
    }

    @Override
    public void onItemCheck(int position, Contact item, boolean isChecked) {
        // A contact counts as registered only with a positive user id.
        boolean registered = item.getUserId() != null && item.getUserId() > 0;
        if (!registered && !mActivity.getCanChooseUnsignup()) {
            // The picks are left unchanged when the dialog shows.
            new AlertDialog.Builder(mActivity).setMessage(R.string.contacts_unregister_hint)
                    .setPositiveButton(R.string.contacts_i_know, null).create().show();
            return;
        }
        ArrayList<Contact> added = mActivity.getAddedMemberList();
        if (isChecked) {
            // In single mode every earlier pick is unchecked and removed from the bar before the
            // new one is added.
            if (mActivity.getChooseMode() == ContactsMultiChooseActivity.ChooseMode.SINGLE) {
                for (Contact contact : new ArrayList<>(added)) {
                    mContactWidget.unCheckContact(contact);
                    mActivity.subViewByModel(contact);
                }
                added.clear();
            }
            added.add(item);
            mContactWidget.checkContact(item);
            mActivity.addView(item);
        } else {
            // Removed by equals, so the contact must match the instance that was added.
            added.remove(item);
            mContactWidget.unCheckContact(item);
            mActivity.subViewByModel(item);
        }
    }

    @Override
    public void onContainerItemClick(Object object) {
        if (object instanceof Contact) {
            // Only the check box changes here; the pick list and the bar belong to the activity.
            mContactWidget.unCheckContact((Contact) object);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is not consumed here, so the activity handles it.
        return false;
    }
}
