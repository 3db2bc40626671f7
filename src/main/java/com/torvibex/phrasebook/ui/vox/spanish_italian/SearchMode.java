/*
 * Names the single search kind there is, a wildcard search.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

public enum SearchMode {
    WILL_CARD
}
