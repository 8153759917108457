/*
 * Holds the tunable difficulty: how many ball types are in play, block speed, and the minimum and
 * maximum spawn gap counted in block sizes. BlockFactory's hit milestones call the step methods,
 * and each one moves its value by a fixed step until it reaches a limit.
 */
package solritix.games.bvb.objects;

import solritix.games.bvb.loaders.ResourceLoader;

public class Level {
    protected int ballCount;
    protected int blockVelocity;
    protected int minGap;
    protected int maxGap;
    protected int state;

    public Level(int ballCount, int blockVelocity, int minGap, int maxGap) {
        this.ballCount = ballCount;
        this.blockVelocity = blockVelocity;
        this.minGap = minGap;
        this.maxGap = maxGap;
        state = 1;
    }

    public void addOneBall () {
        // Never exceeds the number of ball sprites, so every type has a sprite.
        if (ballCount < ResourceLoader.ballSprites.size() ) {
            ballCount++;
        }
    }

    public void addBlockVelocity () {
        // More speed means a more negative value; steps of 4 stop once it reaches -240 or below.
        if (blockVelocity > -240) {
            blockVelocity -= 4;
        }
    }

    public void decreaseMinGap () {
        // The minimum gap stops at 2 block sizes and the maximum gap at 3.
        if (minGap > 2) {
            minGap -= 1;
        }
    }

    public void decreaseMaxGap () {
        if (maxGap > 3) {
            maxGap -= 1;
        }
    }

    public int getBallCount() {
        return ballCount;
    }

    public void setBallCount(int ballCount) {
        // Caps the count at the number of ball sprites so a random type never indexes past that
        // list.
        this.ballCount = ballCount > ResourceLoader.ballSprites.size() ? ResourceLoader.ballSprites.size() : ballCount;
    }

    public int getBlockVelocity() {
        return blockVelocity;
    }

    public void setBlockVelocity(int blockVelocity) {
        this.blockVelocity = blockVelocity;
    }

    public int getMinGap() {
        return minGap;
    }

    public void setMinGap(int minGap) {
        this.minGap = minGap;
    }

    public int getMaxGap() {
        return maxGap;
    }

    public void setMaxGap(int maxGap) {
        this.maxGap = maxGap;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
