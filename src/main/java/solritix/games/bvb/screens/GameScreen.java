/*
 * Builds the world, its renderer and a touch handler scaled to the window. On each frame it
 * advances the world before drawing it, so the picture shows the updated state, and it keeps a
 * running total of elapsed time for the renderer.
 */
package solritix.games.bvb.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;

import solritix.games.bvb.BvbGame;
import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.renders.GameRender;
import solritix.games.bvb.ui.InputHandler;
import solritix.games.bvb.worlds.GameWorld;

/**
 * Play screen: each frame advances the world, then draws it.
 */
public class GameScreen extends ScreenAdapter {

    private GameWorld world;
    private GameRender render;
    private float runTime;

    public GameScreen(BvbGame game) {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = ResourceLoader.gameWidth;
        // The height keeps the window's aspect ratio at the fixed game width: an 840 by 480 pixel
        // window with a width of 420 gives a scale of 2 and a height of 240.
        float gameHeight = screenHeight / (screenWidth / gameWidth);

        world = new GameWorld(game, gameWidth, gameHeight);
        render = new GameRender(world, gameWidth, gameHeight);

        Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight));
    }

    @Override
    public void render(float delta) {
        runTime += delta;
        world.update(delta);
        render.render(delta, runTime);
    }

    @Override
    public void dispose() {
        render.dispose();
    }
}
