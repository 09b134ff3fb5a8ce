/*
 * Binds a list of image URLs to grid cells, loading each with Glide into a cell whose root view is
 * the ImageView itself. A tap first calls the host SecongPage's showInterstitial. It then starts
 * WallpaerPagerActivity with the tapped position under "pos" and the whole URL list under "list".
 * The context must be a SecongPage, because the click handler casts it.
 */
package com.Telsalor.trainn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Grid cells of SecongPage: one image per URL; a tap opens the pager at that image. */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.context = context;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(imgArrylist.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SecongPage) context).showInterstitial();
                Intent i = new Intent(context, WallpaerPagerActivity.class);
                // The position is read when the tap happens, not captured when the cell was bound,
                // so it stays right if items shift after binding. For example, tapping the fifth
                // cell sends 4.
                i.putExtra("pos", holder.getAdapterPosition());
                i.putExtra("list", imgArrylist);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
