/*
 * Supplies the pages of a ViewPager of picture puzzles, each built from a PuzzleItem with a
 * question, a drawable image and an answer that is shown on demand. Tapping a page's answer button
 * logs analytics events. On the first tap it stores a deadline three minutes ahead in AppPrefs and
 * starts a CountdownRunnable on the shared handler, which relabels the button each second and
 * shows the answer once the deadline has passed. Later taps show the answer straight away. The
 * share button captures the puzzle image and opens a bottom-sheet dialog whose targets send the
 * question text and that image, saved to a file by saveBitmapAsUri.
 */
package com.ralnovio.river_crossing_puzzle.adapter;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.events.Application_MAIN;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovio.river_crossing_puzzle.AppPrefs;
import com.ralnovio.river_crossing_puzzle.PicPuzzlesActivity;
import com.ralnovio.river_crossing_puzzle.R;
import com.ralnovio.river_crossing_puzzle.model.PuzzleItem;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

public class PuzzlePagerAdapter extends PagerAdapter {

	Context context;
	ArrayList<PuzzleItem> items = new ArrayList<PuzzleItem>();
	LayoutInflater inflater;
	AppPrefs prefs;
	/**
	 * Holds the most recent countdown. Each first tap on any page replaces it, while earlier
	 * runnables keep reposting themselves through the handler.
	 */
	Runnable pendingTask;
	/**
	 * new Handler() binds to the Looper of the thread that builds the adapter, and the countdown
	 * updates views from it, so the adapter is expected to be built on the UI thread.
	 */
	Handler handler = new Handler();
	final FirebaseAnalytics analytics;
	/**
	 * Holds the last bitmap captured by a share tap; every tap replaces it.
	 */
	private Bitmap shareBitmap;

	// Ticks every second until the stored answer time is reached, then reveals the answer
	static class CountdownRunnable implements Runnable {
		/**
		 * Supplies the page's item id, view holder and answer strings, plus the adapter whose
		 * prefs, handler and context the tick uses.
		 */
		final AnswerClickListener listener;

		CountdownRunnable(AnswerClickListener listener) {
			this.listener = listener;
		}

		public void run() {
			long current_time = Calendar.getInstance().getTimeInMillis();
			//--convert millisecond to time--//
			long difference = (listener.adapter.prefs.getLong("pic" + listener.itemId) - current_time);
			System.out.println("pref_time = " + listener.adapter.prefs.getLong("pic" + listener.itemId));
			long secs = (difference / 1000) % 60;
			long mins = (difference / (1000 * 60)) % 60;
			long hrs = (difference / (1000 * 60 * 60)) % 24;
			System.out.println("in_do_while_converted_time = " + mins + ":" + secs);
			// Zero still counts as running, so the answer appears on the first tick that finds the
			// deadline already passed.
			if (difference >= 0) {
				System.out.println("in_runnable " + mins + ":" + secs);
				String hindi_min = listener.adapter.toHindiNumber(listener.adapter.context, Integer.parseInt(String.valueOf(mins)));
				String hindi_sec = listener.adapter.toHindiNumber(listener.adapter.context, Integer.parseInt(String.valueOf(secs)));
				listener.holder.answerButton.setText("जवाब मिलेगा - " + hindi_min + ":" + hindi_sec);
				// Reposting itself keeps the tick going once a second until the else branch runs,
				// and that branch posts nothing.
				listener.adapter.handler.postDelayed(this, 1000);
				listener.holder.answerButton.setClickable(false);
			} else {
				// Resets the stored deadline and counter but leaves the is_first_time_clicked_pic_
				// flag true, so later taps take the immediate branch of onClick.
				listener.adapter.prefs.putLong("pic" + listener.itemId, 0);
				listener.adapter.prefs.putInt("first_clicked_pic" + listener.itemId, 0);
				listener.holder.answerButton.setText("जवाब");
				// The string "no" marks an absent text or image answer, and the matching view is
				// hidden.
				if (listener.answerText.equals("no"))
					listener.holder.answerText.setVisibility(View.GONE);
				else {
					listener.holder.answerText.setVisibility(View.VISIBLE);
					listener.holder.answerText.setText(listener.answerText);
				}
				if (listener.answerImage.equals("no")) {
					listener.holder.answerImage.setVisibility(View.GONE);
					System.out.println("ans_image_in_if = " + listener.answerImage);
				} else {
					System.out.println("got it 1");
					listener.holder.answerImage.setVisibility(View.VISIBLE);
					// getIdentifier turns the answer image name into a drawable id and returns 0
					// when no drawable has that name.
					int drawableResourceId = listener.adapter.context.getResources().getIdentifier(listener.answerImage, "drawable", listener.adapter.context.getPackageName());
					System.out.println("ans_image_in_else = " + listener.answerImage);
					Picasso.with(listener.adapter.context).load(drawableResourceId).resize(200, 200).into(listener.holder.answerImage);
					// The notification is posted only in this branch, so puzzles without an answer
					// image get none.
					listener.adapter.sendNotification(listener.adapter.context, listener.itemId);
				}
			}
		}
	}

