/*
 * Spawns, advances and removes the blocks that cross the screen, and turns destroyed blocks into
 * difficulty increases. Each update walks the list once. Blocks in state 1 or below that reach x <
 * 0 cost a life and are dropped. Blocks in state 3 count as hits and step up the shared Level, and
 * blocks in any other state are simply removed. A new block is then added at the right edge once
 * the rightmost live block has moved a random gap away from it, and selectType picks a type that
 * more balls than blocks carry.
 */
package solritix.games.bvb.factories;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.objects.Block;
import solritix.games.bvb.worlds.GameWorld;

import java.util.ArrayList;
import java.util.Iterator;

public class BlockFactory {
    protected ArrayList<Block> blocks = new ArrayList<>();
    protected float blockGap = 0;
    protected int hits = 0;
    protected int lastHitType = 0;
    protected GameWorld gameWorld;
    protected float blockSize;

    public BlockFactory (GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        blockSize = gameWorld.getGameHeight()*0.13f;
    }

    public void update (float delta) {
        Block block;
        float xPosition;
        // Rightmost x among the live blocks seen this pass; it stays 0 if there are none.
        float furthest = 0;
        float width = gameWorld.getGameWidth();
        float height = gameWorld.getGameHeight();

        for (Iterator<Block> iter = blocks.iterator();iter.hasNext();){
            block = iter.next();
            if (block.getState() <= 1) {
                xPosition = block.getPosition().x;
                if (furthest < xPosition) {
                    furthest = xPosition;
                }
                if (xPosition < 0) {
                    ResourceLoader.loseLive.play();
                    gameWorld.getLiveFactory().removeLive();
                    iter.remove();
                } else {
                    block.update(delta);
                }
            } else {
                if (block.getState() == 3) {
                    ResourceLoader.hit.play();
                    hits++;
                    lastHitType = block.getType();
                    // Hit milestones: every 5th hit adds a ball type, every 3rd speeds up blocks
                    // and narrows the maximum gap, and every 6th narrows the minimum gap; e.g. hit
                    // 30 triggers all four.
                    if ((hits > 0) && (hits % 5 == 0)) {
                        gameWorld.getLevel().addOneBall();
                    }
                    if ((hits > 0) && (hits % 3 == 0)) {
                        gameWorld.getLevel().addBlockVelocity();
                    }
                    if ((hits > 0) && (hits % 6 == 0)) {
                        gameWorld.getLevel().decreaseMinGap();
                    }
                    if ((hits > 0) && (hits % 3 == 0)) {
                        gameWorld.getLevel().decreaseMaxGap();
                    }
                }
                // Blocks of any state above 1 are dropped here, whether or not they counted as a
                // hit.
                iter.remove();
            }
        }

        // A gap of 0 means none has been drawn since the last spawn, so one is drawn per block;
        // e.g. minGap 3, maxGap 6 and block size 52 give a random value below 312, and anything
        // under 156 is raised to 156.
        if (blockGap == 0) {
            float min = gameWorld.getLevel().getMinGap() * blockSize;
            float max = gameWorld.getLevel().getMaxGap() * blockSize;
            blockGap = (float) (Math.random() * max);
            if (blockGap < min) {
                blockGap = min;
            }
        }

        // An empty list always spawns; otherwise the rightmost block must be at least blockGap
        // left of the spawn x at 97.5% of the width.
        if ((blocks.size() == 0) || (furthest < width*0.975f - blockGap)) {
            blockGap = 0;
            // The new block's y is random between 10% and 72% of the height.
            blocks.add(new Block(this,
                    width*0.975f,
                    (float) ((height*0.10f) + (height * Math.random() * 0.62f)),
                    blockSize,blockSize));
        }

    }

    public void draw (SpriteBatch batch) {
        for (Block block:blocks){
            block.draw(batch);
        }
    }

    public int typeCount (int type) {
        int count = 0;
        for (Block block:blocks){
            if (block.getType() == type) {
                count++;
            }
        }
        return count;
    }

    public int selectType () {
        int count = 0;
        int type;
        do {
            count++;
            // Redraws while the balls hold this type no more often than the blocks do, so the
            // first type with more balls than blocks is kept; after 100 tries the last draw is
            // returned anyway.
            type = (int) (Math.random() * ResourceLoader.blockSprites.size());
        } while ((count < 100) && (gameWorld.getBallFactory().typeCount(type) <= typeCount(type))
                );
        return type;
    }

    public void reset () {
        // Clearing hits restarts the milestone counting; lastHitType is left unchanged.
        hits = 0;
        blocks.clear();
    }

    public ArrayList<Block> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<Block> blocks) {
        this.blocks = blocks;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getLastHitType() {
        return lastHitType;
    }

    public void setLastHitType(int lastHitType) {
        this.lastHitType = lastHitType;
    }

    public GameWorld getGameWorld() {
        return gameWorld;
    }

    public void setGameWorld(GameWorld gameWorld) {
        this.gameWorld = gameWorld;
    }

}
