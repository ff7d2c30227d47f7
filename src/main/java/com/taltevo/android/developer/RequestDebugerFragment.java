/*
 * Developer screen that lists the requests in the shared RestRequestManager queue and refreshes
 * them every 500 ms. A Timer thread calls showRequests, which builds a fresh snapshot of current,
 * waiting and network-queue requests and posts it to the UI thread, where it replaces the contents
 * of mRequests that RequestAdapter reads. The clear menu item cancels each request in the
 * displayed list, and the timer is cancelled in onDestroyView.
 */
package com.taltevo.android.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.PriorityBlockingQueue;

public class RequestDebugerFragment extends BaseFragment {

    private ListView mListView;
    private RequestAdapter mAdapter;
    private RequestQueue mRequestQueue = RestRequestManager.mRequestQueue;
    /**
     * Shared with the adapter by reference; it is changed only inside the runnable posted to the
     * list view, so the adapter sees it change on the UI thread.
     */
    private List<Object> mRequests = new ArrayList<>();

    private Timer mTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_debuger, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
        // Fills the list once right away; the timer below also fires after a 0 ms delay and then
        // every 500 ms.
        showRequests();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showRequests();
            }
        }, 0, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop polling once the view is gone
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.developer_request_debuger, menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear) {
            // Only Request entries are cancelled and the header strings are skipped; the list
            // itself is left for the next poll to refresh.
            int count = mRequests.size();
            for (int i = 0; i < count; i++) {
                if (mRequests.get(i) instanceof Request) {
                    ((Request) mRequests.get(i)).cancel();
                }
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void initViews() {
        mListView = findViewById(R.id.listview);
        mAdapter = new RequestAdapter(getContext(), mRequests);
        mListView.setAdapter(mAdapter);
    }

    private void initListener() {

    }

    /**
     * Builds a snapshot on whatever thread calls it, the timer thread included, and mListView must
     * already be set; the list is replaced and the adapter notified only in the posted runnable.
     */
    private void showRequests() {
        // Example: two current requests, no waiting ones and one in the network queue give six
        // entries: Current header, two requests, Waiting header, Network Queue header, one
        // request.
        final List<Object> snapshot = new ArrayList<>();
        snapshot.add("--- Current ---");
        Set<Request<?>> currentRequest = mRequestQueue.getCurrentRequests();
        if (null != currentRequest) {
            snapshot.addAll(currentRequest);
        }

        snapshot.add("--- Waiting ---");
        Map<String, Queue<Request<?>>> waitingRequests = mRequestQueue.getWaitingRequests();
        if (null != waitingRequests) {
            // Each waiting queue is appended in the map's iteration order; null queues are
            // skipped.
            for (Queue<Request<?>> requests : waitingRequests.values()) {
                if (null != requests) {
                    snapshot.addAll(requests);
                }
            }
        }

        snapshot.add("--- Network Queue ---");
        PriorityBlockingQueue<Request<?>> networkQueue = mRequestQueue.getNetworkQueue();
        if (null != networkQueue) {
            snapshot.addAll(networkQueue);
        }
        // Clearing and refilling in one runnable means the adapter never sees a half-built list
        // between the two steps.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mRequests.clear();
                mRequests.addAll(snapshot);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
