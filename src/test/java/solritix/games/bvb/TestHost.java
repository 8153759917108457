/*
 * Fills libGDX's static Gdx fields with Mockito mocks plus real file access, then creates a
 * BvbGame and calls its create method, so tests run without a window or a sound device. tap()
 * finds the input processor the game installed most recently and gives it a touch. start() must
 * therefore run first, and a screen must have set a processor.
 */
package solritix.games.bvb;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.mockito.ArgumentCaptor;

import java.io.File;
import java.nio.IntBuffer;

import solritix.games.bvb.loaders.ResourceLoader;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

/**
 * Stands in for what the desktop backend hands the game: a GL context that accepts every call, an
 * 840 x 480 screen, silent sounds, input and a preferences file that outlives each start.
 */
public class TestHost {

    /**
     * The file is named by process id, so separate test JVMs do not share it. start() never
     * deletes it, so a stored high score carries over to the next start in the same run.
     */
    protected static File prefsFile = new File(System.getProperty("java.io.tmpdir"), "bvb-test-prefs-" + ProcessHandle.current().pid());

    public static BvbGame start() {
        GdxNativesLoader.load();
        Gdx.files = new Lwjgl3Files();
        Gdx.app = mock(Application.class);
        // Each lookup builds new Preferences read from the file, so values saved before one start
        // are seen after the next.
        when(Gdx.app.getPreferences("BvBGame")).thenAnswer(i -> new Lwjgl3Preferences(new FileHandle(prefsFile)));
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(840);
        when(Gdx.graphics.getHeight()).thenReturn(480);
        when(Gdx.graphics.getDeltaTime()).thenReturn(0.1f);
        Gdx.audio = mock(Audio.class);
        when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
        Gdx.input = mock(Input.class);

        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writing 1 into the status buffer reports a successful compile and link, so shader setup
        // against the mock does not fail.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = gl;
        Gdx.gl20 = gl;

        // load() appends to these lists; a real start begins with them empty.
        ResourceLoader.ballSprites.clear();
        ResourceLoader.blockSprites.clear();
        BvbGame game = new BvbGame();
        game.create();
        return game;
    }

    public static void tap(int x, int y) {
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        // getValue returns the last processor captured, and verify fails if no processor was ever
        // set.
        verify(Gdx.input, atLeastOnce()).setInputProcessor(processor.capture());
        processor.getValue().touchDown(x, y, 0, 0);
    }
}
