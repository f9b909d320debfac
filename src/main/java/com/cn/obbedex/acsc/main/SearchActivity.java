/*
 * Runs a search screen. The typed text is sent as a user id to the user detail endpoint, and the
 * one user that comes back is shown in the lower list. Each non-empty keyword is saved to a
 * per-user history of at most ten entries, shown as tappable tags. A paged list of recommended
 * users is filled from search responses in onSuccess, where pageIndex decides whether a page
 * replaces the rows or is appended to them. Views are injected by the generated binding and
 * listeners are attached in initView and initEvent. HTTP results come back through onSuccess and
 * are routed by request URL, and the activity also registers with EventBus to handle gift and
 * private chat events.
 */
package com.cn.obbedex.acsc.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.main.adapter.SearchAdapter;
import com.cn.obbedex.acsc.main.adapter.SearchAdapter2;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.UserDetailActivity;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.RecommendBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.utils.starbar.StatusBarUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseHttpActivity {


    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id.clear_img)
    ImageView clearImg;
    @BindView(R.id.tv_search_start)
    TextView searchImg;
    @BindView(R.id.my_super_recycler)
    RecyclerView mySuperRecycler;
    @BindView(R.id.load_view)
    RelativeLayout loadView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.recycler_user)
    RecyclerView recycler_user;
    @BindView(R.id.tfl_history_search)
    TagFlowLayout tfl_history_search;

    private SearchAdapter searchAdapter;
    private SearchAdapter2 searchAdapter2;
    /**
     * Starts as the list given to SearchAdapter; onSuccess later reassigns it to the rows of the
     * latest page, which it then hands to the adapter.
     */
    private List<RecommendBean> recommendBeanList;
    /**
     * Holds at most one user, the latest detail result; SearchAdapter2 was built on this same
     * list, so it is cleared and refilled in place rather than replaced.
     */
    private List<UserBean> userBeanList;
    /**
     * The tag adapter was built on this list, so getSearchHisTory refills it in place for the tag
     * view to see changes.
     */
    private List<String> historyList;
    private TagAdapter historySearchAdapter;
    /**
     * Used as the fragment tag when the user dialog is shown.
     */
    private final String TAG = "SearchActivity";

    @Override
    public int getLayoutById() {
        return R.layout.activity_search;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering to,
        // and holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // initEvent attaches a click listener to the searchAdapter created here, so it relies on
        // this having run first.
        initOldSearchView();
        initNewSearchView();
        initHistorySearch();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads saved history into the tag view; getSearchHisTory does nothing while historyList
        // or the tag adapter has not been built.
        getSearchHisTory();
    }

    private void initNewSearchView() {
        userBeanList = new ArrayList<>();
        // A row tap opens the user dialog for that id; the other callback enters the user's own
        // room if they created one, or shows a toast saying they have not.
        searchAdapter2 = new SearchAdapter2(userBeanList, this, new SearchAdapter2.OnSearchItemListener() {
            @Override
            public void itemClick(UserBean item) {
                showAudioRoomUserClickDialog(String.valueOf(item.getId()));
            }

            @Override
            public void llClick(UserBean item) {
                if (item != null && item.getCreatorRoomId() != null) {
                    IntoAudioRoomUtil.intoAudioRoom(SearchActivity.this, item.getCreatorRoomId(), item.getId());
                } else {
                    ToastUtils.show("该用户未创建过房间");
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_user.setLayoutManager(layoutManager);
        recycler_user.setAdapter(searchAdapter2);
    }

    private void initOldSearchView() {
        recommendBeanList = new ArrayList<>();
        searchAdapter = new SearchAdapter(recommendBeanList, this);
        LinearLayoutManager rank = new LinearLayoutManager(this);
        mySuperRecycler.setLayoutManager(rank);
        mySuperRecycler.setAdapter(searchAdapter);
        // Pull to refresh resets to page 0 and load more advances it; both go through loadData,
        // and pageIndex is read back in the search-response branch of onSuccess.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 0;
            loadData();
        });
        smartRefreshLayout.setOnLoadmoreListener((refreshLayout) -> {
            pageIndex++;
            loadData();
        });
    }

    private void initHistorySearch() {
        // History is stored per app user id, so each signed-in user sees only their own keywords.
        historyList = User.getSearchHistory(User.getAppUserId());
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag inflates item_search_history with the flow layout as parent for layout params
        // but is not attached, since the flow layout adds the returned view itself.
        historySearchAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_search_history, tfl_history_search, false);
                TextView textView = view.findViewById(R.id.tv_history_tag);
                textView.setText(s);
                return view;
            }
        };
        tfl_history_search.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        tfl_history_search.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag only fills the box and puts the cursor at the end; it does not
                // search, but the text watcher enables the search button.
                mSearchContent.setText(historyList.get(position));
                mSearchContent.setSelection(historyList.get(position).length());
                return false;
            }
        });
        tfl_history_search.setAdapter(historySearchAdapter);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //刚进来搜索按钮置灰
        searchImg.setEnabled(false);
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting the last character gives length 0, which hides the clear icon
                // (INVISIBLE keeps its space) and disables search; text of only spaces still
                // enables it, though searchUser trims it away.
                if (s.length() == 0) {
                    clearImg.setVisibility(View.INVISIBLE);
                    searchImg.setEnabled(false);
                } else {
                    clearImg.setVisibility(View.VISIBLE);
                    searchImg.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs loadData without resetting pageIndex, unlike the
                // search button, and returns true so the event is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                    mSearchContent.clearFocus();
                    return true;
                }
                return false;
            }
        });
        // A row in the paged list first fetches that user's detail to learn whether they are an
        // anchor: anchorFlag 1 opens the anchor page, any other value the user page; on failure
        // the tap does nothing.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final RecommendBean item = (RecommendBean) adapter.getItem(position);
                HashMap<String, String> parms = new HashMap<>();
                parms.put("id", item.getId() + "");
                HttpGetRequest httpGetRequest = new HttpGetRequest();
                httpGetRequest.requestGet("http://203.0.113.10:81/user/detail", parms, new OnRequestListener() {
                    @Override
                    public void onSuccess(String url, String data, int key) {
                        TypeToken<BaseObjectBean<UserBean>> typeToken = new TypeToken<BaseObjectBean<UserBean>>() {
                        };
                        BaseObjectBean<UserBean> userBeanBaseObjectBean = parseJsonToBean(data, typeToken.getType());
                        UserBean my = userBeanBaseObjectBean.getData();
                        if (my.getAnchorFlag() == 1) {
                            //主播
                            AnchorDetailActivity.actionStart(SearchActivity.this, item.getId() + "");
                        } else {
                            UserDetailActivity.actionStart(SearchActivity.this, String.valueOf(item.getId() + ""), false);
                        }
                    }

                    @Override
                    public void onFaild(String url, String data, int key) {

                    }
                }, 0);

            }
        });


        // A tap on the recycler hides the soft keyboard.
        mySuperRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v.getWindowToken());
            }
        });

    }

    /**
     * Single entry point used by refresh, load more, the search button and the keyboard search
     * key.
     */
    public void loadData() {
        searchUser();
    }

    private void searchUser() {
        // The trimmed keyword is saved to history before the request; an empty keyword is not
        // saved, but the request is still sent.
        String keyWord = mSearchContent.getText().toString().trim();
        updateSearchHisTory(keyWord);
        searchUserData();
    }

    private void searchUserData() {
        HashMap<String, String> parms = new HashMap<>();
        // The trimmed text goes out as the id parameter, and the reply comes back to onSuccess
        // under the same URL string.
        parms.put("id", mSearchContent.getText().toString().trim());
        getHttp("http://203.0.113.10:81/user/detail", parms);
    }

    public void finishLoading() {
        // Both are called because the response cannot tell whether a refresh or a load more
        // started it; the refresh is closed after a 100 ms delay.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch-down that lands outside a focused EditText hides the keyboard; touches
        // inside it keep typing undisturbed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.search_back, R.id.clear_img, R.id.tv_search_start, R.id.ll_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.clear_img:
                // Setting empty text fires the text watcher, which hides this icon and disables
                // the search button.
                mSearchContent.setText("");
                break;
            case R.id.tv_search_start:
                // Back to the first page so the search-response branch replaces rows instead of
                // appending.
                pageIndex = 0;
                loadData();
                break;
            case R.id.ll_clear_history:
                // Clear the stored history first, then reload it so the tag view empties.
                clearSearchHisTory();
                getSearchHisTory();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url, String data, int key) {
        // Routing matches the exact URL string passed to the request, so a request sent to any
        // other string reaches the default branch and is ignored.
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                TypeToken<BaseObjectBean<UserBean>> typeToken2 = new TypeToken<BaseObjectBean<UserBean>>() {
                };
                BaseObjectBean<UserBean> userBeanBaseObjectBean1 = parseJsonToBean(data, typeToken2.getType());
                UserBean userBean = userBeanBaseObjectBean1.getData();
                // Guards against a response arriving before the lists were created; a null user
                // leaves the list empty.
                if (userBeanList != null && searchAdapter2 != null) {
                    userBeanList.clear();
                    if (userBean != null) {
                        userBeanList.add(userBean);
                    }
                    searchAdapter2.notifyDataSetChanged();
                }
                if (userBeanList != null && userBeanList.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
                // Ends the refresh or load-more spinner once the result is shown.
                finishLoading();
                break;
            case "http://203.0.113.10:81/user/search":
                TypeToken<BaseObjectBean<BaseArrayBean<RecommendBean>>> typeToken = new TypeToken<BaseObjectBean<BaseArrayBean<RecommendBean>>>() {
                };
                BaseObjectBean<BaseArrayBean<RecommendBean>> userBeanBaseObjectBean = parseJsonToBean(data, typeToken.getType());
                BaseArrayBean<RecommendBean> userBean2 = userBeanBaseObjectBean.getData();
                recommendBeanList = userBean2.getRows();
                // Page 0 replaces the adapter's rows, later pages append; after a refresh and two
                // load mores, pageIndex is 2 and the third page's rows are added below the first
                // two.
                if (pageIndex == 0) {
                    searchAdapter.setNewData(recommendBeanList);
                } else {
                    searchAdapter.addData(recommendBeanList);
                }

                if (recommendBeanList != null && recommendBeanList.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
                finishLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Priority 1 runs this before subscribers with the default priority 0, and EventBus allows
     * cancelEventDelivery only in POSTING mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void giftEvent(MessageEvent event) {
        // Gift requests are refused here with a toast telling the user to tip from within the same
        // chat room, and delivery stops at this subscriber.
        if (event.getType() == EventConstants.VOICE_ROOM_GIFT) {
            String userId = event.getData();
            ToastUtils.show("请在同一聊天室内打赏哦");
            //取消continue，意思是后面的订阅者无法收到该事件了。
            EventBus.getDefault().cancelEventDelivery(event);
        } else if (event.getType() == EventConstants.VOICE_ROOM_SMALL) {
            //点击私聊
            SessionHelper.startP2PSession(this, event.getData());
            //取消continue，意思是后面的订阅者无法收到该事件了。
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    @Override
    public void onFaild(String url, String data, int key) {
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Example: an EditText at window position (40, 100) that is 600 wide and 80 high spans x
        // 40 to 640 and y 100 to 180; a touch at (300, 250) is outside, so this returns true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on the box's edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, such as from a view no longer attached to a window, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showAudioRoomUserClickDialog(String uuid) {
        AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance(uuid, 0, false, null, false);
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {

            @Override
            public void onTrackRoom(OtherUserBean.DataBean user, String roomId) {
                // Long.parseLong throws NumberFormatException if the room id or user id string is
                // not a whole number.
                IntoAudioRoomUtil.intoAudioRoom(SearchActivity.this, Long.parseLong(roomId), Long.parseLong(user.getId()));
                audioRoomUserClickDialog.dismiss();
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean user) {
                IntoAudioRoomUtil.intoAudioRoom(SearchActivity.this, user.getCreatorRoomId(), Long.parseLong(user.getId()));
                audioRoomUserClickDialog.dismiss();
            }
        });
        audioRoomUserClickDialog.show(getSupportFragmentManager(), TAG);
    }

    protected void showGiftDialog(String myRoomId) {
        // Shows the gift dialog for the given room id, tagged with the activity name.
        RoomGiftDialog2 giftDialog = RoomGiftDialog2.newInstance(myRoomId);
        giftDialog.show(getSupportFragmentManager(), "SearchActivity");
    }

    private void updateSearchHisTory(String searchNameText) {
        // Empty keywords are neither stored nor trigger a reload of the tag view.
        if (TextUtils.isEmpty(searchNameText)) {
            return;
        }
        addSearchHisTory(searchNameText);
        getSearchHisTory();
    }

    private void getSearchHisTory() {
        List<String> searchHistory = User.getSearchHistory(User.getAppUserId());
        if (historyList != null && historySearchAdapter != null) {
            historyList.clear();
            historyList.addAll(searchHistory);
            historySearchAdapter.notifyDataChanged();
        }
    }

    private void addSearchHisTory(String searchNameText) {
        if (TextUtils.isEmpty(searchNameText)) {
            return;
        }
        // Reads the stored list, skips an exact duplicate, and keeps at most ten entries in
        // oldest-first order.
        List<String> history = User.getSearchHistory(User.getAppUserId());
        for (String search : history) {
            if (TextUtils.equals(searchNameText, search)) {
                return;
            }
        }
        // Example: with ten stored keywords, the oldest at index 0 is dropped and the new one
        // appended, so the count stays at ten.
        if (history.size() >= 10) {
            history.remove(0);
        }
        history.add(searchNameText);
        User.putSearchHistory(history, User.getAppUserId());
    }

    private void clearSearchHisTory() {
        // Storing null clears the history for the current user.
        User.putSearchHistory(null, User.getAppUserId());
    }
}
