/*
 * Turns touches on the play screen into game actions. Every tap is divided by the scale factors
 * into game units and passed to the world's ball factory. It is then tested against the two
 * game-over buttons while the level state is 2, and against the top Menu label in every state. The
 * hit rectangles repeat GameRender's layout formulas, so a change to one must be copied to the
 * other.
 */
package solritix.games.bvb.ui;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;

import solritix.games.bvb.BvbGame;
import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.screens.MenuScreen;
import solritix.games.bvb.worlds.GameWorld;

public class InputHandler implements InputProcessor {

    protected GameWorld world;
    protected float scaleFactorX;
    protected float scaleFactorY;
    protected float gameWidth;
    protected float gameHeight;
    protected GlyphLayout glyphLayout;
    protected Rectangle restartButton;
    protected Rectangle menuButton;
    protected Rectangle topMenuButton;

    public InputHandler(GameWorld world, float scaleFactorX, float scaleFactorY){
        this.world = world;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
        this.gameWidth = world.getGameWidth();
        this.gameHeight = world.getGameHeight();

        this.glyphLayout = new GlyphLayout();
        glyphLayout.setText(ResourceLoader.standardText, "Restart");
        // The hit area is only the label's own bounds at 0.7h, not the taller, 0.25w-wide filled
        // rectangle drawn around it. Taps on a button's padding therefore fall outside it.
        this.restartButton = new Rectangle(gameWidth * 0.2f + (gameWidth * 0.3f - glyphLayout.width) / 2, gameHeight * 0.7f, glyphLayout.width, glyphLayout.height);
        glyphLayout.setText(ResourceLoader.standardText, "Menu");
        this.menuButton = new Rectangle(gameWidth * 0.5f + (gameWidth * 0.3f - glyphLayout.width) / 2, gameHeight * 0.7f, glyphLayout.width, glyphLayout.height);

        // Reuses the "Menu" layout and repeats GameRender's rightMargin (0.025) and topBandHeight
        // (0.1) for the top menu label.
        this.topMenuButton = new Rectangle(gameWidth - glyphLayout.width - gameWidth * 0.025f, (gameHeight * 0.1f - glyphLayout.height) / 2, glyphLayout.width, glyphLayout.height);
    }


    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Division and the int cast truncate, so a tap maps to the game-unit cell it falls in.
        int scaleX = scaleX(screenX);
        int scaleY = scaleY(screenY);

        //  Handle input while playing.
        world.getBallFactory().touchDown(scaleX, scaleY);

        // Handle restart and menu buttons on game over (state 2); restart sets state 3.
        if (world.getLevel().getState() == 2) {
            // The two checks are independent and both run while the state is 2. Restart only sets
            // the state to 3 and leaves the rest to the level.
            if (restartButton.contains(scaleX, scaleY)) {
                ResourceLoader.click.play();
                world.getLevel().setState(3);
            }
            if (menuButton.contains(scaleX, scaleY)) {
                ResourceLoader.click.play();
                BvbGame g = world.getGame();
                // The new MenuScreen installs its own input processor in its constructor, so this
                // handler stops receiving taps.
                g.setScreen(new MenuScreen(g));
            }
        }

        // Handle menu button
        if (topMenuButton.contains(scaleX, scaleY)) {
            ResourceLoader.click.play();
            BvbGame g = world.getGame();
            g.setScreen(new MenuScreen(g));
        }

        // Returning false reports every touch as unhandled.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    protected int scaleX(int screenX) {
        // For example, a scale factor of 8 maps screenX 540 to 67.5, which the cast truncates to
        // 67.
        return (int) (screenX / scaleFactorX);
    }

    protected int scaleY(int screenY) {
        return (int) (screenY / scaleFactorY);
    }
}
