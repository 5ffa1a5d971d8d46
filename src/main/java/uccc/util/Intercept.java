package uccc.util;

import java.awt.geom.Point2D;

import robocode.Rules;
import robocode.util.Utils;

/**
 * Predicts where a bullet fired now meets a target that keeps its heading and velocity in a
 * straight line. Headings are compass degrees: 0 is north, clockwise.
 */
public class Intercept
{
	//where the bullet meets the target
	public Point2D.Double impactPoint = new Point2D.Double(0, 0);
	
	//compass heading from the origin to the impact point
	public double bulletHeading_deg = 0;
	
	//how far the gun may be off bulletHeading_deg and still hit the target's 36 pixel wide body
	public double angleThreshold = 0;
	
	//set up by calculate
	protected double xTarget = 0;
	protected double yTarget = 0;
	protected double targetHeading_deg = 0;
	protected double targetVelocity = 0;
	protected double angularVelocity = 0;
	
	public void calculate(double xOrigin, double yOrigin, double xTarget, double yTarget, double targetHeading_deg, double targetVelocity, double bulletPower, double angularVelocity)
	{
		this.xTarget = xTarget;
		this.yTarget = yTarget;
		this.targetHeading_deg = targetHeading_deg;
		this.targetVelocity = targetVelocity;
		this.angularVelocity = angularVelocity;
		
		double bulletSpeed = Rules.getBulletSpeed(bulletPower);
		
		// Each pass moves the target on by the bullet's flight time to its last estimate. The target
		// is slower than any bullet, so the flight time settles.
		double time = 0;
		for (int i = 0; i < 100; i++)
		{
			impactPoint = getEstimatedPosition(time);
			double nextTime = Point2D.distance(xOrigin, yOrigin, impactPoint.x, impactPoint.y) / bulletSpeed;
			if (Math.abs(nextTime - time) < 0.001)
				break;
			time = nextTime;
		}
		
		//aim at the impact point
		double dx = impactPoint.x - xOrigin;
		double dy = impactPoint.y - yOrigin;
		bulletHeading_deg = Utils.normalAbsoluteAngleDegrees(Math.toDegrees(Math.atan2(dx, dy)));
		
		// 18 pixels to either side of the impact point still hits the target.
		angleThreshold = Math.toDegrees(Math.atan(18 / Math.hypot(dx, dy)));
	}
	
	/**
	 * Where the target is after the given number of ticks on a straight line.
	 */
	protected Point2D.Double getEstimatedPosition(double time)
	{
		double heading = Math.toRadians(targetHeading_deg);
		return new Point2D.Double(xTarget + Math.sin(heading) * targetVelocity * time, yTarget + Math.cos(heading) * targetVelocity * time);
	}
}
