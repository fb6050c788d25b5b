/*
 * Shows one digital resource passed in as JSON: a title, a list of document links, an HTML body in
 * a WebView, and attachment rows. onCreate parses the intent extra and hands the bean to
 * loadingData, which shows or hides each section depending on whether it has data. A tap on a
 * download icon goes to havingPermission. On older Android versions this may ask for storage
 * permission, and the answer comes back through onRequestPermissionsResult. Both paths end in
 * downloading, which queues the file with DownloadManager. The attachmentUrl field carries the
 * link across the permission dialog.
 */
package net.branoren.takyon360.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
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

import androidx.core.app.ActivityCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.models.CategoryItemsBean;
import net.branoren.takyon360.models.MultipleAttachments;
import net.branoren.takyon360.utils.Browser;
import net.branoren.takyon360.utils.MyWebClient;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.DocLinkListAdapter;

public class DigitalResourceDetailsActivity extends BaseActivity {

    /**
     * onRequestPermissionsResult is not given the link, so the link is stored here first. If a
     * second download icon is tapped before the answer arrives, the stored link is replaced and
     * the later one is downloaded.
     */
    private String attachmentUrl;

    /**
     * The same request code must be passed to requestPermissions and checked in
     * onRequestPermissionsResult, or the answer is ignored.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;

    private ExoPlayer player;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.htmlContent)
    WebView htmlContent;
    @BindView(R.id.attachmentLinearLayout) LinearLayout attachmentLinearLayout;
    @BindView(R.id.attachmentIcon) TextView attachmentIcon;
    @BindView(R.id.rv_doc)
    RecyclerView rv_doc;
    /**
     * Starts as an empty list and is replaced by the bean's list in loadingData.
     */
    private ArrayList<String> DocLinksStringArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_with_attachments);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        // The caller must put the item under CATEGORY_DETAILS as CategoryItemsBean JSON. Without
        // the extra, fromJson returns null and loadingData cannot read it.
        String catDetails = getIntent().getStringExtra("CATEGORY_DETAILS");

        Gson gson = new Gson();
        CategoryItemsBean itemsBean = gson.fromJson(catDetails, CategoryItemsBean.class);

        loadingData(itemsBean);
    }

    /**
     * Fills each section from the bean in order. The title goes to the action bar, then the
     * document links, then the HTML body, then the attachments. A section with no data is hidden
     * or left as the layout defines it.
     */
    private void loadingData(CategoryItemsBean itemsBean) {
        title.setText(itemsBean.getTitle());
        // The title is shown in the action bar, so the TextView copy is hidden to avoid showing it
        // twice.
        title.setVisibility(View.GONE);
        getSupportActionBar().setTitle(itemsBean.getTitle());

        // getDocLinks must not return null; size() is called on it next.
        DocLinksStringArrayList = itemsBean.getDocLinks();
        if (DocLinksStringArrayList.size()>0)
        {

            rv_doc.setVisibility(View.VISIBLE);
            DocLinkListAdapter docLinkListAdapter = new DocLinkListAdapter(this,DocLinksStringArrayList);
            rv_doc.setLayoutManager(new LinearLayoutManager(this));
            rv_doc.setAdapter(docLinkListAdapter);
            rv_doc.setNestedScrollingEnabled(true);
        }
        else
        {
            rv_doc.setVisibility(View.GONE);
        }

        // Both getters must return non-null strings. The WebView is hidden only when both are
        // empty, so a short content of "" with a content of "<p>x</p>" still shows the body.
        if (itemsBean.getContent().equalsIgnoreCase("") && itemsBean.getShortContent().equalsIgnoreCase("")){
            htmlContent.setVisibility(View.GONE);
        }else {
            htmlContent.setVisibility(View.VISIBLE);
            htmlContent.getSettings().setJavaScriptEnabled(true);
            htmlContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            htmlContent.getSettings().setMediaPlaybackRequiresUserGesture(true);
            // A WebView holds only one client, so the anonymous client set below replaces this
            // Browser instance.
            htmlContent.setWebViewClient(new Browser());
            htmlContent.setWebChromeClient(new MyWebClient(DigitalResourceDetailsActivity.this));

            // For example, a short content of "Intro" and a content of "<p>Body</p>" give
            // "<html><body>Intro<br><p>Body</p></body></html>".
            String dataS = "<html><body>" + itemsBean.getShortContent() + "<br>"+ itemsBean.getContent() +"</body></html>";
            Log.e("TAG", "loadingData: "+dataS );
            // The markup is rendered as given, and escaped markup stays text. The null base URL
            // loads the page as about:blank.
            htmlContent.loadDataWithBaseURL(null, dataS, "text/html", "utf-8", null);
            htmlContent.setWebViewClient(new WebViewClient() {
                               @Override
                               public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                   try {
                                       Log.d("tag1","url" +url);
                                       // documents, images and shared drives open in an external app
                                       if (url.toLowerCase().contains(".pdf")
                                               || url.toLowerCase().contains("&apn=")
                                               || url.toLowerCase().contains(".jpg")
                                               || url.toLowerCase().contains(".jpeg")
                                               || url.toLowerCase().contains(".bmp")
                                               || url.toLowerCase().contains(".png")
                                               || url.toLowerCase().contains("sharepoint.com")
                                               || url.toLowerCase().contains("drive.google.com")) {
                                           Intent intent = new Intent(Intent.ACTION_VIEW);
                                           intent.setData(Uri.parse(url));
                                           // With no app that can view the URI, startActivity
                                           // throws ActivityNotFoundException. The catch below
                                           // handles it, and the tap then does nothing.
                                           startActivity(intent);
                                       } else if (url.startsWith("intent://")) {
                                           // Only the browser_fallback_url extra is used here. The
                                           // parsed intent itself is never started.
                                           Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                           if (intent != null) {
                                               String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                               if (fallbackUrl != null) {
                                                   view.loadUrl(fallbackUrl);
                                                   return true;
                                               }
                                           }
                                           return false;
                                       } else {
                                           // This Drive download form is sent to an external app.
                                           // Every other link loads inside this same WebView.
                                           if (url.toLowerCase().contains("&authuser=0&export=download")) {
                                               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                               startActivity(intent);
                                           } else {
                                               view.loadUrl(url);
                                           }
                                       }
                                   } catch (URISyntaxException | ActivityNotFoundException e) {
                                       // The error is only printed, and true is still returned, so
                                       // a link that fails is simply consumed.
                                       e.printStackTrace();
                                   }
                                   return true;
                               }

                           });
            htmlContent.setNestedScrollingEnabled(false);
        }

        // getMultipleAttachment must not return null. When the list has entries, the single
        // attachment field is ignored.
        if (itemsBean.getMultipleAttachment().size()>0) {
            attachmentIcon.setVisibility(View.VISIBLE);
            attachmentLinearLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < itemsBean.getMultipleAttachment().size(); i++) {
                // Inflating with a null parent means the root layout parameters from the XML are
                // not applied to each row.
                View layout = getLayoutInflater().inflate(R.layout.attachment_layout, null);

                List<MultipleAttachments> attachment = itemsBean.getMultipleAttachment();

                TextView attachmentText = layout.findViewById(R.id.attachmentText);
                attachmentText.setText(attachment.get(i).getFileName());

                ImageView image = layout.findViewById(R.id.attachmentDownloadIcon);
                // The anonymous listeners need a value that is effectively final, and i keeps
                // changing, so each row keeps its own index here.
                int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        havingPermission(attachment.get(finalI).getFilelink());
                    }
                });
                ImageView preview = layout.findViewById(R.id.attachmentPreviewIcon);
                preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The preview opens the file link in WebViewActivity under the WEB_URL
                        // extra, with no permission check and no download.
                        Intent intent = new Intent(DigitalResourceDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("WEB_URL", attachment.get(finalI).getFilelink());
                        startActivity(intent);
                    }
                });

                // Rows are added in list order below any views already in the container.
                attachmentLinearLayout.addView(layout);
            }
        } else {
            // When there is neither a list nor a single attachment, the visibility of the icon and
            // container is not changed, so the layout's own settings apply.
            if (itemsBean.getAttachment() != null && !itemsBean.getAttachment().isEmpty()) {

                String attachment = itemsBean.getAttachment();

                attachmentLinearLayout.setVisibility(View.VISIBLE);
                attachmentIcon.setVisibility(View.VISIBLE);

                View layout = getLayoutInflater().inflate(R.layout.attachment_layout, null);

                // This row is labelled with the item title, not a file name, and it gets no
                // preview listener.
                String title = itemsBean.getTitle();

                TextView attachmentText = layout.findViewById(R.id.attachmentText);
                attachmentText.setText(title);

                ImageView image = layout.findViewById(R.id.attachmentDownloadIcon);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        havingPermission(attachment);
                    }
                });

                attachmentLinearLayout.addView(layout);
            }
        }
    }


    //ExoPlayer
    private void initializePlayer(String videoUrl) {
        // Builds a player whose HTTP requests send the "app-name" user agent, loads the single
        // URL, and starts playback as soon as it is prepared. The player is kept in the field.
        player = new ExoPlayer.Builder(DigitalResourceDetailsActivity.this).setMediaSourceFactory(
                new DefaultMediaSourceFactory(new DefaultDataSourceFactory(DigitalResourceDetailsActivity.this,
                        Util.getUserAgent(DigitalResourceDetailsActivity.this, "app-name")))).build();

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Below API 33 (TIRAMISU), WRITE_EXTERNAL_STORAGE must be granted before downloading, and on
     * newer versions the download starts at once. For example, on API 30 without the grant the
     * system dialog is shown, and downloading waits for onRequestPermissionsResult.
     */
    private void havingPermission(String downloadurl) {
        attachmentUrl=downloadurl;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(DigitalResourceDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_RESPONSE);
            } else {
                downloading(downloadurl);
            }
        }else {
            downloading(downloadurl);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == EXTERNAL_STORAGE_PERMISSION_RESPONSE) {
            // grantResults can be empty when the request is interrupted, so the length check comes
            // before reading the first element. Both an empty result and a denial show the error
            // toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloading(attachmentUrl);
            } else {
                TastyToast.makeText(this, "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            }
        }
    }

    /**
     * Checks the link, builds a DownloadManager request that saves into the public Downloads
     * folder under the derived file name, and queues it.
     */
    private void downloading(String url) {
        try {

            // Spaces are encoded before checking and parsing. For example, "a b.pdf" becomes "a%20b.pdf".
            if (url != null && !url.isEmpty() && Patterns.WEB_URL.matcher(url.replaceAll(" ", "%20")).matches()) {
                // The file name is everything after the last '/', without the query.
                String fileattachment = ReusableClass.getFileName(url);
                // The same space encoding is used here, so the queued URI is exactly the string
                // that passed the pattern check.
                Uri uri = Uri.parse(url.replaceAll(" ", "%20"));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(fileattachment);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                // The system notification stays visible while the file downloads and remains after
                // it finishes, which is the only progress the user sees.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileattachment);

                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // The download id returned by enqueue is not kept, so this screen never tracks or
                // cancels the download.
                dm.enqueue(request);
            } else {
                TastyToast.makeText(this, "Not a valid url contact support.", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        } catch (IllegalStateException ise) {
            Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }
}
