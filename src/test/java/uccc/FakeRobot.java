package uccc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import robocode.AdvancedRobot;

/**
 * A robot outside any battle, for the guns and the movement: it reports the position and headings
 * set here, in an 800x600 field, and records what it is told to do.
 */
class FakeRobot extends AdvancedRobot
{
	double x = 400, y = 300, heading = 0, velocity = 0;
	double firedPower = 0;
	double ahead = 0;

	FakeRobot()
	{
		setOut(new PrintStream(new ByteArrayOutputStream()));
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getHeadingRadians() { return heading; }
	public double getVelocity() { return velocity; }
	public double getGunHeading() { return 0; }
	public double getRadarHeadingRadians() { return 0; }
	public double getRadarTurnRemainingRadians() { return 0; }
	public double getBattleFieldWidth() { return 800; }
	public double getBattleFieldHeight() { return 600; }
	public long getTime() { return 0; }
	public void fire(double power) { firedPower = power; }
	public void setAhead(double distance) { ahead = distance; }
	public void setTurnRightRadians(double radians) {}
	public void setTurnGunRight(double degrees) {}
	public void setTurnRadarRightRadians(double radians) {}
	public void execute() {}
}
