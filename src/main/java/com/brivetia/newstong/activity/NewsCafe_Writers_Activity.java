/*
 * Lets the signed-in user register as a writer by entering a nickname and an optional
 * introduction, picking a cropped profile picture and accepting the terms. The picture path goes
 * from the camera or gallery, through the system crop screen, to a JPEG saved on external storage
 * whose path is kept in filePath. Tapping Complete validates the form and then makes three server
 * calls, each started only from the previous call's code-200 reply: a nickname check, a writer
 * registration and the image upload. The last success stores writing permission and the nickname,
 * closes this screen and opens the rich-text editor.
 */
package com.brivetia.newstong.activity;

import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.onegravity.rteditor.demo.RTEditorActivity;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity_dialog.Dialog_terms;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.ImageUp_Return_data;
import com.brivetia.newstong.dto.WriterReturn_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.RealPathUtil;
import com.brivetia.newstong.util.SaveInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.ContentValues.TAG;

public class NewsCafe_Writers_Activity extends Base_AppCompatActivity
{
    ImageView imageView_Back, imageView_Empty, imageView_Terms_Check;
    TextView textView_Terms_detail, textView_Image_Add;
    LinearLayout linearLayout_Terms_Check,linearLayout_Facebook;

    /**
     * Request codes let onActivityResult tell the camera, gallery, crop and terms results apart.
     */
    final int REQ_CAMERA_IMAGE = 100;
    final int REQ_GALLERY_IMAGE = 200;
    final int REQ_CROP_IMAGE = 300;
    final int REQ_TERMS = 400;
    /**
     * File the camera app writes into; it is kept across recreation because the activity can be
     * destroyed while the camera is in front.
     */
    Uri CaptureUri = null;
    EditText editText_Ppt;

    ImageView imageView_FaceBook;
    LinearLayout linearLayout_Twitter = null;
    TextView textView_Id, textView_Complete = null;
    CircleImageView circleImagView_UserPic = null;
    ImageView imageView_Twitter = null;
    EditText editText_NickName = null;

    /**
     * Only onCreate's views and Terms_True/Terms_False change this, so the check mark image and
     * the flag stay in step.
     */
    private boolean Terms_Check = false;
    private boolean isFaceBook = false;
    private boolean isTwitter = false;

    String DeskId = "0";
    int itemposition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the capture target so a camera result that arrives after recreation can still
        // be cropped.
        if (savedInstanceState != null) {
            CaptureUri = savedInstanceState.getParcelable("CaptureUri");
        }
        setContentView(R.layout.activity_newscafe_writers);

