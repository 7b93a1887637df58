/*
 * Runs a timed "scan" screen. Pressing and holding the button starts a looping sound, vibration
 * and two laser sprites that sweep up and down. If the hold lasts five seconds, one of two result
 * words is shown. Releasing earlier shows an error in orange and plays a noise track. The touch
 * handler and two engine timers share state through the static flag and COUNTER. StartActivity's
 * camera, engine, activity and texture regions must exist before construction.
 */
package reincarnation.SD;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class GameScene extends CameraScene {
	public static GameScene _main;
	Sprite textSprite;
	ButtonSprite pressSprite;
	Sprite laserFirstSprite;
	Sprite laserSecondSprite;
	
	/**
	 * Pixels each laser moves per animation tick; it also sets how many ticks one sweep takes.
	 */
	private final static float STEP = 3;
	private VertexBufferObjectManager vertex = new VertexBufferObjectManager();
	/**
	 * Final but assigned last in the constructor; the touch and timer code that reads it only runs
	 * after construction finishes.
	 */
	final Text centerText;
	
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;
	
	private final String LOG_TAG = "mylogs";// a string for debugging
	
	final static float BACKGROUND_WIDTH = 783;
	final static float BACKGROUND_HEIGHT = 1024;
	
	final static float TEXT_WIDTH = 409;
	final static float TEXT_HEIGHT = 142;
									
	final static float PRESS_WIDTH = 246;
	final static float PRESS_HEIGHT = 80;
	
	final static float LASER_WIDTH = 512;
	final static float LASER_HEIGHT = 142;
	
	final static float LASER_CENTER_X = 126;   // Центр окружности по x для лазера
	final static float LASER_CENTER_Y = 140;   // Центр окружности по y для лазера 
	
	Font mFont;
	final ITexture fontTexture;
	
	
	/* Параметры анимации лазера */
	private final static float RESP_TIME = 1.0f/120.0f;   // Время ресемплирования анимации лазера
	static float LAST_X = 0;   // Значение координаты Х, на которое нажал пользователь в последний раз
	static float LAST_Y = 0;   // Значение координаты Y, на которое нажал пользователь в последний раз
	/**
	 * True only while a scan is in progress. The touch handler sets and clears it, the five-second
	 * timer ends it, and the laser timer reads it to show and move the lasers.
	 */
	static boolean flag = false;  // Идёт сканирование
	/**
	 * Phase in radians for the laser sweep; reset to 0 whenever a scan ends.
	 */
	static double COUNTER = 0;
	
    /* Сообщения при детекте */
    private static String TEXT_ERROR = "ERROR!";
    private static String TEXT_TRUE = "male"; // male female
    private static String TEXT_WRONG = "female";
    
    Vibrator v; // Для создания вибрации при нажатии
    
    private Music mMusicStart;
    private Music mMusicNoise;
    private Music mMusicFinal;
    
    
    public GameScene()
    {
    	super(StartActivity._Camera);
    	/* Генерация задержки для анимации дрожания лазера*/
    	
	   	createSpriteSpawnTimeHandler();
	   	// Vibration is requested for ten seconds on press, then cancelled on early release or when
	   	// the result is shown.
	   	this.v = (Vibrator) StartActivity._main.getSystemService(Context.VIBRATOR_SERVICE);     	

    	/* Инициализрование фонта */
    	fontTexture = new BitmapTextureAtlas(StartActivity._main.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
    	mFont = FontFactory.createFromAsset(StartActivity._main.getFontManager(), fontTexture, StartActivity._main.getAssets(), "fonts/DIGITALDREAMFATNARROW.ttf", 48, true, -1);
    	mFont.load();
    	
    	MusicFactory.setAssetBasePath("mfx/");
		// If any track fails to load, the exception is only logged and that track and any later
		// ones stay null.
		try 
		{
			this.mMusicStart = MusicFactory.createMusicFromAsset(StartActivity._Engine.getMusicManager(), StartActivity._main, "scanner.mp3");
			this.mMusicStart.setLooping(true);
			
			this.mMusicNoise = MusicFactory.createMusicFromAsset(StartActivity._Engine.getMusicManager(), StartActivity._main, "noise.mp3");
			this.mMusicFinal = MusicFactory.createMusicFromAsset(StartActivity._Engine.getMusicManager(), StartActivity._main, "second.mp3");
			
 
		} catch (IOException e) 
		{
			Debug.e("Error", e);
		}
    	
    	// Static handle to the most recently built instance.
    	_main = this;
    	
    	/* Установим ширину и высоту параметры текущей камеры */
    	GameScene.CAMERA_WIDTH = StartActivity.CAMERA_WIDTH;
    	GameScene.CAMERA_HEIGHT = StartActivity.CAMERA_HEIGHT;
    	
    	/* Инициализация фона */
    	ParallaxBackground bg=new ParallaxBackground(0, 0, 0);
    	
    	/* Добавление фонового рисунка */
    	Sprite backgroundSprite = new Sprite(0, 0, StartActivity.mainTR, vertex);
    	// Stretches the background to the camera on each axis, e.g. a 480x800 camera gives 480/783
    	// ≈ 0.613 and 800/1024 ≈ 0.781. The same numbers are passed as the scale centre, so
    	// scaling is around a point near the top-left corner.
    	backgroundSprite.setScaleCenter(CAMERA_WIDTH/BACKGROUND_WIDTH, CAMERA_HEIGHT/BACKGROUND_HEIGHT);
		backgroundSprite.setScale(CAMERA_WIDTH/BACKGROUND_WIDTH, CAMERA_HEIGHT/BACKGROUND_HEIGHT);
		
		bg.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, backgroundSprite));    	
		setBackground(bg);
		
		/* Создадим спрайт текстового помощника */
		textSprite = new Sprite(0, 0, StartActivity.helperTextTR, vertex);
		// One factor scales both axes, keeping the aspect ratio. For a width of 480 it is
		// (480/409)/2 ≈ 0.587, and the sprite is placed at 120, 133 with integer division.
		textSprite.setScaleCenter((CAMERA_WIDTH/TEXT_WIDTH)/2, (CAMERA_WIDTH/TEXT_WIDTH)/2);
		textSprite.setScale((CAMERA_WIDTH/TEXT_WIDTH)/2, (CAMERA_WIDTH/TEXT_WIDTH)/2);
		textSprite.setX(CAMERA_WIDTH/4);
		textSprite.setY(CAMERA_HEIGHT/6);
		
		/* Создам спрайт нажати­ кнопки */
		pressSprite = new ButtonSprite(0, 0, StartActivity.helperPressedTR, vertex) {
			   @Override
			   public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) 
			   { 
				   // Only press and release matter; move and other actions fall through and are
				   // still consumed.
				   switch(pSceneTouchEvent.getAction())
				   {				
						case TouchEvent.ACTION_DOWN: // Нажатие: флаг для рисования включаем
						{													
							/* Получим координату нажатия */
							LAST_X = pSceneTouchEvent.getX();
							LAST_Y = pSceneTouchEvent.getY();
							
							/* Нарисуем лазер в точке нажатия */
							laserFirstSprite.setY(LAST_Y - LASER_HEIGHT);  
							laserSecondSprite.setY(LAST_Y - LASER_HEIGHT);														
							
							// Stops a second press during a scan from restarting the sound,
							// vibration or the five-second timer.
							if(flag != true)
							{
								flag = true;
								try {
									mMusicStart.play();
								} catch (Exception e) {								
								}
								
								centerText.setVisible(false);
								v.vibrate(10000);
								
								// One-shot five-second check. Its onUpdate unregisters it once
								// flag is false, so an aborted scan's timer cannot later show a
								// result over a new scan.
								StartActivity._Engine.registerUpdateHandler(new TimerHandler(5.0f, new ITimerCallback()
								{
								    @Override
								    public void onTimePassed(final TimerHandler pTimerHandler) {
								        Log.d(LOG_TAG, "onTimePassed");
								        
								        // Guards against the timer firing in the same update in
								        // which the flag was already cleared.
								        if(flag == true)
								        {
								        	 StartActivity._main.getEngine().unregisterUpdateHandler(pTimerHandler);
										     /* Остановим рисование и выведем результат */
											    flag = false;
											    centerText.setVisible(true);			
											    COUNTER = 0;
											    
											    mMusicStart.pause();
											    
											    result();	
								        }
								       
								    }
								}) 
								{
									@Override
								    public void onUpdate(float pSecondsElapsed) {
										super.onUpdate(pSecondsElapsed);
								        if(flag != true) {
								            Log.d(LOG_TAG, "onUpdate");
								            
								            StartActivity._main.getEngine().unregisterUpdateHandler(this);
								        }
								    }
								});				
							}							
							
							break;
						}						
						case TouchEvent.ACTION_UP: // Отпускание
						{
							// After a result the flag is already false, so lifting the finger
							// leaves the result on screen.
							if(flag == true) // Если рисуем
							{
								flag = false;
								centerText.setVisible(true);
								
								/* Выведем сообщение об ошибке */
								centerText.setText(TEXT_ERROR);
								// Centres the label inside the scaled text plate; e.g. a 409-wide
								// plate at 0.587 is 240 wide, so a 100-wide label starts 70 in.
								// Height also uses scaleX, which equals scaleY here.
								centerText.setPosition(textSprite.getX() + (textSprite.getWidth()*textSprite.getScaleX()- centerText.getWidth())/2, 
												 	   textSprite.getY() + (textSprite.getHeight()*textSprite.getScaleX()- centerText.getHeight())/2 );
								centerText.setColor(hex2Rgb("#f36202"));
								
								COUNTER = 0;
								
								mMusicStart.pause();
								mMusicNoise.play();
								
								v.cancel();
							}
							
							break;
						}						
					}
					
			        return true;
			   }
		};
		
		/* Установим параметры спрайта с кнопкой нажатия */
		pressSprite.setScaleCenter((CAMERA_WIDTH/PRESS_WIDTH)/2, (CAMERA_WIDTH/PRESS_WIDTH)/2);
		pressSprite.setScale((CAMERA_WIDTH/PRESS_WIDTH)/2, (CAMERA_WIDTH/PRESS_WIDTH)/2);
		// For 480x800 the button sits at x 116 and y 320.
		pressSprite.setX(CAMERA_WIDTH/4 - 4);
		pressSprite.setY((int)(CAMERA_HEIGHT/2.5));
		
		/* Создам спрайт лазера */
		laserFirstSprite = new Sprite(0, 0, StartActivity.laserTR, vertex);
		// Scale (480/260)/2 ≈ 0.923 for a width of 480. X subtracts the scaled LASER_CENTER_X, so
		// texture point 126 lines up with a quarter of the width: 120 − 116.3 ≈ 3.7.
		laserFirstSprite.setScaleCenter((CAMERA_WIDTH/260.0f)/2, (CAMERA_WIDTH/260.0f)/2);
		laserFirstSprite.setScale((CAMERA_WIDTH/260.0f)/2, (CAMERA_WIDTH/260.0f)/2);
		laserFirstSprite.setX(CAMERA_WIDTH/4 - (LASER_CENTER_X*(CAMERA_WIDTH/260.0f)/2));
		laserFirstSprite.setY((int)(CAMERA_HEIGHT/2.5 - (LASER_CENTER_Y*(CAMERA_WIDTH/260.0f)/2)));
	
		
		/* Создам спрайт лазера */
		laserSecondSprite = new Sprite(0, 0, StartActivity.laserTR, vertex);
		laserSecondSprite.setScaleCenter((CAMERA_WIDTH/260.0f)/2, (CAMERA_WIDTH/260.0f)/2);
		laserSecondSprite.setScale((CAMERA_WIDTH/260.0f)/2, (CAMERA_WIDTH/260.0f)/2);
		laserSecondSprite.setX(CAMERA_WIDTH/4 - (LASER_CENTER_X*(CAMERA_WIDTH/260.0f)/2));
		// Placed lower by the button's scaled height, 80·(480/246)/2 ≈ 78, so the two lasers start
		// at the button's top and bottom edges.
		laserSecondSprite.setY((int)(CAMERA_HEIGHT/2.5 - (LASER_CENTER_Y*(CAMERA_WIDTH/260.0f)/2) + PRESS_HEIGHT*(CAMERA_WIDTH/PRESS_WIDTH)/2));
		
		/* Кнопка нажатия принимает касания */
		this.registerTouchArea(pressSprite);
		
		/* Attach sprites to scene */ 
		this.attachChild(pressSprite);		
		this.attachChild(textSprite);
		this.attachChild(laserFirstSprite);
		this.attachChild(laserSecondSprite);
			
		/* Create Text to center */
	    centerText = new Text(textSprite.getX(), textSprite.getY(), mFont, "gsdfgf", new TextOptions(HorizontalAlign.CENTER), StartActivity._main.getVertexBufferObjectManager());
	    // The flag is normally false at this point, so the label stays hidden until a scan ends.
	    centerText.setVisible(flag);

	    this.attachChild(centerText);
    }
    	
    /* Обработчик событий таймера для анимации лазера */    
    private void createSpriteSpawnTimeHandler()
    {
        final Engine engine = StartActivity._Engine;        
        TimerHandler spriteTimerHandler;
        
        // Ticks 120 times a second; reset() at the start of each tick makes it repeat
        // indefinitely.
        spriteTimerHandler = new TimerHandler(RESP_TIME, new ITimerCallback() 
        {                    
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                pTimerHandler.reset();               
                
                // Lasers are shown only during a scan and hidden on the first tick after it ends.
                laserFirstSprite.setVisible(flag);	
				laserSecondSprite.setVisible(flag);	
                
				// The step is π divided by (scaled button height / STEP). With a width of 480 that
				// is π/26 ≈ 0.121 rad, so the sine keeps its sign for about 26 ticks, or about 78
				// px, before reversing. The first laser moves +STEP in y and the second −STEP.
				if(flag == true){
					/* Бок1 */
					COUNTER = COUNTER + Math.PI/((PRESS_HEIGHT*(CAMERA_WIDTH/PRESS_WIDTH)/2)/STEP);
				
					laserFirstSprite.setY(laserFirstSprite.getY() + (float) (STEP * Math.signum(Math.sin(COUNTER))));
					laserSecondSprite.setY(laserSecondSprite.getY() - (float) (STEP * Math.signum(Math.sin(COUNTER))));
				} 
				else 
				{
					return;
				}
				
				/* Дрожание лазера по x: чередуем сдвиг по чётности координаты */
				if((int)laserFirstSprite.getX() % 2 == 0){
					laserFirstSprite.setX(laserFirstSprite.getX() + 1);
				}
				else
				{
					laserFirstSprite.setX(laserFirstSprite.getX() - 1);
				}
       
            }
        });

        // Registered on the engine rather than the scene, so it keeps ticking while the scene is
        // hidden.
        engine.registerUpdateHandler(spriteTimerHandler);
    }
    	
    /**
     * Adds nothing beyond the superclass update.
     */
    @Override
	public void onManagedUpdate(float pSecondsElapsed) 
    {			
		super.onManagedUpdate(pSecondsElapsed);
    }
	
	/**
	 * Called once when a five-second hold completes. ORACUL above zero selects TEXT_TRUE; zero or
	 * below selects TEXT_WRONG. Either is drawn in white and centred on the text plate.
	 */
	void result()
	{
		mMusicFinal.play(); // Воспроизведем звук
		v.cancel(); // Отключим виброзвонок
		
		/* Кажет до какого класса выкинуться */
		if(StartActivity.ORACUL > 0)
		{
			/* Выведем результат */
			centerText.setText(TEXT_TRUE);
			centerText.setPosition(textSprite.getX() + (textSprite.getWidth()*textSprite.getScaleX()- centerText.getWidth())/2, 
								   textSprite.getY() + (textSprite.getHeight()*textSprite.getScaleX()- centerText.getHeight())/2);
			centerText.setColor(hex2Rgb("#FFFFFF"));
		}
		else
		{
			/* Выведем результат */
			centerText.setText(TEXT_WRONG);
			centerText.setPosition(textSprite.getX() + (textSprite.getWidth()*textSprite.getScaleX()- centerText.getWidth())/2, 
								   textSprite.getY() + (textSprite.getHeight()*textSprite.getScaleX()- centerText.getHeight())/2);
			centerText.setColor(hex2Rgb("#FFFFFF"));
			
		}
	}	
	
	/* Перобразует hex цвет в формат RGB */
	public static Color hex2Rgb(String colorStr) 	
	{		
	    // Expects "#RRGGBB". Each pair is parsed as base 16 and divided by 255, e.g. "#f36202" →
	    // 0.953, 0.384, 0.008. A shorter string throws StringIndexOutOfBoundsException and non-hex
	    // digits throw NumberFormatException.
	    return new Color(Integer.valueOf( colorStr.substring( 1, 3 ), 16 )/255.0f, Integer.valueOf( colorStr.substring( 3, 5 ), 16 )/255.0f, Integer.valueOf( colorStr.substring( 5, 7 ), 16 )/255.0f);
	}

	/**
	 * Resumes drawing and managed updates for this scene and its children; engine-level timers are
	 * unaffected either way.
	 */
	public void Show() 
	{
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}

	public void Hide() 
	{
		this.setVisible(false);
		this.setIgnoreUpdate(true);
	}
}
