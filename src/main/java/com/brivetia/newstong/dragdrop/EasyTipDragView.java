/*
 * Edits an ordered list of selected tips (dragTips) against a pool of addable ones (addTips), each
 * shown in a GridView through an inner adapter. setdragView must run first to inflate the mode's
 * layout and wire listeners; setDragData and setAddData fill the lists, and open attaches the
 * adapters and shows the view. Every edit changes the lists locally, refreshes the grids, posts
 * the change to the server via Retrofit where one applies, and runs onDragDataChanged, which saves
 * the menu order, sets the application-wide flags, refreshes the start-page spinner and fires the
 * change callback. Detaching after open reports the final list once.
 */
package com.brivetia.newstong.dragdrop;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.activity.DropdownSpinner;
import com.brivetia.newstong.databinding.CellGenreKeywordAddBinding;
import com.brivetia.newstong.databinding.CellGenreKeywordDragBinding;
import com.brivetia.newstong.databinding.ViewDragGenreBinding;
import com.brivetia.newstong.databinding.ViewDragKeywordBinding;
import com.brivetia.newstong.dragdrop.bean.SimpleTitleTip;
import com.brivetia.newstong.dragdrop.bean.Tip;
import com.brivetia.newstong.dragdrop.widget.DragDropGirdView;
import com.brivetia.newstong.dragdrop.widget.TipItemView;
import com.brivetia.newstong.dto.MyKeyword_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drag-and-drop editor of the user's menus (mode 0) or keywords (mode 1).
 */
public class EasyTipDragView extends RelativeLayout {

    /**
     * Called with the selected tips, in order, after every change.
     */
    public interface OnDataChangeResultCallback {
        void onDataChangeResult(ArrayList<Tip> data);
    }

    /**
     * Called once with the final selected tips when the editor goes away.
     */
    public interface OnCompleteCallback {
        void onComplete(ArrayList<Tip> data);
    }

    private static final String TAG = "EasyTipDragView";
    public static final int MODE_GENRE = 0;
    public static final int MODE_KEYWORD = 1;

    // Server actions of genre.aspx and KeyWordManager.aspx; an empty action only reads the list.
    private static final String ACTION_INSERT = "insert";
    private static final String ACTION_DELETE = "delete";

    // gubun of the built-in menus, which stay in the menu and can only be moved.
    private static final String TYPE_STATIC = "S";

    /**
     * Chosen in setdragView; decides which layout is built, which server call is made and whether
     * built-in menus are protected.
     */
    private int mode = MODE_GENRE;
    /**
     * Never null after setdragView; while empty, sendChange makes no server call.
     */
    private String userId = "";
    private Activity activity;

    private GridView dragGrid;
    private GridView addGrid;
    private View loadingBar;
    private EditText keywordInput;
    /** The start page to choose among the selected menus (mode 0 only). */
    private DropdownSpinner startPageSpinner;

    /**
     * Selected tips in display order; DragAdapter reads this list directly, so every change must
     * be followed by notifyDataSetChanged.
     */
    private final ArrayList<Tip> dragTips = new ArrayList<>();
    /**
     * Tips offered for adding; in genre mode removed menus return here.
     */
    private final ArrayList<Tip> addTips = new ArrayList<>();
    private final DragAdapter dragAdapter = new DragAdapter();
    private final AddAdapter addAdapter = new AddAdapter();

    private TipItemView.OnSelectedListener selectedListener;
    private OnDataChangeResultCallback dataResultCallback;
    private OnCompleteCallback completeCallback;

    /**
     * True between open and the next detach, so onComplete fires only for a view that was opened
     * and at most once per open.
     */
    private boolean opened = false;
    /**
     * Count of server calls in flight; the loading bar stays visible while it is above zero.
     */
    private int pendingRequests = 0;

    public EasyTipDragView(Context context) {
        super(context);
    }

