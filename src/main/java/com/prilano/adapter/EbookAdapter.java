/*
 * Lists contents by title and reports a tap to the registered ItemClickListener, together with the
 * row's position and item. Binding casts each row's root to TextView, so the item_title layout
 * must have a TextView as its root. The list is kept by reference, so later changes appear only
 * after the caller notifies the adapter.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.rnm.R;
import com.prilano.services.model.Content;

import java.util.ArrayList;

public class EbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<? extends Content> list;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position, Content content);
    }

    // Every caller passes type 0: one layout serves
    public EbookAdapter(Context context, ArrayList<? extends Content> list, int type) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_title, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Content content = list.get(position);
        ((TextView) holder.itemView).setText(content.getTitle());
        // The listener field is read at tap time, not at bind time, so setItemClickListener must
        // have run before any row is tapped.
        holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(position, content));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
