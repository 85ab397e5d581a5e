/*
 * Lets the signed-in user edit their nickname, profile picture and introduction, and saves them to
 * two backends. On start, the screen reads the user key, then sends two independent requests: one
 * fills the introduction text, the other fills the nickname and picture. Confirm runs a chain in
 * which each step starts only from the previous step's success callback: a nickname change, then
 * an image upload or reuse of the cached image URL, then a writer-info save that closes the screen
 * on success. If the nickname field is blank, confirm skips the nickname step, and does anything
 * only when a new picture has been picked. The picked picture is passed from onActivityResult to
 * the upload step through the `image` field.
 */
package com.brivetia.newstong.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.github.dhaval2404.imagepicker.ImagePicker
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidResetProfileBinding
import com.brivetia.newstong.dto.Myinfo_data
import com.brivetia.newstong.dto.OneLogin_ListModel
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.dto.OneLogin_ValueModel
import com.brivetia.newstong.dto.WriterReturn_data
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fields here are shared between click handlers and Retrofit callbacks, which on Android are
 * delivered on the main thread, so they are read and written without locking.
 */
public class OneLoginResetProfileActivity : BaseActivity() {
    private lateinit var progress: KProgressHUD
    private var mContext: Context? = null
    /**
     * Null means no new picture is pending; uploadImg sends a multipart request only when it is
     * set, and a cancelled picker clears it.
     */
    var image: File? = null
    /**
     * Taken from the "onekey" extra, or from the stored key when the extra is missing or empty;
     * changeMember encodes it and uploadImg sends it as is.
     */
    private var userkey: String? = null
    private var itemposition: Int = 0
    private var DeskId: String? = null
    lateinit var binding: ActivityOneidResetProfileBinding

    private var nickname: String? = null
    private var userimg: String? = null
    private var res: Resources? = null
    private var inputManager: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidResetProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this
        res = resources
        inputManager = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A missing extra and an empty one both fall back to the key kept in SaveInfo.
        userkey = if (TextUtils.isEmpty(intent.getStringExtra("onekey")) || intent.getStringExtra("onekey") === "") {
            SaveInfo.getOneUserKey(mContext)
        } else {
            intent.getStringExtra("onekey")
        }
        DeskId = intent.getStringExtra("DeskId")
        itemposition = intent.getIntExtra("itemPosition", 0)
        // This HUD is not cancellable and only loadProfile shows it; the later steps use
        // setProgressDialog instead.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait")

        // Both requests are started at once and do not wait for each other, so the introduction
        // and nickname can fill in either order.
        newsBookUserInfo()


