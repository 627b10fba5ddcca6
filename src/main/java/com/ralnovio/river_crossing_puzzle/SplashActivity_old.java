/*
 * Runs a river-crossing puzzle game on AndEngine. The engine calls onLoadEngine, onLoadResources,
 * onLoadScene and onLoadComplete in that order, and the regions, fonts and music loaded early are
 * read by every scene built later. One root scene keeps one child scene at a time, swapped between
 * the level-selection pager, the scene of a single puzzle and the result board. A puzzle's state
 * lives in shared fields: the two bank lists, the boat's seats, the boat's side and readiness, and
 * gameOver2. loadLevelScene resets these fields, touch handlers change them and delayed tasks read
 * them. Most scene swaps happen in touch handlers or in tasks passed to runOnUpdateThreadLater,
 * both on the engine's update thread, while dialogs open on the UI thread; progress, the sound
 * switch and solution unlocks persist in prefs under "level_solved", "sound_status" and "ans" plus
 * the puzzle index.
 */
package com.ralnovio.river_crossing_puzzle;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import b.b.a.a_2;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import shared.util.logging.EventLogger;
import support.util.logging.EventLog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity is its own WatchRequestListener: onWatchRequested starts the share flow, which
 * stores the key that openDialog checks before it shows a solution.
 */
public class SplashActivity_old extends BaseGameActivity implements WatchRequestListener {

    /**
     * Set once in onLoadEngine to a 1024 by 576 view. Every scene and the puzzle HUD are built on
     * it, and the layout arithmetic centres on x 512 and y 288.
     */
    private Camera camera;
    /**
     * Root scene handed to the engine. Only its child is ever replaced, by clearChildScene and
     * setChildScene.
     */
    Scene mainScene;
    /**
     * Recreated by every loadLevelScene and set as the camera's HUD, so it is drawn over the
     * puzzle scene; the only thing it carries is the boat sprite.
     */
    HUD hud2;
    CameraScene popupScene;
    private CameraScene overlayScene;
    /**
     * A new instance is made for each puzzle, and addPiecesAndBoat takes the right bank's piece
     * codes from its getGroup(n) for every puzzle except 5.
     */
    PuzzleData levelController;

    Sprite cabbageSprite;
    Sprite goatSprite;
    Sprite wolfSprite;
    Sprite farmerSprite;
    /**
     * The touchable boat of the current puzzle. It is drawn on hud2 but registered as a touch area
     * of cameraScene. checkPuzzleComplete swaps it for a plain sprite on cameraScene just before
     * the result board.
     */
    Sprite itemSprite;
    Sprite leftBankSprite;
    Sprite rightBankSprite;
    /**
     * Boat layer drawn on cameraScene at the same spot as itemSprite; crossRiver gives both the
     * same 2-second move so they stay together.
     */
    Sprite boatSprite;
    Sprite riverSprite;
    Sprite ropeSprite;
    Sprite plankSprite;
    Sprite bridgeSprite;
    Sprite oarSprite;
    Sprite boardSprite;
    Sprite bushSprite;
    Sprite reedSprite;
    Sprite rockSprite;
    Sprite leftPanelSprite;
    Sprite rightPanelSprite;
    Sprite soundSprite;
    Sprite musicSprite;
    Sprite pauseSprite;
    Sprite retrySprite;
    Sprite homeSprite;
    Sprite coinSprite;
    Sprite levelSprite;
    Sprite nextSprite;
    Sprite playSprite;
    Sprite helpSprite;
    Sprite signSprite;
    Sprite solvedTitle;
    Sprite gameOverTitle;
    Sprite waveSprite;
    Sprite sunSprite;
    Sprite cursorSprite;
    Sprite manSprite;
    Sprite starSprite;
    Sprite tigerSprite;
    Sprite monkeySprite;
    Sprite gorillaSprite;
    Sprite shipSprite;
    Sprite devilSprite;
    Sprite humanSprite;
    Sprite closeButton;
    // The money puzzle's men and bags, set by loadLevelScene.
    Sprite man1Sprite, man2Sprite, man3Sprite, bag1Sprite, bag2Sprite, bag3Sprite;

    public TextureRegion backgroundRegion;
    public TextureRegion leftTexture;
    public TextureRegion rightTexture;
    public TextureRegion movesBg;
    // Menu Buttons
    public TextureRegion playButton;
    public TextureRegion levelsButton;
    public TextureRegion helpButton;
    public TextureRegion quitButton;
    // Pause/Resume Buttons
    public TextureRegion pauseButton;
    public TextureRegion resumeButton;
    // Overlays
    public TextureRegion lockOverlay;
    public TextureRegion boatOverlay;
    public TextureRegion cursorOverlay;
    public TextureRegion manOverlay;
    public TextureRegion doorOverlay;
    public TextureRegion humanOverlay;
    public TextureRegion tigerOverlay;
    public TextureRegion cabbageOverlay;
    public TextureRegion shipOverlay;
    // Static characters
    public TextureRegion man;
    public TextureRegion girl;
    public TextureRegion mom;
    public TextureRegion boy;
    public TextureRegion policeman;
    public TextureRegion thief;
    // Objects
    public TextureRegion cabbage;
    public TextureRegion boat;
    public TextureRegion boatLayer;
    public TextureRegion monkey;
    public TextureRegion gorilla;
    public TextureRegion ship;
    public TextureRegion tiger;
    public TextureRegion devil;
    public TextureRegion human;
    // Hud elements
    public TextureRegion soundOnRegion;
    public TextureRegion soundOffRegion;
    public TextureRegion musicOnRegion;
    public TextureRegion musicOffRegion;

    private BitmapTextureAtlas bgAtlas;
    private BitmapTextureAtlas leftPanelAtlas;
    private BitmapTextureAtlas rightPanelAtlas;
    private BitmapTextureAtlas boyAtlas;
    private BitmapTextureAtlas moneyAtlas;
    private BitmapTextureAtlas adultAtlas;
    private BitmapTextureAtlas frameAtlas;
    private BitmapTextureAtlas characterAtlas;
    private BitmapTextureAtlas sideAtlas;
    private BitmapTextureAtlas titleAtlas;

    private TextureRegion smallCabbage;
    private TextureRegion smallTiger;
    private TextureRegion smallMonkey;
    private TextureRegion smallHuman;
    private TextureRegion smallBoat;
    private TextureRegion smallShip;

    private Sprite lockOverlaySprite;
    private Sprite boatOverlaySprite;
    private Sprite cursorOverlaySprite;
    private Sprite manOverlaySprite;
    private Sprite doorOverlaySprite;
    private Sprite humanOverlaySprite;
    private Sprite tigerOverlaySprite;
    private Sprite cabbageOverlaySprite;
    private Sprite shipOverlaySprite;

    private BitmapTextureAtlas buttonAtlas;
    private BitmapTextureAtlas miscAtlas;
    private BitmapTextureAtlas spareAtlas;
    private BitmapTextureAtlas overlayAtlas;

    private TextureRegion moneyRegion;
    private TextureRegion moneyManRegion;
    private TextureRegion oldWoman;
    private TextureRegion gameOverRegion;
    private TextureRegion completedRegion;
    private TextureRegion letGoRegion;

    private Sprite overlaySprite;
    private Sprite backSprite;
    private Sprite soundButtonSprite;
    private Sprite musicButtonSprite;
    private Sprite menuButtonSprite;
    private Sprite backButton;
    private Sprite prevButton;
    private Sprite soundOverlaySprite;

    TextureRegion leftPanel;
    TextureRegion rightPanel;
    TextureRegion nextRegion;
    TextureRegion homeRegion;
    TextureRegion retryRegion;
    TextureRegion starRegion;

    Sprite plankSpriteLeft;
    Sprite plankSpriteRight;
    Sprite boatSpriteLeft;
    Sprite boatSpriteRight;
    Sprite backgroundSprite;
    Sprite shoreSprite;

    /**
     * Zero-based index of the puzzle on screen. loadLevelScene sets it, and the result board's
     * buttons and the share flow read it later.
     */
    int puzzleNumber = 0;
    Boolean isSelected = false;
    Boolean isWon = false;
    Boolean animalTarget = false;
    Boolean vegetableTarget = false;
    Boolean canMove = true;
    int lastMoveIndex = -1;
    ArrayList<String> leftBankNames;
    ArrayList<String> moveHistory = new ArrayList<>();
    /**
     * Each two-letter code names two one-letter piece codes. puzzleLost treats them as a losing
     * pair when both stay on the bank the boat just left, so "CS" and "SC" name the same pair.
     */
    String[] positionCodes = {"CS", "SC", "LS", "SL"};
    String currentItem = "";
    Boolean gameStarted = false;
    int[] leftCounts = {0, 0};
    int[] rightCounts = {0, 0};
    int selectedIndex = -1;
    String[] leftSlots = {"", ""};
    String[] rightSlots = {"", ""};
    List leftBankList = new ArrayList<>();
    List rightBankList = new ArrayList<>();

