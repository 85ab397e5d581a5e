/*
 * Drives a custom control overlay for a YouTube player view, and serves as both the player's event
 * listener and its full-screen listener. Taps call into the player, and the player's callbacks
 * feed state back: onStateChange keeps the playing flag and the play/pause icon in step, and
 * onCurrentSecond stores the position that the double-tap seeks use. One delayHandler runs a
 * 2-second countdown that hides the controls after the last panel touch or play/pause tap. In
 * top-card mode the player stays null until youTubePlayerReady takes it from the view, so setVDP
 * must be called first.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brivetia.newstong.R;

/**
 * 뉴스 리듬 동영상 전용 플레이어
 */
public class NewsRhythmPlayerUIController extends AbstractYouTubePlayerListener implements YouTubePlayerFullScreenListener {

    private View panel;
    private View progressbar;

    private TextView videoCurrentTimeTextView;
    private TextView videoDurationTextView;

    private Button playPauseButton;
    private Button enterExitFullscreenButton;
    private Button nextButton;
    private Button previousButton;

    private TextView textViewLeft;
    private ImageView imageViewLeft;
    private TextView textViewRight;
    private ImageView imageViewRight;

    private LinearLayout ll_total;

    private ImageView imageViewPreviousSeconds;
    private ImageView imageViewNextSeconds;

    /**
     * Starts true, so the first play/pause tap pauses unless onStateChange has already set the
     * flag from the player's real state.
     */
    private boolean playing = true;
    private final View playerUI;
    /**
     * Tracked locally and flipped on each full-screen button tap; the view's own full-screen
     * callbacks don't update it.
     */
    private boolean fullscreen = false;
    private Context context;
    /**
     * Null in top-card mode until youTubePlayerReady runs; the play/pause button, play(), pause()
     * and playlistCall do nothing while it is null.
     */
    private YouTubePlayer youTubePlayer;
    private YouTubePlayerView youTubePlayerView;

    /**
     * Last position in seconds reported by onCurrentSecond; the double-tap seeks add 10 to it or
     * subtract 10 from it.
     */
    private float CurrentSeconds;

    /**
     * Counts taps on the left image view within one CLICK_DELAY window.
     */
    private int doubleClickFlag = 0;
    /** Counts taps on the right image view within one CLICK_DELAY window. */
    private int doubleClickFlagRight = 0;
    /**
     * Window in milliseconds in which a second tap on a side image counts as a double tap.
     */
    private final long CLICK_DELAY = 200;

    /**
     * Shared by the hide countdowns of the play/pause button and the panel touch, so a new
     * countdown can cancel the pending one.
     */
    Handler delayHandler;

    /** Top-card mode (News_adapter): the card whose video plays, and whether it plays at once. */
    private News_adapter.Newsbook_Top_ViewHolder1 holder;
    private boolean vdp;

    /** For the newsbook top card: the player comes from the view in youTubePlayerReady. */
    public NewsRhythmPlayerUIController(Context context, View rootView, YouTubePlayerView youTubePlayerView,
                                        News_adapter.Newsbook_Top_ViewHolder1 holder, News_adapter adapter) {
        // Chains to the main constructor with a null player; the holder is set after initViews,
        // which works because it is only read once youTubePlayerReady's callback runs.
        this(context, rootView, null, youTubePlayerView);
        this.holder = holder;
    }

    public NewsRhythmPlayerUIController(Context context, View rootView, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView) {
        this.playerUI = rootView;
        this.context = context;
        this.youTubePlayer = youTubePlayer;
        this.youTubePlayerView = youTubePlayerView;

        // The no-argument Handler binds to the constructing thread's looper, so the controller has
        // to be built on a looper thread such as the main thread.
        delayHandler = new Handler();

        // Looks up the overlay views under rootView and wires their handlers; the layout must
        // contain each id, or attaching a listener to a missing view throws.
        initViews(rootView);

    }

