/*
 * Keeps the menu screen and the two pixel-per-unit scale factors given at construction, and uses
 * them for every touch.
 */
package solritix.games.bvb.ui;

import com.badlogic.gdx.InputAdapter;

import solritix.games.bvb.screens.MenuScreen;

/**
 * Turns screen pixels into game units and sends each tap to the menu buttons.
 */
public class MenuInputHandler extends InputAdapter {

    protected MenuScreen menuScreen;
    protected float scaleFactorX;
    protected float scaleFactorY;

    public MenuInputHandler(MenuScreen menuScreen, float scaleFactorX, float scaleFactorY) {
        this.menuScreen = menuScreen;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Dividing by the scale maps pixels to game units, so x 420 at scale 2 becomes 210, and
        // the cast truncates. Returning false leaves the touch marked as unhandled.
        menuScreen.touchDown((int) (screenX / scaleFactorX), (int) (screenY / scaleFactorY));
        return false;
    }
}
