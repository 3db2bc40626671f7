/*
 * Connects word selection to the dictionary screen by looking the word up in the activity's
 * dictionary and moving the activity's list to the matching entry.
 */
package com.torvibex.phrasebook.ui.vox.spanish_italian;

import com.torvibex.phrasebook.DictionaryReader;
import com.torvibex.phrasebook.WordSelectionListener;

final class DictionaryWordSelector implements WordSelectionListener {

  DictionaryWordSelector(DictionaryActivity activity) {
    this.activity = activity;
  }

  // Scrolls the activity's list to the given word, if it is found.
  @Override
  public final void selectWord(String word) {
    // A null word is ignored, with no lookup and no change to the list.
    if (word != null) {
      DictionaryReader adapter = activity.getNavigator().getDictionary();
      int pos = adapter.findWord(word, -1).getPosition();
      // A position of -1 means no match, so the list keeps its current selection.
      if (pos != -1)
        activity.listView.setSelection(pos);
    }
  }

  final DictionaryActivity activity;
}
