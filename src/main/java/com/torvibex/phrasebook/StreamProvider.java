package com.torvibex.phrasebook;

import java.io.InputStream;

/**
 * Serves the streams that a page asks for, such as an article's pictures.
 */
public interface StreamProvider {
    InputStream openImage(String index);

    String getMimeType();
}
