/*
 * Records a short front-camera video with sound while a web page is shown next to the preview, and
 * returns RESULT_OK once the user commits the take. A three-state machine held in mStatus drives
 * the screen. On Init, setStatus stops any recording, deletes the file and rebinds the camera; on
 * Recording it starts recording; on Finish it stops. The start button steps through the states,
 * the restart button goes back to Init, and onStop ends a take that is still running. The target
 * file is chosen once in initData and reused by every take, and onDestroy deletes it unless it was
 * committed.
 */
package com.brinorel.app.crm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoCapture;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.vallario.hw.base.BaseApp;
import cn.vallario.hw.base.activity.BaseBindingActivity;
import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.util.PermissionUtils;
import cn.vallario.hw.base.util.RxSchedulerUtils;
import cn.vallario.hw.base.util.ToastUtils;

import com.google.common.util.concurrent.ListenableFuture;
import com.orhanobut.logger.Logger;
import com.brinorel.app.R;
import com.brinorel.app.common.fragment.FragmentWeb;
import com.brinorel.app.databinding.ActivityCrmProofRecordBinding;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class ActivityCrmProofRecord extends BaseBindingActivity<ActivityCrmProofRecordBinding> {
    private static final String INTENT_CONTENT_URL = "intent_content_url";
    private static final String INTENT_FILE_NAME = "intent_file_name";

    /**
     * Minimum take length in whole seconds, checked against mDuration. Because parseTime
     * truncates, a 2.9 s take counts as 2 and is rejected.
     */
    private static final long RECORD_TIME_LIMIT = 3;

    private FragmentWeb mFragment;

    private File mDir;
    private ProcessCameraProvider mCameraProvider;
    private Executor mExecutor;
    private Recording mVideoRecording;
    private VideoCapture<Recorder> mVideoCapture;
    private Preview mPreview;

    /**
     * Length of the current take in whole seconds. Only parseTime sets it, as recording events
     * arrive.
     */
    private long mDuration;
    private String mFileName;
    private File mFile;
    /**
     * Set only when the user commits from Finish. onDestroy keeps the file only when this is true.
     */
    private boolean mCommited;
    private Status mStatus;
    private enum Status {
        Init,
        Recording,
        Finish
    }

    /**
     * Asks for camera and microphone permission in a dialog and starts the screen for a result
     * only if both are granted; on refusal nothing opens. contentUrl is the page for the web
     * fragment, and fileName is the base name of the mp4 without its extension.
     */
    public static void startForResult(FragmentActivity activity, String contentUrl, String fileName, int requestCode) {
        PermissionUtils.showAskPermissionDialog(activity, activity.getString(R.string.txt_crm_proof_record_permission), null, true, isGranted -> {
            if (isGranted) {
                Intent intent = new Intent(activity, ActivityCrmProofRecord.class);
                intent.putExtra(INTENT_CONTENT_URL, contentUrl);
                intent.putExtra(INTENT_FILE_NAME, fileName);
                activity.startActivityForResult(intent, requestCode);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void initData() {
        mFileName = getIntent().getStringExtra(INTENT_FILE_NAME);
        mFragment = FragmentWeb.getFragment(getIntent().getStringExtra(INTENT_CONTENT_URL));

        // With the main executor, the camera-provider callback and the recording events run on the
        // UI thread, so they can update views directly.
        mExecutor = ContextCompat.getMainExecutor(mActivity);
        mPreview = new Preview.Builder().build();
        // One Preview is built here and reused every time initCamerax rebinds the camera.
        mPreview.setSurfaceProvider(b.layPreview.getSurfaceProvider());

        mDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // initFile needs both mDir and mFileName, so it must run after both are set.
        initFile();
    }

    @Override
    protected void initView() {
        resizeHeight(b.layBottom, 74);
        resizePadding(b.layBottom, 14, 0, 14, 0);

        resizeView(b.ivDot, 10, 10);
        resizeText(b.tvTime, 17);
        resizeMargin(b.tvTime, 4, 0, 0, 0);

        resizeView(b.btnRestart, 91, 36);
        resizeText(b.btnRestart, 12);
        resizeMargin(b.btnRestart, 0, 0, 5, 0);
        b.btnRestart.getShapeDrawableBuilder().setRadius(realPx(4)).setStrokeSize(realPx(1)).intoBackground();

        resizeView(b.btnStart, 187, 36);
        resizeText(b.btnStart, 12);
        b.btnStart.getShapeDrawableBuilder().setRadius(realPx(4)).setStrokeSize(realPx(1)).intoBackground();
        resizeMargin(b.btnStart, 0, 0, 19, 0);


        resizeView(b.layPreview, 32.4f, 57.6f);
        resizeMargin(b.layPreview, 12.6f, 0f, 12.6f, 0f);

        // Adds the web fragment into lay_web. commitAllowingStateLoss keeps the commit from
        // throwing if the state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.lay_web, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onListener() {
        // From Init the button starts recording. While Recording, it moves to Finish if the take
        // reached RECORD_TIME_LIMIT; otherwise it shows a toast and goes back to Init, which
        // discards the take. From Finish it commits.
        b.btnStart.setOnClickListener(view -> {
            if (BaseApp.isFastClick()) return;
            if (mStatus == Status.Init) {
                setStatus(Status.Recording);
            } else if (mStatus == Status.Recording) {
                if (mDuration < RECORD_TIME_LIMIT) {
                    ToastUtils.show(R.string.toast_crm_proof_record_too_short);
                    setStatus(Status.Init);
                } else {
                    setStatus(Status.Finish);
                }
            } else {
                // This must be set before finish() so that onDestroy does not delete the committed
                // file.
                mCommited = true;
                setResult(Activity.RESULT_OK);
                ImageUtils.mediaToFile(mActivity, mFile);
                finish();
                ToastUtils.show(R.string.toast_crm_proof_record_commit);

            }
        });

        b.btnRestart.setOnClickListener(v -> {
            if (BaseApp.isFastClick()) return;
            setStatus(Status.Init);
        });
    }

    @Override
    protected void bindData() {
        // Entering Init here is what binds the camera for the first time.
        setStatus(Status.Init);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen mid-take applies the same length rule as the button: a short take is
        // discarded, a long enough one is kept as Finish.
        if (mStatus == Status.Recording) {
            if (mDuration < RECORD_TIME_LIMIT) {
                ToastUtils.show(R.string.toast_crm_proof_record_too_short);
                setStatus(Status.Init);
            } else {
                setStatus(Status.Finish);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (!mCommited) {
            if (mFile != null && mFile.exists()) {
                mFile.delete();
            }
        }
        super.onDestroy();
    }

    /**
     * Gets the camera provider asynchronously, then binds the preview and a new HD VideoCapture to
     * the front camera on this activity's lifecycle. unbindAll runs first, so each return to Init
     * replaces the earlier use cases. mVideoCapture is replaced on every call, so startRecord
     * always uses the latest one.
     */
    private void initCamerax() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(mActivity);
        future.addListener(() -> {
            try {
                mCameraProvider = future.get();
                Recorder recorder = new Recorder.Builder()
                        .setQualitySelector(QualitySelector.from(Quality.HD))
                        .build();
                mVideoCapture = VideoCapture.withOutput(recorder);
                mCameraProvider.unbindAll();
                mCameraProvider.bindToLifecycle(mActivity, CameraSelector.DEFAULT_FRONT_CAMERA, mPreview, mVideoCapture);
            } catch (ExecutionException | InterruptedException e) {
                // Checked failures from future.get() are rethrown unchecked on the main thread.
                throw new RuntimeException(e);
            }
        }, mExecutor);
    }

    private void setStatus(Status status) {
        // The state is stored first because the recording callback in startRecord checks mStatus.
        // Once the state leaves Recording, late events no longer change the timer.
        mStatus = status;
        if (mStatus == Status.Init) {
            stopRecord();
            // The old take is deleted on an IO thread after stopRecord. The next take writes to
            // the same mFile path.
            RxSchedulerUtils.runOnIOThread(() -> {
                if (mFile != null && mFile.exists()) {
                    mFile.delete();
                }
            });
            b.tvTime.setText("00:00");
            b.btnStart.setText(R.string.txt_crm_proof_record_start);
            b.btnStart.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3CB485")).setSolidPressedColor(Color.parseColor("#AA3CB485")).intoBackground();
            b.btnStart.getTextColorBuilder().setTextColor(Color.WHITE).setTextPressedColor(Color.WHITE).intoTextColor();
            resizeWidth(b.btnStart, 187);

            b.btnRestart.setVisibility(View.GONE);
            initCamerax();
        } else if (mStatus == Status.Recording) {
            b.tvTime.setText("00:00");
            b.btnStart.setText(R.string.txt_crm_proof_record_end);
            b.btnStart.getShapeDrawableBuilder().setSolidColor(Color.WHITE).setSolidPressedColor(Color.WHITE).intoBackground();
            b.btnStart.getTextColorBuilder().setTextColor(Color.parseColor("#3CB485")).setTextPressedColor(Color.parseColor("#AA3CB485")).intoTextColor();
            resizeWidth(b.btnStart, 187);
            b.btnRestart.setVisibility(View.GONE);
            // Relies on mVideoCapture having been set by initCamerax while in Init.
            startRecord();
        } else if (mStatus == Status.Finish) {
            b.btnStart.setText(R.string.txt_crm_proof_record_commit);
            b.btnStart.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3CB485")).setSolidPressedColor(Color.parseColor("#AA3CB485")).intoBackground();
            b.btnStart.getTextColorBuilder().setTextColor(Color.WHITE).setTextPressedColor(Color.WHITE).intoTextColor();
            resizeWidth(b.btnStart, 91);
            b.btnRestart.setVisibility(View.VISIBLE);
            // Stopping finalises the file at mFile, which stays on disk until it is committed or
            // discarded.
            stopRecord();
        }
    }

    // Appends "-" to the name until no file with that name exists
    private void initFile() {
        mFile = new File(mDir, mFileName + ".mp4");
        // Example: with base name "visit" and visit.mp4 already present, mFileName becomes
        // "visit-" and the file becomes visit-.mp4. The field itself is changed.
        while (mFile.exists()) {
            mFileName += "-";
            mFile = new File(mDir, mFileName + ".mp4");
        }
    }

    private void startRecord() {
        // Records into mFile with audio. Events arrive on the main executor and update the timer
        // only while the state is still Recording.
        mVideoRecording = mVideoCapture.getOutput()
                .prepareRecording(mActivity, new FileOutputOptions.Builder(mFile).build())
                .withAudioEnabled()
                .start(mExecutor, videoRecordEvent -> {
                    RecordingStats stats = videoRecordEvent.getRecordingStats();
                    if (mStatus == Status.Recording) {
                        b.tvTime.setText(parseTime(stats.getRecordedDurationNanos()));
                        Logger.d("videoRecordEvent:" + videoRecordEvent + " time:" + stats.getRecordedDurationNanos());
                    }
                });
    }

    /**
     * Turns nanoseconds into truncated whole seconds, stores them in mDuration as a side effect,
     * and returns minutes:seconds. Example: 75,500,000,000 ns gives 75 s and "01:15". "#00" pads
     * minutes to two digits but lets them grow, so 125 minutes gives "125".
     */
    private String parseTime(long nanoTime) {
        long time = nanoTime / 1000000000;
        mDuration = time;
        long min = time / 60;
        long second = time % 60;
        DecimalFormat format1 = new DecimalFormat("#00");
        DecimalFormat format2 = new DecimalFormat("00");
        return format1.format(min) + ":" + format2.format(second);
    }

    /**
     * Does nothing when no recording is active. Clearing the field makes repeated calls, such as
     * Init after Finish, a no-op.
     */
    private void stopRecord() {
        if (mVideoRecording != null) {
            mVideoRecording.stop();
            mVideoRecording = null;
        }
    }
}
