/*
 * Sorts contacts by pinyin, ignoring case, and forces entries whose pinyin is exactly "#" to the
 * end.
 */
package com.galmetra.android.defaults.eim.util;

import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.Comparator;

/**
 * 拼音比较.<br>
 * 
 */
public class PinyinComparator implements Comparator<EimContacts> {

    /**
     * 拼音比较器.
     */
    public int compare(EimContacts user0, EimContacts user1) {
        int result = 0;
        // Both pinyin values must be non-null; EimUtil.fillPinYin ensures this for lists it has
        // processed.
        result = user0.getPinyin().compareToIgnoreCase(user1.getPinyin());
        // Overrides the natural order for "#", which would otherwise sort before letters; two "#"
        // entries keep the 0 from above.
        if (user0.getPinyin().equals("#") && !user1.getPinyin().equals("#")) {
            result = 1;
        } else if (user1.getPinyin().equals("#") && !user0.getPinyin().equals("#")) {
            result = -1;
        }
        return result;
    }

}
