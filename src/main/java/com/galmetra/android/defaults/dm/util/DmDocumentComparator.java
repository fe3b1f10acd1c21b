/*
 * Orders DmDocument objects by ascending create time, comparing the longs directly so a large gap
 * cannot overflow an int result.
 */
package com.galmetra.android.defaults.dm.util;

import com.galmetra.android.defaults.dm.domain.DmDocument;

import java.util.Comparator;

public class DmDocumentComparator implements Comparator<DmDocument> {
    @Override
    public int compare(DmDocument o1, DmDocument o2) {
        long t1 = o1.getCreateTime();
        long t2 = o2.getCreateTime();
        return t1 > t2 ? 1 : (t1 < t2 ? -1 : 0);
    }
}
