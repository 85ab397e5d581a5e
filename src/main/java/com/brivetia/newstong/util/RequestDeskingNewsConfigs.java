/*
 * Drives a settings popup for one news item, backed by a SOAP desking service and shown only to
 * admins. Running the task with a sequence number calls NewsConfigs off the main thread, parses
 * the first JSON object of the reply into the static flags, and opens the popup only when
 * AdminInfo is "Y". Each popup button starts one of the inner AsyncTasks, which calls its static
 * request_desking_ method, reuses the shared progress dialog and repaints the buttons from the
 * fresh flags. The context, popups, flags and current sequence are static, so inner tasks and
 * later instances all read the same values. The group copy/paste mode lives in MyApplication, so
 * it carries over from one popup to the next.
 */
package com.brivetia.newstong.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
 * Takes one Integer, the news sequence, and yields the raw JSON text of the NewsConfigs reply. It
 * must be built on the UI thread because the constructor shows a dialog.
 */
public class RequestDeskingNewsConfigs extends AsyncTask<Integer, Void, String> {

    private String TAG = "RequestDeskingNewsConfigs";
    /**
     * Every instance and inner task shares this. request_desking_PrimayNewsChange also reads it
     * for the user id, and each new instance replaces it.
     */
    public static Context mContext;

    /**
     * The settings popup built by the latest initiatePopupWindow. The back key, the close button
     * and the copy branch dismiss it.
     */
    public static PopupWindow popupWindow;
    /**
     * The group news list popup. It opens on top of popupWindow and closes on its own.
     */
    public static PopupWindow popupWindowList=null;

    /**
     * Server flags held as "T"/"F" strings. They are empty until the first reply, and then none of
     * the T/F branches match, so the buttons keep their layout look.
     */
    public static String isHeadline="", isPrimaryNews = "", isnewsView = "";
    /**
     * Set when group copy is pressed. The close button reads it to force paste mode on, and cancel
     * or a successful paste clears it.
     */
    public static boolean isGpastechanged = false;
    /**
     * Group news marker from the server. It is -1 until the first reply; a value above 0 means
     * group news is applied, and that value is also sent as oseq to GroupNewslist.
     */
    public static int overlap=-1;

    /**
     * A single dialog shared by the constructor and every inner task. Each task's onPostExecute
     * dismisses it, so every branch that starts a request shows it first.
     */
    public static ProgressDialog introprogressDialog;

    /**
     * The sequence every inner task sends. Because it is static, executing another instance
     * changes which item the tasks of an earlier popup act on.
     */
    public static int ntSeq_current;

    Button primaryButton, newsViewButton, groupCopyButton, cancelPasteButton, headlineButton, groupNewsButton, buttonclose;
    LinearLayout pasteModeLayout;

    /**
     * An instance copy of the same sequence. Only the initial NewsConfigs call uses it.
     */
    int ntSeq_current_loc;

    /**
     * Shows the progress dialog at once, with the custom progress layout as its content, before
     * execute is called. The dialog is cancelable, so back closes it without stopping the request.
     */
    public RequestDeskingNewsConfigs(Context cnt){

        mContext = cnt;

        introprogressDialog = ProgressDialog.show(mContext, "", "");
        introprogressDialog.setContentView(R.layout.progress_layout);
        introprogressDialog.setCancelable(true);
        introprogressDialog.show();

    }