    Boolean wolfEaten = false;
    Boolean goatEaten = false;
    Boolean farmerRight = false;
    Boolean wolfRight = false;
    Boolean goatRight = false;
    Boolean cabbageRight = false;
    Boolean farmerLeft = true;
    Boolean wolfLeft = true;
    Boolean goatLeft = true;
    Boolean ropeLeft = false;
    Boolean plankLeft = false;
    Boolean timerRunning = false;
    Boolean hintShown = false;
    Boolean tutorialShown = false;
    Boolean levelComplete = false;
    Boolean levelLocked = false;
    Boolean paused = false;
    /**
     * False while the boat crosses and once a result is pending; piece and boat touches are
     * ignored until crossRiver's arrival sets it back.
     */
    boolean boatReady = true;
    /**
     * The side the boat lies at. placeOnBank, movePiece and puzzleLost each pick a bank by it, and
     * crossRiver flips it on arrival.
     */
    boolean boatOnRight = true;

    /**
     * First-set and second-set codes at the same index form a pair for the colour rule in
     * puzzleLost, so index 0 pairs "R1" with "R2".
     */
    String[] firstSetCodes = {"R1", "B1", "Y1"};
    String[] secondSetCodes = {"R2", "B2", "Y2"};
    int[] positions;
    /**
     * Codes on each bank. A seated piece is in neither list until it lands. loadLevelScene starts
     * itemsOnLeft empty, and addPiecesAndBoat fills itemsOnRight.
     */
    ArrayList<String> itemsOnLeft;
    ArrayList<String> itemsOnRight;
    ArrayList<String> itemsOnBoat;
    int moveCount = 0;
    Boolean isGameOver = false;
    Boolean soundEnabled = true;
    Boolean levelSolved = false;
    int tapCount = 0;
    Music rowingSound;
    private Music backgroundMusic;
    Boolean animalOnBoat;
    private boolean isMusicLoaded = false;
    private boolean isSoundLoaded = false;
    private boolean isDragging = false;

    private Sprite leftArrowSprite;
    private Sprite rightArrowSprite;
    private Sprite timerSprite;
    private Sprite lockSprite;
    private Sprite doorSprite;

    // Off-screen coordinate
    private int hiddenPosition = -100;
    private String playerName = "";
    boolean isFirstRun = true;
    private boolean animationDone;
    private Font font;
    private ChangeableText movesText;
    private ChangeableText levelText;
    private ChangeableText timerText;
    private ChangeableText scoreText;
    private ChangeableText messageText;
    private int lastScore = 0;
    private boolean isSoundChecked = false;
    private boolean isPlaying = false;
    private boolean canSelect = true;
    private int maxMoves = 9;
    private ChangeableText hintText;
    private TiledTextureRegion characterRegion;

    // Animated character
    AnimatedSprite animatedCharacter;

    private TextureRegion gameOverTitleRegion;
    private TextureRegion solvedTitleRegion;
    private Sprite hintSprite;
    private Sprite titleSprite;
    private BitmapTextureAtlas hudAtlas;
    private BitmapTextureAtlas hintAtlas;
    private BitmapTextureAtlas animationAtlas;

    private TextureRegion smallCabbageOverlay;
    private TextureRegion smallTigerOverlay;
    private TextureRegion smallMonkeyOverlay;
    private TextureRegion smallBoatOverlay;
    private TextureRegion smallHumanOverlay;
    private TextureRegion boyWeight;
    private TextureRegion girlWeight;
    private TextureRegion momWeight;
    private TextureRegion dadWeight;
    private TextureRegion robotRegion;
    private TextureRegion babyRegion;
    private TextureRegion weightRegion;
    private TextureRegion frogRegion;
    private TextureRegion lilyPadRegion;
    private TextureRegion sunRegion;
    private TextureRegion waveRegion;
    private TextureRegion cursorRegion;
    private TextureRegion hintRegion;

    private int currentLevel;
    private Sprite blackOverlaySprite;
    private TextureRegion blackTransparent;

	public TextureRegion letgo1, pillar, leftFrog, rightFrog;
	private BitmapTextureAtlas spareAtlas2;	
	private BitmapTextureAtlas unusedAtlas;	
	
	public TextureRegion boyWeight1, boyWeight2,boyWeight3, boyWeight4, boyWeight5;
	public TextureRegion man1, wo1,man2, wo2, man3, wo3;
	TextureRegion money1, money2, money3, moneyMan1, moneyMan2, moneyMan3;   
	
	public TextureRegion home, replay, help;	
	public TextureRegion back, boatWithMan;	
	public TextureRegion answer, next;	
	public TextureRegion background, completed;	
	public TextureRegion menuButtonRegion;
	
	private TextureRegion boatWithWoman, codeNumber, button8, button13;
	private TextureRegion mom1, girl1, mom2, boy1;
	
	private BitmapTextureAtlas frameAtlas2;
	private BitmapTextureAtlas lockedFrameAtlas;
	private TextureRegion frame1, frame2, frame3, frame4, frame5, 
						  frame6, frame7, frame8, frame9;
	
	private TextureRegion level1Placeholder, level2Placeholder, level3Placeholder,
	level4Placeholder, level5Placeholder, level6Placeholder,
	level7Placeholder, level8Placeholder, level9Placeholder;
	
	private TiledTextureRegion soundButton;
	
	private Font titleFont;	
	
	/**
	 * Preferences wrapper, created lazily by whichever of onLoadResources and onResume runs first.
	 */
	AppPrefs prefs;
	/**
	 * Scene of the current puzzle; it is also the parent on which placeSprite and showResultDialog
	 * detach and reattach sprites.
	 */
	CameraScene cameraScene;
	
	/**
	 * The current puzzle's answer button, set in loadLevelScene. onResume pulses it while
	 * animationEnabled is true, and showResultDialog stops the pulse.
	 */
	Sprite animatedSprite;
	Music music;	
	/**
	 * Set true once the share chooser starts and false when a statement or solution dialog opens,
	 * so the pulse runs only between those two events.
	 */
	Boolean animationEnabled = false;		

    /**
     * The level-selection scene, rebuilt from scratch by each buildLevelScene call.
     */
    private CameraScene gameScene;
    Sprite menuButton2;

    Sprite background2;
    private FirebaseAnalytics analytics;
    CameraScene secondaryScene;
    Boolean ready;

	Sprite background3,menuButton,replayButton;
	private CameraScene resultScene;

	/**
	 * Outcome handed to buildResultScene by the delayed tasks, true for a loss and false for a
	 * win. hopFrog refuses every move while it is true.
	 */
	Boolean gameOver2;
	Boolean resultPending;
	ArrayList<String> leftFrogs;
	ArrayList<String> rightFrogs;
	/**
	 * Side of each frog in row order, 0 for an L frog and 1 for an R frog, rebuilt on every
	 * checkSolution call.
	 */
	int[] frogPositions;
	// The boat's two seats ("" when free) and the sprite of each piece code, set by loadLevelScene.
	String[] boatOccupants;
	/**
	 * Besides piece codes it holds the boatman under "man". An empty seat's "" finds no entry, and
	 * crossRiver relies on that to skip the seat.
	 */
	HashMap<String, Sprite> pieceSprites;

    /**
     * Back leaves the activity only while isGameOver is set, which is on level selection and the
     * result board. During a puzzle it returns to level selection instead, and the home button
     * reuses this path.
     */
    @Override
    public void onBackPressed(){
        if (isGameOver){
            super.onBackPressed();
        } else {
            mainScene.clearChildScene();
            System.out.println("level boat: " + itemSprite);
            if (itemSprite != null) {
                // The boat lives on hud2, which the camera keeps drawing over any scene, so it has
                // to be detached before level selection is shown.
                hud2.detachChild(itemSprite);
            }
            mainScene.setChildScene(buildLevelScene());
            // The track is paused only while the sound switch is on and the track is actually
            // playing.
            if (prefs.getBoolean("sound_status") && backgroundMusic != null && backgroundMusic.isPlaying()) {
            if (backgroundMusic != null){ backgroundMusic.pause(); }
            }
        }
    }

