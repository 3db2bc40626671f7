package com.torvibex.phrasebook.ui.vox.spanish_italian;

final class SearchRunnable implements Runnable {

    final DictionaryActivity owner;
    final String text;

    SearchRunnable(DictionaryActivity dictionaryActivity, String sth) {
        owner = dictionaryActivity;
        text = sth;
    }

    public final void run() {
        owner.inputListener.selectWord(text);
    }
}
