package solritix.games.bvb;

import com.badlogic.gdx.Game;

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
    public void dispose() {
        super.dispose();
        ResourceLoader.dispose();
    }
}
