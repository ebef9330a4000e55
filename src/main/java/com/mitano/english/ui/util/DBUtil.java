/*
 * Fills the words table from word groups, either read from the bundled raw JSON on a background
 * thread or passed in by the caller, and then serves the queries the screens run on that table. An
 * import inserts every group when the table is empty. Otherwise it adds only the groups newer than
 * the newest stored time and flags their words as new. Each imported word gets its group time, a
 * time_id of time plus id, a sort key of pinyin initials, and a cName with spaces removed. Methods
 * that return a CursorList leave closing it to the caller; the cursors opened internally are
 * closed here.
 */
package com.mitano.english.ui.util;

import android.content.Context;

import com.mitano.english.R;
import com.mitano.english.ui.event.NewWordsEvent;
import com.mitano.english.ui.model.DataModel;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.model.WordBankTable;
import com.mitano.english.ui.model.WordsModel;
import com.mitano.english.ui.search.HanZiToPinYin;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Query;

public class DBUtil {

	public interface DBListener {
		void onSuccess(CursorList<WordBankTable> queryList);

		void onFail(int code);
	}

	private static DBUtil dbUtil = null;

	/**
	 * Builds the shared instance on the first call and returns the same object afterwards.
	 */
	public static DBUtil getIntantce() {
		if (dbUtil == null) {
			dbUtil = new DBUtil();
		}
		return dbUtil;
	}

	/**
	 * 初始化数据库列表
	 */
	public void init(final Context context) {

		// The first-launch flag is written only after the import returns, so if the process stops
		// part way, the next launch imports again; the table is then non-empty, so that run takes
		// the update path.
		new Thread() {
			public void run() {
				super.run();

				long startTime = System.currentTimeMillis();
				initWordList(context);
				LogUtil.debug("初始化数据共耗时 "
						+ (System.currentTimeMillis() - startTime) + "毫秒");
				SharePreferencesUtil.setFirst(context);
			}
		}.start();
	}

	/**
	 * 从raw资源的json文件中读取单词数据
	 * 
	 * @param context
	 * @return DataModel
	 */
	private DataModel getJsonList(Context context) {
		LogUtil.debug(">>>>>>>>>>>getJsonList<<<<<<<<<<<<<<<");
		String json = TestUtil.readTextFileFromRawResourceId(context,
				R.raw.data);
		return new Gson().fromJson(json, DataModel.class);
	}

	/**
	 * 初始化数据库
	 * 
	 * @param context
	 */
	private void initWordList(Context context) {
		LogUtil.debug(">>>>>>>>>>>initWordList<<<<<<<<<<<<<<<");
		List<WordsModel> data = getJsonList(context).getData();
		// Sorted newest first, so list.get(0) carries the latest stored group time that the update
		// compares against.
		String sql = "select *from words order by time desc";
		CursorList<WordBankTable> list = Query.many(WordBankTable.class, sql)
				.get();
		if (list.size() == 0) { // 数据库为空，插入全部数据
			addData(data);
		} else { // 更新数据库
			upData(data, list.get(0).getTime());
		}
		// Closes the cursor here, since it is only used to read the newest time.
		list.close();
	}

	/**
	 * 从网络上初始化数据库
	 * 
	 * @param context
	 */
	public void initNetData(final Context context, final List<WordsModel> data) {
		new Thread() {
			public void run() {
				super.run();
				long startTime = System.currentTimeMillis();
				initNetWordList(context, data);
				// Posted from the worker thread once the import has finished, so subscribers see
				// the rows already saved; unlike init, this path does not clear the first-launch
				// flag.
				EventBus.getDefault().post(new NewWordsEvent());
				LogUtil.debug("初始化数据共耗时 "
						+ (System.currentTimeMillis() - startTime) + "毫秒");
			}
		}.start();
	}

	/**
	 * 网络上初始化数据库
	 * 
	 * @param context
	 */
	private void initNetWordList(Context context, List<WordsModel> data) {
		LogUtil.debug(">>>>>>>>>>>initWordList<<<<<<<<<<<<<<<");
		String sql = "select *from words order by time desc";
		CursorList<WordBankTable> list = Query.many(WordBankTable.class, sql)
				.get();
		if (list.size() == 0) { // 数据库为空，插入全部数据
			addData(data);
		} else { // 更新数据库
			upData(data, list.get(0).getTime());
		}
		list.close();
	}

	private void addData(List<WordsModel> data) {
		LogUtil.debug(">>>>>>>>>>>addData<<<<<<<<<<<<<<<");
		for (int i = 0; i < data.size(); i++) {
			String time = data.get(i).getTime();
			List<WordBankTable> list = data.get(i).getList();
			for (int j = 0; j < list.size(); j++) {
				WordBankTable word = list.get(j);
				LogUtil.debug(">>>>>>>>>>>addData data.eName = "
						+ word.eName);
				word.time = time;
				// The key combines group and word, e.g. time "T1" and id 7 give "T1_7";
				// isCollection and setCollection look words up by this value.
				word.time_id = time + "_" + word.getId();
				String s = "";
				// Takes the first pinyin letter of each character of the trimmed Chinese name and
				// uppercases it, so a two-character name whose pinyin are "ping" and "guo" gets
				// the sort key "PG".
				for (int idx = 0; idx < word.cName.trim().length(); idx++) {
					s += HanZiToPinYin.toPinYin(word.cName.trim().charAt(idx))
							.substring(0, 1).toUpperCase();
				}
				word.sort = s;
				word.cName = word.cName.replaceAll(" ", "");
				word.save();
			}
		}
	}

