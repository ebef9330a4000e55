/*
 * Row type for word queries: Sprinkles fills its @Column fields from a query result, and
 * Serializable lets screens pass it as an intent extra. It carries a word's names, example
 * sentences, pinyin, note and time, the text flags for new-word and collected state, and time_id,
 * which the detail screen uses as the key for reading and writing the collected state. brand, type
 * and userName have no @Column, so a query leaves them unset and only callers fill them.
 */
package com.mitano.english.ui.model;

import com.sortlistview.SortModel;

import java.io.Serializable;
import java.util.List;

import se.emilsjolander.sprinkles.QueryResult;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;

public class SortListModel extends SortModel implements Serializable, QueryResult {

    private final long serialVersionUID = -2431820758597802851L;
    // 单词中文名称
    @Column("cName")
    public String cName;
    // 单词英文名称
    @Column("eName")
    public String eName;
    // 中文例句
    @Column("cSentence")
    public String cSentence;
    // 英文例句
    @Column("eSentence")
    public String eSentence;
    // 单词名的拼音（用于单词的查询）
    @Column("pinYin")
    public String pinYin;
    // 单词备注
    @Column("note")
    public String note;

    @Column("time")
    // 单词收藏时间
    public String time;

    @Column("inNewWord")
    // 是否在生词本(1在，0不在，默认0)
    public String inNewWord;
    @Column("collection")
    // 是否收藏(1已收藏，0没有)
    public String collection;

    @Column("time_id")
    // 收藏与生词本所用的date的id
    public String time_id;

    /**
     * Plain fields with no column mapping, reached only through their getters and setters.
     */
    String brand;
    List<String> type;

    // 遍历所需的列
    @Column("id")
    @Key
    private long id;
    /**
     * Not a column; set only by the one-argument constructor or setUserName.
     */
    public String userName;

    /**
     * Leaves every field unset, as a query result needs before its columns are filled.
     */
    public SortListModel() {
    }

    /**
     * Fills only userName; every column field stays null and id stays 0.
     */
    public SortListModel(String username) {
        this.userName = username;
    }

    /**
     * WordDetailActivity passes this value to DBUtil when reading and flipping the collected
     * state, so rows sharing a time_id share that state.
     */
    public String getTime_id() {
        return time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getcName() {
        return cName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getcSentence() {
        return cSentence;
    }

    public void setcSentence(String cSentence) {
        this.cSentence = cSentence;
    }

    public String geteSentence() {
        return eSentence;
    }

    public void seteSentence(String eSentence) {
        this.eSentence = eSentence;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInNewWord() {
        return inNewWord;
    }

    public void setInNewWord(String inNewWord) {
        this.inNewWord = inNewWord;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

}
