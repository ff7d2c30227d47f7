package com.taltevo.android.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.adapter.AllClubAdapter;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.group.ListGroupsByNamespaceIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListGroupCommandResponse;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;
import com.taltevo.rest.organization.PrivateFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * The club tab (route group/index, main-screen tab CLUB): the public clubs (or guilds, isGuild=1)
 * of the current community, a page at a time, with a search row on top. Rows open the club or
 * let the user join it.
 */
public class ClubTabFragment extends BaseFragment implements RestCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only the value 1 selects guilds. Any other value, or no arguments, keeps NORMAL.
     */
    public static final String KEY_IS_GUILD = "isGuild";
    public static final String KEY_INDEX = "key_index";

    private static final int REQUEST_CLUBS = 1;

    private ClubType clubType = ClubType.NORMAL;
    private final List<GroupDTO> groups = new ArrayList<>();
    private AllClubAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null means there are no further pages, so the scroll listener stops asking.
     */
    private Long nextPageAnchor;
    /**
     * Stops the scroll listener from starting another page while one is on its way. It is cleared
     * on complete, error and quit.
     */
    private boolean loading;

    public static void actionActivity(Context context, Bundle params) {
        FragmentLaunch.launch(context, ClubTabFragment.class.getName(), params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getInt(KEY_IS_GUILD, 0) == 1) {
            clubType = ClubType.GUILD;
        }
        View view = inflater.inflate(R.layout.fragment_club_tab, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AllClubAdapter(getActivity(), getContext(), groups, clubType);
        adapter.setStyle(adapter.STYLE_WITH_SEARCH);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The next page loads only once scrolling stops with the last adapter row visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && nextPageAnchor != null
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    load(nextPageAnchor);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = ClubHelper.getTitle(clubType);
        if (title != null) {
            setTitle(title);
        }
        // A null anchor asks for the first page.
        load(null);
    }

    @Override
    public void onRefresh() {
        // The list is cleared when the first page answers, not here, so the old rows stay visible
        // during the refresh.
        load(null);
    }

    /**
     * Every page carries the current community, namespace, public-only flag and this tab's club
     * type.
     */
    private void load(Long pageAnchor) {
        loading = true;
        ListGroupsByNamespaceIdCommand cmd = new ListGroupsByNamespaceIdCommand();
        cmd.setPageAnchor(pageAnchor);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setPrivateFlag(PrivateFlag.PUBLIC.getCode());
        cmd.setClubType(clubType.getCode());
        ListGroupsByNamespaceIdRequest request = new ListGroupsByNamespaceIdRequest(getContext(), cmd);
        request.setId(REQUEST_CLUBS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses to other requests are left to other handlers.
        if (request.getId() != REQUEST_CLUBS) {
            return false;
        }
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        ListGroupsByNamespaceIdCommand cmd = (ListGroupsByNamespaceIdCommand) request.getCommand();
        // The anchor comes from the command that was sent. A first-page answer replaces the list;
        // later pages append.
        if (cmd == null || cmd.getPageAnchor() == null) {
            groups.clear();
        }
        ListGroupCommandResponse page = response instanceof ListGroupsByNamespaceIdRestResponse
                ? ((ListGroupsByNamespaceIdRestResponse) response).getResponse() : null;
        // Reset first, so a response without a page also ends paging.
        nextPageAnchor = null;
        if (page != null) {
            if (page.getGroups() != null) {
                groups.addAll(page.getGroups());
            }
            nextPageAnchor = page.getNextPageAnchor();
        }
        // Without a next anchor the adapter stops offering load-more.
        adapter.setStopLoadingMore(nextPageAnchor == null);
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A cancelled load clears the flag, so paging can start again.
        if (state == RestRequestBase.RestState.QUIT) {
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