        loadProfile()
        setUpClickListener()

    }

    /**
     * Asks the one-ID service for this user's profile, using the service name, a normalized
     * country code and the stored user id. On success it fills both nickname views and caches the
     * name and image URL, which uploadImg later falls back to.
     */
    private fun loadProfile() {
        val countryCode = Utils.changeCountryCode(SaveInfo.getCountryCode(this))
        progress.show()
        val mainCall = OneLogin_RestfulAdapter.getInstance(real).call_OneID_checkTong("newstong", countryCode, SaveInfo.getUser_Id(this))
        mainCall.enqueue(object : Callback<OneLogin_Model> {
            override fun onResponse(call: Call<OneLogin_Model>, response: Response<OneLogin_Model>) {
                progress.dismiss()
                if (response.body() != null) {
                    if (!TextUtils.isEmpty(response.body()!!.result)) {
                        setProgressDialog(false)
                        // Success is the string "true" in result; the name and image come from the
                        // nested value, which is dereferenced without a check.
                        if (response.body()!!.result == "true") {
                            userimg = response.body()!!.value!!.profileimg
                            nickname = response.body()!!.value!!.name
                            binding.tvNickname.text = nickname
                            binding.inputNickname.setText(nickname)
                            SaveInfo.setUser_Nick(this@OneLoginResetProfileActivity, nickname)
                            SaveInfo.setUser_Img(this@OneLoginResetProfileActivity, userimg)
                            try {
                                // The profile drawable is shown while loading, on a load error,
                                // and when userimg is null, so the view always shows a picture.
                                Glide.with(mContext!!)
                                        .load(userimg)
                                        .placeholder(R.drawable.profile)
                                        .error(R.drawable.profile)
                                        .fallback(R.drawable.profile)
                                        .into(binding.profileImage)
                            } catch (e: Exception) {
                                e.message
                            }

                        } else {
                            // Code 1021 shows the bare message; any other code is appended to it
                            // so it can be seen.
                            if (response.body()!!.code?.equals("1021") == true) {
                                Toast.makeText(mContext, "네트워크 에러가 발생하였습니다.", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(mContext, "네트워크 에러가 발생하였습니다." + response.body()!!.code, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "네트워크 에러가 발생하였습니다.", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mContext, "네트워크 에러가 발생하였습니다.", Toast.LENGTH_SHORT).show()
                }
            }

            // A transport failure only hides the spinners; the fields keep their layout defaults.
            override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                progress.dismiss()
                setProgressDialog(false)
            }
        })

    }

    private fun setUpClickListener() {
        binding.imageViewBack.setOnClickListener {
            finish()
        }

        binding.profileImage.setOnClickListener {
            val builder = AlertDialog.Builder(mContext!!)
            // The item index picks the source: 0 opens the camera, 1 opens the gallery.
            val items = arrayOf<String>("카메라", "갤러리")
            builder.setItems(items) { dialogInterface, i ->
                when (i) {
                    0 -> {
                        takePhoto()
                    }
                    1 -> {
                        goToAlbum()
                    }
                }
            }
            builder.show()
        }

        // Clearing the field also clears any error; after that, confirm skips the nickname change.
        binding.visiblePwLayout.setOnClickListener {
            binding.inputNickname.error = null
            binding.inputNickname.setText(null)
        }

        binding.confirm.setOnClickListener {
            // Every space is removed, not only the outer ones; for example " Kim Lee " becomes
            // "KimLee". The result is never null, because toString never returns null.
            val enteredNickname: String? = binding.inputNickname.text.toString().trim { it <= ' ' }.replace(" ".toRegex(), "")
            if (enteredNickname != "") {
                changeMember()
            } else {
                // With a blank nickname and no picked image, confirm does nothing.
                image?.let {
                    uploadImg()
                }
            }
        }
    }

    /**
     * Last URI returned by the picker; it is kept only to build `image`.
     */
    var photoUri: Uri? = null

    /**
     * Camera and gallery share one request code, so onActivityResult handles both the same way:
     * the picture is cropped, compressed to about 1024 KB and capped at 1080x1080.
     */
    private fun takePhoto() {
        ImagePicker.with(this)
                .crop()                    //Crop image
                .cameraOnly()            //User can only capture image using Camera
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
                .start(PICK_FROM_IMAGE_PICKER)
    }

    private fun goToAlbum() {
        ImagePicker.with(this)
                .crop()                    //Crop image
                .galleryOnly()            //User can only select image from Gallery
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080
                .start(PICK_FROM_IMAGE_PICKER)
    }


    /**
     * Any result other than OK, including a cancel, drops a picture picked earlier, so confirm
     * will not upload it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            image = null
            return
        }

        if (requestCode === PICK_FROM_IMAGE_PICKER) {
            photoUri = data?.data
            try {
                binding.profileImage.setImageURI(photoUri)
                // The file is built from the URI's path component, and uploadImg reads it as the
                // request body.
                image = photoUri?.path?.let { File(it) }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loads the writer profile. Code 200 sets the write-allowed flag and fills the introduction.
     * The message "user info is empty" clears the flag. Other codes leave the flag as it is. On a
     * transport failure the screen reports OK and closes at once.
     */
    private fun newsBookUserInfo() {

        (PassTong_RestfulAdapter.getInstance().getMyinfo(SaveInfo.getUser_Id(mContext)) as Call<Myinfo_data>).enqueue(object : Callback<Myinfo_data> {
            override fun onFailure(call: Call<Myinfo_data>, t: Throwable) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onResponse(call: Call<Myinfo_data>, response: Response<Myinfo_data>) {
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            if (data.code == 200) {
                                SaveInfo.setWrite_allowable(mContext, true)
                                binding.editTextIntroduce.setText(response.body()!!.data.introduce)
                            } else {
                                val msg = data.message
                                if (msg == "user info is empty") {
                                    SaveInfo.setWrite_allowable(mContext, false)
                                }
                            }
                        }
                    }
                    // OK is set whenever a body arrives, whatever its code.
                    setResult(RESULT_OK)
                }
            }
        })

    }

    /**
     * First step of the save chain: it sends the trimmed nickname with an encoded user key, and on
     * success hands off to uploadImg.
     */
    private fun changeMember() {
        setProgressDialog(true);
        val cont = binding.inputNickname.text.toString().trim().replace(" ", "")
        // Seconds since the epoch, for example 1700000000123 ms becomes "1700000000"; the same
        // string goes into AES_Encode and is also sent as its own parameter.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        try {
            // The key is resolved again from the intent, with the same fallback as in onCreate.
            userkey = if (TextUtils.isEmpty(intent.getStringExtra("onekey")) || intent.getStringExtra("onekey") === "") {
                SaveInfo.getOneUserKey(mContext)
            } else {
                intent.getStringExtra("onekey")
            }


            val usernamekey = AES256.AES_Encode(userkey, timeStamp)
            val changeMember = OneLogin_RestfulAdapter.getInstance(real).call_OneID_ChangeMember("newstong", usernamekey, cont, timeStamp)
            changeMember.enqueue(object : Callback<OneLogin_ValueModel> {
                override fun onResponse(call: Call<OneLogin_ValueModel>, response: Response<OneLogin_ValueModel>) {
                    if (response.body() != null) {
                        setProgressDialog(false);
                        // This call signals success with value equal to "true", not with result;
                        // uploadImg then covers both the picked-image and no-image cases.
                        if (response.body()!!.value == "true") {
                            uploadImg()
                        } else {
                            Toast.makeText(mContext, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        setProgressDialog(false);
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {
                    setProgressDialog(false);
                    Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: InternalException) {
            e.printStackTrace()
        }
    }

    /**
     * Second step: it uploads the picked file when there is one, otherwise it reuses the cached
     * image URL; both paths end in sendNewBookUserInfo.
     */
    private fun uploadImg() {
        setProgressDialog(true);
        var name = ""
        if (image != null) {
            try {
                name = image!!.name
                // The file name is URL-encoded as UTF-8, for example "my pic.jpg" becomes
                // "my+pic.jpg"; if encoding throws, the name stays "".
                name = URLEncoder.encode(name, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // Two plain-text form parts sent with the fixed values "2" and "0".
            val requestID = RequestBody.create("text/plain".toMediaTypeOrNull(), "2")
            val requestMapel = RequestBody.create("text/plain".toMediaTypeOrNull(), "0")

            val filePart = MultipartBody.Part.createFormData(
                    "uploadfile", name,
                    RequestBody.create("image/*".toMediaTypeOrNull(), image!!))
            val call = OneLogin_RestfulAdapter.getInstance(real).call_OneID_UploadImg("newstong", userkey, requestID, requestMapel, filePart)
            call.enqueue(object : Callback<OneLogin_ListModel> {
                override fun onFailure(call: Call<OneLogin_ListModel>, t: Throwable) {
                    setProgressDialog(false);
                    Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<OneLogin_ListModel>, response: Response<OneLogin_ListModel>) {
                    setProgressDialog(false);
                    if (response.body() != null) {
                        if (response.body()!!.result == "true") {
                            // The thumbnail path of the first returned item is cached and passed
                            // on; the list is indexed without checking that it is empty.
                            SaveInfo.setUser_Img(mContext, response.body()!!.value!![0].thumbnailPath)
                            sendNewBookUserInfo(response.body()!!.value!![0].thumbnailPath)
                        } else {
                            Toast.makeText(mContext, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        } else {
            setProgressDialog(false);
            sendNewBookUserInfo(SaveInfo.getUser_Img(mContext))

        }

    }

    /**
     * Last step: it saves nickname, introduction and image URL to the writer service, and on code
     * 200 caches the nickname, sets the shared refresh flag and closes the screen.
     */
    private fun sendNewBookUserInfo(imgUrl: String?) {
        //사용자 정보 저장
        setProgressDialog(true);
        // An empty introduction field is sent as "".
        var intro: String = ""
        if (!TextUtils.isEmpty(binding.editTextIntroduce.text.toString())) {
            intro = binding.editTextIntroduce.text.toString()
        }


        (PassTong_RestfulAdapter.getInstance().setAdd_Writers(SaveInfo.getUser_Id(mContext), binding.inputNickname.text.toString().trim { it <= ' ' }.replace(" ".toRegex(), ""), intro, imgUrl, "", "") as Call<WriterReturn_data>).enqueue(object : Callback<WriterReturn_data> {
            override fun onFailure(call: Call<WriterReturn_data>, t: Throwable) {
                setProgressDialog(false);
                Log.e("ContentValues_onFailure", "getMessage : " + t.message)
            }

            override fun onResponse(call: Call<WriterReturn_data>, response: Response<WriterReturn_data>) {
                setProgressDialog(false);
                if (response.body() != null) {
                    val msg = response.message()
                    Log.d("ContentValues", "isSuccessful : " + response.isSuccessful)
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        // Only code 200 counts as success; the first test adds nothing once code
                        // equals 200.
                        if (data.code != 0 && data.code == 200) {
                            SaveInfo.setUser_Nick(mContext, binding.inputNickname.text.toString().trim { it <= ' ' }.replace(" ".toRegex(), ""))
                            Toast.makeText(mContext, "프로필 수정이 완료되었습니다.", Toast.LENGTH_LONG).show()
                            // Set before finish, so code that checks MyApplication.is_Sub_Refresh
                            // afterwards sees the change.
                            MyApplication.is_Sub_Refresh = true
                            finish()
                        } else {
                            // On failure, the HTTP reason phrase is shown, not the body's message.
                            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
                    }

                }
            }

        })
    }


    companion object {
        /**
         * Request code given to both picker launches and checked in onActivityResult.
         */
        private const val PICK_FROM_IMAGE_PICKER = 100
    }


    var test: String = "https://testapi.example:28443"
    /**
     * Base address passed to every OneLogin_RestfulAdapter.getInstance call in this screen.
     */
    var real: String = "https://api.example:28443"


}
