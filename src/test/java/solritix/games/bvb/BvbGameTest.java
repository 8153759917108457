/*
 * Drives the whole game from its menu on the mocked host from TestHost. It checks which screen is
 * active and which sounds and exit calls the menu taps produce.
 */
package solritix.games.bvb;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.screens.GameScreen;
import solritix.games.bvb.screens.MenuScreen;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class BvbGameTest {

    protected BvbGame game;

    @BeforeEach
    public void start() {
        // Every test begins with a new game and new Gdx mocks, so earlier calls do not count
        // toward its verify checks.
        game = TestHost.start();
    }

    @Test
    public void startsOnTheMenu() {
        assertInstanceOf(MenuScreen.class, game.getScreen());
    }

    @Test
    public void playOpensAGameWhoseBlocksDriftOutAtTheLeft() {
        // The tap is given in screen pixels and goes to the input processor installed last, which
        // here is the menu's.
        TestHost.tap(420, 180);
        verify(ResourceLoader.click).play();
        assertInstanceOf(GameScreen.class, game.getScreen());

        // 10 s of frames: the first block crosses 819 units at 90 a second.
        for (int c = 0; c < 100; c++) {
            // Game.render passes the mocked frame time of 0.1 s to the screen, so 100 frames make
            // 10 s.
            game.render();
        }
        verify(ResourceLoader.loseLive, atLeastOnce()).play();
    }

    @Test
    public void exitEndsTheApplication() {
        TestHost.tap(420, 320);
        verify(ResourceLoader.click).play();
        verify(Gdx.app).exit();
    }

    @Test
    public void aTapBesideTheButtonsDoesNothing() {
        Screen menu = game.getScreen();
        TestHost.tap(50, 450);
        assertSame(menu, game.getScreen());
        verify(ResourceLoader.click, never()).play();
        verify(Gdx.app, never()).exit();
    }
}
