/*
 * Shows a multi-select list of neighbour contacts for one organization and returns the picked
 * contacts to the caller as JSON. The static launchers pass the address model and the ids of
 * members already attached through the intent. onCreate parses them, builds the contact widget and
 * the pick-result bar, registers a contact-cache listener, then loads. Contacts are read from the
 * local cache on a background task and handed to the widget through the main-thread handler, while
 * a network request is also sent; each contact-cache change notification re-reads the cache.
 * Checking a row toggles it in mAddedMemberList, the widget and the bar together, and confirming
 * finishes with RESULT_OK.
 */
package com.taltevo.android.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加组员时进入的联系人邻里选择页
 * 带底部部分已选择的回显
 */
public class ContactChooseForNewSessionActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {
    /**
     * Organization whose contacts are listed; its id goes into both the cache key and the network
     * request, and its name becomes the title.
     */
    private AddressModel mAddressModel;
    private AddressUserType mAddressUserType;
    private Long mCurrentOrganizationId;

    /**
     * Launches with no preselected members; a null model leaves the extras empty, so the title
     * keeps its default and the organization id stays null.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, AddressModel addressModel) {
        Bundle args = new Bundle();
        if (addressModel != null) {
            args.putSerializable("addressModel", addressModel);
        }
        Intent intent = new Intent(activity, ContactChooseForNewSessionActivity.class);
        intent.putExtras(args);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Also passes member ids already in the session, but they are stored only when addressModel is
     * non-null, and parseArguments likewise reads them only when that key exists.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, AddressModel addressModel, ArrayList<String> attachList) {
        Bundle args = new Bundle();
        if (addressModel != null) {
            args.putSerializable("addressModel", addressModel);
            args.putStringArrayList("key_attach_list", attachList);
        }
        Intent intent = new Intent(activity, ContactChooseForNewSessionActivity.class);
        intent.putExtras(args);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant, so the result comes back to the fragment's onActivityResult; the intent is
     * built from the fragment's context.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode, AddressModel addressModel, ArrayList<String> attachList) {
        Bundle args = new Bundle();
        if (addressModel != null) {
            args.putSerializable("addressModel", addressModel);
            args.putStringArrayList("key_attach_list", attachList);
        }
        Intent intent = new Intent(fragment.getContext(), ContactChooseForNewSessionActivity.class);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Registered in initListener and unregistered in onDestroy, so cache callbacks stop once the
     * activity is destroyed.
     */
    private ChangeNotifier mNotifier;

    private ContactWidget mContactWidget;
    //联系人总数
    private TextView mTvContactsCount;
    private View mFooter;
    private FrameLayout mLayoutContainer;

    private PickResultBarView mPickResultBarView;

    private ArrayList<String> mAttachMemberIds = new ArrayList<>();  //当前已添加的member

