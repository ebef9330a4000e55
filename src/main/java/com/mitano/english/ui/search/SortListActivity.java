/*
 * Shows an alphabetically indexed word list with a search box and a letter side bar. onCreate
 * reads the "url" extra. initViews then loads words from DBUtil for that code, gives each one a
 * display name and a one-letter sort key, sorts them with PinyinComparator and hands them to
 * SortListAdapter. Typing in the filter box rebuilds a filtered, sorted list from _dataList and
 * refreshes the adapter. Touching a side bar letter scrolls to that letter's first row, and
 * tapping a row opens WordDetailActivity with that row's model.
 */
package com.mitano.english.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitano.english.R;
import com.mitano.english.ui.WordDetailActivity;
import com.mitano.english.ui.model.SortListModel;
import com.mitano.english.ui.util.DBUtil;
import com.mitano.english.ui.util.MenuHelper;
import com.mitano.english.ui.view.BackHeadTitleView;
import com.sortlistview.CharacterParser;
import com.sortlistview.PinyinComparator;
import com.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.sprinkles.CursorList;

public class SortListActivity extends Activity {

    private ClearEditText mClearEditText;

    protected CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    private BackHeadTitleView head_title_view;

    /**
     * Value of the "url" extra; only "chinese" and "english" fill the list, and any other value
     * leaves it empty.
     */
    private String comeCode;

    protected ListView lvContent;
    protected SortListAdapter mAdapter;

    /**
     * 右侧侧边字母
     */
    private SideBar sideBar;
    private TextView dialog;

    /**
     * Full sorted word list; filterData always searches this, never the adapter's current
     * contents.
     */
    private ArrayList<SortListModel> _dataList;

    private MenuHelper menu = new MenuHelper(this);

    /**
     * Hook for subclasses; a non-null view is added as a list header before setAdapter, as older
     * ListView versions require.
     */
    protected View getListViewHead() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_sort_listview);
        super.onCreate(savedInstanceState);

        comeCode = getIntent().getStringExtra("url");
        initViews();

    }

    private void initViews() {

        head_title_view = (BackHeadTitleView) findViewById(R.id.head_title_view);

        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        mAdapter = new SortListAdapter(this);
        lvContent = (ListView) findViewById(R.id.country_lvcountry);

        if (getListViewHead() != null) {
            lvContent.addHeaderView(getListViewHead());
        }

        lvContent.setAdapter(mAdapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SortListModel sortListModel = mAdapter.getItem(position);

                Intent intent = new Intent(SortListActivity.this, WordDetailActivity.class);
                intent.putExtra("url", "sort");

                Bundle bundle = new Bundle();
                // WordDetailActivity receives the tapped model itself, so SortListModel must be
                // Serializable.
                bundle.putSerializable("list", sortListModel);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        setListEmptyView(lvContent, "没有数据");
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);


        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (lvContent.getCount() == 0) {
                    return;
                }
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));

                // getPositionForSection returns -1 when no row has that letter; for example,
                // touching "Q" with no Q words leaves the list where it is.
                if (position != -1) {
                    lvContent.setSelection(position);
                }

            }
        });

        CursorList<SortListModel> list = DBUtil.getIntantce().getAllWords(comeCode);
        _dataList = new ArrayList<SortListModel>();

        // Chinese entries are keyed by the pinyin initial of cName, English ones by the first
        // letter of eName.
        if (comeCode.equals("chinese")) {
            head_title_view.setCenterText("CHINESE INDEX");

            for (SortListModel _bean : list) {
                SortListModel sortBeanForChinese = setLetters(_bean, _bean.cName);
                _dataList.add(sortBeanForChinese);
            }
        } else if (comeCode.equals("english")) {
            head_title_view.setCenterText("ENGLISH INDEX");
            for (SortListModel _bean : list) {
                SortListModel sortBeanForEnglish = setEnLetters(_bean, _bean.eName);
                _dataList.add(sortBeanForEnglish);
            }
        }
        // The rows have already been copied into _dataList, so the cursor-backed list is closed
        // before sorting.
        list.close();

        // 根据a-z进行排序
        sortDatas(_dataList);

        // refresh copies the elements into the adapter's own list, so _dataList stays separate
        // from what the adapter shows.
        mAdapter.refresh(_dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 根据a-z进行排序
     **/
    public void sortDatas(ArrayList<SortListModel> dataList) {

        Collections.sort(dataList, pinyinComparator);
    }

    /**
     * Sets the display name, then derives the sort key from the trimmed first character of cName
     * rather than from name, so cName must be non-empty. The first letter of its pinyin is
     * upper-cased and kept if it is A to Z; otherwise the key is "#". For example, a pinyin
     * starting with "b" gives the key "B".
     */
    protected SortListModel setLetters(SortListModel sortListBean, String name) {

        sortListBean.setName(name);

        // 汉字转换成拼音
        String pinyin = HanZiToPinYin.toPinYin(sortListBean.cName.trim().charAt(0)).substring(0, 1);

        // 正则表达式，判断首字母是否是英文字母
        String sortString = pinyin.toUpperCase();
        if (sortString.matches("[A-Z]")) {
            sortListBean.setSortLetters(sortString.toUpperCase());
        } else {
            sortListBean.setSortLetters("#");
        }

        return sortListBean;

    }

    /**
     * Sets the display name and keys the entry by its first character upper-cased, so name must be
     * non-empty; "zebra" gives "Z", and "3D" gives "#" because "3" fails the [A-Z] match.
     */
    protected SortListModel setEnLetters(SortListModel sortListBean, String name) {

        sortListBean.setName(name);

        // 正则表达式，判断首字母是否是英文字母
        String sortString = name.substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            sortListBean.setSortLetters(sortString.toUpperCase());
        } else {
            sortListBean.setSortLetters("#");
        }

        return sortListBean;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<SortListModel> filterDateList = new ArrayList<SortListModel>();

        // An empty box restores the full list; that same list object is then sorted in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = _dataList;
        } else {
            filterDateList.clear();
            for (SortListModel sortModel : _dataList) {
                String name = sortModel.getName();
                // A row matches when its name contains the text anywhere, ignoring case, or when
                // characterParser.getSelling(name) starts with it; for example, "pp" matches
                // "Apple" through the first test.
                if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 || characterParser.getSelling(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }

        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Sorting again keeps each letter group contiguous, which the adapter's section lookup
        // relies on.
        mAdapter.refresh(filterDateList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a centered message to the list's parent, which must be a ViewGroup, and registers it
     * with setEmptyView; it starts GONE, and ListView shows it only while the adapter is empty.
     */
    public void setListEmptyView(ListView list, String showText) {
        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        emptyView.setText(showText);
        emptyView.setTextSize(20);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        int _padding = 20;
        emptyView.setPadding(_padding, _padding, _padding, _padding);
        ((ViewGroup) list.getParent()).addView(emptyView);
        list.setEmptyView(emptyView);
    }

}
