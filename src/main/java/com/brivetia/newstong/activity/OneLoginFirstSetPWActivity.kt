/*
 * Takes a first password entry and, once Utils.passwordValidate accepts it, forwards it to
 * OneLoginSecondSetPwActivity together with the extras this screen received. onCreate copies the
 * "onekey", "code", "realnub", "nickname" and "userimg" extras into fields, and the Next click
 * writes them back under the same keys, adding "pw". A toggle control switches the password field
 * between hidden and visible text and swaps its eye icon.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidFirstsetpwBinding
import com.brivetia.newstong.util.Utils

class OneLoginFirstSetPWActivity : BaseActivity() {
    private val TAG = this.javaClass.simpleName
    private var mContext: Context? = null
    private var pw: String? = null
    lateinit var binding: ActivityOneidFirstsetpwBinding
    private lateinit var inputManager: InputMethodManager
    private var userkey: String? = null
    private var code: String? = null
    private var phone_nub: String? = null
    private var nickname: String? = null
    private var userimg: String? = null
    private var progress: KProgressHUD? = null
    /**
     * Holds only inputPassword1; the toggle loops over it, and changeImage reads element 0 to pick
     * the icon.
     */
    private var editTexts: Array<EditText>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidFirstsetpwBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this@OneLoginFirstSetPWActivity
        // The password field gets focus as soon as the screen opens.
        binding.inputPassword1.requestFocus()
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        userkey = intent.getStringExtra("onekey")
        code = intent.getStringExtra("code")
        phone_nub = intent.getStringExtra("realnub")
        nickname = intent.getStringExtra("nickname")
        userimg = intent.getStringExtra("userimg")

        editTexts = arrayOf(
            binding.inputPassword1
        )
        progress = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")
        setUpClickListener()
    }

    private fun setUpClickListener() {
        binding.btnNext.setOnClickListener {
            pw = binding.inputPassword1.text.toString()
            // A rejected password only shows a toast, and the user stays on this screen to retry.
            if (!Utils.passwordValidate(pw)) {
                Toast.makeText(mContext, "6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT).show()
            } else {
                // Assigning intent replaces this activity's own intent through setIntent, so any
                // later read of intent here returns this outgoing one.
                intent = Intent(mContext, OneLoginSecondSetPwActivity::class.java)
                intent.putExtra("pw", pw)
                intent.putExtra("onekey", userkey)
                intent.putExtra("code", code)
                intent.putExtra("realnub", phone_nub)
                intent.putExtra("nickname", nickname)
                intent.putExtra("userimg", userimg)
                startActivity(intent)
            }
        }
        binding.imageViewBack.setOnClickListener { finish() }
        binding.visiblePwLayout.setOnClickListener {
            // The click handler runs on the UI thread, so runOnUiThread executes changeImage at
            // once, before the type switch below. The icon therefore follows the old state: a
            // hidden field shows btn_hide_off, then becomes visible.
            changeImage()
            if (editTexts != null) {
                for (i in editTexts!!.indices) {
                    // Only the exact text-plus-password flag pair counts as hidden; any other
                    // input type, including visible password, falls to the hidden branch.
                    if (editTexts!![i].inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) { //hidden
                        editTexts!![i].inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD //visible
                    } else {
                        editTexts!![i].inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD //hidden
                    }
                    // Moves the cursor to the end of the text after the input type changes, e.g.
                    // index 8 for an eight-character password.
                    editTexts!![i].setSelection(editTexts!![i].getText().length)
                }
            }
        }
    }

    private fun changeImage() {
        runOnUiThread(java.lang.Runnable {
            if (editTexts != null) {
                if (editTexts!![0] != null && editTexts!![0].getInputType() == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.visiblePw.setImageResource(R.drawable.btn_hide_off)
                } else {
                    binding.visiblePw.setImageResource(R.drawable.btn_hide_on)
                }
            }
        })
    }



}
