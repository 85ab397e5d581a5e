/*
 * Wraps one Android TextToSpeech engine that speaks Korean text, pauses and indexed news items.
 * init creates the engine, and onInit later sets Korean, marks the manager loaded and installs a
 * listener that reports each finished indexed item to MainFragment. Each method but init and
 * shutDown first checks MainFragment's start flag and then the loaded flag, and only logs when
 * either is off, so calls made before onInit succeeds are dropped rather than queued.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.brivetia.newstong.fragment.MainFragment;

import java.util.HashMap;
import java.util.Locale;

public class TTSManager {

  private TextToSpeech mTts = null;
  private Context mContext;
  /**
   * Set only by onInit on SUCCESS; until then the speaking methods only log.
   */
  private boolean isLoaded = false;

  /**
   * Static, so a rate set through any manager is the one every manager's next initQueue applies.
   */
  public static float speedrate = 1.0f;

  public void init(Context context) {
    mContext = context;

    try {
      // The engine binds asynchronously, so this instance cannot speak right after init returns.
      mTts = new TextToSpeech(context, onInitListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void shutDown() {
    if (mTts != null) {
      mTts.shutdown();
    }
  }

  public void addQueue(String message) {
    if(!MainFragment.Companion.isStartTTS()){
      Log.e("error", "[bruno tts3] TTS Not Setting");
      return;
    }

    if (isLoaded) {
      mTts.speak(message, TextToSpeech.QUEUE_ADD, null);
    } else {
      Log.e("error", "[bruno tts2] TTS Not Initialized");
    }
  }

  /**
   * One map reused by every addQueueIndex call; only its utterance-id entry is written, and it is
   * overwritten each time.
   */
  HashMap<String, String> params = new HashMap<>();
  public void addQueueIndex(String message, int idx) {
    if(!MainFragment.Companion.isStartTTS()){
      Log.e("error", "[bruno tts3] TTS Not Setting");
      return;
    }

    if (isLoaded) {
      // The id is idx as decimal text, e.g. 3 becomes "3", which onDone parses back to 3.
      params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, Integer.toString(idx));
      mTts.speak(message, TextToSpeech.QUEUE_ADD, params);
    } else {
      Log.e("error", "[bruno tts2] TTS Not Initialized");
    }
  }

  public void initQueue(String message) {
    if(!MainFragment.Companion.isStartTTS()){
      Log.e("error", "[bruno tts3] TTS Not Setting");
      return;
    }

    if (isLoaded) {
      // Reapplies the stored rate before QUEUE_FLUSH drops pending speech and starts this message.
      mTts.setSpeechRate(speedrate);
      mTts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
    } else {
      Log.e("error", "[bruno tts3] TTS Not Initialized");
    }
  }

  public void addplaySilence(int durationInMs) {
    if(!MainFragment.Companion.isStartTTS()){
      Log.e("error", "[bruno tts3] TTS Not Setting");
      return;
    }

    if (isLoaded) {
      mTts.playSilence(durationInMs, TextToSpeech.QUEUE_ADD, null);
    } else {
      Log.e("error", "[bruno tts2] TTS Not Initialized");
    }
  }

  public void setSpeechRate(float rate) {
    // Stored before the checks, so the rate is kept even when speech is off or not ready and
    // applies at the next initQueue.
    speedrate = rate;
    if(!MainFragment.Companion.isStartTTS()){
      Log.e("error", "[bruno tts4] TTS Not Setting");
      return;
    }

    if (isLoaded) {
      mTts.setSpeechRate(speedrate);
    } else {
      Log.e("error", "[bruno tts4] TTS Not Initialized");
    }
  }

  public void setSpeechWait() {
    if(!MainFragment.Companion.isStartTTS()){
      Log.e("error", "[bruno tts4] TTS Not Setting");
      return;
    }

    if (isLoaded) {
      try {
        // Object.wait needs the monitor of mTts; the thread blocks up to 10000 ms unless notified
        // on mTts or interrupted.
        synchronized (mTts) {
          mTts.wait(10000);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    } else {
      Log.e("error", "[bruno tts4] TTS Not Initialized");
    }
  }

  private android.speech.tts.TextToSpeech.OnInitListener onInitListener = new TextToSpeech.OnInitListener() {
    @Override
    public void onInit(int status) {
        Log.e("onInit", "[bruno tts] onInit()");
      if (status == TextToSpeech.SUCCESS) {
        int result = mTts.setLanguage(Locale.KOREA);
        // Set on SUCCESS even when Korean data is missing or unsupported; that case only logs.
        isLoaded = true;

        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
          Log.e("error", "This Language is not supported");
        }
      } else {
        Log.e("error", "[bruno tts1] Initialization Failed!");
      }
      if (isLoaded) {
          Log.d("TTS", "init 성공");
          mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
              @Override
              public void onStart(String utteranceId) {
                  Log.e("TTS", "[bruno] setOnUtteranceProgressListener :: onStart() => "+utteranceId);
              }

              @Override
              public void onDone(String utteranceId) {
                  Log.e("TTS", "[bruno] setOnUtteranceProgressListener :: onDone() => "+utteranceId);
                  // Records the finished item's index in MainFragment, relying on ids being the
                  // numeric strings set by addQueueIndex.
                  MainFragment.Companion.setTtsPauseidx(Integer.parseInt(utteranceId));
              }

              @Override
              public void onError(String utteranceId) {
                  Log.e("TTS", "[bruno] setOnUtteranceProgressListener :: onError() => "+utteranceId);
              }
          });
      }
    }
  };

  /**
   * Spoken announcements for news items one to thirty, then a thirty-first entry announcing the
   * last news.
   */
  public static String[] ttsTitle = {" 첫번째 뉴스입니다.", "두번째 뉴스입니다.", "세번째 뉴스입니다.",
          "네번째 뉴스입니다.", "다섯번째 뉴스입니다.", "여섯번째 뉴스입니다.",
          "일곱번째 뉴스입니다.", "여덟번째 뉴스입니다.", "아홉번째 뉴스입니다.",
          "열번째 뉴스입니다.", "열한번째 뉴스입니다.", "열두번째 뉴스입니다.",
          "열세번째 뉴스입니다.", "열네번째 뉴스입니다.", "열다섯번째 뉴스입니다.",
          "열여섯번째 뉴스입니다.", "열일곱번째 뉴스입니다.", "열여덟번째 뉴스입니다.",
          "열아홉번째 뉴스입니다.", "스무번째 뉴스입니다.", "스물한번째 뉴스입니다.",
          "스물두번째 뉴스입니다.", "스물세번째 뉴스입니다.", "스물네번째 뉴스입니다.",
          "스물다섯번째 뉴스입니다.", "스물여섯번째 뉴스입니다.", "스물일곱번째 뉴스입니다.",
          "스물여덟번째 뉴스입니다.", "스물아홉번째 뉴스입니다.", "서른번째 뉴스입니다.",
          "마지막 뉴스입니다."};
}
