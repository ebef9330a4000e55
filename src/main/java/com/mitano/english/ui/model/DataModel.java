/*
 * Extends BaseModel and holds one list of WordsModel entries, read and replaced through its getter
 * and setter.
 */
package com.mitano.english.ui.model;

import com.android.volley.util.BaseModel;

import java.util.List;

public class DataModel extends BaseModel {

    private List<WordsModel> data;

    public List<WordsModel> getData() {
        return data;
    }

    public void setData(List<WordsModel> data) {
        this.data = data;
    }
}
