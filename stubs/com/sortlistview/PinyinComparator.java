// Stand-in for the sortlistview sample library (not served by any registry): orders by index letter, "#" last.
package com.sortlistview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel a, SortModel b) {
        String left = a.getSortLetters();
        String right = b.getSortLetters();
        boolean leftHash = "#".equals(left);
        boolean rightHash = "#".equals(right);
        if (leftHash || rightHash) {
            return leftHash == rightHash ? 0 : (leftHash ? 1 : -1);
        }
        return left.compareTo(right);
    }
}
