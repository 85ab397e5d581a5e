/*
 * Startup screen that lets the user reach MainActivity only after an access notice, runtime
 * permissions and a server version check. onCreate reads the stored access flag. When it is "F" a
 * notice dialog comes first; otherwise it goes straight to checkPermissions on API 22 and up, or
 * to Server_Version below that. Granted permissions write "T" and call Server_Version, which opens
 * the main screen through Start_Main, sends the user to the store, or leaves a dialog whose only
 * action is App_Exit. A refused notice or permission request shows a rejection dialog that
 * finishes the activity.
 */
package com.brivetia.newstong.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.onegravity.rteditor.utils.Configs;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Version_Return_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Loading_Activity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Held in a field so that processRejectDialog's worker thread can poll whether the notice is
     * still showing.
     */
    AccessInfoDialog dialog = null;
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * runnables posted from processRejectDialog's worker thread run where dialogs may be shown.
     */
    Handler handler = new Handler();
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; other request codes
     * skip the grant-result loop there.
     */
    static final int MY_PERMISSIONS_REQUEST = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated with a theme that has no action bar.
        setTheme(R.style.Theme_AppCompat_NoActionBar);
        setContentView(R.layout.activity_loading);

        init();
        Click_Event();

        // While the flag is still "F" the notice is shown first. Every path that gets through
        // writes "T", so a later launch takes the else branch and skips the dialog.
        if(SaveInfo.get_AccessInfo(this).equals("F")){
            // On API 22 and above the notice's button leads into the permission check; below it
            // the dialog offers separate decline and accept buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //안드로이드 버전이 5.1 이상인경우
                dialog = new AccessInfoDialog(this, getString(R.string.main_access_notice_title1), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkPermissions();
                    }
                });
                dialog.show();
            }else {
                //안드로이드 버전이 5.1 미만인경우
                dialog = new AccessInfoDialog(this, getString(R.string.main_access_notice_title2), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Decline button: waits until the notice dialog has closed, then shows the
                        // rejection dialog that finishes the activity.
                        processRejectDialog();

                    }
                },new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accept button: this branch has no runtime permission check, so the flag
                        // is written here and the version check starts directly.
                        SaveInfo.set_AccessInfo(Loading_Activity.this,"T");
                        Server_Version();
                    }
                });
                dialog.show();
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //안드로이드 버전이 5.1 이상인경우
                checkPermissions();
            }else {
                //안드로이드 버전이 5.1 미만인경우
                Server_Version();
            }
        }
    }


    void init(){
    }

    void Click_Event(){
    }

    /**
     * Retrofit runs the request off the main thread and delivers onResponse or onFailure on it, so
     * the dialogs and navigation inside can touch the UI directly.
     */
    void Server_Version(){
        try {
            RestfulAdapter.getInstance().getVersion().enqueue(new Callback<Version_Return_data>() {
                @Override
                public void onResponse(Call<Version_Return_data> call, Response<Version_Return_data> response) {
                    // The activity may have closed while the request was in flight; showing a
                    // dialog on a finishing activity fails, so the result is dropped.
                    if (Loading_Activity.this.isFinishing()) {
                        return;
                    }
                    String response_msg = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    // isSuccessful covers only HTTP 2xx statuses; the application-level result is
                    // the separate code field checked below.
                    if (response.isSuccessful()) {
                        Version_Return_data Version_ReturnData = response.body();
                        if (Version_ReturnData != null) {
                            if (Version_ReturnData.getCode() == 200) {
                                PackageInfo pi = null;
                                try {
                                    pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                //앱 업데이트
                                int versionCode = pi.versionCode;
                                // Clears the stored Scate value on every successful check, before
                                // either branch navigates.
                                SaveInfo.setScate(Loading_Activity.this,"");

                                String versionName = pi.versionName;
                                String nVersion = Version_ReturnData.getData().getAndroid().getVersion();
                                String force_update = Version_ReturnData.getData().getAndroid().getForce_update(); // 강제 업데이트 Y/N

                                // Both version names are compared part by part as dotted numbers.
                                // For example, installed "2.0.15" against server "2.0.17" compares
                                // 15 with 17, so 15 < 17 means an update is available. Non-digit
                                // characters in a part are ignored and missing parts count as 0.

                                if (compareVersion(versionName, nVersion) < 0) {
                                    //업데이트 안하면 앱 이용불가 - 강제 업데이트 필요
                                    if (force_update.equals("N")) {
                                        // An update exists but is not required, so the installed
                                        // version continues to the main screen.
                                        Start_Main();
                                    }else {
                                        // Any force_update value other than "N" makes the update
                                        // mandatory. The button opens the store and cancelling
                                        // exits, so the main screen is not reached from here.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Loading_Activity.this);
                                        builder.setTitle("알림");
                                        builder.setMessage(getResources().getString(R.string.force_update
                                        ));
                                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                String appPackageName = getPackageName();
                                                String err = "";
                                                try {
                                                    // The market scheme opens the Play Store app. When
                                                    // no app handles it, startActivity throws and the
                                                    // web URL below is opened instead.
                                                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (Exception e) {
                                                    err = e.getMessage();
                                                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                                // Runs whether or not the store opened, ending the
                                                // outdated app.
                                                App_Exit();
                                            }
                                        });
                                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                App_Exit();
                                            }
                                        });
                                        builder.show();
                                    }
                                } else {
                                    Start_Main();
                                }
                            } else {
                                // A body code other than 200 shows the server's own message. The
                                // dialog cannot be cancelled, so its single exit button is the
                                // only way out.
                                AlertDialog.Builder builder = new AlertDialog.Builder(Loading_Activity.this);
                                builder.setTitle("알림");
                                builder.setMessage(Version_ReturnData.getMessage());
                                builder.setCancelable(false);
                                builder.setNegativeButton("앱 종료", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        App_Exit();
                                    }
                                });
                                builder.show();
                            }
                        }
                    } else {
                        // For a non-2xx HTTP status, SetRealServer is called on a fresh Configs
                        // for this activity and the app exits without showing a message.
                        Configs configs = new Configs(Loading_Activity.this);
                        configs.SetRealServer();
                        App_Exit();
                    }
                }

                @Override
                public void onFailure(Call<Version_Return_data> call, Throwable t_error) {
                    // Retrofit reaches this for transport problems such as no connection or a
                    // timeout, or when the body cannot be converted; HTTP error statuses go to
                    // onResponse instead.
                    Log.e(TAG, "[dev] getMessage : " + t_error.getMessage());

                    // Uses the same finishing check as onResponse, so no dialog is attached to a
                    // closing activity.
                    if (!Loading_Activity.this.isFinishing()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Loading_Activity.this);
                        builder.setTitle("알림");
                        builder.setMessage("네트워크 오류가 발생했습니다.");
                        builder.setCancelable(false);
                        builder.setNegativeButton("앱 종료", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                App_Exit();
                            }
                        });
                        builder.show();
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building or enqueueing the call, and
            // shows the same exit-only network error dialog as onFailure.
            Log.e(TAG, "[dev] getMessage : " + e.getMessage());
            String err = e.getMessage();
            AlertDialog.Builder builder = new AlertDialog.Builder(Loading_Activity.this);
            builder.setTitle("알림");
            builder.setMessage("네트워크 오류가 발생했습니다.");
            builder.setCancelable(false);
            builder.setNegativeButton("앱 종료", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    App_Exit();
                }
            });
            builder.show();
        }
    }

    /**
     * Opens MainActivity and, when the launch intent carries a URI, forwards its query parameters
     * as extras.
     */
    void Start_Main(){
        //Main으로 Intent시킨다.

        Intent Intent_Main = new Intent(Loading_Activity.this, MainActivity.class);

        // 딥링킹 - 이동해야하는 URL경로와 호출할수 있는 Data를 추출하여 다음 페이지로 전달함.
        if (getIntent() != null) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                // getQueryParameter returns null for a missing key, so the ntseq and rcode extras
                // can be null, while type and title are always set for URI launches.
                String ntSeq = uri.getQueryParameter("ntSeq");

                Log.d(TAG, "[dev] ntSeq =>" + uri.getQueryParameter("ntSeq"));
                Intent_Main.putExtra("type", "fromweb");
                Intent_Main.putExtra("ntseq", ntSeq);
                Intent_Main.putExtra("title", "뉴스");

                //URL으로 들어올 경우 또한 Rcode가 포함될수 있으므로 추가한다.
                String rcode = uri.getQueryParameter("rcode");
                Intent_Main.putExtra("rcode", rcode);
            }
        }
        // Calling finish after startActivity drops this screen from the back stack, so Back from
        // the main screen does not return here; overridePendingTransition(0, 0) removes the switch
        // animation.
        startActivity(Intent_Main);
        finish();

        overridePendingTransition(0, 0);
    }

    /**
     * Returns -1, 0 or 1 as a is older than, equal to or newer than b. "1.10" against "1.9"
     * compares 1 with 1, then 10 with 9, and returns 1, which is numeric rather than text order.
     * "1.0" against "1" returns 0 because b's absent second part counts as 0. In "2.0b" the last
     * part reduces to "0". A digit run too long for a long throws NumberFormatException.
     */
    private int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            long x = sa.isEmpty() ? 0 : Long.parseLong(sa);
            long y = sb.isEmpty() ? 0 : Long.parseLong(sb);
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    //시스템 종료
    void App_Exit(){
        // task 제거, 앱 종료
        ActivityCompat.finishAffinity(this);
        System.runFinalizersOnExit(true);
        // finishAffinity has closed every activity in this task; the process is then killed and
        // System.exit follows, so nothing after these calls runs.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * Shows the rejection message under the app name; its button finishes this activity, which
     * ends startup without the version check.
     */
    private void showRejectDialog() {

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, getString(R.string.app_name),getString(R.string.main_access_reject),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Called from the notice's decline button, while that dialog may still be closing.
     */
    private void processRejectDialog() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Polls every 100 ms on a worker thread until the notice dialog is gone, so the
                // rejection dialog never appears alongside it. A null dialog ends the wait at
                // once.
                while (dialog != null && dialog.isShowing()) {
                    SystemClock.sleep(100);
                }

                // Dialogs must be shown on the main thread, so the handler moves the call back
                // there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showRejectDialog();
                    }
                });
            }
        }).start();
    }


    /**
     * Collects each of the 13 listed permissions that is not yet granted. If any are missing, it
     * requests them all in one prompt and returns false, and the flow continues in
     * onRequestPermissionsResult. If none are missing, it writes "T", starts the version check and
     * returns true.
     */
    private boolean checkPermissions() {

        List<String> listPermissionsNeeded = new ArrayList<>();

        int internetCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        int phoneStateCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int readStorageCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorageCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int networkStateCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        int wakeLockCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        int wifiStateCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
        int cameraCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int recordAudioCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int modifyAudioSettingsCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        int changeWifiStateCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE);
        int bluetoothCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH);
        int bluetoothAdminCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN);


        if (internetCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET);
        }
        if (phoneStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (readStorageCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStorageCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (networkStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (wakeLockCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WAKE_LOCK);
        }
        if (wifiStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
        }
        if (cameraCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (recordAudioCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (modifyAudioSettingsCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }
        if (changeWifiStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CHANGE_WIFI_STATE);
        }
        if (bluetoothCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH);
        }
        if (bluetoothAdminCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_ADMIN);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            Log.e(TAG, "[dev] listPermissionsNeeded.toString() =" + listPermissionsNeeded.toString());
            // The array is sized from the list, and MY_PERMISSIONS_REQUEST lets the callback
            // recognise this request.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MY_PERMISSIONS_REQUEST);
            return false;
        }
        SaveInfo.set_AccessInfo(this,"T");
        Server_Version();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 다른 요청 코드는 허용된 것으로 처리한다.
        boolean bAll = true;
        // For MY_PERMISSIONS_REQUEST the loop clears bAll at the first entry that is not granted
        // and stops there.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST: {
                Log.e(TAG, "[dev] onRequestPermissionsResult() grantResults.length =" + grantResults.length);

                // If request is cancelled, the result arrays are empty.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        //결과가 모두 PERMISSION_GRANTED 인 경우만 bAll=ture
                    } else {
                        bAll = false;
                        break;
                    }
                }
            }
        }
        if (bAll) {
            // permission was granted                    //메인으로 간다
            SaveInfo.set_AccessInfo(this,"T");
            // All granted leads to the same continuation as checkPermissions takes when nothing
            // was missing.
            Server_Version();
        } else {

            //거부상태 다이얼로그 표시
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, getString(R.string.app_name), getString(R.string.main_access_reject), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }
            );
            // Any denial shows the rejection dialog, whose button finishes the activity; the
            // access flag is not written here.
            customAlertDialog.show();
        }
    }
}
