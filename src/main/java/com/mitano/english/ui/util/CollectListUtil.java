/*
 * Holds one eagerly created, process-wide instance whose public fields let callers share a cursor
 * list of sort models and one selected sort model.
 */
package com.mitano.english.ui.util;

import com.mitano.english.ui.model.SortListModel;

import se.emilsjolander.sprinkles.CursorList;

public class CollectListUtil {
	private static CollectListUtil collectListUtil= new CollectListUtil();
	public CursorList<SortListModel> list;
	public SortListModel sortListModel;

	public static CollectListUtil getInstance() {
		return collectListUtil;
	}
}
