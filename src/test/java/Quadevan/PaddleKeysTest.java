/*
 * Drives paddle A with the up arrow and paddle B with S through Scene's key events. It checks that
 * A stops when its key is released and that B, with its key held, halts at the model's lower
 * bound.
 */
package Quadevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** Job 5: paddles move up and down while their keys are held and stop at the field's edge. */
public class PaddleKeysTest {

	@Test
	public void keysMoveThePaddlesUntilTheEdge() {
		Scene s = new Scene();
		// The model stores world units divided by 15, the camera scale that Scene sets.
		assertEquals("A's left edge, around its core at x = 9", 8.75 / 15, s.lm.getATL()[0], 1e-9);
		double y = s.a.getPosition()[1];
		s.press(KeyEvent.VK_UP);
		s.frames(5);
		s.release(KeyEvent.VK_UP);
		double moved = s.a.getPosition()[1];
		assertTrue("A went up", moved > y + 1);
		s.frames(5);
		assertEquals("and stopped on release", moved, s.a.getPosition()[1], 0);

		s.press(KeyEvent.VK_S);
		s.frames(100);
		assertTrue("B stops at the bottom", s.lm.getBBR()[1] <= s.lm.lowerBound && s.lm.getBBR()[1] > s.lm.lowerBound - 0.05);
		assertTrue(s.b.getPosition()[1] < -10);
	}
}
