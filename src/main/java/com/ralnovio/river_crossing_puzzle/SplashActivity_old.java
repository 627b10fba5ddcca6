package com.ralnovio.river_crossing_puzzle;

import com.google.android.gms.ads.j;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game activity for the river crossing puzzle, built on AndEngine. The engine calls onLoadEngine
 * before onLoadComplete, so the camera and engine options exist before any scene work. Most fields
 * below are sprites, regions and atlases for the levels, plus flags for the puzzle state.
 */
public class SplashActivity_old extends BaseGameActivity implements WatchRequestListener {

    private Camera camera;
    Scene mainScene;
    HUD hud2;
    private CameraScene cameraScene;
    CameraScene popupScene;
    private CameraScene overlayScene;
    PuzzleData levelController;

    Sprite cabbageSprite;
    Sprite goatSprite;
    Sprite wolfSprite;
    Sprite farmerSprite;
    Sprite itemSprite;
    Sprite leftBankSprite;
    Sprite rightBankSprite;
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

    public TextureRegion backgroundRegion;
    public TextureRegion leftTexture;
    public TextureRegion rightTexture;
    public TextureRegion movesBg;
    // Menu Buttons
    public TextureRegion playButton;
    public TextureRegion levelsButton;
    public TextureRegion helpButton;
    public TextureRegion quitButton;
    public TextureRegion menuButton;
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

    int puzzleNumber = 0;
    Boolean isSelected = false;
    Boolean isWon = false;
    Boolean animalTarget = false;
    Boolean vegetableTarget = false;
    Boolean canMove = true;
    /**
     * -1 lies outside every array index, so it cannot be mistaken for a real entry.
     */
    int lastMoveIndex = -1;
    ArrayList<String> leftBankNames;
    ArrayList<String> moveHistory = new ArrayList<>();
    String[] positionCodes = {"CS", "SC", "LS", "SL"};
    String currentItem = "";
    Boolean gameStarted = false;
    /**
     * Two counters per bank, matching the two entries in leftSlots and rightSlots.
     */
    int[] leftCounts = {0, 0};
    int[] rightCounts = {0, 0};
    /**
     * -1 lies outside every array index, so it cannot be mistaken for a real entry.
     */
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
    /**
     * Farmer, wolf and goat all start on the left bank. Their right-bank flags start false.
     */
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

    String[] firstSetCodes = {"R1", "B1", "Y1"};
    String[] secondSetCodes = {"R2", "B2", "Y2"};
    int[] positions;
    ArrayList<String> itemsOnLeft;
    ArrayList<String> itemsOnRight;
    ArrayList<String> itemsOnBoat;
    int moveCount = 0;
    Boolean isGameOver = false;
    Boolean soundEnabled = true;
    AppPrefs settings;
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
    private FirebaseAnalytics mAnalytics;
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
    /**
     * Move limit for a level. With the value 9, a tenth move would go past it.
     */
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

    @Override
    public void onBackPressed(){
        // Only a finished game lets the system handle Back and leave the activity. During play,
        // Back returns to the level screen instead.
        if (isGameOver){
            super.onBackPressed();
        } else {
            // Drops whatever child scene is open, such as a popup or overlay, before the level
            // scene is attached, so only one child scene is shown.
            mainScene.clearChildScene();
            System.out.println("level boat: " + itemSprite);
            // itemSprite is only set once an item has been placed on the HUD. It can still be null
            // here, so it is only detached when it exists.
            if (itemSprite != null) {
                hud2.detachChild(itemSprite);
            }
            mainScene.setChildScene(buildLevelScene());
            // Music is paused only when the sound setting is on and the music is actually playing.
            if (settings.getBoolean("sound_status") && backgroundMusic.isPlaying()) {
            if (backgroundMusic != null){ backgroundMusic.pause(); }
            }
        }
    }

    @Override
    public void  onLoadComplete() {
        System.out.println("method : onLoadComplete");
        trackScreen();
        // Keeps the analytics instance for later event logging in this activity.
        mAnalytics = FirebaseAnalytics.getInstance(this);
        getResources().getString(R.string.rewarded_video_id);
        j.a(this);
    }


    @Override
    public Engine onLoadEngine() {
        System.out.println("method : onLoadEngine");
        // Fixed 1024x576 world, a 16:9 landscape frame. All sprite coordinates are in these units
        // whatever the device size. FillResolutionPolicy stretches this frame to fill the screen,
        // so on other aspect ratios the image is distorted rather than letterboxed.
        this.camera = new Camera(0, 0, 1024, 576);
        // Music and sound support must be switched on here; AndEngine refuses to create Music
        // objects such as backgroundMusic and rowingSound when they are off.
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new
                FillResolutionPolicy(), this.camera).setNeedsMusic(true).setNeedsSound(true);
        // Touch events run on the update thread, so touch handlers can change sprites and scenes
        // without racing the engine's update loop.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        Engine engine = new Engine(engineOptions);
        return engine;
    }
}