    /**
     * Runs on a worker thread. Needs at least one argument, because integer[0] is read before the
     * try. If the call fails, the result is an empty string, which onPostExecute cannot parse.
     */
    @Override
    protected String doInBackground(Integer... integer) {

        ntSeq_current = integer[0];
        ntSeq_current_loc = integer[0];

        String responseJson="";
        try {

            responseJson = request_desking_NewsConfigs(SaveInfo.getUser_Id(mContext), ntSeq_current_loc);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Runs on the UI thread. It stores the first object's fields into the static flags. An empty
     * string, an empty array or a missing key throws, which skips the popup and only dismisses the
     * progress dialog; the user sees no message.
     */
    @Override
    protected void onPostExecute(String s) {
        try {

            JSONArray data_array = new JSONArray(s);
            JSONObject temp = data_array.getJSONObject(0);

            Log.e(TAG, "[dev] responseJson => "+s);

            isPrimaryNews = temp.getString("PrimaryNews");
            isnewsView = temp.getString("newsView");
            // AdminInfo is the only field kept local, because only the popup decision below needs
            // it.
            String AdminInfo = temp.getString("AdminInfo");
            isHeadline = temp.getString("Headline");
            overlap = temp.getInt("overlap");

            Log.e(TAG, "[dev] newsView = " + isnewsView);
            Log.e(TAG, "[dev] PrimaryNews = "+isPrimaryNews);
            Log.e(TAG, "[dev] AdminInfo = "+AdminInfo);

            // Only an exact "Y" opens the popup. The flags above are stored either way.
            if(AdminInfo.equals("Y")){
                Log.e(TAG, "[dev] auth == true");
                initiatePopupWindow();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dismissed after the popup is built, on both the success path and the parse-error path.
        if(introprogressDialog!=null)
            introprogressDialog.dismiss();
    }

    /**
     * Inflates the settings popup, sizes it, shows it and then paints each button from the stored
     * flags and wires its listeners. Runs from onPostExecute on the UI thread. Any exception is
     * printed and leaves the popup as far as it was built.
     */
    public void initiatePopupWindow() {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popup_layout = inflater.inflate(R.layout.popup_window,
                    null);

            // Kept in instance fields, because the inner tasks repaint these buttons when their
            // replies arrive.
            primaryButton = (Button) popup_layout.findViewById(R.id.button11);
            newsViewButton = (Button) popup_layout.findViewById(R.id.button21);
            groupCopyButton = (Button) popup_layout.findViewById(R.id.button31);
            cancelPasteButton = (Button) popup_layout.findViewById(R.id.button41);
            pasteModeLayout = (LinearLayout) popup_layout.findViewById(R.id.linearLayout4);
            headlineButton = (Button) popup_layout.findViewById(R.id.button51);
            groupNewsButton = (Button) popup_layout.findViewById(R.id.button61);
            buttonclose = (Button) popup_layout.findViewById(R.id.buttonclose);

            Resources r = mContext.getResources();
            int width = r.getDisplayMetrics().widthPixels;
            int height = r.getDisplayMetrics().heightPixels;

            // Integer math keeps 80% of the width and 75% of the height. For a 1080x1920 screen:
            // 1080-1080/5 = 864, and 1920-1920/4 = 1440.
            width = width - width / 5;
            height = height - height / 4;
            // The final true makes the popup focusable, so its content can take the back key.
            popupWindow = new PopupWindow(popup_layout, width, height, true);
            popupWindow.showAtLocation(popup_layout, Gravity.CENTER, 0, 0);
            popupWindow.setOutsideTouchable(false);

            popupWindow.setFocusable(true);

            // 팝업 뷰에 포커스를 둔다.
            popupWindow.getContentView().setFocusableInTouchMode(true);
            // 팝업 뷰에서 KeyListener를 활성화 한다
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back is consumed and only closes the popup; any other key goes on to normal
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // One listener serves every settings button and branches on the view id. Each branch
            // first restores full alpha, undoing the dim applied by the touch listeners.
            View.OnClickListener btnClick = new View.OnClickListener() {
                public void onClick(View v) {
                    Log.e(TAG, "[dev] before isPrimaryNews=>" + isPrimaryNews
                            + ", isnewsView=>" + isnewsView
                            + ", isHeadline=>" + isHeadline
                            + ", isGpaste=>" + MyApplication.isGpaste
                    );
                    switch (v.getId()) {
                        case R.id.button11:
                            primaryButton.setAlpha(1);
                            // The shared dialog is shown again here, and the started task
                            // dismisses it when it handles its reply.
                            introprogressDialog.show();
                            // The result handling updates primaryButton and newsViewButton, and the
                            // popup stays open.
                            new RequestDeskingPrimaryNewsChange().execute();
                            break;
                        case R.id.button21:
                            newsViewButton.setAlpha(1);
                            introprogressDialog.show();
                            new RequestDeskingNewsViewChange().execute();
                            break;
                        case R.id.button31:
                            groupCopyButton.setAlpha(1);
                            isGpastechanged = true;
                            // In copy mode, the current item's sequence is saved in MyApplication
                            // and the popup closes. The next popup, for any item, then opens in
                            // paste mode.
                            if(MyApplication.isGpaste == false) {
                                MyApplication.ntSeq_saved = ntSeq_current;

                                Log.e(TAG, "[dev] after ntSeq_saved=>" + MyApplication.ntSeq_saved);

                                Toast.makeText(mContext, "G복사가 실행되었습니다.", Toast.LENGTH_SHORT).show();
                                // After the two assignments above, both conditions hold on this
                                // path, so paste mode is entered every time.
                                if(isGpastechanged==true && MyApplication.isGpaste==false)
                                    MyApplication.isGpaste = true;
                                popupWindow.dismiss();
                            }
                            else {
                                Log.e(TAG, "[dev] after isPrimaryNews=>" + isPrimaryNews
                                        + ", isnewsView=>" + isnewsView
                                        +", isGpaste=>" + MyApplication.isGpaste
                                );
                                introprogressDialog.show();
                                new RequestDeskingGroupNews().execute();
                                Toast.makeText(mContext, "G붙이기가 실행되었습니다.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case R.id.button41:
                            // Leaves paste mode without a server call: both flags are cleared, the
                            // label goes back to copy and the paste row is hidden in this popup.
                            cancelPasteButton.setAlpha(1);
                            isGpastechanged=false;
                            MyApplication.isGpaste = false;
                            groupCopyButton.setBackgroundResource(R.color.button_selected);
                            groupCopyButton.setText("G 복사");
                            pasteModeLayout.setVisibility(View.GONE);
                            break;
                        case R.id.button51:
                            headlineButton.setAlpha(1);
                            introprogressDialog.show();
                            new RequestDeskingHeadlineChange().execute();
                            break;
                        case R.id.button61:
                            groupNewsButton.setAlpha(1);
                            // The list is fetched only while group news is applied, using overlap
                            // as the group key. At 0 or -1, the click only resets alpha.
                            if(overlap>0) {
                                introprogressDialog.show();
                                new RequestDeskingList().execute();
                            }
                            break;
                        case R.id.buttonclose:
                            // Closing after a copy forces paste mode on, the same as the copy
                            // branch does.
                            if (isGpastechanged == true && MyApplication.isGpaste == false)
                                MyApplication.isGpaste = true;
                            popupWindow.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };


            // Primary uses "T" for the selected color and "F" for the unselected one. Any other
            // value leaves the layout's default look and text.
            if(isPrimaryNews.equals("T")){
                primaryButton.setBackgroundResource(R.color.button_selected);
                primaryButton.setText("주요");
            }
            else if(isPrimaryNews.equals("F")){
                primaryButton.setBackgroundResource(R.color.button_no_selected);
                primaryButton.setText("비주요");
            }
            primaryButton.setOnClickListener(btnClick);
            // Dims the button to 0.6 alpha while the touch point lies inside the rectangle built
            // from the view's bounds, and restores it to 1 otherwise. Returning false lets the
            // click listener still run.
            primaryButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom())
                            .contains((int) event.getX(), (int) event.getY())) {
                        primaryButton.setAlpha((float) 0.6);
                    } else {
                        primaryButton.setAlpha(1);
                    }
                    return false;
                }
            });

            // newsView is inverted against the other flags: "T" gets the unselected color and "F"
            // the selected one, matching the mapping noted in the headline task.
            if(isnewsView.equals("T")){
                newsViewButton.setBackgroundResource(R.color.button_no_selected);
                newsViewButton.setText("비노출");
            }
            else if(isnewsView.equals("F")){
                newsViewButton.setBackgroundResource(R.color.button_selected);
                newsViewButton.setText("노출");
            }
            newsViewButton.setOnClickListener(btnClick);
            // Same touch dimming as on primaryButton; returning false keeps the click working.
            newsViewButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()).contains((int) event.getX(), (int) event.getY())) {
                        newsViewButton.setAlpha((float) 0.6);
                    } else {
                        newsViewButton.setAlpha(1);
                    }
                    return false;
                }
            });

            // Headline follows the primary rule: "T" is selected, "F" is unselected, and anything
            // else keeps the layout default.
            if(isHeadline.equals("T")){
                headlineButton.setBackgroundResource(R.color.button_selected);
                headlineButton.setText("헤드라인");
            }
            else if(isHeadline.equals("F")){
                headlineButton.setBackgroundResource(R.color.button_no_selected);
                headlineButton.setText("비헤드라인");
            }
            headlineButton.setOnClickListener(btnClick);
            // Same touch dimming as on primaryButton.
            headlineButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()).contains((int) event.getX(), (int) event.getY())) {
                        headlineButton.setAlpha((float) 0.6);
                    } else {
                        headlineButton.setAlpha(1);
                    }
                    return false;
                }
            });

            // A value above 0 means applied and exactly 0 means not applied. The initial -1
            // matches neither branch and keeps the layout default.
            if(overlap>0){
                groupNewsButton.setBackgroundResource(R.color.button_selected);
                groupNewsButton.setText("그룹뉴스 적용중");
            }
            else if(overlap==0){
                groupNewsButton.setBackgroundResource(R.color.button_no_selected);
                groupNewsButton.setText("그룹뉴스 미적용");
            }
            groupNewsButton.setOnClickListener(btnClick);
            // Same touch dimming as on primaryButton.
            groupNewsButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()).contains((int) event.getX(), (int) event.getY())) {
                        groupNewsButton.setAlpha((float) 0.6);
                    } else {
                        groupNewsButton.setAlpha(1);
                    }
                    return false;
                }
            });

            Log.e(TAG, "[dev] isGpaste => "+MyApplication.isGpaste);
            // pasteModeLayout is shown only in paste mode.
            if(MyApplication.isGpaste){
                groupCopyButton.setBackgroundResource(R.color.button_selected);
                groupCopyButton.setText("G 붙이기");
                pasteModeLayout.setVisibility(View.VISIBLE);
            }
            else if(MyApplication.isGpaste==false){
                groupCopyButton.setBackgroundResource(R.color.button_selected);
                groupCopyButton.setText("G 복사");
                pasteModeLayout.setVisibility(View.GONE);
            }
            groupCopyButton.setOnClickListener(btnClick);
            // Same touch dimming as on primaryButton.
            groupCopyButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()).contains((int) event.getX(), (int) event.getY())) {
                        groupCopyButton.setAlpha((float) 0.6);
                    } else {
                        groupCopyButton.setAlpha(1);
                    }
                    return false;
                }
            });

            cancelPasteButton.setOnClickListener(btnClick);
            // Same touch dimming as on primaryButton.
            cancelPasteButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom())
                            .contains((int) event.getX(), (int) event.getY())) {
                        cancelPasteButton.setAlpha((float) 0.6);
                    } else {
                        cancelPasteButton.setAlpha(1);
                    }
                    return false;
                }
            });
            // The close button gets only the click listener, with no touch dimming.
            buttonclose.setOnClickListener(btnClick);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the primary flag on the server for ntSeq_current, then repaints the buttons from the
     * reply while the popup stays open.
     */
    public class RequestDeskingPrimaryNewsChange extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String responseJson="";
            try {

                // ntSeq_current is read here on the worker thread, so it is the value from the
                // most recent execute of any instance.
                responseJson = request_desking_PrimayNewsChange(ntSeq_current);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseJson;
        }

        @Override
        protected void onPostExecute(String s) {

            try {

                // An empty string from a failed call throws here and ends in the error dialog
                // below.
                JSONArray data_array = new JSONArray(s);
                JSONObject temp = data_array.getJSONObject(0);

                // This reply carries PrimaryNews and newsView but no Headline, so isHeadline keeps
                // the value from an earlier reply.
                isPrimaryNews = temp.getString("PrimaryNews");
                isnewsView = temp.getString("newsView");

                Log.e(TAG, "[dev] newsView = "+isnewsView);
                Log.e(TAG, "[dev] PrimaryNews = "+isPrimaryNews);

                // Any value other than "T" is shown as non-primary, and the toast reports the new
                // state.
                if(isPrimaryNews.equals("T")){
                    primaryButton.setBackgroundResource(R.color.button_selected);
                    primaryButton.setText("주요");
                    Toast.makeText(mContext, "주요로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }
                else{
                    primaryButton.setBackgroundResource(R.color.button_no_selected);
                    primaryButton.setText("비주요");
                    Toast.makeText(mContext, "비주요로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }


                if(isnewsView.equals("T")){
                    newsViewButton.setBackgroundResource(R.color.button_no_selected);
                    newsViewButton.setText("비노출");
                }
                else if(isnewsView.equals("F")){
                    newsViewButton.setBackgroundResource(R.color.button_selected);
                    newsViewButton.setText("노출");
                }

                // The headline button is repainted from the stored flag, not from this reply.
                if(isHeadline.equals("T")){
                    headlineButton.setBackgroundResource(R.color.button_selected);
                    headlineButton.setText("헤드라인");
                }
                else if(isHeadline.equals("F")){
                    headlineButton.setBackgroundResource(R.color.button_no_selected);
                    headlineButton.setText("비헤드라인");
                }

            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(mContext)
                        .setTitle("알림설정")
                        .setMessage("오류가 발생했습니다.\n다시 시도해 주세요.")
                        .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

            // Runs after both success and error, so the dialog shown by the click closes either
            // way.
            if(introprogressDialog!=null)
                introprogressDialog.dismiss();
        }
    }

    /**
     * Toggles the headline flag for ntSeq_current. This reply carries all three flags, so all
     * three buttons are repainted from it.
     */
    public class RequestDeskingHeadlineChange extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... p) {
            String connection = "";

            try {
                connection = request_desking_HeadlineChange(ntSeq_current);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Reset to empty so that a failing call reaches onPostExecute as a parse error.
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
                isHeadline = jsonObject.getString("Headline");
                Log.e("RequestDeskingHeadlineChange", "[bruno] newsView = " + isnewsView);
                Log.e("RequestDeskingHeadlineChange", "[bruno] PrimaryNews = " + isPrimaryNews);
                Log.e("RequestDeskingHeadlineChange", "[bruno] isHeadline = " + isHeadline);

                // Only an exact "F" counts as non-headline; any other value is shown as headline,
                // with a matching toast.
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

                // Same error dialog as in the other tasks, built in two steps. The progress dialog
                // is still dismissed below.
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
     * Toggles the visibility flag for ntSeq_current and repaints the buttons. The popup stays
     * open.
     */
    public class RequestDeskingNewsViewChange extends AsyncTask<Void, Void, String>{

        @Override
        protected String doInBackground(Void... voids) {
            String responseJson="";
            try {

                // Unlike the primary call, this request carries only the sequence.
                responseJson = request_desking_NewsViewChange(ntSeq_current);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return responseJson;
        }

        @Override
        protected void onPostExecute(String s) {
            try {

                JSONArray data_array = new JSONArray(s);
                JSONObject temp = data_array.getJSONObject(0);

                isPrimaryNews = temp.getString("PrimaryNews");
                isnewsView = temp.getString("newsView");

                Log.e(TAG, "[dev] newsView = "+isnewsView);
                Log.e(TAG, "[dev] PrimaryNews = "+isPrimaryNews);

                // Only "F" is shown as visible; every other value, such as "T", is shown as
                // hidden.
                if(isnewsView.equals("F")){
                    newsViewButton.setBackgroundResource(R.color.button_selected);
                    newsViewButton.setText("노출");
                    Toast.makeText(mContext, "노출로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }
                else{
                    newsViewButton.setBackgroundResource(R.color.button_no_selected);
                    newsViewButton.setText("비노출");
                    Toast.makeText(mContext, "비노출로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                }

                if(isPrimaryNews.equals("T")){
                    primaryButton.setBackgroundResource(R.color.button_selected);
                    primaryButton.setText("주요");
                }
                else if(isPrimaryNews.equals("F")){
                    primaryButton.setBackgroundResource(R.color.button_no_selected);
                    primaryButton.setText("비주요");
                }

                // Headline again comes from the stored flag, because this reply has no Headline
                // field.
                if(isHeadline.equals("T")){
                    headlineButton.setBackgroundResource(R.color.button_selected);
                    headlineButton.setText("헤드라인");
                }
                else if(isHeadline.equals("F")){
                    headlineButton.setBackgroundResource(R.color.button_no_selected);
                    headlineButton.setText("비헤드라인");
                }

            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(mContext)
                        .setTitle("알림설정")
                        .setMessage("오류가 발생했습니다.\n다시 시도해 주세요.")
                        .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            if(introprogressDialog!=null)
                introprogressDialog.dismiss();
        }
    }

    /**
     * Fetches the titles of the group keyed by overlap and shows them in a second popup over the
     * settings popup.
     */
    public class RequestDeskingList extends AsyncTask<Void, Void, String>{

        @Override
        protected String doInBackground(Void... voids) {
            String responseJson="";
            try {

                // overlap is read on the worker thread, so it is the value from the latest
                // NewsConfigs reply.
                responseJson = request_desking_GroupNewslist(overlap);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseJson;
        }

        @Override
        protected void onPostExecute(String s) {
            try {

                Log.e("RequestDeskingList", "[dev] responseJson = ["+s+"]");

                List<PopupWindowListItem> items = new ArrayList<PopupWindowListItem>();

                // A parse failure here is passed on to the outer catch. An empty or bad response
                // therefore shows the error dialog rather than the list popup.
                try {
                    JSONArray data_array = new JSONArray(s);

                    // An empty array gives an empty list and still opens the popup with no rows.
                    // If any element lacks a title, the whole list is abandoned and the error
                    // dialog shows instead.
                    for(int i=0; i<data_array.length(); i++){
                        JSONObject temp = data_array.getJSONObject(i);

                        String title = temp.getString("title");
                        items.add(new PopupWindowListItem(title));
                    }
                } catch (JSONException e) {
                    throw e;
                }

                initiatePopupWindowList(items);

            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(mContext)
                        .setTitle("알림설정")
                        .setMessage("오류가 발생했습니다.\n다시 시도해 주세요.")
                        .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            if(introprogressDialog!=null)
                introprogressDialog.dismiss();
        }
    }

    /**
     * Shows the titles in a second popup built like the settings one. The settings popup is left
     * open underneath, so closing this one returns to it.
     */
    public void initiatePopupWindowList(List<PopupWindowListItem> items) {
        Log.e(TAG, "[dev] initiatePopupWindowList()");
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the list layout takes its size from the PopupWindow
            // below.
            View popup_layout = inflater.inflate(R.layout.popup_window_list,
                    null);

            ListView listView = (ListView) popup_layout.findViewById(R.id.listview);
            Button buttonclose = (Button) popup_layout.findViewById(R.id.buttonclose);

            // The adapter renders each PopupWindowListItem with the list item layout, in the order
            // the server returned them.
            PopupWindowListAdapter PopupWindowListAdapter = new PopupWindowListAdapter(mContext, R.layout.popup_window_list_item, items);

            listView.setAdapter(PopupWindowListAdapter);



            Resources r = mContext.getResources();
            int width = r.getDisplayMetrics().widthPixels;
            int height = r.getDisplayMetrics().heightPixels;

            // Same 80% by 75% sizing as the settings popup, for example 864x1440 on a 1080x1920
            // screen.
            width = width - width/5;
            height = height - height/4;
            popupWindowList = new PopupWindow(popup_layout, width, height, true);
            popupWindowList.showAtLocation(popup_layout, Gravity.CENTER, 0, 0);
            popupWindowList.setOutsideTouchable(false);
            popupWindowList.setFocusable(true);

            // 팝업 뷰에 포커스를 둔다.
            popupWindowList.getContentView().setFocusableInTouchMode(true);
            // 팝업 뷰에서 KeyListener를 활성화 한다
            popupWindowList.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back closes only the list popup and is consumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindowList.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // This local buttonclose is the list popup's own button. The field of the same name
            // still refers to the settings popup's close button. Clicking it dismisses only the
            // list popup.
            buttonclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev] before isPrimaryNews=>"+isPrimaryNews
                            +", isnewsView=>"+isnewsView
                            +", isHeadline=>"+isHeadline
                            +", isGpaste=>"+MyApplication.isGpaste
                    );
                    switch(view.getId()){
                        case R.id.buttonclose:
                            popupWindowList.dismiss();
                            break;
                        case R.id.button61:
                            primaryButton.setAlpha((float) 1);
                            introprogressDialog.show();
                            new RequestDeskingPrimaryNewsChange().execute();
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A blocking SOAP 1.1 call, so it must run off the main thread. Sends userid and Seq, and
     * returns the response body as text, or an empty string if any step fails.
     */
    public static String request_desking_NewsConfigs(String userid, int Seq) {
        Log.e("Utils", "[dev] request_desking_NewsConfigs()"
                + " userid="+userid
                + ", Seq="+Seq
        );

        String URL = Urls.DESKING_URL;

        String SOAP_ACTION = "http://tempuri.org/NewsConfigs";
        String METHOD_NAME = "NewsConfigs";
        String NAMESPACE = "http://tempuri.org/";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("userid", userid);
        // Seq goes out as an int property; the service reads the property names exactly as written
        // here.
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(request);
        // dotNet switches ksoap2 to the encoding expected by .NET-style services. Each call in
        // this class sets it the same way.
        soapEnvelope.dotNet = true;

        HttpTransportSE ht = new HttpTransportSE(URL);

        System.out.println(request);
        String responseJson = "";
        try {
            ht.call(SOAP_ACTION, soapEnvelope);

            // The first response value's toString is the JSON text that the callers parse.
            responseJson = soapEnvelope.getResponse().toString();

            Log.e("Utils", "[dev] NewsConfigs result = ["+responseJson+"]");

        } catch (Exception e) {
            // Any exception, from the transport or from reading the response, is printed and
            // leaves responseJson empty.
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Same call pattern as NewsConfigs. The user id comes from the static mContext, so an instance
     * must have been constructed first.
     */
    public static String request_desking_PrimayNewsChange(int Seq) {
        Log.e("Utils", "[dev] request_desking_PrimayNewsChange()"
                + " Seq="+Seq
        );

        String URL = Urls.DESKING_URL;

        String SOAP_ACTION = "http://tempuri.org/PrimayNewsChange";
        String METHOD_NAME = "PrimayNewsChange";
        String NAMESPACE = "http://tempuri.org/";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("userid", SaveInfo.getUser_Id(mContext));
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(request);
        soapEnvelope.dotNet = true;

        HttpTransportSE ht = new HttpTransportSE(URL);

        System.out.println(request);
        String responseJson = "";
        try {
            ht.call(SOAP_ACTION, soapEnvelope);

            responseJson = soapEnvelope.getResponse().toString();

            Log.e("Utils", "[dev] NewsConfigs result = ["+responseJson+"]");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Same call pattern, but it sends only Seq and no user id.
     */
    public static String request_desking_NewsViewChange(int Seq) {
        Log.e("Utils", "[dev] request_desking_NewsViewChange()"
                + " Seq="+Seq
        );

        String URL = Urls.DESKING_URL;

        String SOAP_ACTION = "http://tempuri.org/NewsViewChange";
        String METHOD_NAME = "NewsViewChange";
        String NAMESPACE = "http://tempuri.org/";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(request);
        soapEnvelope.dotNet = true;

        HttpTransportSE ht = new HttpTransportSE(URL);

        System.out.println(request);
        String responseJson = "";
        try {
            ht.call(SOAP_ACTION, soapEnvelope);

            responseJson = soapEnvelope.getResponse().toString();

            Log.e("Utils", "[dev] NewsConfigs result = ["+responseJson+"]");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Same call pattern, sending only Seq. On any failure it returns an empty string, and the
     * calling task turns that into the error dialog.
     */
    public static String request_desking_HeadlineChange(int Seq) {
        Log.e("Utils", "[dev] request_desking_HeadlineChange()"
                + " Seq="+Seq
        );

        String URL = Urls.DESKING_URL;

        String SOAP_ACTION = "http://tempuri.org/HeadlineChange";
        String METHOD_NAME = "HeadlineChange";
        String NAMESPACE = "http://tempuri.org/";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("Seq", Seq);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(request);
        soapEnvelope.dotNet = true;

        HttpTransportSE ht = new HttpTransportSE(URL);

        System.out.println(request);
        String responseJson = "";
        try {
            ht.call(SOAP_ACTION, soapEnvelope);

            responseJson = soapEnvelope.getResponse().toString();

            Log.e("Utils", "[dev] HeadlineChange result = ["+responseJson+"]");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Performs the paste. Sends the current and saved sequences, and leaves paste mode when the
     * reply has a non-empty overlapSeq.
     */
    public class RequestDeskingGroupNews extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String responseJson="";
            try {

                // ntSeq_saved is the value stored by the copy branch. It stays in MyApplication
                // until another copy replaces it.
                responseJson = request_desking_GroupNews(ntSeq_current, MyApplication.ntSeq_saved);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseJson;
        }

        @Override
        protected void onPostExecute(String s) {
            try {

                JSONArray data_array = new JSONArray(s);
                JSONObject temp = data_array.getJSONObject(0);

                String overlapSeq = temp.getString("overlapSeq");
                String newstitle = temp.getString("newstitle");

                Log.e("RequestDeskingGroupNews", "[dev] overlapSeq = "+overlapSeq);
                Log.e("RequestDeskingGroupNews", "[dev] newstitle = "+newstitle);

                // An empty overlapSeq keeps paste mode on and shows nothing more; a missing key
                // throws and shows the error dialog. overlap is not updated here, so the group
                // news label changes only when the next popup loads.
                if(overlapSeq != null && !overlapSeq.equals("")) {

                    MyApplication.isGpaste = false;
                    isGpastechanged = false;

                    groupCopyButton.setBackgroundResource(R.color.button_selected);
                    groupCopyButton.setText("G 복사");

                    // Hides only the cancel button; pasteModeLayout keeps its visibility until the
                    // next popup.
                    cancelPasteButton.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(mContext)
                        .setTitle("알림설정")
                        .setMessage("오류가 발생했습니다.\n다시 시도해 주세요.")
                        .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            if(introprogressDialog!=null)
                introprogressDialog.dismiss();
        }
    }

    /**
     * Sends the current item as seq and the saved one as oseq. The key is lower-case seq here,
     * unlike Seq in the other calls.
     */
    public static String request_desking_GroupNews(int ntSeq, int oSeq) {
        Log.e("Utils", "[dev] request_desking_GroupNews()"
                + " ntSeq="+ntSeq
                + ", oseq="+oSeq
        );

        String URL = Urls.DESKING_URL;

        String SOAP_ACTION = "http://tempuri.org/GroupNews";
        String METHOD_NAME = "GroupNews";
        String NAMESPACE = "http://tempuri.org/";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("seq", ntSeq);
        request.addProperty("oseq", oSeq);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(request);
        soapEnvelope.dotNet = true;

        HttpTransportSE ht = new HttpTransportSE(URL);

        System.out.println(request);
        String responseJson = "";
        try {
            ht.call(SOAP_ACTION, soapEnvelope);

            responseJson = soapEnvelope.getResponse().toString();

            Log.e("Utils", "[dev] NewsConfigs result = ["+responseJson+"]");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }

    /**
     * Sends only the group key oseq. The caller expects the reply to be an array of objects, each
     * with a title.
     */
    public static String request_desking_GroupNewslist(int oSeq) {
        Log.e("Utils", "[dev] request_desking_GroupNewslist()"
                + " oseq="+oSeq
        );

        String URL = Urls.DESKING_URL;

        String SOAP_ACTION = "http://tempuri.org/GroupNewslist";
        String METHOD_NAME = "GroupNewslist";
        String NAMESPACE = "http://tempuri.org/";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("oseq", oSeq);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(request);
        soapEnvelope.dotNet = true;

        HttpTransportSE ht = new HttpTransportSE(URL);

        System.out.println(request);
        String responseJson = "";
        try {
            ht.call(SOAP_ACTION, soapEnvelope);

            responseJson = soapEnvelope.getResponse().toString();

            Log.e("Utils", "[dev] request_desking_GroupNewslist result = ["+responseJson+"]");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseJson;
    }


}
