/*
 * Sets up process-wide services when the app starts: the speech engine, the Facebook SDK, and the
 * Sprinkles database with a migration that creates the Words table. It then fills the word data in
 * one of two ways. One branch calls DBUtil's init directly. The other asks NetRoutUtil for JSON
 * data, and the callback hands the result to DBUtil.
 */
package com.mitano.english;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.util.ErrorConnectModel;
import com.android.volley.util.NetWorkCallBack;
import com.mitano.english.ui.model.DataModel;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.util.LogUtil;
import com.mitano.english.ui.util.NetRoutUtil;
import com.mitano.english.ui.util.SharePreferencesUtil;
import com.facebook.FacebookSdk;
import com.iflytek.cloud.SpeechUtility;

import se.emilsjolander.sprinkles.Migration;
import se.emilsjolander.sprinkles.Sprinkles;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_APP_ID");
        FacebookSdk.sdkInitialize(getApplicationContext());
        Sprinkles sprinkles = Sprinkles.init(getApplicationContext());
        // Sprinkles applies its migrations in the order they are added. This one creates the
        // single Words table, keyed by an integer id, with every other column stored as TEXT.
        sprinkles.addMigration(new Migration() {
            @Override
            protected void onPreMigrate() {
            }

            @Override
            protected void doMigration(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Words (id INTEGER PRIMARY KEY ,cName TEXT,eName TEXT,pinyin TEXT," +
                        "time TEXT,cSentence TEXT,eSentence TEXT,note TEXT,time_id TEXT,sort TEXT," +
                        "" + "collection TEXT," +
                        "inNewWord TEXT)");
            }

            @Override
            protected void onPostMigrate() {
            }
        });
        // The SharePreferencesUtil flag picks the data path: when it is set, DBUtil fills the
        // table and NetRoutUtil is not called.
        if (SharePreferencesUtil.isFirst(this)) {
            DBUtil.getIntantce().init(this);
        } else {
            // 请求网络由服务器返回数据
            NetRoutUtil.getJsonData(this, new NetWorkCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtil.debug(data.toString());
                    LogUtil.debug("onSuccess +" + data.toString());
                    // The cast assumes the callback data is a DataModel; any other type throws
                    // ClassCastException here.
                    DataModel dataModel = (DataModel) data;
                    DBUtil.getIntantce().initNetData(BaseApplication.this, dataModel.getData());
                }

                @Override
                public void onFail(ErrorConnectModel error) {
                    // On failure nothing is stored; the error is only logged.
                    LogUtil.debug("onFail +" + error.getMessage());
                }
            });
        }
    }
}
