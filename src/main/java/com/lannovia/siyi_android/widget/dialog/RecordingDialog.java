/*
 * Bottom sheet that records microphone audio to one AMR file, shows the elapsed seconds and hands
 * the file path and duration to a listener on save. The start button first starts recording and
 * after that toggles pause. A TickRunnable posted on a Handler advances the counter once a second
 * and ends the session at the time limit. Every dismissal (close, save or the limit) runs
 * stopRecording through the dismiss listener. That method stops the recorder and resets the shared
 * state: recording, paused, outputPath and elapsedSeconds.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;

import app.download.DisplayUtils;
import app.download.FileUtil;
import app.base.common.utils.TimeUtils;
import app.download.ToastUtils;

import java.io.File;

public class RecordingDialog extends Dialog {

    private static final String LOG_TAG = "RecordingDialog";
    private MediaRecorder recorder;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_note)
    TextView tvNote;

    private Context context;
    private String outputPath;
    /**
     * recording stays true while paused; only stopRecording clears both flags.
     */
    private boolean recording = false, paused = false;
    /**
     * Seconds of captured audio so far; only TickRunnable advances it, and stopRecording resets it
     * to 0.
     */
    private int elapsedSeconds = 0;

    private Handler handler;
    private TickRunnable tickRunnable;

    private RecordingSaveListener saveListener;

    public RecordingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    @OnClick({R.id.iv_start, R.id.tv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // The first tap starts a session; later taps alternate pause and resume, because
                // recording stays true until the dialog is dismissed.
                if (!recording) {
                    startRecording();
                } else {
                    togglePause();
                }
                break;
            case R.id.tv_close:
                // Close deletes the recording file before dismissing; the dismiss listener then
                // stops the recorder.
                if (outputPath != null) {
                    deleteRecording(outputPath);
                }
                dismiss();
                break;
            case R.id.tv_save:
                // Saving needs at least one completed tick, so a session under one second, or no
                // session, only shows a toast and keeps the dialog open.
                if (!recording || elapsedSeconds == 0) {
                    ToastUtils.showHtmlToast("请先录音");
                    break;
                }
                if (saveListener != null) {
                    // The listener receives the path and the count before dismiss triggers
                    // stopRecording, which clears both fields.
                    saveListener.onSave(outputPath, elapsedSeconds);
                }
                dismiss();
                break;
        }
    }

    private void initView() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_recording, null);
        ButterKnife.bind(this, layout);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = DisplayUtils.getScreenWidth(context);

        // Taps outside the sheet do not dismiss it, so they cannot end a session.
        setCanceledOnTouchOutside(false);
        // Every exit goes through this listener, so stopRecording is the one place the recorder is
        // stopped and released.
        setOnDismissListener(dialogInterface -> stopRecording());

        setContentView(layout, params);
    }

    private class TickRunnable implements Runnable {

        @Override
        public void run() {
            elapsedSeconds++;
            tvTime.setText(TimeUtils.formatDuration(elapsedSeconds));
            // 连续录音大于5分钟 自动停止
            if (elapsedSeconds >= 300) {
                // At the limit, 300 ticks of 1000 ms or five minutes, the listener gets the path
                // and 300 as if save were tapped. Dismiss then stops the recorder, and no further
                // tick is posted.
                if (saveListener != null) {
                    saveListener.onSave(outputPath, elapsedSeconds);
                }
                dismiss();
            } else {
                // Reposting itself keeps one tick per second; removeCallbacks in togglePause or
                // stopRecording breaks the chain.
                handler.postDelayed(this, 1000);
            }
        }
    }

    private void startRecording() {
        // The recorder and handler are created once per session and reused; a failed start only
        // resets the recorder, so the next tap configures it again.
        if (recorder == null) {
            recorder = new MediaRecorder();
            handler = new Handler();
        }
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires the audio source before the output format, the format before
            // the encoder, and setOutputFile before prepare.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Every session writes to the same file name in the audio directory.
            File file = new File(FileUtil.getDir("audio"), "siyi.amr");
            file.createNewFile();
            outputPath = file.getPath();
            recorder.setOutputFile(outputPath);
            recorder.prepare();
            recorder.start();

            recording = true;
            tvNote.setText("正在录音");
            tickRunnable = new TickRunnable();
            // The first tick fires one second after start, so elapsedSeconds reads 0 until then.
            handler.postDelayed(tickRunnable, 1000);
        } catch (Exception e) {
            Log.i(LOG_TAG, "startRecording failed", e);
            // After a failure recording stays false, so the next tap on start tries again from the
            // beginning.
            recorder.reset();
            ToastUtils.showHtmlToast("录音失败");
        }
    }

    private void stopRecording() {
        if (recorder != null) {
            // Ticks are removed first, so none runs against a stopped recorder or a reset counter.
            handler.removeCallbacks(tickRunnable);
            tickRunnable = null;
            handler = null;
            // The path is kept in a local because outputPath is cleared before stop is called, and
            // the file still has to be deleted if stopping throws.
            String path = outputPath;
            try {
                recording = false;
                paused = false;
                outputPath = null;
                elapsedSeconds = 0;
                // stop throws when no valid audio was captured; the catch then resets and releases
                // the recorder and deletes the partial file.
                recorder.stop();
                recorder.release();
                recorder = null;
                tvNote.setText("开始");
                tvTime.setText("00:00:00");
            } catch (Exception e) {
                recorder.reset();
                recorder.release();
                recorder = null;
                if (path != null) {
                    deleteRecording(path);
                }
            }
        }
    }

    /**
     * MediaRecorder.pause and resume need API level 24, and the annotation turns off that check.
     */
    @SuppressLint("NewApi")
    private void togglePause() {
        if (paused) {
            tvNote.setText("正在录音");
            recorder.resume();
            // After resume the next tick comes 500 ms later, then every 1000 ms as before.
            handler.postDelayed(tickRunnable, 500);
        } else {
            tvNote.setText("暂停");
            recorder.pause();
            handler.removeCallbacks(tickRunnable);
        }
        paused = !paused;
    }

    public void setSaveListener(RecordingSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public interface RecordingSaveListener {
        void onSave(String audioUrl, int elapsedSeconds);
    }

    /**
     * A missing file is skipped, and the result of delete is not checked.
     */
    private void deleteRecording(String path) {
        File file = new File(path);
        if (file.exists()) file.delete();
    }
}
