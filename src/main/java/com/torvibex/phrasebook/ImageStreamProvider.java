/*
 * Serves images from a DictionaryReader as streams: a string index is parsed to an int and the
 * stored bytes are wrapped in memory.
 */
package com.torvibex.phrasebook;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

final class ImageStreamProvider implements StreamProvider {
    final DictionaryReader cache;

    ImageStreamProvider(DictionaryReader cache) {
        this.cache = cache;
    }

    @Override
    public final InputStream openImage(String index) {
        // A non-numeric index throws NumberFormatException; when the reader has no bytes, the
        // result is a null stream rather than an empty one.
        byte[] bytes = cache.getImage(Integer.parseInt(index));
        return bytes != null ? new ByteArrayInputStream(bytes) : null;
    }

    @Override
    public final String getMimeType() {
        return "image/jpg";
    }
}
