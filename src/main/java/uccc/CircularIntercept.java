package uccc;

import java.awt.geom.Point2D;

import uccc.util.Intercept;

/**
 * An Intercept whose target turns at angularVelocity degrees per tick, so it follows a circle.
 * With no turn it is the straight-line Intercept.
 */
public class CircularIntercept extends Intercept
{
	protected Point2D.Double getEstimatedPosition(double time)
	{
		if (angularVelocity == 0)
			return super.getEstimatedPosition(time);
		
		// The circle's radius is velocity / turn rate, and the heading sweeps turn rate * time.
		double heading = Math.toRadians(targetHeading_deg);
		double turn = Math.toRadians(angularVelocity);
		double radius = targetVelocity / turn;
		return new Point2D.Double(xTarget + radius * (Math.cos(heading) - Math.cos(heading + turn * time)), yTarget + radius * (Math.sin(heading + turn * time) - Math.sin(heading)));
	}
}
