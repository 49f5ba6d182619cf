/*
 * Decides which calls to process() should let a periodic task run, backing off further each time
 * it fires. offset counts the calls; once offset exceeds minRate by at least currentAdjustment,
 * process returns true, resets offset, widens the gap by one up to maxAdjustmentRate, and sets
 * multiplier to the elapsed count over stdTickRate, capped at 3. For example, with minRate 20 and
 * adjustment 1, the call at off 21 fires. hasAccomplishedWork resets the backoff, and wakeUp moves
 * offset forward.
 */
package appeng.me;

public class METhrottle
{

	int offset = 0;
	int minRate;
	int maxRate;
	int currentAdjustment = 1;

	int stdTickRate;
	int maxAdjustmentRate;
	float multiplier;

	public METhrottle(int standardTickRate, int minimumRate, int maxRate) {
		stdTickRate = standardTickRate;
		this.minRate = minimumRate;

		// minRate is raised to at least the standard tick rate.
		if ( minRate < stdTickRate )
			minRate = stdTickRate;

		maxAdjustmentRate = maxRate - minRate;
	}

	public void hasAccomplishedWork()
	{
		currentAdjustment = 1;
		offset = 0;
	}

	public float getMultipler()
	{
		return multiplier;
	}

	public boolean process()
	{
		int off = offset++;

		if ( off > minRate )
		{
			if ( off - minRate >= currentAdjustment )
			{
				multiplier = (float) off / (float) stdTickRate;
				if ( multiplier > 3 )
					multiplier = 3;

				offset = 0;
				currentAdjustment++;

				if ( currentAdjustment > maxAdjustmentRate )
					currentAdjustment = maxAdjustmentRate;

				return true;
			}
		}

		return false;
	}

	public void wakeUp()
	{
		offset = currentAdjustment + 10;
	}
}
