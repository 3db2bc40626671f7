package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvibex.phrasebook.StreamProvider;

import java.util.ArrayList;

/**
 * The translation page's client: serves the article's picture from a StreamProvider, ends the
 * progress once it is in, and hands a word chosen in the article to the screen.
 */
final class WebImage extends WebViewClient {
    static final String IMAGE_URL = "image://";
    static final String WORD_URL = "word://";
    private static final long LOAD_TIMEOUT = 1000;

    final TranslateActivity activity;
    final StreamProvider provider;
    final Handler handler = new Handler();
    final ArrayList<String> pendingImages = new ArrayList<String>();
    final ImageLoadHandler loadHandler = new ImageLoadHandler(this);
    int imageWidth;
    int imageHeight;
    long currentRequestId;

    WebImage(TranslateActivity translateActivity, StreamProvider streamProvider) {
        activity = translateActivity;
        provider = streamProvider;
    }

    // Loads a page; its picture stays pending until the page has asked for it, or the time is up.
    final void load(String html, int pictureIndex) {
        // The incremented counter goes to the delayed task, so each task carries the id of the
        // load that posted it.
        currentRequestId++;
        pendingImages.clear();
        // An index of -1 means the page has no picture, so the pending list stays empty.
        if (pictureIndex != -1) {
            pendingImages.add(String.valueOf(pictureIndex));
        }
        activity.setProgressBarIndeterminateVisibility(true);
        activity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        handler.postDelayed(new ImageRefreshTask(this, currentRequestId), LOAD_TIMEOUT);
    }

    static void finishLoading(WebImage image) {
        image.activity.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (!url.startsWith(IMAGE_URL)) {
            // Returning null lets WebView load every other URL itself.
            return null;
        }
        String index = url.substring(IMAGE_URL.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding only the bounds reads the size without building a bitmap, but it uses up this
        // stream. That is why a second stream is opened for the response.
        BitmapFactory.decodeStream(provider.openImage(index), null, bounds);
        pendingImages.remove(index);
        loadHandler.onImageLoaded(bounds.outWidth, bounds.outHeight);
        return new WebResourceResponse(provider.getMimeType(), null, provider.openImage(index));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(WORD_URL)) {
            activity.selectWord(Uri.decode(url.substring(WORD_URL.length())));
        }
        // Returning true for every URL, not just words, keeps the WebView from navigating away.
        return true;
    }
}
