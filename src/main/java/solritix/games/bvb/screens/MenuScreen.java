/*
 * Shows the start menu: a title and two filled buttons, Play and Exit, in a y-down game space. Its
 * width comes from ResourceLoader and its height keeps the screen's aspect ratio. The constructor
 * builds the camera, the renderers and the button rectangles, and installs a MenuInputHandler at
 * once. That handler gets the screen-to-game scale factors, and taps arrive at touchDown, which
 * starts a GameScreen or exits the app.
 */
package solritix.games.bvb.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import solritix.games.bvb.BvbGame;
import solritix.games.bvb.loaders.ResourceLoader;
import solritix.games.bvb.ui.MenuInputHandler;

public class MenuScreen implements Screen {

    private Sprite sprite;

    private BvbGame game;

    private float gameWidth;
    private float gameHeight;

    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;

    private GlyphLayout glyphLayout;

    protected float buttonHeight;
    protected float buttonVerticalPadding;

    private Rectangle playButton;
    private Rectangle exitButton;


    public MenuScreen(BvbGame game) {
        this.game = game;

        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        gameWidth = ResourceLoader.gameWidth;
        // Height is scaled by the same ratio as width, keeping the aspect ratio. A 1080 by 1920
        // screen with gameWidth 135 gives a ratio of 8 and a gameHeight of 240.
        gameHeight = screenHeight / (screenWidth / gameWidth);

        /* Initialize camera with (0, 0) at the upper left corner.
         Since renderer wants (0, 0) at the lower left corner, it needs to be flipped.
         */
        camera = new OrthographicCamera();
        camera.setToOrtho(true, gameWidth, gameHeight);
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(camera.combined);

        glyphLayout = new GlyphLayout();

        // Because gameHeight was derived from that ratio, both factors passed here are equal.
        // Installing the processor in the constructor means merely creating a MenuScreen redirects
        // input to it.
        Gdx.input.setInputProcessor(new MenuInputHandler(this, screenWidth / gameWidth, screenHeight / gameHeight));

        glyphLayout.setText(ResourceLoader.scoreFont, "Play");
        buttonHeight = glyphLayout.height * 1.8f;
        buttonVerticalPadding = glyphLayout.height * 0.4f;
        // These rectangles repeat the formulas used to draw the buttons in render. If one changes
        // without the other, taps will not match what is drawn.
        playButton = new Rectangle(gameWidth * 0.3f, gameHeight * 0.35f - buttonVerticalPadding, gameWidth * 0.4f, buttonHeight);
        glyphLayout.setText(ResourceLoader.scoreFont, "Exit");
        exitButton = new Rectangle(gameWidth * 0.3f, gameHeight * 0.65f - buttonVerticalPadding, gameWidth * 0.4f, buttonHeight);

    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw texts.
        batch.begin();
        // Header.
        ResourceLoader.scoreFont.setColor(Color.FOREST);
        glyphLayout.setText(ResourceLoader.scoreFont, "Ball vs Blocks");
        // The title is centred horizontally and vertically within a top band 0.15 of the height
        // tall.
        ResourceLoader.scoreFont.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, (gameHeight * 0.15f - glyphLayout.height) / 2);
        batch.end();

        // Draw buttons
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.FOREST);
        shapeRenderer.rect(gameWidth * 0.3f, gameHeight * 0.35f - buttonVerticalPadding, gameWidth * 0.4f, buttonHeight);
        shapeRenderer.rect(gameWidth * 0.3f, gameHeight * 0.65f - buttonVerticalPadding, gameWidth * 0.4f, buttonHeight);
        shapeRenderer.end();

        // Draw texts on buttons.
        batch.begin();
        ResourceLoader.scoreFont.setColor(Color.WHITE);
        glyphLayout.setText(ResourceLoader.scoreFont, "Play");
        // The label is drawn at 0.35h, while its button begins buttonVerticalPadding above that.
        // The label therefore sits inside the filled area with equal space above and below.
        ResourceLoader.scoreFont.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, gameHeight * 0.35f);
        glyphLayout.setText(ResourceLoader.scoreFont, "Exit");
        ResourceLoader.scoreFont.draw(batch, glyphLayout, (gameWidth - glyphLayout.width) / 2, gameHeight * 0.65f);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
    }

    /**
     * Coordinates must already be in game units, since they are compared with the game-space
     * rectangles. Play is tested first, and a tap inside neither rectangle does nothing.
     */
    public void touchDown(int screenX, int screenY) {
        if (playButton.contains(screenX, screenY)){
            ResourceLoader.click.play();
            // Each tap on Play builds a new GameScreen; this screen's batch and shape renderer are
            // not disposed here.
            game.setScreen(new GameScreen(game));
        } else if (exitButton.contains(screenX, screenY)){
            ResourceLoader.click.play();
            Gdx.app.exit();
        }
    }
}
