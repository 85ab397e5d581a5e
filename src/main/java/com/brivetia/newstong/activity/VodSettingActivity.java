/*
 * Lets a signed-in user pick a video file, describe it, choose a category and optionally a
 * reservation time and advertising flags, then upload it in two server steps. The video picker
 * result fills selectedVod_filePath, and the next button checks the video, title and category
 * before anything is sent. Server_MultyPart_Vod uploads the file and keeps the returned VOD URL in
 * uploadedVodurl, then chains into Start_Send_Reservation, which posts that URL with the form
 * fields. A progress dialog is raised before the first request and lowered on every error path or
 * on the final response. The category is shared with the category dialog through
 * MyApplication.liveGenre and liveGenreName.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dialog.CustomAlertDialogBelowMenu;
import com.brivetia.newstong.dto.LiveImageUp_Return_data;
import com.brivetia.newstong.dto.LiveReservation_data;
import com.brivetia.newstong.dto.LiveVodUp_Return_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.RealPathUtil;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields rather than method arguments because picker and network callbacks
 * arrive later on the activity and must read what earlier steps stored.
 */
public class VodSettingActivity extends Base_AppCompatActivity {
    String TAG = "LiveSettingActivity";
    Toolbar toolbar;
    ImageView imageView_Back;
    int REQUEST_LOGIN = 1;
    ImageView circleImagView_UserPic;
    EditText et_explain1, et_explain2;
    LinearLayout ll_category_insert, ll_location, ll_reservation;
    CheckBox cb_reservation, cb_advertise, cb_start_advertise, cb_mid_advertise;
    /**
     * Request codes tell onActivityResult which launched picker or cropper is returning; each
     * value must stay distinct or results would be routed to the wrong branch.
     */
    final int REQ_CAMERA_IMAGE = 100;
    final int REQ_GALLERY_IMAGE = 200;
    final int REQ_GALLERY_VOD = 201;
    final int REQ_CROP_IMAGE = 300;
    Uri CaptureUri = null;

    TextView tv_category, tv_location, tv_reservation_date;

    TextView textView_next, tv_filename;

    TextView tv_explain1, tv_explain2;
    /**
     * Empty until a video is picked, and the next button treats the empty string as "no video
     * chosen", so it must not be set to anything else before a real pick.
     */
    String selectedVod_filePath = "";
    LinearLayout ll_vod_gallery;

    ImageView iv_location;
    ImageView imageView_Option = null;
    CustomAlertDialogBelowMenu dialog;

    /**
     * Filled from the crop result and read by Server_MultyPart_Image as the thumbnail file to
     * upload.
     */
    String Crop_filePath = null;
    boolean is_reservation_date = false;
    /**
     * Set only by a successful video upload and then read by Start_Send_Reservation, so the
     * reservation request must run after the upload callback, not beside it.
     */
    String uploadedImagurl = "";
    String uploadedVodurl = "";

    boolean is_selected_picture = false;
    /**
     * Holds the date half of the reservation between the date dialog and the time dialog, which
     * appends the time to it.
     */
    String date_time = "";

