/*
 * Runs real battles through one RobocodeEngine, shared by all tests, which is opened before them
 * and closed after them. fight looks up the robots, asserts that each name was found, and adds a
 * collector for the final results alongside the caller's watcher. It then runs a battle on an
 * 800x600 field and waits for it to finish. Two tests require a robot to beat SittingDuck in every
 * round. The third turns painting on during a battle and replays each robot's recorded drawing to
 * look for red pixels and for printed exceptions.
 */
package uccc;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.robocode.battle.IBattleManagerBase;
import net.sf.robocode.core.ContainerBase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.RobotSpecification;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;

/**
 * Battles in the real Robocode engine, which loads the robots from target/classes (ROBOTPATH).
 */
public class BattleTest
{
	static RobocodeEngine engine;

	@BeforeClass
	public static void startEngine()
	{
		engine = new RobocodeEngine(new File("."));
	}

	@AfterClass
	public static void closeEngine()
	{
		engine.close();
	}

	/**
	 * Fights the named robots and returns each one's results by name; fails when one is not found.
	 */
	static Map<String, BattleResults> fight(String robots, int rounds, BattleAdaptor watcher)
	{
		RobotSpecification[] found = engine.getLocalRepository(robots);
		// The number of comma-separated names must equal the number of robots found, so a name
		// matching nothing fails here rather than in the battle.
		assertEquals("robots found of " + robots, robots.split(",").length, found.length);
		final Map<String, BattleResults> results = new HashMap<String, BattleResults>();
		BattleAdaptor collector = new BattleAdaptor()
		{
			public void onBattleCompleted(BattleCompletedEvent e)
			{
				// Results are keyed by team leader name, and callers look them up with the same
				// name they passed in, such as "uccc.MilkyWay*".
				for (BattleResults r : e.getIndexedResults())
					results.put(r.getTeamLeaderName(), r);
			}
		};
		engine.addBattleListener(collector);
		engine.addBattleListener(watcher);
		engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600), found), true);
		// Both listeners are removed after the battle so they do not fire during later battles on
		// the shared engine.
		engine.removeBattleListener(watcher);
		engine.removeBattleListener(collector);
		return results;
	}

	static void assertBeatsSittingDuck(String robot)
	{
		// fight always registers a watcher, so an empty adaptor is passed.
		BattleResults r = fight(robot + ",sample.SittingDuck", 3, new BattleAdaptor() {}).get(robot);
		assertTrue(robot + " hits", r.getBulletDamage() > 0);
		// getFirsts counts rounds finished in first place, so 3 out of 3 rounds means every round
		// was won.
		assertEquals(robot + " wins every round", 3, r.getFirsts());
	}

	@Test
	public void milkyWayBeatsSittingDuck()
	{
		assertBeatsSittingDuck("uccc.MilkyWay*");
	}

	@Test
	public void targetingBeatsSittingDuck()
	{
		assertBeatsSittingDuck("uccc.Targeting*");
	}

	/**
	 * Turns Paint on for both robots as Robocode's window does, and replays what they draw onto an
	 * image the way the window does. Robocode's engine classes live in its own class loader, so they
	 * are reached by reflection.
	 */
	@Test
	public void overlaysAreDrawnWhenPaintIsOn()
	{
		final Object battleManager = ContainerBase.getComponent(IBattleManagerBase.class);
		final Set<String> drewRed = new HashSet<String>();
		final StringBuilder exceptions = new StringBuilder();
		fight("uccc.MilkyWay*,uccc.Targeting*", 1, new BattleAdaptor()
		{
			public void onTurnEnded(TurnEndedEvent e)
			{
				try
				{
					for (IRobotSnapshot robot : e.getTurnSnapshot().getRobots())
					{
						if (robot.getOutputStreamSnapshot().contains("Exception"))
							exceptions.append(robot.getOutputStreamSnapshot());
						// Paint is switched on when a snapshot shows it off, so the first turns
						// may carry no graphics calls.
						if (!robot.isPaintEnabled())
							battleManager.getClass().getMethod("setPaintEnabled", int.class, boolean.class).invoke(battleManager, robot.getRobotIndex(), true);
						Object calls = robot.getClass().getMethod("getGraphicsCalls").invoke(robot);
						// Robots already seen drawing red are skipped, which avoids scanning the
						// full image again on every turn.
						if (calls == null || drewRed.contains(robot.getName()))
							continue;
						BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
						// The replay class is loaded through the snapshot's own class loader,
						// because the engine's classes live there.
						Class<?> replay = robot.getClass().getClassLoader().loadClass("net.sf.robocode.robotpaint.Graphics2DSerialized");
						Object painter = replay.newInstance();
						replay.getMethod("setPaintingEnabled", boolean.class).invoke(painter, true);
						replay.getMethod("processTo", Graphics2D.class, Object.class).invoke(painter, image.createGraphics(), calls);
						// A single pure red pixel is enough to count.
						for (int x = 0; x < 800; x++)
							for (int y = 0; y < 600; y++)
								if (image.getRGB(x, y) == Color.RED.getRGB())
									drewRed.add(robot.getName());
					}
				}
				catch (Exception ex)
				{
					// Errors are collected instead of thrown so the assertion after the battle
					// reports them.
					exceptions.append(ex).append(ex.getCause());
				}
			}
		});
		// An empty string means no robot printed "Exception" and no reflective step failed.
		assertEquals("", exceptions.toString());
		assertTrue("MilkyWay draws its boxes", drewRed.contains("uccc.MilkyWay*"));
		assertTrue("Targeting draws its boxes", drewRed.contains("uccc.Targeting*"));
	}
}
