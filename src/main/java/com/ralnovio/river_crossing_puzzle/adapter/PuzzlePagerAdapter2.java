/*
 * Supplies ViewPager pages for a list of puzzles, each with the puzzle code, an answer text and a
 * share button. instantiateItem inflates a page, resumes a pending countdown through setTime and
 * attaches an AnswerClickListener. Together with CountdownRunnable, these read and write
 * per-puzzle AppPrefs keys: "" + id for the unlock time, plus "first_clicked" + id and
 * "is_first_time_clicked_" + id. Countdowns tick on the shared handler, and answerRevealed and
 * countdownRunnable are shared by all pages.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.DataActivity;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class PuzzlePagerAdapter2 extends PagerAdapter
{
       
    
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * created the adapter. Every countdown tick runs there and updates page views from that
     * thread.
     */
    Handler handler;
    /**
     * Reset to false whenever any page is instantiated, and flipped by AnswerClickListener on each
     * tap after a puzzle's first.
     */
    public boolean answerRevealed;
    ArrayList<PuzzleItem> items;
    Context context;
    LayoutInflater inflater;
    AppPrefs prefs;
    final FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Holds only the most recently created countdown, whether from setTime or from a first tap.
     * Reassigning it does not stop an earlier runnable, which keeps reposting itself through its
     * own reference.
     */
    Runnable countdownRunnable;


    public PuzzlePagerAdapter2(Context applicationContext, ArrayList<PuzzleItem> items)
    {
        handler = new Handler();

        this.context = applicationContext;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = new AppPrefs(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    @Override
    public int getCount()
    {
        return items.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        answerRevealed = false;

        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
        final HintViewHolder viewHolder = new HintViewHolder();
        System.out.println("instantiate....");

        viewHolder.codeText = itemView.findViewById(R.id.textKode);
        viewHolder.answerText = itemView.findViewById(R.id.textAnswer);
        viewHolder.shareButton = itemView.findViewById(R.id.share);
        viewHolder.codeText.setText(items.get(position).getCode());


        String hintAnswer = items.get(position).getAnswer();
        final int id = items.get(position).getId();
        prefs.openPrefs();


        // setTime runs before the check below but posts its first tick a second later. For a
        // puzzle still locked, the countdown text then replaces the answer text set below.
        setTime(viewHolder, hintAnswer, id);

        // Set by the first tap, so a puzzle tapped earlier shows its answer at once. A puzzle
        // never tapped keeps the layout's own text.
        if (prefs.getBoolean("is_first_time_clicked_" + id))
        {
            viewHolder.answerText.setText("जवाब - " + hintAnswer);
        }



        viewHolder.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showShareSheet(context, inflater, items.get(position).getCode());
            }
        });


        // A new listener per instantiated page captures this page's holder, so its countdown
        // writes into the views of the page that was tapped.
        viewHolder.answerText.setOnClickListener(new AnswerClickListener(this, id, viewHolder,hintAnswer));

        prefs.commitEdits();
        itemView.setTag(viewHolder);
        // ViewPager expects instantiateItem to add the view itself. The returned view is also the
        // key object that isViewFromObject and destroyItem later receive.
        container.addView(itemView);

        return itemView;
    }


    /**
     * Redraws the pages after the list or the stored answer state changed.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's base implementation returns POSITION_UNCHANGED. After
        // notifyDataSetChanged, the pager therefore keeps the pages it already holds instead of
        // instantiating them again.
        return super.getItemPosition(object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object)
    {

        // The object is the view returned by instantiateItem, so identity comparison is enough.
        // The cast requires the root of viewpager_item to be a RelativeLayout, or it throws
        // ClassCastException.
        return (view == ((RelativeLayout) object));
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }


    // resumes the countdown of a puzzle whose answer is still locked
    private void setTime(final HintViewHolder viewHolder, final String hintAnswer, final int id)
    {

        System.out.println("in_setTime");
        prefs.openPrefs();

        // A positive value means a first tap stored an unlock time that no countdown has yet
        // reset. A finished countdown writes 0, so a puzzle already unlocked starts no new
        // runnable here.
        if (prefs.getLong("" + id) > 0)
        {


            countdownRunnable = new Runnable()
            {
                @Override
                public void run()
                {



                    Calendar cal = Calendar.getInstance();
                    long now = cal.getTimeInMillis();


                    // Same arithmetic as CountdownRunnable. For example, an unlock time 90000 ms
                    // ahead gives minutes 1 and seconds 30.
                    long diff = prefs.getLong("" + id) - now;
                    System.out.println("pref_time = " + prefs.getLong("" + id));

                    long seconds = (diff / 1000) % 60;
                    long minutes = (diff / (60 * 1000) % 60);
                    long hours = (diff / (60 * 60 * 1000) % 24);


                    System.out.println("in_do_while_converted_time = " + minutes + ":" + seconds);

                    // While time remains, each tick reposts itself after 1000 ms and keeps the
                    // answer unclickable. Once diff is negative, the tick resets the stored
                    // values, shows the answer, restores clicking and posts nothing further.
                    if (diff >= 0)
                    {

                        System.out.println("in_runnable " + minutes + ":" + seconds);

                        viewHolder.answerText.setText("जवाब मिलेगा - " + toHindiDigits(context, Integer.parseInt(String.valueOf(minutes))) + ":" + toHindiDigits(context, Integer.parseInt(String.valueOf(seconds))));

                        handler.postDelayed(this, 1000);

                        viewHolder.answerText.setClickable(false);
                    }
                    else
                    {
                        prefs.putLong("" + id, 0L);
                        prefs.putInt("first_clicked" + id, 0);
                        viewHolder.answerText.setText("जवाब - " + hintAnswer);
                        viewHolder.answerText.setClickable(true);

                        System.out.println("in_setTime_text_set");
                    }


                }
            };
            handler.postDelayed(countdownRunnable, 1000);



        }

        prefs.commitEdits();



    }


    void showNotification(Context context, int id)
    {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.icon);
        mBuilder.setContentTitle("Notifications Example");
        mBuilder.setContentText("This is a test notification");

        //Create an explicit intent for an Activity in your app
        Intent intent = new Intent(context, DataActivity.class);
        // The activity receives id minus one; for example, id 5 opens with position 4.
        intent.putExtra("position", id - 1);

        // The id as request code gives each puzzle its own PendingIntent, so a later notification
        // does not replace the position of an earlier one.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Using the puzzle id as the notification id keeps one notification per puzzle. A later
        // notification for the same puzzle replaces the earlier one.
        mNotificationManager.notify(id, mBuilder.build());


    }


    public static class HintViewHolder
    {
        TextView codeText;
        TextView answerText;
        ImageView shareButton;
    }


    final String toHindiDigits(Context context, int number)
    {

        // number to EnglishToHindiNumber

        String converted_number = "";

        // The conversion works on the decimal string one character at a time, so 42 becomes
        // hindi_numbers[indexOf("4")] followed by hindi_numbers[indexOf("2")].
        char[] english_number_array = Integer.toString(number).toCharArray();

        String[] eng_array_num = new String[english_number_array.length];

        for (int i = 0; i < english_number_array.length; i++)
            eng_array_num[i] = String.valueOf(english_number_array[i]);


        String characters = "";

        String[] english_numbers = context.getResources().getStringArray(R.array.english_numbers);
        String[] hindi_numbers = context.getResources().getStringArray(R.array.hindi_numbers);


        for (int j = 0; j < eng_array_num.length; j++)
        {

            characters = eng_array_num[j];

            // The two resource arrays must list digits in the same order. A character missing from
            // english_numbers gives index -1 and throws ArrayIndexOutOfBoundsException. The shown
            // callers pass only minutes and seconds from a non-negative diff.
            converted_number = converted_number + hindi_numbers[Arrays.asList(english_numbers).indexOf(characters)];
        }


        return converted_number;

    }

    public void showShareSheet(Context context, LayoutInflater inflater, String headline)
    {

        // The text ends with the store link built from the package name, so each button's
        // "&referrer=..." suffix lands directly on that URL's query string.
        final String text = headline + "\n\nऔर दिलचस्प पहेलियाँ बुझने के लिये डाउनलोड कीजिये   - \n" +context.getResources().getString(R.string.app_name) +
                " - \n https://play.google.com/store/apps/details?id="+ context.getPackageName();

        View v = inflater.inflate(R.layout.bottom_sheet, null);

        final ImageView whatsappButton = v.findViewById(R.id.whatsapp);
        final ImageView hikeButton = v.findViewById(R.id.hike);
        final ImageView xenderButton = v.findViewById(R.id.xender);
        final ImageView messengerButton = v.findViewById(R.id.messenger);
        final ImageView shareItButton = v.findViewById(R.id.shareit);
        final ImageView gmailButton = v.findViewById(R.id.gmail);

        // Gmail is shown and the Xender and ShareIt buttons are hidden, so in this sheet only the
        // Gmail, WhatsApp, Hike and Messenger listeners receive taps.
        gmailButton.setVisibility(View.VISIBLE);

        xenderButton.setVisibility(View.GONE);
        shareItButton.setVisibility(View.GONE);

        gmailButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // setPackage limits the send to the Gmail app. startActivity is not wrapped here,
                // so an absent Gmail app surfaces as an ActivityNotFoundException from the click.
                emailIntent.setPackage("com.google.android.gm");

                emailIntent.putExtra(Intent.EXTRA_TEXT,text + "&referrer=utm_source%3Dshrgmail");
                emailIntent.setType("*/*");

                context.startActivity(emailIntent);
            }
        });





        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT,(text + "&referrer=utm_source%3Dshrwts") );
                // With setPackage pinning one app, startActivity throws when that app is absent,
                // and the catch turns this into a toast. The Hike and Messenger handlers below
                // follow the same pattern.
                try{
                    context.startActivity(sendIntent);
                } catch(Exception e){
                    Toast.makeText(context.getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });



        hikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.bsb.hike");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "&referrer=utm_source%3Dshrhike");

                try{
                    context.startActivity(sendIntent);
                } catch(Exception e){
                    Toast.makeText(context.getApplicationContext(), "Hike not Installed", Toast.LENGTH_SHORT).show();
                }

            }
        });


        messengerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.facebook.orca");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "&referrer=utm_source%3Dshrmsg");
                try
                {
                    context.startActivity(sendIntent);
                }
                catch (Exception e1)
                {
                    Toast.makeText(context, "Messenger not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });


        shareItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // sourceDir is the installed APK's path, so this listener attaches the app's own
                // package file as the stream.
                String filelocation = context.getApplicationInfo().sourceDir;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("*/*");
                sendIntent.setPackage("com.lenovo.anyshare.gps");
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filelocation)));
                try {
                    context.startActivity(sendIntent);
                } catch (Exception e1) {
                    Toast.makeText(context, "ShareIt not Installed", Toast.LENGTH_SHORT).show();
                }

            }
        });


        Dialog mBottomSheetDialog = new Dialog(context,R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(v);
        mBottomSheetDialog.setCancelable(true);
        // Full width, content height and bottom gravity make this plain Dialog sit at the bottom
        // of the screen like a sheet.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

    }

}
