/*
 * Checks Intercept and CircularIntercept against worked geometry for a still target, a target
 * moving in a straight line and a turning target.
 */
package uccc;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;

import org.junit.Test;

import robocode.Rules;
import uccc.util.Intercept;

public class InterceptTest
{
	@Test
	public void stillTargetIsHitWhereItStands()
	{
		Intercept intercept = new Intercept();
		// The still target is 200 pixels due east of the origin. This gives a heading of 90 and a
		// threshold of atan(18/200), about 5.14 degrees.
		intercept.calculate(100, 100, 300, 100, 0, 0, 1, 0);
		assertEquals(300, intercept.impactPoint.x, 1e-6);
		assertEquals(100, intercept.impactPoint.y, 1e-6);
		assertEquals(90, intercept.bulletHeading_deg, 1e-6);
		assertEquals(Math.toDegrees(Math.atan(18.0 / 200)), intercept.angleThreshold, 1e-6);
	}

	/**
	 * A target at (400,400) heading east at 8: bullet and target reach the impact point at the same
	 * tick.
	 */
	@Test
	public void movingTargetIsLedAlongItsHeading()
	{
		Intercept intercept = new Intercept();
		// At power 3 the bullet speed is 11. The target starts 300 north and moves east at 8.
		// Solving 300² + (8t)² = (11t)² gives t of about 39.7 and an impact x of about 718.
		intercept.calculate(400, 100, 400, 400, 90, 8, 3, 0);
		double targetTime = (intercept.impactPoint.x - 400) / 8;
		double bulletTime = Point2D.distance(400, 100, intercept.impactPoint.x, intercept.impactPoint.y) / Rules.getBulletSpeed(3);
		assertEquals(400, intercept.impactPoint.y, 1e-6);
		assertTrue(targetTime > 0);
		// The loop stops when two successive flight times differ by less than 0.001, so the check
		// allows 0.01.
		assertEquals(targetTime, bulletTime, 0.01);
		assertEquals(Math.toDegrees(Math.atan2(intercept.impactPoint.x - 400, 300)), intercept.bulletHeading_deg, 1e-6);
	}

	/**
	 * Heading north at 8 and turning right 10 degrees a tick, the target circles a centre east of it.
	 */
	@Test
	public void turningTargetStaysOnItsCircle()
	{
		Intercept straight = new Intercept();
		straight.calculate(400, 100, 400, 400, 0, 8, 1, 0);
		CircularIntercept circular = new CircularIntercept();
		// With no turn, the circular intercept must give exactly the straight-line point.
		circular.calculate(400, 100, 400, 400, 0, 8, 1, 0);
		assertEquals(straight.impactPoint.x, circular.impactPoint.x, 1e-9);
		assertEquals(straight.impactPoint.y, circular.impactPoint.y, 1e-9);

		circular.calculate(400, 100, 400, 400, 0, 8, 1, 10);
		// A turn of 10 degrees is about 0.1745 radians, so the radius is about 45.8. Turning right
		// from north puts the centre at that distance due east of the target.
		double radius = 8 / Math.toRadians(10);
		assertEquals(radius, circular.impactPoint.distance(400 + radius, 400), 1e-6);
		assertTrue(circular.impactPoint.distance(straight.impactPoint) > 1);
	}
}
