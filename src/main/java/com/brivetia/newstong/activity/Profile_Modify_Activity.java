/*
 * Lets the signed-in user edit a writer profile. On creation it fetches the current info and fills
 * in the nickname, introduction and picture. The commit button registers the nickname and
 * introduction with the app server, and on success changes the nickname on a separate member
 * service. That service needs a stored one-user key; when it is empty, SearchUserId fetches and
 * stores it, then continues with SaveOneIDProfile. Picture changes go from camera or gallery to a
 * 400x400 crop, a saved JPEG copy and two uploads, with CaptureUri and Crop_filePath carrying
 * state between activity results.
 */
package com.brivetia.newstong.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESTemplate.AES256;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.ImageUp_Return_data;
import com.brivetia.newstong.dto.Myinfo_data;
import com.brivetia.newstong.dto.OneLogin_ListModel;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.dto.OneLogin_ValueModel;
import com.brivetia.newstong.dto.WriterReturn_data;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.RealPathUtil;
import com.brivetia.newstong.util.SaveInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile_Modify_Activity extends Base_AppCompatActivity {

    // 필드 선언
    final int REQ_CAMERA_IMAGE = 100; // 카메라  요청 값
    final int REQ_GALLERY_IMAGE = 200; // 앨범 요청 값
    final int REQ_CROP_IMAGE = 300; // 이미지 Crop 요청 값
    /**
     * Set by Take_Picture to the file the camera app writes to. It is read when the camera result
     * arrives and again after cropping to delete that temporary file.
     */
    Uri CaptureUri = null;

    /**
     * Read from the "itemPosition" extra in init, and 0 when the extra is absent.
     */
    int itemposition = 0;

    // 객체생성
    TextView textView_Cancel = null;
    TextView textView_Commit = null;

    EditText editText_NickName = null;
    EditText editText_Introduce = null;
    CircleImageView circleImagView_UserPic = null;
    ImageView imageView_Back = null;
    ImageView imageView_NickName = null;
    /**
     * Holds the last body returned by getMyinfo. dataSet reads from it, so it must be assigned
     * before dataSet runs.
     */
    Myinfo_data myinfo_data = null;

    /**
     * Filesystem path of the cropped image, set in onActivityResult. Server_MultyPart and
     * SaveOneIDProfileImg both build their upload File from it.
     */
    String Crop_filePath  ;

    /**
     * Assigned by SearchUserId from the member-service reply. SaveOneIDProfile declares a local
     * variable with the same name that shadows this field.
     */
    String userkey = null;

    /**
     * The "0" default does not survive init, which overwrites it with the "DeskId" extra (null
     * when the extra is missing).
     */
    String DeskId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before init, because findViewById needs it. init must run before
        // Click_Event, because the listeners are attached to the views it looks up.
        setContentView(R.layout.activity_profile_modify);

        init(); // 초기화
        Click_Event(); // 클릭이벤트
        // The request is asynchronous, so the fields stay empty until the response callback calls
        // dataSet.
        Server_MyInfo(); // 마이페이지 정보요청(사용자 정보를 요청해서 화면에 현재 정보를 보여준다)
    }

    // 초기화
    void init(){
        Intent intent = getIntent();
        DeskId = intent.getStringExtra("DeskId");
        itemposition = intent.getIntExtra("itemPosition", 0);

        textView_Cancel = (TextView) findViewById(R.id.textView_Cancel);
        textView_Commit = (TextView) findViewById(R.id.textView_Commit);

        editText_NickName = (EditText)findViewById(R.id.editText_NickName);
        circleImagView_UserPic =(CircleImageView)findViewById(R.id.circleImagView_UserPic);

        imageView_Back = (ImageView)findViewById(R.id.imageView_Back);
        imageView_NickName = (ImageView)findViewById(R.id.imageView_NickName);
        editText_Introduce = (EditText)findViewById(R.id.editText_Introduce);
    }

    // 클릭이벤트 처리
    void Click_Event(){

        // 뒤로가기
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 닉네임 지우기 버튼
        imageView_NickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText_NickName.setText("");
            }
        });

       //기자 뉴스카페등록
        textView_Commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Server_Newscafe_commit(); // 기자등록
            }
        });

        // 수정 취소
        textView_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //마이페이지 정보요청(사용자 정보를 요청해서 화면에 현재 정보를 보여준다) 처리
    void Server_MyInfo(){
        try {
            // The call is keyed by the user id kept in SaveInfo and enqueued. Retrofit on Android
            // delivers the callbacks on the main thread, so they may touch views directly.
            Call<Myinfo_data> call = RestfulAdapter.getInstance().getMyinfo(SaveInfo.getUser_Id(this));
            call.enqueue(new Callback<Myinfo_data>() {
                @Override
                public void onResponse(Call<Myinfo_data> call, Response<Myinfo_data> response) {
                    String Srt = response.message();
                    // The screen is filled only when the HTTP status succeeds, the body is present
                    // and its code is 200. A "user info is empty" message leaves the fields blank.
                    if( response.isSuccessful()) {
                        myinfo_data = response.body();
                        if ( myinfo_data != null ) { // 사용자 정보 요청응답(성공)
                            if (myinfo_data.getCode() == 200) { // 데이터 설정(닉네임, 홍보글, 사용자 이미지, 이미지 뷰 배경)
                                dataSet();
                            } else if (myinfo_data.getMessage().equals("user info is empty")) { // 프로필 등록 없음
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<Myinfo_data> call, Throwable t) {
                    // A network failure closes the screen, still reporting RESULT_OK to the
                    // caller.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }catch (Exception e){
            // An exception while building or enqueuing the call also closes the screen with
            // RESULT_OK.
            String Srt =e.getMessage();
            setResult(RESULT_OK);
            finish();
        }
    }

    //서버로 이미지전송(멀티파트 처리)
    void  Server_MultyPart(){
        try {
            // When Crop_filePath is null the File constructor throws, and the catch below ends the
            // method without sending anything.
            File file = new File(Crop_filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The image goes in the multipart field "file" under the file's own name, and the
            // upload call is keyed by the user id.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            Call<ImageUp_Return_data> call = RestfulAdapter.getInstance().uploadImage(SaveInfo.getUser_Id(this),body);
            call.enqueue(new Callback<ImageUp_Return_data>() {
                @Override
                public void onResponse(Call<ImageUp_Return_data> call, Response<ImageUp_Return_data> response) {
                    String Srt = response.message();
                    Log.d("ContentValues", "isSuccessful : " +response.isSuccessful() );
                    if( response.isSuccessful())
                    {
                        ImageUp_Return_data dto = response.body();
                        // Code 0 and any other code besides 200 end the flow here. Only 200 moves
                        // on to uploading the same file to the member service.
                        if(dto.getCode() == 0 ) {

                        }
                        else if(dto.getCode() == 200) { // 전송 성공
                            SaveOneIDProfileImg();

                        }
                    }
                }
                @Override
                public void onFailure(Call<ImageUp_Return_data> call, Throwable t) {
                    Log.e("ContentValues" + "_onFailure" , "getMessage : " +t.getMessage() );
                }
            });
        }catch (Exception e){
            String Srt =e.getMessage();
        }
    }

    //새 기자정보 등록
    void  Server_Newscafe_commit(){
        try {
            String id = SaveInfo.getUser_Id(this); // 사용자 아이디
            String NickName = "";
            // Both inputs are trimmed, so a nickname of only spaces counts as empty and fails the
            // check below.
            if (TextUtils.isEmpty(editText_NickName.getText().toString().trim()))
                NickName ="";
            else
                NickName = editText_NickName.getText().toString().trim();

            String Introduce = "";
            if (TextUtils.isEmpty(editText_Introduce.getText().toString().trim()))
                Introduce ="";
            else
                Introduce = editText_Introduce.getText().toString().trim();

            // The image URL, news URL and news picture are always sent as empty strings from this
            // screen.
            String Profile_ImageURL = "";
            String News_URL = "";
            String News_Pic = "";

            // Validation runs before any network call. Each failed check shows a toast and returns
            // without sending.
            if( TextUtils.isEmpty(id) )
            {
                Toast.makeText(this,"아이디를 확인할수 없습니다.",Toast.LENGTH_SHORT).show();
                return;
            }
            if( TextUtils.isEmpty(NickName) )
            {
                Toast.makeText(this,"필명을 입력해주세요.",Toast.LENGTH_SHORT).show();
                return;
            }

            Call<WriterReturn_data> call = RestfulAdapter.getInstance().setAdd_Writers(id, NickName, Introduce,Profile_ImageURL, News_URL, News_Pic);
            call.enqueue(new Callback<WriterReturn_data>() {
                @Override
                public void onResponse(Call<WriterReturn_data> call, Response<WriterReturn_data> response) {
                    String Srt = response.message();
                    Log.d("ContentValues", "isSuccessful : " +response.isSuccessful() );
                    if( response.isSuccessful())
                    {
                        WriterReturn_data dto = response.body();
                        // Only code 200 goes on to change the nickname on the member service; code
                        // 0 and other codes stop here.
                        if(dto.getCode() == 0 ) {

                        }
                        else if(dto.getCode() == 200) {
                            SaveOneIDProfile();
                        }
                    }
                }
                @Override
                public void onFailure(Call<WriterReturn_data> call, Throwable t) {
                    Log.e("ContentValues" + "_onFailure" , "getMessage : " +t.getMessage() );
                }
            });
        }catch (Exception e){
            String Srt =e.getMessage();
        }
    }

    //데이터 설정(닉네임, 홍보글, 사용자 이미지, 이미지 뷰 배경)
    void dataSet()
    {
        // The nickname comes from local SaveInfo storage, not from the response, while the
        // introduction and image come from myinfo_data.
        editText_NickName.setText(SaveInfo.getUser_NicknameCafe(this));
        editText_Introduce.setText(myinfo_data.getData().getIntroduce());

        RequestOptions ro = new RequestOptions();
        ro.placeholder(R.drawable.my_profile_noimg_l);
        // The placeholder is shown while the image loads and also when the URL is empty or fails
        // to load.
        Glide.with(this)
                .setDefaultRequestOptions(ro)
                .asBitmap()
                .load(myinfo_data.getData().getImg_ur())
                .into(circleImagView_UserPic);
        // 프로필 이미지 세팅
        if( !TextUtils.isEmpty(myinfo_data.getData().getImg_ur()) )
        {
            circleImagView_UserPic.setBackground(null);
        }
    }

    //카메라 사진 찍기
    void Take_Picture(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // When no app can handle image capture, resolveActivity returns null and nothing is
        // launched.
        if(intent.resolveActivity(getPackageManager()) != null){
            // The string concatenation happens before valueOf, so a millisecond value of 12345
            // gives the name "tmp_12345.jpg" in the external storage root.
            String url = "tmp_"+ String.valueOf(System.currentTimeMillis()+".jpg");
            CaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),url));
            // With EXTRA_OUTPUT set, the camera writes the photo to CaptureUri rather than
            // returning it in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CaptureUri);

            startActivityForResult(intent, REQ_CAMERA_IMAGE);
        }
    }

    //갤러리에서 사진 가져오기
    void Gallery_Picture(){
        Intent intent = new Intent(Intent.ACTION_PICK);

        // The pick intent targets the external image collection, so the result carries a content
        // Uri of the chosen picture.
        intent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, REQ_GALLERY_IMAGE);
    }

    //onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely, so no crop starts and no temporary
        // file is deleted.
        if( resultCode == RESULT_OK ){
            if(requestCode == REQ_CAMERA_IMAGE){
                // For the camera, the photo is read from CaptureUri, because the result intent is
                // not relied on when EXTRA_OUTPUT was given.
                Crop_Start(CaptureUri);
            }
            else if(requestCode == REQ_GALLERY_IMAGE){
                Crop_Start(data.getData());
            }
            else if(requestCode == REQ_CROP_IMAGE){
                Crop_filePath = "";


                Uri path = data.getData();
                // RealPathUtil turns the crop result's Uri into a filesystem path, which the
                // decode and the upload both need.
                Crop_filePath = RealPathUtil.getRealPath(this, path);

                Bundle bundle = data.getExtras();

                // The copy goes to "NeswTong" under external storage, named by the current millis,
                // for example "12345.jpg".
                String folder = Environment.getExternalStorageDirectory().getAbsolutePath() +"/NeswTong/" ;
                String filename = System.currentTimeMillis() + ".jpg";
                String SavePath = folder+filename;

                // Processing continues if either the result has extras or a path was resolved. The
                // bitmap is always decoded from Crop_filePath.
                if(bundle !=null || !TextUtils.isEmpty(Crop_filePath)){
                    //이미지를 표시
                    Bitmap photo = BitmapFactory.decodeFile( Crop_filePath );
                    circleImagView_UserPic.setImageBitmap(photo);

                    // The saved copy at SavePath is kept only locally. The upload that follows
                    // sends the file at Crop_filePath instead.
                    CropImage_Save(photo, SavePath); // Crop 된 이미지를 파일시스템에 기록(저장)
                    Server_MultyPart(); // 멀티파트 처리(서버전송)
                }

                // The camera's temporary file is removed after every successful crop result.
                // CaptureUri is never reset, so a later gallery crop may still try to delete an
                // earlier camera file.
                if(CaptureUri != null && CaptureUri.getPath() != null) {
                    File original_file = new File(CaptureUri.getPath());
                    if (original_file.exists()) {
                        original_file.delete();
                    }
                }
            }
        }
    }

    //이미지 Crop
    void Crop_Start(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // Asks the crop activity for a 400x400 output at a 1:1 aspect ratio, scaled to fit.
        intent.putExtra("outputX", 400 ); // CROP 한 이미지의 X축 크기
        intent.putExtra("outputY", 400); // CROP 한 이미지의 Y축 크기
        intent.putExtra("aspectX" , 1); // CROP 할 가로 너비 (비율)
        intent.putExtra("aspectY", 1); // CROP 할 세로 높이 (비율)
        intent.putExtra("scale", true);
        intent.putExtra("retun-data", true);

        // The cropped result returns to onActivityResult under REQ_CROP_IMAGE.
        startActivityForResult(intent, REQ_CROP_IMAGE);
    }

    //CROP 된 이미지저장
    private void CropImage_Save(Bitmap bitmap, String filePath) {

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NeswTong" );
        // mkdir creates only this last directory level, and its result is not checked.
        if (!file.exists ()) {
            file.mkdir ();
        }
        File Savefile = new File(filePath);
        BufferedOutputStream out = null;
        try {
            Savefile.createNewFile();	//파일생성
            out = new BufferedOutputStream( new FileOutputStream(Savefile));
            // JPEG at quality 100 keeps the cropped bitmap at full quality in the saved copy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            //미디어 스캐닝
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File scannedFile = new File(filePath);
            Uri tempuri = Uri.fromFile(scannedFile);
            mediaScanIntent.setData(tempuri);
            sendBroadcast(mediaScanIntent);

            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace(); // 예외 처리
        } finally {
            // The finally block closes the stream when an exception skipped the close inside try.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads the cropped file again, this time to the member service, which needs the one-user
     * key. With no key, SearchUserId runs instead, and that method continues with SaveOneIDProfile
     * rather than returning here.
     */
    void SaveOneIDProfileImg()
    {
        File file = new File(Crop_filePath);
        String filePath = file.getName();
        if( TextUtils.isEmpty(SaveInfo.getOneUserKey(this)))
        {
            SearchUserId();
        }else {
            try {
                // The name is URL-encoded for the multipart filename. If the encoding is
                // unsupported, the raw name is sent.
                filePath = URLEncoder.encode(filePath, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // userSrl and isSave are sent as plain-text multipart parts with fixed values.
            RequestBody userSrl = RequestBody.create(MediaType.parse("text/plain"), "2");
            RequestBody isSave = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("uploadfile", filePath, requestFile);


            OneLogin_RestfulAdapter.getInstance("https://api.member-service.example:28443").call_OneID_UploadImg("YOUR_APP_ID", SaveInfo.getOneUserKey(this), userSrl, isSave, body).enqueue(new Callback<OneLogin_ListModel>() {
                @Override
                public void onResponse(Call<OneLogin_ListModel> call, Response<OneLogin_ListModel> response) {
                    OneLogin_ListModel dto = response.body();
                    // On a "true" result, the thumbnail path of the first returned value is stored
                    // as the user image, and the screen closes.
                    if (dto.getResult().equals("true")) {
                        SaveInfo.setUser_Img(Profile_Modify_Activity.this, response.body().getValue().get(0).getThumbnailPath());
                        Toast.makeText(Profile_Modify_Activity.this, "프로필 이미지가 수정되었습니다.", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(Profile_Modify_Activity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<OneLogin_ListModel> call, Throwable t) {
                    Toast.makeText(Profile_Modify_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
    /**
     * Changes the nickname on the member service using the stored one-user key. With no key,
     * SearchUserId first obtains the key and then calls back into this method.
     */
    void SaveOneIDProfile()
    {
        if( TextUtils.isEmpty(SaveInfo.getOneUserKey(this)))
        {
            SearchUserId();
        }else {

            String NickName = "";
            if (TextUtils.isEmpty(editText_NickName.getText().toString().trim()))
                NickName = "";
            else
                NickName = editText_NickName.getText().toString().trim();

            // The timestamp is in seconds; for example, 12345678 ms becomes "12345".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // User_NickName is an unreassigned copy, so the anonymous callback can capture it.
            String User_NickName = NickName;
            String userkey = null;
            try {
                // The key is AES-encoded with the timestamp, and the same timestamp is sent with
                // the request. If encoding throws InternalException, no request is made.
                userkey = AES256.AES_Encode(SaveInfo.getOneUserKey(this), timestamp);
                OneLogin_RestfulAdapter.getInstance("https://api.member-service.example:28443").call_OneID_ChangeMember("YOUR_APP_ID", userkey, NickName, timestamp).enqueue(new Callback<OneLogin_ValueModel>() {
                    @Override
                    public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                        // A missing body, such as on an HTTP error, shows the response's status
                        // message.
                        if (response.body() == null) {
                            Toast.makeText(Profile_Modify_Activity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A "true" value stores the new nickname locally before closing, so other
                        // screens read the updated name.
                        if (response.body().getValue().equals("true")) {

                            SaveInfo.setUser_Nick(Profile_Modify_Activity.this, User_NickName);
                            Toast.makeText(Profile_Modify_Activity.this, "프로필 수정이 완료되었습니다.", Toast.LENGTH_LONG).show();
                            // finish does not end this method, so MyPageActivity is still
                            // started.
                            finish();
                            Intent intent = new Intent(Profile_Modify_Activity.this, MyPageActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(Profile_Modify_Activity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                        Toast.makeText(Profile_Modify_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (InternalException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Looks up the one-user key for the current user id and country, stores it, and then retries
     * SaveOneIDProfile.
     */
    void SearchUserId()
    {
        // An empty country code is replaced and saved as "KR" before the lookup, so later calls
        // reuse it.
        if( TextUtils.isEmpty(SaveInfo.getCountryCode(this)))
        {
            SaveInfo.setCountryCode(this,"KR");
        }
        OneLogin_RestfulAdapter.getInstance("https://api.member-service.example:28443").call_OneID_checkTong("YOUR_APP_ID",SaveInfo.getCountryCode(this), SaveInfo.getUser_Id(this)).enqueue(new Callback<OneLogin_Model>() {
            @Override
            public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {
                if (response.body() == null || response.body().getResult().equals("false")) {
                    Toast.makeText(Profile_Modify_Activity.this, "유저키를 불러오는데 실패했습니다", Toast.LENGTH_SHORT).show();
                } else {
                    // The key is saved to SaveInfo before SaveOneIDProfile runs, so that call
                    // finds it non-empty and does not loop back here.
                    userkey = response.body().getValue().getUserkey();
                    SaveInfo.setOneUserKey(Profile_Modify_Activity.this,userkey);
                    SaveOneIDProfile();
                }
            }
            @Override
            public void onFailure(Call<OneLogin_Model> call, Throwable t) {
                // On network failure the progress dialog is dismissed and a failure toast is
                // shown, with no retry.
                setProgressDialog(false);
                String Str = t.getMessage();
                Toast.makeText(Profile_Modify_Activity.this, "유저키를 불러오는데 실패했습니다", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