    private void initViews(View rootView) {

        panel = rootView.findViewById(R.id.panel);
        progressbar = rootView.findViewById(R.id.progressbar);
        videoCurrentTimeTextView =  rootView.findViewById(R.id.video_current_time);
        videoDurationTextView =  rootView.findViewById(R.id.video_duration);
        playPauseButton =  rootView.findViewById(R.id.play_pause_button);
        enterExitFullscreenButton =  rootView.findViewById(R.id.enter_exit_fullscreen_button);
        nextButton = rootView.findViewById(R.id.play_next_button);
        previousButton = rootView.findViewById(R.id.play_previous_button);

        imageViewLeft = rootView.findViewById(R.id.imageView_left);
        imageViewRight = rootView.findViewById(R.id.imageView_right);

        ll_total = rootView.findViewById(R.id.ll_total);

        textViewRight = rootView.findViewById(R.id.textView_right);
        imageViewNextSeconds = rootView.findViewById(R.id.imageView_next_seconds);
        textViewLeft = rootView.findViewById(R.id.textView_left);
        imageViewPreviousSeconds =  rootView.findViewById(R.id.imageView_previous_seconds);

        // Toggles the player from the local flag, then flips the flag and swaps the icon, with
        // video_play while paused and video_pause while playing. Posted runnables carry message
        // code 0, so removeMessages(0) drops any earlier countdown before the new 2-second one
        // starts.
        playPauseButton.setOnClickListener((view) -> {
            if (youTubePlayer == null) return;
            if (playing)
                youTubePlayer.pause();
            else
                youTubePlayer.play();

            playing = !playing;

            if(!playing) playPauseButton.setBackgroundResource(R.drawable.video_play);
            else playPauseButton.setBackgroundResource(R.drawable.video_pause);

            // 기존 handler 를 제거하는데, 마지막 handler를 제거하지 않으면 계속 쌓이게 된다. handler 하나로만 처리하기 위함
            delayHandler.removeMessages(0);

            // 2초 후 컨트롤 숨김
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Hiding goes through the button's own handler; getHandler returns null
                        // when the button is detached, and the catch then drops the hide instead
                        // of crashing.
                        playPauseButton.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ll_total.setVisibility(View.GONE);
                                playPauseButton.setVisibility(View.GONE);
                                nextButton.setVisibility(View.GONE);
                                previousButton.setVisibility(View.GONE);
                            }
                        });

