package Quadevan;

import com.jogamp.opengl.GL2;

import java.util.Arrays;
import java.util.List;

/**
 * This class represents the zones that contain an opponent's paddle.
 */
public class Zone extends PolygonalGameObject {

	boolean isA;
	
	/**
	 * Constructor for new Zone
	 * 
	 * @param parent			pointer to Model parent
	 * @param core				point (x,y) acting as the centre of the zone
	 * @param fillColour		colour to fill the zone area with
	 * @param lineColour		colour of the zone border
	 */
	public Zone(GameObject parent, double[] core, double[] fillColour, double[] lineColour, LytModel lm, boolean isA){
		// The shape is null here and replaced by setMyPoints below.
		super(parent, null, fillColour, lineColour, lm);
		this.isA = isA;
		
		// The object is translated to the core and the corners are set around it.
		translate(core[0], core[1]);
		
		double verticalZoneOffset = 15.0;
		double horizontalZoneOffset = 6.0;
		
		// vertically long hotizontally short rectangle
		double[][] points = 
			{
					// top left
					{-horizontalZoneOffset, verticalZoneOffset}, 
					// bot left
					{-horizontalZoneOffset, -verticalZoneOffset},
					// bot right
					{horizontalZoneOffset, -verticalZoneOffset},
					// top right
					{horizontalZoneOffset, verticalZoneOffset}
			};
		
		setMyPoints(Arrays.asList(points));
	}

	/**
	 * Draw the zones
	 * @param gl, the gl2 object
	 */
	@Override
	public void drawSelf(GL2 gl){
		
		// Zones are drawn as they are with no animation. Unlike the base class they do not update
		// the territory border.
		gl.glLineWidth(1);
		
		List<double[]> points = applyTransformToPoints(getMyPoints());
		if (getMyFillColour() != null && (getMyFillColour()[0] != 0 || getMyFillColour()[1] != 0 || getMyFillColour()[2] != 0)){
			gl.glColor3d(getMyFillColour()[0], getMyFillColour()[1], getMyFillColour()[2]);
			gl.glBegin(gl.GL_POLYGON);
			for (int polyPoint = 0; polyPoint < getMyPoints().size(); polyPoint++){
				gl.glVertex2d(points.get(polyPoint)[0], points.get(polyPoint)[1]);
			}
			gl.glEnd();
		}
		if (getMyLineColour() != null){
			if (getMyLineColour()[0] != 0 || getMyLineColour()[1] != 0 || getMyLineColour()[2] != 0){
				gl.glColor3d(getMyLineColour()[0], getMyLineColour()[1], getMyLineColour()[2]);
				gl.glBegin(gl.GL_LINE_STRIP);
				for (int polyPoint = 0; polyPoint < getMyPoints().size(); polyPoint++){
					gl.glVertex2d(points.get(polyPoint)[0], points.get(polyPoint)[1]);
				}
				gl.glVertex2d(points.get(0)[0], points.get(0)[1]);
				gl.glEnd();
			}
		}
	}
}
