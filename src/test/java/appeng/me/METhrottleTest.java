/*
 * Drives the throttle by counting process() calls between firings: idle firings stretch the wait
 * and the multiplier up to a cap, while reported work and wake-ups shorten the next wait.
 */
package appeng.me;

import static org.junit.Assert.*;

import org.junit.Test;

public class METhrottleTest
{

	/**
	 * Returns how many process() calls it took to fire, or -1 if 999 calls never fired.
	 */
	static int callsToFire(METhrottle t)
	{
		for (int n = 1; n < 1000; n++)
			if (t.process())
				return n;
		return -1;
	}

	@Test
	public void idleFiringsWaitLongerUpToTheMaximum()
	{
		METhrottle t = new METhrottle(2, 2, 6);
		int[] waits = new int[8];
		float[] mult = new float[8];
		for (int i = 0; i < 8; i++)
		{
			waits[i] = callsToFire(t);
			mult[i] = t.getMultipler();
		}
		// Each idle firing adds one call to the wait and 0.5 to the multiplier, stopping at 7 and
		// 3.
		assertArrayEquals(new int[] { 4, 5, 6, 7, 7, 7, 7, 7 }, waits);
		assertArrayEquals(new float[] { 1.5f, 2, 2.5f, 3, 3, 3, 3, 3 }, mult, 0);
	}

	@Test
	public void workAndWakeUpShortenTheWait()
	{
		METhrottle t = new METhrottle(2, 2, 6);
		callsToFire(t);
		callsToFire(t);
		t.hasAccomplishedWork();
		assertEquals(4, callsToFire(t));
		t.wakeUp();
		assertTrue(t.process());

		METhrottle slow = new METhrottle(20, 5, 40);
		assertEquals(22, callsToFire(slow));
		slow.wakeUp();
		assertEquals(11, callsToFire(slow));
	}
}