    public EasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyTipDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the editor for mode 0 (menus, reorderable by drag) or 1 (keywords, with an input
     * box). userId is sent with every change to the server.
     */
    public void setdragView(int mode, String userId, Activity activity) {
        this.mode = mode;
        this.userId = userId != null ? userId : "";
        this.activity = activity;

        // Clears any earlier layout so setdragView can be called again to switch modes.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (mode == MODE_KEYWORD) {
            // Attached to this view immediately, so the binding's views become its children.
            ViewDragKeywordBinding binding = ViewDragKeywordBinding.inflate(inflater, this, true);
            dragGrid = binding.tagdragView;
            addGrid = binding.addGridview;
            loadingBar = binding.relativeLayoutLoadingbar;
            keywordInput = binding.editTextKeyword;
            binding.tileDragShadowOverlay.setVisibility(View.GONE);
            setUpKeywordInput();
        } else {
            ViewDragGenreBinding binding = ViewDragGenreBinding.inflate(inflater, this, true);
            dragGrid = binding.tagdragView;
            addGrid = binding.addGridview;
            loadingBar = binding.relativeLayoutLoadingbar;
            // Null in genre mode; hideKeyboard checks for that, and only keyword mode calls
            // setUpKeywordInput.
            keywordInput = null;
            startPageSpinner = binding.spinerNewstongCategory;
            startPageSpinner.setOnItemChangedListener((spinner, position) -> { });
            binding.tileDragShadowOverlay.setVisibility(View.GONE);
        }
        loadingBar.setVisibility(View.GONE);

        // Drag reordering exists only when the layout supplies a DragDropGirdView; a plain
        // GridView still gets the click listeners below.
        if (dragGrid instanceof DragDropGirdView) {
            ((DragDropGirdView) dragGrid).setOnItemMoveListener(new DragDropGirdView.OnItemMoveListener() {
                @Override
                public void onItemMove(int from, int to) {
                    // Ignores out-of-range moves reported by the grid.
                    if (from < 0 || to < 0 || from >= dragTips.size() || to >= dragTips.size()) return;
                    // Removes first, so to indexes the shortened list: with [A, B, C], from 0 and
                    // to 2 gives [B, C, A].
                    dragTips.add(to, dragTips.remove(from));
                    dragAdapter.notifyDataSetChanged();
                }

                @Override
                public void onMoveFinished() {
                    // Saving and callbacks wait until the drag ends, not each step; a reorder is
                    // never sent to the server, only saved locally in genre mode.
                    onDragDataChanged();
                }
            });
        }

        dragGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks beyond the list's end are ignored.
                if (selectedListener != null && position < dragTips.size()) {
                    selectedListener.onTileSelected(dragTips.get(position), position, view);
                }
            }
        });
        addGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // addTip checks the position itself.
                addTip(position);
            }
        });
    }

    /**
     * A null list just clears the addable tips; the elements are copied into addTips, so later
     * changes to the passed list are not seen.
     */
    public void setAddData(List<Tip> data) {
        addTips.clear();
        if (data != null) addTips.addAll(data);
        addAdapter.notifyDataSetChanged();
    }

    /**
     * Same as setAddData for the selected tips; it sends nothing to the server and fires no
     * callback.
     */
    public void setDragData(List<Tip> data) {
        dragTips.clear();
        if (data != null) dragTips.addAll(data);
        dragAdapter.notifyDataSetChanged();
    }

    public void setSelectedListener(TipItemView.OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setDataResultCallback(OnDataChangeResultCallback callback) {
        this.dataResultCallback = callback;
    }

    public void setOnCompleteCallback(OnCompleteCallback callback) {
        this.completeCallback = callback;
    }

    /**
     * Shows the editor with the data set so far. setdragView must have been called first.
     */
    public void open() {
        // Without setdragView there are no grids, so open does nothing.
        if (dragGrid == null) return;
        // Adapters are attached only here, so tips set before open appear once it runs.
        dragGrid.setAdapter(dragAdapter);
        addGrid.setAdapter(addAdapter);
        opened = true;
        updateStartPageSpinner();
        setVisibility(View.VISIBLE);
    }

    /**
     * Leaving the screen ends the editing session, so the final list is reported here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (opened && completeCallback != null) {
            // A copy, so the receiver cannot change dragTips.
            completeCallback.onComplete(new ArrayList<>(dragTips));
        }
        opened = false;
    }

    // region ------------------------------ editing ------------------------------

    /**
     * Moves an addable tip to the end of the selected ones.
     */
    private void addTip(int position) {
        if (position < 0 || position >= addTips.size()) return;
        // The tip moves between lists; it is not copied.
        Tip tip = addTips.remove(position);
        dragTips.add(tip);
        notifyAdapters();
        // The local list is kept whatever the server answers.
        sendChange(ACTION_INSERT, tip.getTip(), false);
        onDragDataChanged();
    }

    /**
     * Removes a selected tip. A removed menu goes back to the addable ones; a removed keyword is
     * gone. Built-in menus cannot be removed.
     */
    private void removeTip(int position) {
        if (position < 0 || position >= dragTips.size()) return;
        Tip tip = dragTips.get(position);
        // Built-in menus are skipped silently; DragAdapter hides their delete icon as well.
        if (!isRemovable(tip)) return;
        dragTips.remove(position);
        if (mode == MODE_GENRE) addTips.add(tip);
        notifyAdapters();
        sendChange(ACTION_DELETE, tip.getTip(), false);
        onDragDataChanged();
    }

    /**
     * Keywords are always removable; a menu is unless its type is "S".
     */
    private boolean isRemovable(Tip tip) {
        return mode == MODE_KEYWORD || !TYPE_STATIC.equals(tip.getType());
    }

    private void setUpKeywordInput() {
        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter key counts only on key-down; event may be null, as it is for most
            // soft-keyboard actions.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_GO || enter) {
                addKeyword(v.getText().toString());
                // Returning true consumes the action so the editor does not handle it further.
                return true;
            }
            return false;
        });
    }

    /**
     * Adds a typed keyword unless it is blank or already selected.
     */
    private void addKeyword(String text) {
        String word = text == null ? "" : text.trim();
        if (word.isEmpty()) return;
        // Exact, case-sensitive comparison on the trimmed text, so "News" and "news" can both be
        // added.
        for (Tip tip : dragTips) {
            if (word.equals(tip.getTip())) {
                Toast.makeText(getContext(), "이미 등록된 키워드입니다.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        SimpleTitleTip tip = new SimpleTitleTip();
        tip.setTip(word);
        tip.setId(nextId());
        tip.setType("");
        dragTips.add(tip);
        notifyAdapters();
        keywordInput.setText("");
        hideKeyboard();
        // true: the server's answer replaces the local keyword list, renumbering ids by position.
        sendChange(ACTION_INSERT, word, true);
        onDragDataChanged();
    }

    /**
     * One above the largest id in either list: ids 0 and 3 selected and 5 addable give 6; both
     * lists empty give 0.
     */
    private int nextId() {
        int max = -1;
        for (Tip tip : dragTips) max = Math.max(max, tip.getId());
        for (Tip tip : addTips) max = Math.max(max, tip.getId());
        return max + 1;
    }

    /**
     * Reports the selected tips, keeps the saved menu order in step and tells the main screen that
     * its menus must be rebuilt.
     */
    private void onDragDataChanged() {
        // Only menus are saved as an ordered name list, and only when an Activity was given.
        if (mode == MODE_GENRE && activity != null) {
            ArrayList<String> names = new ArrayList<>();
            for (Tip tip : dragTips) names.add(tip.getTip());
            SaveInfo.set_GenreKeywordList(activity, names);
            // the main screen rebuilds its menus on its next resume
            MyApplication.All_Setting_Init = true;
        }
        // Set in both modes, after every edit.
        MyApplication.Genre_Setting_Init = true;
        updateStartPageSpinner();
        if (dataResultCallback != null) {
            dataResultCallback.onDataChangeResult(new ArrayList<>(dragTips));
        }
    }

    /**
     * Sends one added or removed menu/keyword to the server. Built-in menus exist only in the app,
     * so only their order is saved. With adoptServerList, the keyword list the server answers with
     * replaces the local one.
     */
    private void sendChange(String action, String word, boolean adoptServerList) {
        // Without a user id the local change stands but is not sent.
        if (userId.isEmpty() || word == null) return;
        Call<ArrayList<MyKeyword_data>> call;
        // Building the request can throw; the error is logged and the change stays local.
        try {
            call = mode == MODE_KEYWORD
                    ? PassTong_RestfulAdapter.getInstance().setKeyword(action, userId, word)
                    : PassTong_RestfulAdapter.getInstance().setGenre(action, userId, word);
        } catch (Exception e) {
            Log.e(TAG, "sendChange Exception getMessage : " + e.getMessage());
            return;
        }
        if (call == null) return;
        // Each request raises the counter once here and lowers it once in onResponse or onFailure.
        showLoading(true);
        call.enqueue(new Callback<ArrayList<MyKeyword_data>>() {
            @Override
            public void onResponse(Call<ArrayList<MyKeyword_data>> call, Response<ArrayList<MyKeyword_data>> response) {
                showLoading(false);
                Log.d(TAG, action + " " + word + " isSuccessful : " + response.isSuccessful());
                // A failed response shows a toast but leaves the local change in place.
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), "변경을 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<MyKeyword_data> list = response.body();
                // An empty or missing body leaves the local list as it is.
                if (adoptServerList && list != null && !list.isEmpty()) {
                    ArrayList<Tip> tips = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        MyKeyword_data item = list.get(i);
                        // Null entries are skipped but still use up an index, so ids can have
                        // gaps.
                        if (item == null) continue;
                        SimpleTitleTip tip = new SimpleTitleTip();
                        tip.setTip(item.getKeyWord());
                        tip.setId(i);
                        tip.setType(item.getGubun());
                        tips.add(tip);
                    }
                    // setDragData refreshes only the selected grid; addTips is untouched.
                    setDragData(tips);
                    // Calls the callback directly rather than onDragDataChanged, so saved order
                    // and flags are not touched again.
                    if (dataResultCallback != null) {
                        dataResultCallback.onDataChangeResult(new ArrayList<>(dragTips));
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MyKeyword_data>> call, Throwable t) {
                showLoading(false);
                Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                Toast.makeText(getContext(), "변경을 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The spinner offers the selected menus; it saves the chosen one as the start page itself. */
    private void updateStartPageSpinner() {
        if (mode != MODE_GENRE || startPageSpinner == null) return;
        // The same names serve as labels and values, so the saved start page is matched by name.
        String[] names = new String[dragTips.size()];
        for (int i = 0; i < names.length; i++) names[i] = dragTips.get(i).getTip();
        startPageSpinner.setData(names, names);
        startPageSpinner.setValue(SaveInfo.get_DefaultGenre(getContext()));
    }

    private void showLoading(boolean start) {
        // Clamped at zero: two requests make 2, the first answer makes 1 and keeps the bar, the
        // second makes 0 and hides it; an extra decrement stays at 0.
        pendingRequests = Math.max(0, pendingRequests + (start ? 1 : -1));
        if (loadingBar != null) loadingBar.setVisibility(pendingRequests > 0 ? View.VISIBLE : View.GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && keywordInput != null) imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
    }

    private void notifyAdapters() {
        dragAdapter.notifyDataSetChanged();
        addAdapter.notifyDataSetChanged();
    }

    // endregion

    /**
     * Selected tips: title plus a delete icon, hidden for built-in menus.
     */
    private class DragAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dragTips.size();
        }

        @Override
        public Tip getItem(int position) {
            return dragTips.get(position);
        }

        @Override
        public long getItemId(int position) {
            return dragTips.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when its tag holds this cell binding; otherwise inflates a new
            // cell, which gets its tag on the next line.
            CellGenreKeywordDragBinding cell = convertView != null && convertView.getTag() instanceof CellGenreKeywordDragBinding
                    ? (CellGenreKeywordDragBinding) convertView.getTag()
                    : CellGenreKeywordDragBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            cell.getRoot().setTag(cell);
            Tip tip = getItem(position);
            cell.tagviewTitle.setText(tip.getTip());
            cell.tagviewDelete.setVisibility(isRemovable(tip) ? View.VISIBLE : View.GONE);
            // The listener is reset on every bind, so a reused cell removes the tip at its current
            // position.
            cell.tagviewDelete.setOnClickListener(v -> removeTip(position));
            return cell.getRoot();
        }
    }

    /**
     * Tips that can be added: title plus a plus icon; tapping the tile adds it.
     */
    private class AddAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return addTips.size();
        }

        @Override
        public Tip getItem(int position) {
            return addTips.get(position);
        }

        @Override
        public long getItemId(int position) {
            return addTips.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Same tag-based reuse as DragAdapter; tapping is handled by the grid's item click
            // listener, not here.
            CellGenreKeywordAddBinding cell = convertView != null && convertView.getTag() instanceof CellGenreKeywordAddBinding
                    ? (CellGenreKeywordAddBinding) convertView.getTag()
                    : CellGenreKeywordAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            cell.getRoot().setTag(cell);
            cell.tagviewTitle.setText(getItem(position).getTip());
            return cell.getRoot();
        }
    }
}
