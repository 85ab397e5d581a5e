/*
 * Runs desking actions on one news item against a SOAP service and keeps that item's flags in
 * static fields shared by every instance. Each `execute` passes the item's sequence number and an
 * action code to `doInBackground`, which calls one of the static `request_desking_*` methods.
 * Those methods return the service's reply as a JSON array string, and `onPostExecute` or an inner
 * task parses it on the main thread. The inner tasks reuse the same request methods and then
 * repaint the option popup's buttons from the parsed flags, so they expect `initiatePopupWindow`
 * to have assigned those button fields first. Grouping state is kept across popups in
 * `MyApplication.isGpaste`, `MyApplication.ntSeq_saved` and `MyApplication.isStart_popup`, and two
 * list popups share the `popupWindowList` reference.
 */
package com.brivetia.newstong.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.PopupWindowListAdapter;
import com.brivetia.newstong.adapter.PopupWindowListItem;
import com.brivetia.newstong.config.Urls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The `Integer` parameters are read by position: index 0 is the item's sequence number, index 1
 * the action code, and index 2 an extra value that only some codes read. The `String` result is
 * the raw service reply that `onPostExecute` receives.
 */
public class RequestDeskingNewsConfigsNew extends AsyncTask<Integer, Void, String> {
    private String TAG = RequestDeskingNewsConfigsNew.class.getSimpleName();
    /**
     * Static, so each new instance replaces the spinner every task of this class shows and
     * dismisses; a task that finishes after a newer instance was built dismisses the newer
     * spinner.
     */
    public static ProgressDialog introprogressDialog;
    /**
     * Holds the context given to the latest constructor. The static
     * `request_desking_PrimayNewsChange` reads the user id through it, so at least one instance
     * must be built before that method is called.
     */
    public static Context mContext;
    /**
     * Action code taken from `data[1]` in `doInBackground` and read again in `onPostExecute` to
     * decide which reply fields to parse.
     */
    int buttonPosition;
    public static PopupWindow popupWindow;
    public static PopupWindow popupWindowList;

    /**
     * Holds the server's `newsView` flag as `"T"` or `"F"`. `"T"` paints `newsViewButton` with the
     * `no_selected` colour and `"F"` with the selected colour, the reverse of the other flags. It
     * stays empty until a reply arrives.
     */
    public static String isnewsView = "";
    Button groupCopyButton, headlineButton;
    /**
     * Set when the G button is pressed and cleared by the cancel button or by a paste reply with a
     * non-empty `overlapSeq`. The close button reads it to decide whether to switch paste mode on.
     */
    public static boolean isGpastechanged = false;
    LinearLayout pasteModeLayout;
    /**
     * Static copy of the item's sequence number that the inner tasks send. Every inner task acts
     * on whichever item the latest `execute` named.
     */
    public static int ntSeq_current = 0;
    int ntSeq_current_loc = 0;

    /**
     * `"T"` or `"F"` from the server's `PrimaryNews` field; empty before the first reply, in which
     * case the popup keeps the layout's default label.
     */
    public static String isPrimaryNews = "";
    /**
     * `"T"` or `"F"` from the server's `Headline` field. Only the action-0 reply and the headline
     * toggle reply update it; the other toggles repaint from the cached value.
     */
    public static String isHeadline = "";
    /**
     * Group id of the item: above zero means a group is applied and zero means none. It starts at
     * -1, which matches neither label branch, and the group button sends no request for it. Codes
     * 7 and 8 overwrite it with the caller's `data[2]`.
     */
    public static int overlap = -1;

    /**
     * Builds and shows the spinner at once, so an instance has to be constructed on the main
     * thread with a context that can host a dialog.
     */
    public RequestDeskingNewsConfigsNew(Context context) {
        mContext = context;

        //지정 팝업창
        introprogressDialog = ProgressDialog.show(context, "", "");
        // Replaces the dialog's default content with the custom progress layout, which is why the
        // title and message passed to `show` are empty.
        introprogressDialog.setContentView(R.layout.progress_layout);
        // Cancelable, so the back key can dismiss the spinner while a request is running.
        introprogressDialog.setCancelable(true);
        introprogressDialog.show();
    }

