package com.ralnovio.river_crossing_puzzle;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import b.b.a.a_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SplashActivity_old extends BaseGameActivity implements WatchRequestListener {
	private Camera camera;
	HUD hud2;
	AppPrefs hud;
	Scene mainScene;
	Sprite boardSprite,itemSprite,leftPanel,rightPanel,background3,menuButton,replayButton;
	public TextureRegion leftTexture, rightTexture,next,replay,home,
			completed,background,gameOverRegion,backgroundRegion,boat;
	CameraScene cameraScene;
	private CameraScene resultScene;
	Music music;
	Sprite animatedSprite,solvedTitle,gameOverTitle;
	private Music backgroundMusic;
	private TextureRegion blackTransparent;
	ArrayList<String> itemsOnLeft;
	Boolean gameOver2,timerRunning, animationEnabled;
	int puzzleNumber;
	private FirebaseAnalytics analytics;
	
	public void trackScreen() {
		RiverCrossingApplication application = (RiverCrossingApplication) getApplication();
        com.google.android.gms.analytics.i tracker =    application.getTracker(RiverCrossingApplication.TrackerType.APP_TRACKER);
        tracker.f("River Crossing Puzzle Activity");
        tracker.a(new com.google.android.gms.analytics.d().a());
     
        tracker.a(true);
	}
	 private void showResultDialog(int puzzleNumber,boolean gameOver){
		 animatedSprite.clearEntityModifiers();
		 cameraScene.detachChild(animatedSprite);
		 // Detaching and reattaching moves the sprite to the end of the child list, so it is drawn
		 // above its siblings.
		 cameraScene.attachChild(animatedSprite);
		 animatedSprite.setScale(0.8f);
			 animatedSprite.setScale(0.8f);
		 FragmentManager fragmentManager = getFragmentManager();
		    DialogFragment newFragment = new InstructionsDialog();
		    Bundle bundle = new Bundle();
		    bundle.putInt("puzzle", puzzleNumber);
		    bundle.putBoolean("solution", gameOver);
		    newFragment.setArguments(bundle);
		    newFragment.show(fragmentManager, "dialog");
		    // Stops the animation while the dialog is open.
		    animationEnabled=false;
	    }
	public void checkPuzzleComplete() {
		System.out.println("items on left : " +itemsOnLeft.size());
		// Exactly six items on the left bank counts as a solved puzzle.
		if(itemsOnLeft.size()==6)
		{
			timerRunning=false;
	
			// False makes the result scene show the solved screen, not the game-over one.
			gameOver2=false;
			// The result scene is built 300 ms after the sixth item reaches the left bank, on the
			// Timer's own thread.
			new Timer().schedule(new TimerTask() {          
			    @Override
			    public void run() {
			    	itemSprite.clearEntityModifiers();
					 hud2.detachChild(itemSprite);
					 // Arguments are evaluated before the assignment, so the new boat sprite takes
					 // its position from the old item sprite it replaces.
					 itemSprite = new Sprite(itemSprite.getX(),itemSprite.getY(),boat);
					 cameraScene.attachChild(itemSprite);
			    	 mainScene.setChildScene(buildResultScene(gameOver2));
			    }
			}, 300L); 
		}
	}
	/**
	 * Each call builds a new scene and overwrites the sprite fields. Layers are attached back to
	 * front: background, side panels, translucent overlay, board, title, buttons.
	 */
	private Scene buildResultScene(Boolean gameOver) {
		resultScene = new CameraScene(camera);
		background3 = new Sprite(0,0, backgroundRegion);
		resultScene.attachChild(background3);
		leftPanel = new Sprite(0,0, leftTexture);
		rightPanel = new Sprite(674,0, rightTexture);
		resultScene.attachChild(leftPanel);
		resultScene.attachChild(rightPanel);

		Sprite sprite = new Sprite(0, 0,blackTransparent);
		resultScene.attachChild(sprite);

		// Centers the board on the point (512, 288); a board 400 wide and 200 high lands at (312,
		// 188).
		boardSprite = new Sprite(512-background.getWidth()/2, 288- background.getHeight()/2,background);
		resultScene.attachChild(boardSprite);
		
		System.out.println("game overr : "+puzzleNumber+" : "+hud.getBoolean("game_over_interstitial_"+puzzleNumber)+" : "+gameOver);
		
		if(gameOver) {
			
			// The flag is written once per puzzle and stays true afterwards.
			if(hud.getBoolean("game_over_interstitial_"+puzzleNumber)==false)
			{
				hud.putBoolean("game_over_interstitial_"+puzzleNumber, true);
			}
			gameOverTitle = new Sprite(512-gameOverRegion.getWidth()/2, boardSprite.getY()+45, gameOverRegion);
			resultScene.attachChild(gameOverTitle);
			
			
			
			menuButton = new Sprite(392,gameOverTitle.getY()+gameOverTitle.getHeight()+60, home){
				@Override
				public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
						float touchAreaLocalX, float touchAreaLocalY) {
						
						// Acting only on action-up means a press alone does nothing.
						if (sceneTouchEvent.isActionUp()) {
							
							music.play();
							hud2.detachChild(itemSprite);
							mainScene.clearChildScene();
							mainScene.setChildScene(buildLevelScene());
							
						}
					// Returning false leaves the touch unconsumed.
					return false;
				}
				
			};
			resultScene.attachChild(menuButton);
			resultScene.registerTouchArea(menuButton);
			
			replayButton = new Sprite(532,gameOverTitle.getY()+gameOverTitle.getHeight()+60, replay){
				@Override
				public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
						float touchAreaLocalX, float touchAreaLocalY) {
						if (sceneTouchEvent.isActionUp()) {
							System.out.println("replay level : "+puzzleNumber);
							
							
							a_2.a("GameOver_replay"+puzzleNumber);
							
							Bundle params2 = new Bundle();
		   			         params2.putString("GamePlay_replay"+puzzleNumber,"GamePlay_replay"+puzzleNumber);
		   			         analytics.logEvent("GamePlay_replay"+puzzleNumber, params2);
							music.play();
							// Replay leaves itemSprite attached to hud2 for puzzles 4 and 7.
							if(puzzleNumber!=7&&puzzleNumber!=4)
							{
							hud2.detachChild(itemSprite);
							}
							mainScene.clearChildScene();
							mainScene.setChildScene(loadPuzzleScene(puzzleNumber,false));
							 
						}
					return false;
				}
				
			};
			resultScene.attachChild(replayButton);
			resultScene.registerTouchArea(replayButton);
			 
		} else {
			
			int solved_level_status = hud.getIntOrMinusOne("level_solved");
			
			              System.out.println("congratulations level solved : "+solved_level_status+"  "+puzzleNumber);
			             
			              // remember the highest solved puzzle
			              if(solved_level_status<8 && puzzleNumber>solved_level_status){
					        hud.putInt("level_solved", puzzleNumber);
					       }
			              	
			              solvedTitle = new Sprite(512-completed.getWidth()/2, boardSprite.getY()+45, completed);
						  resultScene.attachChild(solvedTitle);
						 

				// Puzzle 8 gets only a centered home button, so no next puzzle is offered past it
				// and loadPuzzleScene(puzzleNumber+1) is never reached with 9.
				if(puzzleNumber == 8){
						  
						    menuButton = new Sprite(512-home.getWidth()/2,solvedTitle.getY()+solvedTitle.getHeight()+60, home){
								@Override
								public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
										float touchAreaLocalX, float touchAreaLocalY) {
										if (sceneTouchEvent.isActionUp()) {
											 
											 
									music.play();
										hud2.detachChild(itemSprite);
										mainScene.clearChildScene();
										mainScene.setChildScene(buildLevelScene());
									
							           
							             
										}
									return false;
								}
								
							};
							resultScene.attachChild(menuButton);
							resultScene.registerTouchArea(menuButton);
				}else
				{
				
			menuButton = new Sprite(392,solvedTitle.getY()+solvedTitle.getHeight()+60, home){
				@Override
				public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
						float touchAreaLocalX, float touchAreaLocalY) {
						if (sceneTouchEvent.isActionUp()) {
							 
							 
						music.play();
						System.out.println("puzzle number : "+puzzleNumber);
						// Going home from a solved puzzle leaves itemSprite attached to hud2 for
						// puzzle 7 only.
						if(puzzleNumber!=7)
						{
						hud2.detachChild(itemSprite);
						}
						mainScene.clearChildScene();
						mainScene.setChildScene(buildLevelScene());
					
			           
			             
						}
					return false;
				}
				
			};
			resultScene.attachChild(menuButton);
			resultScene.registerTouchArea(menuButton);
			 
			
			 replayButton = new Sprite(532,solvedTitle.getY()+solvedTitle.getHeight()+60, next){
					@Override
					public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
							float touchAreaLocalX, float touchAreaLocalY) {
							if (sceneTouchEvent.isActionUp()) {
								 System.out.println("next puzzle");
								 music.play();
			                     // Going to the next puzzle leaves itemSprite attached to hud2 for
			                     // puzzle 4 only.
			                     if(puzzleNumber!=4){
			                     hud2.detachChild(itemSprite);
			                     }
			                     mainScene.clearChildScene();
			                     mainScene.setChildScene(loadPuzzleScene(puzzleNumber+1,false));
			                     
			                     // The literal "1" is appended after the number, so puzzle 3 logs
			                     // "RC Next Puzzle 31".
			                     a_2.a("RC Next Puzzle "+puzzleNumber+"1");
			                     Bundle params = new Bundle();
			   			         params.putString("RC Next Puzzle "+puzzleNumber+"1", "RC Next Puzzle "+puzzleNumber+"1");
			   			         analytics.logEvent("RC Next Puzzle "+puzzleNumber+"1", params);
			   			      
								}
						return false;
					}
					
				};
				resultScene.attachChild(replayButton);
				resultScene.registerTouchArea(replayButton);
				}
		}//end of else if not gameOver
	
		 // Background music pauses under the result screen only when sound is on and it is
		 // playing.
		 if (hud.getBoolean("sound_status") && backgroundMusic.isPlaying()) {
				if (backgroundMusic != null) {
					backgroundMusic.pause();
				}
			}
		return resultScene;
	}
	
		
	
	
}
