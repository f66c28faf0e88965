/*
 * Keeps at most one MediaPlayer at a time and ties it to a SeekBar on the main thread. play
 * releases any previous player, builds a new one and prepares it asynchronously. Once it is
 * prepared, the bar's range becomes the duration and playback starts. While the audio plays, a
 * handler task pushes the position to the bar and the listener every 500 ms and stops reposting
 * itself once playback is no longer running. A failure while setting the source, or an error
 * reported by the player, releases the player, shows a toast and reports completion. toggle, pause
 * and the end of a seek-bar drag each check the prepared flag first.
 */
package com.lannovia.siyi_android.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

import app.download.ToastUtils;

/**
 * Plays one audio (URL or file path) through MediaPlayer and keeps the given SeekBar in step:
 * the bar shows the position while playing, and dragging it seeks.
 */
public class AudioPlayer {

    /**
     * Times are in milliseconds.
     */
    public interface AudioPlayerListener {
        /**
         * Playback started or resumed; duration is the audio's length.
         */
        void onStarted(int duration);

        /**
         * The user dragged the seek bar to this position.
         */
        void onSeek(int position);

        /**
         * Position while playing, about twice a second.
         */
        void onProgress(int position);

        void onPaused();

        /**
         * Played to the end (or could not be played).
         */
        void onComplete();
    }

    /**
     * This is the repost delay of progressTask.
     */
    private static final long PROGRESS_INTERVAL = 500L;

    private final Context context;
    private final SeekBar seekBar;
    /**
     * Bound to the main looper, so progress updates reach the SeekBar on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * True from onPrepared until release; position, seek, pause and play calls from the public
     * controls wait for it.
     */
    private boolean prepared;
    private AudioPlayerListener listener;

    /**
     * The task reposts itself only while the audio plays, so the loop ends by itself on pause or
     * completion; start removes any queued copy before posting so that only one loop runs.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                int position = player.getCurrentPosition();
                seekBar.setProgress(position);
                if (listener != null) {
                    listener.onProgress(position);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Context context, SeekBar seekBar) {
        this.context = context;
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags are reported; the setProgress calls made by progressTask arrive with
                // fromUser false.
                if (fromUser && listener != null) {
                    listener.onSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The update loop stops during a drag so that progressTask does not pull the thumb
                // back to the playing position.
                handler.removeCallbacks(progressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The seek happens once, when the thumb is released. If the audio is paused, the
                // task posted afterwards ends at once because nothing is playing.
                if (player != null && prepared) {
                    player.seekTo(bar.getProgress());
                    handler.post(progressTask);
                }
            }
        });
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Stops what was playing and starts the given audio once it is loaded.
     */
    public void play(String url) {
        // Releasing first stops the old audio and its update loop and clears prepared before the
        // new player exists.
        release();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // The bar's range is the duration in milliseconds, so its progress value is the
            // playback position in milliseconds.
            seekBar.setMax(mp.getDuration());
            seekBar.setProgress(0);
            seekBar.setEnabled(true);
            start();
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            // Completion resets the bar but keeps prepared true, so toggle can start the audio
            // again.
            seekBar.setProgress(0);
            if (listener != null) {
                listener.onComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w("AudioPlayer", "error " + what + "/" + extra + " playing " + url);
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion; fail reports completion itself.
            fail();
            return true;
        });
        try {
            // A source that cannot be set throws here and is handled the same way as a playback
            // error.
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("AudioPlayer", "cannot play " + url, e);
            fail();
        }
    }

    /**
     * The player is released before the listener is told, so onComplete sees no player and can
     * reset its UI as it does after normal playback.
     */
    private void fail() {
        release();
        ToastUtils.showHtmlToast("播放失败");
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void start() {
        player.start();
        if (listener != null) {
            listener.onStarted(player.getDuration());
        }
        // Removing before posting keeps a single update loop when start runs on resume while a
        // task is still queued.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /**
     * Pauses while playing, otherwise (re)starts; does nothing before the audio is loaded.
     */
    public void toggle() {
        if (player == null || !prepared) {
            return;
        }
        if (player.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTask);
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    public void release() {
        // With no player this only stops the loop and clears prepared; the listener is not
        // notified.
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
