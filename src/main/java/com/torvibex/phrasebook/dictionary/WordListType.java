package com.torvibex.phrasebook.dictionary;

import android.content.Context;

import com.torvibex.phrasebook.ui.vox.spanish_italian.R;

/**
 * Type of word list
 */
public enum WordListType {
    /**
     * Unknown list type
     */
    eWordListType_Unknown,
    /**
     * Dictionary list
     */
    eWordListType_Dictionary,
    /**
     * Catalog (phrasebook) list
     */
    eWordListType_Catalog,
    /**
     * Additional info list
     */
    eWordListType_AdditionalInfo,
    /**
     * List of regular search results
     */
    eWordListType_RegularSearch,
    /**
     * List of sounds
     */
    eWordListType_Sound,
    /**
     * Base of list types for full text search
     */
    eWordListType_FullTextSearchBase,
    /**
     * Last of the range of list types for full text search
     */
    eWordListType_FullTextSearchLast,
    /**
     * Hidden list
     */
    eWordListType_Hidden,
    /**
     * Dictionary for search
     */
    eWordListType_DictionaryForSearch,
    /**
     * Morphology base form
     */
    eWordListType_MorphologyBaseForm,
    /**
     * Morphology inflection form
     */
    eWordListType_MorphologyInflectionForm,
    /**
     * Grammatic test
     */
    eWordListType_GrammaticTest,
    /**
     * Base of the range of special additional info list types
     */
    eWordListType_SpecialAdditionalInfoBase,

    /**
     * Last of the range of special additional info list types
     */
    eWordListType_SpecialAdditionalInfoLast,

    /**
     * Merged dictionary
     */
    eWordListType_MergedDictionary,
    /**
     * Base of the range of special additional interactive info list types
     */
    eWordListType_SpecialAdditionalInteractiveInfoBase,
    /**
     * Last of the range of special additional interactive info list types
     */
    eWordListType_SpecialAdditionalInteractiveInfoLast,
    /**
     * Morphology articles list
     */
    eWordListType_MorphologyArticles;

    /**
     * Native code of each type; it must stay in step with fromCode. Unknown has no case and yields
     * 0. Ordinals differ from codes (FullTextSearchBase has ordinal 6 but code 0x100), so
     * ordinal() cannot stand in for this.
     */
    private int getCode() {
        switch (this) {
        case eWordListType_Dictionary:
            return 1;
        case eWordListType_Catalog:
            return 2;
        case eWordListType_AdditionalInfo:
            return 3;
        case eWordListType_RegularSearch:
            return 4;
        case eWordListType_Sound:
            return 5;
        case eWordListType_FullTextSearchBase:
            return 0x100;
        case eWordListType_FullTextSearchLast:
            return 0x1FF;
        case eWordListType_Hidden:
            return 0x200;
        case eWordListType_DictionaryForSearch:
            return 0x201;
        case eWordListType_MorphologyBaseForm:
            return 0x202;
        case eWordListType_MorphologyInflectionForm:
            return 0x203;
        case eWordListType_GrammaticTest:
            return 0x204;
        case eWordListType_MorphologyArticles:
            return 0x600;
        case eWordListType_SpecialAdditionalInfoBase:
            return 0x300;
        case eWordListType_SpecialAdditionalInfoLast:
            return 0x3FF;
        case eWordListType_MergedDictionary:
            return 0x400;
        case eWordListType_SpecialAdditionalInteractiveInfoBase:
            return 0x500;
        case eWordListType_SpecialAdditionalInteractiveInfoLast:
            return 0x5FF;
        default:
            break;
        }
        return 0;
    }

    /**
     * Exact codes are matched first, so the range ends map to their own constants. For example,
     * 0x1FF gives FullTextSearchLast, while 0x150 falls inside the range and gives
     * FullTextSearchBase.
     */
    public static WordListType fromCode(int code) {
        switch (code) {
        case 0: return eWordListType_Unknown;
        case 1: return eWordListType_Dictionary;
        case 2: return eWordListType_Catalog;
        case 3: return eWordListType_AdditionalInfo;
        case 4: return eWordListType_RegularSearch;
        case 0x100: return eWordListType_FullTextSearchBase;
        case 0x1FF: return eWordListType_FullTextSearchLast;
        case 0x200: return eWordListType_Hidden;
        case 0x201: return eWordListType_DictionaryForSearch;
        case 0x202: return eWordListType_MorphologyBaseForm;
        case 0x203: return eWordListType_MorphologyInflectionForm;
        case 0x204: return eWordListType_GrammaticTest;
        case 0x300: return eWordListType_SpecialAdditionalInfoBase;
        case 0x3FF: return eWordListType_SpecialAdditionalInfoLast;
        case 0x400: return eWordListType_MergedDictionary;
        case 0x500: return eWordListType_SpecialAdditionalInteractiveInfoBase;
        case 0x5FF: return eWordListType_SpecialAdditionalInteractiveInfoLast;
        case 0x600: return eWordListType_MorphologyArticles;
        case 5: return eWordListType_Sound;

        default:
            // The range bounds come from getCode, so changing a Base or Last code there also moves
            // its range. Codes that match neither an exact case nor a range, such as 0x205, 0x601
            // or any negative value, give Unknown.
            if (code >= eWordListType_FullTextSearchBase.getCode()
                    && code <= eWordListType_FullTextSearchLast.getCode()) {
                return eWordListType_FullTextSearchBase;
            } else if (code >= eWordListType_SpecialAdditionalInfoBase.getCode()
                    && code <= eWordListType_SpecialAdditionalInfoLast.getCode()) {
                return eWordListType_SpecialAdditionalInfoBase;
            } else {
            	if (code >= eWordListType_SpecialAdditionalInteractiveInfoBase.getCode()
                        && code <= eWordListType_SpecialAdditionalInteractiveInfoLast.getCode()) {
                    return eWordListType_SpecialAdditionalInteractiveInfoBase;
                }
                return eWordListType_Unknown;
            }
        }
    }

    /**
     * Returns meaningful name of type
     * 
     * @param ctx
     *            context
     * @return name of type
     */
    public final String getDisplayName(Context ctx) {
        // Only Dictionary, Catalog and AdditionalInfo have localized names. Every other type shows
        // its constant name, such as "eWordListType_Sound".
        switch (this) {
        case eWordListType_AdditionalInfo:
            return ctx.getString(R.string.shdd_menu_add_info);
        case eWordListType_Catalog:
            return ctx.getString(R.string.shdd_menu_books);
        case eWordListType_Dictionary:
            return ctx.getString(R.string.shdd_menu_dict);
        }
        return name();
    }

    @Override
    public final String toString() {
        // The same three types get fixed English labels; the rest fall back to name(), as in
        // getDisplayName.
        switch (this) {
        case eWordListType_Dictionary:
            return "Dictionary";
        case eWordListType_Catalog:
            return "Parasebook";
        case eWordListType_AdditionalInfo:
            return "Additional info";
        }
        return name();
    }
}
