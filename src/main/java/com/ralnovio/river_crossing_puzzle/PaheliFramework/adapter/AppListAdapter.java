/*
 * Binds a list of AppItem rows: getView inflates a row or reuses a recycled one, loads the picture
 * by URL with Picasso and sets the name. It also attaches a click listener that records the tap in
 * AppPrefs and then opens the app's store link with a referrer added. The list is kept as passed
 * in, so later changes to it show on the next refresh.
 */
package com.ralnovio.river_crossing_puzzle.PaheliFramework.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.LauncherActivity;
import com.ralnovio.river_crossing_puzzle.PaheliFramework.model.AppItem;
import com.ralnovio.river_crossing_puzzle.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per app: its picture and name. A tap opens the app's link and flags the position, so
 * DownloadAppsList can pay once the app turns up installed.
 */
public class AppListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AppItem> apps;

    public AppListAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    public int getCount() { return apps.size(); }

    /**
     * Returns the app name rather than the AppItem, so callers reading items get strings.
     */
    public Object getItem(int position) { return apps.get(position).name; }

    public long getItemId(int position) { return position; }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_list_row, parent, false);
        }
        final AppItem app = apps.get(position);
        ImageView appImage = (ImageView) convertView.findViewById(R.id.app_image);
        TextView appName = (TextView) convertView.findViewById(R.id.app_name);
        // Picasso loads the picture asynchronously into the row's image view.
        Picasso.with(context).load(app.img).into(appImage);
        appName.setText(app.name);
        // A new listener is set on every bind, so a recycled row always acts for the app now at
        // its position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs prefs = new AppPrefs(context);
                // The flag index is the list position, as DownloadAppsList.onResume reads it.
                prefs.putInt("install" + position, 1);
                // Stores everything after the first "id=" as the package, so a link ending
                // "?id=com.example.app" gives "com.example.app".
                prefs.putString("d_pkg", app.link.substring(app.link.indexOf("id=") + 3));
                // Same referrer as LauncherActivity.openLink.
                Uri marketUri = Uri.parse(app.link + "&referrer=" + "utm_source" + "%3D"
                        + LauncherActivity.referrerSource);
                // The referrer is joined with "&", so the stored link must already carry a query;
                // %3D is the encoded "=", giving utm_source=<source>.
                context.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            }
        });
        return convertView;
    }
}