                        // 핸들러 0 제거
                        delayHandler.removeMessages(0);
                    }catch(Exception ex){

                    }
                }
            }, 2000);

        });

        // Next and previous go through playlistCall, which only acts when the player object is
        // also a WebView.
        nextButton.setOnClickListener((view) -> {
            playlistCall("nextVideo");
        });

        previousButton.setOnClickListener((view) -> {
            playlistCall("previousVideo");
        });

        // A first tap sets the count to 1 and schedules a reset after CLICK_DELAY. A second tap
        // before that reset shows the rewind indicator, and 500 ms later hides it and seeks back
        // 10 seconds. Example: two taps 150 ms apart at 42.0 s seek to 32.0 s, while two taps 250
        // ms apart each count as a first tap.
        imageViewLeft.setOnClickListener((view) -> {

            doubleClickFlag++;

            final Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    doubleClickFlag = 0;
                }
            };

            if(doubleClickFlag == 1){
                handler.postDelayed(r, CLICK_DELAY);
            }else if(doubleClickFlag == 2){
                doubleClickFlag = 0;

                imageViewPreviousSeconds.setVisibility(View.VISIBLE);
                textViewLeft.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageViewPreviousSeconds.setVisibility(View.GONE);
                        textViewLeft.setVisibility(View.GONE);
                        // Uses the position when the delay ends rather than at the tap, since
                        // CurrentSeconds keeps updating during the 500 ms.
                        youTubePlayer.seekTo(CurrentSeconds - 10);
                    }
                }, 500);
            }
        });

        // Mirrors the left side with its own counter and seeks forward 10 seconds; here the seek
        // runs before the indicator hides.
        imageViewRight.setOnClickListener((view) -> {

            doubleClickFlagRight++;

            final Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    doubleClickFlagRight = 0;
                }
            };

            if(doubleClickFlagRight == 1){
                handler.postDelayed(r, CLICK_DELAY);
            }else if(doubleClickFlagRight == 2){
                doubleClickFlagRight = 0;

                imageViewNextSeconds.setVisibility(View.VISIBLE);
                textViewRight.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        youTubePlayer.seekTo(CurrentSeconds + 10);
                        imageViewNextSeconds.setVisibility(View.GONE);
                        textViewRight.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });

        // Each touch event delivered to the panel shows the controls and restarts the 2-second
        // hide countdown.
        panel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 터치 시 모든 버튼 보이게하고, 2초 후에 다시 사라지게 한다.
                playPauseButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                ll_total.setVisibility(View.VISIBLE);

                // 기존 handler 를 제거하는데, 마지막 handler를 제거하지 않으면 계속 쌓이게 된다. handler 하나로만 처리하기 위함
                delayHandler.removeMessages(0);

                // 2초 후 컨트롤 숨김
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            playPauseButton.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ll_total.setVisibility(View.GONE);
                                    playPauseButton.setVisibility(View.GONE);
                                    nextButton.setVisibility(View.GONE);
                                    previousButton.setVisibility(View.GONE);
                                }
                            });

                            // 핸들러 0 제거
                            delayHandler.removeMessages(0);
                        }catch(Exception ex){

                        }
                    }
                }, 2000);

                // Returning false leaves the event unconsumed, so the panel's own touch handling
                // still runs.
                return false;
            }
        });

        // Asks the view to switch mode, then flips the local flag; the resize itself happens in
        // the full-screen callbacks below.
        enterExitFullscreenButton.setOnClickListener((view) -> {
            if (fullscreen)
                youTubePlayerView.exitFullScreen();
            else
                youTubePlayerView.enterFullScreen();

            fullscreen = !fullscreen;
        });

    }

    // 플레이어 준비 완료 시 로딩 표시 숨김
    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // PLAYING, PAUSED, VIDEO_CUED and BUFFERING all set the panel background to transparent;
        // other states, such as ENDED, leave it as it was.
        if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.VIDEO_CUED)
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        else if (state == PlayerConstants.PlayerState.BUFFERING)
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Keeps the icon and the local flag in step with the player when play or pause comes from
        // elsewhere, such as play() and pause() below.
        if(state == PlayerConstants.PlayerState.PLAYING) {
            playing = true;
            playPauseButton.setBackgroundResource(R.drawable.video_pause);
        }
        else if(state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.ENDED || state == PlayerConstants.PlayerState.VIDEO_CUED) {
            playing = false;
            playPauseButton.setBackgroundResource(R.drawable.video_play);
        }

    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        CurrentSeconds = second;
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
        // Shows the raw float seconds, so a 183-second video reads "183.0".
        videoDurationTextView.setText("" + duration);
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        // Stretches the overlay root to fill its parent in both directions; the params are edited
        // in place and then set again so the view lays out anew.
        ViewGroup.LayoutParams layoutParams = playerUI.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        playerUI.setLayoutParams(layoutParams);
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        ViewGroup.LayoutParams layoutParams = playerUI.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        playerUI.setLayoutParams(layoutParams);
    }
    
    /**
     * Does nothing until a player is attached, so callers can use it in top-card mode before
     * youTubePlayerReady.
     */
    public void pause(){
        if (youTubePlayer != null) youTubePlayer.pause();
    }

    public void play(){
        if (youTubePlayer != null) youTubePlayer.play();
    }

    /** Top-card mode, set before youTubePlayerReady: true plays the card's video at once. */
    public void setVDP(boolean vdp) {
        this.vdp = vdp;
    }

    /** Top-card mode: takes the ready player from the view and loads (or cues) the card's video. */
    public void youTubePlayerReady() {
        // Runs once the view's player is ready. It stores the player, registers this controller
        // for player and full-screen events, hides the progress bar, and then reads the card's
        // video id, where an empty id stops before any video is requested. loadVideo starts
        // playback at 0 s, while cueVideo only prepares the video.
        youTubePlayerView.getYouTubePlayerWhenReady(player -> {
            youTubePlayer = player;
            player.addListener(this);
            youTubePlayerView.addFullScreenListener(this);
            onReady(player);
            String videoId = CustomPlayerUIController.cardVideoId(holder);
            if (videoId.isEmpty()) return;
            if (vdp) player.loadVideo(videoId, 0f);
            else player.cueVideo(videoId, 0f);
        });
    }

    /** The IFrame player's playlist steps; the player library has no call for them. */
    private void playlistCall(String function) {
        // Runs the named JavaScript function on the page's player through the WebView; when the
        // player is null or not a WebView, the call does nothing.
        if (youTubePlayer instanceof WebView) {
            ((WebView) youTubePlayer).loadUrl("javascript:player." + function + "()");
        }
    }
}
