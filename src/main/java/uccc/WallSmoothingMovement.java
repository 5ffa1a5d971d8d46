package uccc;

import java.awt.Color;
import java.awt.Graphics2D;

import robocode.AdvancedRobot;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;

import uccc.util.Direction;

/**
 * Drives forward endlessly while weaving the hull left and right. It stops when the turning circle
 * nears a wall.
 */
public class WallSmoothingMovement
{
	AdvancedRobot robot;
	
	//where our bot is located and which way its pointed
	int botX=0;
	int botY=0;
	double botHeadingInRadians = 0;

	//how fast and in what direction the hull is turning
	double botRateOfRotationInRadians = 0;
	double botRateOfRotationInDegrees = 0;
	
	//how fast our bot is moving
	double botVelocity = 0;
	
	//how big is our turning circle
	double botTurningRadius = 0;
	
	//where the enemy is located and which way its pointed
	double enemyX=0;
	double enemyY=0;
	double enemyBearingInRadians = 0;
	double enemyDistance=0;
	double enemyVelocity=0;
	
	//how much do we speed up
	double speed = 0;
	
	//how sharp is the hard turn
	double turn = 0;
	
	//are we turning left or right
	boolean turningRight = true;
	
	//are we accelerating
	boolean accel = true;
	
	//how close to the walls we should get 
	int wallSmoothingDistance = 150;
	
	public WallSmoothingMovement(AdvancedRobot robot)
    {
		this.robot = robot; 
    }
	
	
	public void writeDebugToConsole()
	{

	}
	
	public void collectRobotData()
	{
		//gather info about our robot
		botX = (int) robot.getX();
		botY = (int) robot.getY();
		botHeadingInRadians = robot.getHeadingRadians();
		botVelocity = robot.getVelocity();
		
		// Radius = speed / turn rate per tick. For example, at speed 8 the turn rate is 4 degrees
		// (0.0698 rad), giving a radius of about 114.6. At speed 0 the radius is 0.
		botTurningRadius = Math.abs(robot.getVelocity())/Rules.getTurnRateRadians(Math.abs(robot.getVelocity()));
		
		robot.out.println("botVelocity: " + robot.getVelocity());
		robot.out.println("botRateOfRotationInRadians: " + Rules.getTurnRateRadians(robot.getVelocity()));
		robot.out.println("botTurningRadius: " + botTurningRadius);
	}
	
	public Direction getRelitiveEnemyBearing()
	{
		// Maps the hull-relative bearing to a quadrant. Anything from PI/2 upward, or outside the
		// range, falls to SOUTHEAST.
		if (enemyBearingInRadians >= -Math.PI && enemyBearingInRadians < -Math.PI/2)
			return Direction.SOUTHWEST;
		else if (enemyBearingInRadians >= -Math.PI/2 && enemyBearingInRadians < 0)
			return Direction.NORTHWEST;
		else if (enemyBearingInRadians >= 0 && enemyBearingInRadians < Math.PI/2)
			return Direction.NORTHEAST;
		else 
			return Direction.SOUTHEAST;
	}
	
	public void doMovementStuff()
	{		
		collectRobotData();
		
		robot.out.println("RadarTurnRemainingRadians: " + robot.getRadarTurnRemainingRadians());
		
		//do hard turn
		if (robot.getTime() % 3 == 0)
		{
			if (turningRight)
			{
				if (turn == 12)
					turningRight = false;
				turn++;
			}
			else
			{
				if (turn == -12)
					turningRight = true;
				turn--;	
			}
		}
		
		
		//set our actions
		robot.setAhead(Double.POSITIVE_INFINITY);
        // turn is read as radians. Any |turn| of at least 1 exceeds the per-tick hull limit, so
        // only its sign and zero change the motion.
        robot.setTurnRightRadians(turn);
        
        //check for walls
        avoidWalls();
        
        //trigger all actions for the cycle
        robot.execute();
	}
	
	public void onHitWall(HitWallEvent e)
	{
	}
	
	public void onHitRobot(HitRobotEvent e)
	{
	}
	
	/**
	 * Must run after setAhead in doMovementStuff, so that its setAhead(0) is the value execute()
	 * sends.
	 */
	public void avoidWalls()
	{
		double turningRadiusPiviotX = 0;
		double turningRadiusPiviotY = 0;
		
		// The circle centre sits botTurningRadius right of the heading when turn and velocity
		// share a sign, and left otherwise. For example, heading north at (400,300) with r=100
		// gives (500,300).
		if ((turn > 0 && robot.getVelocity() > 0) ||  (turn < 0 && robot.getVelocity() < 0))
		{
			//calculate coordinate of turning pivot point when the robot turns right or moves backwards while turning left 
			//because the robot turns right when backing up
			turningRadiusPiviotX = robot.getX()-(Math.cos(robot.getHeadingRadians())*-botTurningRadius);
			turningRadiusPiviotY = robot.getY()+(Math.sin(robot.getHeadingRadians())*-botTurningRadius);		
		}
		else
		{
			//calculate coordinate of turning pivot point when the robot turns left or moves backwards while turning right 
			//because the robot turns left when moving backwards
			turningRadiusPiviotX = robot.getX()-(Math.cos(robot.getHeadingRadians())*botTurningRadius);
			turningRadiusPiviotY = robot.getY()+(Math.sin(robot.getHeadingRadians())*botTurningRadius);
		}
		
		//stop if the turning circle reaches a wall
		if(turningRadiusPiviotX-botTurningRadius <= 18 || turningRadiusPiviotX+botTurningRadius >= robot.getBattleFieldWidth()-18 || turningRadiusPiviotY-botTurningRadius <= 18 || turningRadiusPiviotY+botTurningRadius >= robot.getBattleFieldHeight()-18)
		{	        	

			// Replaces this tick's infinite ahead; the queued turn still applies.
			robot.setAhead(0);
		}
	}
	
