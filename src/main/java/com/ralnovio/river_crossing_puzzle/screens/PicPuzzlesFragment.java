/*
 * Shows the picture puzzles as a grid read from PuzzleDatabase and opens PicPuzzlesActivity at the
 * tapped position. Its ad setup matches HomeFragment: onCreateView calls the same x and
 * b.e.d.s0.a_2 methods, a background task fetches a user id for showInterstitial, and onPause and
 * onResume pass the activity to x.a and x.b. Grid taps are counted in clickCount. On every third
 * tap the fragment either calls x.c() or opens the puzzle, then passes x.a an anonymous o whose
 * a() opens the same puzzle. The fragment's own o methods are all empty.
 */
package com.ralnovio.river_crossing_puzzle.screens;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import b.e.d.v0.o;
import b.e.d.x;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.PicPuzzlesActivity;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.adapter.PicPuzzleAdapter;
import com.ralnovio.river_crossing_puzzle.database.PuzzleDatabase;

import java.util.ArrayList;

public class PicPuzzlesFragment extends Fragment implements o {
    private GridView picGrid;
    ArrayList<String> pictures;
    PuzzleDatabase repository;
    private TextView toolbarTitle;
    PicPuzzleAdapter adapter;
     private FirebaseAnalytics analytics;
    /**
     * Counts grid taps for this fragment instance only, separately from HomeFragment's counter.
     */
    public int clickCount = 0;

    private void fetchUserId() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                String userId = x.a(getContext());
                return userId;
            }

            @Override
            protected void onPostExecute(String userId) {
                // A null or empty id from x.a(getContext()) is replaced by the literal "userId"
                // before showInterstitial is called.
                if (TextUtils.isEmpty(userId)) {
                    userId = "userId";
                }

                showInterstitial("YOUR_APP_KEY_PICTURES", userId);
            }
        }.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        x.a(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        x.b(getActivity());
    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void a(b.e.d.t0.b_2 error) {

    }

    @Override
    public void b(b.e.d.t0.b_2 error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pic_puzzle, container, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("चित्र पहेली");

        picGrid = (GridView) view.findViewById(R.id.pic_gridview);

        pictures = new ArrayList<String>();
        repository = PuzzleDatabase.getInstance(getActivity());
        // The database is open only around this single read, so the list given to the adapter is a
        // snapshot taken when the view is created.
        repository.open();
        pictures = repository.getQuestionPictures();
        repository.close();
        analytics = FirebaseAnalytics.getInstance(getActivity());
        adapter = new PicPuzzleAdapter(getActivity(), pictures);
        picGrid.setAdapter(adapter);
        x.b();
        b.e.d.s0.a_2.b(getActivity());
        fetchUserId();
        x.a(getContext(), true);

        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {


                // Trace: the first two taps take the else branch and open the puzzle directly; the
                // third resets clickCount to 0 and goes through x.a().
                clickCount++;
                // Every third click shows an interstitial if one is ready
                if (clickCount == 3) {
                    clickCount = 0;
                    // If x.a() is true, only x.c() is called and the puzzle is not opened here; it
                    // can open later through the a() of the o passed to x.a below. If it is false,
                    // the puzzle opens immediately.
                    if (x.a()) {
                        x.c();
                    } else {
                    // The event name is the item id followed by a trailing 1, so id 5 gives
                    // "PicturePuzzle_51". The same string is used as the event name, the parameter
                    // key and the parameter value.
                    b.b.a.a_2.a("PicturePuzzle_"+id+"1");
                    Bundle params = new Bundle();
                    params.putString("PicturePuzzle_"+id+"1" ,"PicturePuzzle_"+id+"1");
                    analytics.logEvent("PicturePuzzle_"+id+"1",params);
                    Intent intent = new Intent(getActivity(), PicPuzzlesActivity.class);
                    // position is the grid index, which matches the index into pictures because
                    // the adapter was built from that list.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
                    // The anonymous o captures id and position from this tap, so its a() reopens
                    // exactly the item that reached the count of 3. It is passed to x.a on both
                    // outcomes of the check above.
                    x.a(new o() {
                        @Override
                        public void l() {
                        }

                        @Override
                        public void m() {

                        }

                        @Override
                        public void a() {
                            b.b.a.a_2.a("PicturePuzzle_"+id+"1");
                            Bundle params = new Bundle();
                            params.putString("PicturePuzzle_"+id+"1" ,"PicturePuzzle_"+id+"1");
                            analytics.logEvent("PicturePuzzle_"+id+"1",params);
                            Intent intent = new Intent(getActivity(), PicPuzzlesActivity.class);
                            intent.putExtra("position", position);
                            startActivity(intent);
                            // x.b() follows the navigation here, in the same order as in
                            // AdCloseCallback.a().
                            x.b();
                        }

                        @Override
                        public void b() {

                        }

                        @Override
                        public void c() {

                        }

                        @Override
                        public void a(b.e.d.t0.b_2 error) {

                        }

                        @Override
                        public void b(b.e.d.t0.b_2 error) {

                        }
                    });
                } else {
                    // Taps counted 1 and 2 reach here and open the puzzle with no ad step.
                    b.b.a.a_2.a("PicturePuzzle_"+id+"1");
                    Bundle params = new Bundle();
                    params.putString("PicturePuzzle_"+id+"1" ,"PicturePuzzle_"+id+"1");
                    analytics.logEvent("PicturePuzzle_"+id+"1",params);
                    Intent intent = new Intent(getActivity(), PicPuzzlesActivity.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    // Sets up the ad SDK with the given key, this fragment as listener and the user id
    private void showInterstitial(String adId, String userId) {
        b.e.a.b.a_2.a().a(true);
        x.a(this);
        x.a(userId);
        x.a(getActivity(), adId);
    }
}
