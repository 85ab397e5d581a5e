/*
 * Shows one image full screen, taken from the "imgurl" intent extra, either as a single zoomable
 * bitmap or as a swipeable pager of card-news pages. onCreate only wires up the views and the
 * dialog. Loading starts on the first window focus, because only then does the ImageView have a
 * laid-out size for downsampling. A plain URL goes through DownloadImageTask into the
 * PhotoViewAttacher. A URL containing "cardnews" fetches a list by "ntSeq", stores it in
 * cardNews_Img and hands it to CustomAdapter, which reads that shared field for its count and its
 * pages.
 */
package com.brivetia.newstong.activity;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.CardNews_Img;
import com.brivetia.newstong.photoview.PhotoViewAttacher;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.Util;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImgViewerActivity2 extends Activity {

    /**
     * Read by CustomAdapter when the card-news list is null or empty.
     */
    Bitmap newsbitmap;
    private ProgressDialog loadingDialog;

    public PhotoViewAttacher mAttacher;

    /**
     * Set to "B" after the first focus gain, so the image is loaded once per activity instance.
     */
    String flag = "A";
    int cardnewsIdx = 0;

    Context mContext;

    /**
     * Laid-out size of the ImageView, captured on first focus and used as the divisor when picking
     * a sample size.
     */
    int width_i;
    int height_i;
    float firstX;
    float lastX;
    ImageView image;
    DownloadImageTask downloadTask;

    Intent intent;

    ViewPager pager;
    String ntSeq = "";

    Bitmap[] cardnewsimgbitmap;
    /**
     * Null until the server call succeeds, which makes CustomAdapter fall back to a single page.
     */
    ArrayList<CardNews_Img> cardNews_Img = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the override in finish, this turns off the enter and exit animations.
        overridePendingTransition(0, 0);

        setContentView(R.layout.activity_imageviewer);
        mContext = this;
        intent = getIntent();


        ntSeq = intent.getStringExtra("ntSeq");

        pager = (ViewPager) findViewById(R.id.ViewPager);
        image = (ImageView) findViewById(R.id.ImgViewer);

        mAttacher = new PhotoViewAttacher(image);
        loadingDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setMessage("이미지를 불러오는 중입니다.");
    }


    /**
     * Runs asynchronously; Retrofit delivers the callbacks later on the main thread, so the
     * surrounding try only covers building and enqueuing the call.
     */
    void Server_News_Image() {
        try {
            Call<ArrayList<CardNews_Img>> call = RestfulAdapter.getInstance().getCardNews_Img(ntSeq);
            call.enqueue(new Callback<ArrayList<CardNews_Img>>() {
                @Override
                public void onResponse(Call<ArrayList<CardNews_Img>> call, Response<ArrayList<CardNews_Img>> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {

                        cardNews_Img = response.body();

                        String imgurl = intent.getStringExtra("imgurl");
                        // The text after the first underscore must be a plain integer: for "..._3"
                        // this gives "3", so the pager opens on page 3.
                        String sub = imgurl.substring(imgurl.indexOf("_") + 1, imgurl.length());
                        cardnewsIdx = Integer.parseInt(sub);

                        // Hides the single-image view so only the pager is visible.
                        image.setVisibility(View.GONE);
                        pager.setVisibility(View.VISIBLE);

                        CustomAdapter cAdapter = new CustomAdapter(getLayoutInflater());
                        pager.setAdapter(cAdapter);
                        // Set after the adapter is attached so the pager knows the page count; an
                        // index past the last page is clamped by ViewPager.
                        pager.setCurrentItem(cardnewsIdx, true);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<CardNews_Img>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }



    /**
     * Builds a bitmap array from cardNews_Img at the view size on a background thread, then
     * switches to the pager and dismisses the loading dialog.
     */
    private void requestDochandler_bitmap(String url) {

        new AsyncTask<String, Void, Integer>() {
            protected void onPreExecute(String url) {
            }

            @Override
            protected Integer doInBackground(String... url) {

                try {
                    cardnewsimgbitmap = Util.parseCardnews_bitmap_up(cardNews_Img, width_i, height_i);

                    String imgurl = intent.getStringExtra("imgurl");
                    String sub = imgurl.substring(imgurl.indexOf("_") + 1, imgurl.length());
                    cardnewsIdx = Integer.parseInt(sub);
                } catch (Exception e) {
                    // Exceptions are swallowed and 1 is still returned, so onPostExecute always
                    // swaps in the pager.
                    e.printStackTrace();
                }

                return 1;
            }

            @Override
            protected void onPostExecute(Integer result) {
                image.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);

                CustomAdapter cAdapter = new CustomAdapter(getLayoutInflater());
                pager.setAdapter(cAdapter);
                loadingDialog.dismiss();
                pager.setCurrentItem(cardnewsIdx, true);

            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling the task keeps its onPostExecute from running after the activity is gone.
        loadingDialog.dismiss();
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }

    }

    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can arrive several times; the flag limits loading to the first time.
        if (hasFocus == true && flag == "A") {
            width_i = image.getWidth();
            height_i = image.getHeight();

            String imgurl = intent.getStringExtra("imgurl");

            // Card-news URLs are recognised only by the substring "cardnews"; anything else is
            // treated as a direct image URL.
            if (!(imgurl.contains("cardnews"))) { //일반 이미지
                downloadTask = new DownloadImageTask(image, mAttacher, mContext);
                downloadTask.execute(imgurl);
            } else { //카드뉴스이미지
                Server_News_Image();
            }

            flag = "B";
        }
    }

    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        Context mContext;
        PhotoViewAttacher photoviewattacher;

        @Override
        protected void onPreExecute() {
            // Replaces the dialog made in onCreate, so onBackPressed and onPostExecute dismiss the
            // one that is actually shown.
            loadingDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
            loadingDialog.setMessage("이미지를 불러오는 중입니다.");
            loadingDialog.setCancelable(true);
            loadingDialog.show();
            super.onPreExecute();
        }

        public DownloadImageTask(ImageView bmImage, PhotoViewAttacher patt, Context context) {
            this.bmImage = bmImage;
            this.photoviewattacher = patt;
            this.mContext = context;
        }


        /**
         * Downloads the image twice: first for its bounds only, then for a downsampled decode.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap bitmap = null;

            BitmapFactory.Options o = new BitmapFactory.Options();
            try {
                // first pass reads only the bounds to pick a sample size
                o.inJustDecodeBounds = true;
                try (InputStream in = new URL(urldisplay).openStream()) {
                    BitmapFactory.decodeStream(in, null, o);
                }
                int width_tmp = o.outWidth;
                int height_tmp = o.outHeight;

                // The sample size follows the axis with less room. For example, a 4000x3000 image
                // in a 1000x1500 view gives min(4, 2) + 1 = 3, which BitmapFactory rounds down to
                // 2. A zero view size throws ArithmeticException, which is caught, and null is
                // returned.
                int scale = Math.min(width_tmp / width_i, height_tmp / height_i) + 1;

                o.inJustDecodeBounds = false;
                o.inSampleSize = scale;
                try (InputStream in = new URL(urldisplay).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in, null, o);
                }

            } catch (Exception e) {
                // On any failure the result is null, and onPostExecute then shows an empty
                // ImageView.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            image.setVisibility(View.VISIBLE);
            pager.setVisibility(View.GONE);
            bmImage.setImageBitmap(result);
            // The attacher must recompute its zoom matrix for the new drawable.
            photoviewattacher.update();
            loadingDialog.dismiss();
        }
    }

    public class CustomAdapter extends PagerAdapter {
        LayoutInflater inflater = null;

        public CustomAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            // An absent or empty list still yields one page. With a null list, that page shows
            // newsbitmap, as it does with an empty list.
            if (cardNews_Img != null && cardNews_Img.size() > 0) {
                // Each list entry is one page, so a position passed to instantiateItem always
                // indexes inside the list.
                return cardNews_Img.size();
            } else {
                return 1;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The child view is both added to the container and returned as the page key, which is
            // why isViewFromObject compares by identity.
            View v = inflater.inflate(R.layout.viewpager_childview, null);
            final ImageView iv = (ImageView) v
                    .findViewById(R.id.img_viewpager_childimage);

            if (cardNews_Img == null || cardNews_Img.isEmpty()) {
                iv.setImageBitmap(newsbitmap);
            } else {

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_menu_gallery);
                // Glide bound to the activity context loads each page's URL with a gallery
                // placeholder and stops when the activity is destroyed.
                Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(cardNews_Img.get(position).getImgurl()).into(iv);

            }

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages that scroll out of the pager's offscreen window are removed here and recreated
            // by instantiateItem.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View v, Object object) {
            return v == object;
        }
    }

}
