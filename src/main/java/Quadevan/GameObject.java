package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a scene graph: each object's transform is relative to its parent, and ROOT is the only
 * object without one.
 */
public class GameObject {

	/**
	 * Static registry of every live object, including ROOT; destroy() is the only place that
	 * removes entries.
	 */
	public static final List<GameObject> ALL_OBJECTS = new ArrayList<GameObject>();

	/**
	 * ALL_OBJECTS is declared first, so it already exists when ROOT's constructor adds itself.
	 */
	public static final GameObject ROOT = new GameObject();

	private GameObject myParent;
	private List<GameObject> myChildren;
	private double myRotation;
	private double myScale;
	private double[] myTranslation;
	private boolean amShowing; // To allow objects to be "hidden" rather than completely removed

	private GameObject() {
		myParent = null;
		myChildren = new ArrayList<GameObject>();
		myRotation = 0;
		myScale = 1;
		myTranslation = new double[2];
		myTranslation[0] = 0;
		myTranslation[1] = 0;
		amShowing = true;
		ALL_OBJECTS.add(this);
	}

	public GameObject(GameObject parent) {
		myParent = parent;
		myChildren = new ArrayList<GameObject>();
		// Parent must not be null; the new child is drawn after its existing siblings.
		parent.myChildren.add(this);
		myRotation = 0;
		myScale = 1;
		myTranslation = new double[2];
		myTranslation[0] = 0;
		myTranslation[1] = 0;
		amShowing = true;
		ALL_OBJECTS.add(this);
	}

	/**
	 * Removes the object from its parent and destroys all children
	 */
	public void destroy() {
		// Iterates a copy because each child's destroy() removes itself from myChildren.
		List<GameObject> childrenList = new ArrayList<GameObject>(myChildren);
		for (GameObject child : childrenList)
			child.destroy();

		if (myParent != null)
			myParent.myChildren.remove(this);
		ALL_OBJECTS.remove(this);
	}

	public GameObject getParent() {
		return (myParent);
	}

	public List<GameObject> getChildren() {
		return (myChildren);
	}

	public double getRotation() {
		return (myRotation);
	}

	/**
	 * Rotates the object
	 * 
	 * @param rotation The angle (relative to this object's parent) to set the
	 *                 rotation in degrees
	 */
	public void setRotation(double rotation) {
		myRotation = MathUtil.normaliseAngle(rotation);
	}

	/**
	 * Increases (or decreases) the object's rotation
	 * 
	 * @param angle The angle (in degrees) to add to the current rotation
	 */
	public void rotate(double angle) {
		myRotation += angle;
		myRotation = MathUtil.normaliseAngle(myRotation);
	}

	public double getScale() {
		return (myScale);
	}

	public void setScale(double scale) {
		myScale = scale;
	}

	public void scale(double factor) {
		myScale *= factor;
	}

	public double[] getPosition() {
		double[] t = new double[2];
		t[0] = myTranslation[0];
		t[1] = myTranslation[1];
		return (t);
	}

	public void setPosition(double x, double y) {
		myTranslation[0] = x;
		myTranslation[1] = y;
	}

	public void translate(double dx, double dy) {
		myTranslation[0] += dx;
		myTranslation[1] += dy;
	}

	public boolean isShowing() {
		return (amShowing);
	}

	public void show(boolean showing) {
		amShowing = showing;
	}

	/**
	 * Overwritten by child classes to update certain properties for the sake of
	 * animation
	 * 
	 * @param dt The change in time to make calculations with
	 */
	public void update(double dt) {
	}

	public void drawSelf(GL2 gl) {
	}

	public void draw(GL2 gl) {
		if (!amShowing)
			return;
		drawSelf(gl);
		// Children are drawn after the parent, so they appear on top of it.
		for (int i = 0; i < this.myChildren.size(); i++) {
			myChildren.get(i).draw(gl);
		}
	}

	/**
	 * Returns the object's global position by applying all the inherited
	 * transformation matrices to the local position.
	 * 
	 * @return gp[2] The Global Position, i.e. where it is relative to the ROOT
	 *         object.
	 */
	public double[] getGlobalPosition() {

		// Reads the translation column of the global matrix, which already holds the local position.
		double globalTransform[][] = getGlobalTransformMatrix();
		double gp[] = new double[2];
		gp[0] = globalTransform[0][2];
		gp[1] = globalTransform[1][2];

		return gp;
	}