    @Override
    protected String doInBackground(Integer... data) {
        String responseJson = "";

        // Fewer than two parameters throws here, before the `try` below, so the exception is not
        // caught by it.
        ntSeq_current_loc = data[0];
        buttonPosition = data[1];

        // Copied to the static field so the popup and the inner tasks act on the same item that
        // this run named.
        ntSeq_current = ntSeq_current_loc;

        // Any exception leaves `responseJson` empty. `onPostExecute` then fails to parse it, logs
        // the error and only dismisses the spinner.
        try {
            String userid = SaveInfo.getUser_Id(mContext);
            // Codes: 0 fetches the item's flags, 1 toggles exposure, 2 toggles primary, 3 toggles
            // headline, 6 groups the saved item under this one, 7 opens the group list, 8 opens
            // the checkable group list. Any other code sends nothing.
            // A spinner cancelled with back is shown again from the main thread, as a dialog
            // can't be shown from this worker.
            switch (buttonPosition) {
                case 0:
                    // Code 0 does not post a second `show`, because the constructor has just shown
                    // the spinner.
                    responseJson = request_desking_NewsConfigs(userid, ntSeq_current_loc);
                    break;
                case 1:
                    new Handler(Looper.getMainLooper()).post(introprogressDialog::show);
                    responseJson = request_desking_NewsViewChange(ntSeq_current);
                    break;
                case 2:
                    new Handler(Looper.getMainLooper()).post(introprogressDialog::show);
                    responseJson = request_desking_PrimayNewsChange(ntSeq_current);
                    break;
                case 3:
                    new Handler(Looper.getMainLooper()).post(introprogressDialog::show);
                    responseJson = request_desking_HeadlineChange(ntSeq_current);
                    break;
                case 6:
                    // The saved sequence number is stored before the request, so a later paste
                    // from the popup through `RequestDeskingGroupNews` sends the same value.
                    MyApplication.ntSeq_saved = data[2];
                    new Handler(Looper.getMainLooper()).post(introprogressDialog::show);

                    Log.e(TAG, "[bruno] G붙이기 ntSeq_current=>" + ntSeq_current + ", ntSeq_saved=>" + MyApplication.ntSeq_saved);
                    // The current item goes out as `seq` and the saved one as `oseq`, the same
                    // order `RequestDeskingGroupNews` uses.
                    responseJson = request_desking_GroupNews(ntSeq_current, MyApplication.ntSeq_saved);
                    break;
                // Codes 7 and 8 leave responseJson empty, and the list arrives through a second
                // task whose own onPostExecute opens the popup. isStart_popup stops a second list
                // from opening while one is up. A list popup's close button and the back key clear
                // it.
                case 7:
                    // The caller's group id becomes the `oseq` that `RequestDeskingList` reads
                    // from this static field when its own `doInBackground` runs.
                    overlap = data[2];
                    new Handler(Looper.getMainLooper()).post(introprogressDialog::show);
                    if (!MyApplication.isStart_popup) {
                        MyApplication.isStart_popup = true;

                        new RequestDeskingList().execute();
                    }
                    break;
                case 8:
                    overlap = data[2];
                    new Handler(Looper.getMainLooper()).post(introprogressDialog::show);
                    if (!MyApplication.isStart_popup) {
                        MyApplication.isStart_popup = true;

                        new RequestDeskingListOption().execute();
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // For codes 7, 8 and any code without a case, this is still the empty string.
        return responseJson;
    }

    @Override
    protected void onPostExecute(String responseJson) {
        try {
            // Takes the first object of the reply array. An empty reply, as codes 7 and 8 give,
            // throws `JSONException`; the catch only logs it, and the spinner is still dismissed
            // below.
            JSONArray jsonArray = new JSONArray(responseJson);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // Only codes 0 and 1 read fields. Replies for codes 2, 3 and 6 are parsed, but nothing
            // is read from them here.
            switch (buttonPosition) {
                case 0:
                    Log.e(TAG, "[bruno] responseJson => " + responseJson);
                    isPrimaryNews = jsonObject.getString("PrimaryNews");
                    isnewsView = jsonObject.getString("newsView");
                    String AdminInfo = jsonObject.getString("AdminInfo");
                    isHeadline = jsonObject.getString("Headline");
                    // `getInt` throws if `overlap` is missing or not numeric. The three flags
                    // above have already been assigned by then, so they keep their new values.
                    overlap = jsonObject.getInt("overlap");

                    Log.e(TAG, "[bruno] newsView = " + isnewsView);
                    Log.e(TAG, "[bruno] PrimaryNews = " + isPrimaryNews);
                    Log.e(TAG, "[bruno] AdminInfo = " + AdminInfo);

                    // `AdminInfo` is only logged; no branch changes state on it.
                    if (AdminInfo.equals("Y")) {
                        Log.e(TAG, "[bruno] auth == true");
                    }
                    break;
                case 1:
                    // The code-1 reply is read for `PrimaryNews` and `newsView` only, so
                    // `isHeadline` and `overlap` keep their earlier values.
                    isPrimaryNews = jsonObject.getString("PrimaryNews");
                    isnewsView = jsonObject.getString("newsView");
                    Log.e(TAG, "[bruno2] newsView = " + isnewsView);
                    Log.e(TAG, "[bruno2] PrimaryNews = " + isPrimaryNews);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether the parse succeeded or failed, so the spinner shown by the constructor or
        // the posted `show` is closed in both cases.
        if(introprogressDialog != null) {
            introprogressDialog.dismiss();
        }
    }

    /**
     * Views of the option popup, assigned in `initiatePopupWindow` and
     * `initiatePopupWindowListOption`. The inner tasks write to these buttons, so if the popup was
     * never built, the resulting `NullPointerException` lands in their catch and shows the error
     * alert.
     */
    View popupViewOption;
    Button buttonclose;
    Button primaryButton;
    Button newsViewButton;
    Button cancelPasteButton;
    Button groupNewsButton;


    /**
     * Builds the option popup for `ntSeq_current` and labels its buttons from the cached flags.
     * Each action button starts an inner task that repaints the labels when the reply arrives.
     */
    private void initiatePopupWindow() {
        try {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because a `PopupWindow` supplies its own container.
            View popupView = inflater.inflate(R.layout.popup_window, null);

            primaryButton = (Button) popupView.findViewById(R.id.button11);

            newsViewButton = (Button) popupView.findViewById(R.id.button21);

            groupCopyButton = (Button) popupView.findViewById(R.id.button31);
            cancelPasteButton = (Button) popupView.findViewById(R.id.button41);
            pasteModeLayout = (LinearLayout) popupView.findViewById(R.id.linearLayout4);

            headlineButton = (Button) popupView.findViewById(R.id.button51);
            groupNewsButton = (Button)popupView.findViewById(R.id.button61);

            buttonclose = (Button) popupView.findViewById(R.id.buttonclose);

            Resources res = mContext.getResources();

            int full_width = res.getDisplayMetrics().widthPixels;
            int full_height = res.getDisplayMetrics().heightPixels;

            //팝업창 가로길이
            int width = full_width - (full_width / 5);
            //팝업창 세로길이
            int height = full_height - (full_height / 4);
            // The last argument makes the popup focusable, which it needs to receive the back key
            // handled below.
            popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            // Without focus in touch mode, the content view would not receive key events after the
            // user touches the screen.
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Back closes the popup and consumes the key. Unlike the close button, it does
                    // not touch `isGpaste`. Other keys return false and pass on.
                    if(keyCode == android.view.KeyEvent.KEYCODE_BACK)
                    {
                        popupWindow.dismiss();
                        return true;
                    }

                    return false;
                }
            });

            // One listener serves every button, picking the action by view id.
            View.OnClickListener clickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    Log.e(TAG, "[bruno] before isPrimaryNews=>" + isPrimaryNews + ", isnewsView=>" + isnewsView + ", isHeadline=>" + isHeadline + ", isGpaste=>" + MyApplication.isGpaste);
                    switch (v.getId()) {
                        // Restores full opacity after the touch listener dimmed the button.
                        case R.id.button11: //주요/비주요
                            primaryButton.setAlpha(1.00f);
                            {
                                // The spinner is shown before the task starts and dismissed at the
                                // end of that task's `onPostExecute`.
                                introprogressDialog.show();
                                new RequestDeskingPrimaryNewsChange().execute();
                            }
                            break;
                        case R.id.button21: //노출/비노출
                            newsViewButton.setAlpha(1.00f);
                            {
                                introprogressDialog.show();
                                new RequestDeskingNewsViewChange().execute();
                            }
                            break;
                        case R.id.button31: //G 복사/G 붙이기
                            groupCopyButton.setAlpha(1.00f);
                            // Set before the branch so the copy path below finds it true and
                            // switches paste mode on.
                            isGpastechanged = true;

                            // The first press, with isGpaste false, copies: it stores
                            // ntSeq_current as the source and switches to paste mode. The next
                            // press in paste mode groups the saved item under the current one.
                            // Paste mode ends only when the reply carries a non-empty overlapSeq
                            // or when cancelPasteButton is pressed.
                            if(!MyApplication.isGpaste) {
                                MyApplication.ntSeq_saved = ntSeq_current;
                                Log.e(TAG, "[bruno] after ntSeq_saved=>" + MyApplication.ntSeq_saved);
                                Toast.makeText(mContext, "G복사가 실행되었습니다.", Toast.LENGTH_SHORT).show();

                                // On the copy path both conditions already hold, so this always
                                // sets `isGpaste`. For example, with `isGpaste` false, pressing G
                                // stores the seq, sets `isGpaste` true and closes the popup.
                                if(isGpastechanged)
                                    if(!MyApplication.isGpaste)
                                        MyApplication.isGpaste = true;

                                // The popup closes after a copy; when it is reopened, the G button
                                // shows the paste label.
                                popupWindow.dismiss();
                            } else {
                                Log.e(TAG, "[bruno] after isPrimaryNews=>" + isPrimaryNews + ", isnewsView=>" + isnewsView + ", isGpaste=>" + MyApplication.isGpaste);
                                introprogressDialog.show();
                                // The popup stays open while pasting, so `RequestDeskingGroupNews`
                                // can reset the G button when the reply ends paste mode. The toast
                                // appears as the request starts, before any reply arrives.
                                new RequestDeskingGroupNews().execute();
                                Toast.makeText(mContext, "G붙이기가 실행되었습니다.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case R.id.button41:
                            cancelPasteButton.setAlpha(1.00f);
                            // Cancel clears both flags, so pressing close afterwards leaves paste
                            // mode off. The popup stays open with the copy label restored.
                            isGpastechanged = false;
                            MyApplication.isGpaste = false;

                            groupCopyButton.setBackgroundResource(R.color.button_selected);
                            groupCopyButton.setText("G 복사");
                            pasteModeLayout.setVisibility(View.GONE);
                            break;
                        case R.id.button51:
                            headlineButton.setAlpha(1.00f);
                            {
                                introprogressDialog.show();
                                new RequestDeskingHeadlineChange().execute();
                            }
                            break;
                        case R.id.button61:
                            groupNewsButton.setAlpha(1.00f);
                            // Only a positive group id opens the list. At 0 or -1 the press does
                            // nothing besides restoring opacity. This path does not check or set
                            // `isStart_popup`.
                            if(overlap > 0) {
                                introprogressDialog.show();
                                new RequestDeskingList().execute();
                            }
                            break;
                        case R.id.buttonclose:
                            // Turns paste mode on only if G was pressed while this popup was open
                            // and paste mode is currently off. After a cancel or a successful
                            // paste, `isGpastechanged` is false and nothing changes.
                            if(isGpastechanged)
                                if(!MyApplication.isGpaste)
                                    MyApplication.isGpaste = true;

                            popupWindow.dismiss();
                            break;
                    }
                }
            };

            // Only `"T"` and `"F"` change the label. Any other value, such as the empty string
            // before a reply, keeps the layout's default.
            if(isPrimaryNews.equals("T")) {
                primaryButton.setBackgroundResource(R.color.button_selected);
                primaryButton.setText("주요");
            }else if(isPrimaryNews.equals("F")) {
                primaryButton.setBackgroundResource(R.color.button_no_selected);
                primaryButton.setText("비주요");
            }
            primaryButton.setOnClickListener(clickListener);
            // Dims the button to 60% while the touch point lies inside the rectangle and restores
            // it otherwise. Returning false leaves the event unconsumed, so the click listener
            // still runs and resets the alpha. The same pattern repeats for the other buttons.
            primaryButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        primaryButton.setAlpha(0.60f);
                    } else {
                        primaryButton.setAlpha(1.00f);
                    }
                    return false;
                }
            });

