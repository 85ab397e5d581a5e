package com.brivetia.newstong.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.TimeUtilities;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.CustomViewPager;
import com.brivetia.newstong.databinding.CustomPlayerUiBinding;
import com.brivetia.newstong.dto.News_data;

/**
 * 유튜브 커스텀 플레이어 UI: its own controls (custom_player_ui) over a YouTubePlayerView.
 */
public class CustomPlayerUIController extends AbstractYouTubePlayerListener implements YouTubePlayerFullScreenListener {

    /**
     * The "type" of the news YouTube screen whose video is a playlist (뉴스리듬). Playlists go on
     * to the next video by themselves, so only single videos bring the controls back when they end.
     */
    private static final String TYPE_NEWS_RHYTHM = "3";

    /**
     * Controls hide this long after the last touch or play/pause tap.
     */
    private static final long HIDE_DELAY = 2000;

    /**
     * Two taps on the same side within this time count as a double tap, which seeks 10 seconds.
     */
    private static final long CLICK_DELAY = 200;
    private static final float SEEK_SECONDS = 10f;

    private final View playerUI;
    private final CustomPlayerUiBinding ui;
    private final Context context;
    private final YouTubePlayerView youTubePlayerView;
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by the four-argument constructor only: the newsbook top card this player belongs to.
     */
    private News_adapter adapter;
    private News_adapter.Newsbook_Top_ViewHolder1 holder;

    private String type = "";
    private PlaylistPlayer youTubePlayer;

    /**
     * Starts true like the other controllers, so the first tap on the play/pause button pauses.
     */
    private boolean playing = true;
    private boolean fullscreen = false;
    /**
     * When true, the top card's video starts playing as soon as the player is ready; otherwise
     * it is only cued and waits for a tap.
     */
    private boolean vdp = false;

