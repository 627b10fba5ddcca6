/*
 * Hosts one screen at a time in content_frame, starting with HomeFragment under the tag Home.
 * showFragment swaps in the text or picture puzzle fragment under the tags Kodi and PicPuzzle, or
 * starts GridActivity. onBackPressed looks those tags up to decide between returning to home and
 * asking whether to close the activity.
 */
package com.ralnovio.river_crossing_puzzle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ralnovio.river_crossing_puzzle.screens.HomeFragment;
import com.ralnovio.river_crossing_puzzle.screens.PicPuzzlesFragment;
import com.ralnovio.river_crossing_puzzle.screens.TextPuzzlesFragment;

public class OptionsActivity extends AppCompatActivity {

    Fragment currentFragment = null;

    /**
     * Types 0 and 1 replace the frame content, type 2 leaves it in place and opens GridActivity on
     * top, and any other value does nothing.
     */
    public void showFragment(int type) {

        FragmentTransaction transaction;
        if (type == 0) {
            TextPuzzlesFragment kodiFragment = new TextPuzzlesFragment();
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, kodiFragment, "Kodi");
            transaction.commit();
        } else if (type == 1) {
            PicPuzzlesFragment puzzlesFragment = new PicPuzzlesFragment();
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, puzzlesFragment, "PicPuzzle");
            // Unlike type 0, this commit does not throw IllegalStateException when called after
            // the activity state is saved; the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        } else if (type == 2) {
            Intent intent = new Intent(OptionsActivity.this, GridActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Lookup order: "Kodi" first, then "PicPuzzle", then the exit dialog. When the found
        // fragment is not visible, back does nothing here.
        Fragment kodaFragment = getSupportFragmentManager().findFragmentByTag("Kodi");
        if (kodaFragment != null) {
            if (kodaFragment.isVisible()) {
                // Replacing without a back stack removes the Kodi fragment. Once the commit has
                // run, the lookup fails and the next back press reaches the dialog.
                currentFragment = new HomeFragment();

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, currentFragment, "Home");
                transaction.commit();

            }
        } else {
            Fragment puzzleFragment = getSupportFragmentManager().findFragmentByTag("PicPuzzle");
            if (puzzleFragment != null) {
                if (puzzleFragment.isVisible()) {
                    currentFragment = new HomeFragment();

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_frame, currentFragment, "Home");
                    transaction.commit();

                }
            } else {
                // The positive button finishes the activity; the negative one only lets the dialog
                // close.
                AlertDialog.Builder builder = new AlertDialog.Builder(OptionsActivity.this);
                builder.setIcon(R.mipmap.icon);
                builder.setTitle(R.string.app_name);
                builder.setMessage("आपको यह अॅप बंद करना है ?");
                builder.setPositiveButton("हां", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        setupAnalytics();
        currentFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so on recreation any fragment restored into content_frame
        // is swapped for this new HomeFragment instead of being stacked under it.
        transaction.replace(R.id.content_frame, currentFragment, "Home");
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setupAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerType.APP_TRACKER);
        // Each call sends one screen view under this name. The cast requires the application to be
        // a RiverCrossingApplication.
        t.setScreenName("Select Category Activity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.a(true);
    }


}
