/*
 * Shows one network image full screen, or a set of card-news images that can be swiped. When the
 * window first gets focus, the image view is measured and the "imgurl" extra is checked. If it
 * contains "cardnews", a JSON list of URLs is loaded, the selected card is shown, and then every
 * card bitmap is decoded into a ViewPager through CustomAdapter. Otherwise DownloadImageTask
 * decodes one downsampled bitmap into the zoomable ImageView. Background tasks and touch handling
 * share cardnewsIdx, the URL and bitmap arrays, loadingDialog and the measured size.
 */
package com.brivetia.newstong.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.brivetia.newstong.R
import com.brivetia.newstong.photoview.PhotoViewAttacher
import com.brivetia.newstong.util.Utils

import java.net.URL

/**
 * 이미지 뷰어
 */

class ImgViewerActivity : Activity() {
    var mContext: Context? = null

    /**
     * Page bitmap for CustomAdapter, used only when cardnewsimgurl is null.
     */
    var newsbitmap: Bitmap? = null
    /**
     * Decoded card images, filled by requestDochandler_bitmap; while null, swipes show the loading
     * dialog instead of moving the pager.
     */
    var cardnewsimgbitmap: Array<Bitmap>? = null
    var cardnewsimgurl: Array<String>? = null
    var listView: ListView? = null

    /**
     * Size of the image view measured in onWindowFocusChanged; it is the target size for
     * downsampling in both the single and the card-news decode.
     */
    var height_i = 0
    var width_i = 0

    var image: ImageView? = null
    var pager: ViewPager? = null
    var mAttacher: PhotoViewAttacher? = null  //사진 확대기로 키우고 줄이고 이런것들

    /**
     * One dialog field is shared by every task and the swipe handler, so each dismiss acts on
     * whichever dialog was created last.
     */
    var loadingDialog: ProgressDialog? = null
    var downloadTask: DownloadImageTask? = null
    /**
     * Stays "A" until the first focus event starts loading, then becomes "B" so later focus
     * changes don't start it again.
     */
    var flag = "A"

    /**
     * Raw screen X at touch down and touch up, compared to tell swipe direction.
     */
    var firstX = 0f
    var lastX = 0f