	private void upData(List<WordsModel> data, String time) {
		LogUtil.debug(">>>>>>>>>>>upData<<<<<<<<<<<<<<<");
		LogUtil.debug(">>>>>>>>>>>time = " + time);
		for (int i = 0; i < data.size(); i++) {
			String jsonTime = data.get(i).getTime();
			// Compares times as strings, so their text order must match their time order. The loop
			// stops at the first group that is not newer than the stored time, which only works
			// when groups arrive newest first.
			if (jsonTime.compareTo(time) <= 0) {
				break;
			} else {
				List<WordBankTable> list = data.get(i).getList();
				for (int j = 0; j < list.size(); j++) {
					WordBankTable word = list.get(j);
					word.time = jsonTime;
					LogUtil.debug(">>>>>>>>>>>data.eName = " + word.eName);
					// Only the update path sets this flag, so a first full import marks no word as
					// new; upDataNewWords resets it.
					word.inNewWord = "true";
					word.time_id = jsonTime + "_" + word.getId();
					String s = "";
					for (int idx = 0; idx < word.cName.trim().length(); idx++) {
						s += HanZiToPinYin
								.toPinYin(word.cName.trim().charAt(idx))
								.substring(0, 1).toUpperCase();
					}
					word.cName = word.cName.replaceAll(" ", "");
					word.sort = s;
					word.save();
				}
			}
		}
	}

	/**
	 * 获取全部单词，按中文名或英文名排序
	 * 
	 * @param language
	 */
	public CursorList<SortListModel> getAllWords(String language) {
		CursorList<SortListModel> list = null;
		// Only the exact value "chinese" sorts by cName; any other value sorts by eName.
		if (language.equals("chinese")) {
			String sql = "select *from words order by cName asc";
			list = Query.many(SortListModel.class, sql).get();
		} else {
			String sql = "select *from words order by eName asc";
			list = Query.many(SortListModel.class, sql).get();
		}
		return list;
	}

	/**
	 * 关键词查询
	 * 
	 * @param word
	 */
	public CursorList<SortListModel> queryWords(String word) {
		LogUtil.debug(">>>>>>>>>>>word = " + word);
		CursorList<SortListModel> list = null;
		// The first character picks the column, so a mixed query such as "a苹" searches eName; an
		// empty word makes charAt(0) throw. The % wrappers make it a substring match, and the word
		// is passed as a bound argument rather than pasted into the SQL.
		if (IsChineseOrEnglish.isChinese(word.charAt(0))) {
			String sql = "select *from words where cName LIKE ?";
			list = Query.many(SortListModel.class, sql, "%" + word + "%").get();
		} else {
			String sql = "select *from words where eName LIKE ?";
			list = Query.many(SortListModel.class, sql, "%" + word + "%").get();
		}
		return list;
	}

	/**
	 * 查询收藏的单词
	 */
	public CursorList<SortListModel> queryCollectionList() {
		CursorList<SortListModel> list = null;
		String sql = "select *from words where collection = ?";
		list = Query.many(SortListModel.class, sql, "true").get();
		return list;
	}

	/**
	 * 查询当前单词是否被收藏
	 * 
	 * @param id
	 */
	public boolean isCollection(String id) {
		boolean flag = false;
		String sql = "select *from words where time_id = ?";
		// A word counts as collected only when the stored string is exactly "true"; a null value
		// (never set) counts as not collected.
		WordBankTable wordBankTable = Query.one(WordBankTable.class, sql, id)
				.get();
		if (wordBankTable.collection != null
				&& wordBankTable.collection.equals("true")) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 修改收藏状态
	 * 
	 * @param time_id
	 * @param isCollection
	 */
	public void setCollection(String time_id, boolean isCollection) {
		String sql = "select *from words where time_id = ?";
		WordBankTable wordBankTable = Query.one(WordBankTable.class, sql,
				time_id).get();
		// Stores the boolean as the text "true" or "false", which is the form isCollection and
		// queryCollectionList compare against.
		wordBankTable.collection = isCollection + "";
		wordBankTable.save();
	}

	/**
	 * 获取NewWord的数据数量
	 */
	public int getNewWordsCount() {
		String sql = "select *from words where inNewWord = ?";
		CursorList<WordBankTable> queryList = Query.many(WordBankTable.class,
				sql, "true").get();
		int count = queryList.size();
		queryList.close();
		return count;
	}

	/**
	 * 获取NewWord的数据列表
	 */
	public CursorList<SortListModel> getNewWords() {
		String sql = "select *from words where inNewWord = ?";
		CursorList<SortListModel> list = Query.many(SortListModel.class, sql,
				"true").get();
		return list;
	}

	/**
	 * 更新 NewWord的数据列表
	 */
	public void upDataNewWords() {
		String sql = "select *from words where inNewWord = ?";
		CursorList<WordBankTable> queryList = Query.many(WordBankTable.class,
				sql, "true").get();
		// Sets each flagged word back to "false", so getNewWordsCount returns 0 afterwards until a
		// later update adds newer groups.
		for (int j = 0; j < queryList.size(); j++) {
			WordBankTable data = queryList.get(j);
			LogUtil.debug(data.inNewWord + ">>>>>>>>>>>data.eName = "
					+ data.eName);
			data.inNewWord = "false";
			data.save();
		}
		queryList.close();
	}
}
