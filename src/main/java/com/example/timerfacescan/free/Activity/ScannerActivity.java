/*
 * Runs a camera screen that builds a time-lapse mosaic from frames. CameraX frames go to
 * FrameAnalyzer. While a scan runs, each frame gives up a strip stepSize pixels thick at a moving
 * offset, so every row or column of the result comes from a later frame. onCaptureClick reads the
 * stored line speed and timer, may count down, and then calls startCapture. startCapture resets
 * the offset and mosaic, may start a BitmapToVideoEncoder, and sets isCapturing. The scan stops
 * when the offset reaches the capture height (split mode 1) or width (split mode 2), and a
 * finished photo goes to SaveActivity through the static lastBitmap. resetCapture, called from
 * onResume, returns the screen to its pre-capture state.
 */
package com.example.timerfacescan.free.Activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.timerfacescan.free.AdsManager;
import com.example.timerfacescan.free.Utils.VerticalSeekBar;
import com.google.common.util.concurrent.ListenableFuture;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import actions.ExitAction;

import helpers.BitmapToVideoEncoder;
import helpers.Settings;
import helpers.SwipeTouchListener;

import app.listeners.ScannerBlinkListener;
import app.listeners.ScannerPreviewRunnable;
import app.listeners.ScannerPulseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

/**
 * Implements CameraXConfig.Provider so CameraX takes its configuration from getCameraXConfig in
 * this class. Most state lives in public fields shared by the click handlers, the camera binding
 * code and FrameAnalyzer, all of which run on the main thread.
 */
public class ScannerActivity extends AppCompatActivity implements CameraXConfig.Provider {


    public LinearLayout timerLayout,timerBackgroundLayout;
    public LinearLayout speedLayout,brightnessLayout;
    public LinearLayout mainLayout;
    /**
     * Each of the three static helpers swaps the main control row with one settings panel: showing
     * a panel hides mainLayout, and hiding it brings mainLayout back. They take the activity as a
     * parameter and rely on onCreate having already looked up both layouts.
     */
    public static void showSpeedLayout(ScannerActivity scanActivity, boolean show){
        if (show) {
            scanActivity.mainLayout.setVisibility(View.GONE);
            scanActivity.speedLayout.setVisibility(View.VISIBLE);
        } else {
            scanActivity.mainLayout.setVisibility(View.VISIBLE);
            scanActivity.speedLayout.setVisibility(View.GONE);
          }
    }
    public static void showBrightnessLayout(ScannerActivity scanActivity, boolean show){
        if (show) {
            scanActivity.mainLayout.setVisibility(View.GONE);
            scanActivity.brightnessLayout.setVisibility(View.VISIBLE);
        } else {
            scanActivity.mainLayout.setVisibility(View.VISIBLE);
            scanActivity.brightnessLayout.setVisibility(View.GONE);
          }
    }

    public static void showTimerLayout(ScannerActivity scanActivity, boolean show){
        if (show) {
            scanActivity.mainLayout.setVisibility(View.GONE);
            scanActivity.timerLayout.setVisibility(View.VISIBLE);
        } else {
            scanActivity.mainLayout.setVisibility(View.VISIBLE);
            scanActivity.timerLayout.setVisibility(View.GONE);
          }
    }

    //Android permissions
    public final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    // used to indicate vertical or horizontal split
    public int splitMode = 1;

    /**
     * Its visibility works as the ready flag for a new scan. onCaptureClick and the orientation
     * buttons act only while it is VISIBLE, startCapture and the countdowns hide it, and
     * resetCapture shows it again.
     */
    public RelativeLayout beforeCaptureLayout = null;

    //video encoder
    public BitmapToVideoEncoder videoEncoder=null;

    //used to set the current capturer mode and distinguish between video & photo capture
    public boolean isCapturing = false;
    /**
     * 1 makes a photo mosaic and 2 also records video. onCaptureClick sets it from videoMode at
     * the press, startCapture and FrameAnalyzer branch on it, and resetCapture returns it to 1.
     */
    public int captureMode = 1;

//flag to track video mode or not
    public boolean videoMode;


    //layout that shows during capturing
    public ConstraintLayout captureLayout = null;

    public TextView horizontalTextView, verticalTextView;

    /**
     * Only FRONT and BACK are ever assigned; onSwitchCameraClick toggles between them and rebinds.
     * The YUV conversion path in FrameAnalyzer also flips frames when this is FRONT.
     */
    public int lensFacing = CameraSelector.LENS_FACING_FRONT;


    //guideline variables
    public int lineColor = Color.parseColor("#FFFFFF");
    /**
     * Pixel row (split mode 1) or column (split mode 2) where the next strip goes. It grows by
     * stepSize per analysed frame while capturing, for example 0, 2, 4 and so on up to 640 for a
     * 640-high capture with stepSize 2.
     */
    public int frameOffset = 0;
    /**
     * Strip thickness in pixels, set by onCaptureClick from the stored lineSpeed. A 640-row scan
     * takes 320 frames at step 2 and 80 frames at step 8.
     */
    public int stepSize = 2;

    //bind camera variables
    public ImageView torchImage;
    public ImageAnalysis imageAnalysis;
    public Preview preview;
    public CameraSelector cameraSelector;

    public ProcessCameraProvider cameraProvider;
    public ImageView previewImage = null;
    public PreviewView previewView;

    //output bitmap
    public Bitmap outputBitmap = null;

    /**
     * Size requested from CameraX and size of the mosaic. onCreate raises it to 720 by 1280 on SDK
     * levels above 29 before any use case is built. Every strip cut, guide line and completion
     * check is measured against these two values.
     */
    public int captureWidth = 480;
    public int captureHeight = 640;


    public ImageView resultImageView = null;
    public ConstraintLayout resultLayout = null;
    public Bitmap stripBitmap = null;

    public ConstraintLayout tutorialLayout = null;

    public ListenableFuture<ProcessCameraProvider> cameraFuture;

    public Camera camera;
    public VerticalSeekBar brightnessSeekBar;

    public static File lastFile=null;
    /**
     * Set to the finished mosaic or to a picked gallery image right before SaveActivity is
     * started; being static, it is reachable without an Intent extra.
     */
    public static Bitmap lastBitmap=null;


