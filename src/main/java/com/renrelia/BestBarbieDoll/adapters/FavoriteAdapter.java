/*
 * Fills list rows from a list of saved Pojo items, using the same row recycling and thumbnail
 * rules as the category adapter but without a custom font. getView inflates the layout only when
 * no recycled view is given and stores a ViewHolder on the row as its tag. It finds the picture
 * and text views on every call and sets the name, duration and category text. It then loads the
 * thumbnail through Picasso, with a placeholder shown until the image arrives.
 */
package com.renrelia.BestBarbieDoll.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.renrelia.BestBarbieDoll.R;
import com.renrelia.BestBarbieDoll.cache.ImageLoader;
import com.renrelia.BestBarbieDoll.models.Pojo;

import java.util.List;

public class FavoriteAdapter extends ArrayAdapter<Pojo> {

    private Activity activity;
    private List<Pojo> item;
    private int row;
    /**
     * Overwritten by every getView call with the item being bound.
     */
    Pojo currentItem;

    public ImageLoader imageLoader;

	public class ViewHolder {
		public ImageView image;
		public TextView name, time, category;

	}

    public FavoriteAdapter(Activity act, int row, List<Pojo> item) {
		super(act, row, item);
		this.activity = act;
		this.row = row;
		this.item = item;
		imageLoader = new ImageLoader(activity);

		
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;

		ViewHolder holder = null;

		if (rowView == null) {
			LayoutInflater inflator = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflator.inflate(row, null);

			holder = new ViewHolder();
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		// Rows requested beyond the list, or when the list is null, come back without their
		// contents set.
		if (item == null || ((position + 1) > item.size()))
			return rowView;

		currentItem = item.get(position);

		holder.image = rowView.findViewById(R.id.picture);
		holder.name = rowView.findViewById(R.id.text);

		holder.time = rowView.findViewById(R.id.second);

		holder.category = rowView.findViewById(R.id.text_category);

        // The texts are set before the image request starts, so they appear even while the
        // placeholder is still showing.
        holder.name.setText(currentItem.getVideoName());
        holder.time.setText(currentItem.getDuration());
        holder.category.setText(currentItem.getCategoryName());

        // Items with this marker id are not YouTube videos; their thumbnail comes from the image url
        if (currentItem.getVideoId().equals("000q1w2")) {
            Picasso.with(getContext()).load("http://media-host.example/videos//upload/thumbs/" + currentItem.getImageUrl())
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.image);
        } else {
            // Non-marker ids build a YouTube high-quality thumbnail URL from the id.
            Picasso.with(getContext()).load("http://img.youtube.com/vi/" + currentItem.getVideoId() + "/hqdefault.jpg")
                    .placeholder(R.drawable.ic_thumbnail)
                    .into(holder.image);
        }

		return rowView;

	}

}
