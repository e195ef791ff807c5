/*
 * Records the contents of a private virtual display into an MP4 file. The record button prepares a
 * MediaRecorder that reads from a surface, creates a virtual display that draws into that surface,
 * shows a PresentationMain on the display and then starts encoding. The stop button undoes these
 * steps in reverse order. The two click listeners and onDestroy share the recorder, display and
 * presentation fields, and a non-null mediaRecorder marks a recording in progress. A new record
 * tap stops any running recording first, so only one exists at a time.
 */
package com.meldadex.videolink;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    private final static String TAG = "MainActivity";
    DisplayManager mDisplayManager;
    /**
     * Set by the record tap and cleared by releaseVirtualDisplay. Because it is static, every
     * instance of this activity shares it.
     */
    public static VirtualDisplay virtualDisplay;
    SurfaceView surfaceView;
    Button recordBtn;
    Button stopRecordBtn;
    TextView recordStatusTipTv;
    /**
     * Non-null from a successful prepare until releaseMediaRecorder runs. The record tap and
     * onDestroy test it to decide whether a stop is needed.
     */
    private static MediaRecorder mediaRecorder;
    private File recordFile;
    /**
     * Density passed to createVirtualDisplay for the recorded display.
     */
    private int DENSITY_DPI = 160;
    /**
     * Only logs added displays; removals and changes are ignored.
     */
    private final DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Log.i(TAG, "onDisplayAdded, displayId: " + displayId);
        }

        @Override
        public void onDisplayRemoved(int displayId) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }

    };
    PresentationMain presentation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDisplayManager = getSystemService(DisplayManager.class);
        // The no-argument Handler uses the looper of the thread running onCreate, so callbacks
        // arrive on the main thread. onDestroy unregisters the listener.
        mDisplayManager.registerDisplayListener(mDisplayListener, new Handler());
        recordBtn = findViewById(R.id.record);
        stopRecordBtn = findViewById(R.id.stopRecord);
        recordStatusTipTv = findViewById(R.id.recordStatusTip_tv);

        recordBtn.setOnClickListener(onClickScreenRecord);
        stopRecordBtn.setOnClickListener(onClickStopRecord);

    }

    private View.OnClickListener onClickScreenRecord = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Order matters: getSurface() is only valid after prepare(), the display needs that
            // surface, and the Presentation needs the display. start() comes last so encoding
            // begins once frames are routed. A recording still running is stopped and released
            // first, and a recorder that failed to prepare ends the tap.
            if (mediaRecorder != null) {
                onClickStopRecord.onClick(v);
            }
            // The encoder and the virtual display get the same 1600 by 1080 size, so each display
            // frame fills the video frame.
            initMediaRecorder(1600, 1080);
            if (mediaRecorder == null) {
                return;
            }
            virtualDisplay = createVirtualDisplay(mediaRecorder.getSurface(), 1600, 1080);
            showPresentation(virtualDisplay.getDisplay());
            mediaRecorder.start();
            recordStatusTipTv.setText("正在录屏");
        }
    };
    View.OnClickListener onClickStopRecord = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // stop() throws a RuntimeException when no frames were encoded or the recorder is in
            // the wrong state. Catching it lets the release steps below still run.
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recordStatusTipTv.setText("点击按钮RECORD开始录屏");
            // The presentation is cancelled before its display is released, and the display is
            // released before the recorder whose surface it draws into.
            releasePresentation();
            releaseVirtualDisplay();
            releaseMediaRecorder();
        }
    };

    private VirtualDisplay createVirtualDisplay(Surface surface, int w, int h) {
        Log.i(TAG, "createVirtualDisplay, surface: " + surface + ", width: " + w + "x" + h);
        // OWN_CONTENT_ONLY keeps the display from mirroring another display, so it shows only the
        // windows placed on it, here the presentation.
        return mDisplayManager.createVirtualDisplay("Cluster-App-VD",
                w, h, DENSITY_DPI,
                surface,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY);
    }

    private void releaseVirtualDisplay() {
        if (virtualDisplay == null) {
            return;
        }
        virtualDisplay.release();
        virtualDisplay = null;
    }

    private void showPresentation(Display display) {
        Log.i(TAG, "display = " + display);
        presentation = new PresentationMain(this, display);
        presentation.show();
    }

    private void releasePresentation() {
        if (presentation == null) {
            return;
        }
        presentation.cancel();
        presentation = null;
    }

    /**
     * MediaRecorder requires this order: video source, then output format, then the output file
     * and encoder settings, then prepare. With 6000 * 1000 the target bitrate is 6,000,000 bits
     * per second at 60 frames per second. Every recording writes to the same record.mp4 path
     * inside the app's RecordFile directory.
     */
    private void initMediaRecorder(int w, int h) {
        recordFile = getExternalFilesDir("RecordFile");
        recordFile.mkdirs();
        mediaRecorder = new MediaRecorder();
        //视频输入源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        //设置输出格式
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        File saveFile = new File(recordFile + "/record.mp4");
        String videoPath = saveFile.getAbsolutePath();
        mediaRecorder.setOutputFile(videoPath);
        mediaRecorder.setVideoSize(w, h);
        mediaRecorder.setVideoFrameRate(60);
        mediaRecorder.setVideoEncodingBitRate(6000 * 1000);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled, and the record tap checks for that
            // before using it.
            releaseMediaRecorder();
        }
    }

    private void releaseMediaRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // If a recording is still open when the activity is destroyed, it goes through the stop
        // path so the file is finalised and its resources are freed.
        if (mediaRecorder != null) {
            onClickStopRecord.onClick(stopRecordBtn);
        }
        mDisplayManager.unregisterDisplayListener(mDisplayListener);
        super.onDestroy();
    }
}
