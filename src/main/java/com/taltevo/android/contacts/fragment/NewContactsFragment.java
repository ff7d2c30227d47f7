/*
 * Hosts one contacts screen, picking the concrete ContactsView from the ContactsType in its
 * arguments, with ENTERPRISE as the default. Menu, back-press, activity-result, network-state and
 * cache-change events are all forwarded to that view. A ChangeNotifier watches the contact cache
 * URI from onViewCreated until onDestroyView, and a network listener is attached only between
 * onResume and onPause. In index mode the layout is padded below the bars and the action bar's
 * title, home and custom areas are turned off.
 */
package com.taltevo.android.contacts.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.contacts.type.ContactsView;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.contacts.type.SingleChooseContactsView;
import com.taltevo.android.contacts.type.SuperAdminAddView;
import com.taltevo.android.contacts.type.TransferSuperAdminView;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;

public class NewContactsFragment extends BaseFragment implements NetHelper.NetStateListener, ChangeNotifier.ContentListener {
  public static final String KEY_IS_SIGNEDUP = "key_is_signed";
  public static final String KEY_INDEX = "key_index";
  public static final String KEY_CONTACT_TYPE = "key_contact_type";
  public static final String KEY_SCENE = "key_scene";
  public static final String KEY_ORGANIZATION_ID = "organizationId";
  public static final String KEY_ORGANIZATION = "key_organization";
  public static final String KEY_NEED_WATERMASK = "key_need_watermaster";
  private static final String TAG = NewContactsFragment.class.getSimpleName();

  private ContactsActionBar mContactsActionBar;
  private boolean mIsIndex;
  private FragmentActivity mActivity;

  private ContactsView mContactsView;
  private ContactsType mContactType;

  private ViewGroup mContainer;

  private ChangeNotifier mNotifier;
  private Bundle mBundle;

  private boolean mIsResume;

  public static Fragment newInstance() {
    return new NewContactsFragment();
  }

  /**
   * 构建参数
   */
  public static Bundle buildBundle(Byte isSignedup, Boolean isIndex,
                                   Long organizationId, String scene,
                                   String organization, ContactsType contactsType) {
    Bundle bundle = new Bundle();
    if (isSignedup != null) {
      bundle.putByte(KEY_IS_SIGNEDUP, isSignedup);
    }
    if (isIndex != null) {
      bundle.putBoolean(KEY_INDEX, isIndex);
    }
    if (organizationId != null) {
      bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
    }

    bundle.putString(KEY_SCENE, scene);
    bundle.putString(KEY_ORGANIZATION, organization);
    //默认使用企业通讯录
    bundle.putSerializable(KEY_CONTACT_TYPE, contactsType == null ? ContactsType.ENTERPRISE : contactsType);

    return bundle;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mActivity = getActivity();
    // Arguments must be parsed here, before the padding below, because mIsIndex decides it.
    parseArgument();

    View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_new_contacts, null);

    if (mIsIndex) {
      // From KitKat on, the top padding adds the status-bar height to the action-bar height; on
      // older versions it uses the action-bar height alone, and only when the action bar exists.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
      } else {
        if (getSupportActionBar() != null) {
          view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
        }
      }
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // Unregisters the contact-cache observer that initListener registered, so no content callbacks
    // reach a destroyed view.
    if (null != mNotifier)
      mNotifier.unregister();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initViews();
    initListener();

    initData();
  }

  private void parseArgument() {
    mBundle = getArguments();
    if (mBundle == null) {
      return;
    }
    mIsIndex = mBundle.getBoolean(KEY_INDEX, false);
    mContactType = (ContactsType)mBundle.getSerializable(KEY_CONTACT_TYPE);
    // Arguments built without buildBundle may lack a type, so ENTERPRISE is the fallback here as
    // well.
    mContactType = (mContactType == null) ? ContactsType.ENTERPRISE : mContactType;
  }

  private void initViews() {
    mContactsActionBar = new ContactsActionBar(mActivity, getSupportActionBar());
    mContainer = findViewById(R.id.container);

    // Each case passes the fragment, the shared action bar and the raw arguments to its view. Only
    // ENTERPRISE and MESSAGE turn search on.
    switch (mContactType) {
      case ENTERPRISE:
        mContactsView = new EnterpriseContactsView(this, mContactsActionBar, mBundle);
        mContactsActionBar.setSearchable(true);
        break;

      case MESSAGE:
        mContactsView = new MessageContactsView(this, mContactsActionBar, mBundle);
        mContactsActionBar.setSearchable(true);
        break;

      case CONTACTS_SINGLE_CHOOSE:
        mContactsView = new SingleChooseContactsView(this, mContactsActionBar, mBundle);
        break;

      case TRANSFER_SUPER_ADMIN:
        mContactsView = new TransferSuperAdminView(this, mContactsActionBar, mBundle);
        break;

      case SUPER_ADMIN_ADD:
        mContactsView = new SuperAdminAddView(this, mContactsActionBar, mBundle);
        break;

      default:
        break;
    }
    // The chosen view's root is placed into the fragment's container, so the view must have been
    // created by a case above.
    mContainer.addView(mContactsView.getView());

    // As an index page the screen turns off up navigation and the title, home and custom
    // action-bar areas.
    if (mIsIndex) {
      ActionBar supportActionBar = mContactsActionBar.getSupportActionBar();
      supportActionBar.setDisplayHomeAsUpEnabled(false);
      supportActionBar.setDisplayShowTitleEnabled(false);
      supportActionBar.setDisplayShowHomeEnabled(false);
      supportActionBar.setDisplayShowCustomEnabled(false);
    }

  }

  private void initListener() {
    // register() returns the notifier, and the field keeps it so that onDestroyView can unregister
    // it.
    mNotifier = new ChangeNotifier(mActivity, new Uri[]{CacheProvider.CacheUri.CONTACT}, this).register();

  }

  private void initData() {

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    mContactsView.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemMildSelected(MenuItem item) {
    // Returns true when the contacts view handles the item; otherwise the superclass's handling
    // decides.
    if (!mContactsView.onOptionsItemSelected(item)) {
      return super.onOptionsItemMildSelected(item);
    }
    return true;
  }

  @Override
  public boolean onBackPressed() {
    return mContactsView.onBackPressed();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    mContactsView.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The listener is added on resume and removed on pause, so onStateChange is forwarded only
    // while the fragment is resumed.
    TaltevoApp.getNetHelper().addWeakListener(this);
    mIsResume = true;
  }

  @Override
  public void onPause() {
    mIsResume = false;
    TaltevoApp.getNetHelper().removeWeakListener(this);
    super.onPause();

  }

  @Override
  public void onStateChange(boolean state) {
    mContactsView.onStateChange(state);
  }

  @Override
  public void onContentDirty(Uri uri) {
    // Cache changes that arrive while the fragment is not resumed are dropped, not queued for
    // later.
    if (mIsResume) {
      mContactsView.onContentDirty(uri);
    }
  }

  /**
   * Calls straight through to BaseFragment, so the contacts views can show a progress indicator
   * through this fragment.
   */
  @Override
  public void showProgress(String msg) {
    super.showProgress(msg);
  }

  @Override
  public void hideProgress() {
    super.hideProgress();

  }
}