    /**
     * Index of the card shown, first parsed from imgurl, then moved by swipes.
     */
    var cardnewsIdx = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off the enter animation; finish turns off the exit one the same way.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_imageviewer)

        mContext = this

        val intent = intent
        if (intent != null) {
            intent.getStringExtra("imgurlJson")
        }

        pager = findViewById<View>(R.id.ViewPager) as? ViewPager
        image = findViewById<View>(R.id.ImgViewer) as? ImageView
        // Gives the single ImageView pinch zoom; DownloadImageTask calls update after setting a
        // new bitmap.
        mAttacher = PhotoViewAttacher(image)
    }

    /**
     * Fetches the JSON again and decodes all card bitmaps at the measured size off the main
     * thread, then hides the single image, shows the pager and jumps to cardnewsIdx. Any exception
     * is printed and leaves the array null, so only the dialog is closed.
     */
    fun requestDochandler_bitmap(imgurlJson: String?){
        object: AsyncTask<String, Void, Int>(){
            fun onPreExecute(path: String) {}

            override fun doInBackground(vararg params: String): Int {
                var JsonString : String
                try {
                    JsonString = Utils.stringForUrl (imgurlJson)
                    cardnewsimgbitmap = Utils.parseCardnews_bitmap(JsonString, width_i, height_i)

                    intent!!.getStringExtra("imgurl")

                } catch(e: Exception){ e.printStackTrace() }

                // The result is ignored; onPostExecute checks cardnewsimgbitmap instead.
                return 1
            }

            override fun onPostExecute(result: Int){
                if (cardnewsimgbitmap == null) {
                    loadingDialog?.dismiss()
                    return
                }
                image!!.visibility = View.GONE
                pager!!.visibility = View.VISIBLE

                // The adapter reads the arrays when pages are created, so it is built only after
                // the bitmaps exist.
                val adapter: PagerAdapter = CustomAdapter(getLayoutInflater())
                pager!!.setAdapter(adapter)

                // The dialog here is normally the one DownloadImageTask created when the first
                // card download began.
                loadingDialog!!.dismiss()

                pager!!.setCurrentItem(cardnewsIdx, true)
            }
        }.execute()
    }

    /**
     * Loads the card URL list and the starting index off the main thread. It then shows that one
     * card quickly in the ImageView and starts loading every card bitmap.
     */
    private fun requestDochandler_url(imgurlJson: String?){
        object: AsyncTask<String, Void, Int>(){
            fun onPreExecute(path: String) {}

            override fun doInBackground(vararg params: String): Int {
                var JsonString : String
                try {
                    JsonString = Utils.stringForUrl (imgurlJson)
                    cardnewsimgurl = Utils.parseCardnews(JsonString)

                    // With imgurl ending in "news_3", the text after the first underscore is "3",
                    // giving index 3; a tail that isn't a number throws, is caught and leaves the
                    // index at 0.
                    val imgurl = intent!!.getStringExtra("imgurl")

                    // "_" 뒤의 숫자가 카드뉴스 인덱스
                    cardnewsIdx = imgurl!!.substring(imgurl.indexOf("_") + 1).toInt()

                } catch(e: Exception){ e.printStackTrace() }

                return 1
            }

            override fun onPostExecute(result: Int){
                // A missing list or an index out of range stops here, so neither the card image
                // nor the bitmap batch is loaded.
                val url = cardnewsimgurl?.getOrNull(cardnewsIdx) ?: return
                // Kept in a local variable, so the cancel in onBackPressed reaches only the
                // non-card download.
                val task = DownloadImageTask(image, mAttacher, mContext)
                task.execute(url)

                // Because execute() uses the default serial executor, this batch runs after the
                // single card download ends.
                requestDochandler_bitmap (imgurlJson)
            }
        }.execute();
    }

    override fun onBackPressed() {
        super.onBackPressed()

        loadingDialog?.dismiss()
        // Cancelling the plain-image download keeps its onPostExecute from running.
        downloadTask?.cancel(true)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The view has a size only after layout, so measuring in onCreate would give 0.
        if (hasFocus && flag == "A") {
            height_i = image!!.getHeight()
            width_i = image!!.getWidth()

            val imgurl = intent!!.getStringExtra("imgurl")
            if (!imgurl!!.contains("cardnews")) {
                downloadTask = DownloadImageTask(image, mAttacher, mContext)
                downloadTask!!.execute(imgurl)
            } else
                requestDochandler_url(intent!!.getStringExtra("imgurlJson"))

            flag = "B"
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action

        val screenHeight = windowManager.defaultDisplay.height
        val screenWidth = windowManager.defaultDisplay.width

        // Only down and up are inspected; every other event goes to super, so the pager and the
        // zoom still get moves.
        when (action) {
            MotionEvent.ACTION_DOWN -> firstX = event.rawX

            MotionEvent.ACTION_UP -> {
                val imgurl = intent!!.getStringExtra("imgurl")
                // Swipes are taken over only for card news, and returning true keeps the up event
                // from reaching child views.
                if (imgurl!!.contains("cardnews")) {
                    lastX = event.rawX

                    //-----------------------------------------------------------------------------------
                    //현재터치값이 이전터치값보다 작으면 Right Scroll이라 판단(최소 0까지이기때문에 양수)
                    if (lastX < firstX) {
                        // The finger moved left (for example down at 600, up at 200), so the next
                        // card is chosen.
                        Log.e("MainActivity", "[bruno] Scroll Right ####### ")

                        if (cardnewsimgbitmap != null) {  //카드뉴스 비트맵이 있을 경우
                            // Clamped to the last card: with 5 URLs, index 4 stays at 4.
                            cardnewsIdx++
                            if (cardnewsIdx >= cardnewsimgurl!!.size)
                                cardnewsIdx = cardnewsimgurl!!.size - 1

                            pager!!.setCurrentItem(cardnewsIdx, true)  //Right Scroll

                        } else {  //카드뉴스 비트맵이 없을 경우
                            loadingDialog?.dismiss()
                            // With no bitmaps yet the pager can't move, so a dialog is shown and
                            // the index changes without clamping; the pager jumps to it once
                            // filled.
                            loadingDialog = ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT)
                            loadingDialog!!.setMessage("이미지를 불러오는 중입니다.")
                            loadingDialog!!.setCancelable(true)
                            loadingDialog!!.show()

                            cardnewsIdx++
                        }
                        return true
                    } else if (lastX > firstX) {  //현재터치값이 이전터치값보다 크면 Left Scroll이라 판단
                        Log.e("MainActivity", "[bruno] Scroll Left !!!!!! ")

                        if (cardnewsimgbitmap != null) {  //카드뉴스 비트맵이 있을 경우
                            // The finger moved right, so the previous card is chosen; the index is
                            // clamped so it can't go below 0.
                            cardnewsIdx--
                            if (cardnewsIdx <= 0)
                                cardnewsIdx = 0

                            pager!!.setCurrentItem(cardnewsIdx, true)  //Left Scroll

                        } else {  //카드뉴스 비트맵이 없을 경우
                            loadingDialog?.dismiss()
                            loadingDialog = ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT)
                            loadingDialog!!.setMessage("이미지를 불러오는 중입니다.")
                            loadingDialog!!.setCancelable(true)
                            loadingDialog!!.show()

                            cardnewsIdx--
                        }
                        return true
                    }
                }
            }
        }
        // A tap with equal X positions, or any non-card image, falls through to normal dispatch.
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes any touch that no child handled.
        return true
    }

    /**
     * One page per card URL, each showing the bitmap at the same position, so the bitmap array
     * must be at least as long as the URL list.
     */
    inner class CustomAdapter(var inflater: LayoutInflater) : PagerAdapter() {
        override fun getCount(): Int {
            // With no URL list there is a single page for newsbitmap.
            return if (cardnewsimgurl == null)
                1
            else
                cardnewsimgurl!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.viewpager_childview, null)

            val img = view.findViewById<View>(R.id.img_viewpager_childimage) as ImageView

            if (cardnewsimgurl == null)
                img.setImageBitmap(newsbitmap)
            else
                img.setImageBitmap(cardnewsimgbitmap!![position])

            // The view is also the key object, which isViewFromObject matches by identity.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(v: View, obj: Any): Boolean {
            return v === obj
        }
    }

    /**
     * Downloads one image, decodes it at a reduced size near the measured view size, and shows it
     * in the ImageView with a loading dialog while it runs.
     */
    inner class DownloadImageTask(var bmImage: ImageView?, var photoviewattacher: PhotoViewAttacher?, var mContext: Context?) : AsyncTask<String, Void, Bitmap>() {

        override fun onPreExecute() {
            loadingDialog = ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT)
            loadingDialog!!.setMessage("이미지를 불러오는 중입니다.")
            loadingDialog!!.setCancelable(true)
            loadingDialog!!.show()
            super.onPreExecute()
        }

        /**
         * Decodes in two passes: the first reads only the dimensions, and the second decodes at a
         * reduced sample size.
         */
        override fun doInBackground(vararg urls: String): Bitmap? {
            val urldisplay = urls[0]
            var bitmap: Bitmap? = null

            val option = BitmapFactory.Options()
            try {
                option.inJustDecodeBounds = true
                FirebasePerfUrlConnection.openStream(URL(urldisplay)).use { BitmapFactory.decodeStream(it, null, option) }
                val photoW = option.outWidth
                val photoH = option.outHeight

                // For a 4000x3000 photo in a 1000x700 view, min(4, 4) is 4, and adding 1 gives 5.
                // A photo smaller than the view divides to 0 and becomes 1, full size.
                var scaleFactor = Math.min(photoW / width_i, photoH / height_i)
                scaleFactor += 1

                option.inJustDecodeBounds = false
                option.inSampleSize = scaleFactor

                // The first decode used up its stream, so the URL is opened a second time.
                bitmap = FirebasePerfUrlConnection.openStream(URL(urldisplay)).use { BitmapFactory.decodeStream(it, null, option) }
            } catch (e: Exception) {
                val errorMessage = e.message ?: e.toString()
                Log.e("Error", errorMessage)
                e.printStackTrace()
            }

            // Null after any failure, which leaves the ImageView blank.
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            // Also used for the first card in card-news mode, so the single image is shown and the
            // pager is hidden until the bitmaps are ready.
            image!!.visibility = View.VISIBLE
            pager!!.visibility = View.GONE

            image!!.setImageBitmap(result)
            photoviewattacher?.update()

            // May close a newer dialog that the swipe handler created while this download was
            // running.
            loadingDialog!!.dismiss()
        }
    }
}
