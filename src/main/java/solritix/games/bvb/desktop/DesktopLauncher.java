/*
 * Starts the game in an 840 by 480 pixel desktop window titled Ball vs Blocks by handing a BvbGame
 * to the LWJGL3 backend, which runs its loop.
 */
package solritix.games.bvb.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import solritix.games.bvb.BvbGame;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Ball vs Blocks");
        config.setWindowedMode(840, 480);
        new Lwjgl3Application(new BvbGame(), config);
    }
}
