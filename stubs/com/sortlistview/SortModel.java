// Stand-in for the sortlistview sample library (not served by any registry): a list entry with its index letter.
package com.sortlistview;

import java.io.Serializable;

public class SortModel implements Serializable {

    private String name;
    private String sortLetters;

    public SortModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
