package com.ralnovio.river_crossing_puzzle;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Splash activity that loads every texture, both music tracks and the title font the game uses,
 * then shows the scene from buildLevelScene. Regions are public or package fields so other code
 * can read them after loading.
 */
public class SplashActivity_old extends BaseGameActivity implements WatchRequestListener {

    private BitmapTextureAtlas miscAtlas;   
    private BitmapTextureAtlas buttonAtlas;
    private BitmapTextureAtlas bgAtlas;
    private BitmapTextureAtlas spareAtlas;
    public TextureRegion backgroundRegion;
    private BitmapTextureAtlas rightPanelAtlas;
    private BitmapTextureAtlas leftPanelAtlas;    
    private TextureRegion rightPanel, leftPanel;    
    private BitmapTextureAtlas sideAtlas;
	public TextureRegion leftTexture, rightTexture;
	private BitmapTextureAtlas characterAtlas;
	public TextureRegion letgo1, boat, cabbage, ship, tiger, man, devil, 
    					 human, monkey, gorilla, pillar, leftFrog, rightFrog;	
    private TextureRegion blackTransparent;
	private BitmapTextureAtlas spareAtlas2;	
	private BitmapTextureAtlas titleAtlas;		
	private BitmapTextureAtlas boyAtlas;
	private BitmapTextureAtlas unusedAtlas;	
	private BitmapTextureAtlas moneyAtlas;
	private BitmapTextureAtlas adultAtlas;		
	
	public TextureRegion boyWeight1, boyWeight2,boyWeight3, boyWeight4, boyWeight5;
	public TextureRegion man1, wo1,man2, wo2, man3, wo3;
	TextureRegion money1, money2, money3, moneyMan1, moneyMan2, moneyMan3;   
	
	public TextureRegion home, replay, help;	
	public TextureRegion back, boatLayer, boatWithMan;	
	public TextureRegion answer, next;	
	public TextureRegion background, gameOver, completed;	
	public TextureRegion menuButtonRegion;
	
	private TextureRegion oldWoman, boatWithWoman, codeNumber, button8, button13, movesBg;
	private TextureRegion mom1, girl1, mom2, boy1,policeman,thief;
	
	private BitmapTextureAtlas frameAtlas, frameAtlas2;
	private BitmapTextureAtlas lockedFrameAtlas;
	private TextureRegion frame1, frame2, frame3, frame4, frame5, 
						  frame6, frame7, frame8, frame9;
	
	private TextureRegion level1Placeholder, level2Placeholder, level3Placeholder,
	level4Placeholder, level5Placeholder, level6Placeholder,
	level7Placeholder, level8Placeholder, level9Placeholder;
	
	private TiledTextureRegion soundButton;
	
	private Font titleFont;	
	
	AppPrefs hud;
	Scene mainScene;	
	CameraScene cameraScene;
	HUD hud2;		
	
	Sprite animatedSprite;
	Music music;	
	private Music backgroundMusic;
	Boolean animationEnabled;		
	
	@Override
	public void onLoadResources() {
		System.out.println("method : onLoadResources");
				
		// These base paths are prefixes, so "bg1.jpg" below is read from gfx/bg1.jpg. The font
		// base path applies only to FontFactory calls.
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The same guard runs in onResume, so whichever of the two runs first creates the prefs
		// object and the other reuses it.
		if(hud == null){
			hud=new AppPrefs(this);
		}	
		
		// An empty base path means both mp3 files sit at the root of the assets folder.
		MusicFactory.setAssetBasePath("");
		// If either track fails to load, the error is only printed and the field can stay null.
		// onPause and onResume check backgroundMusic for null for this reason.
		try {
			music = MusicFactory.createMusicFromAsset(this.mEngine
					.getMusicManager(), this, "button.mp3");
			backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
					this, "bg_sound.mp3");
			// The button sound plays once per click. The background track repeats until paused.
			music.setLooping(false);
			backgroundMusic.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
			System.out.println("in try");
			// All atlas sides are powers of two (1024 or 2048), which the GLES1 texture path of
			// this engine expects. Every region placed below must fit inside its atlas and must
			// not overlap its neighbours.
			miscAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);				
			
			buttonAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			bgAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);					 
			spareAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			rightPanelAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);			
			leftPanelAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			boyAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			moneyAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			unusedAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			adultAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			sideAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			characterAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			spareAtlas2 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
		    titleAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			frameAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			frameAtlas2 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			lockedFrameAtlas = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			
			backgroundRegion= (TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					bgAtlas, this, "bg1.jpg", 0, 0);	
			
			rightPanel= (TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					rightPanelAtlas, this, "right_panel.png", 0, 0);
		
			leftPanel= (TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					leftPanelAtlas, this, "left_panel.png", 0, 0);
						
			leftTexture=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					sideAtlas, this, "side1.png", 0, 0);
			
			// Placed at x 512 in the 1024-wide side atlas, so side1.png must be at most 512 pixels
			// wide or it bleeds into side2.
			rightTexture=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					sideAtlas, this, "side2.png", 512, 0);				
						
			// Character sprites sit in two rows of this 2048 atlas, at y 0 and y 1024. Each x
			// offset caps the width of the image before it. For example, boat at 250 leaves letgo1
			// 250 pixels, and rightFrog at 1650 gets the last 398.
			letgo1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "letgo1.png", 0, 0);
			
			boat=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "boat.png", 250, 0);

			cabbage=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "cabbage.png", 600, 0);
				
			ship=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "ship.png", 750, 0);
			
			tiger=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "tiger.png", 920, 0);
			
			man=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man.png", 1150, 0);
									
			devil=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "devil.png", 1250, 0);			
			
			man1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man1.png", 0, 1024);
			
			wo1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "wo1.png", 100, 1024);
			
			man2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man2.png", 200, 1024);
			
			wo2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "wo2.png", 300, 1024);
			
			man3=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man3.png", 400, 1024);
			
			wo3=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "wo3.png", 500, 1024);	
			
			human=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "human.png", 600, 1024);	
				
			monkey=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "monkey.png", 700, 1024);	
		
			gorilla=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "gorilla.png", 850, 1024);	
			
			pillar=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "piller.png", 1000, 1024);
		
			leftFrog=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "left_frog.png", 1350, 1024);
			
			rightFrog=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "right_frog.png", 1650, 1024);			
			
			back=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "back.png", 0, 0);			
							
			replay=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "replay.png", 150, 0);
				
			help=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "help.png", 300, 0);
		
			boatLayer=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "boat_layer.png", 500, 0);
		
			boatWithMan=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "boat_with_man.png", 0, 150);
		
			answer=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "answer.png", 300, 150);
		
			home=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "home.png", 500, 150);
		
			next=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "next.png", 700, 150);
			
			// The button rows are at y 0 and 150, so those images must be at most 150 high. bg.png
			// starts at 700 and can use up to 1348 pixels of height.
			background=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "bg.png", 0, 700);
			
			gameOver=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "game_over.png", 0, 0);
			
			completed=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "completed.png", 0, 150);
			
			// The region is not kept, but title.png still takes atlas space from y 300 up to
			// select_title at 900, which is at most 600 pixels.
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "title.png", 0, 300);
		
			menuButtonRegion=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "select_title.png", 0, 900);
					
			boyWeight1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight1.png", 0, 0);			
		
			boyWeight2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight2.png", 100, 0);
			
			boyWeight3=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight3.png", 200, 0);
			
			boyWeight4=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight4.png", 300, 0);
			
			boyWeight5=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight5.png", 400, 0);			
			
			// boyAtlas has rows at y 0, 150 and 320. On the first row, oldWoman at 500 and
			// codeNumber at 600 follow the boy weights, which step by 100.
			boatWithWoman=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boat_with_woman.png", 0, 150);
			
			oldWoman=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "old_woman.png", 500, 0);			
			
			codeNumber=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "code_number.png", 600, 0);	
			
			button8=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "button8.png", 300, 150);
			
			button13=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "button13.png", 450, 150);
			
			movesBg=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "movesBg.png", 600, 150);
			
			// Not assigned to a field, yet it still occupies atlas space from y 320.
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "house.png", 0, 320);			
			
			mom1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "mom1.png", 0, 0);
			
			girl1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "girl1.png", 100, 0);
			
			mom2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "mom2.png", 200, 0);
			
			boy1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "boy1.png", 300, 0);
			
			policeman=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "policeman.png", 400, 0);	
						
			thief=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "thief.png", 500, 0);
			
			money1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money1.png", 0, 0);
			
			money2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money2.png", 100, 0);
			
			money3=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money3.png", 200, 0);
			
			moneyMan1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money_man1.png", 300, 0);	
			
			moneyMan3=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money_man3.png", 400, 0);
			
			moneyMan2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money_man2.png", 500, 0);	
			
			// The sheet is cut into 2 columns and 1 row, so the image holds two equal-width tiles
			// side by side in a single row.
			soundButton= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(moneyAtlas,
					this, "sound_on_off_button.png", 0, 650, 2, 1);
					
			// Frames form a grid of 750 by 450 cells: columns at x 0 and 750, rows at y 0, 450,
			// 900 and 1350. A 2048 atlas holds 8 such cells, so frame9 goes into frameAtlas2.
			frame1=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame1_new.png", 0, 0);
			
			frame2=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame2_new.png", 750, 0);			
		
			frame3=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame3_new.png", 0, 450);
			
			frame4=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame4_new.png", 750, 450);
			
			frame5=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame5_new.png", 0, 900);			
		
			frame6=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame6_new.png", 750, 900);
			
			frame7=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame7_new.png", 0, 1350);		
			
			frame8=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame8_new.png", 750, 1350);
			
			frame9=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas2, this, "frame9_new.png", 0, 0);
			
			// Locked frames use the same 750 by 450 grid as the unlocked ones, so each placeholder
			// sits at the same offset as its frame.
			level1Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame1_locked.png", 0, 0);
			
			level2Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame2_locked.png", 750, 0);
			
			level3Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame3_locked.png", 0, 450);
			
			level4Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame4_locked.png", 750, 450);
			
			level5Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame5_locked.png", 0, 900);			
		
			level6Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame6_locked.png", 750, 900);
			
			level7Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame7_locked.png", 0, 1350);		
			
			level8Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame8_locked.png", 750, 1350);			
							
			// The ninth locked frame shares frameAtlas2 with frame9, beside it at x 750.
			level9Placeholder=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas2, this, "frame9_locked.png", 750, 0);	
			
			// Placed at y 500 in frameAtlas2, below the two ninth-frame cells, which are at most
			// 450 high.
			blackTransparent=(TextureRegion)BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas2, this, "black_transparent.png", 0, 500);	
			
			System.out.println("null check : " + level2Placeholder);
			
			// Read with getAssets() directly, so the file sits at the assets root and the "font/"
			// base path does not apply.
			Typeface titleTypeFace = Typeface.createFromAsset(getAssets(),
			"COOPBL_0.TTF");
			
			// Bilinear filtering keeps glyph edges smooth when text is scaled.
			BitmapTextureAtlas titleFontTexture = new BitmapTextureAtlas(512,
					512, TextureOptions.BILINEAR);
			BitmapTextureAtlas pauseFontTexture = new BitmapTextureAtlas(512,
					512, TextureOptions.BILINEAR);

			// Size 35, antialiased, white.
			titleFont = new Font(titleFontTexture, titleTypeFace, 35, true,
					Color.WHITE);
			new Font(pauseFontTexture, titleTypeFace, 35,
					true, Color.RED);

			// A font draws only after both calls: the font registered with the font manager and
			// its atlas loaded by the texture manager.
			this.mEngine.getFontManager().loadFont(titleFont);
			this.mEngine.getTextureManager().loadTexture(titleFontTexture);
			this.mEngine.getTextureManager().loadTexture(pauseFontTexture);
		
		} catch (Exception e) {
			System.out.println("in catch : " + e);
		}
    	
		// Atlases are uploaded only here, after every region has been placed on them.
		getEngine().getTextureManager().loadTextures(
				miscAtlas,
			    bgAtlas,
		    	spareAtlas,
			    rightPanelAtlas,			    
			    leftPanelAtlas,
			    sideAtlas,
			    characterAtlas,
		    	buttonAtlas,
			    spareAtlas2,
			    titleAtlas,
			    boyAtlas,
			    unusedAtlas,
			    moneyAtlas,
			    adultAtlas,
			    frameAtlas,
			    frameAtlas2,
			    lockedFrameAtlas
				);			
	}	

	@Override
	public Scene onLoadScene() {
		System.out.println("method : onLoadScene");
			return buildScene();
	}	

	@Override
	protected void onPause() {	
		super.onPause();						
		// Music is only paused when sound is on and the track is actually playing.
		if(hud.getBoolean("sound_status")){
            if(backgroundMusic!=null){
            	if(backgroundMusic.isPlaying())
            	backgroundMusic.pause();
            }            
	   }			
	}

	@Override
	protected void onResume() {		
		super.onResume();
		
		System.out.println("background play : " + backgroundMusic + " : " );
		
		if(hud==null){
			hud=new AppPrefs(this);
		}	
		
		// Resuming happens only when sound is enabled in the prefs, matching the condition in
		// onPause.
		if(hud.getBoolean("sound_status")){
		   if(backgroundMusic!=null){
				backgroundMusic.resume();
			}			
		}
		
		if(animationEnabled){
			// pulse between 0.8 and 0.9 scale forever
			SequenceEntityModifier pulseModifier = new SequenceEntityModifier(
					new ScaleModifier(0.5f, 0.8f, 0.9f, 0.8f, 0.9f), new ScaleModifier(
							0.5f, 0.9f, 0.8f, 0.9f, 0.8f));
					// With no count given, the loop repeats the pulse for as long as the modifier
					// stays registered.
					LoopEntityModifier loopPulseModifier = new LoopEntityModifier(
							pulseModifier);
					
					animatedSprite.registerEntityModifier(loopPulseModifier);			
		}
		
		System.out.println("onResume");	
	}
	
	private Scene buildScene() {		
		// The main scene holds no entities of its own. What is shown comes from the child scene
		// set on it.
		mainScene = new Scene();	
		mainScene.setChildScene(buildLevelScene());		
		return mainScene;
	}	
}
