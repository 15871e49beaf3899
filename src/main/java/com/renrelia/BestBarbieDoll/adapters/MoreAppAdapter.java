/*
 * Shows a RecyclerView of app cards, each with a title and a cover image, from a list of Devdata
 * items. onCreateViewHolder inflates the card layout, and onBindViewHolder copies the title and
 * loads the cover through Glide. The item count comes straight from the list size. Tapping a card
 * reads its current adapter position and opens that item's link in whatever app handles the URI.
 */
package com.renrelia.BestBarbieDoll.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrelia.BestBarbieDoll.R;
import com.renrelia.BestBarbieDoll.models.Devdata;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so getItemCount and the click handler always read its current
     * contents.
     */
    private ArrayList<Devdata> devdata;
    private Context context;

    public MoreAppAdapter(ArrayList<Devdata> devdata, Context context) {
        this.devdata = devdata;
        this.context = context;

    }

    @Override
    public MoreAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false so the card gets layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_more, parent, false);

        return new MoreAppAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.ViewHolder holder, int position) {
        holder.title.setText(devdata.get(position).getTitle());

        // DiskCacheStrategy.ALL keeps both the source image and the cropped result on disk for
        // later binds.
        Glide.with(context)
                .load(devdata.get(position).getCover())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return devdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;


        public ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imgMore);
            title = itemView.findViewById(R.id.titleMore);
            // Opens the app's link outside this app
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it matches the item now bound to this
                    // holder.
                    int position = getAdapterPosition();
                    String link =  devdata.get(position).getLink();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is
                    // not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(link));
                    context.startActivity(intent);
                }
            });
        }
    }
}
