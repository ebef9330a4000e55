/*
 * Plain holder for one batch of words: the batch time string and its word list, with no checking,
 * so either field stays null until set.
 */
package com.mitano.english.ui.model;

import java.util.List;

/**
 * 一批单词：批次时间和该批次的单词列表（data.json 与服务器返回的数据）
 */
public class WordsModel {

    // 批次时间
    private String time;
    // 该批次的单词
    private List<WordBankTable> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<WordBankTable> getList() {
        return list;
    }

    public void setList(List<WordBankTable> list) {
        this.list = list;
    }
}
