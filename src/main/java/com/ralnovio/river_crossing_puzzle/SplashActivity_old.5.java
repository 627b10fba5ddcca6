package com.ralnovio.river_crossing_puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import shared.util.logging.EventLogger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SplashActivity_old extends BaseGameActivity implements WatchRequestListener{
	
	

	CameraScene cameraScene;
	Scene mainscene;
	private Sprite back;
	Boolean gameOver2;
	Boolean resultPending;
	ArrayList<String> leftFrogs;
	ArrayList<String> rightFrogs;
	int[] frogPositions;
	AppPrefs hud;
	Music music;
	Boolean animationEnabled;
	int puzzleNumber;
	
	private void placeSprite(Sprite sprite, int p, float x0, float y0, float x1, float y1, float x2, float y2, float x3,
			float y3, float x4, float y4, float x5, float y5, float x6, float y6)
	{
		// Music plays on every call, even when p is outside 0..6 and the sprite stays where it is.
		music.play();
		// p picks one of seven slots; each branch moves the sprite to that slot's pair of
		// coordinates.
		if (p==0)
		{
			// The sprite is detached before moving and attached again after, so it is never
			// attached twice.
			cameraScene.detachChild(sprite);
			sprite.setPosition(x0, y0);
			cameraScene.attachChild(sprite);
		}
		else if (p==1)
		{
			cameraScene.detachChild(sprite);
			sprite.setPosition(x1, y1);
			cameraScene.attachChild(sprite);
		}
		else if (p==2)
		{
			cameraScene.detachChild(sprite);
			sprite.setPosition(x2, y2);
			cameraScene.attachChild(sprite);
	    }
		else if (p==3)
		{
			cameraScene.detachChild(sprite);
			sprite.setPosition(x3, y3);
			cameraScene.attachChild(sprite);
		}
		else if (p==4)
		{
			cameraScene.detachChild(sprite);
			sprite.setPosition(x4, y4);
			cameraScene.attachChild(sprite);
		}
		else if (p==5)
		{
			cameraScene.detachChild(sprite);
			sprite.setPosition(x5, y5);
			cameraScene.attachChild(sprite);
		}
		else if (p==6)
		{
			cameraScene.detachChild(sprite);
			sprite.setPosition(x6, y6);
			cameraScene.attachChild(sprite);
		}
	}
	
	/**
	 * The "-1" entry marks the empty slot. Mode 0 expects it first, mode 1 expects it last.
	 */
	private void checkSolution(ArrayList<String> solution, int mode)
	{
		
		gameOver2 = false;
		// There is one slot per frog, so the marker is left out. An empty list throws here because
		// the size would be -1.
		frogPositions = new int[solution.size()-1];
		if(mode==0)
		{
			System.out.println("checking sol : " + solution.size() + " " + solution.get(0));
			if (solution.get(0).equals("-1"))
			{	
				for(int i = 1; i<solution.size(); i++)
				{
					if(leftFrogs.contains(solution.get(i)))
					{
						// 0 means left group and 1 means right group. A name in neither list keeps
						// the default 0.
						frogPositions[i-1] = 0;
					}
					else if (rightFrogs.contains(solution.get(i)))
					{
						frogPositions[i-1] = 1;
					}
					System.out.println("frogs pos : " + i + " " + frogPositions[i-1]);
				}
				
				// the first pair of neighbours with the same position ends the game
				for(int i = 0; i<frogPositions.length-1; i++)
				{
					if(frogPositions[i] == frogPositions[i+1])
					{
						System.out.println("GAME OVER");
						gameOver2 = true;
						resultPending = false;

						// The result scene is shown 300 ms later on the timer's thread, and
						// gameOver2 is read when the task runs.
						Timer timer = new Timer();
						TimerTask delayGameOver = new TimerTask()
						{
							@Override
							public void run() {

								mainscene.setChildScene(buildResultScene(gameOver2));
							}
						};
						timer.schedule(delayGameOver, 300);
						break;
					}
				}
	
			}
			
		}
		else if(mode==1)
		{	
			System.out.println("checking sol : " + solution.size() + " " + solution.get(solution.size()-1));
			if (solution.get(solution.size()-1).equals("-1"))
			{	
				
				for(int i = 0; i<solution.size()-1; i++)
				{
					if(leftFrogs.contains(solution.get(i)))
					{
						frogPositions[i] = 0;
					}
					else if (rightFrogs.contains(solution.get(i)))
					{
						frogPositions[i] = 1;
					}
					System.out.println("frogs pos : " + i + " " + frogPositions[i]);
				}
			
				
				// the first pair of neighbours with the same position ends the game
				for(int i = 0; i<frogPositions.length-1; i++)
				{
					if(frogPositions[i] == frogPositions[i+1])
					{
						System.out.println("GAME OVER");
						gameOver2 = true;
						resultPending = false;
						
						Timer timer = new Timer();
						TimerTask delayGameOver = new TimerTask()
						{
							@Override
							public void run() {

								mainscene.setChildScene(buildResultScene(gameOver2));
							}
						};
						timer.schedule(delayGameOver, 300);
						break;
					}
				}
							
			}
		}

		
		System.out.println("frogs half : " + solution.size()/2);
		// The win check expects the marker in the middle. With 7 entries, size/2 is 3, so indices
		// 0..2 are checked against rightFrogs and 4..6 against leftFrogs.
		if(solution.get(solution.size()/2).equals("-1"))
		{
			int left_frog = 0;
			int right_frog = 0;
			
			for(int i = 0; i<solution.size()/2; i++)
			{		
				
				if(rightFrogs.contains(solution.get(i)))
				{
					right_frog+=1;
				}
			}
			
			for(int j = solution.size()/2+1; j<solution.size(); j++)
			{
				if(leftFrogs.contains(solution.get(j)))
				{
					left_frog+=1;
				}
			}
			
			// The puzzle is won only when exactly three right frogs come before the marker and
			// three left frogs come after it.
			if(right_frog == 3 && left_frog == 3 && right_frog!=0 && left_frog!=0)
			{
				System.out.println("game finished");
				resultPending = false;
				gameOver2 = false;
				Timer timer = new Timer();
				TimerTask delayGameOver = new TimerTask()
				{
					@Override
					public void run() {
						mainscene.setChildScene(buildResultScene(gameOver2));
					}
				};
				timer.schedule(delayGameOver, 300);
			}
		} 
		                    
	}
	
	
	@Override
	public void onWatchRequested() {
		NetworkHelper nh = new NetworkHelper(SplashActivity_old.this);

    	// Sharing is tried only with a connection; otherwise the settings dialog is offered.
    	if(nh.isConnected())
    	{	
    		shareOnWhatsApp(SplashActivity_old.this);
    	}
    	else
    	{
    		nh.showSettingsDialog();
    		
    	}
		
	}
	
	public void shareOnWhatsApp(Activity activity) {
		EventLogger.log(getResources().getString(R.string.whatsapp_share));
    	String whatsAppMessage = "River Crossing Puzzles in hindi अॅप डाउनलोड किजिये और दिलचस्प पहेलियाँ बुझिये| - " + "\n https://play.google.com/store/apps/details?id="+ activity.getPackageName();
		PackageManager pakageManager = getPackageManager();
		try 
		{
			
			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			pakageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			//Check if package exists or not. If not then code 
			//in catch block will be called
			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, whatsAppMessage);
			startActivity(Intent.createChooser(waIntent, "Share with"));
			animationEnabled = true;
			System.out.println("puzzlenumber 2 : " + puzzleNumber);
			// This stores the puzzle number under a key built from it, so puzzle 4 writes "ans4" =
			// 4.
			hud.putInt("ans"+ puzzleNumber, puzzleNumber);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			Toast.makeText(this, "आपके पास व्हाट्सअॅप नही ।", Toast.LENGTH_SHORT).show();
		}
			
	 }
	
	/**
	 * Each decimal digit is looked up in english_numbers and replaced by the entry at the same
	 * index in hindi_numbers, so both arrays must stay in the same order. For example, -42 becomes
	 * "-" followed by the mapped "4" and "2".
	 */
	private String toHindiNumber( int i )
	{
		boolean isNeg = false;
		if ( i < 0 )
		{
			isNeg  = true;
			// Negation overflows for Integer.MIN_VALUE, which stays negative.
			i = i*-1;
		}
		String number = Integer.toString( i );
		char[] characters  = number.toCharArray();              
		String[] NumArray = new String[characters.length];
		String newNum = "";
		
		for ( int p = 0; p < characters.length; p++ )
		{
			NumArray[p] = String.valueOf( characters[p] );
		}
		String[] eng_num =  getResources().getStringArray( R.array.english_numbers );
		String[] hin_num =  getResources().getStringArray( R.array.hindi_numbers );
		for( int p=0; p<NumArray.length; p++ )
		{
			String replace = NumArray[p];
			int pos = Arrays.asList( eng_num ).indexOf(replace);
			// A digit missing from eng_num gives pos -1 and throws.
			newNum = newNum + hin_num[pos];
		 }       
			
		if ( isNeg )
			newNum = "-" + newNum;
		 
		return newNum;
	}
	
	
}
