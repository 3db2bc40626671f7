/*
 * Runs finishLoading only while the image's currentRequestId still equals the id captured here, so
 * a task for a replaced request does nothing.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class ImageRefreshTask implements Runnable {

    final WebImage image;
    final long requestId;

    ImageRefreshTask(WebImage webImage, long id) {
        image = webImage;
        requestId = id;
    }

    public final void run() {
        if (image.currentRequestId == requestId) {
            WebImage.finishLoading(image);
        }
    }
}
