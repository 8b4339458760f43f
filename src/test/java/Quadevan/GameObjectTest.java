/*
 * Checks the scene graph under ROOT: how position, rotation and scale compose down nested objects,
 * that reparenting keeps an object's global placement, that destroy clears a whole subtree from
 * ALL_OBJECTS, and that hiding an object skips it and its children when drawing. ROOT is static,
 * so objects made by one test stay under it until clearRoot runs after that test. The last test
 * renders through Scene and reads back one pixel.
 */
package Quadevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

import java.nio.ByteBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Job 7: the scene graph's nested transforms, setParent, destroy and show.
 */
public class GameObjectTest {

	private static final double E = 1e-9;

	/**
	 * Walks a copy of ROOT's children because destroy removes each one from that list, and resets
	 * the ROOT scale that the reparenting test changes.
	 */
	@After
	public void clearRoot() {
		for (GameObject child : new ArrayList<GameObject>(GameObject.ROOT.getChildren()))
			child.destroy();
		GameObject.ROOT.setScale(1);
	}

	private static GameObject object(GameObject parent, double x, double y, double rotation, double scale) {
		GameObject g = new GameObject(parent);
		g.setPosition(x, y);
		g.setRotation(rotation);
		g.setScale(scale);
		return g;
	}

	@Test
	public void nestedObjectsComposeTranslationRotationAndScale() {
		GameObject parent = object(GameObject.ROOT, 2, 0, 90, 2);
		GameObject child = object(parent, 1, 0, 30, 3);

		// The child's origin (1, 0) turns 90 degrees to (0, 1), doubles to (0, 2) and shifts by
		// (2, 0) to (2, 2); rotations add to 120 and scales multiply to 6.
		assertArrayEquals(new double[] { 2, 2 }, child.getGlobalPosition(), E);
		assertEquals(120, child.getGlobalRotation(), E);
		assertEquals(6, child.getGlobalScale(), E);

		// The point (1, 0) becomes (1 + 1.5√3, 1.5) in the child's frame, then (2 + 3√3, 3) after
		// the parent's scale, (-3, 2 + 3√3) after its 90-degree turn, and (-1, 2 + 3√3) after its
		// shift.
		double[] expected = { 2 - 3, 2 + 3 * Math.sqrt(3) };
		assertArrayEquals(expected, child.transformPoint(new double[] { 1, 0 }), E);
		assertArrayEquals(expected, child.applyTransformToPoints(Arrays.asList(new double[] { 1, 0 })).get(0), E);
	}

	@Test
	public void setParentKeepsTheObjectWhereItIsOnScreen() {
		GameObject.ROOT.setScale(1.0 / 15);
		GameObject q = object(GameObject.ROOT, 0, 2, 30, 2);
		GameObject c = object(q, 1, 1, 10, 1.5);
		GameObject p = object(GameObject.ROOT, 3, 0, -60, 0.5);
		double[] position = c.getGlobalPosition();
		double rotation = c.getGlobalRotation();
		double scale = c.getGlobalScale();

		c.setParent(p);

		assertTrue(p.getChildren().contains(c));
		assertFalse(q.getChildren().contains(c));
		assertArrayEquals(position, c.getGlobalPosition(), E);
		assertEquals(rotation, c.getGlobalRotation(), E);
		assertEquals(scale, c.getGlobalScale(), E);
	}

	@Test
	public void destroyRemovesTheObjectAndItsChildren() {
		GameObject q = new GameObject(GameObject.ROOT);
		GameObject c = new GameObject(q);
		GameObject grandchild = new GameObject(c);

		q.destroy();

		assertFalse(GameObject.ROOT.getChildren().contains(q));
		assertFalse(GameObject.ALL_OBJECTS.contains(q));
		assertFalse(GameObject.ALL_OBJECTS.contains(c));
		assertFalse(GameObject.ALL_OBJECTS.contains(grandchild));
	}

	@Test
	public void aHiddenObjectAndItsChildrenAreNotDrawn() {
		List<GameObject> drawn = new ArrayList<GameObject>();
		GameObject q = new GameObject(GameObject.ROOT) {
			@Override
			public void drawSelf(GL2 gl) {
				drawn.add(this);
			}
		};
		GameObject c = new GameObject(q) {
			@Override
			public void drawSelf(GL2 gl) {
				drawn.add(this);
			}
		};

		q.show(false);
		// A null GL is passed here, and the overriding drawSelf methods never use it.
		GameObject.ROOT.draw(null);
		assertTrue(drawn.isEmpty());

		q.show(true);
		GameObject.ROOT.draw(null);
		assertEquals(Arrays.asList(q, c), drawn);
	}

	@Test
	public void aLineWithoutAModelIsDrawnInTheColourItWasGiven() {
		Scene s = new Scene();
		s.serve(-20, 10, 0);
		// From (2, -10) to (3, -10): pixels 107 to 110 across, 17 up, on the 200 by 100 drawable.
		new LineGameObject(GameObject.ROOT, new double[] { 1, 0, 0, 1 }).setPosition(2, -10);
		s.frames(1);

		ByteBuffer pixel = ByteBuffer.allocate(3);
		// glReadPixels needs the drawable's GL context to be current, so the read runs inside
		// invoke.
		s.drawable.invoke(true, drawable -> {
			drawable.getGL().glReadPixels(108, 17, 1, 1, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, pixel);
			return true;
		});
		assertEquals(255, pixel.get(0) & 0xff);
		assertEquals(0, pixel.get(1) & 0xff);
	}
}
