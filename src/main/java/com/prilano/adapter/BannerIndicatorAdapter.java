/*
 * Each dot is drawn as a fresh oval on every bind. The selected index is final, so moving the
 * highlight to another page means building a new adapter for that position. The banner list is
 * used only for its size.
 */
package com.prilano.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.rnm.R;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

// One dot per banner: the selected one in colorMain, the others grey.
public class BannerIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<Banner> banners;
    private final int selectedPosition;

    public BannerIndicatorAdapter(Context context, ArrayList<Banner> banners, int selectedPosition) {
        this.context = context;
        this.banners = banners;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 8 dp converted to pixels and truncated, e.g. 16 px at density 2.0 or 12 px at 1.5. The
        // margin is half a dot on every side, so neighbouring dots sit one dot width apart.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        View dot = new View(context);
        dot.setLayoutParams(params);
        return new RecyclerView.ViewHolder(dot) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A new drawable per bind means a recycled dot never keeps the colour of the position it
        // showed before.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(context.getColor(position == selectedPosition ? R.color.colorMain : R.color.colorGrey));
        holder.itemView.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
