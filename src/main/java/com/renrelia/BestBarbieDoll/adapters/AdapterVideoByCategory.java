/*
 * Turns a list of category video items into rows for an Android list widget, one row per position.
 * getView inflates the row layout passed to the constructor only when no recycled view is offered,
 * and it keeps a ViewHolder on each row as its tag. On every call it finds the picture and three
 * text views again, applies a font from assets and loads a thumbnail through Picasso with a
 * placeholder. It then copies the name, duration and category into the row.
 */
package com.renrelia.BestBarbieDoll.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.renrelia.BestBarbieDoll.R;
import com.renrelia.BestBarbieDoll.cache.ImageLoader;
import com.renrelia.BestBarbieDoll.models.ItemModelVideoByCategory;

import java.util.List;

public class AdapterVideoByCategory extends ArrayAdapter<ItemModelVideoByCategory> {

	private Activity activity;
	private List<ItemModelVideoByCategory> item;
	private int row;
	/**
	 * Holds whichever item the latest getView call bound; each call overwrites it.
	 */
	ItemModelVideoByCategory currentItem;

    public ImageLoader imageLoader;

	public class ViewHolder {
		public ImageView image;
		public TextView name, time, category;

	}

	/**
	 * Keeps the activity for the inflater and assets, the row layout id, and the list itself by
	 * reference.
	 */
	public AdapterVideoByCategory(Activity act, int row, List<ItemModelVideoByCategory> item, int i) {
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

		// A null list or an out-of-range position returns the row unfilled; for example, position
		// 5 in a five-item list gives 6 > 5.
		if (item == null || ((position + 1) > item.size()))
			return rowView;

		currentItem = item.get(position);

		// Views are looked up on every call, so the holder's fields always point at this row's
		// children.
		holder.image = rowView.findViewById(R.id.picture);
		holder.name = rowView.findViewById(R.id.text);

		holder.time = rowView.findViewById(R.id.second);

		holder.category = rowView.findViewById(R.id.text_category);

		// The font is created from assets on each bind, before it is applied to all three text
		// views.
		Typeface myCustomFont = Typeface.createFromAsset(
				activity.getAssets(), "fonts/NotoSans-Regular.ttf");

		holder.name.setTypeface(myCustomFont);
		holder.time.setTypeface(myCustomFont);
		holder.category.setTypeface(myCustomFont);
		// Items with this marker id are not YouTube videos; their thumbnail comes from the image url
		if (currentItem.getVideoId().equals("000q1w2")) {
			Picasso.with(getContext()).load("http://media-host.example/videos//upload/thumbs/" + currentItem.getImageUrl())
					.placeholder(R.drawable.ic_thumbnail)
					.into(holder.image);
		} else {
			Picasso.with(getContext()).load("http://img.youtube.com/vi/" + currentItem.getVideoId() + "/hqdefault.jpg")
					.placeholder(R.drawable.ic_thumbnail)
					.into(holder.image);
		}


			holder.name.setText(currentItem.getVideoName());
			holder.time.setText(currentItem.getDuration());
			holder.category.setText(currentItem.getCategoryName());

		return rowView;

	}


}
