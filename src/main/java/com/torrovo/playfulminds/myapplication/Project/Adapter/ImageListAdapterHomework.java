/*
 * Shows a list of images, each with a delete icon, in a RecyclerView built from
 * row_design_image_homework. onBindViewHolder loads each ImageModel's image with Glide. It also
 * wires the delete icon to remove that entry from the list it was given and then redraw every row.
 * Because the list is the caller's own object, a delete here also shrinks the caller's list.
 */
package com.torrovo.playfulminds.myapplication.Project.Adapter;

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

public class ImageListAdapterHomework extends RecyclerView.Adapter<ImageListAdapterHomework.Myviewholder> {


    /**
     * The same list object the constructor received; the removals below edit it in place.
     */
    List<ImageModel> arrayList = null;  // arraylist of the images
    Context mContext = null;


    public class Myviewholder extends RecyclerView.ViewHolder {
        public ImageView imageView, delete;


        public Myviewholder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.image);
            delete = (ImageView) view.findViewById(R.id.delete);
        }
    }


    public ImageListAdapterHomework(Context context1, List<ImageModel> arrayList1) {
        arrayList = arrayList1;
        mContext = context1;
    }

    @Override
    public Myviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_design_image_homework, parent, false);

        return new Myviewholder(itemView);
    }

    @Override
    public void onBindViewHolder(Myviewholder holder, final int position) {
        final ImageModel mImage = arrayList.get(position);

        // The default picture covers both loading and failure, and the result is cached on disk in
        // both source and resized form.
        Glide.with(mContext).load(mImage.getImage())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .dontAnimate()
                .into(holder.imageView);

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the index captured when this row was bound; notifyDataSetChanged then
                // rebinds all rows so the remaining ones take their new positions.
                arrayList.remove(position);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