    /**
     * Current selection in click order; onItemCheck decides between adding and removing with
     * contains, and the same objects are shown in the pick bar and checked in the widget.
     */
    private ArrayList<Object> mAddedMemberList = new ArrayList<Object>();  //add to current grouptalk
    /**
     * Filled from mAddedMemberList only on confirm, then serialized into the result intent.
     */
    private ArrayList<Contact> ContactList = new ArrayList<Contact>();  //to confirm return choose

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_choose_for_new_session);

        // Arguments must be parsed first because initViews reads the model for the title and the
        // attach list for the widget.
        parseArguments();

        initViews();

        // Listeners are attached after initViews, which creates the widget and the pick bar they
        // hook into.
        initListener();

        loadData();
    }

    @Override
    protected void onDestroy() {
        if (null != mNotifier) {
            mNotifier.unregister();  // 解注册
        }
        super.onDestroy();
    }

    /**
     * Extras are read only when the addressModel key is present; a missing or null model leaves
     * the organization id and user type null.
     */
    private void parseArguments() {
        Intent intent = getIntent();
        Bundle endArguments = intent.getExtras();
        if (endArguments != null) {
            if (endArguments.containsKey("addressModel")) {
                mAddressModel = (AddressModel) endArguments.getSerializable("addressModel");
                if (mAddressModel != null) {
                    mCurrentOrganizationId = mAddressModel.getId();
                    mAddressUserType = AddressUserType.fromCode(mAddressModel.getType());
                }

                ArrayList<String> attachList = endArguments.getStringArrayList("key_attach_list");
                if (attachList != null) {
                    mAttachMemberIds.addAll(attachList);
                }
            }
        }

    }

    private void initViews() {
        // The title changes only for a non-empty name.
        if (mAddressModel != null && !Utils.isNullString(mAddressModel.getName())) {
            setTitle(mAddressModel.getName());
        }

        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        // 尾部
        mFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_contacts_count, null);
        mTvContactsCount = (TextView) mFooter.findViewById(R.id.contacts_count);

        //控件
        mContactWidget = new ContactWidget(this, ContactViewType.NEIGHBOR_MULTICHOOSE, false);
        // This footer shows the total count, which updateContactWidget rewrites on every data
        // change.
        mContactWidget.addFooter(mFooter);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setAttachList(mAttachMemberIds);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutContainer.addView(mContactWidget.getView(), layoutParams);
        // Shows an empty list with a count of zero until the cache read finishes; it has to run
        // after the footer is inflated because it writes mTvContactsCount.
        updateContactWidget(new HashMap<String, List<Contact>>());

        //pickresult bar
        FrameLayout footerContainer = (FrameLayout) findViewById(R.id.layout_pickresult_container);
        mPickResultBarView = new PickResultBarView(this);
        footerContainer.addView(mPickResultBarView.getView());
    }

    private void initListener() {
        // Passing this as the listener routes contact-cache changes to onContentDirty.
        mNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.CONTACT, this).register();
        mContactWidget.setOnItemListener(mOnItemListener);

        mPickResultBarView.setOnPickBarListener(mOnPickBarListener);
    }

    private void loadData() {
        // Both loads start here: the background cache read and, right after it, the server
        // request.
        loadContactsFromCache();
        listContactsByScene();
    }

    private void loadContactsFromCache() {
        updateUI();
    }

    /**
     * Builds the same command as listContactsByScene only to obtain the request's API key, which
     * ContactCache uses to find that request's stored map; this request is never sent.
     */
    private String generateApiKey() {
        ListContactsBySceneCommand command = new ListContactsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setOrganizationId(mCurrentOrganizationId);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(this, command);
        return request.getApiKey();
    }

    /**
     * The scene token and organization id must match those in generateApiKey so that stored
     * results are looked up under the same key.
     */
    private void listContactsByScene() {
        ListContactsBySceneCommand command = new ListContactsBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setOrganizationId(mCurrentOrganizationId);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(this, command);
        executeRequest(request.call());
    }

    /**
     * Reads the cached map off the main thread, then posts the widget update to mHandler because
     * views may be touched only on the UI thread.
     */
    private void updateUI() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            protected Object doInBackground(Object weakRef, Object... params) {
                // Locking on the activity stops overlapping reloads, such as several quick cache
                // notifications, from reading at the same time.
                synchronized (ContactChooseForNewSessionActivity.this) {
                    if (isFinishing()) {
                        return null;
                    }

                    final Map<String, List<Contact>> map = ContactCache.getDataMap(ContactChooseForNewSessionActivity.this, generateApiKey());

                    // When the cache has no entry, the widget keeps what it shows instead of being
                    // cleared.
                    if (map == null)
                        return null;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateContactWidget(map);
                        }
                    });
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object o, Object o2) {

            }
        });
    }

    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run there.
     */
    private Handler mHandler = new Handler();

    /**
     * A null map becomes an empty one so the widget and the count always get a value; the count is
     * read back from the widget after setData, so it matches what the widget holds.
     */
    private void updateContactWidget(Map<String, List<Contact>> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(map);
        //设置联系人总数显示
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }

    private ContactWidget.OnItemListener mOnItemListener = new ContactWidget.OnItemListener() {

        @Override
        public void onItemClick(int position, long id, Contact entity) {
        }


        @Override
        public void onItemLongClick(int position, long id, Contact entity) {

        }

        @Override
        public void onItemCheck(int position, final Contact entity, boolean isCheck) {
            // Only contacts with a positive user id can be picked; a contact whose userId is 0 or
            // null gets the unregistered hint and is not added.
            if (entity != null && entity.getUserId() != null && entity.getUserId() > 0) {
                // Toggles on list membership, not on isCheck: a contact already selected is
                // removed from the list, unchecked and dropped from the bar, otherwise all three
                // steps add it.
                if (mAddedMemberList.contains(entity)) {
                    mAddedMemberList.remove(entity);
                    mContactWidget.unCheckContact(entity);
                    removeFromPickView(entity);
                } else {
                    mAddedMemberList.add(entity);
                    mContactWidget.checkContact(entity);
                    addToPickView(entity);
                }

            } else {
                new AlertDialog.Builder(ContactChooseForNewSessionActivity.this)
                        .setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create().show();
            }
        }
    };


    @Override
    public void onContentDirty(Uri uri) {
        // Each contact-cache change starts a fresh background read of the cache.
        loadContactsFromCache();
    }

    /**
     * Apartments use their address id and the family icon, contacts use their id, avatar URL and
     * the user icon, and any other object keeps id 0, an empty URL and the user icon.
     */
    public void addToPickView(Object object) {
        if (object == null)
            return;

        long id = 0l;
        String url = "";
        int resId = R.drawable.user_avatar_icon;
        if (object instanceof ApartmentDTO) {
            id = ((ApartmentDTO) object).getAddressId();
            resId = R.drawable.default_avatar_family;
        } else if (object instanceof Contact) {
            Contact member = (Contact) object;
            id = member.getId();
            url = member.getAvatar();
            resId = R.drawable.user_avatar_icon;
        }
        // The background is picked by id modulo the palette size, so an id always gets the same
        // colour; with five backgrounds, id 12 gets index 2.
        mPickResultBarView.addElement(object, url, Constant.BACKGROUNDS[(int) (id % Constant.BACKGROUNDS.length)], resId);
    }

    public void removeFromPickView(Object object) {
        mPickResultBarView.delElement(object);
    }


    private PickResultBarView.OnPickBarListener mOnPickBarListener = new PickResultBarView.OnPickBarListener() {
        @Override
        public void onConfirm() {
            // Confirming with nothing selected shows only a toast, worded for the family scene
            // when that is the current scene type, and the page stays open.
            if(mAddedMemberList.isEmpty()) {

                SceneType sceneType = SceneType.fromCode(SceneHelper.getSceneType());
                if (sceneType != null && sceneType == SceneType.FAMILY) {
                    ToastManager.showToastShort(ContactChooseForNewSessionActivity.this, R.string.toast_add_family_introduce);
                } else {
                    ToastManager.toast(ContactChooseForNewSessionActivity.this, R.string.toast_contact_choose);
                }
            }else{
                returnChoose();
            }
        }

        @Override
        public void onDelElement(Object object) {
            // Runs when an element is removed from the bar, so the selection list and the widget's
            // check state follow it.
            mAddedMemberList.remove(object);
            if (mContactWidget != null && object instanceof Contact) {
                mContactWidget.unCheckContact((Contact)object);
            }
        }
    };

    //to confirm return choose
    public void inviteToJoinGroup() {
        // Only Contact entries go into the result; any other object in the selection is left out.
        for(Object obj : mAddedMemberList) {
            if(obj != null && obj instanceof Contact) {
                ContactList.add((Contact)obj);
            }
        }
    }

    //confirm to return choose
    private void returnChoose(){
        inviteToJoinGroup();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the picked contacts as a JSON array string under
        // key_contact_choose_list.
        bundle.putString("key_contact_choose_list", GsonHelper.toJson(ContactList));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}
