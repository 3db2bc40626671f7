// Plain stand-in for the dictionary engine's native library, which can't be had here.
// It reads a small text data file (dictionary.txt, format described in its header) from the
// directory given to open(), and does for real only what the app's jobs reach.
package com.torvibex.phrasebook.jni.engine;

import android.os.Handler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Native {

    private static final class Item {
        final String text, translation;
        final int picture;
        final List<Item> children; // null for a word or phrase, a list for a folder

        Item(String text, String translation, int picture, List<Item> children) {
            this.text = text;
            this.translation = translation;
            this.picture = picture;
            this.children = children;
        }
    }

    private static final class WordList {
        int type, from, to, source = -1; // source: the searched list, for search results
        String[] info; // name, provider, web address
        final List<Item> items = new ArrayList<>();
        final List<Integer> globalIndex = new ArrayList<>(); // search results only
    }

    private final List<WordList> lists = new ArrayList<>();
    private final Map<Integer, byte[]> pictures = new HashMap<>();
    private final ArrayList<Integer> path = new ArrayList<>();
    private WordList results;
    private int major, minor, current, word = -1;

    public int open(String dir, String cardId, int handle, String voiceDir) {
        close(handle);
        try {
            List<List<Item>> open = new ArrayList<>();
            for (String line : Files.readAllLines(new File(dir + "dictionary.txt").toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                switch (f[0]) {
                    case "version":
                        major = Integer.parseInt(f[1]);
                        minor = Integer.parseInt(f[2]);
                        break;
                    case "list":
                        WordList l = new WordList();
                        l.type = Integer.parseInt(f[1]);
                        l.from = Integer.parseInt(f[2]);
                        l.to = Integer.parseInt(f[3]);
                        l.info = new String[] {f[4], f[5], f[6]};
                        lists.add(l);
                        open.clear();
                        open.add(l.items);
                        break;
                    case "folder":
                        Item folder = new Item(f[1], null, -1, new ArrayList<>());
                        open.get(open.size() - 1).add(folder);
                        open.add(folder.children);
                        break;
                    case "end":
                        open.remove(open.size() - 1);
                        break;
                    case "item":
                        open.get(open.size() - 1).add(new Item(f[1], f[2], f.length > 3 ? Integer.parseInt(f[3]) : -1, null));
                        break;
                    case "picture":
                        pictures.put(Integer.parseInt(f[1]), Base64.getDecoder().decode(f[2]));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            close(handle);
            return 1;
        }
        return lists.isEmpty() ? 1 : 0;
    }

    public void close(int handle) {
        lists.clear();
        pictures.clear();
        path.clear();
        results = null;
        major = minor = current = 0;
        word = -1;
    }

    public int getHandle() {
        return 1;
    }

    private List<Item> level() {
        if (current >= lists.size()) return new ArrayList<>();
        List<Item> items = lists.get(current).items;
        for (int i : path) items = items.get(i).children;
        return items;
    }

    private Item at(int index) {
        List<Item> items = level();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private static int count(List<Item> items) {
        int n = items.size();
        for (Item i : items) if (i.children != null) n += count(i.children);
        return n;
    }

    public int getNumberOfList(int handle) {
        return lists.size();
    }

    public int getListHeaderInt(int handle, int list, int n) {
        if (list < 0 || list >= lists.size()) return 0;
        WordList l = lists.get(list);
        switch (n) {
            case 1: return l.from;
            case 2: return l.to;
            case 10: return count(l.items);
            case 11: return l.items.size();
            case 12: return l.type;
            default: return 0;
        }
    }

    public String getListWord(int list, int language, int n) {
        if (list < 0 || list >= lists.size()) return null;
        String[] info = lists.get(list).info;
        return n == 2 ? info[0] : n == 12 ? info[1] : n == 13 ? info[2] : null;
    }

    public int setCurrentWordlist(int handle, int list) {
        if (list < 0 || list >= lists.size()) return -1;
        current = list;
        path.clear();
        word = -1;
        return 0;
    }

    public int getCurrentWordList(int handle) {
        return current;
    }

    public int setCatalog(int handle, int index) {
        if (index >= 0) {
            Item folder = at(index);
            if (folder == null || folder.children == null) return -1;
            path.add(index);
        } else {
            path.clear();
        }
        word = -1;
        return 0;
    }

    public int getNumberOfWords(int handle) {
        return level().size();
    }

    public String getWordByIndex(int handle, int index, int variant) {
        Item it = at(index);
        return it == null ? null : variant == 0 ? it.text : variant == 1 ? it.translation : null;
    }

    public int getWordByText(int handle, String text) {
        List<Item> items = level();
        for (int i = 0; i < items.size(); i++) if (items.get(i).text.equalsIgnoreCase(text)) return i;
        return -1;
    }

    public void translateWord(int handle, int index) {
        word = at(index) != null ? index : -1;
    }

    public int getCurrentWordPictureIndex(int handle) {
        Item it = at(word);
        return it == null ? -1 : it.picture;
    }

    public byte[] getWordPicture(int handle, int picIndex, int maxSize) {
        return pictures.get(picIndex);
    }

    public ArrayList<Integer> getCurrentPath(int handle) {
        ArrayList<Integer> result = new ArrayList<>(path);
        result.add(word);
        return result;
    }

    public int getScrollIndex(int handle, int list, String text) {
        if (list < 0 || list >= lists.size() || lists.get(list).items.isEmpty()) return -1;
        List<Item> items = lists.get(list).items;
        for (int i = 0; i < items.size(); i++) if (items.get(i).text.compareToIgnoreCase(text) >= 0) return i;
        return items.size() - 1;
    }

    public boolean switchCurrentDirection(int handle) {
        if (current >= lists.size() || lists.get(current).type != 1) return false;
        WordList c = lists.get(current);
        for (int i = 0; i < lists.size(); i++) {
            WordList l = lists.get(i);
            if (l.type == 1 && l.from == c.to && l.to == c.from && i != current) return setCurrentWordlist(handle, i) == 0;
        }
        return false;
    }

    public int doWildCardSearch(int handle, String pattern, int max) {
        if (current >= lists.size() || pattern == null) return -1;
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        Pattern p = Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
        WordList r = new WordList(), src = lists.get(current);
        r.source = src == results ? results.source : current;
        src = lists.get(r.source);
        r.type = 4;
        r.from = src.from;
        r.to = src.to;
        r.info = src.info;
        collect(src.items, p, max, r, 0);
        if (r.items.isEmpty()) return -1;
        lists.remove(results);
        results = r;
        lists.add(r);
        return lists.size() - 1;
    }

    private static int collect(List<Item> items, Pattern p, int max, WordList out, int global) {
        for (Item it : items) {
            int g = global++;
            if (it.children != null) {
                global = collect(it.children, p, max, out, global);
            } else if (out.items.size() < max && p.matcher(it.text).matches()) {
                out.items.add(it); // items never change, so sharing them is as good as a copy
                out.globalIndex.add(g);
            }
        }
        return global;
    }

    public void resetSearch(int handle) {
        if (results == null) return;
        boolean wasCurrent = lists.indexOf(results) == current;
        lists.remove(results);
        if (wasCurrent) setCurrentWordlist(handle, results.source);
        results = null;
    }

    public int getRealListIndex(int handle, int index) {
        return results != null && index >= 0 && index < results.items.size() ? results.source : -1;
    }

    public int getRealGlobalIndex(int handle, int index) {
        return results != null && index >= 0 && index < results.items.size() ? results.globalIndex.get(index) : -1;
    }

    public int getDictionaryMajorVersion(int handle) {
        return major;
    }

    public int getDictionaryMinorVersion(int handle) {
        return minor;
    }

    public int getMarketingTotalWordsCount(int handle) {
        int n = 0;
        for (WordList l : lists) if (l.type == 1) n += count(l.items);
        return n;
    }

    // The licence check stays in force: there is no valid key, so nothing is accepted.
    public boolean isSerialCorrect(String serial) {
        return false;
    }

    public int strCmpA(String a, String b) {
        return a.compareTo(b);
    }

    public int strICmp(String a, String b, int handle) {
        return a.compareToIgnoreCase(b);
    }

    // No job of the app reaches the members below: they only return a neutral value.
    public boolean registerDictionary(int handle, String path) { return false; }
    public ArrayList<Object> getStyleInfo(int handle) { return new ArrayList<>(); }
    public boolean hasHierarchy(int handle, int list) { return false; }
    public boolean isDictionaryHasTaboo(int handle) { return false; }
    public int getIdByLink(int handle, int list, int parent, int child) { return -1; }
    public int getCurrentGlobalIndex(int handle) { return -1; }
    public int getRealVariantIndexByTypeVariant(int handle, int index) { return -1; }
    public boolean isListSorted(int handle, int list) { return false; }
    public void setRegistrationMode(int handle, int mode) { }
    public void setHandler(Handler handler) { }
    public void playSoundByIndex(int handle, int index, int a, int b) { }
    public int getCurrentWordSoundIndex(int handle) { return -1; }
    public int doFuzzySearch(int handle, String word, int max, int mode) { return -1; }
    public int doAnagramSearch(int handle, String word) { return -1; }
    public String prepareQueryForWildCardSearch(int handle, String query, int enterPressed) { return null; }
}
