package Quadevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.awt.GLJPanel;

import java.awt.Frame;
import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * Job 1: Game.main opens the window and animates the scene through GameEngine. Needs a display
 * (xvfb-run where there is none).
 */
public class GameStartTest {

	@Test
	public void mainOpensTheWindowAndTheBallMoves() throws Exception {
		Game.main(new String[0]);
		// Gives the window time to show and the first frames time to run.
		Thread.sleep(1500);

		Frame window = null;
		for (Frame f : Frame.getFrames()) {
			if (f.getTitle().equals("Lytb\u00f6l") && f.isShowing())
				window = f;
		}
		assertNotNull("window", window);
		assertEquals(2000, window.getWidth());

		Bol bol = null;
		for (GameObject g : GameObject.ALL_OBJECTS) {
			if (g instanceof Bol)
				bol = (Bol) g;
		}
		assertTrue("ball moved right and up", bol.getPosition()[0] > 1 && bol.getPosition()[1] > 0.5);

		// What the player sees across the middle: the red edge line that reshape keeps at the
		// window's edge, then a white left half and a dark right half.
		GLJPanel panel = (GLJPanel) ((javax.swing.JFrame) window).getContentPane().getComponent(0);
		int w = panel.getSurfaceWidth(), h = panel.getSurfaceHeight();
		// GL_RGB gives three bytes a pixel, and only one row is read.
		ByteBuffer row = ByteBuffer.allocate(3 * w);
		// invoke with true runs the action on the GL thread with the context current and waits for
		// it to finish.
		panel.invoke(true, drawable -> {
			drawable.getGL().glReadPixels(0, h / 2, w, 1, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, row);
			return true;
		});
		// Pixel 2 from the left lies within the edge line. R is byte 0 and G is byte 1 of each
		// pixel.
		assertEquals("red", 255, row.get(3 * 2) & 0xff);
		assertEquals("red", 0, row.get(3 * 2 + 1) & 0xff);
		// Only green separates white from dark here, sampled at one quarter and three quarters
		// across.
		assertEquals("white", 255, row.get(3 * (w / 4) + 1) & 0xff);
		assertEquals("dark", 0, row.get(3 * (3 * w / 4) + 1) & 0xff);
	}
}
