/*
 * Runnable posted by ImageLoadHandler that calls WebImage.finishLoading for that handler's image
 * on the handler's thread.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class ImageLoadedNotifier implements Runnable {

    final ImageLoadHandler imageCallback;

    ImageLoadedNotifier(ImageLoadHandler handler) {
        imageCallback = handler;
    }

    public final void run() {
        WebImage.finishLoading(imageCallback.image);
    }
}
