package com.taltevo.android.sdk.widget.refresh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

/**
 * ViewHolder of BaseRecyclerAdapter: a tap on the item view is passed to the adapter's
 * OnMildItemClickListener with the holder's adapter position (the listener filters repeats).
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final OnMildItemClickListener mListener;

    public SmartViewHolder(View itemView, OnMildItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() is RecyclerView.NO_POSITION (-1) while the holder is being removed
        // or before its item is laid out; such taps are dropped.
        int position = getAdapterPosition();
        if (mListener != null && position >= 0) {
            // There is no AdapterView behind a RecyclerView, so the parent argument is always
            // null.
            mListener.onItemClick(null, v, position, getItemId());
        }
    }

    /**
     * Unchecked cast: asking for the wrong T compiles, and then fails with a ClassCastException
     * where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }

    /**
     * Like the other setters, does nothing when id is not found or is not a TextView, and returns
     * this so calls can be chained.
     */
    public SmartViewHolder text(int id, CharSequence sequence) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(sequence);
        }
        return this;
    }

    public SmartViewHolder text(int id, int stringRes) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringRes);
        }
        return this;
    }

    /**
     * colorId is a color resource id, not an ARGB value; it is resolved through the item view's
     * resources.
     */
    public SmartViewHolder textColorId(int id, int colorId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(itemView.getContext().getResources().getColor(colorId));
        }
        return this;
    }

    public SmartViewHolder image(int id, int imageId) {
        View view = findViewById(id);
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageResource(imageId);
        }
        return this;
    }

    /**
     * gone and visible skip an id that is not in the item view.
     */
    public SmartViewHolder gone(int id) {
        View view = findViewById(id);
        if (view != null) view.setVisibility(View.GONE);
        return this;
    }

    public SmartViewHolder visible(int id) {
        View view = findViewById(id);
        if (view != null) view.setVisibility(View.VISIBLE);
        return this;
    }
}
