/*
 * Runs one round of a spot-the-differences game. Two stacked copies of a randomly chosen picture
 * hide three differences, read from the Rects table, under a 30 second time bar, and the score
 * drains while the clock runs. onCreate reads level, score and hints from the launching intent and
 * loads the difference rectangles; the AndEngine callbacks then build the textures and a scene
 * where invisible touch rectangles mark each difference in both halves. A 0.1 s timer ends the
 * round through gameOver when time runs out, or through nextLevel once hiddenDifferences is empty.
 * Either end shows a one-item menu whose click starts the next activity with the updated values,
 * and gameOver also merges the score into a 20-slot list serialized to a private file.
 */
package hu.cyderix.findthedifferences.landscapes;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.TextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

// kép felbontása 512*256pixel
// játék mező 240*270

public class GameActivity extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{

	private Camera mCamera;
	/**
	 * Scene coordinates are fixed at 240 by 270 on every screen: each picture gets 120 units of
	 * height (270/9*4) and the bottom 30 units hold the bar with the time line, score and hint
	 * icons.
	 */
	private static final int CAMERA_WIDTH = 240;
	private static final int CAMERA_HEIGHT = 270;

	/**
	 * Opened for reading in onCreate and kept until onDestroy closes it.
	 */
	private SQLiteDatabase db;
	private AdView adView;

	private Texture mFontTexture;
	private Font mFont;
	private ChangeableText scores;
	private Texture mFontTextureRed;
	private Font mFontRed;
	private Texture mMenuFontTexture;
	private Font mMenuFont;
	/**
	 * Working copy of the high-score list, built by checkHighScore and written out by
	 * saveHighScore, so those two must run in that order.
	 */
	private Vector<Point> vecHS;


	protected static final int MENU_GO = 1;
	protected static final int MENU_NEXT = 0;

	protected MenuScene mMenuScene;
	private Texture mTextureMenu;
	private TextureRegion mTextureRegionMenu;

	private Texture mTextureHint;
	private TextureRegion mTextureRegionHint;
	/**
	 * Set while a hint is being applied and cleared by a background thread two seconds later;
	 * useHint ignores calls while it is set.
	 */
	private boolean hintClicked = false;

	private Texture mTexturePic1;
	private TextureRegion mTextureRegionPic1;
	private Texture mTexturePic2;
	private TextureRegion mTextureRegionPic2;

	/**
	 * Up to 20 entries as loaded from the file; null slots are unused places.
	 */
	private Point[] highScores;

	private Scene scene;
	private Sprite menu;
	private Line timeLine;

	/**
	 * Seconds left in the round; each timer tick takes 0.1, so about 300 ticks end it.
	 */
	private float timeLeft = 30f;
	/**
	 * Counts timer ticks between score deductions.
	 */
	private int counter = 0;
	/**
	 * IDs 1 to 3 of differences not yet found; the round is won once it is empty, and useHint
	 * reveals its first element.
	 */
	private Vector<Integer> hiddenDifferences = new Vector<Integer>(5);
	/**
	 * Picture ID from 1 to pictureCount; it selects both the Rects rows and the gfx/<n>a.png and
	 * gfx/<n>b.png assets.
	 */
	private int randomNumber;
	private Random r = new Random();
	private int pictureCount;
	private int points;
	private int hintsLeft;
	/**
	 * Hint icons; index i is shown while hintsLeft is greater than i, so at most five hints can be
	 * displayed.
	 */
	private Sprite[] hints = new Sprite[5];
	private int level;

	/**
	 * Position and size of the three differences in the top picture, indexed by difference ID
	 * minus one; the bottom copies add 120 to y.
	 */
	private int[] xArray = new int[3];
	private int[] yArray = new int[3];
	private int[] widthArray = new int[3];
	private int[] heightArray = new int[3];

	private Rectangle rect1a;
	private Rectangle rect1b;
	private Rectangle rect2a;
	private Rectangle rect2b;
	private Rectangle rect3a;
	private Rectangle rect3b;

	private Rectangle rectHint;

	private String fileName = "highscores.dat";

