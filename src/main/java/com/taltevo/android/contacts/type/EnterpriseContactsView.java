/*
 * Shows the enterprise (or, in family mode, neighbour) contact list, with a search hint bar
 * header, a count footer and an options menu that depends on the user's admin status. When built,
 * it reads the organization id and asks the server whether the user is a contact admin. The
 * answer, stored in mIsAdmin, decides whether the menu shows "add contact" or the contacts-view
 * item. The search hint bar and ContactsActionBar swap in and out: tapping the hint opens the
 * action-bar search, and back or home closes it again. The superclass supplies the data through
 * the updateContactWidget overloads and refresh, and this class adjusts the widget's index bar,
 * footer count and search hint to match.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseContactsView extends ContactsView implements SearchHintBar.OnSearchBarClickListener, ContactWidget.OnScrollViewListener{

    private static final String TAG = EnterpriseContactsView.class.getSimpleName();

    public static final String KEY_INDEX = "key_index";
    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;
    private SearchHintBar mSearchHintBar;

    /**
     * Starts as the workbench organization and is replaced in checkContactAdmin by a positive
     * "organizationId" from the bundle.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    public EnterpriseContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle bundle) {
        super(fragment, contactsActionBar, bundle);
        // The admin check starts as soon as the view is built. Its answer may arrive before or
        // after the menu is created, so both paths call updateMenuUI.
        checkContactAdmin();
    }

    /**
     * Opens NewContactsFragment with a bundle built for ContactsType.ENTERPRISE from the given
     * organization, path and family flag.
     */
    public static void actionEnterpriseContacts(Context context, Boolean isFamily, Long organizationId, String organizationName, String path)  {
        Bundle bundle = NewContactsFragment.buildBundle((byte) 0, isFamily, organizationId, organizationName, path, ContactsType.ENTERPRISE);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), bundle);
    }

    private void checkContactAdmin() {
        // 获取企业id
        if (mBundle != null) {
            long tmp = mBundle.getLong("organizationId", 0);
            if (tmp > 0) {
                mOrganizationId = tmp;
            }
        }

        // 判断是否是管理员
        // 非管理员，可以看到右上角的全局搜索按钮。只有管理员，才可以看到“添加联系人”的按钮
        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest checkContactAdminRequest = new CheckContactAdminRequest(mActivity, cmd);
        checkContactAdminRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The cast assumes the callback always receives the admin-check response type.
                UserCheckContactAdminRestResponse cacaRestResponse = (UserCheckContactAdminRestResponse) response;
                CheckContactAdminResponse checkContactAdminResponse = cacaRestResponse.getResponse();
                if (checkContactAdminResponse != null) {
                    mIsAdmin = checkContactAdminResponse.getIsAdmin();
                    // A missing admin flag counts as zero, so the user gets the non-admin menu.
                    if (mIsAdmin == null) {
                        mIsAdmin = (byte) 0;
                    }

                    // menu stays null until onCreateOptionsMenu runs. In that case the menu is set
                    // up there from the stored mIsAdmin instead.
                    if (menu != null) {
                        updateMenuUI(menu);
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errMessage) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(checkContactAdminRequest.call(), this);
    }

    @Override
    protected View loadView() {
        // Family mode uses the NEIGHBOR item type and the enterprise view uses
        // ENTERPRISECONTACT_WITH_CALL. updateContactViewType makes the same choice when the mode
        // changes later.
        if(mIsFamily){
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        }else{
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }

        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setOnScrollViewListener(this);
        mSearchHintBar = new SearchHintBar(mActivity);
        mSearchHintBar.setOnSearchBarClickListener(this);
        mContactWidget.addHeader(mSearchHintBar);

        if(mOrganizationDTO != null) {
            Long organizationId = mOrganizationDTO.getId();
            String path = mOrganizationDTO.getPath();
            if(path != null && organizationId != null) {
                // If the organization path starts with "/" and its own id (id 12 with path "/12"
                // or "/12/5", for example), the general search hint is shown. Otherwise the hint
                // is the department variant formatted with the organization name.
                if (path.startsWith("/" + organizationId)) {
                    mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
                } else {
                    mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationDTO.getName()));
                }
            }
        }
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());

        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> map) {
        // A null map becomes an empty one so setData and the footer count still work. Grouped data
        // shows the index bar, while the flat-list overload below hides it.
        if(map == null){
            map = new HashMap<>();
        }
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(map);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(list);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {
        if(mIsFamily){
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        }else {
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }
    }

    /**
     * Kept so the asynchronous admin callback can change item visibility after the menu has been
     * inflated.
     */
    private Menu menu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_enterprise_contacts, menu);

        this.menu = menu;

        updateMenuUI(menu);

        super.onCreateOptionsMenu(menu, menuInflater);

    }

    /**
     * mIsAdmin is null until the admin check answers, and then the non-admin layout is shown. Any
     * nonzero value shows "add contact" and hides the contacts-view item.
     */
    private void updateMenuUI(Menu menu) {
        if (mIsAdmin != null && mIsAdmin.byteValue() != 0) {
            // 管理员，显示“添加联系人”
            menu.findItem(R.id.menu_add_contact).setVisible(true);
            menu.findItem(R.id.menu_contacts_view).setVisible(false);
        } else {
            // 普通职员，显示“全局搜索”
            menu.findItem(R.id.menu_add_contact).setVisible(false);
            menu.findItem(R.id.menu_contacts_view).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Opens the contact editor for the current organization with request code 1. Its OK result
        // is handled in onActivityResult.
        if (menuItem.getItemId() == R.id.menu_add_contact) {
            ContactEditParameter parameter = new ContactEditParameter();
            parameter.setOrganizationId(mOrganizationId);
            parameter.setRequestCode(1);
            parameter.setFlag(true);
            ContactEditActivity.actionActivityForResult(mFragment, parameter);
            return true;
        }else if (menuItem.getItemId() == android.R.id.home) {
            // Home first closes an open search. If no search is open, the event falls through to
            // the superclass.
            if(goBack()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }



    @Override
    public void onItemClick(int position, long id, Contact item) {
        if(item != null){
            Long userId = item.getUserId();
            Long detailId = item.getDetailId();
            // Rows without a positive detail id only react when the user id is also missing, and
            // then they show the unregistered-contact notice. A row with a user id but no detail
            // id does nothing. Any positive detail id opens the contact info page.
            if(detailId == null || detailId <= 0){
                if(userId == null || userId <= 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null)
                            .create()
                            .show();
                }
            }else {
                ContactInfoFragment.newInstance(mFragment, userId, detailId, mWaterMask, 1);
            }
        }
    }

    @Override
    public void onItemLongClick(int position, long id, Contact item) {}

    @Override
    public void onItemCheck(int position, Contact item, boolean isChecked) {}

    @Override
    public void onSearchBarClick(View view) {
        // The hint bar being shown means search is closed, so a tap hides the bar and opens the
        // action-bar search. goBack reverses this.
        if(mSearchHintBar.isShow()){
            mSearchHintBar.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever the request code, re-runs the admin check and reloads the list,
        // so menu visibility and contacts reflect edits.
        if(resultCode == Activity.RESULT_OK) {
            checkContactAdmin();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }

    /**
     * Returns true when it closed an active search, which consumes the back or home press. It
     * returns false when no search was open, so the caller handles the press.
     */
    private boolean goBack(){
        if(!mSearchHintBar.isShow()){
            mContactsActionBar.closeSearch();
            mSearchHintBar.show();
            return true;
        }
        return false;
    }

    @Override
    public void refresh(OrganizationTreeDTO leftOrganizationTreeDTO, OrganizationTreeDTO rightOrganizationTreeDTO) {
        super.refresh(leftOrganizationTreeDTO, rightOrganizationTreeDTO);
        // The search hint follows the left tree's selected organization.
        refreshSearchHint(leftOrganizationTreeDTO.getOrganizationId(), leftOrganizationTreeDTO.getOrganizationName(), leftOrganizationTreeDTO.getPath());
    }

    private void refreshSearchHint(Long organizationId, String organizationName, String path) {
        if(path != null && organizationId != null) {
            if (path.startsWith("/" + organizationId)) {
                mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
            } else if("全部".equals(organizationName)){
                mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(organizationId)));
            } else {
                mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), organizationName));
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean result = super.onRestComplete(request, response);
        // After the superclass has handled the response, a request with id 2 also refreshes the
        // hint from the current mOrganizationDTO.
        if(request.getId() == 2){
            if(mOrganizationDTO != null) {
                refreshSearchHint(mOrganizationDTO.getId(), mOrganizationDTO.getName(), mOrganizationDTO.getPath());
            }
        }
        return result;
    }
    /**
     * Records the first visible row so onScroll can tell when the list has actually moved.
     */
    private int lastPostion;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The keyboard hides only when a nonzero position was recorded and the first visible row
        // then differs, after which the record resets. For example, rows 0 to 3 records 3, staying
        // at 3 records 3 again, and 3 to 4 hides the keyboard and resets to 0. Scrolling back to
        // row 0 never hides it.
        if(lastPostion > 0 && firstVisibleItem != lastPostion){
            hideSoftInput();
            lastPostion = 0;
        }else{
            lastPostion = firstVisibleItem;
        }
    }


    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null) {
            // The decor view's window token identifies the activity window whose soft keyboard
            // should close. A missing input service simply skips the call.
            inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
