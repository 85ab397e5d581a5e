/*
 * Plays a video stream URL in a Vitamio VideoView. onCreate reads the "url" and "isLive" extras,
 * sizes the view through changeScreen and passes the URL to playfunction, which starts playback
 * and installs the player callbacks. For live streams, timehandler fires ten minutes later and
 * calls Server_NewsCafe_Live, which asks the server through Retrofit whether the broadcast is over
 * and either closes the activity or schedules the next check. Static fields share the screen size,
 * the video dimensions and the resume position: onPause saves the position and onResume seeks back
 * to it for on-demand video. After the first info event, mHandlerduration re-runs changeScreen in
 * a timed burst so the layout settles on the real video size.
 */
package com.brivetia.newstong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.NewsCafeLive_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayer extends Activity {

    private final static int SOFTBUTTONS_DP = 50;
    /**
     * Title-bar height in dp. The portrait fallback in changeScreen converts it to pixels and
     * subtracts it from the screen height before halving.
     */
    private final static int TOP_TITLE_DP = 40;
    /**
     * Last raw touch coordinates seen by touchHandler. Each move event scrolls by the difference
     * from these values.
     */
    protected static int currentX;
    protected static int currentY;
    private final static int INPUT_TRANS_DP = 50;
    private static final String TAG = "VideoPlayer";
    /**
     * Cached display size, refreshed on every changeScreen call. Only the height is read, in the
     * portrait fallback.
     */
    static int lcd_height;
    static int lcd_width;
    static RelativeLayout rl_video;
    static FrameLayout video_frame;
    public static TabHost tabHost;
    /**
     * Filled in onPrepared and zero until then. While either dimension is zero, changeScreen uses
     * the fallback portrait size instead of the aspect-ratio size.
     */
    static float videoWidth, videoHeight, videoDuration;
    /**
     * Static, so it outlives a recreated activity. onCreate resets it only on a fresh launch with
     * no saved state.
     */
    static long stopPosition;
    static DisplayMetrics metrics;
    RelativeLayout rl_title1, ll_title1;
    public static String vodUri = "";
    public static String liveUri = "";
    static ScrollView scrollView;
    private TimerTask finishtime, second;
    MediaController controller;
    static HorizontalScrollView horizontalScrollView;
    public TextView tv_test;
    public static String testvideotype = "";
    public ProgressBar progress;
    private RelativeLayout relativeLayout_ttcoin;
    public static boolean islivehls = true;
    public static boolean isvodhls = false;
    private VideoView mVideoView;
    private String url = "", path;
    /**
     * Extra pixels added per step of sclickcount in portrait sizing.
     */
    static int COUNT_GAP = 60;
    /**
     * Reset to 0 in onCreate. At 0 every COUNT_GAP term in changeScreen adds nothing.
     */
    int sclickcount = 0;
    private static int curVodidx = 0;
    boolean isFirst = true;
    boolean isTouchvideoview = false;
    RelativeLayout relativeLayout_rotate;
    private int mFlag = 0;
    /**
     * Counter for the resize burst, sent as the message code to mHandlerduration. At 0,
     * changeScreen also detaches the media controller.
     */
    private int mFlagscreen = 0;
    private Handler mHandler, mHandlerduration;
    private final Handler mhandlervodchat = new Handler();

    /**
     * True for on-demand video, meaning any "isLive" extra other than "true". onPause keeps the
     * playback position only when this is true.
     */
    public static boolean isvod = false;
    public String isChatwithUrl = "";
    /**
     * Becomes true at the first info event and gates the exit dialog on the back key.
     */
    public boolean isfinishAsync = false;
    /**
     * Set in onDestroy so that a server reply arriving late does not schedule another live check.
     */
    private boolean mDestroyed = false;

    /**
     * Tracks which orientation the rotate button forced last. The first tap forces landscape.
     */
    boolean rotate_toggle = false;
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        MyApplication.is_Refresh=false;
        Vitamio.isInitialized(getApplicationContext());
        lcd_height = getWindowManager().getDefaultDisplay().getHeight();
        lcd_width = getWindowManager().getDefaultDisplay().getWidth();
        metrics = getResources().getDisplayMetrics();
        setContentView(R.layout.videoplayer);
        isvodhls = false;
        islivehls = true;
        // The "isLive" extra must be present, or this call throws a NullPointerException.
        isvod = !getIntent().getStringExtra("isLive").equals("true");
        // A recreated activity keeps the static stopPosition so onResume can seek back to it.
        if (icicle == null) stopPosition = 0;
        isFirst=true;
        controller = new MediaController(this);

        sclickcount = 0;
        curVodidx = 0;
        isfinishAsync=false;
        mVideoView = (VideoView) findViewById(R.id.vitamio_videoView);
        rl_video=(RelativeLayout)findViewById(R.id.rl_video);
        ll_title1=(RelativeLayout)findViewById(R.id.ll_title1);
        rl_title1=(RelativeLayout)findViewById(R.id.rl_title1);
        progress = (ProgressBar) findViewById(R.id.progress);
        relativeLayout_rotate=(RelativeLayout)findViewById(R.id.relativeLayout_rotate);
        relativeLayout_rotate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!rotate_toggle)
                {
                    VideoPlayer.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rotate_toggle=true;
                }
                else
                {
                    VideoPlayer.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rotate_toggle=false;
                }
            }
        });
        // The title bar is hidden when the activity opens in landscape. In portrait the layout's
        // own visibility is left as it is.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
        {

        }
        else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
        {
            rl_title1.setVisibility(View.GONE);

        }

        relativeLayout_ttcoin=(RelativeLayout)findViewById(R.id.relativeLayout_ttcoin);
        relativeLayout_ttcoin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
            }
        });

        // The "url" extra is required; without it this line throws.
        url=getIntent().getStringExtra("url").toString();

        Log.e(TAG,"[dev] VideoPlayer url = "+url);

        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                Log.e("MenuListFragment", "[dev] handleMessage() finish..... msg.what => " + msg.what + " ~~~~~~~");

            }
        };
        // Each message with code 0 to 40 re-runs changeScreen and posts the next code 100 ms
        // later. onInfo starts the chain with code 0, so there are 41 resizes, and code 41 hides
        // the spinner about 4.1 s after the first info event. The first pass sees mFlagscreen at 0
        // and detaches the controller before the increment.
        mHandlerduration = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what <= 40) {
                    changeScreen(sclickcount);
                    rl_video.setVisibility(View.VISIBLE);
                    mFlagscreen++;
                    mHandlerduration.sendEmptyMessageDelayed(mFlagscreen, 100);
                } else {
                    Log.e(TAG,"[dev] mHandlerduration() ~~~~~~~ mFlagscreen=>"+mFlagscreen);
                    progress.setVisibility(View.GONE);
                    mFlagscreen = 0;
                }
            }
        };

        if (getIntent().getStringExtra("isLive").equals("true"))
        {

            Log.e("VideoPlayer", "[dev] handleMessage 1");
            // For live streams, the first end-of-broadcast check runs 600,000 ms (ten minutes)
            // after launch.
            timehandler.sendEmptyMessageDelayed(0, 1000*60*10);

        }

        playfunction(url);

    }

    /**
     * Assigned in an instance initializer, so it exists before onCreate runs. Every message it
     * handles triggers one server check, and that check reschedules the next.
     */
    public  Handler timehandler = null;
    {
        timehandler =new Handler(){
            @Override
            public void handleMessage(Message msg) {

                Log.e("VideoPlayer", "[dev] handleMessage 2");
                Server_NewsCafe_Live();
            }
        };
    }

    void playother() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(url), "video/*");
        startActivity(intent);
        finish();
    }

    void playfunction(String videoPath) {

        // The spinner stays visible until the first info event hides it.
        progress.setVisibility(View.VISIBLE);

        Log.e(TAG,"[dev] path=["+videoPath+"]");

        mVideoView.setVideoPath(videoPath);
        // Playback starts without controls. The touch listener attaches the controller only for
        // on-demand video.
        mVideoView.setMediaController(null);
        mVideoView.requestFocus();
        changeScreen(sclickcount);
        mVideoView.start();



        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setPlaybackSpeed(1.0f);
                Log.e(TAG,"[dev] mediaPlayer.getVideoHeight()=["+mediaPlayer.getVideoHeight()+"]");
                Log.e(TAG,"[dev] mediaPlayer.getVideoWidth()=["+mediaPlayer.getVideoWidth()+"]");
                Log.e(TAG,"[dev] mediaPlayer.getAudioTrack()=["+mediaPlayer.getAudioTrack()+"]");
                Log.e(TAG,"[dev] mediaPlayer.getVideoTrack()=["+mediaPlayer.getVideoTrack()+"]");
                Log.e(TAG,"[dev] mediaPlayer.getDuration()=["+mediaPlayer.getDuration()+"]");
                Log.e(TAG,"[dev] mediaPlayer.getMetaEncoding()=["+mediaPlayer.getMetaEncoding()+"]");
                Log.e(TAG,"[dev] mediaPlayer.getVideoAspectRatio()=["+mediaPlayer.getVideoAspectRatio()+"]");
                // These values switch changeScreen from the fallback size to aspect-ratio sizing.
                videoHeight = mediaPlayer.getVideoHeight();
                videoWidth = mediaPlayer.getVideoWidth();
                videoDuration = mediaPlayer.getDuration();
            }
        });

        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e(TAG,"[dev] mVideoView onTouch()");

                // A touch in portrait brings the title bar back. Returning false lets VideoView
                // carry on with its own touch handling.
                if(VideoPlayer.this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
                {
                    rl_title1.setVisibility(View.VISIBLE);
                }

                if(getIntent().getStringExtra("isLive").equals("true")) {
                    mVideoView.setMediaController(null);
                }
                else
                {
                    mVideoView.setMediaController(controller);
                }
                return false;
            }
        });
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"[dev] mVideoView onClick()");

            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.e(TAG,"[dev] mVideoView onCompletion()");
                // At the end, playback rewinds to the start. Nothing here restarts it.
                mediaPlayer.seekTo(0);
            }
        });
        mVideoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                long mCurrentPosition = mediaPlayer.getCurrentPosition();
                Log.e(TAG,"[devseek] mVideoView onSeekComplete() !!!"+mCurrentPosition);

             }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Any info event from the player hides the spinner.
                progress.setVisibility(View.GONE);


                // Only the first info event after start or resume starts the resize burst. onPause
                // sets isFirst again, so each resume gets a new burst.
                if(isFirst)
                {
                    mHandlerduration.sendEmptyMessageDelayed(0, 10);
                    isFirst=false;
                    isfinishAsync=true;
                }

                return false;
            }
        });

        controller.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
            }
        });

    }

    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);

    }

    protected void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(TAG,"[dev] onConfigurationChanged() !!!");
        // Re-sizes the view for the new orientation.
        changeScreen(sclickcount);
    }

    // Sizing always uses the current click count field; the argument is not read.
    public void changeScreen(int clickCount) {
        // The display size is re-read because the orientation may have changed since the last
        // call.
        lcd_height = getWindowManager().getDefaultDisplay().getHeight();
        lcd_width = getWindowManager().getDefaultDisplay().getWidth();
        metrics = getResources().getDisplayMetrics();

        ViewGroup.LayoutParams lp;
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null; the resulting exception is swallowed by the empty
            // catch.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        if(mFlagscreen==0){
            mVideoView.setMediaController(null);
        }
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            lp = mVideoView.getLayoutParams();
            // Example with a 1080 px wide portrait display and a 1280x720 video: at count 0 the
            // size is 1080 x 607. At count 1 the width becomes 1080 + 60*1.78 ≈ 1186 and the
            // height 607 + 60 = 667.
            if(videoHeight>0 && videoWidth>0) {
                lp.width = (int) (displayMetrics.widthPixels + (COUNT_GAP * sclickcount) * (videoWidth / videoHeight));
                lp.height = (int) ((displayMetrics.widthPixels * (videoHeight / videoWidth)) + (COUNT_GAP * sclickcount));
            }
            else
            {
                // Used before the video size is known. Example with a 1920 px screen and a 40 dp
                // title at density 3 (120 px): height = (1920-120)/2 = 900, and width is the full
                // display width.
                lp.width = displayMetrics.widthPixels + (COUNT_GAP * sclickcount);
                int tempHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOP_TITLE_DP, getResources().getDisplayMetrics());
                lp.height =  (lcd_height-tempHeight)/2 + (COUNT_GAP * sclickcount);
            }
            mVideoView.setLayoutParams(lp);

            rl_title1.setVisibility(View.VISIBLE);

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            lp = mVideoView.getLayoutParams();
            // Landscape fills the whole display with no aspect correction and ignores sclickcount.
            lp.width = displayMetrics.widthPixels;
            lp.height = displayMetrics.heightPixels;
            mVideoView.setLayoutParams(lp);

            rl_title1.setVisibility(View.GONE);

        }

    }

    /**
     * horizontalScrollView and scrollView must both be assigned before this is called. X moves only
     * the horizontal view and y moves only the vertical one.
     */
    public static void scrollBy(int x, int y) {
        horizontalScrollView.scrollBy(x, 0);
        scrollView.scrollBy(0, y);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is ignored, so the current URL keeps playing.
        Log.e(TAG,"[dev] onNewIntent called");
    }


    public void onPause() {
        Log.d(TAG,"[dev] onPause called");
        super.onPause();
        // Only on-demand video keeps its position. For live video, zero means onResume does no
        // seek.
        if (isvod) {
            stopPosition = mVideoView.getCurrentPosition();
        } else {
            stopPosition = 0;
        }
        rl_video.setVisibility(View.INVISIBLE);
        isFirst=true;
        // Releases any orientation forced by the rotate button.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"[dev] onResume() stopPosition=>"+stopPosition);
        rl_video.setVisibility(View.VISIBLE);
        // The spinner shows until the next info event, which also starts a new resize burst.
        progress.setVisibility(View.VISIBLE);
        ll_title1.setVisibility(View.GONE);
        changeScreen(sclickcount);
        // Seeks only when a saved position exists. start is called in both cases.
        if (isvod && stopPosition > 0) {
            mVideoView.seekTo(stopPosition);
        }
        mVideoView.start();

    }

    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"[dev] onDestroy called");

        // Cancels the pending live check and any resize messages before stopping playback.
        mDestroyed = true;
        timehandler.removeMessages(0);
        mHandlerduration.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
        // Clears the shared static reference only if it still points to this instance's view, so a
        // newer instance's view is left alone.
        if (rl_video == findViewById(R.id.rl_video)) {
            rl_video = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent arg1) {
        Log.e(TAG,"[dev]  onKeyDown() => "+keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The exit dialog appears only after the first info event. OK finishes the activity,
            // Cancel dismisses the dialog, and the dialog cannot be cancelled any other way.
            if(isfinishAsync) {
                new AlertDialog.Builder(VideoPlayer.this)
                        .setTitle("알림")
                        .setMessage("동영상 보기를 종료하시겠습니까?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancelButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()

                        .show();

            }

        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG,"[dev]  onTouchEvent() => "+event.getAction());

        int action = event.getAction();
        // Touches that reach the activity itself are consumed for down, up, move, cancel and
        // outside. Other actions go to the default handler.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            case MotionEvent.ACTION_OUTSIDE:
                return true;
            default:
                return super.onTouchEvent(event);
        }

    }

    /**
     * Logs every touch action before normal dispatch.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Log.e(TAG,"[dev]  dispatchTouchEvent(2) => "+action);

        return super.dispatchTouchEvent(event);
    }

    /**
     * Drag-to-scroll: on each move the views scroll by the previous minus the current raw
     * position. Example: moving the finger 30 px left scrolls both horizontally and vertically by
     * +30 and 0 as measured. After the switch the stored coordinates are overwritten with the
     * current position for every action.
     */
    View.OnTouchListener touchHandler = new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            int x, y;

            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    currentX = (int) event.getRawX();
                    currentY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    scrollBy(currentX - x, currentY - y);
                    currentX = x;
                    currentY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    currentX = (int) event.getRawX();
                    currentY = (int) event.getRawY();
                    break;
                default:
                    currentX = (int) event.getRawX();
                    currentY = (int) event.getRawY();
            }
            currentX = (int) event.getRawX();
            currentY = (int) event.getRawY();
            return false;
        }
    };

    private View.OnClickListener mLocalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e(TAG,"[dev] mLocalListener()");
            v.getId();
        }

    };

    /**
     * Asynchronous live-status check. It returns at once, and the reply arrives through the
     * callback.
     */
    void Server_NewsCafe_Live()
    {
        try
        {

            Call<NewsCafeLive_data> call = RestfulAdapter.getInstance().getNewsCafeLive();

            call.enqueue(new Callback<NewsCafeLive_data>()
            {
                @Override
                public void onResponse(Call<NewsCafeLive_data> call, Response<NewsCafeLive_data> response) {

                    String responseStr = response.message();

                    Log.d(TAG, "[dev] Server_GetUserinfoAddress() isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful())
                    {
                        // A body message equal to "TRUE", in any case, means the broadcast has
                        // ended: the pending check is cancelled and the activity closes.
                        if (response.body().getMessage().toUpperCase().equals("TRUE"))
                        {

                            timehandler.removeMessages(0);
                            Toast.makeText(VideoPlayer.this,"방송이 종료되었습니다..",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else if (!mDestroyed)
                        {
                            // Any other message schedules the next check ten minutes later, unless
                            // the activity is already destroyed. An unsuccessful HTTP reply
                            // schedules nothing.
                            timehandler.sendEmptyMessageDelayed(0, 1000*60*10);
                        }

                    }
                }
                @Override
                public void onFailure(Call<NewsCafeLive_data> call, Throwable t)
                {
                    // After a failure only a log line is written, and no further check is
                    // scheduled.
                    Log.e(TAG+"_onFailure", "getMessage : "+t.getMessage());
                }
            });
        }
        catch ( Exception e )
        {
            String str = e.getMessage();
        }
    }
}