        init();
        Click_Event();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("CaptureUri", CaptureUri);
    }

    void init() {

        // Cleared each time this screen opens.
        MyApplication.is_Refresh = false;
        // getStringExtra returns null when the caller passed no DeskId, replacing the "0" default.
        DeskId = getIntent().getStringExtra("DeskId");
        itemposition = getIntent().getIntExtra("itemPosition", 0);

        linearLayout_Terms_Check = findViewById(R.id.linearLayout_Terms_Check);
        textView_Terms_detail = findViewById(R.id.textView_Terms_detail);
        textView_Image_Add = findViewById(R.id.textView_Image_Add);
        textView_Id = findViewById(R.id.textView_Id);
        textView_Complete = findViewById(R.id.textView_Complete);

        circleImagView_UserPic = findViewById(R.id.circleImagView_UserPic);

        imageView_Back = findViewById(R.id.imageView_Back);
        imageView_Empty = findViewById(R.id.imageView_Empty);
        imageView_Terms_Check = findViewById(R.id.imageView_Terms_Check);

        editText_Ppt = findViewById(R.id.editText_Ppt);
        editText_NickName = findViewById(R.id.editText_NickName);

        // The ID comes from stored login data into a TextView, so the user cannot edit it; the
        // nickname is only pre-filled and can be changed.
        textView_Id.setText(SaveInfo.getUser_Id(this));
        editText_NickName.setText(SaveInfo.getUser_Nick(this));
    }

    void Click_Event() {
        textView_Image_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 opens the camera and index 1 the gallery, matching the which checks
                // below.
                String[] items = {"카메라", "갤러리"};
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewsCafe_Writers_Activity.this);
                dialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Take_Picture();
                        } else if (which == 1) {
                            Gallery_Picture();
                        }
                    }
                });
                dialog.show();
            }
        });

        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearLayout_Terms_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Terms_Check) {
                    Terms_False();
                } else {
                    Terms_True();
                }
            }
        });

        textView_Terms_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent_terms = new Intent(NewsCafe_Writers_Activity.this, Dialog_terms.class);
                // The result comes back in onActivityResult; only RESULT_OK turns the terms check
                // on.
                startActivityForResult(Intent_terms, REQ_TERMS);
            }
        });

        textView_Complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Server_ID_NICK_check();

            }
        });
    }
    /**
     * Stays empty until a cropped image has been saved with a non-zero length, which is the image
     * check in Server_ID_NICK_check.
     */
    private String filePath = "";

    /**
     * Reads the form and checks the ID, nickname, image and terms in that order; the first that
     * fails shows a toast and returns before any network call. The introduction is read but not
     * needed to pass.
     */
    void Server_ID_NICK_check() {
        try {
            String User_ID, User_NickName, User_Ppt = "";
            // Each field becomes its trimmed text, or "" when it is blank or only spaces.
            User_ID = TextUtils.isEmpty(textView_Id.getText().toString().trim()) ? "" : textView_Id.getText().toString().trim();
            User_NickName = TextUtils.isEmpty(editText_NickName.getText().toString().trim()) ? "" : editText_NickName.getText().toString().trim();
            User_Ppt = TextUtils.isEmpty(editText_Ppt.getText().toString().trim()) ? "" : editText_Ppt.getText().toString().trim();

            if(TextUtils.isEmpty(User_ID)) {
                Toast.makeText(NewsCafe_Writers_Activity.this, "아이디를 확인할수 없습니다.", Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(User_NickName)) {
                Toast.makeText(NewsCafe_Writers_Activity.this, "필명을 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(filePath)) {
                Toast.makeText(NewsCafe_Writers_Activity.this,"이미지를 등록해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            if(!Terms_Check) {
                Toast.makeText(NewsCafe_Writers_Activity.this, "약관에 동의하여주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Asynchronous; the callback runs later on the main thread, so the registration step
            // starts only after the server accepts the ID and nickname.
            RestfulAdapter.getInstance().setCheck_Id_Nick(User_ID,User_NickName).enqueue(new Callback<WriterReturn_data>() {
                @Override
                public void onResponse(Call<WriterReturn_data> call, Response<WriterReturn_data> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if(response.isSuccessful()) {
                        WriterReturn_data writerReturn_data = response.body();
                        // Only a body code of 200 continues the chain; any other code shows the
                        // server's message in a dialog whose OK button just closes it.
                        if(writerReturn_data.getCode() == 200) {
                            Server_Newscafe_commit();
                        } else {
                            String sc_message = writerReturn_data.getMessage();
                            AlertDialog.Builder  alert_confirm = new AlertDialog.Builder(NewsCafe_Writers_Activity.this);
                            alert_confirm.setTitle("알림");
                            alert_confirm.setMessage(sc_message);
                            alert_confirm.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            alert_confirm.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<WriterReturn_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });

        }catch (Exception e) {
            e.getMessage();
        }
    }

    void Server_MultyPart(final String User_NickName) {
        try {
            File file = new File(filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // The user ID is read from stored login data here rather than from the screen.
            RestfulAdapter.getInstance().uploadImage(SaveInfo.getUser_Id(this),body).enqueue(new Callback<ImageUp_Return_data>() {
                @Override
                public void onResponse(Call<ImageUp_Return_data> call, Response<ImageUp_Return_data> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                    if(response.isSuccessful()) {
                        ImageUp_Return_data imageUpReturn_data = response.body();
                        if(imageUpReturn_data.getCode() == 200) {
                            // Marks the user as allowed to write and stores the nickname that was
                            // sent, which the editor intent below reads back.
                            SaveInfo.setWrite_allowable(NewsCafe_Writers_Activity.this, true);
                            SaveInfo.setUser_NicknameCafe(NewsCafe_Writers_Activity.this, User_NickName);
                            Toast.makeText(NewsCafe_Writers_Activity.this,"뉴스카페 필진에 가입하셨습니다.",Toast.LENGTH_LONG).show();

                            // finish() only schedules closing, so the rest of this callback still
                            // runs and the editor opens in place of this screen.
                            finish();
                            Intent i = new Intent(NewsCafe_Writers_Activity.this, RTEditorActivity.class);
                            i.putExtra("userid", SaveInfo.getUser_Id(NewsCafe_Writers_Activity.this));
                            i.putExtra("nickname", SaveInfo.getUser_NicknameCafe(NewsCafe_Writers_Activity.this));
                            startActivity(i);
                            MyApplication.All_Setting_Init = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ImageUp_Return_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });

        }catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Second step: re-reads the form and registers the writer; a code-200 reply starts the image
     * upload with the nickname sent here.
     */
    void Server_Newscafe_commit() {
        try {
            String User_ID, User_NickName, User_Ppt = "", User_Cellphone_number, User_MetaID;
            User_ID = TextUtils.isEmpty(textView_Id.getText().toString().trim()) ? "" : textView_Id.getText().toString().trim();
            User_NickName = TextUtils.isEmpty(editText_NickName.getText().toString().trim()) ? "" : editText_NickName.getText().toString().trim();
            User_Ppt = TextUtils.isEmpty(editText_Ppt.getText().toString().trim()) ? "" : editText_Ppt.getText().toString().trim();

            // Copied into a final local so the anonymous callback can pass it on.
            final String user_name = User_NickName;

            User_Cellphone_number = "";
            User_MetaID = "";

            // The fourth argument, the phone number and the meta ID are all sent as "".
            RestfulAdapter.getInstance().setAdd_Writers(User_ID,User_NickName,User_Ppt,"",User_Cellphone_number,User_MetaID).enqueue(new Callback<WriterReturn_data>() {
                @Override
                public void onResponse(Call<WriterReturn_data> call, Response<WriterReturn_data> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if(response.isSuccessful()) {
                        WriterReturn_data writerReturn_data = response.body();
                        if(writerReturn_data.getCode() == 200) {
                            Server_MultyPart(user_name);
                        }
                    }
                }

                @Override
                public void onFailure(Call<WriterReturn_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Does nothing when no app can handle image capture. Otherwise it points the camera at a
     * timestamped file in external storage, for example tmp_1700000000000.jpg, and keeps that Uri
     * for the crop step.
     */
    void Take_Picture() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (i.resolveActivity(getPackageManager()) != null) {
            String url = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
            CaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), url));
            i.putExtra(MediaStore.EXTRA_OUTPUT, CaptureUri);
            startActivityForResult(i, REQ_CAMERA_IMAGE);
        }
    }

    /**
     * Opens a picker over the shared image store; the chosen item's Uri comes back as
     * data.getData().
     */
    void Gallery_Picture() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType(MediaStore.Images.Media.CONTENT_TYPE);
        i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQ_GALLERY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancel ends here, including leaving the terms screen without RESULT_OK, so the terms
        // flag is then left as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQ_CAMERA_IMAGE) {
            // The camera returns no Uri of its own, so the stored capture target is what gets
            // cropped.
            Crop_Start(CaptureUri);
        } else if (requestCode == REQ_GALLERY_IMAGE) {
            Crop_Start(data.getData());
        } else if (requestCode == REQ_CROP_IMAGE) {
            // The crop screen's output is located through its returned Uri; if no real path can be
            // found, no bitmap is decoded and filePath keeps its old value.
            String realPath = RealPathUtil.getRealPath(this, data.getData());
            Bundle bundle = data.getExtras();
            // Each crop gets a new timestamped name, so an earlier saved picture is not
            // overwritten.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NeswTong/"
                    + System.currentTimeMillis() + ".jpg";

            Bitmap bitmap = TextUtils.isEmpty(realPath) ? null : BitmapFactory.decodeFile(realPath);
            if (bitmap != null) {
                circleImagView_UserPic.setImageBitmap(bitmap);

                imageView_Empty.setVisibility(View.GONE);
                circleImagView_UserPic.setVisibility(View.VISIBLE);

                // filePath changes only when the write produced a non-empty file; a failed save
                // leaves the earlier image, if any, in use.
                CropImage_Save(bitmap, path);
                if (new File(path).length() > 0) {
                    filePath = path;
                }
            }

            // Deletes the temporary camera file after cropping, whether or not the crop was
            // decoded; it also runs after a gallery pick if an earlier capture Uri is still held.
            if (CaptureUri != null && CaptureUri.getPath() != null) {
                File f = new File(CaptureUri.getPath());
                if (f.exists()) {
                    f.delete();
                }
            }
        } else if (requestCode == REQ_TERMS) {
            // Returning from the terms screen with RESULT_OK counts as agreeing.
            Terms_True();
        }
    }

    /**
     * Asks the system crop screen for a square 1:1 crop scaled to 400 by 400 pixels; its result
     * arrives under REQ_CROP_IMAGE.
     */
    void Crop_Start(Uri URI) {
        Intent i = new Intent("com.android.camera.action.CROP");
        i.setDataAndType(URI, "image/*");
        i.putExtra("outputX", 400);
        i.putExtra("outputY", 400);
        i.putExtra("aspectX", 1);
        i.putExtra("aspectY", 1);
        i.putExtra("scale", true);
        i.putExtra("retun-data", true);
        startActivityForResult(i, REQ_CROP_IMAGE);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to path and asks the media scanner to index the
     * file. Errors are only printed, so the caller checks the file length to see whether the write
     * worked.
     */
    private void CropImage_Save(Bitmap bitmap, String path) {
        String folder_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NeswTong";
        File folder = new File(folder_path);
        // mkdir creates just this one folder level, whose parent is the external storage root.
        if (!folder.exists()) {
            folder.mkdir();
        }

        File file = new File(path);
        try {
            file.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            bos.flush();
            bos.close();

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag and the checked image together.
     */
    void Terms_True() {
        Terms_Check = true;
        imageView_Terms_Check.setImageResource(R.drawable.edit_checked);
    }

    void Terms_False() {
        Terms_Check = false;
        imageView_Terms_Check.setImageResource(R.drawable.edit_uncheck);
    }
}
