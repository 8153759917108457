/*
 * A tappable ball that rests at its start point until touched, is then launched toward negative y,
 * falls back under constant acceleration and rests again. State 1 means resting and state 2 means
 * in flight. Only a flying ball checks for collisions, and it destroys only blocks of its own
 * type, after which it takes a random new type from the level's current ball count. The bounding
 * circle is rebuilt every update and serves both the touch test and the block overlap test.
 */
package solritix.games.bvb.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;

import solritix.games.bvb.factories.BallFactory;
import solritix.games.bvb.loaders.ResourceLoader;

import java.util.ArrayList;

public class Ball {
    protected BallFactory ballFactory;
    protected Vector2 position;
    protected Vector2 velocity;
    protected Vector2 acceleration;
    protected Circle circle;
    protected int state;
    protected float width;
    protected float height;
    protected int type;
    protected int yVelocity;
    protected int maxYVelocity;
    protected float halfHeight;
    protected Vector2 startPosition;

    public Ball(BallFactory ballFactory, float x, float y, float width, float height) {
        this.ballFactory = ballFactory;
        this.width = width;
        this.height = height;
        halfHeight = height/2;
        circle = new Circle();
        state = 1;
        changeType();
        int gameHeight = (int)ballFactory.getGameWorld().getGameHeight();
        // Launch speed is 2.3 game heights per second toward negative y, and the return speed is
        // capped at the same size; e.g. gameHeight 472 gives -1085 and +1085, with acceleration
        // 1416.
        yVelocity = (int)(gameHeight*-1*2.3);
        maxYVelocity = -yVelocity;
        position = new Vector2(x, y);
        startPosition = new Vector2(x, y);
        velocity = new Vector2(0,yVelocity);
        acceleration = new Vector2(0,gameHeight*3);
    }

    public void update (float delta) {
        if (state == 2) {
            // The vectors are copied before scaling by delta so the stored acceleration and
            // velocity are not changed.
            velocity.add(acceleration.cpy().scl(delta));
            if (velocity.y > maxYVelocity) {
                velocity.y = maxYVelocity;
            }
            position.add(velocity.cpy().scl(delta));
            // Passing the start height ends the flight: the ball is set one unit short of it, put
            // back in state 1 and rearmed with the launch speed.
            if (position.y > startPosition.y) {
                position.y = startPosition.y -1;
                state = 1;
                velocity.y = yVelocity;
            }
        }
        // Both axes use halfHeight, which relies on width equal to height (the factory passes size
        // twice).
        circle.set(position.x + halfHeight, position.y + halfHeight, halfHeight);
    }

    public void draw(SpriteBatch batch) {
        batch.draw(ResourceLoader.ballSprites.get(type),position.x,position.y,width,height);
    }

    public void touchDown(int screenX, int screenY) {
        // The touch point is compared directly with the circle, so it must be given in the same
        // game units.
        if ((state == 1) && (circle.contains(screenX,screenY))) {
            state = 2;
        }
    }

    public void blockCollides(ArrayList<Block> blocks) {
        if (state == 2) {
            for (Block block : blocks) {
                if (type == block.getType()) {
                    Vector2 blockPosition = block.getPosition();
                    float blockWidth = block.getWidth();
                    float blockHeight = block.getHeight();
                    // A cheap box-overlap test filters blocks before the exact circle-rectangle
                    // check.
                    if ((position.x < blockPosition.x + blockWidth) &&
                            (position.x + width > blockPosition.x) &&
                            (position.y < blockPosition.y + blockHeight) &&
                            (position.y + height > blockPosition.y)) {
                        if (Intersector.overlaps(circle, block.getRectangle())) {
                            // State 3 marks the block as hit; BlockFactory counts and removes it
                            // on its next update.
                            block.setState(3);
                            // The ball keeps flying after a hit, so under its new type it can
                            // still hit another block of that type.
                            changeType();
                        }
                    }
                }
            }
        }
    }

    public void changeType() {
        // Type is uniform over 0 to ballCount - 1, so each extra ball granted by the level widens
        // the set of types.
        type = (int) (Math.random() * ballFactory.getGameWorld().getLevel().getBallCount());
    }

    public void reset () {
        // Only the type is rerolled; position, velocity and state stay as they are.
        changeType();
    }

    public Vector2 getPosition() {
        return position;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    public Vector2 getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector2 velocity) {
        this.velocity = velocity;
    }

    public Vector2 getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(Vector2 acceleration) {
        this.acceleration = acceleration;
    }

    public Circle getCircle() {
        return circle;
    }

    public void setCircle(Circle circle) {
        this.circle = circle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