    //날짜
    int mYear, mMonth, mDay, mHour, mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_setting);
        init();

        Click_Event();
    }

    /**
     * Must run before Click_Event, which attaches listeners to the views looked up here; a
     * listener on a view that is still null would throw.
     */
    void init() {
        // Clearing the shared genre means a category chosen on an earlier visit cannot satisfy the
        // category check on the next button; the user has to pick one again on this screen.
        MyApplication.is_Refresh = false;
        MyApplication.liveGenre = "";
        MyApplication.liveGenreName = "";

        is_reservation_date = false;
        is_selected_picture = false;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View view = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        TextView textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        imageView_Option = (ImageView) view.findViewById(R.id.imageView_Option);
        imageView_Option.setVisibility(View.GONE);
        textView_Title.setText("VOD 업로드");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);        //기존 title 지우기
        actionBar.setHomeButtonEnabled(false);               //홈 아이콘 숨김
        actionBar.setDisplayShowHomeEnabled(false);         //홈 아이콘 숨김
        getSupportActionBar().setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);

        circleImagView_UserPic = (ImageView) findViewById(R.id.ImageView_UserPic);
        ll_vod_gallery = (LinearLayout) findViewById(R.id.ll_vod_gallery);
        tv_filename = (TextView) findViewById(R.id.tv_filename);
        et_explain1 = (EditText) findViewById(R.id.et_explain1);
        et_explain2 = (EditText) findViewById(R.id.et_explain2);
        tv_explain1 = (TextView) findViewById(R.id.tv_explain1);
        tv_explain2 = (TextView) findViewById(R.id.tv_explain2);
        ll_category_insert = (LinearLayout) findViewById(R.id.ll_category_insert);
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        ll_reservation = (LinearLayout) findViewById(R.id.ll_reservation);
        tv_category = (TextView) findViewById(R.id.tv_category);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_reservation_date = (TextView) findViewById(R.id.tv_reservation_date);
        iv_location = (ImageView) findViewById(R.id.iv_location);
        cb_reservation = (CheckBox) findViewById(R.id.cb_reservation);
        cb_advertise = (CheckBox) findViewById(R.id.cb_advertise);
        cb_start_advertise = (CheckBox) findViewById(R.id.cb_start_advertise);
        cb_mid_advertise = (CheckBox) findViewById(R.id.cb_mid_advertise);
        textView_next = (TextView) findViewById(R.id.textView_next);

        // Starts with no reservation, so the flag sent to the server is "false" unless the time
        // dialog later checks it.
        cb_reservation.setChecked(false);
    }

    /**
     * Wires every control; the next button is the only path that starts network work.
     */
    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        circleImagView_UserPic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Gallery_Picture();
            }
        });

        ll_vod_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Gallery_vod();
            }
        });


        et_explain1.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a live character count against 100, e.g. typing "News" shows "4 / 100"; it
                // only displays the count and does not cut off longer input.
                tv_explain1.setText(s.length() + " / 100");
            }


            @Override
            public void afterTextChanged(Editable s) {
            }


        });

        et_explain2.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_explain2.setText(s.length() + " / 100");
            }


            @Override
            public void afterTextChanged(Editable s) {
            }


        });

        ll_category_insert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog's click callback reads MyApplication.liveGenreName, which is expected
                // to be set by the time that click fires, and copies it into the category label
                // before closing.
                dialog = new CustomAlertDialogBelowMenu(VodSettingActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "[dev] ll_category_insert onClick()");
                        tv_category.setText(MyApplication.liveGenreName);
                        dialog.dismiss();

                    }
                });

                dialog.show();
            }
        });

        ll_location.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        ll_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker();
            }
        });

        textView_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in order video, title, category, and the first failing one shows a
                // toast and stops, so at most one message appears per tap.
                if (selectedVod_filePath.equals("")) {
                    Toast.makeText(VodSettingActivity.this, "업로드할 VOD를 선택해주세요.", Toast.LENGTH_LONG).show();
                    return;
                }

                if (et_explain1.getText().length() == 0){
                    Toast.makeText(VodSettingActivity.this, "방송제목은 필수 입력 사항입니다.", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.e(TAG, "[dev] liveGenre=> " + MyApplication.liveGenre);

                // Relies on init having cleared liveGenre; it becomes non-empty only through the
                // category dialog.
                if (MyApplication.liveGenre.equals("")) {
                    Toast.makeText(VodSettingActivity.this, "카테고리를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Either branch starts the video upload, which in turn sends the reservation with
                // an empty thumbnail name.
                if (is_selected_picture) {
                    Server_MultyPart_Vod();
                } else {
                    Server_MultyPart_Vod();
                }

            }
        });
    }

    /**
     * Opens the date dialog preset to today; picking a date chains straight into the time dialog,
     * so a reservation always gets both parts.
     */
    private void datePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1: March arrives as 2 and becomes
                // "03", giving a value in the form "YYYY-MM-DD".
                date_time = year + "-" + checkDigit(monthOfYear + 1) + "-" + checkDigit(dayOfMonth);
                tiemPicker();

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Presets the time dialog to the current hour and minute in 12-hour display mode; the value it
     * reports back is still 0 to 23.
     */
    private void tiemPicker() {
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mHour = hourOfDay;
                        mMinute = minute;
                        // Produces text in the form "YYYY-MM-DD, HH:mm", which
                        // Start_Send_Reservation later strips back into digits, so the separators
                        // here and the replacements there must change together.
                        tv_reservation_date.setText(date_time + ", " + checkDigit(hourOfDay) + ":" + checkDigit(minute));
                        is_reservation_date = true;
                        cb_reservation.setChecked(true);
                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    /**
     * Asks the media store picker for an image; the result comes back under REQ_GALLERY_IMAGE and
     * is sent on to cropping.
     */
    void Gallery_Picture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQ_GALLERY_IMAGE);

    }

    /**
     * The later setAction replaces ACTION_PICK, so this runs as a get-content request filtered to
     * any video type.
     */
    void Gallery_vod() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQ_GALLERY_VOD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // Login results need no handling here and are ignored.
        if (requestCode == REQUEST_LOGIN) {
            return;
        }

        if (requestCode == REQ_CAMERA_IMAGE) {
            Crop_Start(CaptureUri);
        } else if (requestCode == REQ_GALLERY_IMAGE) {
            // A picked gallery image is not used directly; it goes through the cropper first and
            // is handled again under REQ_CROP_IMAGE.
            Crop_Start(data.getData());
        } else if (requestCode == REQ_CROP_IMAGE) {
            Crop_filePath = "";
            // The cropped image's URI is turned into a file path because BitmapFactory.decodeFile
            // and the multipart upload both work on paths.
            Crop_filePath = RealPathUtil.getRealPath(this, data.getData());
            Bundle bundle = data.getExtras();
            String File_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Newstong/" + System.currentTimeMillis() + ".jpg";

            // decodeFile returns null for a path it cannot read, so the photo check keeps a failed
            // crop from reaching the view or the save step; is_selected_picture changes only when
            // a bitmap was decoded.
            if (bundle != null || !TextUtils.isEmpty(Crop_filePath)) {
                Bitmap photo = BitmapFactory.decodeFile(Crop_filePath);
                if (photo != null) {
                    circleImagView_UserPic.setImageBitmap(photo);
                    CropImage_Save(photo, File_Path);
                    is_selected_picture = true;
                }
            }

            // Removes a leftover camera capture file once the crop is done, only when a capture
            // URI exists and its path is a file on disk.
            if (CaptureUri != null && CaptureUri.getPath() != null) {
                File f = new File(CaptureUri.getPath());
                if (f.exists()) {
                    f.delete();
                }
            }
        } else if (requestCode == REQ_GALLERY_VOD) {
            // The path replaces any earlier choice, and the file name is shown so the user can
            // confirm which video will be sent.
            selectedVod_filePath = RealPathUtil.getRealPath(this, data.getData());
            File tempFile = new File(selectedVod_filePath);


            // The size check below compares against 104,857,600 bytes; for example a 150 MB file
            // shows the notice, but the upload is not blocked.
            tv_filename.setText(tempFile.getName());
            // warn before uploading files of 100 MB or more
            if (tempFile.length() >= 100 * 1024 * 1024) {
                new AlertDialog.Builder(this)
                        .setTitle("알림")
                        .setMessage("대용량 VOD 업로드시 시간이 오래걸립니다.")
                        .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }

            Log.d("Picture Path", "[dev  selectedVod_filePath = " + selectedVod_filePath);

        }
    }

    /**
     * Sends the image to the system crop action with a 330 by 180 output and matching aspect, so
     * the thumbnail keeps that shape.
     */
    void Crop_Start(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("outputX", 330);
        intent.putExtra("outputY", 180);
        intent.putExtra("aspectX", 330);
        intent.putExtra("aspectY", 180);
        intent.putExtra("scale", true);
        intent.putExtra("retun-data", true);
        startActivityForResult(intent, REQ_CROP_IMAGE);
    }

    /**
     * Writes the cropped bitmap as a full-quality JPEG to the given path, creating the parent
     * folder if it is missing.
     */
    private void CropImage_Save(Bitmap bitmap, String File_Path) {
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Newstong";
        File dirFile = new File(folder);
        if (!dirFile.exists()) {
            // mkdir creates only the last folder level, which is enough here because its parent is
            // the storage root.
            dirFile.mkdir();
        }

        File file = new File(File_Path);
        FileOutputStream fOut = null;

        try {
            file.createNewFile();
            fOut = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            // The media scan broadcast lets gallery apps list the new file without waiting for a
            // full rescan.
            Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);

            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream already closes fOut, so this second close in finally
            // matters only when an exception skipped the earlier close; its own error is ignored.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Step one of the upload: sends the video file, and on success hands off to
     * Start_Send_Reservation while keeping the progress dialog up.
     */
    void Server_MultyPart_Vod() {
        try {
            setProgressDialog(true);
            File file = new File(selectedVod_filePath);
            // The part is named "file" and carries the file's own name; the body is read from disk
            // when the request is sent, not here.
            MultipartBody.Part vodPart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("video/*"), file));

            // The call is queued, so this method returns at once; the callbacks run later on the
            // main thread, which lets them touch views and show toasts.
            RestfulAdapter.getInstance().uploadVod(SaveInfo.getUser_Id(this), vodPart).enqueue(new Callback<LiveVodUp_Return_data>() {
                @Override
                public void onResponse(Call<LiveVodUp_Return_data> call, Response<LiveVodUp_Return_data> response) {
                    String statusMessage = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        LiveVodUp_Return_data liveVodUp_Return_data = response.body();
                        // response.body() is read without a null check, so a successful status
                        // with an empty body would throw inside this callback.
                        uploadedVodurl = liveVodUp_Return_data.getData().getVodurl();
                        Log.d(TAG, "[dev] 200 => uploadedVodurl : " + uploadedVodurl);


                        // An empty thumbnail name is passed because this path sends no image.
                        Start_Send_Reservation("");

                    } else {
                        // Each failure path lowers the progress dialog itself, since the
                        // reservation step, which would normally lower it, does not run.
                        Toast.makeText(VodSettingActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        setProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<LiveVodUp_Return_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    Toast.makeText(VodSettingActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    setProgressDialog(false);
                }
            });

        } catch (Exception e) {
            // Catches errors raised while building or queueing the request, such as a bad path,
            // before any callback can run.
            String error = e.getMessage();
            Toast.makeText(VodSettingActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            setProgressDialog(false);
        }
    }

    // 서버 통신
    void Server_MultyPart_Image() {
        // Uploads the cropped thumbnail from Crop_filePath and passes the server's returned file
        // name to Start_Send_Reservation; unlike the video upload it does not raise the progress
        // dialog itself.
        try {
            File file = new File(Crop_filePath);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

            RestfulAdapter.getInstance().uploadImagelive(SaveInfo.getUser_Id(this), imagePart).enqueue(new Callback<LiveImageUp_Return_data>() {
                @Override
                public void onResponse(Call<LiveImageUp_Return_data> call, Response<LiveImageUp_Return_data> response) {
                    String statusMessage = response.message();
                    Log.d(TAG, "[dev] isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        LiveImageUp_Return_data liveImageUp_Return_data = response.body();
                        Log.d(TAG, "[dev] liveImageUp_Return_data.getData().getFilename() : " + liveImageUp_Return_data.getData().getFilename());

                        // The returned file name becomes the thumbnail argument of the reservation
                        // request.
                        Start_Send_Reservation(liveImageUp_Return_data.getData().getFilename());

                    } else {
                        Toast.makeText(VodSettingActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        setProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<LiveImageUp_Return_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    Toast.makeText(VodSettingActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    setProgressDialog(false);
                }
            });

        } catch (Exception e) {
            String error = e.getMessage();
            Toast.makeText(VodSettingActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            setProgressDialog(false);
        }
    }

    /**
     * Step two: posts the uploaded VOD URL, the thumbnail name, both text fields, the category,
     * the reservation choice and time, and three advertising flags as one request.
     */
    void Start_Send_Reservation(String filename) {

        try {

            String reservation_time = tv_reservation_date.getText().toString();
            // Strips the display separators, so text in the form "YYYY-MM-DD, HH:mm" becomes
            // "YYYYMMDDHHmm", and the appended "00" adds seconds to give "YYYYMMDDHHmm00".
            reservation_time = reservation_time.replaceAll(", ", "");
            reservation_time = reservation_time.replaceAll(":", "");
            reservation_time = reservation_time.replaceAll("-", "");
            reservation_time = reservation_time + "00";
            // The 14-digit string is handed to Util.changeDate, whose result is what the server
            // receives.
            reservation_time = Util.changeDate(reservation_time);

            Log.e(TAG, "[dev] Start_Send_Reservation-----------------------------------------------------");
            Log.e(TAG, "[dev] uploadedVodurl=[" + uploadedVodurl + "]");
            Log.e(TAG, "[dev] explaiin1=[" + et_explain1.getText().toString() + "]");
            Log.e(TAG, "[dev] explaiin2=[" + et_explain2.getText().toString() + "]");
            Log.e(TAG, "[dev] category=[" + MyApplication.liveGenre + "]");
            Log.e(TAG, "[dev] reservation_time=[" + reservation_time + "]");
            Log.e(TAG, "[dev] is_advertise=[" + cb_advertise.isChecked() + "]");
            Log.e(TAG, "[dev] start_advertise=[" + cb_start_advertise.isChecked() + "]");
            Log.e(TAG, "[dev] mid_advertise=[" + cb_mid_advertise.isChecked() + "]");
            Log.e(TAG, "[dev] Start_Send_Reservation-----------------------------------------------------");

            // Every checkbox is sent as the string "true" or "false" rather than a boolean, and
            // the reservation flag comes from the checkbox, which the time dialog checks.
            RestfulAdapter.getInstance().sendVodReservation(SaveInfo.getUser_Id(this), filename, uploadedVodurl, et_explain1.getText().toString(), et_explain2.getText().toString(), MyApplication.liveGenre, cb_reservation.isChecked() ? "true" : "false", reservation_time, cb_advertise.isChecked() ? "true" : "false", cb_start_advertise.isChecked() ? "true" : "false", cb_mid_advertise.isChecked() ? "true" : "false").enqueue(new Callback<LiveReservation_data>() {
                @Override
                public void onResponse(Call<LiveReservation_data> call, Response<LiveReservation_data> response) {
                    String statusMessage = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        LiveReservation_data liveReservation_return_data = response.body();
                        // Only on success does the screen close, and only after the user confirms
                        // the completion dialog.
                        new AlertDialog.Builder(VodSettingActivity.this).setTitle("알림")
                                .setMessage("VOD가 업로드 완료되었습니다.")
                                .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        Toast.makeText(VodSettingActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                    // Lowers the dialog on both success and error status, ending the progress
                    // dialog raised in Server_MultyPart_Vod.
                    setProgressDialog(false);
                }

                @Override
                public void onFailure(Call<LiveReservation_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    Toast.makeText(VodSettingActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    setProgressDialog(false);
                }
            });
        } catch (Exception e) {
            String error = e.getMessage();
            Toast.makeText(VodSettingActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            setProgressDialog(false);
        }
    }

    /**
     * Pads single digits with a leading zero for dates and times: 7 gives "07", while 12 stays
     * "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
}