	public void onScannedRobot(ScannedRobotEvent e) 
    {
		//set enemy position
		enemyBearingInRadians = e.getBearingRadians();
		enemyDistance=e.getDistance();
		enemyVelocity=e.getVelocity();
		// Same sin/cos projection from north-based bearings as the guns.
		enemyX = robot.getX() + Math.sin(robot.getHeadingRadians()+enemyBearingInRadians) * enemyDistance;
		enemyY = robot.getY() + Math.cos(robot.getHeadingRadians()+enemyBearingInRadians) * enemyDistance;
    }
	
	public void onPaint(Graphics2D g)
    {
		//how far to the front, back, left and right of the hull should we put markers
		double foreX = (Math.sin(botHeadingInRadians) * wallSmoothingDistance) /2;
		double foreY = (Math.cos(botHeadingInRadians) * wallSmoothingDistance) /2;
		double aftX = (Math.sin(botHeadingInRadians) * -wallSmoothingDistance) /2;
		double aftY = (Math.cos(botHeadingInRadians) * -wallSmoothingDistance) /2;
		// Starboard and port are absolute points 75 px to the right and left of the heading.
		double starboardX =  botX +(Math.sin(botHeadingInRadians+Math.PI/2) * wallSmoothingDistance) /2;
		double starboardY =  botY +(Math.cos(botHeadingInRadians+Math.PI/2) * wallSmoothingDistance) /2;
		double portX =  botX +(Math.sin(botHeadingInRadians-Math.PI/2) * wallSmoothingDistance) /2;
		double portY  = botY +(Math.cos(botHeadingInRadians-Math.PI/2) * wallSmoothingDistance) /2;
		
		//piviot point coordinates
		double turningRadiusPiviotX = 0;
		double turningRadiusPiviotY = 0;
		
		if ((turn > 0 && robot.getVelocity() > 0) ||  (turn < 0 && robot.getVelocity() < 0))
		{
			//calculate coordinate of turning pivot point when the robot turns right or moves backwards while turning left 
			//because the robot turns right when backing up
			turningRadiusPiviotX = robot.getX()-(Math.cos(robot.getHeadingRadians())*-botTurningRadius);
			turningRadiusPiviotY = robot.getY()+(Math.sin(robot.getHeadingRadians())*-botTurningRadius);		
		}
		else
		{
			//calculate coordinate of turning pivot point when the robot turns left or moves backwards while turning right 
			//because the robot turns left when moving backwards
			turningRadiusPiviotX = robot.getX()-(Math.cos(robot.getHeadingRadians())*botTurningRadius);
			turningRadiusPiviotY = robot.getY()+(Math.sin(robot.getHeadingRadians())*botTurningRadius);
		}
		
		//draw a box around the walls
		g.setColor(Color.GRAY);
		g.drawRect(18,18,(int)robot.getBattleFieldWidth()-36,(int)robot.getBattleFieldHeight()-36);
		
		//draw a smoothing circle around our bot
		g.setColor(Color.YELLOW);
		g.drawOval(botX-(wallSmoothingDistance/2),botY-(wallSmoothingDistance/2),wallSmoothingDistance,wallSmoothingDistance);
		
		//draw the turning circle 
		if (turn != 0 && robot.getVelocity() != 0)
		{
			g.setColor(Color.PINK);
			g.drawOval((int)(turningRadiusPiviotX - botTurningRadius),(int)( turningRadiusPiviotY - botTurningRadius),(int)(2*botTurningRadius),(int)(2*botTurningRadius));
		}
		robot.out.println("Piviot Point (x,y) = " + turningRadiusPiviotX + " " + turningRadiusPiviotY);
		
		//draw a circle that smothes wall paths 
		g.setColor(Color.CYAN);
		g.drawOval(botX-(wallSmoothingDistance/2),botY-(wallSmoothingDistance/2),wallSmoothingDistance,wallSmoothingDistance);
		
		//draw the piviot point for turning
		g.setColor(Color.GREEN);
		g.drawOval((int)(turningRadiusPiviotX-10),(int)(turningRadiusPiviotY-10),20,20);
		
		//draw line to help think about loss of sight when it comes to walls
		g.setColor(Color.GREEN);
		g.drawLine(botX, botY, (int)starboardX, (int)starboardY);	
		
		//draw markers around the hull
		//draw front
		g.setColor(Color.WHITE);
		g.drawOval((int)(botX+foreX-10),(int)(botY+foreY-10),20,20);
		
		//draw back
		g.setColor(Color.GRAY);
		g.drawOval((int)(botX+aftX-10),(int)(botY+aftY-10),20,20);
		
		//draw starboard
		g.setColor(Color.GREEN);
		g.drawOval((int)(starboardX-10),(int)(starboardY-10),20,20);
		
		//draw port
		g.setColor(Color.RED);
		g.drawOval((int)(portX-10),(int)(portY-10),20,20);
		
		//draw the enemy tracker and a line to it
		g.setColor(Color.RED);
		g.drawOval((int)(enemyX-10),(int)(enemyY-10),20,20);
		g.drawLine(botX, botY, (int)(enemyX), (int)(enemyY));	  
    }
}