            // The colours are inverted relative to the other flags: `"T"` gets
            // `button_no_selected`.
            if(isnewsView.equals("T")) {
                newsViewButton.setBackgroundResource(R.color.button_no_selected);
                newsViewButton.setText("비노출");
            }else if(isnewsView.equals("F")) {
                newsViewButton.setBackgroundResource(R.color.button_selected);
                newsViewButton.setText("노출");
            }
            newsViewButton.setOnClickListener(clickListener);
            newsViewButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        newsViewButton.setAlpha(0.60f);
                    } else {
                        newsViewButton.setAlpha(1.00f);
                    }
                    return false;
                }
            });

            if(isHeadline.equals("T")) {
                headlineButton.setBackgroundResource(R.color.button_selected);
                headlineButton.setText("헤드라인");
            }else if(isHeadline.equals("F")){
                headlineButton.setBackgroundResource(R.color.button_no_selected);
                headlineButton.setText("비헤드라인");
            }
            headlineButton.setOnClickListener(clickListener);
            headlineButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        headlineButton.setAlpha(0.60f);
                    } else {
                        headlineButton.setAlpha(1.00f);
                    }
                    return false;
                }
            });

            // A positive group id gets the selected colour and zero the unselected one. At -1 the
            // layout's default label stays.
            if(overlap > 0) {
                groupNewsButton.setBackgroundResource(R.color.button_selected);
                groupNewsButton.setText("그룹뉴스 적용중");
            } else if(overlap == 0) {
                groupNewsButton.setBackgroundResource(R.color.button_no_selected);
                groupNewsButton.setText("그룹뉴스 미적용");
            }
            groupNewsButton.setOnClickListener(clickListener);
            groupNewsButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        groupNewsButton.setAlpha(0.60f);
                    } else {
                        groupNewsButton.setAlpha(1.00f);
                    }
                    return false;
                }
            });

            Log.e(TAG, "[bruno] isGpaste => " + MyApplication.isGpaste);
            // The G button's label follows paste mode, and pasteModeLayout is visible only in paste
            // mode.
            if(MyApplication.isGpaste) {
                groupCopyButton.setBackgroundResource(R.color.button_selected);
                groupCopyButton.setText("G 붙이기");
                pasteModeLayout.setVisibility(View.VISIBLE);
            } else if (!MyApplication.isGpaste) {
                groupCopyButton.setBackgroundResource(R.color.button_selected);
                groupCopyButton.setText("G 복사");
                pasteModeLayout.setVisibility(View.GONE);
            }

            groupCopyButton.setOnClickListener(clickListener);
            groupCopyButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        groupCopyButton.setAlpha(0.60f);
                    } else {
                        groupCopyButton.setAlpha(1.00f);
                    }
                    return false;
                }
            });

            cancelPasteButton.setOnClickListener(clickListener);
            cancelPasteButton.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        cancelPasteButton.setAlpha(0.60f);
                    } else {
                        cancelPasteButton.setAlpha(1.00f);
                    }
                    return false;
                }
            });

            // The close button gets the shared listener but no touch listener, so it is never
            // dimmed.
            buttonclose.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the group titles without any actions. It reuses popupWindowList, so it replaces the
     * reference to any option list popup. Its close button and the back key clear isStart_popup.
     */
    private void initiatePopupWindowList(List<PopupWindowListItem> listdata) {

        // Receives the titles in reply order and shows them with `PopupWindowListAdapter`.
        Log.e(TAG, "[bruno] initiatePopupWindowList()");
        try {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_window_list, null);

            ListView listView = (ListView) popupView.findViewById(R.id.listview);
            Button buttonclose = (Button) popupView.findViewById(R.id.buttonclose);

            // Set our custom array adapter as the ListView's adapter.
            PopupWindowListAdapter listAdapter = new PopupWindowListAdapter(mContext, R.layout.popup_window_list_item,  listdata);
            listView.setAdapter(listAdapter);

            Resources res = mContext.getResources();

            int full_width = res.getDisplayMetrics().widthPixels;
            int full_height = res.getDisplayMetrics().heightPixels;

            //팝업창 가로길이
            int width = full_width - (full_width / 5);
            //팝업창 세로길이
            int height = full_height - (full_height / 4);
            // Same 80% by 75% sizing as the option popup. Assigning `popupWindowList` drops the
            // reference to any list popup shown before.
            popupWindowList = new PopupWindow(popupView, width, height, true);
            popupWindowList.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            popupWindowList.setOutsideTouchable(false);
            popupWindowList.setFocusable(true);
            popupWindowList.getContentView().setFocusableInTouchMode(true);
            popupWindowList.getContentView().setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if(keyCode == android.view.KeyEvent.KEYCODE_BACK)
                    {
                        MyApplication.isStart_popup = false;
                        popupWindowList.dismiss();
                    }

                    // Returns true for every key, so no key reaches the list. Back dismisses the
                    // popup and clears isStart_popup, as the close button does.
                    return true;
                }
            });

            View.OnClickListener clickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    Log.e(TAG, "[bruno] before isPrimaryNews=>" + isPrimaryNews + ", isnewsView=>" + isnewsView + ", isHeadline=>" + isHeadline + ", isGpaste=>" + MyApplication.isGpaste);
                    switch (v.getId()) {
                        case R.id.button61:
                            primaryButton.setAlpha(1.00f);
                            {
                                introprogressDialog.show();
                                new RequestDeskingPrimaryNewsChange().execute();
                            }
                            break;
                        // Clearing `isStart_popup` lets codes 7 and 8 open a list again.
                        case R.id.buttonclose:
                            MyApplication.isStart_popup = false;
                            popupWindowList.dismiss();
                            break;
                    }
                }
            };

            buttonclose.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the primary flag of `ntSeq_current` on the server. It then repaints the primary,
     * exposure and headline buttons, the first two from the reply and the headline from the cached
     * `isHeadline`.
     */
    public class RequestDeskingPrimaryNewsChange extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                // The request method already catches its own failures and returns an empty string.
                // This catch covers anything thrown before that point.
                connection = request_desking_PrimayNewsChange(ntSeq_current);

            } catch (Exception ex) {
                ex.printStackTrace();
                connection = "";
            }

            return connection;
        }

        @Override
        protected void onPostExecute(String responseJson) {
            try {
                // An empty or non-array reply throws here and falls to the alert below, leaving
                // all three buttons unchanged.
                JSONArray jsonArray = new JSONArray(responseJson);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                isPrimaryNews = jsonObject.getString("PrimaryNews"); //주요 - T, 비주요 - F
                isnewsView = jsonObject.getString("newsView"); //노출 - F, 비노출 - T
                Log.e(TAG, "[bruno] newsView = " + isnewsView);
                Log.e(TAG, "[bruno] PrimaryNews = " + isPrimaryNews);

                // Any value other than `"T"` is treated as non-primary, both for the label and for
                // the toast.
                if(isPrimaryNews.equals("T")) {
                    primaryButton.setBackgroundResource(R.color.button_selected);
                    primaryButton.setText("주요");
                    Toast.makeText(mContext, "주요로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    primaryButton.setBackgroundResource(R.color.button_no_selected);
                    primaryButton.setText("비주요");
                    Toast.makeText(mContext, "비주요로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }

                if(isnewsView.equals("T")) {
                    newsViewButton.setBackgroundResource(R.color.button_no_selected);
                    newsViewButton.setText("비노출");
                } else if(isnewsView.equals("F")) {
                    newsViewButton.setBackgroundResource(R.color.button_selected);
                    newsViewButton.setText("노출");
                }

                // The toggle reply is not read for `Headline`, so the button is repainted from the
                // value cached by an earlier reply.
                if(isHeadline.equals("T")) {
                    headlineButton.setBackgroundResource(R.color.button_selected);
                    headlineButton.setText("헤드라인");
                }else if(isHeadline.equals("F")){
                    headlineButton.setBackgroundResource(R.color.button_no_selected);
                    headlineButton.setText("비헤드라인");
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                // The alert is built on `mContext`, so that context must be able to host a dialog
                // at the time the reply arrives.
                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                alert_confirm.setTitle("알림설정").setMessage("오류가 발생했습니다.\n다시 시도해 주세요.").setNegativeButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert_confirm.show();
            }
            // Runs after both success and the alert, closing the spinner shown when the button was
            // pressed.
            if(introprogressDialog != null) {
                introprogressDialog.dismiss();
            }
        }
    }

    /**
     * Toggles the exposure flag of `ntSeq_current` and repaints the same three buttons, in the
     * same way as the primary toggle.
     */
    private class RequestDeskingNewsViewChange extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                connection = request_desking_NewsViewChange(ntSeq_current);
            } catch (Exception ex) {
                ex.printStackTrace();
                connection = "";
            }

            return connection;
        }

        @Override
        protected void onPostExecute(String responseJson) {
            try {
                JSONArray jsonArray = new JSONArray(responseJson);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                isPrimaryNews = jsonObject.getString("PrimaryNews"); //주요 - T, 비주요 - F
                isnewsView = jsonObject.getString("newsView"); //노출 - F, 비노출 - T
                Log.e("RequestDeskingNewsViewChange", "[bruno] newsView = " + isnewsView);
                Log.e("RequestDeskingNewsViewChange", "[bruno] PrimaryNews = " + isPrimaryNews);

                // Branches on `"F"`, so any other reply value, including an unexpected one, shows
                // the `no_selected` label and its toast.
                if(isnewsView.equals("F")) {
                    newsViewButton.setBackgroundResource(R.color.button_selected);
                    newsViewButton.setText("노출");
                    Toast.makeText(mContext, "노출로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    newsViewButton.setBackgroundResource(R.color.button_no_selected);
                    newsViewButton.setText("비노출");
                    Toast.makeText(mContext, "비노출로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }

                if(isPrimaryNews.equals("T")){
                    primaryButton.setBackgroundResource(R.color.button_selected);
                    primaryButton.setText("주요");
                }else if(isPrimaryNews.equals("F")){
                    primaryButton.setBackgroundResource(R.color.button_no_selected);
                    primaryButton.setText("비주요");
                }

                if(isHeadline.equals("T")) {
                    headlineButton.setBackgroundResource(R.color.button_selected);
                    headlineButton.setText("헤드라인");
                }else if(isHeadline.equals("F")){
                    headlineButton.setBackgroundResource(R.color.button_no_selected);
                    headlineButton.setText("비헤드라인");
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                alert_confirm.setTitle("알림설정").setMessage("오류가 발생했습니다.\n다시 시도해 주세요.").setNegativeButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert_confirm.show();
            }
            if(introprogressDialog != null) {
                introprogressDialog.dismiss();
            }
        }
    }

    /**
     * Fetches the titles of the group `overlap` and opens the checkable list popup with them.
     */
    private class RequestDeskingListOption extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                // Uses the same service operation as `RequestDeskingList`; the two differ only in
                // the popup they open.
                connection = request_desking_GroupNewslist_Option(overlap);
            } catch (Exception ex) {
                ex.printStackTrace();
                connection = "";
            }

            return connection;
        }

        @Override
        protected void onPostExecute(String responseJson) {
            try {
                Log.e("RequestDeskingList", "[bruno] responseJson = [" + responseJson + "]");
                ArrayList<String> mList = new ArrayList<String>();
                // The inner catch keeps the titles parsed before a bad entry. For example, if the
                // third object lacks `title`, the popup opens with two rows. An empty reply gives
                // an empty list.
                try {
                    JSONArray jsonData = new JSONArray(responseJson);
                    for (int i=0; i<jsonData.length(); i++) {
                        JSONObject parseData = jsonData.getJSONObject(i);
                        mList.add(parseData.getString("title"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called even when the list is empty, so a failed fetch still opens an empty
                // popup.
                initiatePopupWindowListOption(mList);

            } catch (Exception ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                alert_confirm.setTitle("알림설정").setMessage("오류가 발생했습니다.\n다시 시도해 주세요.").setNegativeButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert_confirm.show();
            }
            if(introprogressDialog != null) {
                introprogressDialog.dismiss();
            }
        }
    }

    /**
     * Builds the checkable list popup from plain title strings. Every call creates a fresh
     * adapter, so all boxes start unchecked.
     */
    private void initiatePopupWindowListOption(ArrayList<String> strings) {
        Log.e(TAG, "[bruno] initiatePopupWindowListOption()");
        try {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popupViewOption = inflater.inflate(R.layout.popup_window_list_option, null);

            Button buttonclose = (Button) popupViewOption.findViewById(R.id.buttonclose);
            Button buttonapply = (Button)popupViewOption.findViewById(R.id.buttonapply);

            // Must run after `popupViewOption` is inflated and before the adapter is set, because
            // it looks up `mListView` inside that view.
            setLayout();

            mCustomAdapter = new CustomAdapter(mContext, strings);
            mListView.setAdapter(mCustomAdapter);
// 이벤트 처리
            mListView.setOnItemClickListener(mItemClickListener);

            Resources res = mContext.getResources();

            int full_width = res.getDisplayMetrics().widthPixels;
            int full_height = res.getDisplayMetrics().heightPixels;

            //팝업창 가로길이
            int width = full_width - (full_width / 5);
            //팝업창 세로길이
            int height = full_height - (full_height / 4);
            // Replaces the `popupWindowList` reference, so any plain list popup shown earlier can
            // no longer be reached through it.
            popupWindowList = new PopupWindow(popupViewOption, width, height, true);
            popupWindowList.showAtLocation(popupViewOption, Gravity.CENTER, 0, 0);

            popupWindowList.setOutsideTouchable(false);
            popupWindowList.setFocusable(true);
            popupWindowList.getContentView().setFocusableInTouchMode(true);
            popupWindowList.getContentView().setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if(keyCode == android.view.KeyEvent.KEYCODE_BACK)
                    {
                        MyApplication.isStart_popup = false;
                        popupWindowList.dismiss();
                    }

                    // Consumes every key; only back closes the popup and clears `isStart_popup`.
                    return true;
                }
            });

            View.OnClickListener clickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.buttonclose:
                            MyApplication.isStart_popup = false;
                            popupWindowList.dismiss();
                            break;
                        case R.id.buttonapply:
                            ArrayList<Integer> mArrayList = new ArrayList<Integer>();
                            // For example, rows one and three checked give `[0, 2]`, which is
                            // logged and shown in a toast while the popup stays open.
                            mArrayList = mCustomAdapter.getChecked();
                            Log.e(TAG, "[bruno] mArrayList chedked => " + mArrayList.toString());
                            Toast.makeText(mContext, "" + mArrayList.toString(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            };
            buttonclose.setOnClickListener(clickListener);
            buttonapply.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter, list and controls of the checkable popup. They are instance fields, so a later
     * popup built by the same task replaces them.
     */
    private CustomAdapter mCustomAdapter = null;
    private ArrayList<String> mArrayList = new ArrayList<String>();
    private ListView mListView = null;
    private CheckBox mAllCheckBox = null;
    private Button mCountBt = null;

    // Layout Setting
    private void setLayout() {
        // The count button shows how many rows are checked and logs each checked position in
        // ascending order.
        mListView = (ListView)popupViewOption.findViewById(R.id.main_listview);
        mCountBt = (Button)popupViewOption.findViewById(R.id.main_text_button);
        mCountBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 실질적으로 체크박스의 상태여부를 읽는 배열
                mCountBt.setText("현재 체크된 숫자는 = "+ mCustomAdapter.getChecked().size()+" 개 입니다.");

                for(int i=0; i<mCustomAdapter.getChecked().size(); i++){
                    Log.d("test", "체크되 있는 Position = "+ String.valueOf(mCustomAdapter.getChecked().get(i)));
                }
            }
        });

        mAllCheckBox = (CheckBox)popupViewOption.findViewById(R.id.main_all_check_box);
        mAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every row to the master box's state and redraws the list. Ticking single
                // rows does not update the master box.
                mCustomAdapter.setAllChecked(mAllCheckBox.isChecked());
                mCustomAdapter.notifyDataSetChanged();
            }
        });

    }

    // ViewHolder
    class ViewHolder{
        /**
         * Caches the row's title and check box in the row's tag, so recycled rows skip
         * `findViewById`.
         */
        private TextView title = null;
        private CheckBox cBox = null;
    }

    // Adapter
    class CustomAdapter extends BaseAdapter {

        /**
         * Holds the holder of the row bound most recently and is overwritten on every `getView`
         * call.
         */
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        private ArrayList<String> sArrayList = new ArrayList<String>();
        /**
         * One flag per title, indexed by list position. It is sized once in the constructor, so
         * the title list must not change length afterwards.
         */
        private boolean[] isCheckedConfrim;

        public CustomAdapter(Context context, ArrayList<String> sArrayList){
            inflater = LayoutInflater.from(context);
            this.sArrayList = sArrayList;
            // An empty title list gives a zero-length array, and `getChecked` then returns an
            // empty list.
            isCheckedConfrim = new boolean[sArrayList.size()];
        }

        // 전체 체크/해제
        public void setAllChecked(boolean isChecked){
            int len = isCheckedConfrim.length;
            for(int i = 0; i < len; i++) {
                isCheckedConfrim[i] = isChecked;
            }
        }

        public void setChecked(int position){
            // Toggles one row's flag. A position outside the title list throws
            // `ArrayIndexOutOfBoundsException`.
            isCheckedConfrim[position] = !isCheckedConfrim[position];
        }

        /**
         * Returns the positions of the checked boxes.
         *
         * @return ArrayList<Integer> of checked boxes
         */
        public ArrayList<Integer> getChecked(){
            // Scans the flags in order, so positions come back ascending, for example `[1, 4]`.
            int len = isCheckedConfrim.length;
            ArrayList<Integer> aL = new ArrayList<Integer>();
            for (int i = 0; i < len; i++) {
                if (isCheckedConfrim[i]) {
                    aL.add(i);
                }
            }
            return aL;
        }

        @Override
        public int getCount() {
            return sArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated only when the list has no recycled view to reuse; the holder is
            // then stored in its tag.
            if(convertView == null){

                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.popup_window_list_option_item, null);

                viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                viewHolder.title.setTypeface(Typeface.DEFAULT_BOLD);
                viewHolder.cBox = (CheckBox)convertView.findViewById(R.id.main_check_box);

                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A clickable or focusable check box inside a list row would take the tap, and
            // `onItemClick` would never toggle the flag. Here the box only displays state.
            viewHolder.cBox.setClickable(false);
            viewHolder.cBox.setFocusable(false);
            viewHolder.title.setText(sArrayList.get(position));
            // The state is taken from the flag array, not from the recycled view, so a row
            // scrolled back into view shows its own check and not the check of the row it
            // replaced.
            viewHolder.cBox.setChecked(isCheckedConfrim[position]);

            return convertView;
        }

    }

    /**
     * Shows the 1-based row number, so a tap on the third row shows 3, then toggles that row's
     * flag and redraws the list so its box follows.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Toast.makeText(mContext, (position + 1) + "", Toast.LENGTH_SHORT).show();
            mCustomAdapter.setChecked(position);
            mCustomAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Fetches the titles of the group `overlap` and opens the plain, read-only list popup.
     */
    private class RequestDeskingList extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                connection = request_desking_GroupNewslist(overlap);
            } catch (Exception ex) {
                ex.printStackTrace();
                connection = "";
            }

            return connection;
        }

        @Override
        protected void onPostExecute(String responseJson) {
            PopupWindowListItem listItem = null;
            try {
                Log.e("RequestDeskingList", "[bruno] responseJson = [" + responseJson + "]");
                List<PopupWindowListItem> mList = new ArrayList<PopupWindowListItem>();
                try {
                    JSONArray jsonData = new JSONArray(responseJson);
                    for (int i=0; i<jsonData.length(); i++) {
                        JSONObject parseData = jsonData.getJSONObject(i);
                        // Each reply object contributes only its `title`. A missing `title` stops
                        // the loop, and the rows parsed so far are kept.
                        listItem = new PopupWindowListItem(parseData.getString("title"));
                        mList.add(listItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Opened even for an empty list, so a failed fetch shows an empty popup that the
                // close button or back still dismisses.
                initiatePopupWindowList(mList);

            } catch (Exception ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                alert_confirm.setTitle("알림설정").setMessage("오류가 발생했습니다.\n다시 시도해 주세요.").setNegativeButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert_confirm.show();
            }
            if(introprogressDialog != null) {
                introprogressDialog.dismiss();
            }
        }
    }

    /**
     * Toggles the headline flag of `ntSeq_current`. Unlike the other toggles, it reads all three
     * flags from the reply.
     */
    private class RequestDeskingHeadlineChange extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                connection = request_desking_HeadlineChange(ntSeq_current);
            } catch (Exception ex) {
                ex.printStackTrace();
                connection = "";
            }

            return connection;
        }

        @Override
        protected void onPostExecute(String responseJson) {
            try {
                Log.e("RequestDeskingHeadlineChange", "[bruno] responseJson = [" + responseJson + "]");
                JSONArray jsonArray = new JSONArray(responseJson);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                isPrimaryNews = jsonObject.getString("PrimaryNews"); //주요 - T, 비주요 - F
                isnewsView = jsonObject.getString("newsView"); //노출 - F, 비노출 - T
                // `getString` throws if `Headline` is missing. The two flags above have already
                // been assigned by then, and the alert is shown.
                isHeadline = jsonObject.getString("Headline");
                Log.e("RequestDeskingHeadlineChange", "[bruno] newsView = " + isnewsView);
                Log.e("RequestDeskingHeadlineChange", "[bruno] PrimaryNews = " + isPrimaryNews);
                Log.e("RequestDeskingHeadlineChange", "[bruno] isHeadline = " + isHeadline);

                // Branches on `"F"`, so any other value shows the headline label and its toast.
                if(isHeadline.equals("F")) {
                    headlineButton.setBackgroundResource(R.color.button_no_selected);
                    headlineButton.setText("비헤드라인");
                    Toast.makeText(mContext, "비헤드라인으로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    headlineButton.setBackgroundResource(R.color.button_selected);
                    headlineButton.setText("헤드라인");
                    Toast.makeText(mContext, "헤드라인으로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }
                if(isPrimaryNews.equals("T")){
                    primaryButton.setBackgroundResource(R.color.button_selected);
                    primaryButton.setText("주요");
                }else if(isPrimaryNews.equals("F")){
                    primaryButton.setBackgroundResource(R.color.button_no_selected);
                    primaryButton.setText("비주요");
                }
                if(isnewsView.equals("T")) {
                    newsViewButton.setBackgroundResource(R.color.button_no_selected);
                    newsViewButton.setText("비노출");
                } else if(isnewsView.equals("F")) {
                    newsViewButton.setBackgroundResource(R.color.button_selected);
                    newsViewButton.setText("노출");
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                alert_confirm.setTitle("알림설정").setMessage("오류가 발생했습니다.\n다시 시도해 주세요.").setNegativeButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert_confirm.show();
            }
            if(introprogressDialog != null) {
                introprogressDialog.dismiss();
            }
        }
    }

    /**
     * Groups the saved item under `ntSeq_current` and ends paste mode when the server reports the
     * group.
     */
    private class RequestDeskingGroupNews extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                // Reads `MyApplication.ntSeq_saved` when the task runs, so the seq copied most
                // recently is the one that gets grouped.
                connection = request_desking_GroupNews(ntSeq_current, MyApplication.ntSeq_saved);
            } catch (Exception ex) {
                ex.printStackTrace();
                connection = "";
            }

            return connection;
        }

        @Override
        protected void onPostExecute(String responseJson) {
            try {
                JSONArray jsonArray = new JSONArray(responseJson);
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                // A reply without `overlapSeq` or `newstitle` throws here and shows the alert;
                // paste mode stays on.
                String overlapSeq = jsonObject.getString("overlapSeq");
                String newstitle = jsonObject.getString("newstitle");
                Log.e("RequestDeskingGroupNews", "[bruno] overlapSeq = " + overlapSeq);
                Log.e("RequestDeskingGroupNews", "[bruno] newstitle = " + newstitle);

                // An empty `overlapSeq` keeps paste mode on, so the user can press G again to
                // retry, or press cancel.
                if(overlapSeq != null && !overlapSeq.equals("")) {
                    MyApplication.isGpaste = false;
                    isGpastechanged = false;
                    groupCopyButton.setBackgroundResource(R.color.button_selected);
                    groupCopyButton.setText("G 복사");
                    cancelPasteButton.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                alert_confirm.setTitle("알림설정").setMessage("오류가 발생했습니다.\n다시 시도해 주세요.").setNegativeButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alert_confirm.show();
            }
            if(introprogressDialog != null) {
                introprogressDialog.dismiss();
            }
        }
    }

    /**
     * Sends the SOAP 1.1 operation `NewsConfigs` with the user id and sequence number, then
     * returns the response body as a string. Any failure returns the empty string. The call blocks
     * on the network, so it must run off the main thread, as Android rejects network access there.
     */
    public static String request_desking_NewsConfigs(String userid, int Seq){
        Log.e("Utils", "[bruno] request_desking_NewsConfigs() userid=" + userid + ", Seq=" + Seq);
        String URL = Urls.DESKING_URL;
        // The namespace and operation name here must match the SOAP action passed to `call` below.
        SoapObject request = new SoapObject("http://tempuri.org/", "NewsConfigs");
        request.addProperty("userid", userid);
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        // `dotNet` makes ksoap2 encode the envelope in the form .NET services expect.
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/NewsConfigs", envelope);
            // The service returns the JSON array as text, which callers parse with `JSONArray`. A
            // null response throws and is caught, giving the empty string.
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] NewsConfigs result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Same call pattern for `PrimayNewsChange`, but the user id is read through the static
     * `mContext`, so a constructor must have run first.
     */
    public static String request_desking_PrimayNewsChange(int Seq){
        Log.e("Utils", "[bruno] request_desking_PrimayNewsChange() Seq=" + Seq);
        String URL = Urls.DESKING_URL;
        SoapObject request = new SoapObject("http://tempuri.org/", "PrimayNewsChange");
        request.addProperty("userid", SaveInfo.getUser_Id(mContext));
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/PrimayNewsChange", envelope);
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] NewsConfigs result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Sends only `Seq` to `NewsViewChange`, with no user id.
     */
    public static String request_desking_NewsViewChange(int Seq){
        Log.e("Utils", "[bruno] request_desking_NewsViewChange() Seq=" + Seq);
        String URL = Urls.DESKING_URL;
        SoapObject request = new SoapObject("http://tempuri.org/", "NewsViewChange");
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/NewsViewChange", envelope);
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] NewsConfigs result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Sends only `Seq` to `HeadlineChange`. Its reply is read for all three flags.
     */
    public static String request_desking_HeadlineChange(int Seq){
        Log.e("Utils", "[bruno] request_desking_HeadlineChange() Seq=" + Seq);
        String URL = Urls.DESKING_URL;
        SoapObject request = new SoapObject("http://tempuri.org/", "HeadlineChange");
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/HeadlineChange", envelope);
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] HeadlineChange result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * The property names here are lowercase `seq` and `oseq`: the item being grouped goes in `seq`
     * and the saved item in `oseq`.
     */
    public static String request_desking_GroupNews(int ntSeq, int oseq){
        Log.e("Utils", "[bruno] request_desking_GroupNews() ntSeq=" + ntSeq + ", oseq=" + oseq);
        String URL = Urls.DESKING_URL;
        SoapObject request = new SoapObject("http://tempuri.org/", "GroupNews");
        request.addProperty("seq", ntSeq);
        request.addProperty("oseq", oseq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/GroupNews", envelope);
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] NewsConfigs result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Requests the members of group `oseq`, which callers take from `overlap`. The reply is an
     * array of objects with a `title` field.
     */
    public static String request_desking_GroupNewslist(int oseq){
        Log.e("Utils", "[bruno] request_desking_GroupNewslist() oseq=" + oseq);
        String URL = Urls.DESKING_URL;
        SoapObject request = new SoapObject("http://tempuri.org/", "GroupNewslist");
        request.addProperty("oseq", oseq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/GroupNewslist", envelope);
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] request_desking_GroupNewslist result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Builds exactly the same `GroupNewslist` request as the method above; only its caller,
     * `RequestDeskingListOption`, differs.
     */
    public static String request_desking_GroupNewslist_Option(int oseq){
        Log.e("Utils", "[bruno] request_desking_GroupNewslist() oseq=" + oseq);
        String URL = Urls.DESKING_URL;
        SoapObject request = new SoapObject("http://tempuri.org/", "GroupNewslist");
        request.addProperty("oseq", oseq);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        System.out.println(request);
        String responseJson = "";
        try {
            httpTransport.call("http://tempuri.org/GroupNewslist", envelope);
            responseJson = envelope.getResponse().toString();
            Log.e("Utils", "[bruno] request_desking_GroupNewslist result = [" + responseJson + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

}
