/*
 * Lists the text puzzles read from PuzzleDatabase and opens DataActivity for the tapped row.
 * Unlike the home and picture screens, it has no tap counter and makes no ad calls. Each tap plays
 * the button sound, logs an analytics event and starts the activity. playButtonSound is a copy of
 * HomeFragment's, so a change to the sound handling belongs in both.
 */
package com.ralnovio.river_crossing_puzzle.screens;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.DataActivity;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.adapter.TextPuzzleAdapter;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.util.ArrayList;

public class TextPuzzlesFragment extends Fragment {

    ListView puzzleList;
    TextView toolbarTitle;
    TextPuzzleAdapter adapter;

    PuzzleDatabase repository;
    private FirebaseAnalytics analytics;
    /**
     * Replaced by the list from getStories in onCreateView; this empty list exists only until the
     * view is created.
     */
    ArrayList<PuzzleItem> items = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Creates one MediaPlayer per tap and releases it when its playback completes. Exceptions,
     * such as a missing button.mp3, are printed and the tap handling carries on without sound.
     */
    public void playButtonSound() {
        try {
            MediaPlayer mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = getActivity().getAssets().openFd("button.mp3");
            mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mMediaPlayer.prepare();
            mMediaPlayer.setVolume(1f, 1f);
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kodi, container, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("पहेली बुझो तो जाने");



        puzzleList = (ListView) view.findViewById(R.id.list_view);

        analytics = FirebaseAnalytics.getInstance(getActivity());


        repository = PuzzleDatabase.getInstance(getActivity());
        // Opened only for the getStories read and closed before the adapter is built, so the list
        // shown stays fixed for the lifetime of this view.
        repository.open();
        items = repository.getStories();

        repository.close();

         adapter=new TextPuzzleAdapter(getActivity(),items);
        puzzleList.setAdapter(adapter);
        puzzleList.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> listView, View itemView, int itemPosition,  long itemId) {
                playButtonSound();
                // The event name is "TextPuzzle_" plus the adapter's item id plus 1, so item id 7
                // gives "TextPuzzle_71". The same string serves as the parameter key and value.
                b.b.a.a_2.a("TextPuzzle_"+itemId+"1");
                Bundle params = new Bundle();
                params.putString("TextPuzzle_"+itemId+"1" ,"TextPuzzle_"+itemId+"1");
                analytics.logEvent("TextPuzzle_"+itemId+"1",params);
                Intent dataIntent = new Intent(getActivity(), DataActivity.class);
                // DataActivity receives the list position, not the item id, under "position".
                dataIntent.putExtra("position",itemPosition);
                startActivity(dataIntent);
            }
        });
        return view;
    }
}
