package reincarnation.SD;

import org.andengine.entity.scene.CameraScene;

/**
 * The main menu scene that MainState shows, hides and hands touches to; it holds no items.
 */
public class MainMenuScene extends CameraScene {

	public MainMenuScene()
	{
		super(StartActivity._Camera);
	}

	public void Show() 
	{
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}

	public void Hide() 
	{
		this.setVisible(false);
		// A hidden scene also skips its updates, so nothing in it runs while unseen.
		this.setIgnoreUpdate(true);
	}
}
