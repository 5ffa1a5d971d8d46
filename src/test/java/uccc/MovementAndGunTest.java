package uccc;

import static org.junit.Assert.*;

import org.junit.Test;

import robocode.ScannedRobotEvent;
import uccc.util.Direction;

public class MovementAndGunTest
{
	@Test
	public void enemyBearingGivesItsQuadrant()
	{
		WallSmoothingMovement movement = new WallSmoothingMovement(new FakeRobot());
		double[] bearings = { -3 * Math.PI / 4, -Math.PI / 4, Math.PI / 4, 3 * Math.PI / 4, 4 };
		Direction[] quadrants = { Direction.SOUTHWEST, Direction.NORTHWEST, Direction.NORTHEAST, Direction.SOUTHEAST, Direction.SOUTHEAST };
		for (int i = 0; i < bearings.length; i++)
		{
			movement.enemyBearingInRadians = bearings[i];
			assertEquals("bearing " + bearings[i], quadrants[i], movement.getRelitiveEnemyBearing());
		}
	}

	/**
	 * At x=600 the first right turn's circle reaches past the east wall when heading north, but
	 * lies on the west side when heading south.
	 */
	@Test
	public void stopsOnlyWhenTheTurningCircleReachesAWall()
	{
		FakeRobot robot = new FakeRobot();
		robot.x = 600;
		robot.velocity = 8;
		new WallSmoothingMovement(robot).doMovementStuff();
		assertEquals(0, robot.ahead, 0);

		robot.heading = Math.PI;
		new WallSmoothingMovement(robot).doMovementStuff();
		assertEquals(Double.POSITIVE_INFINITY, robot.ahead, 0);
	}

	/**
	 * The gun points north at a target due north: it fires at a still one 100 pixels away, but
	 * not at one that will cross the top edge before the bullet reaches it.
	 */
	@Test
	public void linearGunFiresOnlyWhereTheImpactPointIsInsideTheField()
	{
		FakeRobot robot = new FakeRobot();
		LinearTargetingGun gun = new LinearTargetingGun(robot);
		gun.onScannedRobot(new ScannedRobotEvent("still", 100, 0, 100, 0, 0, false));
		gun.doGunStuff();
		assertEquals(1.0, robot.firedPower, 0);

		robot.firedPower = 0;
		gun.onScannedRobot(new ScannedRobotEvent("leaving", 100, 0, 250, 0, 8, false));
		gun.doGunStuff();
		assertEquals(0, robot.firedPower, 0);
	}
}
