/*
 * Sprinkles Model bound to the Words table: each @Column field maps to the column of the same
 * name, and id is the @Key. It holds the same word columns as SortListModel plus sort, keeping the
 * new-word and collected flags as text and time_id as the date id. The getters and setters only
 * wrap the public fields, so either form of access changes the same value.
 */
package com.mitano.english.ui.model;

import se.emilsjolander.sprinkles.Model;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

@Table("Words")
public class WordBankTable extends Model {

    // 排序
    @Column("sort")
    public String sort;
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

    @Column("time_id")
    // 日期的id
    public String time_id;

    /**
     * Stored as text, so callers compare the strings 1 and 0, not numbers.
     */
    @Column("inNewWord")
    // 是否在生词本(1在，0不在，默认0)
    public String inNewWord;
    @Column("collection")
    // 是否收藏(1已收藏，0没有)
    public String collection;

    // 遍历所需的列
    @Column("id")
    @Key
    private long id;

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

    public String getTime_id() {
        return time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    /**
     * The private key column is reachable only through setId and getId.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getcName() {
        return cName;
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

    public long getId() {
        return id;
    }

}
