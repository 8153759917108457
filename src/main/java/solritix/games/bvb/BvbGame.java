package solritix.games.bvb;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.screens.MenuScreen;

/**
 * Loads the shared assets, then opens the start menu.
 */
public class BvbGame extends Game {

    @Override
    public void create() {
        ResourceLoader.load();
        setScreen(new MenuScreen(this));
    }

    @Override
    public void setScreen(Screen screen) {
        Screen old = getScreen();
        super.setScreen(screen);
        // Screens are never shown again once replaced.
        if (old != null) {
            old.dispose();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        getScreen().dispose();
        ResourceLoader.dispose();
    }
}
