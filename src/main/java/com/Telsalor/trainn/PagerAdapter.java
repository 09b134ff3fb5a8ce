/*
 * Supplies ViewPager pages from a list of image URLs. For each position it inflates item_pager as
 * an ImageView, starts a Glide load of that URL into it and adds it to the container. The
 * ImageView itself is the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same object.
 */
package com.Telsalor.trainn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Full-screen pages of WallpaerPagerActivity: one image per URL. */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.context = context;
        this.allImageList = allImageList;
    }

    @Override
    public int getCount() {
        return allImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires item_pager's root to be an ImageView; any other root throws
        // ClassCastException here.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        Glide.with(context).load(allImageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
