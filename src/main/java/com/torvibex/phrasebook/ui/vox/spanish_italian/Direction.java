/*
 * Navigation moves; BookButtonListener passes UP to BookActivity.navigate.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

enum Direction {
    UP,
    HOME
};
