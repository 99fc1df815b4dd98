/*
 * Shows a list of video thumbnails, each with a play overlay and a delete button. Thumbnails load
 * through Glide from each ImageModel's image value, with default_image shown while loading and on
 * failure. The adapter works on the list passed to its constructor, so a delete also removes the
 * entry from the caller's list.
 */
package com.torrovo.playfulminds.myapplication.Project.childprogress;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrovo.playfulminds.myapplication.Project.Model.Response.ImageModel;
import com.torrovo.playfulminds.myapplication.R;

import java.util.List;

/**
 * <h1>ChildProgressVideoAdapter</h1>
 * <p>Adapter for child progress videos</p>
 */
public class ChildProgressVideoAdapter extends RecyclerView.Adapter<ChildProgressVideoAdapter.Myviewholder> {

    List<ImageModel> arrayList;
    Context mContext;

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_design_image_homework, parent, false);
        return new Myviewholder(itemView);
    }

    public ChildProgressVideoAdapter(Context context, List<ImageModel> arrayList) {
        this.arrayList = arrayList;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(Myviewholder holder, final int position) {
        final ImageModel mObject_array = arrayList.get(position);
        // Set on every bind so that a recycled row always shows the play overlay.
        holder.play_icon.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(mObject_array.getImage())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.imageView);
        // Uses the position captured at bind time. After the removal, notifyDataSetChanged rebinds
        // every row, so each button gets the new position of its item.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrayList.remove(position);
                notifyDataSetChanged();

            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class Myviewholder extends RecyclerView.ViewHolder {

        public ImageView play_icon;
        public ImageView imageView;
        public ImageView delete;

        public Myviewholder(View itemView) {

            super(itemView);
            play_icon = (ImageView) itemView.findViewById(R.id.play_icon);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            delete = (ImageView) itemView.findViewById(R.id.delete);

        }
    }
}
