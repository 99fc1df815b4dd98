/*
 * Pages through learning images, one page per file path. Video paths show a still frame under a
 * video overlay, and other paths show an image with a progress bar while it loads. instantiateItem
 * inflates each page, adds it to the pager container and returns the page view as its key;
 * isViewFromObject compares against that key and destroyItem removes the view. A tap on the image
 * or the overlay icon opens the path in an image dialog through SingaltonUtill, or starts
 * VideoPlayActivity carrying the path. Pager state is neither saved nor restored.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torrovo.playfulminds.myapplication.Project.Activity.VideoPlayActivity;
import com.torrovo.playfulminds.myapplication.Project.Model.learningdetailresponse.LearningImage;
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class SlidingImage_Adapter_Learning extends PagerAdapter {


    /**
     * Learning images in page order. The page count, each page build and each tap read from it by
     * position.
     */
    private List<LearningImage> IMAGES;
    private LayoutInflater inflater;
    private Activity context;


    public SlidingImage_Adapter_Learning(Activity context, List<LearningImage> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The page is inflated unattached because it is added to the container explicitly just
        // before being returned.
        View imageLayout = inflater.inflate(R.layout.row_design_view_pager_images, view, false);

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final ImageView imageViewClick = (ImageView) imageLayout.findViewById(R.id.imageViedo);

        final RelativeLayout imageRelative = (RelativeLayout) imageLayout.findViewById(R.id.viedo);
        final ProgressBar progressBar = imageLayout.findViewById(R.id.progressbar);


        // This branch takes any path ending in "mp4", ignoring case, with no dot required.
        // "lesson.MP4" qualifies, and so does "lessonmp4".
        if (IMAGES.get(position).getFilePath().toLowerCase().endsWith("mp4")) {

            imageRelative.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // asBitmap makes Glide decode one still frame from the video path. The nested
            // thumbnail request fetches a half-size (0.5) version first. default_image covers both
            // the loading and the failure states.
            Glide.with(context)
                    .load(IMAGES.get(position).getFilePath())
                    .asBitmap()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .thumbnail( Glide.with(context).load(IMAGES.get(position).getFilePath()).asBitmap().placeholder(R.drawable.default_image).error(R.drawable.default_image).thumbnail(0.5f))
                    .into(imageView);
        }
        else {
            imageRelative.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Only image pages show the progress bar, and the listener hides it when the load
            // finishes or fails.
            progressBar.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(IMAGES.get(position).getFilePath())
                    .placeholder( R.drawable.default_image ).error(R.drawable.default_image)
                    .diskCacheStrategy( DiskCacheStrategy.ALL )
                    .crossFade().animate(R.anim.fade_in)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Each callback hides the progress bar and returns false so Glide keeps
                        // its normal handling: it shows the error drawable after a failure, and
                        // sets the image with the fade-in after success.
                        @Override

                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);

        }

        // Taps on the overlay icon and on the image run the same routing, using the position
        // captured when the page was built.
        imageViewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This test requires the dot. A path ending in ".mp4", ignoring case, starts
                // VideoPlayActivity, and any other path opens the image dialog.
                if (!IMAGES.get(position).getFilePath().toLowerCase().endsWith(".mp4")) {

                    SingaltonUtill.getInstance().SetImageTodialog(context,
                            IMAGES.get(position).getFilePath());
                }

                else
                {

                    Bundle bundle = new Bundle();
                    // VideoPlayActivity gets the path as the "videoUrl" intent extra.
                    bundle.putString("videoUrl", IMAGES.get(position).getFilePath());
                    Intent mIntent = new Intent(context, VideoPlayActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);

                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!IMAGES.get(position).getFilePath().toLowerCase().endsWith(".mp4")) {

                    SingaltonUtill.getInstance().SetImageTodialog(context,
                            IMAGES.get(position).getFilePath());
                }

                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", IMAGES.get(position).getFilePath());
                    Intent mIntent = new Intent(context, VideoPlayActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                }
            }
        });

        // Index 0 places the new page before the container's existing children.
        view.addView(imageLayout, 0);


        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because the key returned by instantiateItem is the page view itself.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * A null saved state, together with the empty restoreState, means pages are always rebuilt
     * from IMAGES after recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
