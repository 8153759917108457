/*
 * Static store of the game's shared assets: load() must run before any sprite, font, sound or
 * high-score access, and dispose() releases them. It fixes the logical width at 840 and derives
 * gameHeight from the screen's aspect ratio. From one texture atlas it fills the ball and block
 * sprite lists, it builds two fonts from one TrueType file, and it keeps the high score in libGDX
 * Preferences.
 */
package solritix.games.bvb.loaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.ArrayList;

public class ResourceLoader {

    public static int gameHeight;
    public static int gameWidth = 840;
    public static ArrayList<Sprite> ballSprites = new ArrayList<>();
    public static ArrayList<Sprite> blockSprites = new ArrayList<>();
    public static Color[] typeColors = {
            Color.YELLOW,
            Color.RED,
            Color.ROYAL,
            Color.FOREST,
            Color.PINK,
            Color.ORANGE,
            Color.CYAN,
            Color.BLACK,
            Color.LIME,
            Color.LIGHT_GRAY
    };
    public static Sprite logo;
    public static Sprite live;

    public static Sound hit;
    public static Sound click;
    public static Sound loseLive;
    public static Sound gameOver;

    public static BitmapFont scoreFont;
    public static BitmapFont standardText;
    private static Preferences prefs;
    private static TextureAtlas atlas;

    public static void load() {
        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();
        // Scales the screen height by the factor that maps the screen width onto 840; e.g. a
        // 1920x1080 screen gives 1080/(1920/840) = 472.
        gameHeight = (int)(height/(width/gameWidth));

        // The true argument flips every region vertically; the fonts below are flipped too, so
        // text and sprites share one orientation.
        atlas = new TextureAtlas(Gdx.files.internal("images/atlas/bvb.atlas"),true);

        logo = new Sprite(atlas.findRegion("logo"));
        // Flipping the logo a second time undoes the atlas flip for this one sprite.
        logo.flip(false,true);
        live = new Sprite(atlas.findRegion("live"));

        // Regions are named prefix plus index (c0 to c9 and b0 to b9), so a type number is the
        // same list index in both lists.
        addSprites("c",10,ballSprites);
        addSprites("b",10,blockSprites);

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/DroidSans-Bold.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Font sizes follow the logical height: an eighth for scores and a twelfth for standard
        // text, e.g. 59 and 39 when gameHeight is 472.
        param.size = gameHeight/8;
        param.borderColor = Color.BLACK;
        param.borderWidth = 3;
        param.flip = true;
        param.minFilter = Texture.TextureFilter.Linear;
        param.magFilter = Texture.TextureFilter.Linear;
        scoreFont = generator.generateFont(param);

        param.size = gameHeight/12;
        standardText = generator.generateFont(param);
        // The generator is only needed to create the fonts; the fonts themselves are released in
        // dispose().
        generator.dispose();

        click = Gdx.audio.newSound(Gdx.files.internal("sound/menu_click.wav"));
        hit = Gdx.audio.newSound(Gdx.files.internal("sound/waterdrop24.wav"));
        loseLive = Gdx.audio.newSound(Gdx.files.internal("sound/crossbow_fire.wav"));
        gameOver = Gdx.audio.newSound(Gdx.files.internal("sound/game_over.wav"));

        prefs = Gdx.app.getPreferences("BvBGame");
        // Seeds a high score of 0 on the first run.
        if (!prefs.contains("highScore")){
            prefs.putInteger("highScore",0);
        }

    }

    protected static void addSprites (String folder, int count, ArrayList<Sprite>sprites) {

        for (int c = 0; c < count; c++){
            sprites.add(new Sprite(atlas.findRegion(folder +c)));
        }
    }

    public static void setHighScore(int val) {
        prefs.putInteger("highScore", val);
        // Flush writes the value to storage; without it the new score may not be kept.
        prefs.flush();
    }

    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }

    public static void dispose() {
        click.dispose();
        hit.dispose();
        loseLive.dispose();
        gameOver.dispose();
        atlas.dispose();
        scoreFont.dispose();
        standardText.dispose();
    }

}
