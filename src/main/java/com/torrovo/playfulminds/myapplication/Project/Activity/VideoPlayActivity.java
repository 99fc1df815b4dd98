/*
 * Plays one video full screen with ExoPlayer. The video is given as a URL string under "videoUrl"
 * in the launching intent's extras, and the screen closes when the cross image is tapped. onCreate
 * builds the player and attaches it to the PlayerView. It then prepares a media source for the
 * URL, starts playback and opens a non-cancelable "Buffering..." dialog. The activity listens to
 * player events: buffering shows the inline progress bar and the dialog, while ready or an error
 * hides both. Lifecycle callbacks pause and resume playback, and onDestroy dismisses the dialog
 * and releases the player.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.torrovo.playfulminds.myapplication.R;

public class VideoPlayActivity extends AppCompatActivity implements Player.EventListener {
    private static final String TAG = "ExoPlayerActivity";

    /**
     * The player's view; initializePlayer attaches the player to it.
     */
    PlayerView videoFullScreenPlayer;

    /**
     * Created once in initializePlayer and set to null by releasePlayer. While it is null,
     * pausePlayer and resumePlayer do nothing.
     */
    SimpleExoPlayer player;

    String videoUri;

    Bundle bundle;

    /**
     * Inline spinner from the activity layout, shown and hidden together with mDialog.
     */
    ProgressBar progressBar = null;
    Handler mHandler;
    Runnable mRunnable;
    /**
     * Built by showProgress. showProgressDialog reads it directly, so showProgress has to run
     * before it.
     */
    private Dialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_play);

        bundle = getIntent().getExtras();
        // The URL comes from the "videoUrl" extra. When it is absent, setUp skips building a media
        // source.
        videoUri = bundle.getString("videoUrl");
        ImageView crossImage = findViewById(R.id.cross_image);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        videoFullScreenPlayer = (PlayerView) findViewById(R.id.videoFullScreenPlayer);
        crossImage.setVisibility(View.VISIBLE);
        crossImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        // setUp runs first, and only then is the dialog built and shown. The dialog stays until a
        // ready event, an error or onDestroy dismisses it.
        setUp();
        showProgress(this, "Buffering...", false);
        showProgressDialog();

    }
    public void showProgress(Context context, String message, boolean cancelable) {
        // Each call stores a new Dialog in mDialog, so hideProgress reaches only the most recent
        // one.
        mDialog = new Dialog(context, R.style.Theme_Dialog);
        // requestFeature has to come before setContentView on the dialog's window, which rejects
        // window features once content is added.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.prograss_bar_dialog);
        mDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ProgressBar progressBar = (ProgressBar) mDialog.findViewById(R.id.progress_bar);
        TextView tvMessage = (TextView) mDialog.findViewById(R.id.progress_text);
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        tvMessage.setText("" + message);
        tvMessage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);
        // With cancelable false, as onCreate passes, neither back nor a touch outside closes the
        // dialog; only hideProgress does.
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }
    public void showProgressDialog() {
        // The isShowing check keeps repeated buffering events from calling show on a dialog
        // already on screen.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
    public void hideProgress() {
        // The guard covers only a dialog that was never built.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
    private void setUp() {

        // The player must exist before buildMediaSource, which prepares it. With no URL, the
        // player is still created and attached but never prepared, so nothing plays.
        initializePlayer();

        if (videoUri == null) {
            return;
        }

        buildMediaSource(Uri.parse(videoUri));
    }

    private void initializePlayer() {
        // The null guard builds at most one player until releasePlayer clears the field.
        if (player == null) {
            // Buffering keeps at least 3000 ms and at most 5000 ms of media. Playback starts once
            // 1500 ms are buffered, or 3000 ms (no more than the minimum) after a rebuffer. Because
            // of the final true, these time thresholds win over the byte target.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(
                    new DefaultAllocator(true, 16)).setBufferDurationsMs(
                    3000,
                    5000,
                    1500,
                    3000).setTargetBufferBytes(
                    DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES).setPrioritizeTimeOverSizeThresholds(
                    true).build();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // The player is built with the load control above and the adaptive track selector,
            // then attached to the view so frames have a surface.
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    trackSelector,
                    loadControl
            );
            videoFullScreenPlayer.setPlayer(player);
        }
    }

    private void buildMediaSource(Uri mUri) {
        // Measures bandwidth during playback.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);
        // This is the MediaSource representing the media to be played.
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(mUri);

        // prepare starts loading, and setPlayWhenReady(true) begins playback as soon as enough is
        // buffered. addListener routes state changes to onPlayerStateChanged and errors to
        // onPlayerError.
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        player.addListener(this);
    }

    private void releasePlayer() {
        if (player != null) {
            // Release frees the player's decoders and threads. Nulling the field lets the guards
            // in pausePlayer and resumePlayer see that it is gone.
            player.release();
            player = null;
        }
    }

    private void pausePlayer() {
        if (player != null) {
            // Setting playWhenReady to false pauses without dropping the buffer or position, so
            // resumePlayer continues from the same point.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the stopped state calls onRestart and then onResume, so playWhenReady is
        // set true twice; the second call changes nothing.
        resumePlayer();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the player is released, so it is not left open on a
        // finishing activity.
        hideProgress();
        releasePlayer();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only buffering and ready change the UI; idle and ended leave the spinner and dialog as
        // they were. For example, a stall mid-playback reports buffering, which shows both, and
        // the next ready hides them again.
        switch (playbackState) {
            case SimpleExoPlayer.STATE_BUFFERING:
                this.progressBar.setVisibility(View.VISIBLE);
                showProgressDialog();
                break;
            case SimpleExoPlayer.STATE_READY:
                this.progressBar.setVisibility(View.GONE);
                hideProgress();
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // After an error the player does not reach ready, so both indicators are hidden here
        // instead.
        this.progressBar.setVisibility(View.GONE);
        hideProgress();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }
}
