/*
 * Holds the shared game state and advances it once per frame, switching on the level's state.
 * While running, it updates the ball, block and life factories in that order, then checks
 * ball-block collisions. When no lives remain, it may record a new high score from block hits,
 * plays the game-over sound and moves to state 2. State 3 rebuilds the level and resets all three
 * factories before resuming. Each factory is given this world when it is built.
 */
package solritix.games.bvb.worlds;

import solritix.games.bvb.BvbGame;
import solritix.games.bvb.factories.BallFactory;
import solritix.games.bvb.factories.BlockFactory;
import solritix.games.bvb.factories.LiveFactory;
import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.objects.Level;

public class GameWorld {
    protected Level level;
    protected float runTime;
    protected float gameWidth;
    protected float gameHeight;
    protected BvbGame game;
    protected LiveFactory liveFactory;
    protected BallFactory ballFactory;
    protected BlockFactory blockFactory;

    public GameWorld(BvbGame game, float gameWidth, float gameHeight) {
        this.game = game;
        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;
        level = new Level(3, -90, 4, 12);
        liveFactory = new LiveFactory(3, this);
        ballFactory = new BallFactory(this);
        blockFactory = new BlockFactory(this);
    }

    public void update(float delta) {
        // state 1: game is running
        if (level.getState() == 1) {
            // Run time only grows in state 1, so paused frames add nothing to it.
            runTime += delta;
            ballFactory.update(delta);
            blockFactory.update(delta);
            liveFactory.update(delta);
            // Collisions are tested after every factory has updated, so they use this frame's
            // positions.
            ballFactory.blockCollides(blockFactory.getBlocks());

            if (liveFactory.livesCount() == 0){
                int hits = blockFactory.getHits();
                // The stored score is replaced only when strictly beaten; for example, 12 hits
                // against a stored 12 leaves it unchanged.
                if (hits > ResourceLoader.getHighScore())
                    ResourceLoader.setHighScore(hits);
                ResourceLoader.gameOver.play();
                // Leaving state 1 stops this branch from running again, so the sound plays once
                // per game over.
                level.setState(2);
            }


        } else if (level.getState() == 2) {
            //pause game


        } else if (level.getState() == 3) {
            // state 3: start a fresh level
            level = new Level(3, -90, 4, 12);
            // The factories are reset before the state is set to 1, so the first running frame
            // sees them fresh.
            liveFactory.reset();
            blockFactory.reset();
            ballFactory.reset();
            level.setState(1);
        }

    }

    public BallFactory getBallFactory() {
        return ballFactory;
    }

    public void setBallFactory(BallFactory ballFactory) {
        this.ballFactory = ballFactory;
    }

    public BlockFactory getBlockFactory() {
        return blockFactory;
    }

    public void setBlockFactory(BlockFactory blockFactory) {
        this.blockFactory = blockFactory;
    }

    public LiveFactory getLiveFactory() {
        return liveFactory;
    }

    public void setLiveFactory(LiveFactory liveFactory) {
        this.liveFactory = liveFactory;
    }

    public float getGameWidth() {
        return gameWidth;
    }

    public void setGameWidth(float gameWidth) {
        this.gameWidth = gameWidth;
    }

    public float getGameHeight() {
        return gameHeight;
    }

    public void setGameHeight(float gameHeight) {
        this.gameHeight = gameHeight;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BvbGame getGame() {
        return game;
    }
}
