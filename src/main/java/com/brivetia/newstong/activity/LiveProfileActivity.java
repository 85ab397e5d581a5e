/*
 * Lets the user choose a thumbnail by camera or gallery, crop it to 330 by 180, and upload it.
 * Then it sends a live broadcast reservation that carries the uploaded file name and the broadcast
 * settings from the launching intent. Camera capture splits on Android N: a plain file URI before
 * it, a FileProvider URI from it on, and both end in a crop activity started for
 * CROP_FROM_CAMERA_N. The gallery crops through REQ_CROP_IMAGE. onActivityResult chains each
 * activity step to the next by request code, passing state through photoUri, CaptureUri,
 * Crop_filePath and is_selected_picture. The Next button uploads only once is_selected_picture is
 * true, and the reservation is sent only after the user confirms the dialog shown on a successful
 * upload.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.LiveImageUp_Return_data;
import com.brivetia.newstong.dto.LiveReservation_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.RealPathUtil;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the whole thumbnail flow in fields instead of passing values between calls, so each result
 * handler depends on what the step before it stored.
 */
public class LiveProfileActivity extends AppCompatActivity {
    public String TAG = "LiveProfileActivity";

    /**
     * Request codes that onActivityResult dispatches on, so all five must stay distinct. 100 is
     * the pre-N capture, 200 the gallery pick, 300 the gallery crop, 101 the N-and-later capture,
     * and 201 the crop result for both camera paths.
     */
    final int REQ_CAMERA_IMAGE = 100;
    final int REQ_GALLERY_IMAGE = 200;
    final int REQ_CROP_IMAGE = 300;
    private final static int PICK_FROM_CAMERA_N = 101;
    private final static int CROP_FROM_CAMERA_N = 201;
    private KProgressHUD progress;
    LinearLayout ll_back;
    /**
     * Holds three things in turn: the camera output URI, the crop input, and finally the crop
     * output that the CROP_FROM_CAMERA_N branch decodes.
     */
    Uri    photoUri;
    /**
     * Absolute path of the N-and-later capture file, handed to the media scanner once the camera
     * returns.
     */
    private String capturedPath;
    ImageView imageView_back;
    EditText edittext_nick;
    ImageButton imageButton_delete;
    ImageView circleImagView_UserPic;
    LinearLayout ll_camera;
    LinearLayout ll_gallery;
    Toolbar toolbar;
    ImageView imageView_Back;
    TextView actionbar_Title;
    TextView textView_next;
    /**
     * Set true only after a cropped image has been shown and written to a file; the Next button
     * refuses to upload while it is false.
     */
    boolean is_selected_picture = false;
    /**
     * Path of the file that Server_MultyPart_Image uploads. For the gallery it is the resolved
     * path of the crop result; for the camera it is the copy written by CropImage_Save.
     */
    String Crop_filePath = null;
    ImageView imageView_Option = null;
    /**
     * These fields are overwritten in init from the intent extras and forwarded to
     * sendLiveReservation; a missing extra leaves the field null, not the empty default shown
     * here.
     */
    String ReservationID = "";
    String explain1 = "";
    String explain2 = "";
    String category = "";
    /**
     * Compared with equals("false") in both network callbacks, so it must be non-null by the time
     * a response arrives.
     */
    String is_reservation = "";
    String reservation_time = "";
    String is_advertise = "";
    String start_advertise = "";
    String  mid_advertise = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before Click_Event because the listeners are attached to views that init
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_profile);
        init();
        Click_Event();
    }

    /**
     * Reads the extras, installs the toolbar with a custom title view, finds the views and builds
     * the progress HUD. Resetting is_selected_picture here keeps Next from uploading until an
     * image has been chosen in this activity.
     */
    void init(){
        MyApplication.is_Refresh = false;
        is_selected_picture = false;
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        // These keys must match the ones the launching activity uses exactly, spelling included,
        // or the values arrive as null.
        explain1 = getIntent().getStringExtra("explaiin1");
        explain2 = getIntent().getStringExtra("explaiin2");
        category = getIntent().getStringExtra("category");
        is_reservation = getIntent().getStringExtra("is_reservation");
        reservation_time = getIntent().getStringExtra("reservation_time");
        is_advertise = getIntent().getStringExtra("is_advertise");
        start_advertise = getIntent().getStringExtra("start_advertise");
        mid_advertise = getIntent().getStringExtra("mid_advertise");

        Log.e(TAG,"[dev] -----------------------------------------------------" );
        Log.e(TAG,"[dev] explaiin1=[" + explain1 + "]" );
        Log.e(TAG,"[dev] explaiin2=[" + explain2 + "]" );
        Log.e(TAG,"[dev] category=[" + category + "]" );
        Log.e(TAG,"[dev] is_reservation=[" + is_reservation + "]" );
        Log.e(TAG,"[dev] reservation_time=[" + reservation_time + "]" );
        Log.e(TAG,"[dev] is_advertise=[" + is_advertise + "]" );
        Log.e(TAG,"[dev] start_advertise=[" + start_advertise + "]" );
        Log.e(TAG,"[dev] mid_advertise=[" + mid_advertise + "]" );
        Log.e(TAG,"[dev] -----------------------------------------------------" );
        // Must come before getSupportActionBar below, which returns the bar this call installs.
        setSupportActionBar(toolbar);
        final LayoutInflater mInflater = getLayoutInflater();
        // Inflated with no parent; the layout parameters are supplied later through setCustomView.
        View mTitleView = mInflater.inflate(R.layout.actionbar_title_custom, null); // 상단바 레이아웃
        TextView textview_title = (TextView) mTitleView.findViewById(R.id.textView_Title);
        imageView_Option = (ImageView)mTitleView.findViewById(R.id.imageView_Option);
        imageView_Option.setVisibility(View.GONE);
        textview_title.setText("썸네일 등록");
        ActionBar supportActionBar = getSupportActionBar();
        // Turning off the default title and home views leaves only the custom view in the bar.
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setHomeButtonEnabled(false);
        supportActionBar.setDisplayShowHomeEnabled(false);


        getSupportActionBar().setCustomView(mTitleView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageView_Back = findViewById(R.id.imageView_Back);
        textView_next = findViewById(R.id.textView_next);
        ll_camera = findViewById(R.id.ll_camera);
        ll_gallery = findViewById(R.id.ll_gallery);
        circleImagView_UserPic = findViewById(R.id.ImageView_UserPic);


        // Not cancellable by the user; it is shown and hidden only through setProgressDialog.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

    }

    void Click_Event(){
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        circleImagView_UserPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android N, passing a file URI to another app throws
                // FileUriExposedException, so N and later use takePhoto with a FileProvider
                // content URI, while older versions use Take_Picture's plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 누가 이상. . . (Build.VERSION_CODES.N)
                    takePhoto();
                } else {
                    Take_Picture();
                }
            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gallery_Picture();
            }
        });

        textView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload only runs once a cropped image exists; otherwise the user is asked to
                // choose one.
                if(is_selected_picture) Server_MultyPart_Image();
                    else  Toast.makeText(LiveProfileActivity.this, "등록할 썸네일 이미지를 선택해주세요.", Toast.LENGTH_LONG).show();

            }
        });
    }



    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Static, so the value outlives a recreated instance of this activity in the same process; the
     * REQ_CAMERA_IMAGE branch reads it after the camera returns.
     */
    static Uri CaptureUri;  // 임시 변수 -함부러 건들지 말것

    /**
     * Pre-N capture. If no app handles ACTION_IMAGE_CAPTURE, nothing starts and nothing is shown.
     * The camera writes to a file named like tmp_<millis>.jpg in the external storage root.
     */
    void Take_Picture(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            String file_name = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
            CaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), file_name));
            Log.e(TAG, "[dev] CaptureUri => " + CaptureUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CaptureUri);
            startActivityForResult(intent, REQ_CAMERA_IMAGE);
        }
    }


    /**
     * N-and-later capture into a file made by createImageFile, exposed to the camera through a
     * FileProvider URI; the result returns as PICK_FROM_CAMERA_N.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;

        try {
            photoFile = createImageFile();
        } catch (Exception ex) {
            Toast.makeText(this,"이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            finish();
        }

        if (photoFile != null) {
            capturedPath = photoFile.getAbsolutePath();
            // getUriForFile throws IllegalArgumentException unless the authority and the file's
            // directory are configured for a FileProvider, so this string and the directory from
            // createImageFile must stay within that configuration.
            photoUri = FileProvider.getUriForFile(this, "com.brivetia.newstong.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, PICK_FROM_CAMERA_N);
        }
    }

    /**
     * Creates an empty .jpg in /NeswTong/ under external storage. createTempFile appends random
     * digits to the prefix, so at 14:05:09 the file looks like IP140509_<digits>.jpg, and two
     * captures in the same second still get different names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStorageDirectory() + "/NeswTong/");
        // mkdirs also creates any missing parents. Later steps that write into /NeswTong/ rely on
        // this call having made the directory.
        if (!storageDir.exists()) storageDir.mkdirs();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * Opens a picker over external images; the chosen URI returns with REQ_GALLERY_IMAGE and goes
     * on to Crop_Start.
     */
    void Gallery_Picture(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQ_GALLERY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed camera, picker or crop stops the chain here and leaves the current
        // selection unchanged.
        if (resultCode != RESULT_OK) return;

        // The pre-N camera wrote into CaptureUri. It is copied into photoUri because cropImage_N
        // takes its input from photoUri.
        if (requestCode == REQ_CAMERA_IMAGE) {
            photoUri = CaptureUri;
            cropImage_N();
        } else if (requestCode == REQ_GALLERY_IMAGE) {
            Uri imageUri = data.getData();
            Crop_Start(imageUri);
        } else if(requestCode == REQ_CROP_IMAGE){
            // Crop_filePath is replaced before the new value is resolved, so if resolution yields
            // nothing the earlier path does not survive.
            Crop_filePath = "";
            Crop_filePath = RealPathUtil.getRealPath(LiveProfileActivity.this, data.getData()); // Real Path

            Bundle extras = data.getExtras();
            String savefilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NewsTong/" + System.currentTimeMillis() + ".jpg";
            // Entered only when the crop result has a readable path, since the bitmap shown and
            // saved is always decoded from Crop_filePath.
            if (!TextUtils.isEmpty(Crop_filePath)) {
                Bitmap photoBitmap = BitmapFactory.decodeFile(Crop_filePath);
                circleImagView_UserPic.setImageBitmap(photoBitmap);
                CropImage_Save(photoBitmap, savefilePath);
                is_selected_picture = true;
            }

            // Also runs after a gallery crop, removing any pre-N capture file that the static
            // CaptureUri still points at.
            if (CaptureUri != null && CaptureUri.getPath() != null) {
                File file = new File(CaptureUri.getPath());
                if (file.exists()) file.delete();
            }
        } else if(requestCode == PICK_FROM_CAMERA_N){
            // Cropping starts first, and the scan makes the new capture visible to the media
            // store. The scan callback does nothing.
            cropImage();
            MediaScannerConnection.scanFile(this, new String[]{capturedPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
            });

        } else if (requestCode == CROP_FROM_CAMERA_N){
            try {
                // photoUri now holds the crop output URI set in cropImage or cropImage_N, so this
                // decodes the cropped image, not the raw capture.
                Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                circleImagView_UserPic.setImageBitmap(photo);
                // Written into /NeswTong/, which createImageFile already created on both camera
                // paths before this point.
                String dstPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NeswTong/"  + System.currentTimeMillis() + ".jpg";
                CropImage_Save(photo, dstPath);
                Crop_filePath = dstPath;
                // True only if the file exists, since CropImage_Save deletes it when writing
                // fails.
                is_selected_picture = new File(dstPath).exists();
                Log.e(TAG,"[dev] filePath : " + dstPath);
            } catch (Exception e) {
                Log.e("ERROR", String.valueOf(e.getMessage()), e);
                Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the system crop activity to produce 330 by 180 pixels at an aspect of 330:180, which
     * reduces to 11:6. The result returns as REQ_CROP_IMAGE.
     */
    void Crop_Start(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("outputX", 330); // 크롭한 이미지의 가로와 세로 길이
        intent.putExtra("outputY", 180);
        intent.putExtra("aspectX", 330); // 가로와 세로의 길이 비율
        intent.putExtra("aspectY", 180);
        intent.putExtra("scale", true);
        intent.putExtra("retun-data", true);
        startActivityForResult(intent, REQ_CROP_IMAGE);
    }

    /**
     * Writes a JPEG at quality 100 to imgPath. On failure the partial file is removed, so a
     * caller can check that the file exists.
     */
    private void CropImage_Save(Bitmap bitmap, String imgPath) {
        BufferedOutputStream out = null;
        // Creates only /NewsTong, with mkdir, which does not make parents; paths under /NeswTong
        // depend on createImageFile having made that directory.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NewsTong";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }

        File fileImg = new File(imgPath);
        try {
            // createNewFile returns false rather than throwing when the file already exists, and
            // the FileOutputStream then truncates it.
            fileImg.createNewFile();
            out = new BufferedOutputStream(new FileOutputStream(fileImg));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Asks the media scanner to index the new file so it shows up in galleries.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileImg)));
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            fileImg.delete();
        } finally {
            // Closes the stream again for the paths where an exception skipped the close inside
            // the try.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Uploads the file at Crop_filePath as a multipart part named "file", together with the stored
     * user id. Retrofit runs the call asynchronously through enqueue. The progress HUD shown first
     * is dismissed on every outcome: HTTP error, network failure or a synchronous exception.
     */
    void Server_MultyPart_Image(){
        try{
            setProgressDialog(true);
            File file = new File(Crop_filePath);
            MultipartBody.Part multi = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            RestfulAdapter.getInstance().uploadImagelive(SaveInfo.getUser_Id(this), multi).enqueue(new Callback<LiveImageUp_Return_data>() {
                @Override
                public void onResponse(Call<LiveImageUp_Return_data> call, final Response<LiveImageUp_Return_data> response) {
                    String msg = response.message();
                    Log.d(TAG,"[dev] isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        final LiveImageUp_Return_data data  = response.body();
                        setProgressDialog(false);
                        String alert_msg = "";
                        // When is_reservation is "false", the message adds that without a
                        // reservation date the broadcast starts at once.
                        if(is_reservation.equals("false")) alert_msg = "방송을 예약하시겠습니까?\n(예약날짜가 없으면 바로 방송을 시작합니다)";
                            else alert_msg = "방송을 예약하시겠습니까?";
                        AlertDialog.Builder alert = new AlertDialog.Builder(LiveProfileActivity.this).setTitle("알림").setMessage(alert_msg);
                        alert.setPositiveButton("확인",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The file name the server returns for the upload is
                                        // passed on as the reservation's vodurl; this needs a
                                        // non-null body and data.
                                        Start_Send_Reservation(data.getData().getFilename());
                                    }
                                });

                        alert.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alert.show();
                    } else {
                        // For a non-2xx response, the toast shows the HTTP status message.
                        Toast.makeText(LiveProfileActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        setProgressDialog(false);
                    }
                }

                @Override
                public void onFailure(Call<LiveImageUp_Return_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    Toast.makeText(LiveProfileActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    setProgressDialog(false);
                }
            });
        } catch (Exception e){
            String msg = e.getMessage();
            Toast.makeText(LiveProfileActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            setProgressDialog(false);
        }
    }

    /**
     * Sends the reservation with the uploaded file name and the settings from the intent. Only
     * reservation_time is transformed, by Util.changeDate. Because the field is overwritten, each
     * further confirm runs changeDate on the value the previous call left.
     */
    void Start_Send_Reservation(String vodurl){
        try{
            setProgressDialog(true);

            reservation_time = Util.changeDate(reservation_time);
            Log.e(TAG,"[dev] Start_Send_Reservation-----------------------------------------------------" );
            Log.e(TAG,"[dev] vodurl=[" + vodurl + "]" );
            Log.e(TAG,"[dev] explaiin1=[" + explain1 + "]" );
            Log.e(TAG,"[dev] explaiin2=[" + explain2 + "]" );
            Log.e(TAG,"[dev] category=[" + category + "]" );
            Log.e(TAG,"[dev] is_reservation=[" + is_reservation + "]" );
            Log.e(TAG,"[dev] reservation_time=[" + reservation_time + "]" );
            Log.e(TAG,"[dev] is_advertise=[" + is_advertise + "]" );
            Log.e(TAG,"[dev] start_advertise=[" + start_advertise + "]" );
            Log.e(TAG,"[dev] mid_advertise=[" + mid_advertise + "]" );
            Log.e(TAG,"[dev] Start_Send_Reservation-----------------------------------------------------" );
            RestfulAdapter.getInstance().sendLiveReservation(SaveInfo.getUser_Id(this),vodurl, explain1, explain2,category, is_reservation, reservation_time,
                                                                is_advertise, start_advertise, mid_advertise).enqueue(new Callback<LiveReservation_data>() {
                    @Override
                    public void onResponse(Call<LiveReservation_data> call, final Response<LiveReservation_data> response) {
                        String msg = response.message();
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                        if (response.isSuccessful()) {
                            LiveReservation_data data = response.body();
                            // Besides HTTP success, the body's own code must be 200 for the
                            // request to count as accepted.
                            if(data.getCode() == 200){
                                // In the immediate-start case, the alert cannot be cancelled and
                                // its button does nothing beyond closing it.
                                if(is_reservation.equals("false")){
                                    AlertDialog.Builder liveStartAlert = new AlertDialog.Builder(LiveProfileActivity.this).setTitle("알림").setMessage("바로 방송을 시작합니다").setCancelable(false);
                                    liveStartAlert.setPositiveButton("확인",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                }
                                            });
                                    liveStartAlert.show();
                                } else {
                                    // In the reserved case, the button returns to MainActivity
                                    // with FLAG_ACTIVITY_CLEAR_TOP.
                                    AlertDialog.Builder alert = new AlertDialog.Builder(LiveProfileActivity.this).setTitle("알림").setMessage("방송 예약이 완료되었습니다.").setCancelable(false);
                                    alert.setPositiveButton("확인",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    Intent intent = new Intent(LiveProfileActivity.this, MainActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // MainActivity 위의 액티비티 모두 제거
                                                    startActivity(intent);
                                                }
                                            });
                                    alert.show();
                                }
                            } else {
                                Toast.makeText(LiveProfileActivity.this, "오류가 발생했습니다.(" + response.message() + ")", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(LiveProfileActivity.this, "오류가 발생했습니다.(" + response.message() + ")", Toast.LENGTH_LONG).show();
                        }
                        // Runs after every response, success or error, so the HUD never stays up
                        // once the server answers.
                        setProgressDialog(false);
                    }

                    @Override
                    public void onFailure(Call<LiveReservation_data> call, Throwable t) {
                        Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                        Toast.makeText(LiveProfileActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        setProgressDialog(false);
                    }
                });
        } catch (Exception e){
            String msg = e.getMessage();
            Toast.makeText(LiveProfileActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            setProgressDialog(false);
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread. It skips the HUD once the
     * activity is finishing, so a late callback does not show or dismiss a dialog for a closing
     * window.
     */
    public void setProgressDialog(final boolean showDialog) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!isFinishing()) {
                    if (showDialog) progress.show();
                    else progress.dismiss();
                }
            }
        });
    }


        /**
         * N-and-later crop of the captured image. Both it and cropImage_N give the crop app read
         * and write access to photoUri and launch the first matching crop activity. The result
         * returns as CROP_FROM_CAMERA_N, with photoUri then pointing at the crop output.
         */
        public void cropImage() {
        // This grant covers the package com.android.camera; the grant further down covers
        // whichever app actually resolves the crop intent.
        this.grantUriPermission("com.android.camera", photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
            /* 크롭 할 사진 구역 설정, 크기 설정.*/
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        // With no crop activity installed, the chain ends here with a cancel message, and
        // is_selected_picture keeps its previous value.
        if (size == 0) {
            Toast.makeText(this, "취소 되었습니다.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Grants read and write access on the capture URI to the app that will perform the
            // crop.
            grantUriPermission(list.get(0).activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", 330); // 크롭한 이미지의 가로와 세로 길이
            intent.putExtra("outputY", 180);
            intent.putExtra("aspectX", 330); // 가로와 세로의 길이 비율
            intent.putExtra("aspectY", 180);
            intent.putExtra("scale", true);
            intent.putExtra("retun-data", true);
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            File storageDir = new File(Environment.getExternalStorageDirectory() + "/NewsTong/");
            if (!storageDir.exists()) storageDir.mkdirs();
            // setDataAndType already took the capture URI as the crop input, so reassigning
            // photoUri here only changes where the crop writes. Only the new temp file's name is
            // reused: the URI names that file inside /NewsTong/, while createImageFile made its
            // empty file in /NeswTong/.
            photoUri = FileProvider.getUriForFile(LiveProfileActivity.this, "com.brivetia.newstong.fileprovider",  new File(storageDir.toString(), photoFile.getName()));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // The copy is pinned to list.get(0) with setComponent, so the activity launched is the
            // same one granted access to the output URI.
            Intent i = new Intent(intent);
            ResolveInfo res = list.get(0);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LiveProfileActivity.this.grantUriPermission(res.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            startActivityForResult(i, CROP_FROM_CAMERA_N);
        }
    }

    /**
     * Pre-N counterpart of cropImage. Its input is the file URI copied from CaptureUri, and it
     * skips the first grant to com.android.camera.
     */
    public void cropImage_N() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
            /* 크롭 할 사진 구역 설정, 크기 설정.*/
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

        // If no activity handles the crop intent, the user sees a cancel message and the pre-N
        // capture stays unused until a later gallery crop deletes it.
        int size = list.size();
        if (size == 0) {
            Toast.makeText(this, "취소 되었습니다.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", 330); // 크롭한 이미지의 가로와 세로 길이
            intent.putExtra("outputY", 180);
            intent.putExtra("aspectX", 330); // 가로와 세로의 길이 비율
            intent.putExtra("aspectY", 180);
            intent.putExtra("scale", true);
            intent.putExtra("retun-data", true);
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            File storageDir = new File(Environment.getExternalStorageDirectory() + "/NewsTong/");
            if (!storageDir.exists()) storageDir.mkdirs();
            // As in cropImage, photoUri becomes the crop output URI, and the CROP_FROM_CAMERA_N
            // branch reads the cropped image from it.
            photoUri = FileProvider.getUriForFile(LiveProfileActivity.this, "com.brivetia.newstong.fileprovider",  new File(storageDir.toString(), photoFile.getName()));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            Intent i = new Intent(intent);
            ResolveInfo res = list.get(0);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LiveProfileActivity.this.grantUriPermission(res.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            // The result shares the CROP_FROM_CAMERA_N code with the N-and-later path, so both
            // camera flows finish in the same branch of onActivityResult.
            startActivityForResult(i, CROP_FROM_CAMERA_N);
        }
    }
}
