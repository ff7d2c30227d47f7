/*
 * Plain holder for each blank item view, with no added state.
 */
package com.taltevo.android.sdk.widget.picker.wheel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class WheelViewHolder extends RecyclerView.ViewHolder {

    WheelViewHolder(View itemView) {
        super(itemView);
    }
}
