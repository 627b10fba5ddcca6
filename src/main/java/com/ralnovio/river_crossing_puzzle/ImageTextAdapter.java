/*
 * Binds each list row to a title and a remote image. The titles list sets the row count through
 * ArrayAdapter, and imageUrls is read at the same position, so it must be at least as long as
 * titles. Picasso loads each image into the row's ImageView, and the image plays an animation each
 * time the row is bound.
 */
package com.ralnovio.river_crossing_puzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class ImageTextAdapter extends ArrayAdapter<String> {
    Context context;
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> imageUrls = new ArrayList<String>();

    public ImageTextAdapter(Context context, ArrayList<String> titles,
                            ArrayList<String> packageNames, ArrayList<String> imageUrls) {
        super(context,R.layout.launcher_single_row,R.id.textView, titles);
        this.context = context;
        this.titles = titles;
        this.imageUrls=imageUrls;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one; a fresh row is inflated with the
        // parent's layout parameters but is not attached to it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.launcher_single_row, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        Picasso.with(context).load(imageUrls.get(position)).into(imageView);
        textView.setText(titles.get(position));
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.btn_animation));
        return convertView;
    }
}
