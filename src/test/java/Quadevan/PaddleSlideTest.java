package Quadevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** Job 6: paddles slide a bar at a time; a slide into the other paddle is refused with a recoil. */
public class PaddleSlideTest {

	@Test
	public void paddlesSlideBetweenBarsAndRecoilFromEachOther() {
		Scene s = new Scene();
		double x = s.a.getPosition()[0];
		s.press(KeyEvent.VK_RIGHT);
		s.frames(1);
		assertEquals(2, s.lm.barA);
		// Neighbouring bars are 7 world units apart.
		assertEquals(x + 7, s.a.getPosition()[0], 1e-9);
		s.press(KeyEvent.VK_LEFT);
		s.frames(1);
		assertEquals(x, s.a.getPosition()[0], 1e-9);

		// B stands level with A in bar 0: A's slide left is refused and A recoils and comes back.
		s.press(KeyEvent.VK_LEFT);
		s.frames(3);
		assertEquals(1, s.lm.barA);
		// Three frames in, A is still more than half a unit left of its bar.
		assertTrue("recoiling", s.a.getPosition()[0] < x - 0.5);
		s.frames(10);
		assertEquals(x, s.a.getPosition()[0], 1e-9);

		// With B moved to bar -1, A crosses the wide centre gap into bar 0.
		s.press(KeyEvent.VK_A);
		s.frames(1);
		assertEquals(-1, s.lm.barB);
		s.press(KeyEvent.VK_LEFT);
		s.frames(1);
		assertEquals(0, s.lm.barA);
		// The centre gap from bar 1 to bar 0 is 18 units, not 7.
		assertEquals(x - 18, s.a.getPosition()[0], 1e-9);
	}
}
