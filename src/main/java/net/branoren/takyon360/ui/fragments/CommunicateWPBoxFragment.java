/*
 * Lists weekly-plan messages one page at a time, with a search box. onResume resets to page 1 and
 * requests it, pull-to-refresh does the same, and scrolling down to the last item requests the
 * next page. Each request is a CommunicateWPboxJob whose result returns as a CommunicateWPEvent on
 * the main thread while the fragment is registered, from onStart to onStop. pageNo and loading are
 * shared by the scroll listener and both event handlers: pageNo tells the success handler whether
 * to replace or append, and loading keeps at most one next-page request in flight.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.CommunicateWPEvent;
import net.branoren.takyon360.jobs.CommunicateWPboxJob;
import net.branoren.takyon360.models.CommunicateSubmission;
import net.branoren.takyon360.models.MessageList;
import net.branoren.takyon360.ui.MainActivity;
import net.branoren.takyon360.utils.Constant;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.InboxSentBoxListAdapter;

public class CommunicateWPBoxFragment extends Fragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.noData)
    LinearLayout noData;

    /**
     * Read from the layout manager on each downward scroll; they carry no meaning between scrolls.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;

    /**
     * While true, reaching the end requests the next page. It is cleared when a request fires and
     * set again only after a non-empty page arrives or a later page fails, so an empty page stops
     * further paging.
     */
    private boolean loading = true;
    private InboxSentBoxListAdapter inboxSentBoxListAdapter;
    /**
     * The last page requested, stepped back when a later page fails. The success handler reads it
     * to choose between addAll and addMore.
     */
    private int pageNo = 1;

    /**
     * Kept as a field because the scroll listener queries it for positions.
     */
    LinearLayoutManager linearLayoutManager;

    public CommunicateWPBoxFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_communicate_wpbox, container, false);

        ButterKnife.bind(this, view);
        // Without this, onCreateOptionsMenu would not be called and the search item would not
        // appear.
        setHasOptionsMenu(true);

        // One adapter per view, shared by page 1 replacements, appended pages and search
        // filtering.
        inboxSentBoxListAdapter = new InboxSentBoxListAdapter(getContext(), Constant.WPBOX);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(inboxSentBoxListAdapter);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The host must be MainActivity and must have a support action bar, or the cast or the
        // getThemedContext call fails.
        SearchView searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and every keystroke call the adapter's filter with the current text;
                // neither sends a request from here.
                inboxSentBoxListAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                inboxSentBoxListAdapter.filter(newText);
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume, including a return from another screen, restarts at page 1, so the success
        // handler replaces the list with addAll.
        pageNo = 1;
        loadingData(1);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loading is not reset here; it becomes true again only when a non-empty page
                // arrives.
                pageNo = 1;
                loadingData(pageNo);

            }
        });


        // Clearing first keeps a single listener across repeated resumes; otherwise each resume
        // would add another, and one scroll could request several pages.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy 0 never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {

                        // Fires once the last item is on screen. For example, 10 items with the
                        // first visible at position 6 and 4 on screen give 4+6=10, which is at
                        // least 10, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Cleared before the request, so scroll events during the load don't
                            // request the same page again.
                            loading = false;
                            Log.v("...", "Last Item Wow !");

                            pageNo++;
                            loadingData(pageNo);
                        }
                    }
                }
            }
        });

    }

    /**
     * The parameter shadows the field, and the success handler reads the field, so callers set
     * pageNo before calling this.
     */
    private void loadingData(int pageNo) {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            progress.setVisibility(View.VISIBLE);

            CommunicateSubmission communicateSubmission = new CommunicateSubmission();
            communicateSubmission.setUserId(PreferencesData.getUserId(getContext()));
            // The search text is always empty, so the server returns unfiltered pages.
            communicateSubmission.setSearchText("");
            communicateSubmission.setPaginationNumber(pageNo);
            communicateSubmission.setModuleCode("weeklyplan");
            Log.d("tagm",communicateSubmission.toString());

            MyApplication.addJobInBackground(new CommunicateWPboxJob(communicateSubmission));

        } else {
            // No event follows on this path. After a scroll-triggered call, loading stays false
            // and pageNo keeps its increment until a resume or a refresh.
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CommunicateWPEvent.Success i) {
        // getMessageList must be non-null; its size decides between filling the list and the
        // empty-state handling.
        ArrayList<MessageList> lists = i.getCommunicateResponse().getMessageList();
        if (lists.size() != 0) {

            if (pageNo == 1) {
                inboxSentBoxListAdapter.addAll(lists);
            } else {
                inboxSentBoxListAdapter.addMore(lists);
            }

            noData.setVisibility(View.INVISIBLE);
            loading = true;
        } else {
            // An empty later page leaves the list as it is and leaves loading false, which ends
            // paging. An empty first page clears the list and shows noData.
            if (pageNo == 1) {
                inboxSentBoxListAdapter.addAll(lists);
                noData.setVisibility(View.VISIBLE);
            }
        }

        progress.setVisibility(View.INVISIBLE);

        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

    }

    public void onEventMainThread(CommunicateWPEvent.Fail i) {
        if (i.getEx() != null)
            TastyToast.makeText(getContext(), "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();

        // A failed later page is asked for again on the next scroll.
        if (!loading && pageNo > 1) {
            // For example, if page 3 fails, pageNo drops back to 2, and the next scroll to the end
            // asks for page 3 again.
            pageNo--;
            loading = true;
        }
        progress.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }
}
