/*
 * Plays the video at the "videoUrl" intent extra in a VideoView with the platform MediaController.
 * A progress bar stays up until the first frame is drawn, and tapping the cross image closes the
 * screen. Playback is requested right away and started again once the media is prepared.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.torrovo.playfulminds.myapplication.R;

public class VideoShowActivity extends AppCompatActivity {
    Bundle bundle;
    ProgressBar progressBar = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show);
        bundle = getIntent().getExtras();
        // The extra is required, because Uri.parse below throws on a null string.
        String videoUrl = bundle.getString("videoUrl");
        VideoView videoView = (VideoView) findViewById(R.id.videoView1);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);


        //set media controller
        MediaController media_Controller = new MediaController(this);
        // Anchoring to the VideoView places the controller's bar over the video.
        media_Controller.setAnchorView(videoView);

        final Uri uri=Uri.parse(videoUrl);
        videoView.setMediaController(media_Controller);
        videoView.setVideoURI(uri);


        videoView.requestFocus();
        // This runs before preparation finishes, and VideoView keeps the request. onPrepared below
        // also calls start once the media is ready.
        videoView.start();

        ImageView crossImage = findViewById(R.id.cross_image);
        crossImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // The first frame drawn is the signal to hide the progress bar. The player's size
        // listener stays VideoView's own, so the view is measured again when the size changes.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    progressBar.setVisibility(View.GONE);
                }
                // Returning false leaves the event unhandled, so other info events keep their
                // default handling.
                return false;
            }
        });
    }
}
