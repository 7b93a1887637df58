package reincarnation.SD;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Root scene holding both sub-scenes; _GameState decides which one receives touches.
 */
public class MainState extends Scene
{
	private static final int MAIN_MENU_STATE = 0;
	private static final int GAME_RUNNING_STATE = 3;

	private static int _GameState;
	/**
	 * Each MainState builds both scenes anew, so they belong to the current activity's engine;
	 * StartActivity and the graphics must be ready first.
	 */
	public static MainMenuScene _MainMenuScene;	
	public static GameScene _GameScene;

	public MainState() 
	{
		_MainMenuScene = new MainMenuScene();
		_GameScene = new GameScene();
		attachChild(_MainMenuScene);				
		attachChild(_GameScene);
		MainState.ShowGameScene();
	}

	public static void ShowGameScene() 
	{
		/* Выключим главное меню */ 
		MainState._MainMenuScene.Hide();		
		
		/* Включим ходовую */
		MainState._GameScene.Show();
		
		MainState._GameState = GAME_RUNNING_STATE; // переопределяем переменную стейта
	}

	public static void ShowMainScene()
	{
		/* Включим главное меню */ 
		MainState._MainMenuScene.Show();
		
		/* Выключим ходовую */
		MainState._GameScene.Hide();

		MainState._GameState = MAIN_MENU_STATE; // переопределяем переменную стейта
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) 
	{
		switch (MainState._GameState)
		{			
			case MAIN_MENU_STATE:
			{
				_MainMenuScene.onSceneTouchEvent(pSceneTouchEvent);
				break;
			}
			case GAME_RUNNING_STATE:
			{	
				_GameScene.onSceneTouchEvent(pSceneTouchEvent);
				break;
			}
		}
		
		// The touch is first routed by hand and then also passed to the normal scene dispatch.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	/**
	 * Both states call onBackPressed.
	 */
	public void KeyPressed(int keyCode, KeyEvent event) 
	{
		switch (MainState._GameState) 
		{
			case MAIN_MENU_STATE:
			{
				StartActivity._main.onBackPressed();
				break;			
			}
			case GAME_RUNNING_STATE:
			{
				StartActivity._main.onBackPressed();
				break;
			}
		}
	}
}