	/**
	 * Bound to one page's answer button, it holds what both its own reveal branch and the
	 * CountdownRunnable it starts need.
	 */
	static class AnswerClickListener implements OnClickListener {
		final PuzzlePagerAdapter adapter;
		final int itemId;
		final ViewHolder holder;
		final String answerText;
		final String answerImage;

		AnswerClickListener(PuzzlePagerAdapter adapter, int itemId, ViewHolder holder, String answerText, String answerImage) {
			this.adapter = adapter;
			this.itemId = itemId;
			this.holder = holder;
			this.answerText = answerText;
			this.answerImage = answerImage;
		}

		@Override
		public void onClick(View pv) {
			adapter.prefs.openPrefs();
			System.out.println("id id : " + itemId);
			// Every tap logs the same event name, suffixed with the item id, both to the app's
			// analytics helper and to Firebase with a bundle keyed by that name.
			Application_MAIN.sendAnalytics("PicturePuzzle_ans" + itemId);
			Bundle bundle = new Bundle();
			bundle.putString("PicturePuzzle_ans" + itemId, "PicturePuzzle_ans" + itemId);
			adapter.analytics.logEvent("PicturePuzzle_ans" + itemId, bundle);
			// The stored boolean decides the path: unset starts the three-minute wait, set reveals
			// at once. It lives in AppPrefs, so it outlasts the page and the process.
			if (!adapter.prefs.getBoolean("is_first_time_clicked_pic_" + itemId)) {
				adapter.pendingTask = new CountdownRunnable(this);
				// The first tick is delayed one second, after the deadline below has been written.
				adapter.handler.postDelayed(adapter.pendingTask, 1000);
				Calendar cal = Calendar.getInstance();
				// Example: a tap at 10:00:00 stores the millisecond time for 10:03:00 under "pic"
				// plus the item id.
				cal.add(Calendar.MINUTE, 3);
				System.out.println("clicked_time_+3 = " + cal.getTime());
				adapter.prefs.openPrefs();
				adapter.prefs.putLong("pic" + itemId, cal.getTimeInMillis());
				adapter.prefs.putInt("first_clicked_pic" + itemId, 1);
				adapter.prefs.putBoolean("is_first_time_clicked_pic_" + itemId, true);
				// commitEdits persists the deadline and both flags together.
				adapter.prefs.commitEdits();
			} else {
				if (answerText.equals("no"))
					holder.answerText.setVisibility(View.GONE);
				else {
					holder.answerText.setVisibility(View.VISIBLE);
					holder.answerText.setText(answerText);
				}
				if (answerImage.equals("no")) {
					holder.answerImage.setVisibility(View.GONE);
					System.out.println("ans_image_in_if = " + answerImage);
				} else {
					System.out.println("got it 2");
					holder.answerImage.setVisibility(View.VISIBLE);
					int drawableResourceId = adapter.context.getResources().getIdentifier(answerImage, "drawable", adapter.context.getPackageName());
					System.out.println("ans_image_in_else = " + answerImage);
					Picasso.with(adapter.context).load(drawableResourceId).resize(200, 200).into(holder.answerImage);
				}
				// Re-enables the button that the countdown disabled.
				holder.answerButton.setClickable(true);
			}
		}
	}

