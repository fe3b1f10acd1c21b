/*
 * Caches the seven child views of one Link terminal list row so a RecyclerView adapter can fill
 * them without a findViewById lookup on every bind.
 */
package com.galmetra.android.defaults.link.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;

public class LinkViewHolder extends RecyclerView.ViewHolder {

    public ImageView link_terminal_img;
    public TextView link_terminal_name;
    public TextView link_terminal_state;
    public LinearLayout link_terminal_ll;
    public TextView link_terminal_expertareae;
    public TextView link_terminal_connect_number;
    public ImageView line;

    /**
     * Each view is looked up once by its id in the row layout. An id missing from that layout
     * leaves its field null, and a view of another type makes its cast throw ClassCastException.
     */
    public LinkViewHolder(View itemView) {
        super(itemView);

        link_terminal_img = (ImageView) itemView.findViewById(R.id.link_terminal_item_img);
        link_terminal_name = (TextView) itemView.findViewById(R.id.link_terminal_username);
        link_terminal_state = (TextView) itemView.findViewById(R.id.link_terminal_item_state);
        link_terminal_ll = (LinearLayout) itemView.findViewById(R.id.link_terminal_ll);
        link_terminal_expertareae = (TextView) itemView.findViewById(R.id.link_terminal_item_expertarea);
        link_terminal_connect_number = (TextView) itemView.findViewById(R.id.link_terminal_item_connect_number);
        line = (ImageView) itemView.findViewById(R.id.link_line);
    }
}