    /**
     * Must match the code checked in onRequestPermissionsResult, which ignores results for any
     * other request.
     */
    public int permissionRequestCode = 1001;
    public ImageView lineSpeedImageview,brightnessImageview;
    public ImageView fastLineImage,mediumLineImage,slowLineImage;
    public ImageView selectedLineSpeedImageView,selectedTimerSpeedImageView;
    public ImageView torchButton;


    public TextView speedText,countDownText;
    public SeekBar speedSeekBar;
    public ImageView selectedTimer3,selectedTimer5,selectedTimer10;
    public TextView selectedTimer3TextView,selectedTimer5TextView,selectedTimer10textView;
    public Settings settings;

    public ImageView capturePhotoButton,captureVideoButton;

    //selected split orientation, "Horizontal" or "Vertical"
    public String orientation;

    // Set target fps
    public Integer targetFps = 25;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        // Must run before the ImageAnalysis below and bindCamera read captureWidth and
        // captureHeight, or the use cases would be built for the smaller size.
        if(Build.VERSION.SDK_INT>29){
            captureHeight=1280;
            captureWidth=720;
        }
        ImageView back_button = findViewById(R.id.btn_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        previewView = findViewById(R.id.previewView);
        // COMPATIBLE mode makes PreviewView render through a TextureView. FrameAnalyzer checks for
        // that TextureView and grabs the preview from it with getBitmap.
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);

        previewImage = findViewById(R.id.previewView_ImageView);
        torchImage = findViewById(R.id.toggleTorch_ImageView);

