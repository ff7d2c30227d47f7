/*
 * Shows the members of one family in a list, moves the current user to the top, and lets the user
 * revoke any other member with a long press and a confirm dialog. The family id is read from the
 * fragment arguments. initData binds an adapter over mArrayList and requests the member list.
 * onRestComplete tells the two responses apart by request id: a list response replaces the list
 * contents, and a revoke response removes the row recorded in deleteIndex. Tapping a row opens
 * FamilyMemberInfoFragment for that member.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.groups.adapter.FamilyMemberAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.rest.family.RevokeMemberRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.family.RevokeMemberCommand;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, RestCallback {

    /**
     * actionActivity writes the family id under this key as an intent extra, and initData reads it
     * back from the fragment arguments.
     */
    public static final String KEY_FAMILY_ID = "key_family_id";

    /**
     * Tags set on each request so that onRestComplete can route the response; the two values must
     * stay distinct.
     */
    private static final int REST_LIST_FAMILY_MEMBERS = 1;
    private static final int REST_REVOKE_MEMBER = 2;

    private ListView mListView;

    private FamilyMemberAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; it is never replaced.
     */
    private ArrayList<FamilyMemberDTO> mArrayList;

    private long familyId;
    /**
     * Row chosen for revoking, set only when the dialog is confirmed and read when the revoke
     * response arrives; it holds a single position at a time.
     */
    private int deleteIndex = 0;

    /*****************OnItemClickListener start*******************/
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on the adapter returning FamilyMemberDTO items; the info screen is
            // opened by the member's uid.
            FamilyMemberDTO familyMemberDTO = (FamilyMemberDTO) mListView.getItemAtPosition(position);
            // component 用户信息
            FamilyMemberInfoFragment.actionActivity(getActivity(), familyMemberDTO.getMemberUid());
        }
    };
    /*****************OnItemClickListener end*******************/

    /***************base method start *********************/
    public FamilyMemberFragment() {
    }

    /**
     * Starts the generic FragmentLaunch host, which is told which fragment to show by its class
     * name in the "fragmentName" extra.
     */
    public static void actionActivity(Context context, long familyId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberFragment.class.getName());
        intent.putExtra(KEY_FAMILY_ID, familyId);
        context.startActivity(intent);
    }
    /***************base method end*********************/

    /***************生命周期 start*********************/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.left_family_member);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mView = inflater.inflate(R.layout.fragment_family_members, container, false);
        // list view
        mListView = (ListView) mView.findViewById(R.id.contacts_family_member_list);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onActivityCreated so that mListView, set in onCreateView,
        // already exists.
        initData();
    }
    /***************生命周期 end *********************/

    /***************method start*********************/
    private void initData() {
        // A missing argument gives 0, and the list request is still sent with that id.
        familyId = getArguments().getLong(KEY_FAMILY_ID, 0);
        mArrayList = new ArrayList();
        // The adapter shares mArrayList, so the list changes made in onRestComplete show up after
        // a notify call.
        mAdapter = new FamilyMemberAdapter(getActivity(), mArrayList);
        // listview
        mListView.setAdapter(mAdapter);
        // add listener
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        // Long presses go to onItemLongClick on this fragment, and plain taps go to
        // mOnMildItemClickListener.
        mListView.setOnItemLongClickListener(this);

        // 请求数据
        listMembers();
    }

    /**
     * 更新数据
     * */
    private void listMembers() {

        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(familyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(getActivity(), cmd);
        request.setId(REST_LIST_FAMILY_MEMBERS);
        request.setRestCallback(this);
        // The response comes back through onRestComplete under REST_LIST_FAMILY_MEMBERS, and the
        // progress display is driven by onRestStateChanged.
        executeRequest(request.call());
    }

    /**
     * Sends the family id and the member uid. The row stays visible until the revoke response
     * arrives.
     */
    private void revokeMember(long userId) {
        RevokeMemberCommand cmd = new RevokeMemberCommand();
        cmd.setId(familyId);
        cmd.setMemberUid(userId);

        RevokeMemberRequest request = new RevokeMemberRequest(getActivity(), cmd);
        request.setId(REST_REVOKE_MEMBER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Moves the first member whose uid equals the stored uid to index 0 and keeps the order of the
     * rest. For example, uids [7, 3, 9] with current uid 9 become [9, 7, 3]. If no member matches,
     * the list is left as it is. The list must be mutable.
     */
    private void makeMeFirst(List<FamilyMemberDTO> dtos) {

        long uid = LocalPreferences.getUid(getActivity());
        for (int i = 0; i < dtos.size(); i++) {
            FamilyMemberDTO member = dtos.get(i);

            if(member.getMemberUid().longValue() == uid) {
                // remove(i) returns the element it takes out, so the move is done in one
                // statement. The loop then breaks because the indices have shifted.
                dtos.add(0, dtos.remove(i));
                break;
            }
        }

    }
    /***************method end*********************/

    /****************OnItemLongClickListener start *********************/
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        final FamilyMemberDTO member = (FamilyMemberDTO)mListView.getItemAtPosition(position);
        final long uid = LocalPreferences.getUid(getActivity());

        // the current user cannot remove themselves
        if(member.getMemberUid().longValue() == uid) {
            // The current user's own row shows no dialog. Returning true consumes the press so
            // that no click follows.
            return true;
        }

        // dialog
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.button_delete)
                .setMessage(R.string.dialog_delete_member_introduce)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is stored only on confirm, so cancelling leaves deleteIndex
                        // unchanged.
                        deleteIndex = position;
                        // request
                        revokeMember(member.getMemberUid());

                    }
                })
                .create();
        dialog.show();

        return true;
    }
    /****************OnItemLongClickListener end *********************/
    /********************RestCallback start **************************/
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch(request.getId()) {
            case REST_LIST_FAMILY_MEMBERS:
                ListOwningFamilyMembersRestResponse restResponse = (ListOwningFamilyMembersRestResponse)response;

                // Clearing first makes a refresh replace the rows instead of appending to them.
                mArrayList.clear();

                List<FamilyMemberDTO> dtos = restResponse.getResponse();
                // The response list is reordered before it is copied, so the current user is shown
                // first.
                makeMeFirst(dtos);

                mArrayList.addAll(dtos);
                mAdapter.notifyDataSetChanged();
                break;

            case REST_REVOKE_MEMBER:
                // Removal is by the stored index, which assumes the list was not reloaded between
                // the confirm and this response.
                mArrayList.remove(deleteIndex);
                mAdapter.notifyDataSetChanged();

                break;
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors are consumed with no change to the list or the screen.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator and QUIT or DONE hides it; other states are
        // ignored.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
/********************RestCallback end **************************/
}
