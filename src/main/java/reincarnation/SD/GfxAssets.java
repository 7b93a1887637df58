package reincarnation.SD;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Loads all four texture regions into StartActivity statics; must run before GameScene is
 * constructed, since the scene reads these regions.
 */
public class GfxAssets    //позволяет загружать тайлы для игры скопом
{
    public static ITextureRegion _Sprite_TR;
    
    /**
     * 1. фон
     * 2. кнопка для срабатывания лазера
     * 3. плашка для написания текста
     * 4. лазер
     * */
    
   public static void LoadGFX()
  {
    	/* Загружаем 1 текстуру фона */
	  	final BitmapTextureAtlas mainTextureAtlas = new BitmapTextureAtlas(null, 1024, 1024, TextureOptions.NEAREST_PREMULTIPLYALPHA);
	  	StartActivity.mainTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainTextureAtlas, StartActivity._main, "gfx/background.png", 0, 0); // Загружаем в атлас
	  	StartActivity._Engine.getTextureManager().loadTexture(mainTextureAtlas); // Инициализация
	  	
	  	/* Загружаем 2 текстуру фон кнопки нажатия */
	  	final BitmapTextureAtlas helperPressedTextureAtlas = new BitmapTextureAtlas(null, 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
	  	StartActivity.helperPressedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helperPressedTextureAtlas, StartActivity._main, "gfx/btn_press_backround.png", 0, 0); // Загружаем в атлас
	  	StartActivity._Engine.getTextureManager().loadTexture(helperPressedTextureAtlas); // Инициализация
	  	
	  	/* Загружаем 3 текстуру фона текста */
	  	final BitmapTextureAtlas helperTextTextureAtlas = new BitmapTextureAtlas(null, 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
	  	StartActivity.helperTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helperTextTextureAtlas, StartActivity._main, "gfx/text_backround.png", 0, 0); // Загружаем в атлас
	  	StartActivity._Engine.getTextureManager().loadTexture(helperTextTextureAtlas); // Инициализация
	  	
	  	/* Загружаем 4 текстуру лазера */
	  	final BitmapTextureAtlas laserTextureAtlas = new BitmapTextureAtlas(null, 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
	  	StartActivity.laserTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(laserTextureAtlas, StartActivity._main, "gfx/green_laser.png", 0, 0); // Загружаем в атлас
	  	StartActivity._Engine.getTextureManager().loadTexture(laserTextureAtlas); // Инициализация
	}
}
