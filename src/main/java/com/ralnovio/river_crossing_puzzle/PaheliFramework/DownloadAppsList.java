/*
 * Lists apps from a Firebase feed that are not yet installed on the device. onCreate registers a
 * child listener that turns each feed entry into an AppItem, skipping packages already installed.
 * It also registers a single-value listener that builds the list adapter from whatever apps holds
 * at that point. On each resume, entries whose install flag is 1 are checked again; installed ones
 * are removed, and if d_pkg holds a name, 80 coins are added and d_pkg is cleared.
 */
package com.ralnovio.river_crossing_puzzle.PaheliFramework;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.ralnovio.river_crossing_puzzle.PaheliFramework.adapter.AppListAdapter;
import com.ralnovio.river_crossing_puzzle.PaheliFramework.model.AppItem;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.AppPrefs;

import app.analytics.events.MessageToast;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadAppsList extends AppCompatActivity{

    Firebase database;
    ListView appList;
    AppPrefs prefs;
    ArrayList<AppItem> apps=new ArrayList<>();
    private  AppListAdapter adapter;

    /**
     * Reports installed when the package manager finds package info for the name, and not
     * installed when it throws NameNotFoundException.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed=true;
        } catch (PackageManager.NameNotFoundException e) {
            installed =false;
        }
        return installed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apps_list);
        appList=(ListView)findViewById(R.id.AppList);
        database = new Firebase("https://apps-feed.example/hindi_links");
        prefs=new AppPrefs(this);

        database.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        database.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Each child must be a map with link, img and name entries; a missing entry makes
                // toString throw on null.
                HashMap<String,Object> link=dataSnapshot.getValue(HashMap.class);
                String imgLink=link.get("link").toString();
                String imgUrl=link.get("img").toString();
                String appName=link.get("name").toString();
                // The package name is everything after the first id= in the store link: a link
                // ending in details?id=com.a.b gives com.a.b. Without id=, indexOf returns -1, so
                // the cut starts at index 2.
                String mLink=imgLink.substring(imgLink.indexOf("id=")+3,imgLink.length());

                System.out.println("mLink : "+mLink);
                String packageName=imgLink.substring(imgLink.indexOf("id=")+3,imgLink.length());
                Boolean isInstalled=isPackageInstalled(packageName);
                System.out.println("installed : "+isInstalled+" "+packageName);
                if(!isInstalled) {
                    apps.add(new AppItem(imgLink, imgUrl, appName));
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

        // Builds the adapter from whatever apps holds when this callback runs.
        database.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                System.out.println("mvalues length : "+apps.size());
                adapter= new AppListAdapter(DownloadAppsList.this,apps);
                appList.setAdapter(adapter);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String packageName="";
        // Counting down, a removed entry shifts only entries already checked, so each index still
        // matches the flag stored for it.
        for (int i=apps.size()-1;i>=0;i--){
            // The flag key is install followed by the row index, so each flag is matched to its
            // row by list position.
            if(prefs.getIntOrMinusOne("install"+i)==1){
                String  mLink=apps.get(i).link;
                packageName=mLink.substring(mLink.indexOf("id=")+3,mLink.length());
                Boolean isInstalled=isPackageInstalled(packageName);
                System.out.println("installed resume: " + isInstalled + " " + packageName);
                if (isInstalled) {
                    apps.remove(i);
                    String pkgName=prefs.getString("d_pkg");
                    System.out.println("package name : "+pkgName);
                    if (!pkgName.equals("")) {
                        MessageToast.logEvent(getResources().getString(R.string.app_installed));
                        // An absent coins key reads as -1, so the first award on a fresh install
                        // stores 79.
                        int prevCoins = prefs.getIntOrMinusOne("coins");

                        prefs.putInt("coins", prevCoins + 80);
                        prefs.putString("d_pkg", "");
                    }
                }
                // The flag is reset to 0 whether or not the package was found, so each flagged row
                // is checked once per flag.
                prefs.putInt("install"+i,0);
            }
        }
        // A new adapter is set on every resume, so removed rows disappear from the list.
        AppListAdapter adapter= new AppListAdapter(DownloadAppsList.this,apps);
        appList.setAdapter(adapter);
    }
}
