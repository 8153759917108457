/*
 * Checks single rules on their own: when a ball may hit a block, how removals and hits change the
 * score and raise the level in steps, where the level steps stop, and how lives, ball types and
 * the stored high score behave at their edges.
 */
package solritix.games.bvb.factories;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solritix.games.bvb.TestHost;
import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.objects.Ball;
import solritix.games.bvb.objects.Block;
import solritix.games.bvb.objects.Level;
import solritix.games.bvb.ui.InputHandler;
import solritix.games.bvb.worlds.GameWorld;

import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class RulesTest {

    protected GameWorld world;
    protected BlockFactory blockFactory;

    @BeforeEach
    public void start() {
        world = new GameWorld(TestHost.start(), 840, 480);
        blockFactory = world.getBlockFactory();
    }

    @Test
    public void aBallHitsOnlyInFlightAndOnlyABlockOfItsType() {
        Ball ball = world.getBallFactory().balls.get(0);
        // update(0) runs the ball's update with no time passing before its position is read.
        ball.update(0);
        Block block = new Block(blockFactory, ball.getPosition().x, ball.getPosition().y, 62, 62);
        ArrayList<Block> blocks = new ArrayList<>();
        blocks.add(block);

        ball.setType(block.getType());
        // The types match but the ball is still resting in state 1, so there is no hit.
        ball.blockCollides(blocks);
        assertEquals(1, block.getState());

        ball.setState(2);
        ball.setType(block.getType() + 1);
        // The ball is in flight but of another type, so there is still no hit; only the third
        // call, in flight and with the same type, sets state 3.
        ball.blockCollides(blocks);
        assertEquals(1, block.getState());

        ball.setType(block.getType());
        ball.blockCollides(blocks);
        assertEquals(3, block.getState());
    }

    @Test
    public void removedBlocksCountOnlyOnAHitAndHitsRaiseTheDifficultyInSteps() {
        Block missed = new Block(blockFactory, 400, 100, 62, 62);
        // A block in state 2 rather than 3 must add no hit when the factory updates.
        missed.setState(2);
        blockFactory.getBlocks().add(missed);
        blockFactory.update(0);
        assertEquals(0, blockFactory.getHits());
        assertEquals(1, blockFactory.getBlocks().size());

        // Each row gives the ball count, block velocity, min gap and max gap after one more hit:
        // the speed steps by -4 at hits 3 and 6, a ball is added at hit 5, the max gap drops at
        // hit 3, and both gaps drop by 1 at hit 6.
        int[][] levels = {{3, -90, 4, 12}, {3, -90, 4, 12}, {3, -94, 4, 11}, {3, -94, 4, 11}, {4, -94, 4, 11}, {4, -98, 3, 10}};
        for (int[] expected : levels) {
            // Each round marks the first block in the list as hit and updates with zero time.
            blockFactory.getBlocks().get(0).setState(3);
            blockFactory.update(0);
            Level level = world.getLevel();
            assertEquals(expected[0], level.getBallCount());
            assertEquals(expected[1], level.getBlockVelocity());
            assertEquals(expected[2], level.getMinGap());
            assertEquals(expected[3], level.getMaxGap());
        }
        assertEquals(6, blockFactory.getHits());
    }

    @Test
    public void levelStepsStopAtTheirLimits() {
        // The level starts at its limits: the ball count must end at the number of ball sprites,
        // the velocity stops at -242 after one step of -4, and the gaps stay at 2 and 3.
        Level level = new Level(10, -238, 2, 3);
        level.addOneBall();
        level.addBlockVelocity();
        level.addBlockVelocity();
        level.decreaseMinGap();
        level.decreaseMaxGap();
        assertEquals(ResourceLoader.ballSprites.size(), level.getBallCount());
        assertEquals(-242, level.getBlockVelocity());
        assertEquals(2, level.getMinGap());
        assertEquals(3, level.getMaxGap());
    }

    @Test
    public void ballTypesCountEveryBall() {
        for (Ball ball : world.getBallFactory().balls) {
            ball.setType(2);
        }
        assertEquals(11, world.getBallFactory().typeCount(2));
    }

    @Test
    public void noLifeIsLostBelowZero() {
        for (int c = 0; c < 4; c++) {
            world.getLiveFactory().removeLive();
        }
        assertEquals(0, world.getLiveFactory().livesCount());
    }

    @Test
    public void gameOverStoresOnlyAHigherScore() {
        // A stored best of 7 must remain when the game ends with 5 hits.
        ResourceLoader.setHighScore(7);
        blockFactory.setHits(5);
        for (int c = 0; c < 3; c++) {
            world.getLiveFactory().removeLive();
        }
        world.update(0.01f);
        assertEquals(2, world.getLevel().getState());
        assertEquals(7, ResourceLoader.getHighScore());
    }

    @Test
    public void theRestartButtonWorksOnlyAfterGameOver() {
        new InputHandler(world, 1, 1).touchDown(294, 345, 0, 0);
        assertEquals(1, world.getLevel().getState());
    }
}
