/*
 * Hosts a contact-picking fragment and collects the people or homes chosen in it, then hands them
 * back to the caller as an activity result. Static launchers hide the keyboard, pack the options
 * into Intent extras and start this activity for a result. onCreate reads those extras, builds the
 * pick-result bar, seeds it with any preselected contacts and then attaches the fragment, which
 * reads its configuration back through the public getters. The fragment and the bar share
 * mAddedMemberList. Deletions in the bar are passed to registered ContainerListeners. Confirming
 * either opens a share dialog (SHARE type) or returns the selection as Gson JSON strings (NORMAL
 * type or the single-mode menu).
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.List;

public class ContactsMultiChooseActivity extends BaseFragmentActivity {
    private static final String TAG = ContactsMultiChooseActivity.class.getSimpleName();
    /**
     * Extra keys written by the launchers and read by parseArgument. The two public list keys and
     * KEY_ORGANIZATION name the result extras that callers read back. The organization id travels
     * under the literal key "organizationId" instead.
     */
    private static final String KEY_ATTACH_LIST = "key_attach_list";
    public static final String KEY_APARTMENT_CHOOSE_LIST = "key_apartment_choose_list";
    public static final String KEY_CONTACT_CHOOSE_LIST = "key_contact_choose_list";
    private static final String KEY_CHOOSE_LIST = "key_choose_list";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CHOOSE_MODE = "key_choose_mode";
    private static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    private static final String KEY_SELF_CHECKABLE = "key_self_checkable";
    private static final String KEY_IS_SIGNED_UP = "key_is_signed_up";
    private static final String KEY_CAN_CHOOSES_SIGNUP = "key_can_choose_signup";
    public static final String KEY_ORGANIZATION = "key_organization";


    /**
     * Bar that shows the chosen elements as avatars. It is hidden in SINGLE mode, so the options
     * menu confirm item is then the only way to confirm.
     */
    private PickResultBarView mPickResultBarView;
    /**
     * Replaced in parseArgument by the launcher's value, which defaults to MULTI.
     */
    private ChooseMode mChooseMode = ChooseMode.MULTI;
    //fragment没有加载前，需要先缓存 附加成员列表
    private ArrayList<Contact> mAddedMemberList = new ArrayList<>();
    //附加成员列表
    private ArrayList<String> mAttachMemberIds = new ArrayList<>();
    private String mActionBarTitle;
    private Type mType;
    /**
     * Raw byte from the launcher, defaulting to 0 when the extra is absent, as with the
     * Fragment-based launchers. It is exposed unchanged through getSignedup.
     */
    private byte mIsSignedup;
    private boolean mSelfCheckable = false;
    /**
     * Holds the value passed as canChooseUnsignup and stored under KEY_CAN_CHOOSES_SIGNUP.
     * getCanChooseUnsignup exposes it.
     */
    private boolean mCanChooseSignup;
    //容器监听器，供给fragment通知container
    private ArrayList<ContainerListener> mOnContactsContainerListener = new ArrayList<>();
    private ObservableScrollView mSvContainer;
    private FrameLayout mNeContainerView;
    /**
     * 0 when no organization was supplied. It is copied into the result bundle by returnChoose.
     */
    private long mOrganizationId;

    /**
     * Registers a listener to hear about elements deleted from the pick bar. Duplicates are not
     * filtered, so a listener added twice is called twice per deletion.
     */
    public void addContactContainerListener(ContainerListener containerListeners) {
        if (mOnContactsContainerListener == null) {
            synchronized (containerListeners) {
                mOnContactsContainerListener = new ArrayList<>();
            }
        }
        mOnContactsContainerListener.add(containerListeners);
    }

    public void removeContactsContainerListener(ContainerListener containerListeners) {
        if (mOnContactsContainerListener != null) {
            mOnContactsContainerListener.remove(containerListeners);
        }
    }

    /**
     * Chooses what confirming does: NORMAL returns the selection, SHARE asks in a dialog first and
     * then returns share targets.
     */
    public enum Type {

        /**
         * 0 为 普通的添加成员
         * 1 为 行为流分享
         */

        NORMAL((byte)0),
        SHARE((byte)1);
        private int code;

        Type(int code) {
            this.code = code;
        }

        /**
         * Linear search over the constants. An unknown code such as 7 falls back to NORMAL rather
         * than failing.
         */
        public static Type fromCode(int code) {
            for(Type type : Type.values()) {
                if(type.getCode() == code) {
                    return type;
                }
            }
            return NORMAL;

        }

        public int getCode() {
            return code;
        }

    }

    public enum ChooseMode {

        SINGLE((byte)1),
        MULTI((byte)2);

        private int code;

        ChooseMode(int code) {
            this.code = code;
        }

        /**
         * Unknown codes fall back to MULTI. For example, 0 maps to MULTI, while 1 maps to SINGLE.
         */
        public static ChooseMode fromCode(int code) {
            for(ChooseMode chooseMode : ChooseMode.values()) {
                if(chooseMode.getCode() == code) {
                    return chooseMode;
                }
            }
            return MULTI;

        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Shortest Fragment launcher: no title, multi-choice, self not checkable, no attach list and
     * organization 0.
     */
    public static void actionActivityForResult(Fragment fragment, int RequestCode) {
        actionActivityForResult(fragment, "", RequestCode, ChooseMode.MULTI.getCode(), false);
    }

    public static void actionActivityForResult(final Fragment fragment,final String actionBarTitle, final int RequestCode, final int chooseMode, final boolean isSelfCheckable) {
        actionActivityForResult(fragment, actionBarTitle, RequestCode, chooseMode, isSelfCheckable, null);
    }

    public static void actionActivityForResult(final Fragment fragment,final String actionBarTitle, final int RequestCode, final int chooseMode, final boolean isSelfCheckable, final ArrayList<String> list) {

        actionActivityForResult(fragment,actionBarTitle,RequestCode,chooseMode,isSelfCheckable,list,0);
    }

    /**
     * Fragment-based launcher. It never puts KEY_TYPE, KEY_CHOOSE_LIST, KEY_IS_SIGNED_UP or
     * KEY_CAN_CHOOSES_SIGNUP, so parseArgument uses its defaults: NORMAL, an empty chosen list, 0
     * and false. The result goes to the fragment's onActivityResult because the fragment starts
     * the activity.
     */
    public static void actionActivityForResult(final Fragment fragment,final String actionBarTitle, final int RequestCode, final int chooseMode, final boolean isSelfCheckable, final ArrayList<String> list,final long orgId) {
        final Activity activity = fragment.getActivity();
        hideSoftInput(activity);
        // Builds and starts the Intent in a Runnable posted to the decor view, so the start runs
        // after the keyboard hide request already made above.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, ContactsMultiChooseActivity.class);
                // The list may be null here. parseArgument checks for a null attach list before
                // copying it.
                intent.putStringArrayListExtra(KEY_ATTACH_LIST, list);
                // The title extra is put only when the title is non-empty, so an empty title reads
                // back as null.
                if (!TextUtils.isEmpty(actionBarTitle)) {
                    intent.putExtra(KEY_ACTIONBAR_TITLE, actionBarTitle);
                }
                intent.putExtra(KEY_CHOOSE_MODE, chooseMode);
                intent.putExtra(KEY_SELF_CHECKABLE, isSelfCheckable);
                intent.putExtra("organizationId" ,orgId);
                fragment.startActivityForResult(intent, RequestCode);
            }
        });

    }

    public static void actionActivityForResult(Fragment fragment, int RequestCode, ArrayList<String> list) {

        actionActivityForResult(fragment, "", RequestCode, ChooseMode.MULTI.getCode(), false, list);
    }

    public static void actionActivityForResult(Activity activity, int RequestCode, ArrayList<String> list) {

        actionActivityForResult(activity, RequestCode, list, 0);
    }

    /**
     * Chain of Activity overloads that each add one default and forward to the next:
     * canChooseSignup true, isSignedup 1, no chosen list, canChooseUnsignup false, orgId 0 and
     * finally MULTI mode.
     */
    public static void actionActivityForResult(Activity activity,int RequestCode,ArrayList<String> list,int type){
        actionActivityForResult(activity, RequestCode, list, type, true);

    }

    public static void actionActivityForResult(Activity activity,int RequestCode,ArrayList<String> list,int type,boolean canChooseSignup){
        actionActivityForResult(activity, RequestCode, list, type, canChooseSignup, (byte)1);
    }

    public static void actionActivityForResult(Activity activity,int RequestCode,ArrayList<String> list,int type,boolean canChooseSignup,byte isSignedup){
        actionActivityForResult(activity, RequestCode, list, type, canChooseSignup, isSignedup, null);
    }

    public static void actionActivityForResult(Activity activity,int RequestCode,ArrayList<String> list,int type,boolean canChooseSignup,byte isSignedup,ArrayList<Contact> chooseList){
        actionActivityForResult(activity, RequestCode, list, type, canChooseSignup, isSignedup, chooseList, false);
    }

    public static void actionActivityForResult(Activity activity,int RequestCode,ArrayList<String> list,int type,boolean canChooseSignup,byte isSignedup,ArrayList<Contact> chooseList,boolean canChooseUnsignup){
        actionActivityForResult(activity, RequestCode, list, type, canChooseSignup, isSignedup, chooseList, canChooseUnsignup,0);
    }

    public static void actionActivityForResult(Activity activity,int RequestCode,ArrayList<String> list,int type,boolean canChooseSignup,byte isSignedup,ArrayList<Contact> chooseList,boolean canChooseUnsignup,long orgId){
        actionActivityForResult(activity,RequestCode,list,type,ChooseMode.MULTI.getCode(),canChooseSignup,isSignedup,chooseList,canChooseUnsignup,orgId);
    }

    /**
     * Full Activity launcher. Null lists are replaced by empty ones so the receiver always finds
     * both list extras. canChooseSignup is stored under KEY_SELF_CHECKABLE and canChooseUnsignup
     * under KEY_CAN_CHOOSES_SIGNUP.
     */
    public static void actionActivityForResult(final Activity activity,final int RequestCode,final ArrayList<String> list,final int type,final int mode,final boolean canChooseSignup,final byte isSignedup,final ArrayList<Contact> chooseList,final boolean canChooseUnsignup,final long orgId){
        hideSoftInput(activity);
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(activity, ContactsMultiChooseActivity.class);
                intent.putStringArrayListExtra(KEY_ATTACH_LIST, list==null ? new ArrayList<String>() : list);
                intent.putExtra(KEY_CHOOSE_LIST,chooseList==null ? new ArrayList<Contact>():chooseList);
                intent.putExtra(KEY_CAN_CHOOSES_SIGNUP,canChooseUnsignup);
                intent.putExtra(KEY_CHOOSE_MODE, mode);
                intent.putExtra(KEY_SELF_CHECKABLE, canChooseSignup);
                intent.putExtra(KEY_TYPE, type);
                intent.putExtra(KEY_IS_SIGNED_UP,isSignedup);
                intent.putExtra("organizationId", orgId);
                activity.startActivityForResult(intent, RequestCode);
            }
        });
    }

    /**
     * Hides the keyboard using the decor view's window token. The system service lookup is
     * null-checked before use.
     */
    private static void hideSoftInput(Activity activity) {
        //隐藏输入法
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Public so code holding this activity can reach the fragment. It is null until onCreate
     * creates it.
     */
    public ContactsMultiChooseFragment fragmentContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_multi_choose);
        // Must run before initViews, because initViews reads mChooseMode and mAddedMemberList from
        // the parsed extras.
        parseArgument();
        initViews();
        initListener();
        // The fragment is created after the views and arguments are ready, since it pulls its
        // configuration from this activity's getters.
        fragmentContacts = (ContactsMultiChooseFragment) Fragment.instantiate(this, ContactsMultiChooseFragment.class.getName());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.container, fragmentContacts, ContactsMultiChooseFragment.class.getName());
        // Allows the commit even if state has already been saved, so the fragment is added without
        // an exception in that case.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initListener() {
        // Any scroll of the container hides the keyboard.
        mSvContainer.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int cx, int cy, int oldx, int oldy) {
                hideSoftInput(ContactsMultiChooseActivity.this);
            }
        });
    }


    private PickResultBarView.OnPickBarListener mOnPickBarListener = new PickResultBarView.OnPickBarListener() {
        @Override
        public void onConfirm() {
            // The confirm button on the bar branches on the launch type.
            switch (mType) {
                case NORMAL:
                    confirmAdd();
                    break;
                case SHARE:
                    //确认框中最多列出3个名字，其余只显示总人数
                    StringBuffer stringBuffer = new StringBuffer();
                    int count = 0;
                    int size = mAddedMemberList.size();
                    for(Object object : mAddedMemberList) {
                        if(object == null) {
                            continue;
                        }
                        ++count;
                        if(count >= 4) {
                            break;
                        }

                        // Each element is labelled by its runtime type: an apartment name for
                        // ApartmentDTO, a display name for Contact.
                        if(object instanceof ApartmentDTO) {
                            ApartmentDTO apartmentDTO = (ApartmentDTO)object;
                            stringBuffer.append(apartmentDTO.getApartmentName());
                        } else if(object instanceof Contact) {
                            Contact contact = (Contact)object;
                            stringBuffer.append(contact.getDisplayName());
                        }
                        if(count < size && count < 3) {
                            stringBuffer.append("、");
                        }
                    }

                    if(size > 3) {
                        stringBuffer.append(String.format(getString(R.string.contacts_share_user_num), String.valueOf(size)));
                    }

                    new AlertDialog.Builder(ContactsMultiChooseActivity.this)
                            .setTitle(R.string.contacts_send_to)
                            .setMessage(stringBuffer.toString())
                            .setNegativeButton(R.string.button_cancel, null)
                            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the dialog's positive button completes the share.
                                    // Cancel leaves the selection unchanged.
                                    confirmShare();
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDelElement(Object object) {
            // Removes the element from the shared list, then tells every listener, so the fragment
            // can update its own checked state for the same object.
            mAddedMemberList.remove(object);
            if (mOnContactsContainerListener != null) {
                for (ContainerListener containerListener : mOnContactsContainerListener) {
                    containerListener.onContainerItemClick(object);
                }
            }
        }
    };

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // In SINGLE mode the bar is hidden, so the menu is cleared and replaced by a confirm item
        // that calls confirmAdd.
        if(mChooseMode == ChooseMode.SINGLE) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_confirm, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item returns the selection directly, whatever mType is. Other items are
        // offered to the fragment before the default handling.
        if (item.getItemId() == R.id.menu_confirm) {
            confirmAdd();
            return true;
        }
        if(fragmentContacts.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume Back. The activity finishes only if the
        // fragment is absent or declines.
        boolean handled = fragmentContacts == null ? false : fragmentContacts.onBackPressed();
        if (!handled) {
            super.onBackPressed();
        }
    }

    /**
     * Callback that the fragment registers to learn which element was removed from the bar.
     */
    public interface ContainerListener{
        void onContainerItemClick(Object object);
    }

    public void parseArgument() {
        Intent intent = getIntent();
        mActionBarTitle = intent.getStringExtra(KEY_ACTIONBAR_TITLE);
        mChooseMode = ChooseMode.fromCode(intent.getIntExtra(KEY_CHOOSE_MODE, ChooseMode.MULTI.getCode()));
        // Defaults to true if the extra is missing, though both launcher families always put it.
        mSelfCheckable = intent.getBooleanExtra(KEY_SELF_CHECKABLE, true);
        if(intent.getStringArrayListExtra(KEY_ATTACH_LIST) != null) {
            mAttachMemberIds.addAll(intent.getStringArrayListExtra(KEY_ATTACH_LIST));
        }
        // Unchecked cast of the serialized chosen list. A missing extra becomes an empty list, so
        // later code can iterate it without a null check.
        mAddedMemberList =(ArrayList<Contact>)intent.getSerializableExtra(KEY_CHOOSE_LIST);
        mAddedMemberList = null == mAddedMemberList? new ArrayList<Contact>() : mAddedMemberList;
        mCanChooseSignup = intent.getBooleanExtra(KEY_CAN_CHOOSES_SIGNUP,false);
        mType = Type.fromCode(intent.getIntExtra(KEY_TYPE, 0));
        mIsSignedup = intent.getByteExtra(KEY_IS_SIGNED_UP,(byte)0);
        mOrganizationId = intent.getLongExtra("organizationId",0);
    }

    private void initViews() {
        mNeContainerView = (FrameLayout) findViewById(R.id.ne_choosen_container_layout);
        mSvContainer = (ObservableScrollView) findViewById(R.id.sv_container);
        // The bar is created in code and added to the FrameLayout from the layout. Its listener is
        // set before any element is added.
        mPickResultBarView = new PickResultBarView(this);
        mPickResultBarView.setOnPickBarListener(mOnPickBarListener);
        mNeContainerView.addView(mPickResultBarView.getView());
        if(mChooseMode == ChooseMode.SINGLE) {
            mPickResultBarView.hide();
        }
        // Preselected contacts are shown in the bar. In SINGLE mode addView ignores them.
        if(mAddedMemberList != null) {
            for (Contact obj : mAddedMemberList) {
                addView(obj);
            }
        }
    }

    /**
     * Builds one ShareContact per non-null element. Contacts get their user id and type 5, while
     * other elements are added with the ShareContact defaults. The list is returned under the
     * ShareToContactsActivity class-name key.
     */
    private void confirmShare() {
        ArrayList<ShareToContactsActivity.ShareContact> shareContacts = new ArrayList<>();
        for(Object object : mAddedMemberList) {
            if(object == null) {
                continue;
            }
            ShareToContactsActivity.ShareContact shareContact = new ShareToContactsActivity.ShareContact();
            if(!(object instanceof ApartmentDTO) && object instanceof Contact) {
                Contact contact = (Contact)object;
                shareContact.id = contact.getUserId();
                shareContact.type = 5;
            }
            shareContacts.add(shareContact);
        }

        Intent intent = new Intent();
        intent.putExtra(ShareToContactsActivity.class.getName(), shareContacts);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * In the FAMILY scene an empty selection only shows a toast and keeps the screen open. In any
     * other scene an empty selection is still returned.
     */
    private void confirmAdd() {
        if (mAddedMemberList.isEmpty()) {
            SceneType sceneType = SceneType.fromCode(SceneHelper.getSceneType());
            if (sceneType == SceneType.FAMILY) {
                ToastManager.showToastShort(ContactsMultiChooseActivity.this, R.string.toast_add_family_introduce);// 当成员为空，提示是否要添加
                return;
            }
        }
        returnChoose();
    }

    /**
     * Adds an avatar for the element to the bar. Nothing is added in SINGLE mode or for null.
     * Apartments use their address id and the family placeholder. Contacts use their id, their
     * avatar URL and the user placeholder.
     */
    public void addView(Object object) {
        if (mChooseMode == ChooseMode.SINGLE) {
            return;
        }
        if(object == null) {
            return;
        }
        String url ="";
        int resId = R.drawable.user_avatar_icon;
        long extraId = 0;
        if(object instanceof ApartmentDTO) {
            ApartmentDTO apartmentDTO = (ApartmentDTO)object;
            extraId = apartmentDTO.getAddressId();
            resId = R.drawable.default_avatar_family;
        } else if(object instanceof Contact) {
            Contact contact = (Contact)object;
            extraId = contact.getId();
            url = contact.getAvatar();
            resId = R.drawable.user_avatar_icon;
        }
        // The id picks a background color by remainder. For example, id 13 with 5 backgrounds
        // gives index 3.
        mPickResultBarView.addElement(object, url, Constant.BACKGROUNDS[(int)(extraId % Constant.BACKGROUNDS.length)], resId);
    }

    /**
     * Removes the element from the bar only. mAddedMemberList is not changed here.
     */
    public void subViewByModel(Object object) {
        mPickResultBarView.delElement(object);
    }

    /**
     * Never returns null. If the field were null, a fresh empty list would be returned instead.
     */
    public ArrayList<String> getAttachMemberIdList(){
        return mAttachMemberIds == null ? new ArrayList<String>() : mAttachMemberIds;
    }
    /**
     * Returns the live list itself, so callers that add or remove items change what confirm will
     * return.
     */
    public ArrayList<Contact> getAddedMemberList(){
        return mAddedMemberList;
    }

    //把选中的家庭和联系人作为结果返回
    private void returnChoose() {
        inviteToJoinGroup();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_APARTMENT_CHOOSE_LIST, GsonHelper.toJson(apartmentList));
        bundle.putString(KEY_CONTACT_CHOOSE_LIST, GsonHelper.toJson(ContactList));
        bundle.putLong(KEY_ORGANIZATION, mOrganizationId);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Filled by inviteToJoinGroup just before the result is built in returnChoose.
     */
    List<ApartmentDTO> apartmentList = new ArrayList<>();
    ArrayList<Contact> ContactList = new ArrayList<>();

    /**
     * Splits the selection by runtime type into apartmentList and ContactList, skipping nulls. It
     * appends to these fields, so they hold whatever was added by earlier calls too.
     */
    public void inviteToJoinGroup() {
        for(Object object: mAddedMemberList){
            if(object == null){
                continue;
            }
            if (object instanceof  ApartmentDTO){
                apartmentList.add((ApartmentDTO)object);
            }else if(object instanceof Contact){
                ContactList.add((Contact)object);
            }
        }

    }

    /**
     * Configuration getters read by the hosting fragment. Each returns the value set in
     * parseArgument.
     */
    public ChooseMode getChooseMode(){
        return mChooseMode;
    }

    public boolean isSelfCheckable(){
        return mSelfCheckable;
    }

    public String getActionBarTitle(){
        return mActionBarTitle;
    }

    public Type getType(){
        return mType;
    }

    public byte getSignedup(){
        return mIsSignedup;
    }

    public boolean getCanChooseUnsignup(){
        return mCanChooseSignup;
    }

}
