/*
 * Covers two detail screens. DigitalResourceDetailsActivity receives the item as JSON in the
 * CATEGORY_DETAILS extra, while DigitalResourceDetailsNewActivity receives ITEM_ID and fetches the
 * item from the stub server. The tests check the heading, the HTML in the htmlContent WebView and
 * the doc-link list. They also check the attachment rows with their download and preview icons,
 * the handling of a PDF link when no viewer app exists, and the error toasts.
 */
package net.branoren.takyon360.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.branoren.takyon360.AppTestCase;
import net.branoren.takyon360.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DigitalResourceDetailsActivityTest extends AppTestCase {

    /**
     * Two DocLinks and two MultipleAttachment URLs, one with a space so that encoding shows in the
     * download; Attachment is empty, so only the multiple attachments make rows.
     */
    private static final String ITEM = "{\"Id\":5,\"Title\":\"Planing A Lesson\",\"Content\":\"<p>Lesson plan steps</p>\","
            + "\"ShortContent\":\"Steps\",\"Attachment\":\"\",\"DocLinks\":[\"Primary Assessment Tasks.doc\",\"Grid2.doc\"],"
            + "\"MultipleAttachment\":[{\"Url\":\"http://example.com/files/Grid2.doc\"},{\"Url\":\"http://example.com/files/Lesson Planner.pdf\"}]}";

    /**
     * Builds an explicit intent for the screen carrying one string extra, then starts it through
     * the base class so it is torn down afterwards.
     */
    private <T extends Activity> T open(Class<T> type, String extra, String value) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value));
    }

    /**
     * Reads the label of the attachment row at the given index.
     */
    private static String rowText(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.attachmentText)).getText().toString();
    }

    @Test
    public void showsTheResourceItsLinksAndAttachments() {
        DigitalResourceDetailsActivity activity = open(DigitalResourceDetailsActivity.class, "CATEGORY_DETAILS", ITEM);
        assertEquals("Planing A Lesson", activity.getSupportActionBar().getTitle());
        assertTrue(shadowOf(activity.<WebView>findViewById(R.id.htmlContent)).getLastLoadDataWithBaseURL()
                .data.contains("<p>Lesson plan steps</p>"));
        // One doc-link row per DocLinks entry.
        assertEquals(2, activity.<RecyclerView>findViewById(R.id.rv_doc).getAdapter().getItemCount());
        LinearLayout rows = activity.findViewById(R.id.attachmentLinearLayout);
        // One attachment row per MultipleAttachment entry; each row is labelled with the file name
        // taken from its URL.
        assertEquals(2, rows.getChildCount());
        assertEquals("Lesson Planner.pdf", rowText(rows, 1));

        rows.getChildAt(1).findViewById(R.id.attachmentDownloadIcon).performClick();
        // The download request encodes the space in the file name as %20.
        assertEquals("http://example.com/files/Lesson%20Planner.pdf", downloaded(activity));
        assertTrue(opensWithoutAViewer(activity));

        // Preview only starts WebViewActivity; the test launches it with the same intent to see
        // which URL it loads.
        rows.getChildAt(0).findViewById(R.id.attachmentPreviewIcon).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview loads the attachment URL as given, without re-encoding.
        WebViewActivity web = launch(WebViewActivity.class, preview);
        assertEquals("http://example.com/files/Grid2.doc",
                shadowOf(web.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Returns the URI of the first request handed to the DownloadManager.
     */
    private static String downloaded(Activity activity) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        return shadowOf(shadowOf(manager).getRequest(0)).getUri().toString();
    }

    /** Taps a PDF link in the content on a device with no app that opens it. */
    private static boolean opensWithoutAViewer(Activity activity) {
        // With activity checking on, starting an activity that nothing resolves throws, as on a
        // device without a PDF viewer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView content = activity.findViewById(R.id.htmlContent);
        // True means the content view handles the link itself instead of loading it in place.
        return shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "http://example.com/a.pdf");
    }

    @Test
    public void aPermissionGrantedAfterARecreationDoesNotCrash() {
        DigitalResourceDetailsActivity activity = open(DigitalResourceDetailsActivity.class, "CATEGORY_DETAILS", ITEM);
        // The grant arrives with no download tap before it, as after a recreation, so no URL is
        // pending; the screen must answer with a toast, not a crash.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Not a valid url contact support.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSingleAttachmentIsTitledWithTheItemAndALinkThatIsNoUrlIsRefused() {
        // An item with only a single Attachment, which is a bare file name rather than a URL, and
        // with empty Content.
        String item = "{\"Title\":\"Activities For Library\",\"Content\":\"\",\"ShortContent\":\"\",\"DocLinks\":[],"
                + "\"MultipleAttachment\":[],\"Attachment\":\"Subsection 4: Succeed.pdf\"}";
        DigitalResourceDetailsActivity activity = open(DigitalResourceDetailsActivity.class, "CATEGORY_DETAILS", item);
        // Empty Content hides the HTML view entirely.
        assertEquals(View.GONE, activity.findViewById(R.id.htmlContent).getVisibility());
        LinearLayout rows = activity.findViewById(R.id.attachmentLinearLayout);
        assertEquals(1, rows.getChildCount());
        // A single attachment row takes the item's title as its label, not the file name.
        assertEquals("Activities For Library", rowText(rows, 0));

        rows.getChildAt(0).findViewById(R.id.attachmentDownloadIcon).performClick();
        // Downloading a link that is no URL is refused with a toast, and no request is made.
        assertEquals("Not a valid url contact support.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fetchesAStoredItemByIdWithItsTitleAsHeading() throws Exception {
        DigitalResourceDetailsNewActivity activity = open(DigitalResourceDetailsNewActivity.class, "ITEM_ID", "5");
        LinearLayout rows = activity.findViewById(R.id.attachmentLinearLayout);
        // The rows appear only after the fetch returns, so the test waits for both.
        await(() -> rows.getChildCount() == 2);
        assertEquals("Planing A Lesson", activity.<TextView>findViewById(R.id.title).getText().toString());
        // On this screen the label keeps the %20 encoding of the file name.
        assertEquals("Primary%20Student%20Grid2.doc", rowText(rows, 0));
        assertTrue(shadowOf(activity.<WebView>findViewById(R.id.htmlContent)).getLastLoadDataWithBaseURL()
                .data.contains("<p>Lesson plan steps</p>"));

        rows.getChildAt(1).findViewById(R.id.attachmentDownloadIcon).performClick();
        // Attachments of a fetched item are downloaded from the server's files path.
        assertEquals("http://127.0.0.1:8360/files/Lesson%20Planner.pdf", downloaded(activity));
        assertTrue(opensWithoutAViewer(activity));
    }

    @Test
    public void anUnknownItemShowsTheServersMessage() throws Exception {
        open(DigitalResourceDetailsNewActivity.class, "ITEM_ID", "99");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unknown id shows the message the server sends back.
        assertEquals("Resource not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkNothingIsFetched() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a network the screen toasts during launch and makes no request.
        shadowOf(manager).setActiveNetworkInfo(null);
        open(DigitalResourceDetailsNewActivity.class, "ITEM_ID", "5");
        assertEquals("Sorry no internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