    /**
     * Last position in seconds reported by onCurrentSecond; double-tap seeks start from here.
     */
    private float currentSeconds;
    private int doubleClickFlag = 0;

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            ui.llTotal.setVisibility(View.GONE);
            ui.playPauseButton.setVisibility(View.GONE);
        }
    };

    /**
     * For a player that is already ready: the caller adds this as player and fullscreen listener
     * and then calls onReady itself.
     */
    public CustomPlayerUIController(Context context, View playerUI, YouTubePlayer youTubePlayer,
                                    YouTubePlayerView youTubePlayerView, String type) {
        this.playerUI = playerUI;
        this.ui = CustomPlayerUiBinding.bind(playerUI);
        this.context = context != null ? context : playerUI.getContext();
        this.youTubePlayerView = youTubePlayerView;
        this.youTubePlayer = youTubePlayer != null ? new PlaylistPlayer(youTubePlayer) : null;
        this.type = type != null ? type : "";

        initViews();
    }

    /**
     * For the newsbook top card: the player is fetched from the view in youTubePlayerReady, which
     * also loads the card's video.
     */
    public CustomPlayerUIController(View playerUI, YouTubePlayerView youTubePlayerView,
                                    News_adapter adapter, News_adapter.Newsbook_Top_ViewHolder1 holder) {
        this.playerUI = playerUI;
        this.ui = CustomPlayerUiBinding.bind(playerUI);
        this.context = adapter != null ? adapter.getMContext() : playerUI.getContext();
        this.youTubePlayerView = youTubePlayerView;
        this.adapter = adapter;
        this.holder = holder;

        initViews();
    }

    private void initViews() {
        ui.playPauseButton.setOnClickListener((view) -> {
            if (youTubePlayer == null) return;
            if (playing) youTubePlayer.player.pause();
            else youTubePlayer.player.play();
            setPlaying(!playing);
            scheduleHide();
        });

        ui.imageViewLeft.setOnClickListener((view) -> onSideTap(false));
        ui.imageViewRight.setOnClickListener((view) -> onSideTap(true));

        // Any touch on the panel shows the controls and restarts the hide timer. Returning false
        // lets the panel's own handling still see the event.
        ui.panel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showControls();
                return false;
            }
        });

        // The layout change itself happens in the fullscreen listener callbacks below.
        ui.enterExitFullscreenButton.setOnClickListener((view) -> {
            if (youTubePlayerView == null) return;
            boolean enter = !fullscreen;
            if (enter) youTubePlayerView.enterFullScreen();
            else youTubePlayerView.exitFullScreen();
            fullscreen = enter;
        });
    }

    /**
     * The first tap starts the double-tap window; a second tap on either side within it seeks
     * 10 seconds back (left) or forward (right) after showing the overlay for half a second.
     */
    private void onSideTap(boolean forward) {
        doubleClickFlag++;
        if (doubleClickFlag == 1) {
            delayHandler.postDelayed(() -> doubleClickFlag = 0, CLICK_DELAY);
        } else if (doubleClickFlag == 2) {
            doubleClickFlag = 0;
            final View icon = forward ? ui.imageViewNextSeconds : ui.imageViewPreviousSeconds;
            final View label = forward ? ui.textViewRight : ui.textViewLeft;
            icon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            delayHandler.postDelayed(() -> {
                icon.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                if (youTubePlayer != null) {
                    float target = forward ? currentSeconds + SEEK_SECONDS : currentSeconds - SEEK_SECONDS;
                    youTubePlayer.player.seekTo(Math.max(0f, target));
                }
            }, 500);
        }
    }

    private void showControls() {
        ui.playPauseButton.setVisibility(View.VISIBLE);
        ui.llTotal.setVisibility(View.VISIBLE);
        scheduleHide();
    }

    // Only one pending hide is kept, so repeated touches do not stack timers.
    private void scheduleHide() {
        delayHandler.removeCallbacks(hideControls);
        delayHandler.postDelayed(hideControls, HIDE_DELAY);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        ui.playPauseButton.setBackgroundResource(playing ? R.drawable.video_pause : R.drawable.video_play);
        if (adapter != null) adapter.setPlaying(playing);
    }

    /**
     * Top-card mode, set before youTubePlayerReady: true plays the card's video at once.
     */
    public void setVDP(boolean vdp) {
        this.vdp = vdp;
    }

    /**
     * Top-card mode: takes the ready player from the view, registers this controller on it and
     * loads (or, without VDP or after the first play, cues) the video of the card's page.
     */
    public void youTubePlayerReady() {
        if (youTubePlayerView == null) return;
        youTubePlayerView.getYouTubePlayerWhenReady(player -> {
            youTubePlayer = new PlaylistPlayer(player);
            player.addListener(this);
            youTubePlayerView.addFullScreenListener(this);
            onReady(player);

            String videoId = cardVideoId(holder);
            if (videoId.isEmpty()) return;
            boolean autoPlay = vdp && (holder == null || holder.getFirstplay());
            if (autoPlay) {
                player.loadVideo(videoId, 0f);
                if (holder != null) holder.setFirstplay(false);
            } else {
                player.cueVideo(videoId, 0f);
            }
        });
    }

    /**
     * The video id of the page shown in the top card's pager, or "" when there is none.
     */
    static String cardVideoId(News_adapter.Newsbook_Top_ViewHolder1 holder) {
        return videoIdOf(cardVideoUrl(holder));
    }

    private static String cardVideoUrl(News_adapter.Newsbook_Top_ViewHolder1 holder) {
        if (holder == null) return "";
        CustomViewPager pager = holder.getPager();
        PagerAdapter pagerAdapter = pager != null ? pager.getAdapter() : null;
        if (pagerAdapter instanceof News_adapter.Newsbook_Top_ViewHolder1.CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder) {
            News_data data = ((News_adapter.Newsbook_Top_ViewHolder1.CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder) pagerAdapter).getNews_data_local();
            if (data != null && data.getMurl() != null) return data.getMurl();
        }
        return "";
    }

    /**
     * The id in an embed URL: "https://www.youtube.com/embed/abc?playlist=x" gives "abc".
     */
    private static String videoIdOf(String url) {
        if (url == null) return "";
        int start = url.indexOf("/embed/");
        if (start < 0) return "";
        String rest = url.substring(start + "/embed/".length());
        int end = rest.length();
        for (char c : new char[]{'?', '&', '/', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) end = i;
        }
        return rest.substring(0, end).trim();
    }

    /**
     * The player wrapped with the playlist calls; null until the player is ready.
     */
    public PlaylistPlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    // 플레이어 준비 완료 시 로딩 표시 숨김
    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        ui.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // Keeps the icon and flag in step when play or pause comes from elsewhere.
        if (state == PlayerConstants.PlayerState.PLAYING) {
            ui.progressbar.setVisibility(View.GONE);
            setPlaying(true);
        } else if (state == PlayerConstants.PlayerState.PAUSED) {
            setPlaying(false);
        } else if (state == PlayerConstants.PlayerState.ENDED) {
            setPlaying(false);
            if (!TYPE_NEWS_RHYTHM.equals(type)) {
                delayHandler.removeCallbacks(hideControls);
                ui.playPauseButton.setVisibility(View.VISIBLE);
                ui.llTotal.setVisibility(View.VISIBLE);
            }
        } else if (state == PlayerConstants.PlayerState.BUFFERING) {
            ui.progressbar.setVisibility(View.VISIBLE);
        } else if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
            ui.progressbar.setVisibility(View.GONE);
            setPlaying(false);
        }
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        currentSeconds = second;
        ui.videoCurrentTime.setText(TimeUtilities.formatTime(second));
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
        ui.videoDuration.setText(TimeUtilities.formatTime(duration));
    }

    /**
     * The player UI is stretched to fill its parent in both directions.
     */
    @Override
    public void onYouTubePlayerEnterFullScreen() {
        fullscreen = true;
        ViewGroup.LayoutParams layoutParams = playerUI.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerUI.setLayoutParams(layoutParams);
    }

    /**
     * Restores wrap-content height and keeps the full width.
     */
    @Override
    public void onYouTubePlayerExitFullScreen() {
        fullscreen = false;
        ViewGroup.LayoutParams layoutParams = playerUI.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerUI.setLayoutParams(layoutParams);
    }

    /**
     * Safe before the player is ready: then there is nothing to pause.
     */
    public void pause() {
        if (youTubePlayer != null) youTubePlayer.pause();
    }

    /**
     * The ready YouTubePlayer plus playlist loading, which the player interface lacks: the
     * playlist calls go to the IFrame API's player object inside the player's WebView.
     */
    public static final class PlaylistPlayer {

        private final YouTubePlayer player;

        PlaylistPlayer(YouTubePlayer player) {
            this.player = player;
        }

        public void loadVideo(String videoId, float startSeconds) {
            player.loadVideo(videoId, startSeconds);
        }

        public void pause() {
            player.pause();
        }

        public boolean removeListener(YouTubePlayerListener listener) {
            return player.removeListener(listener);
        }

        /**
         * Cues the videos as a playlist without playing; ids are comma separated, quoted or not
         * ("a,b", "'a','b'" and "[a, b]" all give a and b).
         */
        public void cuePlaylist_video_ids(String videoIds) {
            runPlaylistCall("cuePlaylist", videoIds);
        }

        /**
         * Loads the videos as a playlist and starts the first; ids as for cuePlaylist_video_ids.
         */
        public void loadPlaylist_video_ids(String videoIds) {
            runPlaylistCall("loadPlaylist", videoIds);
        }

        private void runPlaylistCall(String function, String videoIds) {
            String ids = toJsArray(videoIds);
            if (ids == null) return;
            if (player instanceof WebView) {
                final WebView webView = (WebView) player;
                final String script = "javascript:player." + function + "(" + ids + ")";
                webView.post(() -> webView.loadUrl(script));
            } else {
                // Not the WebView player: fall back to the first video alone.
                String first = ids.substring(2, ids.indexOf('\'', 2));
                if (function.equals("loadPlaylist")) player.loadVideo(first, 0f);
                else player.cueVideo(first, 0f);
            }
        }

        /**
         * ['a','b'] built only from YouTube id characters, or null when no id is left.
         */
        private static String toJsArray(String videoIds) {
            if (videoIds == null) return null;
            StringBuilder array = new StringBuilder("[");
            int count = 0;
            for (String part : videoIds.split(",")) {
                String id = part.replaceAll("[^A-Za-z0-9_-]", "");
                if (id.isEmpty()) continue;
                if (count++ > 0) array.append(',');
                array.append('\'').append(id).append('\'');
            }
            if (count == 0) return null;
            return array.append(']').toString();
        }
    }
}
