/*
 * Load callback for WebImage. While other images are pending, it returns true and changes nothing.
 * Otherwise it stores the size and posts ImageLoadedNotifier to the image's handler, which runs
 * finishLoading there.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class ImageLoadHandler {

    final WebImage image;

    public ImageLoadHandler(WebImage webImage) {
        image = webImage;
    }

    public final boolean onImageLoaded(int width, int height) {
        boolean deferProgress = false;
        if (!image.pendingImages.isEmpty()) {
            deferProgress = true;
        } else {
            image.imageWidth = width;
            image.imageHeight = height;
            image.handler.post(new ImageLoadedNotifier(this));
        }
        return deferProgress;
    }
}
