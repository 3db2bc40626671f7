/*
 * Enum of three section constants with no behaviour of their own.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

public enum NavSection {
    catalog,
    dictionary,
    favorites
}
