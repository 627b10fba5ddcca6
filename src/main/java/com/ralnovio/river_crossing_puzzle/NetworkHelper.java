/*
 * Checks for an active network connection and, on request, shows an alert that offers to open the
 * system Settings screen. Choosing Cancel records isFirst as false through AppPrefs before the
 * alert closes.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetworkHelper {

    private Context context;
    AppPrefs prefs;

    public NetworkHelper(Context context) {
        this.context = context;
        prefs= new AppPrefs(context);
    }

    /** Displays a dialog to send the user to the Settings app so that the
     *  user can activate network access for this application. */
    public void showSettingsDialog() {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Internet settings");
            builder.setMessage("Please check your Internet settings.");
            // Opens the device's general settings screen through ACTION_SETTINGS; the alert closes
            // by itself when the button is pressed.
            builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the Cancel path writes this flag; the Settings path leaves it
                    // unchanged.
                    prefs.putBoolean("isFirst", false);
                    dialog.cancel();
                }
            });
            builder.show();
    }

    public boolean isConnected() {

        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // When there is no active network, the result is null, which counts as not connected; a
        // network that exists but is still connecting also returns false.
        return (activeNetwork != null && activeNetwork.isConnected());


    }
}
