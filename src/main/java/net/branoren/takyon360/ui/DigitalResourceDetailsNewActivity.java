/*
 * Shows one digital resource that is fetched by item id. onCreate reads the id and queues a
 * background job, and the result comes back as a GetDigitalDetailsEvent delivered on the main
 * thread while the activity is registered with EventBus, from onStart to onStop. The success
 * handler fills in the title and renders the short and full content as one HTML page in the
 * WebView. It then builds one attachment row per entry in the attachment list, or a single row
 * from the plain attachment field. Each download tap goes through havingPermission, which stores
 * the link in attachmentUrl so the permission callback can finish that same download through
 * downloading, which hands the file to DownloadManager.
 */
package net.branoren.takyon360.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.GetDigitalDetailsEvent;
import net.branoren.takyon360.jobs.DigitalResourceDetailsJob;
import net.branoren.takyon360.models.CategoryItemsBean;
import net.branoren.takyon360.models.DigitalDetailsResponse;
import net.branoren.takyon360.models.DigitalResourceDetailsSubmission;
import net.branoren.takyon360.models.MultipleAttachments;
import net.branoren.takyon360.utils.Browser;
import net.branoren.takyon360.utils.MyWebClient;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class DigitalResourceDetailsNewActivity extends BaseActivity {


    @BindView(R.id.htmlContent)
    WebView htmlContent;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rv_doc)
    RecyclerView rv_doc;
    private ArrayList<String> DocLinksStringArrayList = new ArrayList<>();


    @BindView(R.id.attachmentIcon)
    TextView attachmentIcon;
    @BindView(R.id.attachmentLinearLayout)
    LinearLayout attachmentLinearLayout;



    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; a
     * result with any other code falls through the switch without effect.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;
    /**
     * Link waiting on the storage permission answer. Every download tap overwrites it, so if two
     * rows are tapped before the answer comes, only the later link is downloaded.
     */
    private String attachmentUrl;


    private ExoPlayer player;

    /**
     * Sent as the item id in the details request; 0 until onCreate parses the intent extra.
     */
    private int ItemId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details_with_attachments);

        ButterKnife.bind(this);



        ReusableClass.updateResources(this);

        // The extra arrives as a String. A missing or non-numeric value makes parseInt throw
        // NumberFormatException, so the activity fails in onCreate.
        ItemId = Integer.parseInt(getIntent().getStringExtra("ITEM_ID"));

        loadingData();

    }

    private void loadingData() {
        // Without a network only a toast is shown; nothing retries, and the title, content and
        // attachment views stay hidden.
        if (ReusableClass.isNetworkAvailable(DigitalResourceDetailsNewActivity.this)) {
            DigitalResourceDetailsSubmission submission = new DigitalResourceDetailsSubmission();
            submission.setUserId(PreferencesData.getUserId(this));
            submission.setItemId(ItemId);


            // The job runs off the main thread, and its outcome reaches this activity only through
            // the two onEventMainThread handlers below.
            MyApplication.addJobInBackground(new DigitalResourceDetailsJob(submission));

        } else {
            TastyToast.makeText(this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }


    public void onEventMainThread(GetDigitalDetailsEvent.Success i) {

        // Only status code 1 fills the screen; any other code shows the server's status message
        // instead.
        if (i.getDigitalDetailsResponse().getStatusCode() == 1) {
            DigitalDetailsResponse bean = i.getDigitalDetailsResponse();
            CategoryItemsBean item = bean.getItem();
            Log.d("tag","DR" +item.getContent());

            title.setText(item.getTitle());
            title.setVisibility(View.VISIBLE);

            // Both getters are dereferenced, so content and short content must be non-null. The
            // WebView is shown when at least one of them is non-empty.
            if (!item.getContent().equalsIgnoreCase("") || !item.getShortContent().equalsIgnoreCase(""))
            {
                htmlContent.setVisibility(View.VISIBLE);
                htmlContent.getSettings().setJavaScriptEnabled(true);
                htmlContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                htmlContent.getSettings().setMediaPlaybackRequiresUserGesture(true);
                htmlContent.setWebViewClient(new Browser());
                htmlContent.setWebChromeClient(new MyWebClient(DigitalResourceDetailsNewActivity.this));


                // Loading the string data into webView
                String str_html;
                // Short content comes first, then a line break, then the full content. For
                // example, short "Intro" and content "<p>Body</p>" give
                // <html><body>Intro<br><p>Body</p></body></html>.
                str_html = "<html>"
                        + "<body>"
                        + item.getShortContent()
                        + "<br>"
                        + item.getContent()
                        + "</body>"
                        + "</html>" ;

                Log.e("TAG", "loadingData: "+str_html );

                // The markup is rendered as given, and content that arrives entity-escaped, such as
                // &lt;p&gt;, stays text. The base URL is null, so relative links have nothing to
                // resolve against.
                htmlContent.loadDataWithBaseURL(null, str_html, "text/html", "utf-8", null);

                // Handles taps on links inside the rendered content. Returning true tells the
                // WebView that this method has handled the URL itself.
                htmlContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.d("tag1", "url"+url);
                        try {
                            // Matching is by substring on the lower-cased URL, so the extension
                            // may sit anywhere, even in the query. For example, a link ending in
                            // Report.PDF?v=2 matches and opens in an external ACTION_VIEW app.
                            if (url.toLowerCase().contains(".pdf") || url.toLowerCase().contains("&apn=") || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".bmp") || url.toLowerCase().contains(".png") || url.toLowerCase().contains("sharepoint.com")||url.toLowerCase().contains("drive.google.com"))
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                            else if (url.startsWith("intent://")) {
                                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                if (intent != null) {
                                    String browserFallBackUrl = intent.getStringExtra("browser_fallback_url");
                                    if (browserFallBackUrl != null) {
                                        view.loadUrl(browserFallBackUrl);
                                        return true;
                                    }
                                }
                                return false;
                            }
                            else if (url.toLowerCase().contains("&authuser=0&export=download")) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(browserIntent);
                            }
                            else
                            {
                                // Every other link stays inside this WebView.
                                view.loadUrl(url);
                            }


                        } catch (URISyntaxException | ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;

                    }
                });


                htmlContent.setNestedScrollingEnabled(false);

            }
            else
            {
                // With both content fields empty, the WebView is hidden entirely.
                htmlContent.setVisibility(View.GONE);
            }




            // The attachment list must be non-null. It takes priority, and the single attachment
            // field is used only when the list is empty.
            if ( item.getMultipleAttachment() .size() > 0 ) {


                attachmentIcon.setVisibility(View.VISIBLE);
                attachmentLinearLayout.setVisibility(View.VISIBLE);

                // Each pass inflates and appends a new row, and rows already in
                // attachmentLinearLayout are kept, so a second success event adds its rows after
                // the first set.
                for ( int k = 0 ; k < item.getMultipleAttachment() .size() ; k++ )
                    {

                    View childViewTemp = getLayoutInflater().inflate(R.layout.attachment_layout, null);

                    List<MultipleAttachments> multipleAttachments =  item.getMultipleAttachment();
                    TextView attachmentText=childViewTemp.findViewById(R.id.attachmentText);
                    attachmentText.setText(multipleAttachments.get(k).getFileName());
                    // An anonymous listener can capture only effectively final locals, so the loop
                    // index is copied here for both click handlers.
                    final int finalI = k;
                    ImageView attachmentDownload=childViewTemp.findViewById(R.id.attachmentDownloadIcon);

                    attachmentDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The file link goes through the Android-version and permission check
                            // before any download starts.
                            havingPermission(multipleAttachments.get(finalI).getFilelink());
                        }
                    });

                    ImageView attachmentPreviewIcon=childViewTemp.findViewById(R.id.attachmentPreviewIcon);
                    attachmentPreviewIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Preview passes the link to WebViewActivity through the WEB_URL extra
                            // instead of downloading it.
                            Intent intent=new Intent(DigitalResourceDetailsNewActivity.this,WebViewActivity.class);
                            intent.putExtra("WEB_URL",multipleAttachments.get(finalI).getFilelink());
                            startActivity(intent);
                        }
                    });

                    attachmentLinearLayout.addView(childViewTemp);
                }



            }
            else if (item.getAttachment()!=null&&!item.getAttachment().isEmpty())
            {
                final String attachment=item.getAttachment();
                attachmentLinearLayout.setVisibility(View.VISIBLE);
                attachmentIcon.setVisibility(View.VISIBLE);
                View childViewTemp=getLayoutInflater().inflate(R.layout.attachment_layout, null);
                // This local shadows the title TextView field for the rest of the block.
                String title=item.getTitle();
                TextView attachmentText=childViewTemp.findViewById(R.id.attachmentText);
                attachmentText.setText(title);
                ImageView attachmentDownload=childViewTemp.findViewById(R.id.attachmentDownloadIcon);

                    attachmentDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            havingPermission(attachment);
                        }
                    });


                attachmentLinearLayout.addView(childViewTemp);

            }

        } else {
            TastyToast.makeText(this, i.getDigitalDetailsResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    public void onEventMainThread(GetDigitalDetailsEvent.Fail i) {

        // A Fail event without an exception shows nothing.
        if (i.getEx() != null) {
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }


    /**
     * Builds an ExoPlayer whose data source uses a user agent built from "app-name", keeps it in
     * the player field, and prepares the url's media so playback starts as soon as it is ready.
     */
    private void initializePlayer(String url) {
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(
                        new DefaultMediaSourceFactory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, "app-name")))
                ).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));

        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered to it, because it
        // unregisters in onStop.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }



    private void havingPermission(String link) {
        attachmentUrl = link;
        // Below Android 13 (API 33), WRITE_EXTERNAL_STORAGE is checked and requested at runtime.
        // From 13 on, the download goes ahead without any request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult, which downloads attachmentUrl
                // because link is no longer in scope there.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_PERMISSION_RESPONSE);
            } else {
                downloading(link);
            }
        } else {
            downloading(link);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case EXTERNAL_STORAGE_PERMISSION_RESPONSE:
                // An empty grantResults array, which the platform gives when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloading(attachmentUrl);
                } else {
                    TastyToast.makeText(this, "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                break;
        }
    }

    private void downloading(String link) {
        try {
            // Only links matching Patterns.WEB_URL once their spaces are encoded are enqueued.
            if (link != null && !link.isEmpty() && Patterns.WEB_URL.matcher(link.replaceAll(" ", "%20")).matches()) {
                // This takes the text after the last '/', without the query.
                String fileName = ReusableClass.getFileName(link);
                // Spaces become %20 so the parsed URI matches the string that passed the check.
                // For example, "files/My Doc.pdf" is requested as "files/My%20Doc.pdf", while the
                // saved name comes from the raw link.
                Uri downloadUri = Uri.parse(link.replaceAll(" ", "%20"));
                DownloadManager.Request req = new DownloadManager.Request(downloadUri);
                req.setTitle(fileName);
                req.setDescription("Downloading attachment..");
                req.allowScanningByMediaScanner();
                // The system notification stays visible after completion, so the user can open the
                // finished file from it.
                req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // The download id returned by enqueue is not kept, so this activity never tracks
                // completion.
                manager.enqueue(req);

            } else {
                TastyToast.makeText(this, "Not a valid url contact support.", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        } catch (IllegalStateException e) {
            Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }




}