	/**
	 * Index at which checkHighScore inserted the new score.
	 */
	private int sorszam;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// get data from previous activity
		Bundle gameBundle = getIntent().getExtras();
		level = gameBundle.getInt("level");
		// The level is incremented here, so the level passed on from onMenuItemClicked is the
		// received value plus one.
		level++;
		points = gameBundle.getInt("score");
		hintsLeft = gameBundle.getInt("hints");

		// get reference to database
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		db = myDbHelper.getReadableDatabase();

		// Each picture has three rows in Rects, so the row count divided by three gives the number
		// of pictures; for example 30 rows give 10 pictures, and picture IDs are taken to run from
		// 1 to that count.
		Cursor c = db.rawQuery("SELECT COUNT(*) FROM Rects", new String[]{});
		c.moveToFirst();
		pictureCount = c.getInt(0)/3; // picturecount

		if (c != null)
			c.close();

		// playing picture number
		randomNumber = r.nextInt(pictureCount);
		randomNumber+=1;

		// filling array of possible hidden differences IDs
		for(int i=1; i<4; i++){
			hiddenDifferences.add(i);
		}

		// Needs db and randomNumber set above; the arrays must be filled before onLoadScene builds
		// the rectangles from them.
		fillArrays();
	}


	@Override
	public Engine onLoadEngine(){
		final Display display = getWindowManager().getDefaultDisplay();

		float fScaleRatio = getResources().getDisplayMetrics().density;

		int ScreenWidth = display.getWidth();
		// Leaves 50 dp for the ad banner placed above the game view in onSetContentView, so the
		// ratio policy fits the 240x270 camera into the remaining area.
		float ScreenHeight = display.getHeight() - (50*fScaleRatio);

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument turns fullscreen off.
		this.mEngine = new Engine(new EngineOptions(false, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(ScreenWidth, ScreenHeight), this.mCamera));
		return this.mEngine;
	}

	@Override
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        // ADS
	    this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// AndEngine
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine is set as renderer so it draws into this view.
		mRenderSurfaceView.setRenderer(mEngine);

		final Display d = getWindowManager().getDefaultDisplay();

		float fScaleRatio = getResources().getDisplayMetrics().density;

		// In screen pixels: the screen less 50 dp for the banner.
		int surfaceViewHeight = (int)(d.getHeight() - 50*fScaleRatio);

        // The game view is pinned to the bottom and centred, with its height cut to leave room for
        // the banner.
        final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        surfaceViewLayoutParams.height = surfaceViewHeight;

		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The banner gets exactly the leftover strip; for example an 800 px screen at density 1.5
		// gives the game view 725 px and the banner 75 px.
		adViewLayoutParams.height = d.getHeight() - surfaceViewHeight;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;



        relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        relativeLayout.addView(this.adView, adViewLayoutParams);

        this.setContentView(relativeLayout, relativeLayoutLayoutParams);
        
        this.adView.loadAd(new AdRequest());
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		db.close();
	}

		@Override
		public void onLoadResources(){

			// Each font needs its own texture loaded into the texture manager and must be
			// registered with the font manager before text can use it.
			mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);
			this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
			this.mEngine.getFontManager().loadFont(this.mFont);

			mFontTextureRed = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.mFontRed = new Font(mFontTextureRed, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 18, true, Color.RED);
			this.mEngine.getTextureManager().loadTexture(this.mFontTextureRed);
			this.mEngine.getFontManager().loadFont(this.mFontRed);

			this.mMenuFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The base path is set before createFromAsset so the font file is looked up under
			// font/.
			FontFactory.setAssetBasePath("font/");
			this.mMenuFont = FontFactory.createFromAsset(this.mMenuFontTexture, this, "Plok.ttf", 24, true, Color.WHITE);
			this.mEngine.getTextureManager().loadTexture(this.mMenuFontTexture);
			this.mEngine.getFontManager().loadFont(this.mMenuFont);

			this.mTextureMenu = new Texture(128, 16, TextureOptions.BILINEAR);    
			this.mTextureRegionMenu = TextureRegionFactory.createFromAsset(this.mTextureMenu, this, "gfx/menu.png",0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mTextureMenu);

			this.mTextureHint = new Texture(32, 32, TextureOptions.BILINEAR);
			this.mTextureRegionHint = TextureRegionFactory.createFromAsset(this.mTextureHint, this, "gfx/glass.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mTextureHint);

			// The 512x256 picture textures are stretched by the sprites to 240x120 scene units.
			this.mTexturePic1 = new Texture(512, 256, TextureOptions.BILINEAR);
			this.mTextureRegionPic1 = TextureRegionFactory.createFromAsset(this.mTexturePic1, this, "gfx/"+String.valueOf(randomNumber)+"a.png",0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mTexturePic1);

			this.mTexturePic2 = new Texture(512, 256, TextureOptions.BILINEAR);
			this.mTextureRegionPic2 = TextureRegionFactory.createFromAsset(this.mTexturePic2, this, "gfx/"+String.valueOf(randomNumber)+"b.png",0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mTexturePic2);

		}

		@Override
		public Scene onLoadScene(){
			this.mEngine.registerUpdateHandler(new FPSLogger());

			// One layer; every entity goes onto it through getLastChild, which is the same layer
			// the rectangle handlers reach with getChild(0).
			this.scene = new Scene(1);
			this.scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));

			// Integer division gives 270/9 = 30, so the bar sits at y 240 with height 30.
			this.menu = new Sprite(0, CAMERA_HEIGHT/9*8, CAMERA_WIDTH, CAMERA_HEIGHT/9, this.mTextureRegionMenu);
			this.scene.getLastChild().attachChild(this.menu);

			Sprite pic1 = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT/9*4, this.mTextureRegionPic1);
			this.scene.getLastChild().attachChild(pic1);

			// The top picture spans y 0 to 120 and this one y 120 to 240, which is why the b
			// rectangles are offset by 120.
			Sprite pic2 = new Sprite(0, CAMERA_HEIGHT/9*4, CAMERA_WIDTH, CAMERA_HEIGHT/9*4, this.mTextureRegionPic2);
			this.scene.getLastChild().attachChild(pic2);

			//-------- idoskala
			this.timeLine = new Line(15, CAMERA_HEIGHT/9*8+5, CAMERA_WIDTH-15, CAMERA_HEIGHT/9*8+5, 3);
			// Red time bar from x 15 to 225 at y 245; the timer moves its right end as time runs
			// out.
			this.timeLine.setColor(1f, 0f, 0f);
			scene.getLastChild().attachChild(timeLine);

			// The capacity of 12 characters covers "Scores: " plus four digits.
			scores = new ChangeableText(15, CAMERA_HEIGHT-mFont.getLineHeight()-5, this.mFont, "Scores: "+String.valueOf(points), 12);
			this.scene.getLastChild().attachChild(scores);

			// Hint icons are placed right to left from x 205 in 20-unit steps at y 250, and each
			// is hidden when hintsLeft does not exceed its index.
			this.hints[4] = new Sprite((CAMERA_WIDTH-35), CAMERA_HEIGHT/9*8+10, 20, 20, this.mTextureRegionHint);
			scene.getLastChild().attachChild(this.hints[4]);
			if(hintsLeft<5)
				this.hints[4].setVisible(false);

			this.hints[3] = new Sprite((CAMERA_WIDTH-55), CAMERA_HEIGHT/9*8+10, 20, 20, this.mTextureRegionHint);
			scene.getLastChild().attachChild(this.hints[3]);
			if(hintsLeft<4)
				this.hints[3].setVisible(false);
			
			this.hints[2] = new Sprite((CAMERA_WIDTH-75), CAMERA_HEIGHT/9*8+10, 20, 20, this.mTextureRegionHint);
			scene.getLastChild().attachChild(this.hints[2]);
			if(hintsLeft<3)
				this.hints[2].setVisible(false);
			
			this.hints[1] = new Sprite((CAMERA_WIDTH-95), CAMERA_HEIGHT/9*8+10, 20, 20, this.mTextureRegionHint);
			scene.getLastChild().attachChild(this.hints[1]);
			if(hintsLeft<2)
				this.hints[1].setVisible(false);
			
			this.hints[0] = new Sprite((CAMERA_WIDTH-115), CAMERA_HEIGHT/9*8+10, 20, 20, this.mTextureRegionHint);
			this.scene.getLastChild().attachChild(hints[0]);
			if(hintsLeft<1)
				this.hints[0].setVisible(false);

			// Builds the difference rectangles from the arrays that fillArrays filled in onCreate.
			createRects();

			// Invisible touch area over the right half of the bottom bar (x 120 to 240, y 240 to
			// 270), where the hint icons are; touching it calls useHint.
			this.rectHint = new Rectangle(CAMERA_WIDTH/2, CAMERA_HEIGHT/9*8, CAMERA_WIDTH/2, CAMERA_HEIGHT/9){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					useHint();
					return true;
				}
			};
			this.rectHint.setVisible(false);
			scene.getLastChild().attachChild(rectHint);
			scene.registerTouchArea(rectHint);

			// Repeats every 0.1 s and drives the clock, the score drain and both ways the round
			// ends.
			scene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback()
			{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler){
					timeLeft-=0.1f;
					// Right end x = timeLeft*7+15, so it is 225 at 30 s and reaches the start at
					// 15 at 0 s; 10 s left gives 85.
					timeLine.setPosition(15, CAMERA_HEIGHT/9*8+5, timeLeft*7+15,  CAMERA_HEIGHT/9*8+5);
					// counter climbs 0 to 10 and resets on the eleventh tick, so one point is
					// taken about every 1.1 s, never below zero.
					if(counter<10)
						counter++;
					else{
						counter = 0;
						if(points > 0)
							points--;
						scores.setText("Scores: "+String.valueOf(points));
					}
					// gameOver and nextLevel both clear the scene's update handlers to stop
					// further ticks.
					if(timeLeft<=0){
						gameOver();
					}
					if(hiddenDifferences.isEmpty()){
						nextLevel();
					}
				}
			}));

			return this.scene;
		}

		protected void useHint(){
			// Returns while a previous hint is within its two-second window, when no hints remain,
			// or when every difference is already found.
			if(hintClicked || hintsLeft <=0 || hiddenDifferences.size()<1)
				return;
			hintClicked = true;
			Log.w("useHint", "hintclicked");
			Log.w("useHint", String.valueOf(hintClicked));
			hintsLeft--;
			// Icons are reset so that the first hintsLeft of them show; going from 3 to 2 leaves
			// hints[0] and hints[1] visible.
			for(int i=0; i<5; i++){
				hints[i].setVisible(false);
			}
			for(int i=0; i<hintsLeft; i++){
				hints[i].setVisible(true);
			}

			// The first remaining ID is revealed by calling its top rectangle's touch handler
			// directly, which does the same work as a real touch, including the 10 points.
			int firstDiffLeft = hiddenDifferences.get(0);

			switch (firstDiffLeft) {
			case 1:
				rect1a.onAreaTouched(new TouchEvent(), rect1a.getX()+rect1a.getWidth()/2, rect1a.getY()+rect1a.getHeight()/2);
				break;
			case 2:
				rect2a.onAreaTouched(new TouchEvent(), rect2a.getX()+rect2a.getWidth()/2, rect2a.getY()+rect2a.getHeight()/2);
				break;
			case 3:
				rect3a.onAreaTouched(new TouchEvent(), rect3a.getX()+rect3a.getWidth()/2, rect3a.getY()+rect3a.getHeight()/2);
				break;
			default:
				break;
			}
			// hintClicked is cleared after two seconds on a separate thread, even if the sleep is
			// interrupted, so further touches on the hint area in that time do nothing.
			Thread clickedThread = new Thread(){
				public void run(){
					try{
						sleep(2000);
					}catch(InterruptedException e) {
					} finally {
						hintClicked = false;
					}
				}
			};
			clickedThread.start();

		}

		@Override
		public void onLoadComplete(){    
		}

		@Override
		public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent){
			// Back ends this round and opens MainMenu by class name; returning true stops the
			// default back handling.
			if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {

				finish();
				Intent i = new Intent();
				i.setClassName("hu.cyderix.findthedifferences.landscapes", "hu.cyderix.findthedifferences.landscapes.MainMenu");   

				startActivity(i); 

				return true;
			} else
				return super.onKeyDown(pKeyCode, pEvent);
		}


		// ==================
		// RECTS
		// ==================

		private void createRects(){
			// Each rectangle is invisible but registered as a touch area; a touch on either copy
			// of a difference detaches both, removes its ID, frames both in red, unregisters both
			// and adds 10 points, so each difference scores once.
			this.rect1a = new Rectangle(xArray[0], yArray[0], widthArray[0], heightArray[0]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					scene.getChild(0).detachChild(this);
					scene.getChild(0).detachChild(rect1b);
					hiddenDifferences.removeElement(1);
					bekeretez(this);
					bekeretez(rect1b);
					scene.unregisterTouchArea(rect1a);
					scene.unregisterTouchArea(rect1b);
					points+=10;
					scores.setText("Scores: "+String.valueOf(points));
					return true;
				};
			};
			this.rect1a.setVisible(false);
			scene.getLastChild().attachChild(this.rect1a);
			scene.registerTouchArea(this.rect1a);

			this.rect2a = new Rectangle(xArray[1], yArray[1], widthArray[1], heightArray[1]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					scene.getChild(0).detachChild(this);
					scene.getChild(0).detachChild(rect2b);
					hiddenDifferences.removeElement(2);
					bekeretez(this);
					bekeretez(rect2b);
					scene.unregisterTouchArea(rect2a);
					scene.unregisterTouchArea(rect2b);
					points+=10;
					scores.setText("Scores: "+String.valueOf(points));
					return true;
				};
			};
			this.rect2a.setVisible(false);
			scene.getLastChild().attachChild(this.rect2a);
			scene.registerTouchArea(this.rect2a);


			this.rect3a = new Rectangle(xArray[2], yArray[2], widthArray[2], heightArray[2]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					scene.getChild(0).detachChild(this);
					scene.getChild(0).detachChild(rect3b);
					hiddenDifferences.removeElement(3);
					bekeretez(this);
					bekeretez(rect3b);
					scene.unregisterTouchArea(rect3a);
					scene.unregisterTouchArea(rect3b);
					points+=10;
					scores.setText("Scores: "+String.valueOf(points));
					return true;
				};
			};
			this.rect3a.setVisible(false);
			scene.getLastChild().attachChild(this.rect3a);
			scene.registerTouchArea(this.rect3a);


			// The bottom copies keep the same size with y moved down by one picture height of 120;
			// a difference at y 40 in the top picture sits at y 160 below.
			this.rect1b = new Rectangle(xArray[0], yArray[0]+120, widthArray[0], heightArray[0]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					scene.getChild(0).detachChild(this);
					scene.getChild(0).detachChild(rect1a);
					hiddenDifferences.removeElement(1);
					bekeretez(this);
					bekeretez(rect1a);
					scene.unregisterTouchArea(rect1a);
					scene.unregisterTouchArea(rect1b);
					points+=10;
					scores.setText("Scores: "+String.valueOf(points));
					return true;
				};
			};
			this.rect1b.setVisible(false);
			scene.getLastChild().attachChild(this.rect1b);
			scene.registerTouchArea(this.rect1b);

			this.rect2b = new Rectangle(xArray[1], yArray[1]+120, widthArray[1], heightArray[1]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					scene.getChild(0).detachChild(this);
					scene.getChild(0).detachChild(rect2a);
					hiddenDifferences.removeElement(2);
					bekeretez(this);
					bekeretez(rect2a);
					scene.unregisterTouchArea(rect2a);
					scene.unregisterTouchArea(rect2b);
					points+=10;
					scores.setText("Scores: "+String.valueOf(points));
					return true;
				};
			};
			this.rect2b.setVisible(false);
			scene.getLastChild().attachChild(this.rect2b);
			scene.registerTouchArea(this.rect2b);

			this.rect3b = new Rectangle(xArray[2], yArray[2]+120, widthArray[2], heightArray[2]) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					scene.getChild(0).detachChild(this);
					scene.getChild(0).detachChild(rect3a);
					hiddenDifferences.removeElement(3);
					bekeretez(this);
					bekeretez(rect3a);
					scene.unregisterTouchArea(rect3a);
					scene.unregisterTouchArea(rect3b);
					points+=10;
					scores.setText("Scores: "+String.valueOf(points));
					return true;
				};
			};
			this.rect3b.setVisible(false);
			scene.getLastChild().attachChild(this.rect3b);
			scene.registerTouchArea(this.rect3b);
		}

		protected void bekeretez(Rectangle rectangle){   
			// Draws a red frame 2 units wide as four lines from the rectangle's initial position
			// and size: top, bottom, left, then right edge.
			Line line = new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX()+rectangle.getWidth(), rectangle.getInitialY(), 2);
			line.setColor(1f, 0f, 0f);
			scene.getChild(0).attachChild(line);

			line = new Line(rectangle.getInitialX(), rectangle.getInitialY()+rectangle.getHeight(), rectangle.getInitialX()+rectangle.getWidth(), rectangle.getInitialY()+rectangle.getHeight(), 2);
			line.setColor(1f, 0f, 0f);
			scene.getChild(0).attachChild(line);

			line = new Line(rectangle.getInitialX(), rectangle.getInitialY(), rectangle.getInitialX(), rectangle.getInitialY()+rectangle.getHeight(), 2);
			line.setColor(1f, 0f, 0f);
			scene.getChild(0).attachChild(line);

			line = new Line(rectangle.getInitialX()+rectangle.getWidth(), rectangle.getInitialY(), rectangle.getInitialX()+rectangle.getWidth(), rectangle.getInitialY()+rectangle.getHeight(), 2);
			line.setColor(1f, 0f, 0f);
			scene.getChild(0).attachChild(line);
		}

		// Database
		private void fillArrays(){
			// Columns 1 to 4 of each row are read as x, y, width and height into slots 0, 1, 2 in
			// query order, which decides which difference gets ID 1, 2 or 3; a picture must have
			// at most three rows, and slots with no row stay at zero size.
			Cursor c = db.rawQuery("SELECT * FROM Rects WHERE pictureID="+randomNumber, new String[]{});
			c.moveToFirst();
			int i = 0;
			while (!c.isAfterLast()){
				xArray[i] = c.getInt(1);
				yArray[i] = c.getInt(2);
				widthArray[i] = c.getInt(3);
				heightArray[i] = c.getInt(4);
				c.moveToNext();
				i++;
			}
			if (c != null)
				c.close();
		}


		//----------------- next level ----------------------------------------
		protected void nextLevel() {
			// Clearing update handlers stops the timer, and clearing touch areas stops taps on the
			// rectangles and the hint area while the menu shows.
			this.scene.clearUpdateHandlers();
			this.scene.clearTouchAreas();
			this.scores.setText("Scores: "+String.valueOf(points));

			mMenuScene = createNextMenuScene();
			// The menu item IDs route the choice: MENU_NEXT for "Next", MENU_GO for "Game Over".
			this.scene.setChildScene(this.mMenuScene, false, true, true);
		}

		protected void gameOver() {
			this.scene.clearUpdateHandlers();
			this.scene.clearTouchAreas();
			this.scores.setText("Scores: "+String.valueOf(points));

			// A missing or unreadable file yields null, which is replaced by an empty 20-slot
			// list.
			highScores = loadHighScores();
			if(highScores==null){
				highScores = new Point[20];
			}
			// checkHighScore returns true on every path, so the score is always merged and the
			// file rewritten.
			if(checkHighScore(new Point(points))){
				saveHighScore();
			}

			for (int i=0; i<highScores.length; i++){
				if (highScores[i]!=null)
					Log.w("highScore " + String.valueOf(i), String.valueOf(highScores[i].getPoint()));
			}
			mMenuScene = createGameOverMenuScene();
			this.scene.setChildScene(this.mMenuScene, false, true, true);
		}

		protected MenuScene createNextMenuScene() {
			final MenuScene menuScene = new MenuScene(this.mCamera);

			// The decorator shows the item red when selected and black otherwise.
			final IMenuItem nextMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_NEXT, this.mMenuFont, "Next"), 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
			nextMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			menuScene.addMenuItem(nextMenuItem);

			// Lays out the items already added, so it comes after addMenuItem.
			menuScene.buildAnimations();

			// With no menu background, the game scene stays visible behind the menu.
			menuScene.setBackgroundEnabled(false);

			menuScene.setOnMenuItemClickListener(this);
			return menuScene;
		}

		protected MenuScene createGameOverMenuScene() {
			final MenuScene menuScene = new MenuScene(this.mCamera);

			final IMenuItem gameOverMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_GO, this.mMenuFont, "Game Over"), 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
			gameOverMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			menuScene.addMenuItem(gameOverMenuItem);

			menuScene.buildAnimations();

			menuScene.setBackgroundEnabled(false);

			menuScene.setOnMenuItemClickListener(this);
			return menuScene;
		}


		@Override
		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
			// Both paths finish this activity and pass hintsLeft, points and level under the same
			// keys that onCreate reads.
			switch(pMenuItem.getID()) {
			case MENU_NEXT:
				finish();
				Intent nextIntent = new Intent(this, SummaryActivity.class);
				nextIntent.putExtra("hints",hintsLeft);
				nextIntent.putExtra("score", points);
				nextIntent.putExtra("level", level);
				startActivity(nextIntent);
				return true;
			case MENU_GO:
				finish();
				Intent endIntent = new Intent(this, EndofGameActivity.class);
				endIntent.putExtra("hints", hintsLeft);
				endIntent.putExtra("score", points);
				endIntent.putExtra("level", level);
				startActivity(endIntent);
				return true;
			default:
				return false;  
			}    
		}

		public Point[] loadHighScores(){
			Point[] highScore = null;
			// try-with-resources closes both streams; a missing file, a read failure or an unknown
			// class leaves the result null.
			try (FileInputStream fis = openFileInput(this.fileName);
					ObjectInputStream is = new ObjectInputStream(fis)) {
				highScore = (Point[]) is.readObject();
			} catch (FileNotFoundException e) {
			} catch (ObjectStreamException e) {
			} catch (IOException e) {
			} catch (ClassNotFoundException e) {
			}
			return highScore;
		}

		public void saveHighScore(){
			// MODE_PRIVATE replaces any earlier contents of the file.
			try (FileOutputStream fos = openFileOutput(this.fileName, MODE_PRIVATE);
					ObjectOutputStream os = new ObjectOutputStream(fos)) {
				// vecHS must already be built by checkHighScore; its first 20 entries overwrite
				// the array slots, a 21st is dropped, and the whole array is written, null slots
				// included.
				if(highScores==null)
					highScores = new Point[20];
				for (int i=0; i<this.vecHS.size(); i++) {
					if(i<20)
						highScores[i]=this.vecHS.get(i);
				}
				os.writeObject(highScores);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}

		public boolean checkHighScore(Point mostRecentScore){
			boolean enteredInTop20 = false;
			this.vecHS = new Vector<Point>();

			// Reads slots 0 to 19, so highScores needs at least 20 entries; null slots are
			// skipped.
			for (int i=0; i<20; i++){
				if(highScores[i]!=null){
					vecHS.add(highScores[i]);
				}
			}

			if(vecHS.size() != 0){
				boolean enteredAtThisPosition=false;
				// Order comes from Point's compareTo; the new score goes before the first entry
				// that compares as -1 against it and is appended otherwise.
				Collections.sort(vecHS);   
				for(int i=0;i<vecHS.size();i++){
					if(vecHS.get(i).compareTo(mostRecentScore)==-1){
						this.sorszam = i;
						// The inserted Point is built from points rather than the argument;
						// gameOver passes the same value.
						vecHS.add(i, new Point(points));
						enteredAtThisPosition=true;
						enteredInTop20 = true;
						break;
					}
				}
				if(enteredAtThisPosition==false){
					vecHS.add(new Point(points));
					Collections.sort(vecHS);
					enteredInTop20 = true;
				}
			} 
			else{
				this.sorszam=0;
				vecHS.add(new Point(points));
				Collections.sort(vecHS);
				enteredInTop20 = true;
			}
			// The final sort reorders the list after insertion; vecHS can now hold 21 entries,
			// which saveHighScore trims to 20.
			Collections.sort(vecHS);


			// Every branch sets the flag, so the result is always true.
			return enteredInTop20;
		}
}
