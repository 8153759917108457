package solritix.games.bvb.ui;

import com.badlogic.gdx.InputProcessor;

import solritix.games.bvb.screens.MenuScreen;

/**
 * Turns screen pixels into game units and sends each tap to the menu buttons.
 */
public class MenuInputHandler implements InputProcessor {

    protected MenuScreen menuScreen;
    protected float scaleFactorX;
    protected float scaleFactorY;

    public MenuInputHandler(MenuScreen menuScreen, float scaleFactorX, float scaleFactorY) {
        this.menuScreen = menuScreen;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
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
        menuScreen.touchDown((int) (screenX / scaleFactorX), (int) (screenY / scaleFactorY));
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
}
