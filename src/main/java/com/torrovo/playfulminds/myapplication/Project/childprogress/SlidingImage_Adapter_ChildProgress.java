/*
 * Pages through a list of child-progress files in a ViewPager, one inflated row per page.
 * instantiateItem picks the layout by each entry's extension: "mp4" entries show the video overlay
 * and a still frame loaded by Glide, and other entries load as an image with a spinner that the
 * Glide listener hides once loading ends either way. Tapping the picture or the video overlay
 * opens images in the SingaltonUtill dialog and starts VideoPlayActivity for videos. The page
 * layout itself is the key the pager tracks, which destroyItem and isViewFromObject rely on.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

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
import com.torrovo.playfulminds.myapplication.Project.Utils.SingaltonUtill;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

public class SlidingImage_Adapter_ChildProgress extends PagerAdapter {


    /**
     * Entries backing the pages; read for the page count and again at tap time, so the list's
     * contents when a page is tapped decide what opens.
     */
    private List<ChildProgressFile> IMAGES;
    private LayoutInflater inflater;
    /**
     * Kept as an Activity because it starts VideoPlayActivity as well as serving as the Glide
     * context.
     */
    private Activity context;


    public SlidingImage_Adapter_ChildProgress(Activity context, List<ChildProgressFile> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, so it can be cast back to a View
        // and detached.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per entry; an empty list gives the pager no pages.
        return IMAGES.size();
    }


    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // Not attached on inflation so it can be added explicitly below and then returned as the
        // page key.
        View imageLayout = inflater.inflate(R.layout.row_design_view_pager_images, view, false);

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        final ImageView imageVideo = (ImageView) imageLayout.findViewById(R.id.imageViedo);
        final RelativeLayout videoLayout = (RelativeLayout) imageLayout.findViewById(R.id.viedo);
        final ProgressBar progressbar = (ProgressBar) imageLayout.findViewById(R.id.progressbar);

        // The comparison ignores case, so "MP4" and "mp4" both take the video branch, while any
        // other extension, such as "jpg", takes the image branch.
        if (IMAGES.get(position).getExt().toLowerCase().equalsIgnoreCase("mp4")) {
            videoLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // For videos Glide decodes a still frame as a bitmap; the nested thumbnail request,
            // itself with a 0.5 size multiplier, gives a smaller preview while the full frame
            // loads.
            Glide.with(context).load(IMAGES.get(position).getFilePath()).asBitmap()
                    .thumbnail(Glide.with(context)
                            .load(IMAGES.get(position).getFilePath())
                            .asBitmap().thumbnail(0.5f))
                    .into(imageView);
        } else {
            videoLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The spinner is shown only on the image branch; both listener callbacks below hide
            // it, whether the load succeeds or fails.
            progressbar.setVisibility(View.VISIBLE);
            Glide.with(context).load(IMAGES.get(position).getFilePath())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .animate(R.anim.fade_in)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false in both callbacks lets Glide go on to set the loaded
                            // image or the error drawable on the view.
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        }
        // The video overlay and the picture share the same tap handling, each re-checking the
        // entry's extension when tapped.
        imageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IMAGES.get(position).getExt().toLowerCase().equalsIgnoreCase("mp4")) {
                    SingaltonUtill.getInstance().SetImageTodialog(context, IMAGES.get(position).getFilePath());
                } else {
                    // Video entries pass their file path to VideoPlayActivity under the "videoUrl"
                    // key.
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", IMAGES.get(position).getFilePath());
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IMAGES.get(position).getExt().toLowerCase().equalsIgnoreCase("mp4")) {
                    SingaltonUtill.getInstance().SetImageTodialog(context, IMAGES.get(position).getFilePath());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", IMAGES.get(position).getFilePath());
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        // The page has to be in the container before it is returned as its key.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the exact layout that instantiateItem returned for that page.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState above ignores what it is given.
        return null;
    }

}
