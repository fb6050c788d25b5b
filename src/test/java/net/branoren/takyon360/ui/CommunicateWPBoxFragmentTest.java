/*
 * Launches MainActivity, whose recyclerView shows the signed-in user's weekly-plan messages from
 * the stub server. The tests page through them by scrolling, reset them by pull-to-refresh and
 * narrow them with the toolbar search. They also cover a failed page, a user with no messages, no
 * network and a reply other than 202, checking the toasts, spinners and empty view that result.
 */
package net.branoren.takyon360.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.branoren.takyon360.AppTestCase;
import net.branoren.takyon360.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CommunicateWPBoxFragmentTest extends AppTestCase {

    private MainActivity activity;
    private RecyclerView list;

    private void open() throws InterruptedException {
        activity = launch(MainActivity.class, new Intent());
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * findViewByPosition gives null for rows not laid out, so this is only called for positions on
     * screen.
     */
    private String subject(int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.subject)).getText().toString();
    }

    @Test
    public void pagesRefreshesAndSearchesTheWeeklyPlanMessages() throws Exception {
        open();
        assertNotNull(activity.getSupportActionBar());
        // The first page holds ten messages.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Weekly plan 1", subject(0));

        // Scrolling far past the end triggers the next page, which brings two more.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);

        // The refresh listener is read from SwipeRefreshLayout's private field, since the widget
        // offers no getter; refreshing reloads only the first page.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(
                activity.findViewById(R.id.swipeRefreshLayout), "mListener");
        refresh.onRefresh();
        await(() -> list.getAdapter().getItemCount() == 10);

        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
        // Filtering runs as the text changes, so the count is checked at once with no wait; "plan
        // 1" matches 2 of the 10 loaded subjects.
        search.setQuery("plan 1", false);
        assertEquals(2, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageStopsTheSpinnersAndIsAskedForAgain() throws Exception {
        open();
        await(() -> list.getAdapter().getItemCount() == 10);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // The spinner is turned on by hand so the test can see the failure turn it off.
        swipe.setRefreshing(true);
        // A wrong stored password makes the next page request fail on the server.
        signIn("297", "parent1", "wrong password");
        list.scrollBy(0, 100000);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(swipe.isRefreshing());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());

        signIn("297", "parent1", "parent1pass");
        // Scrolling up and back down triggers the load again, showing that the failed page is
        // requested once more rather than skipped.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aUserWithNoWeeklyPlanMessagesSeesNoData() throws Exception {
        // User 298 has no weekly-plan messages on the server.
        signIn("298", "parent2", "parent2pass");
        open();
        await(() -> activity.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutNetworkItSaysSo() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, and the toast is already shown when launch
        // returns.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        assertEquals("Sorry no internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyOtherThan202SaysTheServerIsBusy() throws Exception {
        // Wrong credentials make the server reply with a status other than 202.
        signIn("297", "parent1", "wrong password");
        open();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Seems server is busy try after sometime.", ShadowToast.getTextOfLatestToast());
    }
}
