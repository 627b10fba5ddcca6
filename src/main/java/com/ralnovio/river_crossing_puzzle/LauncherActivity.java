/*
 * Entry screen that starts a user id lookup and token registration, shows a splash dialog, and
 * builds a grid of apps read from a Firebase location. The grid data flows through three parallel
 * lists. A child listener appends the name, link and image of each entry whose package is not
 * installed. A single-value listener then reverses all three together and gives them to
 * ImageTextAdapter. A tap on cell n opens the n-th link through the static openLink, and the start
 * text leads to OptionsActivity.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.e.d.s0.a_2;
import b.e.d.v0.o;
import b.e.d.x;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralnovio.river_crossing_puzzle.firebaseMessaging.TokenRegistrationTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LauncherActivity extends Activity implements TokenRegistrationTask.RegistrationListener, o {
    private GridView gridView;

    TextView startText;
    private Animation buttonAnimation;
    /**
     * Static so that the static openLink can read it. Its order matches the grid's because it is
     * filled and reversed in step with names and images.
     */
    static ArrayList<String> links = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> images = new ArrayList<>();
    Firebase linksRef;
    private FirebaseAnalytics analytics;
    /**
     * openLink reads this at click time, so changing it alters the referrer of every later click.
     */
    public static String referrerSource = "RiverCrossing";
    AppPrefs prefs;
    String tag = "Launcher_Activity";

    private void fetchUserId() {
        // doInBackground runs x.a off the main thread, and onPostExecute then runs on the main
        // thread with that result.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return x.a((Context) LauncherActivity.this);
            }

            @Override
            protected void onPostExecute(String s) {
                // TextUtils.isEmpty is true for both null and an empty string, so either one falls
                // back to the literal userId before initAdsForUser runs.
                if (TextUtils.isEmpty(s)) {
                    s = "userId";
                }
                final String appId = "YOUR_APP_KEY";
                initAdsForUser(appId, s);

            }
        }.execute();
    }

    /**
     * Each o callback in this class only writes a debug line under tag and changes no state.
     */
    @Override
    public void a(b.e.d.t0.b_2 error) {
        Log.d(tag, "onInterstitialAdLoadFailed " + error);
    }

    @Override
    public void a() {
        Log.d(tag, "onInterstitialAdClosed");
    }

    @Override
    public void b(b.e.d.t0.b_2 error) {
        Log.d(tag, "onInterstitialAdShowFailed " + error);
    }

    @Override
    public void c() {
        Log.d(tag, "onInterstitialAdReady");
    }

    @Override
    public void b() {
        Log.d(tag, "onInterstitialAdClicked");
    }

    @Override
    public void l() {
        Log.d(tag, "onInterstitialAdOpened");

    }

    @Override
    public void m() {
        Log.d(tag, "onInterstitialAdShowSucceeded");

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);
        x.b();
        a_2.b(this);

        fetchUserId();
        x.a(this, true);
        // The token is only formatted into a log message here. TokenRegistrationTask receives this
        // activity for both of its arguments.
        String msg = getString(R.string.msg_token_fmt, FirebaseInstanceId.getInstance().getToken());
        Log.d(tag + " !null", msg);
        new TokenRegistrationTask(this, this).execute();
        prefs = new AppPrefs(this);

        // Writes false under ten keys on each launch: game_over_interstitial_0 to _4 and
        // game_reset_interstitial_0 to _4.
        for (int i = 0; i < 5; i++) {
            prefs.putBoolean("game_over_interstitial_" + i, false);
            prefs.putBoolean("game_reset_interstitial_" + i, false);
        }

        FragmentManager fm = getFragmentManager();
        SplashDialog splashDialog = new SplashDialog();
        splashDialog.show(fm, "dialog");
        splashDialog.setCancelable(false);
        ImageView btnStart = (ImageView) findViewById(R.id.btn);
        startText = (TextView) findViewById(R.id.text);

        gridView = (GridView) findViewById(R.id.grid_view);
        linksRef = new Firebase("https://app-links.example/hindi_links");
        // links is static: entries of an earlier launch in this process would shift the grid's indexes.
        links.clear();
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_animation);
        startText.startAnimation(buttonAnimation);
        analytics = FirebaseAnalytics.getInstance(this);

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When x.a() is true, only x.c() runs and this branch does not navigate. Otherwise
                // the start event is logged, OptionsActivity opens at once, and this screen
                // finishes.
                if (x.a()) {
                    x.c();
                } else {
                    b.b.a.a_2.a(getResources().getString(R.string.start));
                    Bundle bundle = new Bundle();
                    bundle.putString(getResources().getString(R.string.start), getResources().getString(R.string.start));
                    analytics.logEvent(getResources().getString(R.string.start), bundle);
                    Intent intent = new Intent(LauncherActivity.this, OptionsActivity.class);
                    startActivity(intent);
                    finish();
                    System.out.println("start click");

                }


                // A new o is passed on every tap, whichever branch ran. Its no-argument a()
                // repeats the start steps and then calls x.b(); its other callbacks do nothing.
                x.a(new o() {
                    @Override
                    public void a() {
                        b.b.a.a_2.a(getResources().getString(R.string.start));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.start), getResources().getString(R.string.start));
                        analytics.logEvent(getResources().getString(R.string.start), bundle);
                        Intent intent = new Intent(LauncherActivity.this, OptionsActivity.class);
                        startActivity(intent);
                        finish();
                        System.out.println("start click");
                        x.b();
                    }

                    @Override
                    public void a(b.e.d.t0.b_2 error) {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void b(b.e.d.t0.b_2 error) {

                    }

                    @Override
                    public void l() {

                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void m() {

                    }
                });


            }
        });

        linksRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Every child must have a link field, or toString throws NullPointerException. The
                // img and name fields are read only for packages that are not installed.
                HashMap<String, Object> map = dataSnapshot.getValue(HashMap.class);
                String link = map.get("link").toString();
                // Takes everything after the first id=, so a link ending details?id=a.b gives a.b,
                // and any later parameters such as &hl=x stay attached. Without id=, indexOf
                // returns -1 and the text from the third character on is used.
                String linkId = link.substring(link.indexOf("id=") + 3, link.length());
                Boolean installed = isAppInstalled(linkId);
                System.out.println("installed : " + installed + " " + linkId);
                // All three lists grow together or not at all, which keeps index n of names, links
                // and images on the same entry.
                if (!installed) {

                    System.out.println("mLink *: " + link.substring(link.indexOf("id=") + 3, link.length()));
                    images.add(map.get("img").toString());
                    links.add(map.get("link").toString());
                    names.add(map.get("name").toString());
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
        linksRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // For the initial load, Firebase fires the child-added events before this value
                // event, so the lists are full here. Reversing shows the last child first: A, B, C
                // becomes C, B, A. Children added later are appended after this single reversal.
                Collections.reverse(names);
                Collections.reverse(links);
                Collections.reverse(images);

                System.out.println("mLink single *: " + names);
                ImageTextAdapter imageTextAdapter = new ImageTextAdapter(LauncherActivity.this, names, links, images);
                gridView.setAdapter(imageTextAdapter);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the static links list, whose order matches the grid's.
                openLink(LauncherActivity.this, position);

            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause passes this activity to x.a, and onResume passes it to x.b.
        x.a((Activity) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        x.b(this);
    }


    private void initAdsForUser(final String appId, String userId) {
        // Call order: the b.e.a.b.a_2 setting, then this activity as the o listener, then the user
        // id, then the app id along with this activity.
        b.e.a.b.a_2.a().a(true);

        x.a((o) this);
        x.a(userId);

        x.a(this, appId);
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean appInstalled = false;

        try {
            // getPackageInfo throws NameNotFoundException for an unknown package name, which is
            // how a missing app is detected. A link id that carries extra parameters never matches
            // a package.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    public static void openLink(Context context, int postion) {
        // For a link ending id=a.b, the parsed Uri ends
        // id=a.b&referrer=utm_source%3DRiverCrossing, where %3D is an encoded equals sign. A
        // position outside links throws IndexOutOfBoundsException.
        Uri marketUri = Uri.parse(links.get(postion) +
                "&referrer=" + "utm_source" + "%3D" +
                referrerSource);

        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {

            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // When no installed app can handle the Uri, a short toast is shown instead of an
            // uncaught exception.
            Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }


}
