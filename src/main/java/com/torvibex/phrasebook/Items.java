package com.torvibex.phrasebook;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items that the lists and the menu show.
 */
public final class Items {
    private Items() {
    }

    /**
     * A word, phrase, folder or article of a word list. Its path holds the folders' positions from
     * the list's top, then its own position.
     */
    public static final class WordItem implements Serializable {
        private final int listId;
        private final int position;
        private final String text;
        private final String translation;
        private final int pictureIndex;
        private final ArrayList<Integer> path;

        public WordItem(int listId, int position, String text, String translation, int pictureIndex,
                ArrayList<Integer> path) {
            this.listId = listId;
            this.position = position;
            this.text = text;
            this.translation = translation;
            this.pictureIndex = pictureIndex;
            this.path = path;
        }

        public final int getListId() {
            return listId;
        }

        public final int getId() {
            return position;
        }

        public final int getPosition() {
            return position;
        }

        public final String getText() {
            return text;
        }

        public final String getTranslation() {
            return translation;
        }

        public final int getPictureIndex() {
            return pictureIndex;
        }

        public final boolean isFolder() {
            return translation == null;
        }

        public final ArrayList<Integer> getPath() {
            return path;
        }
    }

    /**
     * A row of the main menu. Types: 1 feedback, 2 news, 3 about, 4 an additional info entry,
     * 5 the catalog's name (a header).
     */
    public static final class MenuItem {
        private final int position;
        private final String title;
        private final int listId;
        private final int type;
        private final boolean folder;

        public MenuItem(int position, String title, int listId, int type, boolean folder) {
            this.position = position;
            this.title = title;
            this.listId = listId;
            this.type = type;
            this.folder = folder;
        }

        public final int getPosition() {
            return position;
        }

        public final String getTitle() {
            return title;
        }

        public final int getListId() {
            return listId;
        }

        public final int getType() {
            return type;
        }

        public final boolean isFolder() {
            return folder;
        }
    }
}