	public PuzzlePagerAdapter(Context context, ArrayList<PuzzleItem> items) {
		this.context = context;
		// Keeps the given list itself rather than a copy, so later changes to it show in getCount.
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = new AppPrefs(this.context);
		analytics = FirebaseAnalytics.getInstance(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Builds one page: inflates it, fills a ViewHolder, binds the question and image, and
		// attaches the share and answer listeners. It then adds the view to the container and
		// returns the view itself as the page key.
		View itemView = inflater.inflate(R.layout.pic_viewpager_item, container, false);
		final ViewHolder holder = new ViewHolder();
		System.out.println("instantiate....");
		holder.questionText = (TextView) itemView.findViewById(R.id.txt_puzzle_question);
		holder.answerText = (TextView) itemView.findViewById(R.id.txt_puzzle_answer);
		holder.puzzleImage = (ImageView) itemView.findViewById(R.id.puzzle_img);
		holder.answerButton = (TextView) itemView.findViewById(R.id.answer_btn);
		holder.answerImage = (ImageView) itemView.findViewById(R.id.img_answer);
		holder.shareButton = (ImageView) itemView.findViewById(R.id.share);
		final int itemId = items.get(position).getId();
		final String question = items.get(position).getQuestion();
		final String answerText = items.get(position).getAnswer();
		final String answerImage = items.get(position).getAnswerImage();
		holder.questionText.setText(question);
		// The image name is resolved to a drawable id at runtime, and Picasso loads it resized to
		// 200 by 200.
		int drawableResourceId = context.getResources().getIdentifier(items.get(position).getImageName(), "drawable", context.getPackageName());
		System.out.println("error error : " + items.get(position).getImageName() + " : " + drawableResourceId);
		Picasso.with(context).load(drawableResourceId).resize(200, 200).into(holder.puzzleImage);
		prefs.openPrefs();
		prefs.commitEdits();
		holder.shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawing cache holds what the ImageView currently shows. It is scaled to 400
				// by 240 before being kept in shareBitmap and handed to the dialog.
				holder.puzzleImage.buildDrawingCache();
				shareBitmap = holder.puzzleImage.getDrawingCache();
				shareBitmap = Bitmap.createScaledBitmap(shareBitmap, 400, 240, true);
				showShareDialog(context, question, shareBitmap, inflater);
			}
		});
		// Each page gets its own listener carrying its id and holder, so countdowns on different
		// pages update their own buttons.
		holder.answerButton.setOnClickListener(new AnswerClickListener(this, itemId, holder, answerText, answerImage));
		itemView.setTag(holder);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public boolean isViewFromObject(View view, Object item) {
		// Pages are their own keys, and the cast requires the item layout's root to be a
		// RelativeLayout.
		return view == ((RelativeLayout) item);
	}

	 @Override
	 public int getItemPosition(Object object) {
	 // The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages
	 // instead of rebuilding them.
	 return super.getItemPosition(object);
	 }

	/**
	 * Removes the page view. The casts expect the container to be a ViewPager and the object to be
	 * the RelativeLayout from instantiateItem.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	/**
	 * Keeps the looked-up views of one page so the listeners and the countdown can reach them
	 * without repeating findViewById.
	 */
	public static class ViewHolder {
		TextView questionText;
		TextView answerText;
		TextView answerButton;
		ImageView puzzleImage;
		ImageView answerImage;
		ImageView shareButton;
	}

	// Maps each decimal digit to its Hindi counterpart via the english/hindi number arrays
	final String toHindiNumber(Context context, int EnglishNumber) {
		// Example: 12 gives the characters "1" and "2". Each is looked up in english_numbers and
		// replaced by the element at the same index in hindi_numbers.
		String str = Integer.toString(EnglishNumber);
		String[] digits = new String[str.toCharArray().length];
		String hindiNumber = "";
		for (int i = 0; i < str.toCharArray().length; i++) {
			digits[i] = String.valueOf(str.toCharArray()[i]);
		}
		String englishArray[] = context.getResources().getStringArray(R.array.english_numbers);
		String hindiArray[] = context.getResources().getStringArray(R.array.hindi_numbers);
		for (int i = 0; i < digits.length; i++) {
			String digit = digits[i];
			// A character missing from english_numbers gives index -1 and an exception, so a
			// negative input fails on its sign. The countdown only passes values of zero or more.
			hindiNumber = hindiNumber + hindiArray[Arrays.asList(englishArray).indexOf(digit)];
		}
		return hindiNumber;
	}

	/**
	 * Builds an auto-cancelling notification whose tap opens PicPuzzlesActivity at this puzzle.
	 */
	private void sendNotification(Context context, int id) {
		System.out.println("send notification....................");
		NotificationCompat.Builder nb = new NotificationCompat.Builder(context);
		nb.setAutoCancel(true);
		nb.setSmallIcon(R.mipmap.icon);
		nb.setContentTitle("Notifications Example");
		nb.setContentText("This is a test notification");
		//--pendingIntent-//
		Intent notificationIntent = new Intent(context, PicPuzzlesActivity.class);
		// Subtracting one turns the item id into a pager position, so id 4 opens position 3.
		notificationIntent.putExtra("position", id - 1);
		// The id as request code gives each puzzle its own PendingIntent and position.
		PendingIntent intent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		nb.setContentIntent(intent);
		//--pendingIntent-//
		NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Using the item id as the notification id replaces any earlier notification for the same
		// puzzle.
		nManager.notify(id, nb.build());
	}

	public void showShareDialog(final Context context, String text, final Bitmap shareBitmap, LayoutInflater inflater) {
		// Appends an invitation line, the app name and a store link to the question. Each visible
		// target in the bottom-sheet layout is then wired to send that text and the bitmap to a
		// fixed app package.
		final String shareText = text +
				"\n\nऔर दिलचस्प पहेलियाँ बुझने के लिये डाउनलोड कीजिये   - \n" +
				context.getResources().getString(R.string.app_name) + " - \n https://play.google.com/store/apps/details?id=" + context.getPackageName();
		final View dialogView = inflater.inflate(R.layout.bottom_sheet, null);
		ImageView whatSapp = (ImageView) dialogView.findViewById(R.id.whatsapp);
		ImageView hike = (ImageView) dialogView.findViewById(R.id.hike);
		ImageView xender = (ImageView) dialogView.findViewById(R.id.xender);
		ImageView messenger = (ImageView) dialogView.findViewById(R.id.messenger);
		ImageView shareIt = (ImageView) dialogView.findViewById(R.id.shareit);
		ImageView gmail = (ImageView) dialogView.findViewById(R.id.gmail);
		// Two targets are hidden here, so only the remaining four can be tapped.
		gmail.setVisibility(View.VISIBLE);
		xender.setVisibility(View.GONE);
		shareIt.setVisibility(View.GONE);
		gmail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setPackage("com.google.android.gm");
				// Each target appends its own utm_source referrer value to the link text.
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "&referrer=utm_source%3Dshrgmail");
				shareIntent.setType("*/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapAsUri(context, shareBitmap));
				try {
					// startActivity throws when no activity matches the set package, and the catch
					// turns that into a toast.
					context.startActivity(shareIntent);
				} catch (Exception e) {
					Toast.makeText(context, "Gmail not Installed", Toast.LENGTH_SHORT).show();
				}
			}
		});
		whatSapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.setPackage("com.whatsapp");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "&referrer=utm_source%3Dshrwts");
				// This later setType replaces text/plain, so the intent goes out as image/png.
				shareIntent.setType("image/png");
				shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapAsUri(context, shareBitmap));
				try {
					context.startActivity(shareIntent);
				} catch (Exception e) {
					Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
				}
			}
		});
		hike.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.setPackage("com.bsb.hike");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "&referrer=utm_source%3Dshrhike");
				shareIntent.setType("image/png");
				shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapAsUri(context, shareBitmap));
				try {
					context.startActivity(shareIntent);
				} catch (Exception e) {
					Toast.makeText(context, "Hike not Installed", Toast.LENGTH_SHORT).show();
				}
			}
		});
		messenger.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.setPackage("com.facebook.orca");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "&referrer=utm_source%3Dshrmsg");
				shareIntent.setType("image/png");
				shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapAsUri(context, shareBitmap));
				try {
					context.startActivity(shareIntent);
				} catch (Exception e) {
					Toast.makeText(context, "Messenger not Installed", Toast.LENGTH_SHORT).show();
				}
			}
		});
		shareIt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String pathofBmp = context.getApplicationInfo().sourceDir;
				final Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("*/*");
				shareIntent.setPackage("com.lenovo.anyshare.gps");
				// Sends the installed app's own package file instead of the puzzle text and image.
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathofBmp)));
				try {
					context.startActivity(shareIntent);
				} catch (Exception e) {
					Toast.makeText(context, "ShareIt not Installed", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Uses the sheet style at full width, pinned to the bottom, and can be dismissed with
		// back.
		final Dialog mBottomSheetDialog = new Dialog(context, R.style.MaterialDialogSheet);
		mBottomSheetDialog.setContentView(dialogView);
		mBottomSheetDialog.setCancelable(true);
		mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
		mBottomSheetDialog.show();
	}

	/**
	 * Writes a JPEG copy of the bitmap into the app's files directory and returns a file Uri to
	 * it, or null if any step throws.
	 */
	public Uri saveBitmapAsUri(Context context, Bitmap bitmap) {
		Uri bmpUri = null;
		// Save the bitmap as a JPEG in the app's files directory
		try {
			Bitmap imagebitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
			// A random integer in the name keeps successive shares from overwriting each other,
			// except on a rare repeat.
			File file = new File(context.getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
			// openFileOutput takes only the name and writes into the same files directory that
			// file points at.
			FileOutputStream out = context.openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);
			imagebitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			bmpUri = Uri.fromFile(new File(file.getAbsolutePath()));
		} catch (Exception e) {
			// On failure bmpUri stays null, and the callers then put null in EXTRA_STREAM.
			Log.e("Your Error Message", e.getMessage());
		}
		return bmpUri;
	}
}
