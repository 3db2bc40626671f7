/*
 * Holds a list row's text and folder icon views. The first constructor looks them up in an
 * inflated row, the second takes them as given, and MenuAdapter passes a null icon for its header
 * row.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView text;

    public ItemViewHolder(View rootView) {
        text = (TextView) rootView.findViewById(android.R.id.text1);
        icon = (ImageView) rootView.findViewById(R.id.ic_folder);
    }

    public ItemViewHolder(TextView textView, ImageView iconView) {
        text = textView;
        icon = iconView;
    }
}
