/*
 * Shows a swipeable, zoomable gallery of news images. onCreate reads a request key, a start
 * offset, a title and a case number from the intent. getImg then fetches the image list from one
 * of two endpoints while a progress HUD is shown. The result is wrapped in ViewPagerAdapter, which
 * holds either general news items or book image entries depending on the case. The adapter rotates
 * page indices so the first page shows the item at the start offset, and each page is labeled with
 * a 1-based index out of the total.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.CustomViewPager;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageSwape_Activity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private Context mContext;
    /**
     * Request key sent to whichever endpoint getImg calls.
     */
    private int ntseq;
    /**
     * Index of the item shown on the first page; the adapter offsets every page by it.
     */
    private int ntposition;
    private String ntTitle;
    /**
     * A value of 1 selects the book image endpoint and item type; any other value selects the
     * general one.
     */
    private int newsCase = 0;
    private News_data data;
    private KProgressHUD progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_swipe);
        mContext = this;

        //API 호출에 사용될 변수
        ntseq = getIntent().getIntExtra("ntseq", 0);
        ntposition = getIntent().getIntExtra("ntposition", 0);
        ntTitle = getIntent().getStringExtra("ntTitle");
        data = (News_data) getIntent().getSerializableExtra("dataset");

        // A missing extra defaults to 0, which takes the general image path.
        newsCase = getIntent().getIntExtra("num", 0);
        // Binding has to happen before getImg, because its callbacks set the adapter on viewPager.
        ButterKnife.bind(this);

        // Not cancellable, so the spinner stays until a callback hides it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        getImg(newsCase);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void getImg(int newsCase) {
        setProgressDialog(true);
        if (newsCase == 1) {
            // This endpoint takes the key as a string, while the other takes it as an int.
            RestfulAdapter.getInstance().getetNewsTongImageList(Integer.toString(ntseq)).enqueue(new Callback<ArrayList<News_data.NewsTongImageList>>() {
                @Override
                public void onResponse(Call<ArrayList<News_data.NewsTongImageList>> call, Response<ArrayList<News_data.NewsTongImageList>> response) {
                    setProgressDialog(false);

                    ArrayList<News_data.NewsTongImageList> result = response.body();
                    // A null body, as for an error status, becomes an empty list so the pager
                    // shows zero pages.
                    if (result == null) result = new ArrayList<>();

                    //리스트 처리
                    viewPager.setAdapter(new ImageSwape_Activity.ViewPagerAdapter(mContext, ntTitle, result, newsCase));
                }

                @Override
                public void onFailure(Call<ArrayList<News_data.NewsTongImageList>> call, Throwable t) {
                    setProgressDialog(false);
                    t.getMessage();
                    Toast.makeText(mContext, "Failed to load images", Toast.LENGTH_SHORT).show();
                }
            });
        } else {

            RestfulAdapter.getInstance().getImg(ntseq).enqueue(new Callback<ArrayList<News_data>>() {
                @Override
                public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {
                    setProgressDialog(false);

                    ArrayList<News_data> result = response.body();

                    //리스트 처리
                    viewPager.setAdapter(new ImageSwape_Activity.ViewPagerAdapter(mContext, result, newsCase));
                }

                @Override
                public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                    setProgressDialog(false);
                    t.getMessage();
                }
            });

        }
    }

    public void setProgressDialog(boolean isShow) {
        // Runs on the UI thread and skips the HUD change once the activity is finishing, so show
        // or dismiss is not called on a window being torn down.
        runOnUiThread(() -> {
           if (!isFinishing()) {
               if (isShow)
                   progress.show();
               else
                   progress.dismiss();
           }
        });
    }


    /**
     * Only one of the two lists is set, by the constructor matching the case; getCount reads the
     * list selected by newCase.
     */
    protected class ViewPagerAdapter extends PagerAdapter {

        private Context context;

        private List<News_data> imageList;
        private List<News_data.NewsTongImageList> bookList;
        private int newCase;
        private String title;

        public ViewPagerAdapter() {
        }

        public ViewPagerAdapter(Context context, List<News_data> imageList, int i) {
            this.context = context;
            this.newCase = i;
            this.imageList = imageList;
        }

        public ViewPagerAdapter(Context context, String ntTitle, List<News_data.NewsTongImageList> result, int newsCase) {
            this.context = context;
            // A null title becomes an empty string before it is shown on each page.
            this.title = ntTitle == null ? "" : ntTitle;
            this.newCase = newsCase;
            this.bookList = result;
        }

        @Override
        public int getCount() {
            if (newCase == 1)
                return bookList.size();
            else
                return imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            try {

                LayoutInflater inflater = LayoutInflater.from(context);

                ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_view_pager, container, false);

                PhotoView imageView = (PhotoView) layout.findViewById(R.id.imageView);
                TextView imgTitle = (TextView) layout.findViewById(R.id.imageTitle);
                TextView tv_count = (TextView) layout.findViewById(R.id.tv_count2);
                final Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                int widthPixels = outMetrics.widthPixels;
                int heightPixels = outMetrics.heightPixels;

                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Branches on the activity's newsCase, the same value getImg passed in as newCase.
                if (newsCase == 1) {
                    //인텐드로 넘어온 포지션이 디폴트일때
                    if (ntposition == 0) {
                        tv_count.setText(position + 1 + "/" + bookList.size());
                        imgTitle.setText(title);
                        // Picasso loads the URL asynchronously into the PhotoView, which supplies
                        // pinch zoom.
                        Picasso.with(mContext).load(bookList.get(position).getImageUrl()).into(imageView);
                        //넘어온 포지션이 디폴트가 아닐때
                    } else if (ntposition + position < bookList.size()) {
                        tv_count.setText((ntposition + position) + 1 + "/" + bookList.size());
                        imgTitle.setText(title);
                        Picasso.with(mContext).load(bookList.get(position + ntposition).getImageUrl()).into(imageView);

                    } else { //그외는 디폴트
                        // Past the end, the index wraps by subtracting the size: page 2 gives 3 +
                        // 2 - 5 = 0, so item 0 is labeled 1/5, and every item appears once.
                        tv_count.setText((ntposition + position - bookList.size()) + 1 + "/" + bookList.size());
                        imgTitle.setText(title);
                        Picasso.with(mContext).load(bookList.get(ntposition + position - bookList.size()).getImageUrl()).into(imageView);

                    }
                } else {
                    //인텐드로 넘어온 포지션이 디폴트일때
                    if (ntposition == 0) {
                        tv_count.setText(position + 1 + "/" + imageList.size());
                        imgTitle.setText(imageList.get(position).getTitle());
                        Picasso.with(mContext).load(imageList.get(position).getImgUrl()).into(imageView);
                        //넘어온 포지션이 디폴트가 아닐때
                    } else if (ntposition + position < imageList.size()) {
                        tv_count.setText((ntposition + position) + 1 + "/" + imageList.size());
                        imgTitle.setText(imageList.get(ntposition + position).getTitle());
                        Picasso.with(mContext).load(imageList.get(position + ntposition).getImgUrl()).into(imageView);

                    } else { //그외는 디폴트
                        // Here the index does not wrap: with 5 items and ntposition 3, page 2
                        // shows item 2 labeled 2/5 and page 4 shows item 4 labeled 4/5.
                        tv_count.setText(position + "/" + imageList.size());
                        imgTitle.setText(imageList.get(position).getTitle());
                        Picasso.with(mContext).load(imageList.get(position).getImgUrl()).into(imageView);
                    }
                }
                // The layout itself is returned as the page key, which isViewFromObject matches by
                // identity and destroyItem removes.
                container.addView(layout);
                return layout;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


}
