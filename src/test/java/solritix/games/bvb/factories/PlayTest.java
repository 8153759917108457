/*
 * Plays whole moments of a game through a GameWorld of 840 by 480 units and an InputHandler with a
 * scale of 1, so tap coordinates equal game units. Each test starts from TestHost.start() and then
 * checks lives, hits, level values, ball states, played sounds or the active screen after the
 * world updates.
 */
package solritix.games.bvb.factories;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solritix.games.bvb.BvbGame;
import solritix.games.bvb.TestHost;
import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.objects.Ball;
import solritix.games.bvb.objects.Block;
import solritix.games.bvb.screens.MenuScreen;
import solritix.games.bvb.ui.InputHandler;
import solritix.games.bvb.worlds.GameWorld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

/**
 * Plays through GameWorld and InputHandler as GameScreen joins them on an 840 x 480 screen.
 */
public class PlayTest {

    protected BvbGame game;
    protected GameWorld world;
    protected InputHandler input;

    @BeforeEach
    public void start() {
        game = TestHost.start();
        world = new GameWorld(game, 840, 480);
        input = new InputHandler(world, 1, 1);
    }

    /**
     * Ends the game: two lives are removed directly, then a block at x -1, already past the left
     * edge, costs the third life on the next update.
     */
    protected void loseAllLives() {
        world.getLiveFactory().removeLive();
        world.getLiveFactory().removeLive();
        world.getBlockFactory().getBlocks().add(new Block(world.getBlockFactory(), -1, 100, 62, 62));
        world.update(0.01f);
    }

    @Test
    public void playStartsWithRestingBallsThreeLivesAndDriftingBlocks() {
        assertEquals(11, world.getBallFactory().balls.size());
        for (Ball ball : world.getBallFactory().balls) {
            assertEquals(1, ball.getState());
        }
        assertEquals(3, world.getLiveFactory().livesCount());
        assertEquals(0, world.getBlockFactory().getHits());

        // The second update moves the block 90 times 0.1, which is 9 units, from 819 to 810, and
        // its rectangle follows.
        world.update(0.1f);
        Block block = world.getBlockFactory().getBlocks().get(0);
        assertEquals(819, block.getPosition().x, 0.01);
        world.update(0.1f);
        assertEquals(810, block.getPosition().x, 0.01);
        assertEquals(810, block.getRectangle().x, 0.01);
    }

    @Test
    public void aTappedBallFliesUpAndRestsAgainAtItsPlace() {
        Ball ball = world.getBallFactory().balls.get(0);
        world.update(0.01f);
        float startY = ball.getPosition().y;
        // Tapping the centre of the ball's circle sends it into flight, state 2.
        input.touchDown((int) ball.getCircle().x, (int) ball.getCircle().y, 0, 0);
        assertEquals(2, ball.getState());

        float top = startY;
        // 40 updates of 0.05 s give 2 s of flight. top keeps the smallest y reached, which must be
        // more than 300 units above the start, and the ball must end at rest 1 unit above where it
        // began.
        for (int c = 0; c < 40; c++) {
            world.update(0.05f);
            top = Math.min(top, ball.getPosition().y);
        }
        assertTrue(top < startY - 300);
        assertEquals(1, ball.getState());
        assertEquals(startY - 1, ball.getPosition().y, 0.01);
    }

    @Test
    public void aFlyingBallClearsABlockOfItsTypeAndScores() {
        Ball ball = world.getBallFactory().balls.get(0);
        // The block sits 62 units, its own height, above the ball, and the ball is given the
        // block's type and put in flight; two updates must be enough to record the hit and remove
        // the block.
        Block block = new Block(world.getBlockFactory(), ball.getPosition().x, ball.getPosition().y - 62, 62, 62);
        world.getBlockFactory().getBlocks().add(block);
        ball.setType(block.getType());
        ball.setState(2);

        world.update(0.01f);
        world.update(0.01f);
        assertEquals(1, world.getBlockFactory().getHits());
        assertEquals(block.getType(), world.getBlockFactory().getLastHitType());
        assertFalse(world.getBlockFactory().getBlocks().contains(block));
        verify(ResourceLoader.hit).play();
    }

    @Test
    public void aBlockLeavingAtTheLeftCostsALife() {
        world.getBlockFactory().getBlocks().add(new Block(world.getBlockFactory(), -1, 100, 62, 62));
        world.update(0.01f);
        assertEquals(2, world.getLiveFactory().livesCount());
        verify(ResourceLoader.loseLive).play();
    }

    @Test
    public void losingTheLastLifeEndsTheGameAndKeepsTheBestScoreAcrossStarts() {
        // The stored best starts at 0 so that the 7 hits beat it; the second TestHost.start()
        // reads the preferences file again.
        ResourceLoader.setHighScore(0);
        world.getBlockFactory().setHits(7);
        loseAllLives();
        assertEquals(2, world.getLevel().getState());
        verify(ResourceLoader.gameOver).play();

        TestHost.start();
        assertEquals(7, ResourceLoader.getHighScore());
    }

    @Test
    public void restartOnTheGameOverPanelStartsAFreshGame() {
        world.getBlockFactory().setHits(4);
        // The speed is raised first to show that restart puts the velocity back to -90.
        world.getLevel().addBlockVelocity();
        loseAllLives();

        // 294,345 hits the restart button of the game over panel; the update after it brings in
        // the new game.
        input.touchDown(294, 345, 0, 0);
        world.update(0.01f);
        assertEquals(1, world.getLevel().getState());
        assertEquals(3, world.getLiveFactory().livesCount());
        assertEquals(0, world.getBlockFactory().getHits());
        assertEquals(-90, world.getLevel().getBlockVelocity());
    }

    @Test
    public void menuOnTheGameOverPanelGoesBackToTheMenu() {
        loseAllLives();
        input.touchDown(546, 345, 0, 0);
        assertInstanceOf(MenuScreen.class, game.getScreen());
    }

    @Test
    public void menuAtTheTopRightGoesBackToTheMenuDuringPlay() {
        // 790,24 is the menu button at the top right during play.
        input.touchDown(790, 24, 0, 0);
        assertInstanceOf(MenuScreen.class, game.getScreen());
    }
}