	/**
	 * Generates the total transformation matrix for this GameObject
	 * 
	 * @return totalTransformMatrix[3][3] The total transformation matrix
	 */
	public double[][] getTotalTransformMatrix() {
		// Composed as T·R·S, so points are scaled first, then rotated, then moved: scale 2,
		// rotation 90 and translation (1,0) send (1,0) to (1,2).
		double[][] translation = MathUtil.translationMatrix(myTranslation);
		double[][] rotation = MathUtil.rotationMatrix(myRotation);
		double[][] scale = MathUtil.scaleMatrix(myScale);

		double[][] totalA = MathUtil.multiply(translation, rotation);
		double[][] totalB = MathUtil.multiply(totalA, scale);

		return (totalB);
	}

	/**
	 * Generates the total transformation matrix for this GameObject that is
	 * inherited from all ancestors.
	 * 
	 * @return globalTransform[3][3] The total transform inherited by the GameObject
	 */
	public double[][] getGlobalTransformMatrix() {

		double globalTransform[][] = getTotalTransformMatrix();

		GameObject temp = this;

		while (temp.myParent != null) {
			// Ancestors multiply on the left, giving ROOT·…·parent·this.
			globalTransform = MathUtil.multiply(temp.myParent.getTotalTransformMatrix(), globalTransform);
			temp = temp.myParent;
		}

		return globalTransform;
	}

	/**
	 * Returns the total rotation angle of all GameObjects in the hierarchy above
	 * this object
	 * 
	 * @return rotation_global The angle of rotation of this GameObject relative to
	 *         the ROOT in Degrees
	 */
	public double getGlobalRotation() {
		double globalTransform[][] = getGlobalTransformMatrix();

		double angle = Math.atan2(globalTransform[1][0], globalTransform[0][0]);

		return Math.toDegrees(angle);
	}

	/**
	 * Returns the total scale of all GameObjects in the hierarchy above this object
	 * 
	 * @return scale_global The scale factor relative to the ROOT
	 */
	public double getGlobalScale() {
		double globalTransform[][] = getGlobalTransformMatrix();

		// Length of the first row; this holds only while each scale stays uniform, as setScale
		// enforces.
		double scale = Math.sqrt(globalTransform[0][0] * globalTransform[0][0]
				+ globalTransform[0][1] * globalTransform[0][1]);

		return scale;
	}

	/**
	 * Changes the parent of the GameObject and re-positions itself so that it
	 * remains in place visually, only the line of inheritance changes
	 * 
	 * @param parent The GameObject intended to be the new parent
	 */
	public void setParent(GameObject parent) {

		double rotationBackup = getGlobalRotation();
		double scaleBackup = getGlobalScale();

		// Taken from the new parent before anything changes so the old global placement can be
		// expressed in its frame.
		double invTransform[][] = parent.getGlobalInverseTransform();

		double vectorPos[] = new double[3];

		vectorPos[0] = getGlobalPosition()[0];
		vectorPos[1] = getGlobalPosition()[1];
		vectorPos[2] = 1;

		myRotation = 0;
		myScale = 1;

		// The object must already have a parent, so this cannot be called on ROOT.
		myParent.myChildren.remove(this);
		myParent = parent;
		myParent.myChildren.add(this);

		// myTranslation becomes a three-element vector; only its first two entries are read later.
		myTranslation = MathUtil.multiply(invTransform, vectorPos);

		// Rotation and scale are rebuilt from the difference between the stored globals and the
		// new parent chain.
		myRotation = MathUtil.normaliseAngle(rotationBackup - getGlobalRotation());
		myScale = scaleBackup / getGlobalScale();
	}

	/**
	 * Generates the total inverse transformation matrix for this GameObject that
	 * applies to all ancestors.
	 * 
	 * @return transformMatrix The inverse of the global transform
	 */
	public double[][] getGlobalInverseTransform() {
		// Stacks local inverses from this object up to ROOT, then multiplies each on the left,
		// giving this⁻¹·…·parent⁻¹·ROOT⁻¹, the inverse of ROOT·…·parent·this.
		double inverse[][] = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };

		ArrayList<double[][]> invQue = new ArrayList<double[][]>();

		GameObject temp = this;

		while (temp != null) {
			invQue.add(temp.getLocalInverseTransform());
			temp = temp.myParent;
		}

		// The list always holds at least this object, so the last entry, ROOT's inverse, exists.
		inverse = invQue.get(invQue.size() - 1);
		invQue.remove(invQue.size() - 1);

		while (invQue.size() != 0) {
			inverse = MathUtil.multiply(invQue.get(invQue.size() - 1), inverse);
			invQue.remove(invQue.size() - 1);
		}

		return inverse;
	}

	/**
	 * Generates the total inverse transformation matrix for this GameObject that
	 * only applies to itself.
	 * 
	 * @return transformMatrix The inverse of this object's local transform
	 */
	public double[][] getLocalInverseTransform() {
		// Inverse of T·R·S is S⁻¹·R⁻¹·T⁻¹; a scale of 0 gives infinities.
		double invScale[][] = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		invScale[0][0] = 1 / myScale;
		invScale[1][1] = 1 / myScale;

		double invRotation[][] = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		invRotation[0][0] = Math.cos(Math.toRadians(-myRotation));
		invRotation[0][1] = -Math.sin(Math.toRadians(-myRotation));
		invRotation[1][0] = Math.sin(Math.toRadians(-myRotation));
		invRotation[1][1] = Math.cos(Math.toRadians(-myRotation));

		double invTranslation[][] = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		invTranslation[0][2] = -myTranslation[0];
		invTranslation[1][2] = -myTranslation[1];

		double totalA[][] = MathUtil.multiply(invScale, invRotation);
		double totalB[][] = MathUtil.multiply(totalA, invTranslation);

		return totalB;
	}

	/**
	 * Transform all points in a List from local space to global space using the
	 * total global transform matrix
	 * 
	 * @param p[] The base points in local space
	 * @return retList A list of the newly transformed points (using the total
	 *         global matrix)
	 */
	public List<double[]> applyTransformToPoints(List<double[]> p) {

		ArrayList<double[]> retList = new ArrayList<double[]>();
		double tempVector[] = new double[3];

		for (int point = 0; point < p.size(); point++) {
			double vectToAdd[] = new double[2];
			tempVector[0] = p.get(point)[0];
			tempVector[1] = p.get(point)[1];
			tempVector[2] = 1;

			// The global matrix is recomputed for every point; callers get new arrays and the
			// input list is not changed.
			tempVector = MathUtil.multiply(getGlobalTransformMatrix(), tempVector);

			vectToAdd[0] = tempVector[0];
			vectToAdd[1] = tempVector[1];

			retList.add(vectToAdd);
		}

		return retList;
	}

	/**
	 * Transform a point relative to this object's global position using its
	 * inherited transformation matrices
	 * 
	 * @param p The vertex to be transformed
	 * @return retPoint The resulting transformed point
	 */
	public double[] transformPoint(double[] p) {
		double retPoint[] = new double[2];
		double tempVector[] = new double[3];

		tempVector[0] = p[0];
		tempVector[1] = p[1];
		tempVector[2] = 1;

		tempVector = MathUtil.multiply(getGlobalTransformMatrix(), tempVector);

		retPoint[0] = tempVector[0];
		retPoint[1] = tempVector[1];

		return retPoint;
	}

	public static void printMatrix(double[][] m) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				System.out.print(m[i][j] + " ");
			}
			System.out.println("");
		}
	}

	public void printVector(double[] m) {
		System.out.print("Vector:");
		for (int i = 0; i < 3; i++) {
			System.out.print(" " + m[i]);
		}
		System.out.println("");
	}

	public static void showProperties(GameObject g) {
		System.out.println("Translation: " + g.myTranslation[0] + ", " + g.myTranslation[1]);
		System.out.println("Rotation: " + g.myRotation);
		System.out.println("Scale: " + g.myScale);
	}
}