        //setting the onclick listners for buttons
        videoView = findViewById(R.id.videoView);
        back_button.setOnClickListener(this::onBackClick);
        cameraFuture = ProcessCameraProvider.getInstance(this);
        //aspect ratio and streaming for image analysis use case. Try to bound to a lifecycle
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(captureWidth, captureHeight))
                .setImageQueueDepth(0).build();

        // Running the analyzer on the main executor lets analyze touch views and the capture
        // fields directly, on the same thread as the click handlers that start and reset captures.
        // bindCamera builds a new ImageAnalysis with the same analyzer class before anything is
        // bound.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer());


        // Runs on the main thread once the provider future completes. cameraProvider is stored
        // before the permission check so onRequestPermissionsResult can bind with it after the
        // user answers. Exceptions from get are swallowed, which leaves the camera unbound.
        cameraFuture.addListener(() -> {
            try {
                // Get the camera provider

                cameraProvider = cameraFuture.get();
                if (hasPermissions()) {

                    //start the camera
                    bindCamera(cameraProvider);

                } else {
                    ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
                }
            } catch (InterruptedException | ExecutionException e) {
                // ignored
            }
        }, ContextCompat.getMainExecutor(this));


        findViewById(R.id.pic).setOnClickListener(this::onPhotoClick);
        ImageView galleryButton = findViewById(R.id.img_gallery);
        slowLineImage = findViewById(R.id.slow_speed_line_imageview);
        mediumLineImage = findViewById(R.id.medium_speed_line_imageview);
        fastLineImage = findViewById(R.id.fast_speed_line_imageview);
        speedSeekBar = findViewById(R.id.speed_seekBar);
        speedText = findViewById(R.id.speed_text);
        selectedTimer3TextView = findViewById(R.id.selected_3sec_text);
        selectedTimer5TextView = findViewById(R.id.selected_5sec_text);
        selectedTimer10textView = findViewById(R.id.selected_10sec_text);
        brightnessImageview = findViewById(R.id.brightness_imageView);
        lineSpeedImageview = findViewById(R.id.line_speed_imageView);
        selectedLineSpeedImageView = findViewById(R.id.selected_speed_line_imageview);
        selectedTimerSpeedImageView = findViewById(R.id.selected_timer);
        selectedTimer3 = findViewById(R.id.selected_3sec);
        selectedTimer5 = findViewById(R.id.selected_5sec);
        selectedTimer10 = findViewById(R.id.selected_10sec);
        timerBackgroundLayout = findViewById(R.id.timer_bg_layout);


        mainLayout = findViewById(R.id.main_layout);
        timerLayout = findViewById(R.id.timer_layout);
        speedLayout = findViewById(R.id.speed_layout);
        brightnessLayout = findViewById(R.id.brightness_layout);
        horizontalTextView = findViewById(R.id.iv_horizontal);
        verticalTextView = findViewById(R.id.iv_vertical);
        torchButton=findViewById(R.id.toggleTorch_ImageView);
        countDownText = findViewById(R.id.count_down);
        settings = new Settings();
        galleryButton.setOnClickListener(this::onGalleryClick);
        findViewById(R.id.vid).setOnClickListener(this::onVideoClick);
        // Holds 3, 5 or 10 seconds, or 0 for no timer; any other stored value falls through to
        // showNoTimer.
        int storedTimer = settings.getInt(ScannerActivity.this,"selectedTimer",0);
        // the toggles below store the timer again; stored as 0 first so they select it, not clear it
        settings.setInt(ScannerActivity.this,"selectedTimer",0);
        if(storedTimer==3){
            toggleTimer3();
        }else if (storedTimer==5){
            toggleTimer5();
        }else if(storedTimer==10){
            toggleTimer10();
        }else{
            showNoTimer();
        }

        // Horizontal is shown as selected at start while orientation is still null;
        // onCaptureClick treats null the same as "Horizontal".
        horizontalTextView.setBackgroundResource(R.drawable.bg_horizontal);
        verticalTextView.setBackgroundResource(0);
        verticalTextView.setTextColor(this.getResources().getColor(R.color.white));
        horizontalTextView.setTextColor(this.getResources().getColor(R.color.black));



        // Highlights the speed image matching the stored lineSpeed before the user touches
        // anything.
        updateSpeedLines();

        // The three speed images store lineSpeed 2, 4 or 8, close the speed panel and refresh the
        // highlight. onCaptureClick turns 2 and 4 into a 2 px step and 8 into an 8 px step, and
        // drawGuideLine turns 8 into a 12 px line.
        slowLineImage.setOnClickListener((s)->{
            settings.setInt(ScannerActivity.this,"lineSpeed",2);
            showSpeedLayout(this,false);
            updateSpeedLines();
        });
        mediumLineImage.setOnClickListener((s)->{
            settings.setInt(ScannerActivity.this,"lineSpeed",4);
            showSpeedLayout(this,false);
            updateSpeedLines();
        });
        fastLineImage.setOnClickListener((s)->{
            settings.setInt(ScannerActivity.this,"lineSpeed",8);
            showSpeedLayout(this,false);
            updateSpeedLines();
        });


        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only progress 3 and up is stored, so the seek bar never writes 2 or less.
                // Progress 4 stores the same value as the medium image. A value such as 5 makes
                // onCaptureClick use the 8 px step, and updateSpeedLines then highlights none of
                // the three images.
                if(progress>=3) {
                    speedText.setText( + progress + " s");
                    settings.setInt(ScannerActivity.this,"lineSpeed",progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The brightness and speed icons open their panels, the selected-speed icon closes the
        // speed panel, and the selected-timer icon opens the timer panel.
        brightnessImageview.setOnClickListener((s)->{
            showBrightnessLayout(this,true);

        });
        lineSpeedImageview.setOnClickListener((s)->{
            showSpeedLayout(this,true);

        });

        selectedLineSpeedImageView.setOnClickListener((s)->{
            showSpeedLayout(this,false);
        });

        selectedTimerSpeedImageView.setOnClickListener((s)->{
            showTimerLayout(this,true);
        });
        // Each timer button toggles its value, so tapping the active one clears it back to no
        // timer, and then closes the timer panel.
        selectedTimer3.setOnClickListener((s)->{
            toggleTimer3();
            showTimerLayout(this,false);
        });
        selectedTimer5.setOnClickListener((s)->{
            toggleTimer5();
            showTimerLayout(this,false);
        });
        selectedTimer10.setOnClickListener((s)->{
            toggleTimer10();
            showTimerLayout(this,false);
        });



        //all layouts objects setting -----------------------------
        beforeCaptureLayout = findViewById(R.id.before_capture_UI); //this is the layout that is shown before capturing
        captureLayout = findViewById(R.id.capture_UI); //this is the UI that shows while you are capturing
        resultLayout = findViewById(R.id.result_UI); //this is the UI that shows at the end of capturing the image
        tutorialLayout = findViewById(R.id.tutorial_UI); //this is the tutorial UI to help guide the user

        brightnessSeekBar = findViewById(R.id.bright_seekBar);
        resultImageView = findViewById(R.id.result_imageView);

        // When SwipeTouchListener reports a swipe on the preview, an open brightness panel is
        // closed; nothing else reacts to the swipe.
        previewView.setOnTouchListener(new SwipeTouchListener(ScannerActivity.this) {
            @Override
            public void onSwipe() {
                if (brightnessLayout.getVisibility() == View.VISIBLE) {
                    showBrightnessLayout(ScannerActivity.this, false);
                }
            }
        });
        capturePhotoButton = findViewById(R.id.capture_photo_Button);
        captureVideoButton = findViewById(R.id.capture_video_Button);
        captureVideoButton.setPadding(4,4,4,4);
        captureVideoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_videoo));
        capturePhotoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_camera1));

        // This one button starts both photo and video scans; onCaptureClick picks the mode from
        // videoMode. videoView, which startCapture shows for video scans, is hidden before each
        // new attempt.
        capturePhotoButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: "+videoMode );
                videoView.setVisibility(View.INVISIBLE);
                onCaptureClick(ScannerActivity.this);

            }
        });
        captureVideoButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only the videoMode flag and the button icons change here; captureMode is taken
                // from videoMode when a capture starts in onCaptureClick.
                if(videoMode){
                    videoMode=false;
                    v.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_videoo));
                    capturePhotoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_camera1));
                }else{
                    videoMode=true;
                    v.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_cameratint));
                    capturePhotoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_videotint));
                }
            }
        });

        // A select extra equal to video opens the screen already in video mode, with the same icon
        // swap as the toggle above. Any other value or no extra leaves photo mode.
        String type = getIntent().getStringExtra("select");
        if (type!=null) {
            if(type.equals("video")){
                videoMode=true;

                captureVideoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_cameratint));
                capturePhotoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_videotint));
            }
        }
        //OnClick Listners for the Horizontal and Vertical text views
        horizontalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check if beforecapture layout is visible, if it is
                if (beforeCaptureLayout.getVisibility() == View.VISIBLE) {
                    //hide the tutorial layout
                    hideTutorial();

                    // switch the vertical and horizontal TextView background to look like on its selected vs. on its deselected
                        horizontalTextView.setBackgroundResource(R.drawable.bg_horizontal);
                    verticalTextView.setBackgroundResource(0);
                    verticalTextView.setTextColor(getResources().getColor(R.color.white));
                    horizontalTextView.setTextColor(getResources().getColor(R.color.black));


                    // Horizontal, like null, leads onCaptureClick to startCapture(2), which scans
                    // columns left to right. The click is ignored unless the pre-capture controls
                    // are showing, so the choice cannot change mid-scan.
                    orientation="Horizontal";
                }
            }
        });
        verticalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check if beforecapture layout is visible, if it is
                if (beforeCaptureLayout.getVisibility() == View.VISIBLE) {
                    //hide the tutorial layout
                    hideTutorial();
                    // switch the vertical and horizontal TextView background to look like on its selected vs. on its deselected
                    verticalTextView.setBackgroundResource(R.drawable.bg_horizontal);
                    horizontalTextView.setBackgroundResource(0);
                    verticalTextView.setTextColor(getResources().getColor(R.color.black));
                    horizontalTextView.setTextColor(getResources().getColor(R.color.white));


                    // Vertical leads onCaptureClick to startCapture(1), which scans rows from top
                    // to bottom.
                    orientation = "Vertical";
                }
            }
        });
        findViewById(R.id.switchCamera_ImageView).setOnClickListener(this::onSwitchCameraClick);


        //tutorial UI that animates the hands when you first open the camera
        tutorialLayout.setVisibility(View.VISIBLE);
         ImageView tutorialHandRight_imageView;
        ImageView tutorialHandDown_imageView = findViewById(R.id.tutorialHandDown_ImageView);
         tutorialHandRight_imageView = findViewById(R.id.tutorialHandRight_ImageView);

        // The hands move a third of the screen size: on a 1080 by 2340 display the right hand
        // travels 360 px across and the down hand 780 px down.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        ObjectAnimator pulseAnimatorX = ObjectAnimator.ofFloat(tutorialHandRight_imageView, "translationX", width / 3);
        pulseAnimatorX.setDuration(1000);
        pulseAnimatorX.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator pulseAnimatorY = ObjectAnimator.ofFloat(tutorialHandDown_imageView, "translationY", height / 3);
        pulseAnimatorY.setDuration(1000);
        pulseAnimatorY.setRepeatMode(ValueAnimator.RESTART);

        pulseAnimatorX.addListener(new ScannerPulseListener(this,tutorialHandDown_imageView,pulseAnimatorY));
        pulseAnimatorY.addListener(new ScannerBlinkListener(this,tutorialHandRight_imageView,pulseAnimatorX));
        // Only the X animator is started here, after both listeners are attached. The Y animator
        // is handed to the listener on the X animator, and the X animator to the listener on the Y animator.
        pulseAnimatorX.start();
    }

    /**
     * Rebuilds and binds all camera use cases for the current lensFacing. It is called at startup
     * when permissions are present, after they are granted, and on every camera switch. unbindAll
     * first clears the previous binding so the new selector can take over.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public void bindCamera(ProcessCameraProvider cameraProvider) {

        //unbind camera before starting it
          cameraProvider.unbindAll();

        //aspect ratio and streaming for the preview use case. Try to bound to a lifecycle
        preview = new Preview.Builder()

                        .setTargetResolution(new Size(captureWidth, captureHeight))
                        .build();


        //select the camera by lens facing
         cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();

        //aspect ratio and streaming for image analysis use case. Try to bound to a lifecycle
        ImageAnalysis.Builder imageAnalysisBuilder = new ImageAnalysis.Builder();
        // A range of 25 to 25 asks auto-exposure through Camera2Interop to hold 25 fps. At that
        // rate a 640-row scan would take about 12.8 s at step 2 (320 frames) and about 3.2 s at
        // step 8 (80 frames).
        new Camera2Interop.Extender<>(imageAnalysisBuilder)
                .setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(targetFps, targetFps));
        imageAnalysis = imageAnalysisBuilder
                .setTargetResolution(new Size(captureWidth, captureHeight))
                .setImageQueueDepth(0).build();

        // The fresh ImageAnalysis needs its own analyzer; it replaces the instance built in
        // onCreate.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new FrameAnalyzer());

        //sets the preview to the previewview ui
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        //bind the use cases to the lifecycle
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
        // camera comes from the preview-only bind above and is used for flash and exposure
        // control. This second call binds analysis together with the preview, which is what starts
        // frames reaching analyze.
        cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);

        try{
            //Setting the light off
            torchImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
            // The torch button is shown only for a camera with a flash unit, and its icon is reset
            // to off on each bind.
            if(camera.getCameraInfo().hasFlashUnit()){
                findViewById(R.id.toggleTorch_ImageView).setVisibility(View.VISIBLE);

            }else{ findViewById(R.id.toggleTorch_ImageView).setVisibility(View.INVISIBLE);}


        }catch ( NullPointerException e){e.printStackTrace();}

        try {
            ExposureState exposureInfo = camera.getCameraInfo().getExposureState();
            if (exposureInfo.isExposureCompensationSupported()) {
                Log.d("TAG", "bindPreview: test");

                Range<Integer> range = exposureInfo.getExposureCompensationRange();
                Integer min = range.getLower();
                Integer max = range.getUpper();
                // The seek bar is given 41 steps, 0 to 40, whatever range the device reports; the
                // listener below maps them onto exposure indices.
                brightnessSeekBar.setMax(40);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    brightnessSeekBar.setMin(0);
                }
            }

            brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(exposureInfo.isExposureCompensationSupported()) {
                        Range<Integer> range = exposureInfo.getExposureCompensationRange();
                        // the seek bar runs from 0 to 40, the exposure index is centred on 0
                        int value = progress - 20;
                        // Values outside the device's supported range are dropped. For example,
                        // with a range of -12 to 12, progress 30 gives 10 and is applied, while
                        // progress 35 gives 15 and leaves exposure unchanged.
                        if (!range.contains(value)) {

                            return;
                        }
                        camera.getCameraControl().setExposureCompensationIndex(value);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (NullPointerException e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();

        }

    }



//CAMERA UI HIDE AND SHOW METHODS -----------------------------------------------------------------
    public void hideBeforeCaptureLayout() {
        // INVISIBLE rather than GONE, so the views keep their space. The orientation handlers and
        // onCaptureClick test for VISIBLE, so they stop responding while this layout is hidden.
        beforeCaptureLayout.setVisibility(View.INVISIBLE);
    }

    public void hideCaptureLayout() {
        captureLayout.setVisibility(View.INVISIBLE);
    }
    public void hideResultLayout() {
        resultLayout.setVisibility(View.INVISIBLE);
    }


    public void hideTutorial() {
        tutorialLayout.setVisibility(View.INVISIBLE);
    }


// start capturing with the given split mode
public  void startCapture(int splitMode) throws InterruptedException {

    // captureMode is read from the field set in onCaptureClick and is 1 until that runs.
    this.splitMode = splitMode;
    // checking to see if the video mode is true indicating that we clicked the video button to take a video
    if(this.captureMode==2){
        // For a video scan the video view is shown and a new encoder is created for this capture
        // only. Its encoderReady callback posts a ScannerPreviewRunnable on the UI thread.
        videoView.setVisibility(VideoView.VISIBLE);

        videoEncoder = new BitmapToVideoEncoder(new BitmapToVideoEncoder.EncoderListener() {
            @Override
            public void encoderReady() {
                // a video scan that resetCapture dropped opens no preview
                if (videoEncoder != null && videoEncoder.listener == this) {
                    runOnUiThread(new ScannerPreviewRunnable(ScannerActivity.this));
                }
            }
        });


        //temporary output file in the cache directory
        File tempEncodedVideoPath;
        try {
            // The temp file is created in the app cache directory; PreviewVideoActivity moves it
            // into the Videos folder.
            tempEncodedVideoPath = File.createTempFile("tempFile", ".mp4", getApplicationContext().getCacheDir());
        } catch (IOException e) {
            tempEncodedVideoPath = null;
        }

        // Started with the capture size, which is also the size of the frames grabbed from the
        // TextureView. tempEncodedVideoPath is null if the temp file could not be created.
        videoEncoder.start(captureWidth,captureHeight,tempEncodedVideoPath);
    }



    // The offset and a fresh transparent mosaic are reset before isCapturing goes true, so the
    // first analysed frame after this writes its strip at row or column 0 of an empty bitmap.
    frameOffset = 0;
    outputBitmap = null;
    clearOutputBitmap();
    hideResultLayout();
    hideBeforeCaptureLayout();
    captureLayout.setVisibility(View.VISIBLE);

    // This method and analyze both run on the main thread, so no frame can see isCapturing true
    // while the offset or mosaic still hold the previous scan.
    isCapturing = true;

}
    @SuppressLint("UnsafeOptInUsageError")
    public class FrameAnalyzer  implements ImageAnalysis.Analyzer {
        @Nullable
        @Override
        public Size getDefaultTargetResolution() {
            return null;
        }

        /**
         * Called once per camera frame on the main executor. It gets a bitmap of the frame, stops
         * the scan once the offset has reached the end, and otherwise adds one strip and advances
         * the offset. It shows the frame in previewImage on every path except a null frame. Each
         * return path closes the ImageProxy, which CameraX needs before it delivers the next
         * frame.
         */
        @Override
        public void analyze(@NonNull ImageProxy image) {
            Bitmap frame = null;

            // take the frame from the TextureView preview while streaming, otherwise convert the YUV image
            if (previewView.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING
                    && previewView.getChildAt(0).getClass() == TextureView.class) {

                // getBitmap with the capture size scales the preview to exactly captureWidth by
                // captureHeight, which the strip cuts below rely on.
                TextureView textureView = (TextureView) previewView.getChildAt(0);
                frame = textureView.getBitmap(captureWidth, captureHeight);

            } else if (image.getFormat() == ImageFormat.YUV_420_888) {

                // process the YUV_420_888 image
                Image im = image.getImage();

                // get image planes
                ByteBuffer y = im.getPlanes()[0].getBuffer();
                ByteBuffer u = im.getPlanes()[1].getBuffer();
                ByteBuffer v = im.getPlanes()[2].getBuffer();

                // The array is sized to hold all bytes left in the three plane buffers, copied in
                // Y, V, U order.
                int ySize = y.remaining();
                int uSize = u.remaining();
                int vSize = v.remaining();

                // compose into one array in NV21 format YYYYYYYY:VUVU
                byte[] nv21 = new byte[ySize + uSize + vSize];
                y.get(nv21, 0, ySize);
                v.get(nv21, ySize, vSize);
                u.get(nv21, ySize + vSize, uSize);

                // create and compress to jpeg of NV21 formated image
                YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, im.getWidth(), im.getHeight(), null);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // JPEG quality 75 over the full image; the result is only decoded again straight
                // away into a Bitmap.
                yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 75, os);

                // converting the jpeg image to a bitmap straight up might not produce the correctly rotated bitmap.

                byte[] jpegByteArray = os.toByteArray();

                Bitmap decodedBitmap =
                        BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.length);

                // so now we need to fix any image rotation issues

                Matrix matrix = new Matrix();
                // A 90 degree rotation swaps width and height, so a 640 by 480 decoded image
                // becomes 480 by 640.
                matrix.setRotate(90);

                frame = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(),
                        decodedBitmap.getHeight(), matrix, false);


                //Flip the image up and down for the front camera

                if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    Matrix flipMatrix = new Matrix();
                    // Mirrors the rotated front-camera frame top to bottom; the final true
                    // argument turns on filtering for the copy.
                    flipMatrix.preScale(1, -1);

                    frame = Bitmap.createBitmap(frame, 0, 0,
                            frame.getWidth(), frame.getHeight(), flipMatrix, true);

                }


            }

            // A frame is null when the preview is not streaming through a TextureView and the
            // image is not YUV_420_888. Such frames are closed and skipped without updating the
            // preview.
            if (frame == null) {
                image.close();
                return;
            }


            // The two split mode 2 clauses differ only in lens, and lensFacing is only FRONT or
            // BACK. So the test reduces to frameOffset >= captureHeight for mode 1 and frameOffset
            // >= captureWidth for mode 2; for example, 640 rows at step 2 end when frameOffset
            // reaches 640 after 320 strips.
            if ((frameOffset >= captureHeight && splitMode == 1)
                    || (frameOffset >= captureWidth && splitMode == 2 && lensFacing == CameraSelector.LENS_FACING_BACK)
                    || (frameOffset >= captureWidth && splitMode == 2 && lensFacing == CameraSelector.LENS_FACING_FRONT)) {



                // Only the first frame past the end does this work, because isCapturing is cleared
                // here; later frames just update the preview in this block. videoMode is cleared
                // too, so the next scan starts in photo mode unless the video button is pressed
                // again.
                if (isCapturing) {

                    if(captureMode==2) {
                        videoEncoder.stopEncoding();
                    }
                    isCapturing=false;
                    videoMode=false;
                    captureVideoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_videoo));
                    capturePhotoButton.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.ic_camera1));




                    //image capture is complete
                    if (((frameOffset == captureHeight && splitMode == 1) || (frameOffset == captureWidth && splitMode == 2))&&captureMode==1) {

                        resultLayout.setVisibility(View.VISIBLE);
                        hideCaptureLayout();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        lastBitmap =  outputBitmap;
                        byteArrayOutputStream.toByteArray();
                        startActivity(new Intent(ScannerActivity.this,SaveActivity.class));




                    }else{

                        hideCaptureLayout();
                    }



                }


                // Once a scan has ended the raw frame is shown with no guide line.
                previewImage.setImageBitmap(frame);

                image.close();

                return;


            }


            if (isCapturing) {

                // startCapture already creates a fresh mosaic; this only covers a null
                // outputBitmap while capturing.
                if (outputBitmap == null) {

                    clearOutputBitmap();
                }

                //get the appropreate strip to be added to the mosaic
                if (splitMode == 1) {
                    // Mode 1 copies a full-width band stepSize rows high starting at frameOffset,
                    // and mode 2 a full-height band stepSize columns wide. With offset 100 and
                    // step 2, rows 100 and 101 of this frame become rows 100 and 101 of the
                    // mosaic.
                    stripBitmap = Bitmap.createBitmap(frame, 0, frameOffset, captureWidth, stepSize);
                } else if (splitMode == 2) {
                    stripBitmap = Bitmap.createBitmap(frame, frameOffset, 0, stepSize, captureHeight);
                }

                //get the correct strips for horizontal and vertical modes and draw them to the output bitmap
                outputBitmap = drawBitmapUpdate(outputBitmap, stripBitmap, frameOffset, splitMode);

                //update the output bitmap to the video encoder
                if(captureMode==2){
                    //video capture implementaion
                    Bitmap videoFrame = overlayBitmap(frame, outputBitmap);
                    // videoFrame is a new bitmap with the mosaic drawn over the live frame, so the
                    // transparent, not yet scanned part of the mosaic lets the camera show
                    // through. Its guide line is always 5 px, and the encoder receives the frame
                    // only after all drawing is done.
                    drawFrameOverlay(videoFrame);
                    drawGuideLine(videoFrame, splitMode, frameOffset, false);
                    videoEncoder.queueFrame(videoFrame);
                }

                resultImageView.setImageBitmap(outputBitmap);
                // The guide line is drawn on the live frame only after the strip was cut from it,
                // so it never enters the mosaic. It sits 10 px past the offset, at y 110 when
                // frameOffset is 100.
                drawGuideLine(frame, splitMode, frameOffset, true);
                //advance the offset
                frameOffset += stepSize;

            }

            // The preview shows the frame with its guide line; closing the proxy afterwards lets
            // the next frame arrive.
            previewImage.setImageBitmap(frame);
            image.close();
        }


    }

    public void clearOutputBitmap() {

        // A new transparent ARGB_8888 bitmap at capture size. The transparency lets overlayBitmap
        // show the live camera where no strip has been drawn yet, and setting it on
        // resultImageView clears the result view too.
        outputBitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888);

        outputBitmap.eraseColor(Color.TRANSPARENT);
        resultImageView.setImageBitmap(outputBitmap);


    }

    /**
     * Returns a new bitmap with bg's size and config, bg copied in and fg drawn at offset: down
     * for mode 1, across for mode 2. bg itself is left as it was, and the caller replaces
     * outputBitmap with the result. For any other mode the copy of bg comes back unchanged.
     */
    private Bitmap drawBitmapUpdate(Bitmap bg, Bitmap fg, int offset, int splitMode) {
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);


        Bitmap result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
        Canvas c = new Canvas(result);

        c.drawBitmap(bg, new Matrix(), null);
        if (splitMode == 1) {
            c.drawBitmap(fg, 0, offset, null);
        }
        if (splitMode == 2) {
            c.drawBitmap(fg, offset, 0, null);
        }

        return result;
    }

    // draws the output bitmap over a copy of the camera frame
    private Bitmap overlayBitmap(Bitmap bg, Bitmap fg) {
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);

        // The result takes bg's size and config, and fg is drawn at the origin without scaling, so
        // only the overlapping area of the two bitmaps is combined.
        Bitmap result = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
        Canvas c = new Canvas(result);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        c.drawBitmap(bg, new Matrix(), null);
        c.drawBitmap(fg, 0, 0, null);

        return result;
    }

    private void drawFrameOverlay(Bitmap bitmap) {
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setTextSize(15f);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        c.drawBitmap(bitmap, 0, 0, null);
    }


    /**
     * Draws a line in lineColor onto bitmap in place, 10 px past offset. For split mode 1 it runs
     * across the full width, for mode 2 down the full height, and for other modes nothing is
     * drawn. useLineSpeed is true for the preview frame and false for video frames.
     */
    public void drawGuideLine(Bitmap bitmap, int split_mode, int offset,boolean useLineSpeed) {
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();
         if(useLineSpeed){
             // With useLineSpeed, lineSpeed 2, 4 or unset gives a 5 px line and 8 gives 12 px.
             // Other seek bar values keep the Paint default width of 0, which draws a one-pixel
             // hairline.
             int lineSpeed = settings.getInt(this,"lineSpeed",0);
             if(lineSpeed>=2){
                 if(lineSpeed==2 || lineSpeed==4){
                     paint.setStrokeWidth(5f);
                 }else if (lineSpeed==8){
                     paint.setStrokeWidth(12f);
                 }
             }else{
                 paint.setStrokeWidth(5f);
             }
        }else{
             paint.setStrokeWidth(5f);
        }

        paint.setColor(lineColor);
        if (split_mode==1){
            c.drawLine(0,offset+10,bitmap.getWidth(),offset+10,paint);

        }else if (split_mode==2){
            c.drawLine(offset + 10, 0, offset + 10, bitmap.getHeight(), paint);

        }

        c.drawBitmap(bitmap,0,0,null);


    }



    @Override
    public void onDestroy() {
        videoMode=false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }






    /**
     * Returns false at the first of the three permissions not granted, so the camera is bound only
     * when all of them are held.
     */
    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public VideoView videoView;
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode) {
            return;
        }
        if (hasPermissions()) {

            // The request is only made from the provider listener after cameraProvider was stored,
            // so the provider is available when this binds.
            bindCamera(cameraProvider);

        } else {
            Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            // Without every permission the screen closes instead of running with no camera.
            finish();
        }
    }
    @Override
    public void onResume() {
        // Runs after onCreate and on every return to the screen, for example from SaveActivity or
        // the gallery picker. Any scan in progress is dropped, orientation goes back to null with
        // Horizontal highlighted, and the torch icon is set to off.
        resetCapture();
        orientation = null;
        horizontalTextView.setBackgroundResource(R.drawable.bg_horizontal);
        verticalTextView.setBackgroundResource(0);
        verticalTextView.setTextColor(getResources().getColor(R.color.white));
        horizontalTextView.setTextColor(getResources().getColor(R.color.black));
        ImageView flashImage = findViewById(R.id.toggleTorch_ImageView);
        //Setting the light off
        torchImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
        super.onResume();
    }

    /**
     * isCapturing is cleared so the analyzer stops adding strips; frameOffset 0 makes the next
     * capture start at the first row or column. A video scan's encoder is stopped, closing its
     * codec and file.
     */
    public void resetCapture() {
        if (isCapturing && captureMode == 2) {
            // Only an active video scan has an encoder to stop. The field is cleared before
            // stopEncoding, so the encoderReady check in startCapture no longer matches this
            // encoder.
            BitmapToVideoEncoder encoder = videoEncoder;
            videoEncoder = null;
            encoder.stopEncoding();
        }
        frameOffset = 0;
        outputBitmap = null;
        clearOutputBitmap();
        hideCaptureLayout();
        hideResultLayout();
        beforeCaptureLayout.setVisibility(View.VISIBLE);
        isCapturing = false;
        // Back to photo mode for the next scan; onCaptureClick sets it again from videoMode at the
        // next press.
        captureMode = 1;
    }


    /**
     * Passes split mode 1; captureMode stays whatever onCaptureClick last set.
     */
    public void onVideoClick(View view){

        // Starts a row scan at once, without the timer, the stored line speed or the check that
        // onCaptureClick makes that the pre-capture controls are visible; stepSize keeps its last
        // value.
        try {
            hideTutorial();
            startCapture(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

  }

    public void onGalleryClick(View view) {

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

          // Request code 1234 is the one onActivityResult checks before reading the picked image.
          startActivityForResult(intent, 1234);

    }

    /**
     * Passes split mode 2; captureMode stays whatever onCaptureClick last set.
     */
    public void onPhotoClick(View view) {

        try {
            hideTutorial();
            startCapture(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public void onBackClick(View view) {


        onBackPressed();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK && data != null && data.getData() != null) {

            // The picked picture opens on the save screen like a finished scan.
            try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                // decodeStream returns null for data it cannot decode, and then no screen is
                // opened.
                if (bitmap != null) {
                    lastBitmap = bitmap;
                    startActivity(new Intent(ScannerActivity.this, SaveActivity.class));
                }
            } catch (IOException e) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back, including the on-screen button through onBackClick, goes to
        // AdsManager.showAdOnBack with an ExitAction instead of the default behaviour.
        AdsManager.showAdOnBack(this, new ExitAction(this));
    }
    public void onSwitchCameraClick(View view){
        // The provider is null until the future listener in onCreate has run, so a switch before
        // then is ignored.
        if (cameraProvider == null) {
            return;
        }

        if (lensFacing == CameraSelector.LENS_FACING_FRONT){

            lensFacing = CameraSelector.LENS_FACING_BACK;
            // bindCamera below sets the torch button's visibility again from hasFlashUnit of the
            // newly bound camera, so its value wins over these.
            findViewById(R.id.toggleTorch_ImageView).setVisibility(View.VISIBLE);

        }else {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
            findViewById(R.id.toggleTorch_ImageView).setVisibility(View.GONE);

        }
        bindCamera(cameraProvider);
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // Supplies the default Camera2 backend configuration that CameraX uses when it initialises
        // for this provider.
        return Camera2Config.defaultConfig();
    }

    public void toggleTorch(View view) {

        if (camera != null && camera.getCameraInfo().hasFlashUnit()) {

            if (!camera.getCameraInfo().hasFlashUnit()) {
                return;
            }

            // Comparing through Integer.valueOf(...).equals treats a null torch state as off, so
            // the next tap turns the torch on.
            if (Integer.valueOf(TorchState.ON).equals(camera.getCameraInfo().getTorchState().getValue())) {
                //Setting the light off
                camera.getCameraControl().enableTorch(false);
                torchImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                return;
            }

            //Turning on the light
            camera.getCameraControl().enableTorch(true);
            torchImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));

        }


    }

    /**
     * Tapping the timer that is already stored at 5 s clears it. Any other stored value is
     * replaced by 5, and the icons and labels mark 5 as selected. toggleTimer3 and toggleTimer10
     * work the same way for their values.
     */
    public void toggleTimer5() {

        if(settings.getInt(ScannerActivity.this, "selectedTimer", 0)==5){
            settings.setInt(ScannerActivity.this, "selectedTimer", 0);
            showNoTimer();
        }else{
            settings.setInt(ScannerActivity.this, "selectedTimer", 5);
            selectedTimerSpeedImageView.setImageResource(R.drawable.ic_timer_5s);
            selectedTimer3.setImageResource(R.drawable.ic_timer_3s);
            selectedTimer5.setImageResource(R.drawable.ic_timer_5s_selected);
            selectedTimer10.setImageResource(R.drawable.ic_timer_10s);
            selectedTimer3TextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            selectedTimer5TextView.setTextColor(ContextCompat.getColor(this,R.color.selector_color));
            selectedTimer10textView.setTextColor(ContextCompat.getColor(this,R.color.black));
        }

    }

    /**
     * Resets the summary icon to no timer and marks none of the three options; the stored value is
     * left to the caller.
     */
    public void showNoTimer() {

        selectedTimerSpeedImageView.setImageResource(R.drawable.ic_no_timer);
        selectedTimer3.setImageResource(R.drawable.ic_timer_3s);
        selectedTimer5.setImageResource(R.drawable.ic_timer_5s);
        selectedTimer10.setImageResource(R.drawable.ic_timer_10s);
        selectedTimer3TextView.setTextColor(ContextCompat.getColor(this,R.color.black));
        selectedTimer5TextView.setTextColor(ContextCompat.getColor(this,R.color.black));
        selectedTimer10textView.setTextColor(ContextCompat.getColor(this,R.color.black));

    }

    public void toggleTimer3() {
        if(settings.getInt(ScannerActivity.this, "selectedTimer", 0)==3){
            settings.setInt(ScannerActivity.this, "selectedTimer", 0);
            showNoTimer();
        }else{
            settings.setInt(ScannerActivity.this, "selectedTimer", 3);
            selectedTimerSpeedImageView.setImageResource(R.drawable.ic_timer_3s);
            selectedTimer3.setImageResource(R.drawable.ic_timer_3s_selected);
            selectedTimer5.setImageResource(R.drawable.ic_timer_5s);
            selectedTimer10.setImageResource(R.drawable.ic_timer_10s);
            selectedTimer3TextView.setTextColor(ContextCompat.getColor(this,R.color.selector_color));
            selectedTimer5TextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            selectedTimer10textView.setTextColor(ContextCompat.getColor(this,R.color.black));
        }
    }

    public void toggleTimer10() {
        if(settings.getInt(ScannerActivity.this, "selectedTimer", 0)==10){
            settings.setInt(ScannerActivity.this, "selectedTimer", 0);
            showNoTimer();
        }else{
            settings.setInt(ScannerActivity.this, "selectedTimer", 10);
            selectedTimerSpeedImageView.setImageResource(R.drawable.ic_timer_10s);
            selectedTimer3.setImageResource(R.drawable.ic_timer_3s);
            selectedTimer5.setImageResource(R.drawable.ic_timer_5s);
            selectedTimer10.setImageResource(R.drawable.ic_timer_10s_selected);
            selectedTimer3TextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            selectedTimer5TextView.setTextColor(ContextCompat.getColor(this,R.color.black));
            selectedTimer10textView.setTextColor(ContextCompat.getColor(this,R.color.selector_color));
        }
    }

    /**
     * Entry point for the capture button. It sets stepSize from lineSpeed, picks the split mode
     * from orientation, fixes captureMode from videoMode and starts the scan at once or after a
     * countdown. When the pre-capture layout is not visible no capture starts, so a second press
     * during a countdown or scan does nothing.
     */
    public void onCaptureClick(ScannerActivity scanActivity) {


        // An unset lineSpeed reads as 2 here, while drawGuideLine and updateSpeedLines read it
        // with a default of 0.
        int lineSpeed = settings.getInt(scanActivity,"lineSpeed",2);
        if(lineSpeed>0){
            if(lineSpeed==2 || lineSpeed==4){
                stepSize = 2;
            }else{
                // Every positive value other than 2 or 4 gives step 8, including the fast preset
                // and seek bar values such as 3 or 5; seek bar progress 4 gives step 2.
                stepSize = 8;
            }
             hideTutorial();
            if (orientation!=null && orientation.equals("Vertical") ){
                if (beforeCaptureLayout.getVisibility() == View.VISIBLE){

                     // captureMode is fixed at the press, before any countdown starts, and
                     // startCapture reads this value whenever it runs.
                     captureMode = videoMode? 2:1;

                    try {
                        if(settings.getInt(ScannerActivity.this,"selectedTimer",0)!=0) {
                            timerBackgroundLayout.setVisibility(View.VISIBLE);
                            hideBeforeCaptureLayout();

                            torchButton.setVisibility(View.GONE);
                            // Stored seconds times 1000, so 5 gives 5000 ms, with a tick about
                            // once a second.
                            long millisInFuture = settings.getInt(ScannerActivity.this, "selectedTimer", 0) * 1000;
                            Log.e("TAG", "onCaptureClick: " + millisInFuture);
                            new CountDownTimer(millisInFuture, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Integer division plus one turns 2990 ms remaining into 3 and
                                    // 990 ms into 1, so a 3 s timer shows 3, 2, 1.
                                    countDownText.setText(String.valueOf((millisUntilFinished / 1000) + 1));
                                }

                                @Override
                                public void onFinish() {
                                    timerBackgroundLayout.setVisibility(View.GONE);
                                    // Restores the torch button hidden for the countdown, visible
                                    // only if the bound camera has a flash unit, then starts the
                                    // row scan.
                                    torchButton.setVisibility(camera.getCameraInfo().hasFlashUnit() ? View.VISIBLE : View.INVISIBLE);
                                    try {
                                        startCapture(1);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }else{
                            startCapture(1);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }else{

                // Any orientation other than Vertical, including null, gives a column scan through
                // startCapture(2); apart from that this branch matches the Vertical one.
                if (beforeCaptureLayout.getVisibility() == View.VISIBLE){
                     captureMode = videoMode?2:1;

                    try {
                        if(settings.getInt(ScannerActivity.this,"selectedTimer",0)!=0){
                            timerBackgroundLayout.setVisibility(View.VISIBLE);
                            hideBeforeCaptureLayout();
                            torchButton.setVisibility(View.GONE);

                            long millisInFuture = settings.getInt(ScannerActivity.this,"selectedTimer",0)*1000;
                            new CountDownTimer(millisInFuture,1000){
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    countDownText.setText(String.valueOf((millisUntilFinished/1000)+1));
                                }

                                @Override
                                public void onFinish() {
                                    timerBackgroundLayout.setVisibility(View.GONE);
                                    torchButton.setVisibility(camera.getCameraInfo().hasFlashUnit() ? View.VISIBLE : View.INVISIBLE);
                                    try {
                                        startCapture(2);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }else{
                            startCapture(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


            }
        }else{
            // Reached only when the stored lineSpeed is 0 or less. No capture starts: the step
            // becomes 4, the pre-capture controls are hidden, and Vertical is drawn as selected
            // while orientation itself is left unchanged.
            stepSize = 4;
            hideBeforeCaptureLayout();

            verticalTextView.setBackgroundResource(R.drawable.bg_vertical);
            horizontalTextView.setBackgroundResource(0);
            verticalTextView.setTextColor(getResources().getColor(R.color.black));
            horizontalTextView.setTextColor(getResources().getColor(R.color.white));
        }


    }
    public void updateSpeedLines() {
        // Highlights the image for a stored speed of 2, 4 or 8. Any other value, including unset
        // (read as 0 here) or a seek bar value such as 5, highlights none.
        int lineSpeed = settings.getInt(ScannerActivity.this,"lineSpeed",0);
        if(lineSpeed==2){
            slowLineImage.setImageResource(R.drawable.ic_slow_selected);
            mediumLineImage.setImageResource(R.drawable.ic_medium);
            fastLineImage.setImageResource(R.drawable.ic_fast);
        }else if(lineSpeed==4){
            slowLineImage.setImageResource(R.drawable.ic_slow);
            mediumLineImage.setImageResource(R.drawable.ic_medium_selected);
            fastLineImage.setImageResource(R.drawable.ic_fast);
        }else if(lineSpeed==8){
            slowLineImage.setImageResource(R.drawable.ic_slow);
            mediumLineImage.setImageResource(R.drawable.ic_medium);
            fastLineImage.setImageResource(R.drawable.ic_fast_selected);
        }else{
            slowLineImage.setImageResource(R.drawable.ic_slow);
            mediumLineImage.setImageResource(R.drawable.ic_medium);
            fastLineImage.setImageResource(R.drawable.ic_fast);
        }
    }

}