    /**
     * Runs once the first scene is loaded. analytics is assigned only here, and the level frames'
     * delayed tasks log to it.
     */
    @Override
    public void  onLoadComplete() {
        System.out.println("method : onLoadComplete");
        trackScreen();
        analytics = FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this);
    }


    @Override
    public Engine onLoadEngine() {
        System.out.println("method : onLoadEngine");
        // This camera fixes the coordinate space that every sprite position in this class uses.
        this.camera = new Camera(0, 0, 1024, 576);
        // FillResolutionPolicy stretches that space over the whole screen. Music and sound support
        // must be switched on for MusicFactory to work in onLoadResources.
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new
                FillResolutionPolicy(), this.camera).setNeedsMusic(true).setNeedsSound(true);
        // Touch events arrive on the update thread, so the onAreaTouched handlers can change the
        // scene graph directly.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
    }

	@Override
	public void onLoadResources() {
		System.out.println("method : onLoadResources");
				
		// The assets below are named relative to these folders, so "bg1.jpg" is read from gfx/,
		// while the typeface is loaded from the assets root by Typeface.createFromAsset.
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		if(prefs == null){
			prefs=new AppPrefs(this);
		}	
		
		// Both tracks are read from the assets root. If either fails to load, the exception is
		// only printed and the field stays null, which is why backgroundMusic is tested for null
		// before use.
		MusicFactory.setAssetBasePath("");
		try {
			music = MusicFactory.createMusicFromAsset(this.mEngine
					.getMusicManager(), this, "button.mp3");
			backgroundMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(),
					this, "bg_sound.mp3");
			music.setLooping(false);
			// The click plays once per call, while the background track loops until it is paused.
			backgroundMusic.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each region below is copied into its atlas at the given x and y, so each image must fit
		// inside its atlas (2048 or 1024 square) without overlapping its neighbours.
		try{
			System.out.println("in try");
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
			
			backgroundRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					bgAtlas, this, "bg1.jpg", 0, 0);	
			
			rightPanel=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					rightPanelAtlas, this, "right_panel.png", 0, 0);
		
			leftPanel=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					leftPanelAtlas, this, "left_panel.png", 0, 0);
						
			leftTexture=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					sideAtlas, this, "side1.png", 0, 0);
			
			// Both side images share sideAtlas and the second starts at x 512, so side1.png has to
			// fit within those first 512 columns.
			rightTexture=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					sideAtlas, this, "side2.png", 512, 0);				
						
			letgo1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "letgo1.png", 0, 0);
			
			boat=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "boat.png", 250, 0);

			cabbage=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "cabbage.png", 600, 0);
				
			ship=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "ship.png", 750, 0);
			
			tiger=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "tiger.png", 920, 0);
			
			man=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man.png", 1150, 0);
									
			devil=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "devil.png", 1250, 0);			
			
			// Characters run in two rows of characterAtlas, the second row starting at y 1024.
			man1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man1.png", 0, 1024);
			
			wo1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "wo1.png", 100, 1024);
			
			man2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man2.png", 200, 1024);
			
			wo2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "wo2.png", 300, 1024);
			
			man3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "man3.png", 400, 1024);
			
			wo3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "wo3.png", 500, 1024);	
			
			human=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "human.png", 600, 1024);	
				
			monkey=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "monkey.png", 700, 1024);	
		
			gorilla=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "gorilla.png", 850, 1024);	
			
			pillar=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "piller.png", 1000, 1024);
		
			leftFrog=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "left_frog.png", 1350, 1024);
			
			rightFrog=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					characterAtlas, this, "right_frog.png", 1650, 1024);			
			
			back=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "back.png", 0, 0);			
							
			replay=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "replay.png", 150, 0);
				
			help=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "help.png", 300, 0);
		
			boatLayer=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "boat_layer.png", 500, 0);
		
			boatWithMan=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "boat_with_man.png", 0, 150);
		
			answer=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "answer.png", 300, 150);
		
			home=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "home.png", 500, 150);
		
			next=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "next.png", 700, 150);
			
			background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					buttonAtlas, this, "bg.png", 0, 700);
			
			gameOverRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "game_over.png", 0, 0);
			
			completed=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "completed.png", 0, 150);
			
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "title.png", 0, 300);
		
			menuButtonRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					titleAtlas, this, "select_title.png", 0, 900);
					
			boyWeight1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight1.png", 0, 0);			
		
			boyWeight2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight2.png", 100, 0);
			
			boyWeight3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight3.png", 200, 0);
			
			boyWeight4=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight4.png", 300, 0);
			
			boyWeight5=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boyweight5.png", 400, 0);			
			
			boatWithWoman=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "boat_with_woman.png", 0, 150);
			
			oldWoman=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "old_woman.png", 500, 0);			
			
			codeNumber=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "code_number.png", 600, 0);	
			
			button8=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "button8.png", 300, 150);
			
			button13=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "button13.png", 450, 150);
			
			movesBg=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "movesBg.png", 600, 150);
			
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					boyAtlas, this, "house.png", 0, 320);			
			
			mom1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "mom1.png", 0, 0);
			
			girl1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "girl1.png", 100, 0);
			
			mom2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "mom2.png", 200, 0);
			
			boy1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "boy1.png", 300, 0);
			
			policeman=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "policeman.png", 400, 0);	
						
			thief=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					adultAtlas, this, "thief.png", 500, 0);
			
			money1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money1.png", 0, 0);
			
			money2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money2.png", 100, 0);
			
			money3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money3.png", 200, 0);
			
			moneyMan1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money_man1.png", 300, 0);	
			
			moneyMan3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money_man3.png", 400, 0);
			
			moneyMan2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					moneyAtlas, this, "money_man2.png", 500, 0);	
			
			// A tiled region of two columns and one row gives two tiles, index 0 and 1, which the
			// sound button in loadLevelScene switches between.
			soundButton= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(moneyAtlas,
					this, "sound_on_off_button.png", 0, 650, 2, 1);
					
			// Frames lie two per row, at x 0 and 750, with rows 450 apart. The ninth frame and its
			// placeholder go to frameAtlas2.
			frame1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame1_new.png", 0, 0);
			
			frame2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame2_new.png", 750, 0);			
		
			frame3=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame3_new.png", 0, 450);
			
			frame4=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame4_new.png", 750, 450);
			
			frame5=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame5_new.png", 0, 900);			
		
			frame6=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame6_new.png", 750, 900);
			
			frame7=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame7_new.png", 0, 1350);		
			
			frame8=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas, this, "frame8_new.png", 750, 1350);
			
			frame9=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas2, this, "frame9_new.png", 0, 0);
			
			// The locked placeholders repeat the frames' layout in lockedFrameAtlas, so frame k
			// and placeholder k share offsets.
			level1Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame1_locked.png", 0, 0);
			
			level2Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame2_locked.png", 750, 0);
			
			level3Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame3_locked.png", 0, 450);
			
			level4Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame4_locked.png", 750, 450);
			
			level5Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame5_locked.png", 0, 900);			
		
			level6Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame6_locked.png", 750, 900);
			
			level7Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame7_locked.png", 0, 1350);		
			
			level8Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					lockedFrameAtlas, this, "frame8_locked.png", 750, 1350);			
							
			level9Placeholder=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas2, this, "frame9_locked.png", 750, 0);	
			
			// Dimming layer that the level-selection and result scenes draw over the background.
			blackTransparent=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					frameAtlas2, this, "black_transparent.png", 0, 500);	
			
			System.out.println("null check : " + level2Placeholder);
			
			Typeface titleTypeFace = Typeface.createFromAsset(getAssets(),
			"COOPBL_0.TTF");
			
			// BILINEAR smooths glyphs when text is scaled. The font's atlas must be loaded by the
			// texture manager along with the font itself.
			BitmapTextureAtlas titleFontTexture = new BitmapTextureAtlas(512,
					512, TextureOptions.BILINEAR);
			BitmapTextureAtlas pauseFontTexture = new BitmapTextureAtlas(512,
					512, TextureOptions.BILINEAR);

			titleFont = new Font(titleFontTexture, titleTypeFace, 35, true,
					Color.WHITE);
			new Font(pauseFontTexture, titleTypeFace, 35,
					true, Color.RED);

			// A font renders only after both it and its texture are registered with the engine.
			this.mEngine.getFontManager().loadFont(titleFont);
			this.mEngine.getTextureManager().loadTexture(titleFontTexture);
			this.mEngine.getTextureManager().loadTexture(pauseFontTexture);
		
		} catch (Exception e) {
			System.out.println("in catch : " + e);
		}
    	
		// Atlases reach the GPU only through this call, so a region whose atlas is not in this
		// list cannot be drawn.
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
			// The engine shows the root scene that buildScene returns.
			return buildScene();
	}	

	@Override
	protected void onPause() {	
		// The track is paused on leaving only when the sound switch is on.
		super.onPause();						
		if(prefs.getBoolean("sound_status")){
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
		
		if(prefs==null){
			prefs=new AppPrefs(this);
		}	
		
		// Resumes the track only when the sound switch is on, mirroring onPause.
		if(prefs.getBoolean("sound_status")){
		   if(backgroundMusic!=null){
				backgroundMusic.resume();
			}			
		}
		
		// While animationEnabled is true the answer button pulses. The two 0.5-second halves give
		// one full pulse per second, looped without end.
		if(animationEnabled){
			// pulse between 0.8 and 0.9 scale forever
			SequenceEntityModifier pulseModifier = new SequenceEntityModifier(
					new ScaleModifier(0.5f, 0.8f, 0.9f, 0.8f, 0.9f), new ScaleModifier(
							0.5f, 0.9f, 0.8f, 0.9f, 0.8f));
					LoopEntityModifier loopPulseModifier = new LoopEntityModifier(
							pulseModifier);
					
					// A new loop is registered on each such resume; showResultDialog removes them
					// all with clearEntityModifiers.
					animatedSprite.registerEntityModifier(loopPulseModifier);			
		}
		
		System.out.println("onResume");	
	}
	
	/**
	 * Creates the root scene with level selection as its first child; afterwards only the children
	 * change.
	 */
	private Scene buildScene() {		
		mainScene = new Scene();	
		mainScene.setChildScene(buildLevelScene());		
		return mainScene;
	}	

/**
 * This activity builds a level-selection scene that pages through nine puzzle frames, showing a
 * placeholder for each level that is not yet unlocked.
 */
    // Builds the level-selection scene: one puzzle is shown at a time and the next and previous
    // buttons page through them; a puzzle that is not unlocked yet is shown by its placeholder.
    private Scene buildLevelScene() {
        // currentLevel is the one-based page on show, and paging starts on puzzle 1.
        ready = true;
        currentLevel = 1;
        // Marks that no puzzle is running, so onBackPressed leaves the activity from this screen.
        isGameOver = true;

        gameScene = new CameraScene(camera);
        background2 =new Sprite(0, 0, backgroundRegion);
        this.gameScene.attachChild(background2);
        Sprite blackOverlay = new Sprite(0, 0, blackTransparent);
        this.gameScene.attachChild(blackOverlay);

        // Centred horizontally: x = 512 minus half the width puts the title's middle on the
        // camera's centre line.
        menuButton2 = new Sprite(512-menuButtonRegion.getWidth()/2, 30, menuButtonRegion);
        gameScene.attachChild(menuButton2);


        // The highest zero-based index buildResultScene stored after a win. The two copies are
        // effectively final locals, which the anonymous paging buttons need, and they are read
        // once per build.
        int levels = prefs.getInt("level_solved");
        int solvedForPrev= levels;
        int solvedForNext= levels;
        System.out.println("Level Solved : " +levels);

        // Each frame is centred at x 512 and 60 px below the vertical centre 288. All pages share
        // that spot, so only one frame is attached at a time; returning false leaves the touch
        // unconsumed.
        Sprite puzzle1 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,frame1){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    // The level scene is swapped in 500 ms after the release, on the engine's
                    // update thread. Each release schedules its own task, and nothing cancels an
                    // earlier one.
                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            // Level-selection taps pass true, so the statement opens on entry;
                            // index 0 is the first puzzle.
                            mainScene.setChildScene(loadLevelScene(0, true));
                            EventLog.log("Puzzle 1");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 1",  "Puzzle 1");

                            // analytics is assigned in onLoadComplete.
                            analytics.logEvent("Puzzle 1", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        // Frames 2 to 9 repeat puzzle1's handler, each loading the index one below its number and
        // logging its own event name.
        Sprite puzzle2 = new Sprite(512-frame2.getWidth()/2, 288-frame2.getHeight()/2+60,frame2){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(1, true));
                            EventLog.log("Puzzle 2");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 2",  "Puzzle 2");

                            analytics.logEvent("Puzzle 2", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle3 = new Sprite(512-frame3.getWidth()/2, 288-frame3.getHeight()/2+60,frame3){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(2, true));
                            EventLog.log("Puzzle 3");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 3",  "Puzzle 3");

                            analytics.logEvent("Puzzle 3", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle4 = new Sprite(512-frame4.getWidth()/2, 288-frame4.getHeight()/2+60,frame4){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(3, true));
                            EventLog.log("Puzzle 4");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 4",  "Puzzle 4");
                            analytics.logEvent("Puzzle 4", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle5 = new Sprite(512-frame5.getWidth()/2, 288-frame5.getHeight()/2+60,frame5){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(4, true));
                            EventLog.log("Puzzle 5");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 5",  "Puzzle 5");

                            analytics.logEvent("Puzzle 5", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle6 = new Sprite(512-frame6.getWidth()/2, 288-frame6.getHeight()/2+60,frame6){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(5, true));
                            EventLog.log("Puzzle 6");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 6",  "Puzzle 6");

                            analytics.logEvent("Puzzle 6", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle7 = new Sprite(512-frame7.getWidth()/2, 288-frame7.getHeight()/2+60,frame7){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(6, true));
                            EventLog.log("Puzzle 7");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 7",  "Puzzle 7");

                            analytics.logEvent("Puzzle 7", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle8 = new Sprite(512-frame8.getWidth()/2, 288-frame8.getHeight()/2+60,frame8){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(7, true));
                            EventLog.log("Puzzle 8");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 8",  "Puzzle 8");

                            analytics.logEvent("Puzzle 8", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        Sprite puzzle9 = new Sprite(512-frame9.getWidth()/2, 288-frame9.getHeight()/2+60,frame9){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    music.play();

                    runOnUpdateThreadLater(new Runnable() {
                        @Override
                        public void run() {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(8, true));
                            EventLog.log("Puzzle 9");

                            Bundle bundle = new Bundle();
                            bundle.putString("Puzzle 9",  "Puzzle 9");

                            analytics.logEvent("Puzzle 9", bundle);
                        }
                    }, 500);


                }
                return false;
            }
        };

        System.out.println("null check : "+frame1+" "+level2Placeholder);

        // The placeholders take frame1's size for their position, so they cover a frame exactly
        // only when that frame's image has frame1's size.
        Sprite level1 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level1Placeholder);
        Sprite level2 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level2Placeholder);
        // level22 and level222 are the same sprite as level2, and the same holds for the other
        // doubled names, so attaching or detaching through any alias acts on one object.
        Sprite level22 = level2;
        Sprite level222 = level2;
        Sprite level3 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level3Placeholder);
        Sprite level33 = level3;
        Sprite level333 = level3;
        Sprite level4 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level4Placeholder);
        Sprite level44 = level4;
        Sprite level444 = level4;
        Sprite level5 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level5Placeholder);
        Sprite level55 = level5;
        Sprite level555 = level5;
        Sprite level6 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level6Placeholder);
        Sprite level66 = level6;
        Sprite level666 = level6;
        Sprite level7 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level7Placeholder);
        Sprite level77 = level7;
        Sprite level777 = level7;
        Sprite level8 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level8Placeholder);
        Sprite level88 = level8;
        Sprite level9 = new Sprite(512-frame1.getWidth()/2, 288-frame1.getHeight()/2+60,level9Placeholder);
        Sprite level99 = level9;

        // Page 1 always starts with puzzle1, and level1 is never attached, so the first puzzle is
        // never shown locked.
        gameScene.attachChild(puzzle1);
        gameScene.registerTouchArea(puzzle1);
        // Right-hand arrow, 10 px from the right edge. From page k it removes page k's frame and
        // placeholder, where detaching the one not attached leaves the scene as it is. It then
        // shows page k+1's frame when solvedForNext is at least k-1, else that page's placeholder.
        Sprite nextButton = new Sprite(1024-next.getWidth()-10, 288-next.getHeight()/2+60, next){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    System.out.println("level solved loaad : "+solvedForNext+" "+currentLevel);
                    if(currentLevel == 1) {
                        gameScene.detachChild(puzzle1);
                        gameScene.unregisterTouchArea(puzzle1);
                        gameScene.detachChild(level1);
                        // Example: with level_solved 2, page 3's test 2 >= 2 shows puzzle4, while
                        // page 4's test 2 >= 3 fails and shows the fifth placeholder; so the
                        // puzzle at index j opens once index j-1 is solved.
                        if(solvedForNext>=currentLevel-1){
                            gameScene.attachChild(puzzle2);
                            gameScene.registerTouchArea(puzzle2);
                        }
                        else{
                            gameScene.attachChild(level22);
                        }
                        // prevButton is assigned further down in this method, but the field is
                        // read only when this touch arrives, after the method has returned.
                        gameScene.attachChild(prevButton);
                        gameScene.registerTouchArea(prevButton);
                        currentLevel++;
                    }
                    else if(currentLevel == 2) {
                        gameScene.detachChild(puzzle2);
                        gameScene.unregisterTouchArea(puzzle2);
                        gameScene.detachChild(level22);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle3);
                            gameScene.registerTouchArea(puzzle3);
                        }
                        else{
                            gameScene.attachChild(level33);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 3) {
                        gameScene.detachChild(puzzle3);
                        gameScene.unregisterTouchArea(puzzle3);
                        gameScene.detachChild(level33);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle4);
                            gameScene.registerTouchArea(puzzle4);
                        }
                        else{
                            gameScene.attachChild(level44);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 4) {
                        gameScene.detachChild(puzzle4);
                        gameScene.unregisterTouchArea(puzzle4);
                        gameScene.detachChild(level44);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle5);
                            gameScene.registerTouchArea(puzzle5);
                        }
                        else{
                            gameScene.attachChild(level55);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 5) {
                        gameScene.detachChild(puzzle5);
                        gameScene.unregisterTouchArea(puzzle5);
                        gameScene.detachChild(level55);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle6);
                            gameScene.registerTouchArea(puzzle6);
                        }
                        else{
                            gameScene.attachChild(level66);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 6) {
                        gameScene.detachChild(puzzle6);
                        gameScene.unregisterTouchArea(puzzle6);
                        gameScene.detachChild(level66);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle7);
                            gameScene.registerTouchArea(puzzle7);
                        }
                        else{
                            gameScene.attachChild(level77);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 7) {
                        gameScene.detachChild(puzzle7);
                        gameScene.unregisterTouchArea(puzzle7);
                        gameScene.detachChild(level77);
                        if(solvedForNext>=currentLevel-1) {
                            gameScene.attachChild(puzzle8);
                            gameScene.registerTouchArea(puzzle8);
                        }
                        else{
                            gameScene.attachChild(level8);
                        }
                        currentLevel++;
                    }
                    else if(currentLevel == 8) {
                        gameScene.detachChild(puzzle8);
                        gameScene.unregisterTouchArea(puzzle8);
                        gameScene.detachChild(level8);
                        if(solvedForNext>=currentLevel-1) {
                            System.out.println("solved load if");
                            gameScene.attachChild(puzzle9);
                            gameScene.registerTouchArea(puzzle9);
                        }
                        else{
                            System.out.println("solved load else");
                            gameScene.attachChild(level9);
                        }
                        currentLevel++;
                        // Page 9 is the last one, so the arrow removes itself; going back from
                        // page 9 attaches it again.
                        gameScene.detachChild(this);
                        gameScene.unregisterTouchArea(this);
                    }
                }
                // Returning true consumes the touch so it does not reach a frame underneath.
                return true;
            }
        };

        gameScene.attachChild(nextButton);
        gameScene.registerTouchArea(nextButton);

        // The left arrow starts detached. The right arrow attaches it when leaving page 1, and it
        // removes itself on returning to page 1.
        prevButton = new Sprite(10, 288-next.getHeight()/2+60, back){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(pTouchEvent.isActionUp()){
                    System.out.println("level solved loaad : "+solvedForPrev+" "+currentLevel);
                    if(currentLevel == 2) {
                        gameScene.detachChild(puzzle2);
                        gameScene.unregisterTouchArea(puzzle2);
                        // Page 1's frame comes back with no unlock test.
                        gameScene.detachChild(level222);
                        gameScene.attachChild(puzzle1);
                        gameScene.registerTouchArea(puzzle1);
                        gameScene.detachChild(this);
                        gameScene.unregisterTouchArea(this);
                        currentLevel--;
                    }
                    else if(currentLevel == 3) {
                        gameScene.detachChild(puzzle3);
                        gameScene.unregisterTouchArea(puzzle3);
                        gameScene.detachChild(level333);
                        // Going back from page k tests solvedForPrev >= k-3, which is the same bar
                        // the right arrow sets for page k-1. From page 9 to 8 it needs 6 or more,
                        // as does the right arrow's 7 - 1 when moving from 7 to 8.
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle2);
                            gameScene.registerTouchArea(puzzle2);
                        }
                        else{
                            gameScene.attachChild(level222);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 4) {
                        gameScene.detachChild(puzzle4);
                        gameScene.unregisterTouchArea(puzzle4);
                        gameScene.detachChild(level444);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle3);
                            gameScene.registerTouchArea(puzzle3);
                        }
                        else{
                            gameScene.attachChild(level333);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 5) {
                        gameScene.detachChild(puzzle5);
                        gameScene.unregisterTouchArea(puzzle5);
                        gameScene.detachChild(level555);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle4);
                            gameScene.registerTouchArea(puzzle4);
                        }
                        else{
                            gameScene.attachChild(level444);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 6) {
                        gameScene.detachChild(puzzle6);
                        gameScene.unregisterTouchArea(puzzle6);
                        gameScene.detachChild(level666);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle5);
                            gameScene.registerTouchArea(puzzle5);
                        }
                        else{
                            gameScene.attachChild(level555);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 7) {
                        gameScene.detachChild(puzzle7);
                        gameScene.unregisterTouchArea(puzzle7);
                        gameScene.detachChild(level777);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle6);
                            gameScene.registerTouchArea(puzzle6);
                        }
                        else{
                            gameScene.attachChild(level666);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 8) {
                        gameScene.detachChild(puzzle8);
                        gameScene.unregisterTouchArea(puzzle8);
                        gameScene.detachChild(level8);
                        if(solvedForPrev>=currentLevel-3) {
                            gameScene.attachChild(puzzle7);
                            gameScene.registerTouchArea(puzzle7);
                        }
                        else{
                            gameScene.attachChild(level777);
                        }
                        currentLevel--;
                    }
                    else if(currentLevel == 9) {
                        gameScene.detachChild(puzzle9);
                        gameScene.unregisterTouchArea(puzzle9);
                        gameScene.detachChild(level99);
                        if(solvedForPrev>=currentLevel-3) {
                            System.out.println("solved load if");
                            gameScene.attachChild(puzzle8);
                            gameScene.registerTouchArea(puzzle8);
                        }
                        else{
                            System.out.println("solved load else");
                            gameScene.attachChild(level8);
                        }
                        currentLevel--;
                        // Leaving the last page puts back the right arrow that was removed there.
                        gameScene.attachChild(nextButton);
                        gameScene.registerTouchArea(nextButton);
                    }
                }
                return true;
            }
        };

        return gameScene;
    }

	/**
	 * Sends one screen view for this activity through the tracker that RiverCrossingApplication
	 * returns for APP_TRACKER.
	 */
	public void trackScreen() {
		RiverCrossingApplication application = (RiverCrossingApplication) getApplication();
        com.google.android.gms.analytics.Tracker tracker =    application.getTracker(RiverCrossingApplication.TrackerType.APP_TRACKER);
        tracker.setScreenName("River Crossing Puzzle Activity");
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
     
        tracker.a(true);
	}
	 /**
	  * Stops the answer button's pulse and resets its scale to 0.8, the low end of the pulse. It
	  * then opens InstructionsDialog with the puzzle index under "puzzle" and the solution flag
	  * under "solution".
	  */
	 private void showResultDialog(int puzzleNumber,boolean showSolution){
		 animatedSprite.clearEntityModifiers();
		 // Detaching and reattaching moves the button to the end of cameraScene's children, so it
		 // is drawn above the rest of the scene.
		 cameraScene.detachChild(animatedSprite);
		 cameraScene.attachChild(animatedSprite);
		 animatedSprite.setScale(0.8f);
			 animatedSprite.setScale(0.8f);
		 FragmentManager fragmentManager = getFragmentManager();
		    DialogFragment newFragment = new InstructionsDialog();
		    Bundle bundle = new Bundle();
		    bundle.putInt("puzzle", puzzleNumber);
		    bundle.putBoolean("solution", showSolution);
		    newFragment.setArguments(bundle);
		    newFragment.show(fragmentManager, "dialog");
		    // Clearing the flag keeps a later onResume from starting the pulse again.
		    animationEnabled=false;
	    }
	/**
	 * movePiece calls this after a piece lands. It ends the puzzle only once six pieces are on the
	 * left bank, which matches the six-piece puzzles 1, 2, 3 and 5.
	 */
	public void checkPuzzleComplete() {
		System.out.println("items on left : " +itemsOnLeft.size());
		if(itemsOnLeft.size()==6)
		{
			timerRunning=false;
	
			gameOver2=false;
			// The result scene is built 300 ms after the sixth item reaches the left bank, on the
			// engine's update thread.
			runOnUpdateThreadLater(new Runnable() {          
			    @Override
			    public void run() {
			    	// Clears any crossing modifier before the boat leaves hud2.
			    	itemSprite.clearEntityModifiers();
					 hud2.detachChild(itemSprite);
					 // The X and Y are read from the old sprite before the field is reassigned, so
					 // the replacement appears exactly where the boat stopped.
					 itemSprite = new Sprite(itemSprite.getX(),itemSprite.getY(),boat);
					 cameraScene.attachChild(itemSprite);
			    	 // gameOver2 is read when this task runs, after being set false above.
			    	 mainScene.setChildScene(buildResultScene(gameOver2));
			    }
			}, 300L); 
		}
	}
	/**
	 * Builds the result board; setting isGameOver makes Back leave the activity from here.
	 */
	Scene buildResultScene(Boolean gameOver) {
		isGameOver = true;
		resultScene = new CameraScene(camera);
		background3 = new Sprite(0,0, backgroundRegion);
		resultScene.attachChild(background3);
		leftPanelSprite = new Sprite(0,0, leftTexture);
		// The right side image starts at x 674, so the two side images flank the board across the
		// 1024-wide view.
		rightPanelSprite = new Sprite(674,0, rightTexture);
		resultScene.attachChild(leftPanelSprite);
		resultScene.attachChild(rightPanelSprite);

		Sprite sprite = new Sprite(0, 0,blackTransparent);
		resultScene.attachChild(sprite);

		// The board is centred on the camera's centre point (512, 288).
		boardSprite = new Sprite(512-background.getWidth()/2, 288- background.getHeight()/2,background);
		resultScene.attachChild(boardSprite);
		
		System.out.println("game overr : "+puzzleNumber+" : "+prefs.getBoolean("game_over_interstitial_"+puzzleNumber)+" : "+gameOver);
		
		if(gameOver) {
			
			// The per-puzzle "game_over_interstitial_" flag is set the first time the puzzle is
			// lost and stays set afterwards.
			if(prefs.getBoolean("game_over_interstitial_"+puzzleNumber)==false)
			{
				prefs.putBoolean("game_over_interstitial_"+puzzleNumber, true);
			}
			// The title sits 45 px below the board's top, and the buttons go 60 px under the
			// title, at x 392 and 532.
			gameOverTitle = new Sprite(512-gameOverRegion.getWidth()/2, boardSprite.getY()+45, gameOverRegion);
			resultScene.attachChild(gameOverTitle);
			
			
			
			menuButton = new Sprite(392,gameOverTitle.getY()+gameOverTitle.getHeight()+60, home){
				@Override
				public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
						float touchAreaLocalX, float touchAreaLocalY) {
						
						if (sceneTouchEvent.isActionUp()) {
							
							music.play();
							hud2.detachChild(itemSprite);
							mainScene.clearChildScene();
							// Returns to level selection, which rebuilds the pager from the
							// current "level_solved".
							mainScene.setChildScene(buildLevelScene());
							
						}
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
							// For puzzles 4 and 7 the boat stays on the old HUD. loadLevelScene
							// sets a fresh HUD on the camera, so the old one stops being drawn
							// either way.
							if(puzzleNumber!=7&&puzzleNumber!=4)
							{
							hud2.detachChild(itemSprite);
							}
							mainScene.clearChildScene();
							// Replay passes false, so the statement does not open again.
							mainScene.setChildScene(loadLevelScene(puzzleNumber,false));
							 
						}
					return false;
				}
				
			};
			resultScene.attachChild(replayButton);
			resultScene.registerTouchArea(replayButton);
			 
		} else {
			
			// Updated only while the stored value is below 8 and smaller than this index. Example:
			// with 2 stored, winning puzzle 4 stores 4, while winning puzzle 1 leaves 2.
			int solved_level_status = prefs.getIntOrMinusOne("level_solved");
			
			              System.out.println("congratulations level solved : "+solved_level_status+"  "+puzzleNumber);
			             
			              // remember the highest solved puzzle
			              if(solved_level_status<8 && puzzleNumber>solved_level_status){
					        prefs.putInt("level_solved", puzzleNumber);
					       }
			              	
			              solvedTitle = new Sprite(512-completed.getWidth()/2, boardSprite.getY()+45, completed);
						  resultScene.attachChild(solvedTitle);
						 

				// Puzzle 8 gets only a centered home button, so no next puzzle is offered past it
				// and loadLevelScene(puzzleNumber+1) is never reached with 9.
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
			 
			
			 // Here the replayButton field holds the next button, which loads puzzleNumber+1
			 // without its statement.
			 replayButton = new Sprite(532,solvedTitle.getY()+solvedTitle.getHeight()+60, next){
					@Override
					public boolean onAreaTouched(org.anddev.andengine.input.touch.TouchEvent sceneTouchEvent,
							float touchAreaLocalX, float touchAreaLocalY) {
							if (sceneTouchEvent.isActionUp()) {
								 System.out.println("next puzzle");
								 music.play();
			                     if(puzzleNumber!=4){
			                     hud2.detachChild(itemSprite);
			                     }
			                     mainScene.clearChildScene();
			                     mainScene.setChildScene(loadLevelScene(puzzleNumber+1,false));
			                     
			                     a_2.a("RC Next Puzzle "+puzzleNumber+"1");
			                     Bundle params = new Bundle();
			   			         // The event name appends "1" to the index, so winning puzzle 3
			   			         // logs "RC Next Puzzle 31".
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
	
		 // The track pauses whenever a result shows, as it does when Back leaves a puzzle.
		 if (prefs.getBoolean("sound_status") && backgroundMusic != null && backgroundMusic.isPlaying()) {
				if (backgroundMusic != null) {
					backgroundMusic.pause();
				}
			}
		return resultScene;
	}
	
	/**
	 * Moves a sprite to the x,y pair chosen by p (0 to 6) and plays the click; any other p only
	 * plays the click. Detaching and reattaching puts the sprite last among cameraScene's
	 * children, so it is drawn over the stones.
	 */
	private void placeSprite(Sprite sprite, int p, float x0, float y0, float x1, float y1, float x2, float y2, float x3,
			float y3, float x4, float y4, float x5, float y5, float x6, float y6)
	{
		music.play();
		if (p==0)
		{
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
	 * Judges the frog row after a hop. solution lists the seven stones from left to right with
	 * "-1" for the empty one, and mode picks the end whose emptiness starts the loss test: 0 for
	 * the first stone, 1 for the last.
	 */
	private void checkSolution(ArrayList<String> solution, int mode)
	{
		
		// Reset before judging; the loss and win branches set it again before their delayed tasks
		// read it.
		gameOver2 = false;
		// Six entries, one per frog, since exactly one of the seven stones is empty.
		frogPositions = new int[solution.size()-1];
		if(mode==0)
		{
			System.out.println("checking sol : " + solution.size() + " " + solution.get(0));
			// With the first stone empty, frogs on stones 1-6 are mapped to their sides, and any
			// two neighbours on the same side lose the game. Example: "-1",R1,L1,R2,L2,R3,L3 maps
			// to 1,0,1,0,1,0 and passes, while "-1",L1,L2,… fails at the first pair.
			if (solution.get(0).equals("-1"))
			{	
				for(int i = 1; i<solution.size(); i++)
				{
					if(leftFrogs.contains(solution.get(i)))
					{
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

						// The result scene is shown 300 ms later on the update thread, and
						// gameOver2 is read when the task runs.
						Runnable delayGameOver = new Runnable()
						{
							@Override
							public void run() {

								mainScene.setChildScene(buildResultScene(gameOver2));
							}
						};
						// break stops at the first matching pair, so at most one loss task is
						// scheduled per hop.
						runOnUpdateThreadLater(delayGameOver, 300);
						break;
					}
				}
	
			}
			
		}
		else if(mode==1)
		{	
			System.out.println("checking sol : " + solution.size() + " " + solution.get(solution.size()-1));
			// Mirror of mode 0 for an empty last stone: stones 0-5 are mapped and checked the same
			// way.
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
						
						Runnable delayGameOver = new Runnable()
						{
							@Override
							public void run() {

								mainScene.setChildScene(buildResultScene(gameOver2));
							}
						};
						runOnUpdateThreadLater(delayGameOver, 300);
						break;
					}
				}
							
			}
		}

		
		System.out.println("frogs half : " + solution.size()/2);
		// Win test: the middle stone (index 3 of 7) is empty, all three R frogs are on stones 0-2
		// and all three L frogs are on 4-6. Example: R1,R2,R3,"-1",L1,L2,L3 counts 3 and 3 and
		// schedules the win 300 ms later. It cannot coincide with the loss tests, which need the
		// empty stone at an end.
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
			
			if(right_frog == 3 && left_frog == 3 && right_frog!=0 && left_frog!=0)
			{
				System.out.println("game finished");
				resultPending = false;
				gameOver2 = false;
				Runnable delayGameOver = new Runnable()
				{
					@Override
					public void run() {
						mainScene.setChildScene(buildResultScene(gameOver2));
					}
				};
				runOnUpdateThreadLater(delayGameOver, 300);
			}
		} 
		                    
	}
	
	
	/**
	 * Callback of WatchRequestListener: it shares when nh.isConnected() holds and otherwise calls
	 * nh.showSettingsDialog().
	 */
	@Override
	public void onWatchRequested() {
		NetworkHelper nh = new NetworkHelper(SplashActivity_old.this);

    	if(nh.isConnected())
    	{	
    		shareOnWhatsApp(SplashActivity_old.this);
    	}
    	else
    	{
    		nh.showSettingsDialog();
    		
    	}
		
	}
	
	/**
	 * Sends a plain-text share intent bound to the package named below. getPackageInfo throws
	 * NameNotFoundException when that package is absent, and then the catch shows a toast and
	 * nothing is unlocked.
	 */
	public void shareOnWhatsApp(Activity activity) {
		EventLogger.log(getResources().getString(R.string.whatsapp_share));
    	// The message embeds activity.getPackageName(), so it points at this app.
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
			// The unlock below is stored as soon as the chooser starts, not when the share
			// completes.
			startActivity(Intent.createChooser(waIntent, "Share with"));
			// Turns on the answer button's pulse for the next onResume.
			animationEnabled = true;
			System.out.println("puzzlenumber 2 : " + puzzleNumber);
			// Stores "ans" plus the index with the index as its value, which openDialog compares
			// to unlock the solution; after sharing on puzzle 3, "ans3" holds 3.
			prefs.putInt("ans"+ puzzleNumber, puzzleNumber);
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			Toast.makeText(this, "आपके पास व्हाट्सअॅप नही ।", Toast.LENGTH_SHORT).show();
		}
			
	 }
	
	/**
	 * Converts an int to a string whose digits are swapped one by one through two parallel
	 * resource arrays. Example: -42 becomes "-" followed by the entries matched for "4" and "2".
	 */
	private String toHindiNumber( int i )
	{
		boolean isNeg = false;
		if ( i < 0 )
		{
			isNeg  = true;
			// The sign is taken off first and put back at the end, so only digits are looked up.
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
			// hin_num is indexed by the position found in eng_num, so both arrays must list their
			// entries in the same order. A character missing from eng_num gives -1 and an
			// out-of-range index.
			int pos = Arrays.asList( eng_num ).indexOf(replace);
			newNum = newNum + hin_num[pos];
		 }       
			
		if ( isNeg )
			newNum = "-" + newNum;
		 
		return newNum;
	}

    /**
     * Builds the scene of puzzle n (zero-based): background, the two banks, the pieces and the boat
     * (on the hud2 HUD), or the frogs' seven stones for puzzle 4, and the controls. Pieces and boat
     * start on the right bank; the goal is the left one. With showStatement true the puzzle's
     * statement opens on entry.
     */
    Scene loadLevelScene(final int n, boolean showStatement) {
        // Each shared puzzle field is reset here, which lets replay and next start cleanly.
        puzzleNumber = n;
        isGameOver = false;
        gameOver2 = false;
        boatReady = true;
        // Must be set before addPiecesAndBoat, whose placeOnBank reads it to put every piece on
        // the right bank.
        boatOnRight = true;
        levelController = new PuzzleData();
        // Both seats start free, and "" marks a free seat.
        boatOccupants = new String[] {"", ""};
        pieceSprites = new HashMap<>();
        itemsOnLeft = new ArrayList<>();
        cameraScene = new CameraScene(camera);
        hud2 = new HUD();
        // Setting the new HUD on the camera drops the previous puzzle's HUD and boat from the
        // screen.
        camera.setHUD(hud2);
        cameraScene.attachChild(new Sprite(0, 0, backgroundRegion));
        leftPanelSprite = new Sprite(0, 0, leftPanel);
        // The right panel is aligned to the right edge: x = 1024 minus its width.
        rightPanelSprite = new Sprite(1024 - rightPanel.getWidth(), 0, rightPanel);
        cameraScene.attachChild(leftPanelSprite);
        cameraScene.attachChild(rightPanelSprite);
        if (n == 4) {
            // Seven stones 130 apart; L-frogs on 0-2 face right, R-frogs on 4-6 face left.
            leftFrogs = new ArrayList<>(Arrays.asList("L1", "L2", "L3"));
            rightFrogs = new ArrayList<>(Arrays.asList("R1", "R2", "R3"));
            // This list is shared by all six frog handlers, and hopFrog rearranges it in place, so
            // a list index is also a stone index; "-1" marks the empty stone.
            final ArrayList<String> stones = new ArrayList<>(Arrays.asList("L1", "L2", "L3", "-1", "R1", "R2", "R3"));
            for (int i = 0; i < 7; i++) {
                // A pillar goes on every stone, including the empty middle one, and frogs stand
                // 100 px higher, at y 300.
                cameraScene.attachChild(new Sprite(82 + 130 * i, 400, pillar));
                final String code = stones.get(i);
                if (i == 3) {
                    continue;
                }
                // Example: i = 2 puts L3 at x 342 facing right, and i = 4 puts R1 at x 602 facing
                // left.
                Sprite frog = new Sprite(82 + 130 * i, 300, i < 3 ? leftFrog : rightFrog) {
                    @Override
                    public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if (pTouchEvent.isActionUp()) {
                            hopFrog(this, code, stones);
                        }
                        return true;
                    }
                };
                cameraScene.attachChild(frog);
                cameraScene.registerTouchArea(frog);
            }
        } else {
            addPiecesAndBoat(n);
        }
        // Home, replay, help and answer along the top, the sound button between them.
        final TextureRegion[] controls = {home, replay, help, answer};
        for (int i = 0; i < 4; i++) {
            final TextureRegion region = controls[i];
            // x is 10 and 140 for home and replay, and 504 + 130 * i gives 764 and 894 for help
            // and answer, leaving room for the sound button at 462.
            Sprite button = new Sprite(i < 2 ? 10 + 130 * i : 504 + 130 * i, 10, region) {
                @Override
                public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if (pTouchEvent.isActionUp()) {
                        music.play();
                        if (region == home) {
                            // While a puzzle is played Back returns to the level screen.
                            onBackPressed();
                        } else if (region == replay) {
                            mainScene.clearChildScene();
                            mainScene.setChildScene(loadLevelScene(n, false));
                        } else {
                            // help opens the statement, while answer asks for the solution.
                            openDialog(n, region == answer);
                        }
                    }
                    return true;
                }
            };
            // Kept for onResume's pulse and for showResultDialog.
            if (region == answer) {
                animatedSprite = button;
            }
            cameraScene.attachChild(button);
            cameraScene.registerTouchArea(button);
        }
        // Tile 0 is ON, tile 1 OFF.
        AnimatedSprite sound = new AnimatedSprite(462, 20, soundButton) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pTouchEvent.isActionUp()) {
                    // The switch flips the stored value first and then sets the tile from it.
                    boolean on = !prefs.getBoolean("sound_status");
                    prefs.putBoolean("sound_status", on);
                    setCurrentTileIndex(on ? 0 : 1);
                    // backgroundMusic stays null when its track failed to load.
                    if (backgroundMusic != null && on) {
                        backgroundMusic.play();
                    } else if (backgroundMusic != null) {
                        backgroundMusic.pause();
                    }
                }
                return true;
            }
        };
        // The starting tile reflects the stored switch.
        sound.setCurrentTileIndex(prefs.getBoolean("sound_status") ? 0 : 1);
        cameraScene.attachChild(sound);
        cameraScene.registerTouchArea(sound);
        // Entering a puzzle starts the track when sound is on; the result board and Back pause it.
        if (prefs.getBoolean("sound_status") && backgroundMusic != null) {
            backgroundMusic.play();
        }
        if (showStatement) {
            // Only level-selection taps pass true, while replay and next pass false.
            openDialog(n, false);
        }
        return cameraScene;
    }

    /**
     * Puts the pieces of puzzle n on the right bank and the boat beside it. For 0, 6, 7 and 8 a
     * boatman sits in seat 1; puzzle 5's boat is a BoatTouchSprite with its own crossing and rule.
     */
    private void addPiecesAndBoat(int n) {
        // Piece art by puzzle: six pieces for 1, 2, 3 and 5, and three for every other index. The
        // loop runs over the art, so the code list must hold at least as many codes.
        TextureRegion[] art = n == 1 ? new TextureRegion[] {human, human, human, devil, devil, devil}
                : n == 2 ? new TextureRegion[] {man1, wo1, man2, wo2, man3, wo3}
                : n == 3 ? new TextureRegion[] {gorilla, gorilla, gorilla, monkey, monkey, monkey}
                : n == 5 ? new TextureRegion[] {moneyMan1, moneyMan2, moneyMan3, money1, money2, money3}
                : new TextureRegion[] {cabbage, monkey, tiger};
        // Copying into a new list lets movePiece remove codes without touching the list getGroup
        // returned. Puzzle 5 uses fixed codes, men first, then bags.
        itemsOnRight = new ArrayList<>(n == 5 ? Arrays.asList("M1", "M2", "M3", "B1", "B2", "B3") : levelController.getGroup(n));
        for (int i = 0; i < art.length; i++) {
            // code names the piece in the bank lists and the seats, and slot is its fixed place on
            // either bank.
            final String code = itemsOnRight.get(i);
            final int slot = i;
            Sprite piece = new Sprite(0, 0, art[i]) {
                @Override
                public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Touches are ignored while the boat crosses or a result is pending.
                    if (pTouchEvent.isActionUp() && boatReady) {
                        movePiece(this, code, slot);
                    }
                    return true;
                }
            };
            // boatOnRight is true here, so every piece starts on the right bank.
            placeOnBank(piece, slot);
            pieceSprites.put(code, piece);
            cameraScene.attachChild(piece);
            cameraScene.registerTouchArea(piece);
        }
        // The boat lies at the right panel's x + 20 (left bank: left panel width - 100); seat 0 is
        // 80 px into it, seat 1 25 px, as BoatTouchSprite moves them.
        float boatX = rightPanelSprite.getX() + 20;
        // In puzzles 0 and 6-8 a boatman takes seat 1 for the whole puzzle, leaving seat 0 for
        // pieces. He sits 60 px above the boat's top, at x boatX + 25.
        if (n == 0 || n > 5) {
            boatOccupants[1] = "man";
            pieceSprites.put("man", new Sprite(boatX + 25, 416, man));
            cameraScene.attachChild(pieceSprites.get("man"));
        }
        // Example: with a right panel at x 674 the boat sits at 694, which puts seat 0 at 774 and
        // seat 1 at 719.
        boatSprite = new Sprite(boatX, 476, boatLayer);
        cameraScene.attachChild(boatSprite);
        if (n == 5) {
            // Puzzle 5's boat receives the same seats array and both bank lists, so it shares the
            // puzzle's state with movePiece.
            itemSprite = new BoatTouchSprite(this, boatX, 476, boat, boatOccupants, new String[] {"M1", "M2", "M3"},
                    itemsOnRight, new String[] {"B1", "B2", "B3"}, itemsOnLeft);
            man1Sprite = pieceSprites.get("M1");
            man2Sprite = pieceSprites.get("M2");
            man3Sprite = pieceSprites.get("M3");
            bag1Sprite = pieceSprites.get("B1");
            bag2Sprite = pieceSprites.get("B2");
            bag3Sprite = pieceSprites.get("B3");
        } else {
            itemSprite = new Sprite(boatX, 476, boat) {
                @Override
                public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // The concatenation is empty only when both seats are "", so the boat needs at
                    // least one passenger, and with the boatman aboard it can always cross.
                    if (pTouchEvent.isActionUp() && boatReady && !(boatOccupants[0] + boatOccupants[1]).isEmpty()) {
                        crossRiver();
                    }
                    return true;
                }
            };
        }
        // Drawn on the HUD, but touched only while this scene is shown.
        hud2.attachChild(itemSprite);
        // Registering with cameraScene ties the boat's touch to this scene, so it stops once
        // another scene replaces it.
        cameraScene.registerTouchArea(itemSprite);
    }

    /** Puts a piece on its slot of the bank where the boat is: three per row, two rows. */
    private void placeOnBank(Sprite piece, int slot) {
        // Example: slot 4 on the left bank gives x 15 + 1 * 95 = 110 and y 150 + 1 * 110 = 260; on
        // the right bank the panel's x is added.
        piece.setPosition((boatOnRight ? rightPanelSprite.getX() : 0) + 15 + slot % 3 * 95, 150 + slot / 3 * 110);
    }

    /**
     * A piece on the boat's bank takes a free seat; a seated piece goes back onto the bank where the
     * boat is. The last piece landed on the left bank wins.
     */
    void movePiece(Sprite piece, String code, int slot) {
        // Only the bank the boat lies at can load or unload.
        ArrayList<String> bank = boatOnRight ? itemsOnRight : itemsOnLeft;
        // Seat index of this piece, or -1 when it is not aboard.
        int seat = Arrays.asList(boatOccupants).indexOf(code);
        if (seat >= 0) {
            boatOccupants[seat] = "";
            // The piece lands on the boat's bank and goes back to its own slot there.
            bank.add(code);
            placeOnBank(piece, slot);
            // checkPuzzleComplete judges six pieces; the boatman's puzzles have three.
            if (itemsOnLeft.size() == 3 && boatOccupants[1].equals("man")) {
                // Example: puzzle 0 wins once its three pieces are unloaded on the left bank while
                // the boatman keeps seat 1. Unloading on the right bank leaves itemsOnLeft
                // unchanged, so no win comes from there.
                showResultLater(false);
            } else {
                checkPuzzleComplete();
            }
        } else if (bank.contains(code) && (seat = Arrays.asList(boatOccupants).indexOf("")) >= 0) {
            bank.remove(code);
            boatOccupants[seat] = code;
            // A seated piece sits 60 px above the boat, 80 px in for seat 0 or 25 px in for seat
            // 1.
            piece.setPosition(itemSprite.getX() + (seat == 0 ? 80 : 25), itemSprite.getY() - 60);
        }
    }

    /** Rows the boat and its seats to the other bank in 2 s and judges the rule on arrival. */
    private void crossRiver() {
        // Blocks piece and boat touches until the boat arrives.
        boatReady = false;
        music.play();
        // Target x of the boat: the left panel's width minus 100 on the left bank, or the right
        // panel's x plus 20 on the right.
        float toX = boatOnRight ? leftPanel.getWidth() - 100 : rightPanelSprite.getX() + 20;
        for (int i = 0; i < 2; i++) {
            // An empty seat's "" is not a key, so get returns null and that seat is skipped, while
            // the boatman moves under his "man" key.
            Sprite seated = pieceSprites.get(boatOccupants[i]);
            if (seated != null) {
                seated.registerEntityModifier(new MoveXModifier(2, seated.getX(), toX + (i == 0 ? 80 : 25)));
            }
        }
        boatSprite.registerEntityModifier(new MoveXModifier(2, itemSprite.getX(), toX));
        // Only this modifier ends the crossing, so arrival is handled once even though several
        // sprites move.
        itemSprite.registerEntityModifier(new MoveXModifier(2, itemSprite.getX(), toX) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The side flips before puzzleLost runs, so the rule is judged from the arrival
                // side.
                boatOnRight = !boatOnRight;
                boatReady = true;
                if (puzzleLost()) {
                    showResultLater(true);
                }
            }
        });
    }

    /**
     * The loss rule of the table for puzzles 0-3 and 6-8, judged when the boat has arrived. For 1, 2
     * and 3 seated pieces count with the boat's bank; for the others only the bank it left counts.
     */
    boolean puzzleLost() {
        if (puzzleNumber < 1 || puzzleNumber > 3) {
            // When the boat has arrived on the right, the left bank is the one it left, and the
            // reverse.
            ArrayList<String> left = boatOnRight ? itemsOnLeft : itemsOnRight;
            for (String pair : positionCodes) {
                // Example: after an arrival on the right with "C" and "S" in itemsOnLeft, "CS"
                // matches and the puzzle is lost.
                if (left.contains(pair.substring(0, 1)) && left.contains(pair.substring(1))) {
                    return true;
                }
            }
            return false;
        }
        for (int side = 0; side < 2; side++) {
            ArrayList<String> bank = new ArrayList<>(side == 0 ? itemsOnLeft : itemsOnRight);
            // side 1 is the right bank, and the seats count with whichever side the boat lies at.
            // Empty seats add "" codes, which match no rule.
            if (boatOnRight == (side == 1)) {
                bank.addAll(Arrays.asList(boatOccupants));
            }
            int men = 0;
            int devils = 0;
            boolean colourLost = false;
            for (String code : bank) {
                // Example: a bank holding "M1", "D1" and "D2" has 1 man to 2 devils and loses,
                // while a bank with devils and no men does not.
                men += code.startsWith("M") ? 1 : 0;
                devils += code.startsWith("D") ? 1 : 0;
            }
            // A second-set piece with another colour's first-set piece and without its own.
            for (int i = 0; i < 3; i++) {
                boolean other = false;
                for (int j = 0; j < 3; j++) {
                    other |= j != i && bank.contains(firstSetCodes[j]);
                }
                // Example: a bank with "R2" and "B1" but no "R1" loses at i = 0, because B1 is
                // another colour's first-set piece.
                colourLost |= other && bank.contains(secondSetCodes[i]) && !bank.contains(firstSetCodes[i]);
            }
            // Puzzle 2 is judged by colour only, and puzzles 1 and 3 by count only.
            if (puzzleNumber == 2 ? colourLost : men > 0 && devils > men) {
                return true;
            }
        }
        return false;
    }

    /** Ends the puzzle: the result scene follows 300 ms later on the update thread, as the arrival tasks do. */
    private void showResultLater(boolean lost) {
        // The task reads gameOver2 when it runs.
        gameOver2 = lost;
        // Blocks further moves during the 300 ms wait.
        boatReady = false;
        runOnUpdateThreadLater(new Runnable() {
            @Override
            public void run() {
                // The boat is on hud2, which the camera draws over every scene, so it is removed
                // before the board shows.
                hud2.detachChild(itemSprite);
                mainScene.setChildScene(buildResultScene(gameOver2));
            }
        }, 300);
    }

    /**
     * Runs task on the engine's update thread after delay ms: the scene graph may change only
     * there, and no thread is left behind.
     */
    void runOnUpdateThreadLater(final Runnable task, long delay) {
        // The delay is counted on the main looper, and the task is then queued with
        // runOnUpdateThread for the engine's next update. The Handler is not kept, so a posted
        // task cannot be cancelled.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUpdateThread(task);
            }
        }, delay);
    }

    /** Moves a frog forward onto the empty stone next to it or one frog away, then checks the row. */
    private void hopFrog(Sprite frog, String code, ArrayList<String> stones) {
        // After a loss the row no longer moves.
        if (gameOver2) {
            return;
        }
        int p = stones.indexOf(code);
        // L frogs hop rightward and R frogs leftward.
        int step = leftFrogs.contains(code) ? 1 : -1;
        // Tries the next stone, then the one beyond it, staying within stones 0-6, and takes the
        // first empty one. Example: L2 on stone 1, with stone 2 taken and stone 3 empty, jumps to
        // 3; if both are taken it stays put.
        for (int to = p + step; to >= 0 && to < 7 && Math.abs(to - p) <= 2; to += step) {
            if (stones.get(to).equals("-1")) {
                Collections.swap(stones, p, to);
                // These pairs are the stone positions 82 + 130 * p at y 300 that loadLevelScene
                // lays out.
                placeSprite(frog, to, 82, 300, 212, 300, 342, 300, 472, 300, 602, 300, 732, 300, 862, 300);
                // mode 1 when the last stone is empty, else mode 0.
                checkSolution(stones, stones.get(6).equals("-1") ? 1 : 0);
                return;
            }
        }
    }

    /** Opens the statement, or the solution once unlocked (else AnswerDialog), on the UI thread. */
    private void openDialog(final int n, final boolean solution) {
        // Touches arrive on the update thread, but the dialog fragments are shown from the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The solution needs "ans" plus the index to equal the index, which
                // shareOnWhatsApp stores; otherwise AnswerDialog appears. A statement request
                // always reaches showResultDialog.
                if (solution && prefs.getIntOrMinusOne("ans" + n) != n) {
                    new AnswerDialog().show(getFragmentManager(), "answer");
                } else {
                    showResultDialog(n, solution);
                }
            }
        });
    }
}
