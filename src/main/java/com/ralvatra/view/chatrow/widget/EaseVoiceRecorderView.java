/*
 * Overlay that records a voice message while the hold-to-speak button is pressed. It stays
 * invisible until recording starts. In onPressToSpeakBtnTouch, ACTION_DOWN starts recording and
 * ACTION_MOVE updates the hint. ACTION_UP either finishes or discards depending on where the
 * finger is, and any other action discards. recorder, voiceFile and startTime are set together by
 * startRecording and cleared by finishRecording or discardRecording; a non-null recorder means a
 * recording is in progress.
 */
package com.ralvatra.view.chatrow.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * 按住说话的录音提示框。While the speak button is held it records to a file and shows itself;
 * sliding the finger up out of the button and releasing cancels; releasing on the button sends the
 * recording (at least one second) to the EaseVoiceRecorderCallback.
 */
public class EaseVoiceRecorderView extends LinearLayout {

    /**
     * Receives the absolute file path and the length in whole seconds.
     */
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final TextView hint;
    /**
     * Non-null only between a successful start and the next finish or discard.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * The elapsedRealtime value in milliseconds when recording began.
     */
    private long startTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(0xaa000000);
        setBackground(background);
        hint = new TextView(context);
        hint.setTextColor(0xffffffff);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(hint);
        // INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
        setVisibility(INVISIBLE);
    }

    /**
     * Handles a touch of the speak button v.
     *
     * @return true, the touch is used here
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        // Event coordinates are relative to v, so y < 0 means the finger is above the button's top
        // edge. Every branch returns true, so the button keeps getting the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    finishRecording(callback);
                }
                return true;
            // ACTION_CANCEL and any other action drop the recording.
            default:
                v.setPressed(false);
                discardRecording();
                return true;
        }
    }

    private void startRecording() {
        // Any leftover recording is stopped and deleted, so only one recorder exists at a time.
        discardRecording();
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        // The timestamp in the name gives each recording its own file.
        voiceFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder must be configured in this order: source, format, encoder, output
            // file, then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // After a failure the recorder is null, so a later finish or discard does nothing.
            releaseRecorder();
            voiceFile = null;
            Toast.makeText(getContext(), "录音失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken after start, so the length counts only the time actually recorded.
        startTime = SystemClock.elapsedRealtime();
        hint.setText("手指上滑，取消发送");
        setVisibility(VISIBLE);
    }

    private void finishRecording(EaseVoiceRecorderCallback callback) {
        if (recorder == null) {
            return;
        }
        // Integer division truncates, so 1.9s gives 1 and 0.8s gives 0, which is rejected below.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        File file = voiceFile;
        // Stops the recorder so the file is complete before it is handed over.
        releaseRecorder();
        setVisibility(INVISIBLE);
        voiceFile = null;
        if (seconds < 1) {
            file.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null) {
            callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
        }
    }

    private void discardRecording() {
        // Does nothing when no recording is in progress.
        if (recorder == null) {
            return;
        }
        releaseRecorder();
        setVisibility(INVISIBLE);
        if (voiceFile != null) {
            voiceFile.delete();
            voiceFile = null;
        }
    }

    private void releaseRecorder() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was taken.
        }
        // Release runs even when stop failed, so the recorder's resources are freed either way.
        recorder.release();
        recorder = null;
    }
}
