/*
 * Puts the view a page offers for full screen straight onto the activity's decor view, filling it,
 * and removes it on hide. customView and customViewCallback are set together and cleared together,
 * so a non-null customView means a view is showing.
 */
package net.branoren.takyon360.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Shows a page's full-screen video over the activity and takes it away again.
 */
public class MyWebClient extends WebChromeClient {

    private final Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;

    public MyWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while one is up first hides the old one, so the page's callback for it
        // still gets called.
        if (customView != null) {
            onHideCustomView();
        }
        customView = view;
        customViewCallback = callback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(customView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        // Called after the view leaves the window, and only once per show since both fields are
        // cleared in this method.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }
}
